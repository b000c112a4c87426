/*
 * Builds an entry form for on-exchange fund operations as a vertical stack of labeled rows, then
 * reshapes it by the type held in mCnJjjyType. InitView reads that type once, so a type set by
 * setBundleData after InitView does not change the built form. After the rows exist, InitView
 * hides or retitles rows for the type and reports the type to the native side as JAMSG_SETJYTYPE.
 * Native messages later fill the shareholder and fund-name rows through onNotify, and the code,
 * quantity and name are read back through GetJavaViewInfo. Unhandled messages and info types go on
 * to UIJyBaseView.
 */
package com.syvitix.jyView;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syvitix.Android.tdxParam;
import com.syvitix.javaControl.tdxEditText;
import com.syvitix.javaControl.tdxLabel;

public class UIJyCnJjView extends UIJyBaseView{
    //------------------控件ID--------------------------
    private static final int UIJYJJHBVIEW_TXTXZGD        = 1;
    private static final int UIJYJJHBVIEW_COMMXZGD       = 2;
    private static final int UIJYJJHBVIEW_TXTJJDM        = 3;
    private static final int UIJYJJHBVIEW_EDITJJDM       = 4;
    private static final int UIJYJJHBVIEW_TXTJJMC        = 5;
    private static final int UIJYJJHBVIEW_EDITJJMC       = 6;
    private static final int UIJYJJHBVIEW_TXTZDSM        = 7;
    private static final int UIJYJJHBVIEW_EDITZDSM       = 8;
    private static final int UIJYJJHBVIEW_LABELWTSX      = 9;
    private static final int UIJYJJHBVIEW_TXTWTSX        = 10;
    private static final int UIJYJJHBVIEW_LABELKYZJ      = 9;
    private static final int UIJYJJHBVIEW_TXTKYZJ        = 10;
    private static final int UIJYJJHBVIEW_TXTHBFE        = 9;
    private static final int UIJYJJHBVIEW_EDITHBFE       = 10;

    //------------------接口序列号--------------------------
    private static final int JAMSG_SETGDDM               = 4097; // 1 - 股东代码
    private static final int JAMSG_SETZQMC               = 4098; // 1 - 证券名称
    private static final int JAMSG_SETJYTYPE             = 4099; // 1 - 交易类型
    /**
     * Keys passed to GetJavaViewInfo: code, quantity and name; any other value is answered by the
     * base class.
     */
    private static final int INFORTYPE_ZQDM              = 1;
    private static final int INFORTYPE_JJFE              = 2;
    private static final int INFORTYPE_ZQMC              = 3;
    //------------------类型变量--------------------------
    public static final String KEY_JYTYPE                = "cnjjjytype";   // 交易类型
    public static final int UIJYJJHBVIEW_JJHB            = 1;
    public static final int UIJYJJHBVIEW_JJFC            = 2;
    public static final int UIJYJJHBVIEW_JJRG            = 3;
    public static final int UIJYJJHBVIEW_JJSG            = 4;
    public static final int UIJYJJHBVIEW_JJSH            = 5;
    //------------------控件代码--------------------------
    private TextView mCommXzgd                           = null;
    private tdxEditText mEditJjdm                        = null;
    private TextView mTxtJjmc                       = null;
    private tdxLabel mLabelZdsm                          = null;
    private TextView mTxtZdsm                       = null;
    private tdxLabel mLabelKyzj                          = null;
    private TextView mTxtKyzj                       = null;
    private tdxLabel mLabelWtsx                          = null;
    private TextView mTxtWtsx                       = null;
    private tdxEditText mEditWtsl                        = null;
    /**
     * Subscription (JJRG) unless a bundle supplies another type before InitView runs.
     */
    protected int mCnJjjyType                            = UIJYJJHBVIEW_JJRG;

    public UIJyCnJjView(Context context) {
        super(context);
    }

