/*
 * Builds an ETF creation/redemption form: an operation tab, a tappable shareholder code that opens
 * a selection dialog, the ETF code editor, available amount, upper limit and a stepped quantity
 * editor. Native messages fill the name, amount, limit and shareholder code through onNotify, and
 * a change of tab retitles the limit and quantity rows and forwards the choice as JAMSG_SETMMFLAG.
 * The native side reads the code, quantity and name through GetJavaViewInfo. The overridden
 * DisableCtrl, EnableCtrl and CleanCtrl lock, unlock and clear the inputs alongside the base
 * versions, and the edit hooks report a filled editor or clear dependent fields when the ETF code
 * is deleted.
 */
package com.syvitix.jyView;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.syvitix.Android.HandleMessage;
import com.syvitix.Android.tdxParam;
import com.syvitix.javaControl.tdxAdjustEdit;
import com.syvitix.javaControl.tdxEditText;
import com.syvitix.javaControl.tdxLabel;
import com.syvitix.javaControl.tdxTab;
import com.syvitix.javaControl.tdxTextView;

/**
 * Describe:etf申购赎回
 */

public class UIJyEtfSgshView extends UIJyBaseView{
    //------------------底层接口序列号--------------------------
    private static final int JAMSG_ZQDMMAX              = 4097; // 1 - nID 2 - 证券代码
    private static final int JAMSG_SETMMFLAG            = 4098; //申购、赎回切换

    private static final int GET_STR_INITGDDM           = 16385;//初始股东代码

    private static final int SET_ZQMC                   = 8193; //证券名称
    private static final int SET_KYZJ                   = 8194; //(可申购/可赎回)
    private static final int SET_ZDWT                   = 8195; //最大委托
    private static final int SET_GDDM                   = 8196; //更换股东代码

    //------------------------
    private static final int INFOTYPE_GPCODE            = 1;    //证券代码
    private static final int INFOTYPE_WTSL              = 2;    //委托数量
    private static final int INFOTYPE_GPNAME            = 3;    //证券名称
    //------------------------
    private static final int UIJYETFSGSH_LABELXZCZ      = 1;    //标题:选择操作(申购和赎回)
    private static final int UIJYETFSGSH_TABXZCZ        = 2;
    private static final int UIJYETFSGSH_LABELGGDM      = 3;    //标题:股东代码
    private static final int UIJYETFSGSH_COMMGGDM       = 4;
    private static final int UIJYETFSGSH_LABELETFDM     = 5;    //标题: ETF代码
    private static final int UIJYETFSGSH_EDITETFDM      = 6;
    private static final int UIJYETFSGSH_LABELKYZJ      = 7;    //标题:可用资金
    private static final int UIJYETFSGSH_TXTKYZJ        = 8;
    private static final int UIJYETFSGSH_LABELSGSX      = 9;    //标题:申购上限
    private static final int UIJYETFSGSH_TXTSGSX        = 10;
    private static final int UIJYETFSGSH_LABELSGFE      = 11;   //标题:申购份额
    private static final int UIJYETFSGSH_EDITSGFE       = 12;

    /**
     * Dialog id passed to OpenSingleDialog for the shareholder picker.
     */
    private static final int UIJYETFSGSHVIEW_XZGDDIALOG = 1;
    //------------------------
    private tdxTab mTab                                 = null;

    private tdxTextView mCommGddm                       = null;  // 股东代码
    private tdxLabel mLabelZqmc                         = null;
    private tdxEditText mEditZqdm                       = null;  // 代码
    private tdxTextView mTxtKyzj                        = null;  // 可用资金
    private tdxLabel mLabelZdjy                         = null;
    private tdxTextView mEditZdjy                       = null;  // 申购/赎回上限
    private tdxLabel mLabelWtsl                         = null;
    private tdxAdjustEdit mEditWtSl                     = null;

