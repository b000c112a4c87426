/*
 * Builds a transfer form with rows for transfer method, bank, fund password, bank password and
 * amount, where the two password rows appear or collapse according to a password type. InitView
 * creates every row and applies the type read through GetViewInfo. onNotify can reapply a new
 * type, update the bank text or close the open dialog, and GetJavaViewInfo returns the entered
 * values by info type. A JAMSG_CHGZ2YZZ message sets a flag that makes ExitView start the TM_Z2YZZ
 * action, so the message must arrive before the view exits to have an effect.
 */
package com.syvitix.jyView;

import android.content.Context;
import android.os.Handler;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.syvitix.Android.tdxParam;
import com.syvitix.javaControl.tdxEditText;
import com.syvitix.javaControl.tdxLabel;
import com.syvitix.javaControl.tdxTextView;

public class UIJyY2ZView extends UIJyBaseView {

    /**
     * Keys passed to GetViewStringInfo and GetViewInfo to fetch the initial texts and the password
     * type.
     */
    public static final int GET_STR_ZZFS = 0x1001; // 转账方式
    public static final int GET_STR_ZZYH = 0x1002; // 转账银行
    public static final int GET_INT_MMTYPE = 0x1003; // 密码类型
    /**
     * Messages handled in onNotify; all others go straight on to the base class.
     */
    public static final int JAMSG_CHGZ2YZZ = 0x2004; //取消当前对话框
    public static final int JAMSG_RESETZZYH = 0x2005; //重新刷新转银转证 密码
    public static final int JAMSG_SETYHMC = 0x2008; // 银行名称
    /**
     * Keys for GetJavaViewInfo; any other key is answered by the base class.
     */
    public static final int INFORTYPE_ZZJE = 1;
    public static final int INFORTYPE_ZJMM = 2;
    public static final int INFORTYPE_YHMM = 3;
    /**
     * Password types: 0 hides both password rows, 1 keeps only the fund password, 2 keeps only the
     * bank password, and 3 keeps both because no branch collapses anything for it.
     */
    private static final int YZZZ_NONEEDMM = 0; // 无需输入
    private static final int YZZZ_NEEDZJMM = 1; // 输入资金密码
    private static final int YZZZ_NEEDYHMM = 2; // 输入银行密码
    private static final int YZZZ_NEEDALLMM = 3; // 输入资金密码与银行密码
    private static final int UIJYY2ZVIEW_ZZFS = 1; // 转账方式
    private static final int UIJYY2ZVIEW_XZYH = 2; //选择银行
    private static final int UIJYY2ZVIEW_TXTZZFS = 1;
    private static final int UIJYY2ZVIEW_COMMZZFS = 2;
    private static final int UIJYY2ZVIEW_TXTXZYH = 3;
    private static final int UIJYY2ZVIEW_COMMXZYH = 4;
    private static final int UIJYY2ZVIEW_TXTXZJMM = 5;
    private static final int UIJYY2ZVIEW_EDITZJMM = 6;
    private static final int UIJYY2ZVIEW_TXTXYHMM = 7;
    private static final int UIJYY2ZVIEW_EDITYHMM = 8;
    private static final int UIJYY2ZVIEW_TXTXZZJE = 7;
    private static final int UIJYY2ZVIEW_EDITZZJE = 8;
    private tdxTextView mCommZzfs = null;
    private tdxTextView mCommXzyh = null;
    private tdxEditText mEditZjmm = null;
    private tdxEditText mEditYhmm = null;
    private tdxEditText mEditZzje = null;
    private tdxLabel mLabelYhmm = null;
    private tdxLabel mLabelZjmm = null;
    /**
     * Set only by JAMSG_CHGZ2YZZ and read in ExitView; it starts false for each new view.
     */
    private boolean mbMsgCancel = false; //退出时需发送转账取消请求
    /**
     * Kept as fields because the password rows are shown or hidden by changing these params'
     * height in place, both in InitView and on JAMSG_RESETZZYH.
     */
    private LinearLayout.LayoutParams mLp_zjmm = null;
    private LinearLayout.LayoutParams mLp_yhmm = null;
    /**
     * Held so requestLayout can be called after the password row heights change.
     */
    private LinearLayout mScroll = null;

    public UIJyY2ZView(Context context) {
        super(context);
        mbMsgCancel = false;
    }