    @Override
    public View InitView(Handler handler, Context context) {
        float nTxtSize = myApp.GetNormalSize();
        // The base view builds the returned outer layout and mJyMainView; the rows built here go
        // into mJyMainView, not into the returned layout directly.
        RelativeLayout layout = (RelativeLayout)super.InitView(handler, context);
        LinearLayout layoutScroll = new LinearLayout(context);
        layoutScroll.setOrientation(LinearLayout.VERTICAL);
        // One LayoutParams is shared by every row, so all rows get the same control height and
        // margins.
        LinearLayout.LayoutParams LP_childlayout  = new  LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,  myApp.GetCtrlHeight());
        LP_childlayout.setMargins(SCROLL_MARGIN_L, SCROLL_MARGIN_T, SCROLL_MARGIN_R, SCROLL_MARGIN_B);
        // 1.选择股东
        tdxLabel txtXzgd = new tdxLabel(context, this);
        txtXzgd.setId(UIJYJJHBVIEW_TXTXZGD);
        txtXzgd.SetLabelText("选择股东");
        mCommXzgd = new TextView(context);
        mCommXzgd.setId(UIJYJJHBVIEW_COMMXZGD);
        mCommXzgd.setTextSize(nTxtSize);
        txtXzgd.SetLabelView(mCommXzgd);
        layoutScroll.addView(txtXzgd.GetLabelView(), LP_childlayout);
        // 2.基金代码
        tdxLabel txtJjdm = new tdxLabel(context,this);
        txtJjdm.setId(UIJYJJHBVIEW_TXTJJDM);
        txtJjdm.SetLabelText("基金代码");
        mEditJjdm = new tdxEditText(context, this, handler);
        mEditJjdm.setId(UIJYJJHBVIEW_EDITJJDM);
        mEditJjdm.setTextSize(nTxtSize);
        mEditJjdm.SetTdxType(4);
        txtJjdm.SetLabelView(mEditJjdm);
        layoutScroll.addView(txtJjdm.GetLabelView(), LP_childlayout);
        // 3.基金名称
        tdxLabel txtJjmc    = new tdxLabel(context, this);
        txtJjmc.setId(UIJYJJHBVIEW_TXTJJMC);
        txtJjmc.SetLabelText("基金名称");
        mTxtJjmc       = new TextView(context);
        mTxtJjmc.setId(UIJYJJHBVIEW_EDITJJMC);
        mTxtJjmc.setTextSize(nTxtSize);
        txtJjmc.SetLabelView(mTxtJjmc);
        layoutScroll.addView(txtJjmc.GetLabelView(), LP_childlayout);
        // 4.可用资金
        mLabelKyzj   = new tdxLabel(context,this);
        mLabelKyzj.setId(UIJYJJHBVIEW_LABELKYZJ);
        mLabelKyzj.SetLabelText("可用资金");
        mTxtKyzj     = new TextView(context);
        mTxtKyzj.setId(UIJYJJHBVIEW_TXTKYZJ);
        mTxtKyzj.setTextSize(nTxtSize);
        mLabelKyzj.SetLabelView(mTxtKyzj);
        layoutScroll.addView(mLabelKyzj.GetLabelView(), LP_childlayout);
        // 5.委托上限
        mLabelWtsx   = new tdxLabel(context,this);
        mLabelWtsx.setId(UIJYJJHBVIEW_LABELWTSX);
        mLabelWtsx.SetLabelText("委托上限");
        mTxtWtsx     = new TextView(context);
        mTxtWtsx.setId(UIJYJJHBVIEW_TXTWTSX);
        mTxtWtsx.setTextSize(nTxtSize);
        mLabelWtsx.SetLabelView(mTxtWtsx);
        layoutScroll.addView(mLabelWtsx.GetLabelView(), LP_childlayout);
        // 6.状态说明
        mLabelZdsm   = new tdxLabel(context,this);
        mLabelZdsm.setId(UIJYJJHBVIEW_TXTZDSM);
        mLabelZdsm.SetLabelText("状态说明");
        mTxtZdsm     = new TextView(context);
        mTxtZdsm.setId(UIJYJJHBVIEW_EDITZDSM);
        mTxtZdsm.setTextSize(nTxtSize);
        mLabelZdsm.SetLabelView(mTxtZdsm);
        layoutScroll.addView(mLabelZdsm.GetLabelView(), LP_childlayout);
        // 7.操作份额/金额
        tdxLabel LabelWtsl = new tdxLabel(context,this);
        LabelWtsl.setId(UIJYJJHBVIEW_LABELKYZJ);
        LabelWtsl.SetLabelText("委托数量");
        mEditWtsl = new tdxEditText(context, this, handler);
        mEditWtsl.setId(UIJYJJHBVIEW_EDITHBFE);
        mEditWtsl.setTextSize(nTxtSize);
        mEditWtsl.SetTdxType(1);
        LabelWtsl.SetLabelView(mEditWtsl);
        layoutScroll.addView(LabelWtsl.GetLabelView(), LP_childlayout);

