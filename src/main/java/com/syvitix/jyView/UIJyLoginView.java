/*
 * Builds and runs a trading login form. InitView adds labelled rows for login method, account
 * type, user name, password, a save-account switch, security method, verification code and an
 * optional password notice, and fills each from GetViewStringInfo lookups. After that, message IDs
 * arriving at onNotify refresh those rows, move focus, resize the notice, handle dialog buttons
 * and react to login success; every message is then passed on to the base class. The password and
 * code boxes are cleared whenever the user name, account type or login method changes, or a login
 * reply fails. ProcessBtnOk checks a typed code against the last fetched one before forwarding the
 * OK press, and mLoginAction, set through setBundleData, chooses what happens after success.
 */
package com.syvitix.jyView;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.syvitix.Android.App;
import com.syvitix.Android.HandleMessage;
import com.syvitix.Android.tdxParam;
import com.syvitix.DialogView.ZszqYlxxDialog;
import com.syvitix.javaControl.slipButton;
import com.syvitix.javaControl.tdxEditText;
import com.syvitix.javaControl.tdxLabel;
import com.syvitix.javaControl.tdxTextView;

public class UIJyLoginView extends UIJyBaseView {
    /**
     * Values of mYzfsFlag. With 0 the typed code is checked locally against a fetched 4-character
     * code. With 1 the code box accepts 20 characters and shows no suffix.
     */
    private static final int LOGIN_ANFS_YZM=0;
    private static final int LOGIN_ANFS_DTLP=1;

    /**
     * Info keys passed to GetViewStringInfo or GetViewInfo. Each lookup returns the current text
     * or flag for one row, so rows are refreshed by asking again rather than by caching values
     * here.
     */
    private static final int GET_STR_DLFS= 0x4001;						//登录方式
    private static final int GET_STR_ZHLX= 0x4002;						//账号类型
    private static final int GET_STR_LABELYHM= 0x4003;					//用户名框标签
    private static final int GET_STR_LABELYZFS= 0x4004;					//验证方式标签
    private static final int GET_STR_YZFS= 0x4005;						//安全方式
    private static final int GET_STR_INITYHM= 0x4006;					//上次登录用户名
    private static final int GET_INT_RECORDFLAG= 0x4007;				//上次保存提标志
    private static final int GET_STR_YZM= 0x4008;						//获取验证码
    private static final int GET_STR_YYB= 0x4009;						//获取营业部

    /**
     * View IDs given to labels and inputs. TXTYHM and TXTYHMM are matched again when a label
     * button is clicked, and EDITYHM is matched through getId in ProcessTdxEditChange, so
     * renumbering them changes which row triggers which action.
     */
    private static final int UIJYLOGINVIEW_TXTDLFS= 1;		//登录方式文本框
    private static final int UIJYLOGINVIEW_COMMDLFS= 2;		//登录方式输入框
    private static final int UIJYLOGINVIEW_TXTZHLX= 3;		//账号类型文本框
    private static final int UIJYLOGINVIEW_COMMZHLX= 4;		//账号类型输入框
    private static final int UIJYLOGINVIEW_TXTYHM= 5;		//用户名文本框
    private static final int UIJYLOGINVIEW_EDITYHM= 6;		//用户名输入框
    private static final int UIJYLOGINVIEW_TXTYHMM= 7;		//密码文本框
    private static final int UIJYLOGINVIEW_EDITYHMM= 8;		//密码输入框
    private static final int UIJYLOGINVIEW_TXTBCZH= 9;		//保存账号文本框
    private static final int UIJYLOGINVIEW_BTNBCZH= 10;		//保存账号
    private static final int UIJYLOGINVIEW_TXTAQFS= 11;		//安全方式文本框
    private static final int UIJYLOGINVIEW_COMMAQFS= 12;	//安全方式输入框
    private static final int UIJYLOGINVIEW_TXTYZFS= 13;		//验证方式文本框
    private static final int UIJYLOGINVIEW_COMMYZFS= 14;	//验证方式输入框
    private static final int UIJYLOGINVIEW_LABELYYB = 15;	//营业部文本框
    private static final int UIJYLOGINVIEW_COMMYYB = 16;	//营业部输入框

    /**
     * IDs handed to OpenSingleDialog, one per pick list. They form a separate number space from
     * the view IDs above, even though both start at 1.
     */
    private static final int UIJYXYMQHKVIEW_DLFSDIALOG=1;	//登录方式
    private static final int UIJYXYMQHKVIEW_ZHLXDIALOG=2;	//账号类型
    private static final int UIJYXYMQHKVIEW_AQFSDIALOG=3;	//安全方式
    private static final int UIJYXYMQHKVIEW_YHMDIALOG=4;	//选择账号
    private static final int UIJYXYMQHKVIEW_XZYYBDIALOG=5;	//选择营业部