    /**
     * 0 means 申购 (creation) and 1 means 赎回 (redemption). Because it starts at 0, a first tab
     * message carrying 0 changes nothing and sends no JAMSG_SETMMFLAG.
     */
    private int mSelect                                 = 0;     //记录申购或者赎回
    //------------------------
    public UIJyEtfSgshView(Context context) {
        super(context);
    }

    @Override
    public View InitView(Handler ahandler, Context context) {
        RelativeLayout layout =(RelativeLayout)super.InitView(ahandler,context);
        float nTxtSize = myApp.GetNormalSize();
        LinearLayout layoutScroll = new LinearLayout(context);
        layoutScroll.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams LP_childlayout  = new  LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, myApp.GetCtrlHeight());
        LP_childlayout.setMargins(SCROLL_MARGIN_L, SCROLL_MARGIN_T, SCROLL_MARGIN_R, SCROLL_MARGIN_B);
        //------------申购赎回切换
        tdxLabel LabelXzcz = new tdxLabel(context,this);
        LabelXzcz.setId(UIJYETFSGSH_LABELXZCZ);
        LabelXzcz.SetLabelText("选择操作");
        mTab = new tdxTab(context,this);
        mTab.setId(UIJYETFSGSH_TABXZCZ);
        // Tab 0 is 申购 and tab 1 is 赎回; onNotify treats a selected value of 1 as redemption and any
        // other value as creation.
        mTab.SetTabNum(2);
        mTab.SetTabText("申购",0);
        mTab.SetTabText("赎回",1);
        LabelXzcz.SetLabelView(mTab.GetView());
        layoutScroll.addView(LabelXzcz.GetLabelView(), LP_childlayout);