        mJyMainView.addView(layoutScroll);

        // 根据mCnJjjyType的不同去改变界面
        if (mCnJjjyType == UIJYJJHBVIEW_JJHB ) {
            mLabelKyzj.SetLabelHeight(0);
            mLabelWtsx.SetLabelHeight(0);
            LabelWtsl.SetLabelText("合并份额");
        } else if (mCnJjjyType == UIJYJJHBVIEW_JJFC) {
            mLabelKyzj.SetLabelHeight(0);
            mLabelWtsx.SetLabelHeight(0);
            LabelWtsl.SetLabelText("分拆份额");
        } else if (mCnJjjyType == UIJYJJHBVIEW_JJRG) {
            mLabelZdsm.SetLabelHeight(0);
            mLabelWtsx.SetLabelText("认购上限");
            LabelWtsl.SetLabelText("认购份额");
        } else if (mCnJjjyType == UIJYJJHBVIEW_JJSG) {
            mLabelZdsm.SetLabelHeight(0);
            mLabelWtsx.SetLabelText("申购上限");
            LabelWtsl.SetLabelText("申购金额");
        } else if (mCnJjjyType == UIJYJJHBVIEW_JJSH) {
            mLabelZdsm.SetLabelHeight(0);
            mLabelWtsx.SetLabelText("赎回上限");
            LabelWtsl.SetLabelText("赎回份额");
        }
        // Slot 0 with type code 0 carries the type as decimal text, e.g. "3" for JJRG. It is sent
        // last, so any field a native reply writes through onNotify already exists.
        tdxParam param = new tdxParam();
        param.setTdxParam(0, 0, String.valueOf(mCnJjjyType));
        OnViewNotify(JAMSG_SETJYTYPE, param);
        return layout;
    }

    @Override
    public void setBundleData(Bundle bundle) {
        // A null bundle leaves the current type unchanged.
        if (bundle != null) {
            // A bundle without KEY_JYTYPE keeps the default type.
            mCnJjjyType = bundle.getInt(KEY_JYTYPE, mCnJjjyType);
        }
        return;
    }

    // 底层传入到java层的消息处理
    @Override
    public int onNotify(int nMsgId,  tdxParam tdxparam, int nNativeViewPtr) {
        // Each handled case accepts only a two-parameter message whose first parameter has type
        // code 3, and a null text is ignored; every message, handled or not, is then passed to the
        // base class.
        switch(nMsgId) {
            case JAMSG_SETGDDM: {
                if ((tdxparam.getParamNum() == 2) &&
                        (tdxparam.getParamTypeByNo(0) == 3)) {
                    String strCont = tdxparam.getParamByNo(0);
                    if (strCont != null)
                        mCommXzgd.setText(strCont);
                }
                break;
            }
            case JAMSG_SETZQMC: {
                if ((tdxparam.getParamNum() == 2) &&
                        (tdxparam.getParamTypeByNo(0) == 3)) {
                    String strCont = tdxparam.getParamByNo(0);
                    if (strCont != null)
                        mTxtJjmc.setText(strCont);
                }
                break;
            }
        }
        return super.onNotify(nMsgId, tdxparam, nNativeViewPtr);
    }

    @Override
    public String GetJavaViewInfo(int nInfoType) {
        // Each value is trimmed, so a field holding only spaces yields an empty string.
        String strValue = null;
        switch(nInfoType) {
            case INFORTYPE_ZQDM:
                strValue = mEditJjdm.getText().toString().trim();
                break;
            case INFORTYPE_JJFE:
                strValue = mEditWtsl.getText().toString().trim();
                break;
            case INFORTYPE_ZQMC:
                strValue = mTxtJjmc.getText().toString().trim();
                break;
            default:
                strValue = super.GetJavaViewInfo(nInfoType);
                break;
        }
        return strValue;
    }
}