    /**
     * Info types answered by GetJavaViewInfo. Each returns the trimmed text of one input, and any
     * other type is answered by the base class.
     */
    private static final int INFOTYPE_YHM=1;				//获得用户名
    private static final int INFOTYPE_YHMM=2;				//用户密码
    private static final int INFOTYPE_DTLP=3;				//动态乱拼

    /**
     * Message IDs handled in the onNotify switch or sent through OnViewNotify. SETRECORDSTAT and
     * AGREEFXTS are sent out from this view, and most of the others are received.
     */
    private static final int JAMSG_SETRECORDSTAT=0x1001;	//设置返回登录处理
    private static final int JAMSG_SETDLFS=0x1002;			//选择登录方式
    private static final int JAMSG_CHGZHLX= 0x1005;			//选择账号类型
    private static final int JAMSG_SETYZFS= 0x1004;			//根据登录方式选择验证方式
    private static final int JAMSG_SETYHM=0x1006;			//选择用户名历史
    private static final int JAMSG_SETYYB= 0x1007;			//选择营业部
    private static final int JAMSG_SETYYMFOCUS=0x1008;		//设置用户名获得焦点
    private static final int JAMSG_SETMMFOCUS=0x1009;		//设置密码获得焦点
    private static final int JAMSG_SETYZMFOCUS=0x100a;    	//设置验证码获取焦点
    private static final int JAMSG_SETSTKMODE=0x100b;    	//设置交易模式
    private static final int JAMSG_SETGGXGMM=0x100c;    	//设置是否需要修改密码
    private static final int JAMSG_SETOPENFXTS= 0x100d;		//打开风险提示函
    private static final int JAMSG_AGREEFXTS=0x100e;		//同意风险提示函
    private static final int JAMSG_OPENSDXGL= 0x100f;
    private static final int JAMSG_SETYLXXINFO = 0x1010;
    /**
     * Layout params shared with the notice link. Its height is changed in place, 0 to hide and the
     * control height to show, so a later requestLayout picks up the change without re-adding the
     * view.
     */
    private LinearLayout.LayoutParams mLP_ZsxgMmwxts; //密码温馨提示

    private tdxTextView mCommDlfs = null;			//登录方式输入框
    private tdxTextView mCommZhlx = null;			//账号类型输入框
    private tdxLabel mLabelYhm=null;  				//用户名输入框
    private tdxEditText mEditYhm=null;
    private tdxEditText mEditMm=null;				//密码
    private tdxTextView	mCommAqfs=null;				//安全方式
    private tdxLabel mLabelYzfs=null;   			//验证方式输入框
    private tdxEditText mEditYzfs=null; 			//验证码
    private tdxTextView	mCommYyb=null;				//营业部
    private tdxTextView mTxtZsxgMmWxts = null;		//密码保护温馨提示
    /**
     * Bilingual text shown in a plain dialog when the notice link is tapped.
     */
    private static final String mZsxgMmWxts= "温馨提示:\r\n        各位尊敬的客户，请对您的「登入密码」及「交易密码」严加保密，以防止未经授权人士登入。\r\n"
            + "        同时，请在任何情况下均不要向任何人包括阁下的客户代表透露及/或共享您的「登入密码」及「交易密码」。\r\n\r\n" +
            "Gentle Reminder:\r\n        Dear valued clients, please keep your Account Login Password and Trading Password in strict confidence to prevent unauthorized access.\r\n"
            + "        Please do not disclose and/or share your Account Login Password and Trading Password, including to your Account Executive, in any circumstances.";
    /**
     * Selects the follow-up after login success. It is set from the bundle and stays
     * LOGINACTION_NORMAL when no bundle arrives.
     */
    private int mLoginAction = LOGINACTION_NORMAL;
    /**
     * Bundle key read by setBundleData. Callers store one of the LOGINACTION values under it.
     */
    public final static String KEY_LOGINACTION = "loginaction";
    public final static int LOGINACTION_NORMAL = 0;		//普通登录
    public final static int LOGINACTION_JYWT = 1;		//登录成功后交易委托
    public final static int LOGINACTION_JYWTNONE = 2;	//登录成功后交易委托,不带附加信息
    public final static int LOGINACTION_SCWJ = 3;		//登录成功后上传文件
    public final static int LOGINACTION_XZWJ = 4;		//登录成功后下载文件
    public final static int LOGINACTION_CFJH = 5;		//登录成功后跳转页面
    public final static int LOGINACTION_SDJY = 6;		//登录成功后交易委托(sdjy)

    /**
     * Set on login success so that ExitView does not report the login as cancelled.
     */
    private boolean bLoginOk = false;
    /**
     * Text received with JAMSG_SETYLXXINFO and handed to the dialog when the view exits. While
     * empty, nothing is shown.
     */
    private String mszYlxx = "";
    /**
     * Last fetched verification code. ProcessBtnOk compares the typed code with it, and it is
     * refetched each time a new code is displayed.
     */
    private String mStrYzm=null;
    /**
     * Created in InitView and used for the default query after a normal login on non-phone
     * layouts. The other follow-ups build their own instance.
     */
    protected JyFuncManage mJyManage = null;
    public UIJyLoginView(Context context) {
        super(context);

    }