        //------------股东代码
        tdxLabel LabelGddm = new tdxLabel(context,this);
        LabelGddm.setId(UIJYETFSGSH_LABELGGDM);
        LabelGddm.SetLabelText("股东代码");
        mCommGddm = new tdxTextView(context,1);
        mCommGddm.setId(UIJYETFSGSH_COMMGGDM);
        mCommGddm.setTextSize(nTxtSize);
        // The initial text comes from a native query at build time; a later SET_GDDM message
        // replaces it.
        mCommGddm.setText(GetViewStringInfo(GET_STR_INITGDDM));
        // Tapping opens a single-choice dialog titled 选择股东 with only a 取消 button text; DisableCtrl
        // stops this by making the view unclickable.
        mCommGddm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //打开股东选择框
                OpenSingleDialog(nNativeViewPtr, UIJYETFSGSHVIEW_XZGDDIALOG, "选择股东", 0, null, "取消");
            }
        });
        LabelGddm.SetLabelView(mCommGddm);
        layoutScroll.addView(LabelGddm.GetLabelView(), LP_childlayout);

        //------------证券名称/代码
        mLabelZqmc  = new tdxLabel(context,this);
        mLabelZqmc.setId(UIJYETFSGSH_LABELETFDM);
        mLabelZqmc.SetLabelText("E T F代码");
        // This label's suffix text holds the security name: SET_ZQMC writes it, GetJavaViewInfo
        // reads it, and CleanCtrl and ProcessEditMaxDel clear it.
        mLabelZqmc.SetLabelStyle(2,"",(int)(100.0f * myApp.GetHRate()),-1,-1);
        mEditZqdm = new tdxEditText(context, this, mHandler);
        mEditZqdm.setId(UIJYETFSGSH_EDITETFDM);
        // Input length is capped at myApp.GetGpdmLen().
        mEditZqdm.SetTdxLen(myApp.GetGpdmLen());
        mEditZqdm.setTextSize(nTxtSize);
        mEditZqdm.SetTdxType(4);
        mLabelZqmc.SetLabelView(mEditZqdm);
        layoutScroll.addView(mLabelZqmc.GetLabelView(), LP_childlayout);

        //------------(可申购/可赎回)金额
        tdxLabel txtKyzj = new tdxLabel(context,this);
        txtKyzj.setId(UIJYETFSGSH_LABELKYZJ);
        txtKyzj.SetLabelText("可用资金");
        mTxtKyzj = new tdxTextView(context,1);
        mTxtKyzj.setId(UIJYETFSGSH_TXTKYZJ);
        mTxtKyzj.setTextSize(nTxtSize);
        txtKyzj.SetLabelView(mTxtKyzj);
        layoutScroll.addView(txtKyzj.GetLabelView(), LP_childlayout);

        //------------申购/赎回上限
        mLabelZdjy = new tdxLabel(context, this);
        mLabelZdjy.setId(UIJYETFSGSH_LABELSGSX);
        mLabelZdjy.SetLabelStyle(3,"全部");
        mLabelZdjy.SetLabelText("申购上限");
        mEditZdjy = new tdxTextView(context,1);
        mEditZdjy.setId(UIJYETFSGSH_TXTSGSX);
        mLabelZdjy.SetLabelView(mEditZdjy);
        layoutScroll.addView(mLabelZdjy.GetLabelView(), LP_childlayout);

        //------------申购份额
        mLabelWtsl = new tdxLabel(context, this);
        mLabelWtsl.setId(UIJYETFSGSH_LABELSGFE);
        mLabelWtsl.SetLabelText("申购份额");
        mLabelWtsl.SetLabelStyle(2,"份",30,-1,-1);
        mEditWtSl = new tdxAdjustEdit(context, this, mHandler);
        mEditWtSl.setId(UIJYETFSGSH_EDITSGFE);
        mEditWtSl.setTextSize(nTxtSize);
        // The quantity adjusts in integer steps of 1000000.
        mEditWtSl.SetIntStep(1000000);
        mEditWtSl.SetTdxType(1);
        // The editor's layout view, not the bare editor, is placed in the row so that its adjust
        // parts appear with it.
        mLabelWtsl.SetLabelView(mEditWtSl.GetLayoutView());
        layoutScroll.addView(mLabelWtsl.GetLabelView(), LP_childlayout);
        
        mJyMainView.addView(layoutScroll);

        return layout;
    }

    //底层传入到java层的消息处理
    @Override
    public int onNotify(int nMsgId, tdxParam tdxparam, int nNativeViewPtr) {
        // Every SET_ case needs a two-parameter message whose first parameter has type code 3 and
        // skips a null text; all messages, handled or not, are passed to the base class
        // afterwards.
        switch (nMsgId) {
            //设置证券名称
            case SET_ZQMC:
                if ((tdxparam.getParamNum() ==  2) &&
                        (tdxparam.getParamTypeByNo(0) == 3)) {
                    //获取参数
                    String strCont = tdxparam.getParamByNo(0);
                    //设置证券名称
                    if (strCont != null)
                        mLabelZqmc.SetSuffixText(strCont);
                }
                break;
            //设置可用资金
            case SET_KYZJ:
                if ((tdxparam.getParamNum() ==  2) &&
                        (tdxparam.getParamTypeByNo(0) == 3)) {
                    //获取参数
                    String strCont = tdxparam.getParamByNo(0);
                    //设置可用资金
                    if (strCont != null)
                        mTxtKyzj.setText(strCont);
                }
                break;
            case SET_ZDWT:
                if ((tdxparam.getParamNum() ==  2) &&
                        (tdxparam.getParamTypeByNo(0) == 3)) {
                    //获取参数
                    String strCont = tdxparam.getParamByNo(0);
                    //设置最大委托
                    if (strCont != null)
                        mEditZdjy.setText(strCont);
                }
                break;
            case SET_GDDM:
                if ((tdxparam.getParamNum() ==  2) &&
                        (tdxparam.getParamTypeByNo(0) == 3)) {
                    //获取参数
                    String strCont = tdxparam.getParamByNo(0);
                    //设置更换股东代码
                    if (strCont != null)
                        mCommGddm.setText(strCont);
                }
                break;
            case HandleMessage.TDXMSG_TABSELECTED:
                if ((tdxparam.getParamNum() == 2) &&
                        (tdxparam.getParamTypeByNo(0) == 0)) {
                }
                //申购/赎回切换
                int nSel = Integer.parseInt(tdxparam.getParamByNo(0));
                // Only a real change acts: with mSelect 0, a value of 1 retitles the rows to 赎回上限
                // and 赎回份额 and forwards the same tdxparam as JAMSG_SETMMFLAG, and a second 1 then
                // does nothing.
                if (mSelect != nSel) {
                    mSelect = nSel;
                    if (mSelect == 1) {
                        mLabelZdjy.SetLabelText("赎回上限");
                        mLabelWtsl.SetLabelText("赎回份额");
                    } else {
                        mLabelZdjy.SetLabelText("申购上限");
                        mLabelWtsl.SetLabelText("申购份额");
                    }
                    OnViewNotify(JAMSG_SETMMFLAG, tdxparam);
                }
                break;
        }
        return super.onNotify(nMsgId, tdxparam, nNativeViewPtr);
    }

    @Override
    public String GetJavaViewInfo(int nInfoType) {
        // Each value is trimmed, so a field holding only spaces yields an empty string.
        String strValue = null;
        switch (nInfoType) {
            //获取证券代码
            case INFOTYPE_GPCODE:
                strValue = mEditZqdm.getText().toString().trim();
                break;
            //获取委托数量
            case INFOTYPE_WTSL:
                strValue = mEditWtSl.getText().toString().trim();
                break;
            //获取证券名称
            case INFOTYPE_GPNAME:
                strValue = mLabelZqmc.GetSuffixText().toString().trim();
                break;
            default:
                strValue = super.GetJavaViewInfo(nInfoType);
                break;
        }
        return strValue;
    }

    //禁用相应的输入控件
    @Override
    protected void DisableCtrl() {
        // Locks the tab, code editor, quantity editor and shareholder picker after the base class
        // has disabled its own controls.
        super.DisableCtrl();
        mTab.setClickable(false);
        mEditZqdm.SetReadOnly(true);
        mEditWtSl.SetEnableCtrl(false);
        mCommGddm.setClickable(false);
    }

    @Override
    protected void EnableCtrl() {
        // Mirrors DisableCtrl, unlocking the same four controls.
        super.EnableCtrl();
        mTab.setClickable(true);
        mEditZqdm.SetReadOnly(false);
        mEditWtSl.SetEnableCtrl(true);
        mCommGddm.setClickable(true);
    }

    @Override
    protected void CleanCtrl() {
        // Clears the code, quantity, limit and name, but keeps the shareholder code, available
        // amount and the selected tab.
        super.CleanCtrl();
        mEditZqdm.setText("");
        mEditWtSl.setText("");
        mEditZdjy.setText("");
        mLabelZqmc.SetSuffixText("");
    }

    @Override
    protected void ProcessTdxEditMax(int nEditId, String szData) {
        // Slot 0 with type code 0 holds the editor id as decimal text, e.g. "6" for the ETF code
        // editor, and slot 1 with type code 3 holds the text. It is sent for any editor id,
        // leaving the native side to tell them apart.
        tdxParam param = new tdxParam();
        param.setTdxParam(0, 0, String.valueOf(nEditId));
        param.setTdxParam(1, 3, szData);
        OnViewNotify(JAMSG_ZQDMMAX, param);
    }

    @Override
    protected void ProcessEditMaxDel(int nEditId) {
        // Acts only for the ETF code editor: unlike CleanCtrl, it also clears the available
        // amount. It does not touch the code text or the shareholder code.
        if (nEditId == UIJYETFSGSH_EDITETFDM) {
            mEditWtSl.setText("");
            mEditZdjy.setText("");
            mTxtKyzj.setText("");
            mLabelZqmc.SetSuffixText("");
        }
    }
}
