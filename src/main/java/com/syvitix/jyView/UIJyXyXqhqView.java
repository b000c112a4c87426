/*
 * Builds a form for returning securities (还券) with rows for 股东代码, 证券代码, 证券名称, 最大可还 and 还券数量, and
 * keeps it in step with messages handled through the base view. InitView creates the rows once and
 * stores their controls in fields. After that, onNotify receives text to display, focus requests
 * and label-button clicks, and GetJavaViewInfo reads entered values back by info type.
 * ProcessTdxEditMax reports a full code field outward, while CleanCtrl, ProcessEditMaxDel,
 * DisableCtrl and EnableCtrl reset or lock the same fields, so InitView must run before any of
 * them.
 */
package com.syvitix.jyView;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.syvitix.Android.HandleMessage;
import com.syvitix.Android.tdxParam;
import com.syvitix.javaControl.tdxAdjustEdit;
import com.syvitix.javaControl.tdxEditText;
import com.syvitix.javaControl.tdxLabel;
import com.syvitix.javaControl.tdxTextView;

public class UIJyXyXqhqView extends UIJyBaseView {
    /**
     * These values are compared with nMsgID in onNotify or passed to GetViewStringInfo and
     * OnViewNotify, so each must keep matching the id used by the other side of the message.
     */
    private final static int GET_STR_INITGDDM = 0x4001;		//初始化股东
    private final static int JAMSG_SETWTJG 	= 0x1001;		//设置委托价格控件
    private final static int JAMSG_SETGDDM 	= 0x1002;		//设置股东代码
    private final static int JAMSG_SETWHSL 	= 0x1003;		//设置未还数量
    private final static int JAMSG_SETZQMC 	= 0x1004;		//设置证券名称
    private final static int JAMSG_SETZDWT 	= 0x1005;		//设置可还数量
    private final static int JAMSG_SETWTSL 	= 0x1006;
    private final static int JAMSG_ZQDMMAX 	= 0x1007;		//证券代码最大
    private final static int JAMSG_SETZQDM 	= 0x1008;		//设置证券代码
    private final static int JAMSG_SETWTSLFOCUS 	= 0x1009;	//还券数量获取焦点
    private final static int JAMSG_SETWTDW 	    = 0x100A;
    /**
     * Keys accepted by GetJavaViewInfo; any other key is answered by the base class.
     */
    private static final int INFOTYPE_GPCODE = 1;
    private static final int INFOTYPE_GPNAME = 3;
    private static final int INFOTYPE_WTSL = 2;

    /**
     * Dialog ids passed as the second argument of OpenSingleDialog, numbered apart from the view
     * ids below.
     */
    private static final int UIJYXYXQHQVIEW_XZGDDIALOG = 1;
    private static final int UIJYXYXQHQVIEW_XZZQDIALOG = 2;

    /**
     * View ids for labels and their value controls; onNotify matches a clicked label button by
     * comparing its id with the TXT values here.
     */
    private static final int UIJYXYXQHQVIEW_TXTXZGD = 1;
    private static final int UIJYXYXQHQVIEW_COMMXZGD = 2;
    private static final int UIJYXYXQHQVIEW_TXTZQDM = 3;
    private static final int UIJYXYXQHQVIEW_EDITZQDM = 4;
    private static final int UIJYXYXQHQVIEW_TXTZDKH = 5;
    private static final int UIJYXYXQHQVIEW_EDITZDKH = 6;
    private static final int UIJYXYXQHQVIEW_EDITWTSL = 8;
    private static final int UIJYXYXQHQVIEW_TXTWTSL = 7;
    private static final int UIJYXYXQHQVIEW_TXTWHSL = 9;
    private static final int UIJYXYXQHQVIEW_EDITWHSL = 10;
    private static final int UIJYXYXQHQVIEW_TXTZQMC = 13;
    private static final int UIJYXYXQHQVIEW_EDITZQMC = 14;
    /**
     * Controls created in InitView and later read or rewritten by onNotify, GetJavaViewInfo and
     * the clean and enable methods; they stay null until InitView has run.
     */
    private tdxTextView mCommXzgd = null;
    private tdxEditText mEditZqdm = null;
    private tdxTextView mTxtZdkr = null;
    private tdxAdjustEdit mEditWtsl = null;
    private tdxTextView mTxtWhsl = null;
    private tdxTextView mTxtZqmc = null;
    private tdxLabel mLabelWtsl = null;