    @Override
    public View InitView(Handler ahandler, Context context) {
        float nTxtSize = myApp.GetNormalSize();
        RelativeLayout JyXyMainView = (RelativeLayout) super.InitView(ahandler, context);
        mHandler = ahandler;
        LinearLayout layoutScroll = new LinearLayout(context);
        layoutScroll.setOrientation(layoutScroll.VERTICAL);
        mScroll = layoutScroll;
        LinearLayout.LayoutParams LP_childlayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, myApp.GetCtrlHeight());
        LP_childlayout.setMargins(SCROLL_MARGIN_L, SCROLL_MARGIN_T, SCROLL_MARGIN_R, SCROLL_MARGIN_B);
        // Each password row gets its own params object, because setting a height of 0 on the
        // shared LP_childlayout would collapse every row that uses it.
        mLp_zjmm = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, myApp.GetCtrlHeight());
        mLp_zjmm.setMargins(SCROLL_MARGIN_L, SCROLL_MARGIN_T, SCROLL_MARGIN_R, SCROLL_MARGIN_B);
        mLp_yhmm = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, myApp.GetCtrlHeight());
        mLp_yhmm.setMargins(SCROLL_MARGIN_L, SCROLL_MARGIN_T, SCROLL_MARGIN_R, SCROLL_MARGIN_B);

        tdxLabel txtZzfs = new tdxLabel(context, this);
        txtZzfs.setId(UIJYY2ZVIEW_TXTZZFS);
        txtZzfs.SetLabelText("转账方式");
        mCommZzfs = new tdxTextView(context, 1);
        mCommZzfs.setId(UIJYY2ZVIEW_COMMZZFS);
        // Initial texts come from GetViewStringInfo; the bank text is replaced later through
        // JAMSG_SETYHMC.
        mCommZzfs.setText(GetViewStringInfo(GET_STR_ZZFS));
        mCommZzfs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OpenSingleDialog(nNativeViewPtr, UIJYY2ZVIEW_ZZFS, "转账方式", 0, null, "取消");
            }
        });
        txtZzfs.SetLabelView(mCommZzfs);
        layoutScroll.addView(txtZzfs.GetLabelView(), LP_childlayout);
        tdxLabel txtXzyh = new tdxLabel(context, this);
        txtXzyh.setId(UIJYY2ZVIEW_TXTXZYH);
        txtXzyh.SetLabelText("选择银行");
        mCommXzyh = new tdxTextView(context, 1);
        mCommXzyh.setId(UIJYY2ZVIEW_COMMXZYH);
        mCommXzyh.setText(GetViewStringInfo(GET_STR_ZZYH));
        mCommXzyh.setSingleLine(true);
        mCommXzyh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OpenSingleDialog(nNativeViewPtr, UIJYY2ZVIEW_XZYH, "选择银行", 0, null, "取消");
            }
        });
        txtXzyh.SetLabelView(mCommXzyh);
        layoutScroll.addView(txtXzyh.GetLabelView(), LP_childlayout);
        mLabelZjmm = new tdxLabel(context, this);
        mLabelZjmm.setId(UIJYY2ZVIEW_TXTXZJMM);
        mLabelZjmm.SetLabelText("资金密码");
        mEditZjmm = new tdxEditText(context, this, mHandler);
        mEditZjmm.setId(UIJYY2ZVIEW_EDITZJMM);
        mEditZjmm.setTextSize(nTxtSize);
        mEditZjmm.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // Restricts input to digits in password form, masked by the transformation method set just
        // before.
        mEditZjmm.setInputType(InputType.TYPE_NUMBER_VARIATION_PASSWORD | InputType.TYPE_CLASS_NUMBER);
        mLabelZjmm.SetLabelView(mEditZjmm);
        layoutScroll.addView(mLabelZjmm.GetLabelView(), mLp_zjmm);

        mLabelYhmm = new tdxLabel(context, this);
        mLabelYhmm.setId(UIJYY2ZVIEW_TXTXYHMM);
        mLabelYhmm.SetLabelText("银行密码");
        mEditYhmm = new tdxEditText(context, this, mHandler);
        mEditYhmm.setId(UIJYY2ZVIEW_EDITYHMM);
        mEditYhmm.setTextSize(nTxtSize);
        mEditYhmm.setTransformationMethod(PasswordTransformationMethod.getInstance());
        mEditYhmm.setInputType(InputType.TYPE_NUMBER_VARIATION_PASSWORD | InputType.TYPE_CLASS_NUMBER);
        mLabelYhmm.SetLabelView(mEditYhmm);
        layoutScroll.addView(mLabelYhmm.GetLabelView(), mLp_yhmm);

        tdxLabel txtZzje = new tdxLabel(context, this);
        txtZzje.setId(UIJYY2ZVIEW_TXTXZZJE);
        txtZzje.SetLabelText("转账金额");
        mEditZzje = new tdxEditText(context, this, mHandler);
        mEditZzje.setId(UIJYY2ZVIEW_EDITZZJE);
        mEditZzje.setTextSize(nTxtSize);
        mEditZzje.SetTdxType(3);
        txtZzje.SetLabelView(mEditZzje);
        layoutScroll.addView(txtZzje.GetLabelView(), LP_childlayout);

        mJyMainView.addView(layoutScroll);

        // The type is read once here; e.g. type 1 sets the bank password params to height 0 and
        // empties that label, leaving only the fund password row visible.
        int nMmType = GetViewInfo(GET_INT_MMTYPE);
        // Clearing and re-attaching both edits first gives each label a known state before the
        // branches below remove what the type does not need.
        mLabelYhmm.CleanLabelView();
        mLabelZjmm.CleanLabelView();
        mLabelYhmm.SetLabelView(mEditYhmm);
        mLabelZjmm.SetLabelView(mEditZjmm);
        if (nMmType == YZZZ_NONEEDMM) {
            mLp_yhmm.height = 0;
            mLp_zjmm.height = 0;
            mLabelYhmm.CleanLabelView();
            mLabelZjmm.CleanLabelView();
        } else if (nMmType == YZZZ_NEEDZJMM) {
            mLp_yhmm.height = 0;
            mLabelYhmm.CleanLabelView();
        } else if (nMmType == YZZZ_NEEDYHMM) {
            mLp_zjmm.height = 0;
            mLabelZjmm.CleanLabelView();
        }
        return JyXyMainView;
    }

    @Override
    public int onNotify(int nMsgID, tdxParam param, int nCtrlPtr) {
        switch (nMsgID) {
            // Records that leaving must start the cancel action, then closes any open dialog.
            case JAMSG_CHGZ2YZZ:
                mbMsgCancel = true;
                if (mDialog != null) {
                    mDialog.cancel();
                }
                break;
            case JAMSG_RESETZZYH:
                if (param.getParamNum() == 2 && param.getParamTypeByNo(0) == 0) {
                    // Type 0 parameters carry an integer as text; a non-numeric value makes
                    // parseInt throw NumberFormatException.
                    int nMmType = Integer.parseInt(param.getParamByNo(0));
                    // Heights are restored to full control height first because an earlier type
                    // may have set them to 0; without this, a hidden row could never reappear.
                    mLp_yhmm.height = myApp.GetCtrlHeight();
                    mLp_zjmm.height = myApp.GetCtrlHeight();
                    mLabelYhmm.CleanLabelView();
                    mLabelZjmm.CleanLabelView();
                    mLabelYhmm.SetLabelView(mEditYhmm);
                    mLabelZjmm.SetLabelView(mEditZjmm);
                    if (nMmType == YZZZ_NONEEDMM) {
                        mLp_yhmm.height = 0;
                        mLp_zjmm.height = 0;
                        mLabelYhmm.CleanLabelView();
                        mLabelZjmm.CleanLabelView();
                    } else if (nMmType == YZZZ_NEEDZJMM) {
                        mLp_yhmm.height = 0;
                        mLabelYhmm.SetLabelView(null);
                        mLabelYhmm.CleanLabelView();
                    } else if (nMmType == YZZZ_NEEDYHMM) {
                        mLp_zjmm.height = 0;
                        mLabelZjmm.CleanLabelView();
                    }
                    // The params were changed in place, so a new layout pass is needed for the new
                    // heights to show.
                    mScroll.requestLayout();
                }
                break;
            case JAMSG_SETYHMC:
                if (param.getParamNum() == 2 && param.getParamTypeByNo(0) == 3) {
                    String strCont = param.getParamByNo(0);
                    if (strCont != null) {
                        mCommXzyh.setText(strCont);
                    }
                }
                break;
            default:
                break;
        }
        // Every message, handled here or not, also reaches super.onNotify.
        return super.onNotify(nMsgID, param, nCtrlPtr);
    }
    @Override
    public String GetJavaViewInfo(int nInfoType) {
        // Returned values are trimmed, e.g. an amount typed as " 500.00 " comes back as "500.00".
        String szInfo = "";
        switch (nInfoType) {
            case INFORTYPE_ZJMM:
                szInfo = mEditZjmm.getText().toString().trim();
                break;
            case INFORTYPE_YHMM:
                szInfo = mEditYhmm.getText().toString().trim();
                break;
            case INFORTYPE_ZZJE:
                szInfo = mEditZzje.getText().toString().trim();
                break;
            default:
                szInfo = super.GetJavaViewInfo(nInfoType);
                break;
        }
        return szInfo;
    }

    @Override
    public void ExitView() {
        // The base exit runs first; the cancel action starts only if JAMSG_CHGZ2YZZ arrived while
        // this view was open.
        super.ExitView() ;
        if (mbMsgCancel) {
            //退出需要 发送转银转证 取消 协议
            JyFuncManage jyFuncManage = new JyFuncManage(mContext);
            jyFuncManage.ProcessJyAction("TM_Z2YZZ", null, null);
        }
    }

    @Override
    protected void DisableCtrl() {
        super.DisableCtrl();
        // Locks both selectors and all three edits; EnableCtrl reverses the same five controls.
        mCommZzfs.setClickable(false);
        mCommXzyh.setClickable(false);
        mEditZjmm.SetReadOnly(true);
        mEditYhmm.SetReadOnly(true);
        mEditZzje.SetReadOnly(true);
    }

    @Override
    protected void EnableCtrl() {
        super.EnableCtrl();
        mCommZzfs.setClickable(true);
        mCommXzyh.setClickable(true);
        mEditZjmm.SetReadOnly(false);
        mEditYhmm.SetReadOnly(false);
        mEditZzje.SetReadOnly(false);
    }
}