    //---------------------------------------------------------------------------
    @Override
    public View InitView(Handler mHandler, Context mContext) {
        // The manager is set up before the base layout is built, and the handler field is assigned
        // only after super.InitView returns.
        mJyManage = new JyFuncManage(mContext);
        mJyManage.InitView(mHandler, mContext);
        float nTxtSize = ((App)mContext.getApplicationContext()).GetNormalSize();
        RelativeLayout MainView = (RelativeLayout) super.InitView(mHandler, mContext);
        this.mHandler = mHandler;
        //登录方式
        LinearLayout.LayoutParams  LP_childlayout=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, myApp.GetCtrlHeight());
        // Every full-width row shares these params, with the height taken from the app's control
        // height.
        LP_childlayout.setMargins(SCROLL_MARGIN_L, SCROLL_MARGIN_T, SCROLL_MARGIN_R, SCROLL_MARGIN_B);
        LinearLayout layoutScroll = new LinearLayout(mContext);
        layoutScroll.setOrientation(LinearLayout.VERTICAL);
        //密码保护温馨提示
        mLP_ZsxgMmwxts = new LinearLayout.LayoutParams((ViewGroup.MarginLayoutParams) LP_childlayout);

        tdxLabel txtDlfs = new tdxLabel(mContext,this);
        txtDlfs.setId(UIJYLOGINVIEW_TXTDLFS);
        txtDlfs.SetLabelText("登录方式");
        // Each pick row is a text view whose tap opens a single-choice dialog; onNotify later
        // reloads its text through GetViewStringInfo.
        mCommDlfs = new tdxTextView(mContext,1);
        mCommDlfs.setId(UIJYLOGINVIEW_COMMDLFS);
        mCommDlfs.setTextSize(nTxtSize);
        mCommDlfs.setText(GetViewStringInfo(GET_STR_DLFS));
        mCommDlfs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OpenSingleDialog(nNativeViewPtr, UIJYXYMQHKVIEW_DLFSDIALOG, "登录方式", 0, null, "取消");
            }
        });
        txtDlfs.SetLabelView(mCommDlfs);
        layoutScroll.addView(txtDlfs.GetLabelView(),LP_childlayout);

        // The branch row takes its first text from GET_STR_YYB. JAMSG_SETYYB and JAMSG_SETDLFS
        // overwrite it later.
        tdxLabel txtYyb = new tdxLabel(mContext, this);
        txtYyb.setId(UIJYLOGINVIEW_LABELYYB);
        txtYyb.SetLabelText("营业部");
        mCommYyb = new tdxTextView(mContext, 1);
        mCommYyb.setId(UIJYLOGINVIEW_COMMYYB);
        mCommYyb.setTextSize(nTxtSize);
        mCommYyb.setText(GetViewStringInfo(GET_STR_YYB));
        mCommYyb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OpenSingleDialog(nNativeViewPtr, UIJYXYMQHKVIEW_XZYYBDIALOG, "选择营业部", 0, null, "取消");
            }
        });
        txtYyb.SetLabelView(mCommYyb);

        //账号类型
        tdxLabel txtZhlx = new tdxLabel(mContext, this);
        txtZhlx.setId(UIJYLOGINVIEW_TXTZHLX);
        txtZhlx.SetLabelText("账号类型");
        mCommZhlx=new tdxTextView(mContext,1);
        mCommZhlx.setId(UIJYLOGINVIEW_COMMZHLX);
        mCommZhlx.setTextSize(nTxtSize);
        mCommZhlx.setText(GetViewStringInfo(GET_STR_ZHLX));
        mCommZhlx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OpenSingleDialog(nNativeViewPtr, UIJYXYMQHKVIEW_ZHLXDIALOG, "账号类型", 0, null, "取消");
            }
        });
        txtZhlx.SetLabelView(mCommZhlx);
        layoutScroll.addView(txtZhlx.GetLabelView(), LP_childlayout);

        //用户名
        mLabelYhm=new tdxLabel(mContext,this);
        mLabelYhm.setId(UIJYLOGINVIEW_TXTYHM);
        // Style 3 is given the text 选择. A click reported through TDXMSG_LABELBTN_ONCLICK with
        // UIJYLOGINVIEW_TXTYHM opens the account history list.
        mLabelYhm.SetLabelStyle(3,"选择");
        mLabelYhm.SetLabelText(GetViewStringInfo(GET_STR_LABELYHM));
        mEditYhm= new tdxEditText(mContext, this,mHandler);
        mEditYhm.setId(UIJYLOGINVIEW_EDITYHM);
        mEditYhm.setTextSize(nTxtSize);
        // Prefilled with the last login name. tdxActivity uses it to decide whether focus starts
        // on the password.
        mEditYhm.setText(GetViewStringInfo(GET_STR_INITYHM));
        mEditYhm.SetTdxType(4);
        mLabelYhm.SetLabelView(mEditYhm);
        layoutScroll.addView(mLabelYhm.GetLabelView(), LP_childlayout);

        //密码
        tdxLabel txtYhmm = new tdxLabel(mContext, this);
        txtYhmm.setId(UIJYLOGINVIEW_TXTYHMM);
        txtYhmm.SetLabelText("密        码");
        mEditMm = new tdxEditText(mContext, this, mHandler);
        mEditMm.setId(UIJYLOGINVIEW_EDITYHMM);
        mEditMm.setTextSize(nTxtSize);
        // Only masks the display. GetJavaViewInfo still returns the text as typed, trimmed, for
        // INFOTYPE_YHMM.
        mEditMm.setTransformationMethod(PasswordTransformationMethod.getInstance());
        txtYhmm.SetLabelView(mEditMm);
        layoutScroll.addView(txtYhmm.GetLabelView(), LP_childlayout);

        //保存账号
        tdxLabel txtBczh = new tdxLabel(mContext, this);
        txtBczh.setId(UIJYLOGINVIEW_TXTBCZH);
        txtBczh.SetLabelText("保存账号");
        slipButton sBtnBczh = new slipButton(this, mContext);
        sBtnBczh.setId(UIJYLOGINVIEW_BTNBCZH);
        // Any positive stored flag turns the switch on, and zero or a negative value leaves it
        // off. Toggling it later raises TDXMSG_SLIPBTN_STATECHG.
        if (GetViewInfo(GET_INT_RECORDFLAG) > 0) {
            sBtnBczh.SetSlipState(true);
        } else {
            sBtnBczh.SetSlipState(false);
        }
        txtBczh.SetLabelView(sBtnBczh);
        // This row is narrower than the others and has no margins: two and a half label widths, so
        // a label width of 100 gives 250 pixels.
        LinearLayout.LayoutParams LP_Bczh=new LinearLayout.LayoutParams((int)(myApp.GetLabelWidth()*2.5), myApp.GetCtrlHeight());
        layoutScroll.addView(txtBczh.GetLabelView(), LP_Bczh);

        //安全方式
        tdxLabel txtAqfs = new tdxLabel(mContext, this);
        txtAqfs.setId(UIJYLOGINVIEW_TXTAQFS);
        txtAqfs.SetLabelText("安全方式");
        mCommAqfs = new tdxTextView(mContext, 1);
        mCommAqfs.setId(UIJYLOGINVIEW_COMMAQFS);
        mCommAqfs.setTextSize(nTxtSize);
        mCommAqfs.setText(GetViewStringInfo(GET_STR_YZFS));
        mCommAqfs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OpenSingleDialog(nNativeViewPtr, UIJYXYMQHKVIEW_AQFSDIALOG, "安全方式", 0, null, "取消");
            }
        });

        txtAqfs.SetLabelView(mCommAqfs);
        layoutScroll.addView(txtAqfs.GetLabelView(), LP_childlayout);

        //验证方式
        mLabelYzfs = new tdxLabel(mContext, this);
        mLabelYzfs.setId(UIJYLOGINVIEW_TXTYZFS);
        // The fetched code is kept in mStrYzm and is also shown as the style-2 label suffix next
        // to the input.
        mStrYzm = GetViewStringInfo(GET_STR_YZM);
        mLabelYzfs.SetLabelStyle(2, mStrYzm);
        mLabelYzfs.SetLabelText(GetViewStringInfo(GET_STR_LABELYZFS));
        mEditYzfs = new tdxEditText(mContext, this, mHandler);
        mEditYzfs.setId(UIJYLOGINVIEW_COMMYZFS);
        mEditYzfs.setTextSize(nTxtSize);
        // Starts as a 4-character numeric box. JAMSG_SETYZFS widens it to 20 when the security
        // method is not the local code check.
        mEditYzfs.SetTdxLen(4);
        mEditYzfs.setInputType(InputType.TYPE_CLASS_NUMBER);
        mLabelYzfs.SetLabelView(mEditYzfs);
        layoutScroll.addView(mLabelYzfs.GetLabelView(), LP_childlayout);
        //添加密码保护温馨提示
        mTxtZsxgMmWxts = new tdxTextView(mContext,1);
        mTxtZsxgMmWxts.setTextSize(nTxtSize);
        // Underlined so it reads as a link. Tapping it opens the fixed notice text in a one-button
        // dialog.
        mTxtZsxgMmWxts.setText(Html.fromHtml("<u>密码保护温馨提示</u>"));
        mTxtZsxgMmWxts.setLayoutParams(mLP_ZsxgMmwxts);
        mTxtZsxgMmWxts.SetCommboxFlag(true);
        mTxtZsxgMmWxts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses dialog ID 0 with a single confirm button. The DIALOG_CLICK branch reacts
                // only to dialog 6400, so this button needs no handling.
                OpenDialog(0, "示例证券", mZsxgMmWxts, "确定", null);
            }
        });
        // Outside XG mode the notice collapses to zero height. JAMSG_SETSTKMODE can show or hide
        // it later.
        if(!myApp.IsXGMode()) mLP_ZsxgMmwxts.height = 0;
        // Added without params here because setLayoutParams already attached the shared
        // mLP_ZsxgMmwxts object.
        layoutScroll.addView(mTxtZsxgMmWxts);

        // The rows go into the base class's main area. The RelativeLayout returned by
        // super.InitView is what this method hands back.
        mJyMainView.addView(layoutScroll);
        return MainView;
    }
    //---------------------------------------------------------------------------
    protected void LoginJy() {	//自动登录
        // Starts an automatic login by sending an empty parameter set with the set-login message.
        // The outcome arrives later as a message in onNotify.
        tdxParam Param = new tdxParam();
        OnViewNotify(HandleMessage.TDXMSG_JYLOGINBASE_SETLOGIN,Param);
    }
    //---------------------------------------------------------------------------
    @Override
    public int onNotify(int nMsgID, tdxParam param, int nCtrlPtr) {
        switch(nMsgID) {
            case JAMSG_SETYYB: {  //选择营业部
                // Acts only on a two-value message whose first value has type 3. A null value
                // leaves the text unchanged.
                if (   param.getParamNum() == 2
                        && param.getParamTypeByNo(0) == 3 ) {
                    String strCont = param.getParamByNo(0);
                    if(strCont != null) mCommYyb.setText(strCont);
                }
            }
            break;
            case JAMSG_SETDLFS: { //通过登录方式设置账号类型
                // A new login method reloads the pick rows and the last user name and clears both
                // secret boxes. Focus goes to the password when a name is already filled in,
                // otherwise to the user name.
                mCommDlfs.setText(GetViewStringInfo(GET_STR_DLFS));
                mCommZhlx.setText(GetViewStringInfo(GET_STR_ZHLX));
                mEditYhm.setText(GetViewStringInfo(GET_STR_INITYHM));
                mCommYyb.setText(GetViewStringInfo(GET_STR_YYB));
                mEditMm.setText("");
                mEditYzfs.setText("");
                String szYhm = mEditYhm.getText().toString().trim();
                if(szYhm != null && szYhm.length() > 0){
                    mEditMm.requestFocus();
                }else{
                    mEditYhm.requestFocus();
                }
            }
            break;
            case JAMSG_CHGZHLX: { //通过账号类型替换用户名
                // Changing account type reloads the user name and its label text and clears
                // password and code. Unlike the login-method case, focus is left where it is.
                mCommZhlx.setText(GetViewStringInfo(GET_STR_ZHLX));
                mEditYhm.setText(GetViewStringInfo(GET_STR_INITYHM));
                mLabelYhm.SetLabelText(GetViewStringInfo(GET_STR_LABELYHM));
                mEditMm.setText("");
                mEditYzfs.setText("");
            }
            break;
            case JAMSG_SETYZFS: { //设置验证方式信息
                // Expects a numeric flag first and the label text second. A non-numeric flag makes
                // parseInt throw.
                if (param.getParamNum() == 2
                        && param.getParamTypeByNo(0) == 0) {
                    String Content;
                    mCommAqfs.setText(GetViewStringInfo(GET_STR_YZFS));
                    mYzfsFlag = Integer.parseInt(param.getParamByNo(0));
                    Content = param.getParamByNo(1);
                    if (Content != null&&mLabelYzfs!=null) {
                        mLabelYzfs.SetLabelText(Content);
                        mEditYzfs.setText("");
                        // Example: flag 0 fetches a new code, shows it as the suffix and limits
                        // the box to 4; flag 1 clears the suffix and allows 20. The flag is stored
                        // even when the text is null, and ProcessBtnOk follows it either way.
                        if (mYzfsFlag == LOGIN_ANFS_YZM ) {
                            mStrYzm = GetViewStringInfo(GET_STR_YZM);
                            mLabelYzfs.SetSuffixText(mStrYzm);
                            mEditYzfs.SetTdxLen(4);
                        } else {
                            mLabelYzfs.SetSuffixText("");
                            mEditYzfs.SetTdxLen(20);
                        }
                    }
                }
            }
            break;
            case JAMSG_SETYHM: { //设置用户名为上次交易账号
                // Picking an account from history reloads the name, clears password and code, and
                // moves focus straight to the password.
                mEditYhm.setText(GetViewStringInfo(GET_STR_INITYHM));
                mEditMm.setText("");
                mEditYzfs.setText("");
                mEditMm.requestFocus();
            }
            break;
            case JAMSG_SETYYMFOCUS: {  //设置用户名获得焦点
                mEditYhm.requestFocus();
            }break;
            // A base-class focus reset lands on the password, the same as JAMSG_SETMMFOCUS.
            case JAMSG_RESETCTRLFOCUS:
            case JAMSG_SETMMFOCUS: {  //设置密码获得焦点
                mEditMm.requestFocus();
            }break;
            case JAMSG_SETYZMFOCUS: {  //设置验证码获得焦点
                mEditYzfs.requestFocus();
            }break;
            case JAMSG_SETSTKMODE: {  //设置交易模式
                if (   param.getParamNum() == 2
                        && param.getParamTypeByNo(0) == 0 ) {
                    // Flag 0 sets stock mode 0 and hides the notice; any other value sets mode 1
                    // and shows it at control height. requestLayout is needed because only the
                    // params object was changed.
                    int nFlag = Integer.parseInt(param.getParamByNo(0));
                    if (nFlag == 0) {
                        myApp.SetStkMode(0);
                        mLP_ZsxgMmwxts.height = 0;
                    } else {
                        myApp.SetStkMode(1);
                        mLP_ZsxgMmwxts.height = myApp.GetCtrlHeight();
                    }
                    mJyMainView.requestLayout();
                }
            }break;
            case JAMSG_SETGGXGMM: {  //设置是否需要修改密码
                if (   param.getParamNum() == 2
                        && param.getParamTypeByNo(0) == 0 ) {
                    int nFlag = Integer.parseInt(param.getParamByNo(0));
                    // Only a positive flag sets mbNeedXgmm, and nothing in this view sets it back
                    // to false.
                    if(nFlag > 0) mbNeedXgmm = true;
                }
            }break;
            case JAMSG_SETOPENFXTS: { //显示风险提示函
                // Opens the terms dialog with ID 6400, which the TDXMSG_DIALOG_CLICK branch
                // matches. Making it non-cancelable means back or outside taps cannot dismiss it,
                // so the user has to press agree or decline.
                Dialog mdlg = OpenHqDialog(nNativeViewPtr, 6400, 0x30900000, "服务条款及声明", 0, "同意", "不同意");
                if (mdlg != null) mdlg.setCancelable(false);
            }
            break;
            case JAMSG_SETYLXXINFO: {
                // Keeps the first value for ExitView. The number and type of values are not
                // checked in this branch.
                mszYlxx = param.getParamByNo(0);
            }
            break;
            case HandleMessage.TDXMSG_JYLOGINBASE_LOGINOK: {  //登录成功
                // In XG mode the login page is loaded with the customer number read from the root
                // view, using JAMSG_SETYHM as the info key.
                if(myApp.IsXGMode()) {
                    String Khh = myApp.GetRootView().GetViewStringInfo(JAMSG_SETYHM);
                    UIGgSshqWebView.LoadLoginHtml(mContext, myApp.GetUserDataPath(), Khh);
                }
                // The normal action opens a view through the handler on phones; otherwise it runs
                // TM_DEFAULTCX and reports TDXMSG_JYLOGINOK. JYWT and SDJY run TM_MRWT with
                // hasInfo or sdjy set, and JYWTNONE runs it with no bundle. SCWJ and XZWJ call
                // UpDownZxgFile with 1 and 0, and CFJH maximises the main view before opening
                // another.
                if(mLoginAction == LOGINACTION_NORMAL) {
                    if(myApp.IsPhoneStyle()) {
                        Message msg = new Message();
                        msg.what = HandleMessage.TDXMSG_OPENVIEW;
                        msg.arg1 = 0x50030000;
                        msg.arg2 = 4;
                        mHandler.sendMessage(msg);
                    } else {
                        mJyManage.ProcessJyAction("TM_DEFAULTCX", null, null);
                        mHandler.sendEmptyMessage(HandleMessage.TDXMSG_JYLOGINOK);
                    }
                } else if(mLoginAction == LOGINACTION_JYWT) {
                    JyFuncManage jyManage=new JyFuncManage(mContext);
                    Bundle data=new Bundle();
                    data.putBoolean("hasInfo",true);
                    jyManage.ProcessJyAction("TM_MRWT",null,data);
                } else if(mLoginAction == LOGINACTION_JYWTNONE) {
                    JyFuncManage jyManage=new JyFuncManage(mContext);
                    jyManage.ProcessJyAction("TM_MRWT",null,null);
                } else if(mLoginAction == LOGINACTION_SDJY) {
                    Bundle data = new Bundle();
                    data.putBoolean("sdjy", true);
                    JyFuncManage jyManage=new JyFuncManage(mContext);
                    jyManage.ProcessJyAction("TM_MRWT", null, data);
                } else if(mLoginAction == LOGINACTION_SCWJ || mLoginAction == LOGINACTION_XZWJ) {
                    if(mLoginAction == LOGINACTION_SCWJ)
                        myApp.GetRootView().UpDownZxgFile(1);
                    else
                        myApp.GetRootView().UpDownZxgFile(0);
                } else if(mLoginAction == LOGINACTION_CFJH) {
                    Message msg1 = new Message();
                    msg1.what = HandleMessage.TDXMSG_MAXMAINVIEW;
                    mHandler.sendMessage(msg1);

                    Message msg = new Message();
                    msg.what = HandleMessage.TDXMSG_OPENVIEW;
                    msg.arg1 = 0x29000000;
                    msg.arg2 = 4;
                    mHandler.sendMessage(msg);
                }
                // Set before mDialog is cancelled, so that any exit after this point does not
                // report the login as cancelled.
                bLoginOk = true;
                if (mDialog != null) mDialog.cancel();

                // Runs in addition to the follow-up chosen above, with qzxgmm set to true in its
                // bundle.
                if(mbNeedXgmm) {
                    Bundle data = new Bundle();
                    data.putBoolean("qzxgmm", true);
                    JyFuncManage jyManage=new JyFuncManage(mContext);
                    jyManage.ProcessJyAction("TM_GGXGMM", null, data);
                }

            }
            break;
            case HandleMessage.TDXMSG_DIALOG_CLICK: {  //对话框按钮点击
                // Both values must have type 0: the dialog ID comes first and the clicked button
                // index second.
                if (   param.getParamNum() == 2
                        && param.getParamTypeByNo(0) == 0
                        && param.getParamTypeByNo(1) == 0 ) {
                    int nDialogId = Integer.parseInt(param.getParamByNo(0));
                    int nClickId = Integer.parseInt(param.getParamByNo(1));
                    switch(nDialogId) {
                        case 6400: {
                            // Button 1 means agree and is passed on as JAMSG_AGREEFXTS. Any other
                            // button closes the login dialog and sends TDXMSG_TCJY with arg1 1 to
                            // step back one page.
                            if(nClickId == 1) {//同意
                                OnViewNotify(JAMSG_AGREEFXTS, null);
                            } else {//不同意
                                if (mDialog != null) mDialog.cancel();
                                Message msg = new Message();
                                msg.what = HandleMessage.TDXMSG_TCJY;
                                msg.arg1 = 1;				//回退一页
                                mHandler.sendMessage(msg);
                            }
                        }
                        break;
                    }
                }
            }break;
            case HandleMessage.TDXMSG_SLIPBTN_STATECHG: {
                // A one-value state from the save-account switch is forwarded unchanged as
                // JAMSG_SETRECORDSTAT.
                if (   param.getParamNum() == 1
                        && param.getParamTypeByNo(0) == 0 ){
                    Integer.parseInt(param.getParamByNo(0));
                    OnViewNotify(JAMSG_SETRECORDSTAT, param);//获取保存密码是否选择
                }
            }break;
            case HandleMessage.TDXMSG_LABELBTN_ONCLICK: {
                if (   param.getParamNum() == 1
                        && param.getParamTypeByNo(0) == 0 )
                {
                    // The user-name label button opens the account picker. The password label
                    // button starts a VIEW intent that opens a fixed web page outside the app.
                    int nId = Integer.parseInt(param.getParamByNo(0));
                    if (nId == UIJYLOGINVIEW_TXTYHM) {
                        //选择账号
                        OpenSingleDialog(nNativeViewPtr, UIJYXYMQHKVIEW_YHMDIALOG, "选择账号", 0, null, "取消");
                    }else if (nId == UIJYLOGINVIEW_TXTYHMM) {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse("http://mobile.broker.example:9001/enet/mobileapp/mobilemenu");
                        intent.setData(content_url);
                        mContext.startActivity(intent);
                    }
                }
            }break;
        }

        // Every message, handled above or not, also reaches the base class, and its return value
        // becomes the result.
        return super.onNotify(nMsgID, param, nCtrlPtr);
    }

    //tdxEditText值变化时通知
    @Override
    protected void ProcessTdxEditChange(int nEditId,String szData)
    {
        // Only the user-name box triggers this. A changed name makes the typed password and code
        // stale, so both are cleared.
        if(mEditYhm.getId() == nEditId)
        {//用户名变化时清空密码&验证码
            mEditMm.setText("");
            mEditYzfs.setText("");
        }
    }

    //获取编辑框内容
    @Override
    public String GetJavaViewInfo(int nInfoType) {
        // Values are trimmed, so leading or trailing spaces typed into any of the three boxes
        // never reach the caller.
        String sInfor=null;
        switch(nInfoType) {
            case INFOTYPE_YHM:  //得到用户名
                sInfor = mEditYhm.getText().toString().trim();
                break;
            case INFOTYPE_YHMM://得到交易密码
                sInfor = mEditMm.getText().toString().trim();
                break;
            case INFOTYPE_DTLP://动态乱拼
                sInfor = mEditYzfs.getText().toString().trim();
                break;
            default:sInfor = super.GetJavaViewInfo(nInfoType);
        }
        return sInfor;
    }

    //验证码方式时需要验证输入是否正确
    @Override
    protected void ProcessBtnOk(tdxParam Param)
    {//登陆前如果是验证码方式，则先检测验证码是否正确
        // Only the code-check method is compared here. With any other method the typed value goes
        // on unchecked.
        if(mYzfsFlag == LOGIN_ANFS_YZM )
        {
            String szYzm = mEditYzfs.getText().toString().trim();
            // Requires an exact, case-sensitive match. For example, shown 1234 and typed 1243
            // fails: a new code is fetched and shown, a prompt opens, and JAMSG_PRESSOKBTN is not
            // sent.
            if( szYzm.compareTo(mStrYzm) != 0 )
            {//输入验证码错误,给出提示
                mEditYzfs.setText("");
                mStrYzm = GetViewStringInfo(GET_STR_YZM);
                mLabelYzfs.SetSuffixText(mStrYzm);
                OpenDialog(0x1111, "提示",  "输入验证码不正确,请重新输入验证码！", "确定", null );
                mEditYzfs.requestFocus();
                return;
            }
        }
        // Reached only when no code check applies or the typed code matched.
        OnViewNotify(JAMSG_PRESSOKBTN,Param);
    }

    @Override
    protected void DisableCtrl() {
        // Besides the base controls, the three text inputs become read-only. EnableCtrl reverses
        // the same three.
        super.DisableCtrl();
        mEditYhm.SetReadOnly(true);
        mEditMm.SetReadOnly(true);
        mEditYzfs.SetReadOnly(true);
    }

    @Override
    protected void EnableCtrl() {
        super.EnableCtrl();
        mEditYhm.SetReadOnly(false);
        mEditMm.SetReadOnly(false);
        mEditYzfs.SetReadOnly(false);
    }

    @Override
    public void setBundleData(Bundle data) {    //接收Bundle数据
        // A missing key reads as 0, which is LOGINACTION_NORMAL. A null bundle keeps the current
        // value.
        if (data != null) {
            mLoginAction = data.getInt(KEY_LOGINACTION);
        }
    }

    @Override
    public void ExitView() {
        // Leaving without success sends TDXMSG_JYLOGINCANCEL, and pad layouts also get a message
        // to restore the last bottom-bar focus.
        if(!bLoginOk) {
            Message msg = new Message();
            msg.what = HandleMessage.TDXMSG_JYLOGINCANCEL;
            mHandler.sendMessage(msg);
            if(myApp.IsPadStyle()) {
                Message msg1 = new Message();
                msg1.what = HandleMessage.TDXMSG_SETBOTTOMBARLASTFOCUSBTN;
                mHandler.sendMessage(msg1);
            }
        }

        // Text stored from JAMSG_SETYLXXINFO is handed to ZszqYlxxDialog and the root view is
        // notified to show a dialog. This happens whether or not login succeeded.
        if(mszYlxx != null && !mszYlxx.isEmpty()) {
            ZszqYlxxDialog.SetYlxx(mszYlxx);
            myApp.GetRootView().SendNotify(HandleMessage.TDXMSG_ROOTVIEW_DIALOG, 0x1a00, 0, 0);
        }

        super.ExitView();
    }

    @Override
    protected void ProcessJyRecError() {
        // After a failed reply both secret boxes are cleared and a fresh code is fetched. The code
        // is shown only in code-check mode, but mStrYzm is refreshed in either mode.
        super.ProcessJyRecError();
        mEditMm.setText("");
        mEditYzfs.setText("");
        mStrYzm = GetViewStringInfo(GET_STR_YZM);
        if (mYzfsFlag == LOGIN_ANFS_YZM ) {
            mLabelYzfs.SetSuffixText(mStrYzm);
        } else {
            mLabelYzfs.SetSuffixText("");
        }
    }

    /**
     * Set by JAMSG_SETGGXGMM and read after login success.
     */
    private boolean mbNeedXgmm = false;
    /**
     * Current security method. It starts at 0, which is LOGIN_ANFS_YZM, until JAMSG_SETYZFS
     * changes it.
     */
    private int mYzfsFlag = 0;

    @Override
    public void tdxActivity()
    {
        // On activation, focus goes to the password when a user name is already filled in,
        // otherwise to the user name.
        super.tdxActivity();
        String szYhm = mEditYhm.getText().toString().trim();
        if(szYhm != null && szYhm.length() > 0){
            mEditMm.requestFocus();
        }else{
            mEditYhm.requestFocus();
        }

    }

}