    public UIJyXyXqhqView(Context context) {
        super(context);
    }

    @Override
    public View InitView(Handler ahandler, Context context) {
        // Every row shares one LayoutParams of control height with the scroll margins, and rows
        // stack vertically in layoutScroll in the order they are added.
        float nTxtSize = myApp.GetNormalSize() ;
        // layoutScroll is attached to mJyMainView at the end, while the caller receives the layout
        // returned by the base InitView.
        RelativeLayout JyXyMainView =(RelativeLayout)super.InitView(ahandler , context);
        mHandler = ahandler;
        LinearLayout.LayoutParams LP_childlayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, myApp.GetCtrlHeight());
        LP_childlayout.setMargins(SCROLL_MARGIN_L, SCROLL_MARGIN_T, SCROLL_MARGIN_R, SCROLL_MARGIN_B);

        LinearLayout layoutScroll = new LinearLayout(context);
        layoutScroll.setOrientation(layoutScroll.VERTICAL);

        tdxLabel LabelXzgd = new tdxLabel(context, this);
        LabelXzgd.setId(UIJYXYXQHQVIEW_TXTXZGD);
        LabelXzgd.SetLabelText("股东代码");
        mCommXzgd = new tdxTextView(context, 1);
        mCommXzgd.setId(UIJYXYXQHQVIEW_COMMXZGD);
        mCommXzgd.setTextSize(nTxtSize);
        // The stock-holder row starts with text from GetViewStringInfo; in this class it changes
        // afterwards only on JAMSG_SETGDDM.
        mCommXzgd.setText(GetViewStringInfo(GET_STR_INITGDDM));
        mCommXzgd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OpenSingleDialog(nNativeViewPtr, UIJYXYXQHQVIEW_XZGDDIALOG, "选择股东", 0, null, "取消");
            }
        });
        LabelXzgd.SetLabelView(mCommXzgd);
        layoutScroll.addView(LabelXzgd.GetLabelView(), LP_childlayout);

        tdxLabel LabelZqdm = new tdxLabel(context, this);
        LabelZqdm.setId(UIJYXYXQHQVIEW_TXTZQDM);
        LabelZqdm.SetLabelText("证券代码");
        // Style 3 with text gives the label a button, and a click on it is handled in onNotify
        // under this label's id.
        LabelZqdm.SetLabelStyle(3, "选择");
        mEditZqdm = new tdxEditText(context, this, mHandler);
        mEditZqdm.setId(UIJYXYXQHQVIEW_EDITZQDM);
        mEditZqdm.setTextSize(nTxtSize);
        // The code field is limited to 6 characters; reaching that length leads to
        // ProcessTdxEditMax.
        mEditZqdm.SetTdxLen(6);
        mEditZqdm.SetTdxType(4);
        LabelZqdm.SetLabelView(mEditZqdm);
        layoutScroll.addView(LabelZqdm.GetLabelView(), LP_childlayout);

        tdxLabel LabelZqmc = new tdxLabel(context, this);
        LabelZqmc.setId(UIJYXYXQHQVIEW_TXTZQMC);
        LabelZqmc.SetLabelText("证券名称");
        mTxtZqmc = new tdxTextView(context, 1);
        mTxtZqmc.setId(UIJYXYXQHQVIEW_EDITZQMC);
        mTxtZqmc.setTextSize(nTxtSize);
        LabelZqmc.SetLabelView(mTxtZqmc);
        layoutScroll.addView(LabelZqmc.GetLabelView(), LP_childlayout);

        tdxLabel LabelZdkr = new tdxLabel(context, this);
        LabelZdkr.setId(UIJYXYXQHQVIEW_TXTZDKH);
        LabelZdkr.SetLabelText("最大可还");
        LabelZdkr.SetLabelStyle(3, "全部");
        mTxtZdkr = new tdxTextView(context, 1);
        mTxtZdkr.setId(UIJYXYXQHQVIEW_EDITZDKH);
        mTxtZdkr.setTextSize(nTxtSize);
        LabelZdkr.SetLabelView(mTxtZdkr);
        layoutScroll.addView(LabelZdkr.GetLabelView(), LP_childlayout);

        mLabelWtsl = new tdxLabel(context, this);
        mLabelWtsl.setId(UIJYXYXQHQVIEW_TXTWTSL);
        mLabelWtsl.SetLabelText("还券数量");

        // The suffix 股 can be replaced later by JAMSG_SETWTDW; the width scales 30 by the screen
        // rate, e.g. a rate of 1.5 gives 45.
        mLabelWtsl.SetLabelStyle(2, "股", (int) (30 * myApp.GetHRate()), -1, -1);
        mEditWtsl = new tdxAdjustEdit(context, this, mHandler);
        mEditWtsl.setId(UIJYXYXQHQVIEW_EDITWTSL);
        mEditWtsl.setTextSize(nTxtSize);
        mEditWtsl.SetTdxType(1);
        mEditWtsl.SetAdjustType(1);
        // The adjust edit sits inside its own layout, so the label receives GetLayoutView rather
        // than the edit itself.
        mLabelWtsl.SetLabelView(mEditWtsl.GetLayoutView());
        layoutScroll.addView(mLabelWtsl.GetLabelView(), LP_childlayout);

        tdxLabel LabelWhsl = new tdxLabel(context, this);
        LabelWhsl.setId(UIJYXYXQHQVIEW_TXTWHSL);
        LabelWhsl.SetLabelText("未还数量");
        mTxtWhsl = new tdxTextView(context, 1);
        mTxtWhsl.setId(UIJYXYXQHQVIEW_EDITWHSL);
        mTxtWhsl.setTextSize(nTxtSize);
        LabelWhsl.SetLabelView(mTxtWhsl);

        mJyMainView.addView(layoutScroll);

        return JyXyMainView;
    }

    @Override
    public int onNotify(int nMsgID, tdxParam param, int nCtrlPtr) {
        // Every message, handled here or not, is passed to super.onNotify after the switch, so the
        // base class still sees it.
        switch (nMsgID) {
            case JAMSG_SETGDDM:
                // Text messages are used only with exactly two parameters whose first has type 3;
                // anything else is ignored without error.
                if (param.getParamNum() == 2 && param.getParamTypeByNo(0) == 3) {
                    String strCont = param.getParamByNo(0);
                    if (strCont != null) {
                        mCommXzgd.setText(strCont);
                    }
                }
                break;
            case JAMSG_SETWHSL:
                if (param.getParamNum() == 2 && param.getParamTypeByNo(0) == 3) {
                    String strCont = param.getParamByNo(0);
                    if (strCont != null) {
                        mTxtWhsl.setText(strCont);
                    }
                }
                break;
            case JAMSG_SETZQMC:
                if (param.getParamNum() == 2 && param.getParamTypeByNo(0) == 3) {
                    String strCont = param.getParamByNo(0);
                    if (strCont != null) {
                        mTxtZqmc.setText(strCont);
                    }
                }
                break;
            case JAMSG_SETZDWT:
                if (param.getParamNum() == 2 && param.getParamTypeByNo(0) == 3) {
                    String strCont = param.getParamByNo(0);
                    if (strCont != null) {
                        mTxtZdkr.setText(strCont);
                    }
                }
                break;
            case JAMSG_SETWTDW:
                if (param.getParamNum() == 2 && param.getParamTypeByNo(0) == 3) {
                    String strCont = param.getParamByNo(0);
                    if (strCont != null) {
                        mLabelWtsl.SetSuffixText(strCont);
                    }
                }
                break;
            case JAMSG_SETZQDM:
                if (param.getParamNum() == 2 && param.getParamTypeByNo(0) == 3) {
                    String strCont = param.getParamByNo(0);
                    if (strCont != null) {
                        // CleanCtrl runs before the new code is written so the name, maximum and
                        // quantity left from the previous code are cleared; calling it after
                        // setText would also erase the new code.
                        CleanCtrl();
                        mEditZqdm.setText(strCont);
                    }
                }
                break;
            case JAMSG_RESETCTRLFOCUS:
                mEditZqdm.requestFocus();
                break;
            case JAMSG_SETWTSLFOCUS:
                mEditWtsl.reqViewFocus();
                break;
            case HandleMessage.TDXMSG_LABELBTN_ONCLICK: //标签按钮点击
                if (param.getParamNum() == 1 && param.getParamTypeByNo(0) == 0) {
                    // Type 0 parameters carry an integer as text; a non-numeric value makes
                    // parseInt throw NumberFormatException out of onNotify.
                    int nId = Integer.parseInt(param.getParamByNo(0));
                    switch (nId) {
                        case UIJYXYXQHQVIEW_TXTZQDM:
                            OpenSingleDialog(nNativeViewPtr, UIJYXYXQHQVIEW_XZZQDIALOG, "选择证券", 0, null, "取消");
                            break;
                        // The 全部 button copies the displayed maximum into the quantity edit, e.g.
                        // a maximum of 1000 fills the quantity with 1000, and an empty maximum
                        // empties the quantity.
                        case UIJYXYXQHQVIEW_TXTZDKH:
                            String szCont = mTxtZdkr.getText().toString().trim();
                            if (szCont != null) {
                                mEditWtsl.setText(szCont);
                            }
                            break;
                    }
                }

                break;
        }
        return super.onNotify(nMsgID, param, nCtrlPtr);
    }

    @Override
    public String GetJavaViewInfo(int nInfoType) {
        // Values are trimmed, so " 100 " comes back as "100" and a blank field as an empty string.
        String szInfo = "";
        switch (nInfoType) {
            case INFOTYPE_GPCODE:
                szInfo = mEditZqdm.getText().toString().trim();
                break;
            case INFOTYPE_WTSL:
                szInfo = mEditWtsl.getText().toString().trim();
                break;
            case INFOTYPE_GPNAME:
                szInfo = mTxtZqmc.getText().toString().trim();
                break;
            default:
                szInfo = super.GetJavaViewInfo(nInfoType);
                break;
        }
        return szInfo;
    }

    @Override
    protected void ProcessTdxEditMax(int nEditId, String szData) {
        //证券代码 输入框 输入满6位调用此方法
        tdxParam param = new tdxParam();
        // Parameter 0 carries the edit id as a type 0 integer string and parameter 1 the full text
        // as type 3, matching the parameter layout onNotify reads.
        param.setTdxParam(0, 0, String.valueOf(nEditId));
        param.setTdxParam(1, 3, szData);
        OnViewNotify(JAMSG_ZQDMMAX, param);
    }

    @Override
    protected void CleanCtrl() {
        // Unlike ProcessEditMaxDel this also empties the code edit; the stock-holder text is left
        // as it is.
        super.CleanCtrl();
        mEditZqdm.setText("");
        mTxtZdkr.setText("");
        mEditWtsl.setText("");
        mTxtZqmc.setText("");
    }

    @Override
    protected void DisableCtrl() {
        super.DisableCtrl();
        // Locks the code edit, the stock-holder selector and the quantity edit; EnableCtrl
        // reverses exactly these three.
        mEditZqdm.SetReadOnly(true);
        mCommXzgd.setClickable(false);
        mEditWtsl.SetEnableCtrl(false);
    }

    @Override
    protected void EnableCtrl() {
        super.EnableCtrl();
        mEditZqdm.SetReadOnly(false);
        mCommXzgd.setClickable(true);
        mEditWtsl.SetEnableCtrl(true);
    }

    @Override
    protected void ProcessEditMaxDel(int nEditId) {
        // Only deletions in the code edit clear the derived name, maximum and quantity; the code
        // text itself is kept.
        if (nEditId == mEditZqdm.getId()) {
            mTxtZdkr.setText("");
            mEditWtsl.setText("");
            mTxtZqmc.setText("");
        }
    }
}
