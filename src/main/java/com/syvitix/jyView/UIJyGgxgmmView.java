/*
 * Builds a password-change form with six masked inputs, two hint texts and a row of two buttons,
 * and turns button clicks into local messages sent through OnViewNotify. The fields cover the old,
 * new and confirmed login password and the old, new and confirmed trading password. Values flow
 * back out through GetJavaViewInfo, which returns the trimmed text of the field picked by info
 * type. The forced-change flag mbQzxgmm is read in setBundleData, so that call must come before
 * InitView for the first hint and the button row to be left out. In forced mode, cancelling also
 * sends the TDXMSG_TCJY message that the success dialog sends.
 */
package com.syvitix.jyView;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.syvitix.Android.baseContrlView;
import com.syvitix.Android.HandleMessage;
import com.syvitix.Android.tdxParam;
import com.syvitix.Control.CTRLButton;
import com.syvitix.javaControl.tdxEditText;
import com.syvitix.javaControl.tdxLabel;
import com.syvitix.javaControl.tdxTextView;

public class UIJyGgxgmmView extends UIJyBaseView {
	
	/**
	 * Bundle key read in setBundleData; when absent, getBoolean yields false and the normal layout
	 * is built.
	 */
	public static final String KEY_QZXGMM = "qzxgmm";//是否是交易前置强制修改密码
	
	//======信息类型======
	private static final int INFOTYPE_YSMM = 1;//旧登录密码
	/**
	 * Info types 1 to 6 are the nInfoType values GetJavaViewInfo maps to the six password fields;
	 * other values go to the base class.
	 */
	private static final int INFOTYPE_XMM = 2;//新登录密码
	private static final int INFOTYPE_QRMM = 3;//确认登录密码
	private static final int INFOTYPE_JYYSMM = 4;//旧交易密码
	private static final int INFOTYPE_JYXMM = 5;//新交易密码
	private static final int INFOTYPE_JYQRMM = 6;//确认交易密码
	
	//======本地消息======
	private static final int JAMSG_XGDLMM = 4097;//修改登录密码
	/**
	 * Local messages 4097, 4098 and 4101 are sent out through OnViewNotify, while 4099 and 4100
	 * are received in onNotify.
	 */
	private static final int JAMSG_OPJYMM = 4098;//启用交易密码
	private static final int JAMSG_SETBTNTXT = 4099;//设置按钮文本
	private static final int JAMSG_RESETXGMMFLAG = 4100;//重置强制修改密码标志
	private static final int JAMSG_INITBTNSTAT = 4101;//初始化按钮状态
	
	//======弹窗======
	private final static int DIALOG_XGMMOK = 1;//修改密码成功
	
	//======控件Id======
	private static final int UIJYGGXGMMVIEW_LABELYSDLMM = 1;
	private static final int UIJYGGXGMMVIEW_EDITYSDLMM = 2;
	private static final int UIJYGGXGMMVIEW_LABELXDLMM = 3;
	private static final int UIJYGGXGMMVIEW_EDITXDLMM = 4;
	private static final int UIJYGGXGMMVIEW_LABELQRDLMM = 5;
	private static final int UIJYGGXGMMVIEW_EDITQRDLMM = 6;
	private static final int UIJYGGXGMMVIEW_LABELYSJYMM = 7;
	private static final int UIJYGGXGMMVIEW_EDITYSJYMM = 8;
	private static final int UIJYGGXGMMVIEW_LABELXJYMM = 9;
	private static final int UIJYGGXGMMVIEW_EDITXJYMM = 10;
	private static final int UIJYGGXGMMVIEW_LABELQRJYMM = 11;
	private static final int UIJYGGXGMMVIEW_EDITQRJYMM = 12;
	
	//提示文本1
	private static final int UIJYGGXGMMVIEW_TXTXGDLMMSM = 13;//注：可以单独修改登录密码，即不需要输入交易密码内容。
	//提示文本2
	private static final int UIJYGGXGMMVIEW_TXTXGJYMMSM = 14;//注：修改交易密码时需要同时更改登录密码，即六项必须都有输入。
	
	/**
	 * Button ids are also added to mViewType in InitControl, and onNotify subtracts mViewType
	 * again to get back to 15 or 16.
	 */
	private static final int UIJYGGXGMMVIEW_BTNXGDLMM = 15;//确定修改登录密码
	private static final int UIJYGGXGMMVIEW_BTNQYJYMM = 16;//启用交易密码
	
	//======控件======
	private tdxEditText mEditDlYsmm=null;//登录旧密码
	private tdxEditText mEditDlXmm=null;//登录新密码
	private tdxEditText mEditDlQrmm=null;//登录确认密码
	private tdxEditText mEditJyYsmm=null;//交易旧密码
	private tdxEditText mEditJyXmm=null;//交易新密码
	private tdxEditText mEditJyQrmm=null;//交易确认密码
	private tdxTextView mTxtXgdlmmSm=null;//提示语1
	private tdxTextView mTxtXgjymmSm=null;//提示语2
	private CTRLButton mBtnXgdlmm=null;//修改登录密码按钮
	private CTRLButton mBtnQyjymm=null;//启用交易密码按钮
	
	/**
	 * Created in the constructor so it exists before any dialog result arrives; used only to run
	 * the TM_LOGIN action after a successful change.
	 */
	protected JyFuncManage mJyManage=null;
	
	/**
	 * Only affects layout when InitView runs; later changes through JAMSG_RESETXGMMFLAG only
	 * change cancel handling.
	 */
	private boolean mbQzxgmm=false;//是否是交易前置强制修改密码
	
	public UIJyGgxgmmView(Context context) {
		super(context);
		mJyManage = new JyFuncManage(context);
	}

	@Override
	public View InitView(Handler handler, Context context) {
		float fConSize = myApp.GetNormalSize();
		RelativeLayout RL= (RelativeLayout) super.InitView(handler, context);
		mHandler = handler;
		// Half the main view width, applied to every label so all six rows line up.
		int nInputWidth =myApp.GetMainViewWidth()/2;
		LinearLayout llCont = new LinearLayout(context);
		llCont.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams LP_childlayout = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				myApp.GetCtrlHeight());
		LP_childlayout.setMargins(SCROLL_MARGIN_L, SCROLL_MARGIN_T, SCROLL_MARGIN_R, SCROLL_MARGIN_B);
		//旧登录密码
		tdxLabel LabelYsmm=new tdxLabel(context, this);
		LabelYsmm.setId(UIJYGGXGMMVIEW_LABELYSDLMM);
		LabelYsmm.setLabelWidth(myApp.GetLabelWidth());//标签宽度
		LabelYsmm.SetLabelText("旧登陆密码:");
		LabelYsmm.setLabelWidth(nInputWidth);//标签与编辑框的宽度
		//输入框
		mEditDlYsmm = new tdxEditText(context,this,mHandler);
		mEditDlYsmm.setId(UIJYGGXGMMVIEW_EDITYSDLMM);
		mEditDlYsmm.setTextSize(fConSize);
		mEditDlYsmm.setTransformationMethod(PasswordTransformationMethod.getInstance());
		// Login password fields take numeric password input, while the three trading fields set no
		// input type and are only masked by the transformation method.
		mEditDlYsmm.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_VARIATION_PASSWORD);
		LabelYsmm.SetLabelView(mEditDlYsmm);
		llCont.addView(LabelYsmm.GetLabelView(), LP_childlayout);
		
		//新登录密码
		tdxLabel LabelXmm=new tdxLabel(context, this);
		LabelXmm.setId(UIJYGGXGMMVIEW_LABELXDLMM);
		LabelXmm.setLabelWidth(myApp.GetLabelWidth());//标签宽度
		LabelXmm.SetLabelText("新登陆密码:");
		LabelXmm.setLabelWidth(nInputWidth);//标签与编辑框的宽度
		//输入框
		mEditDlXmm = new tdxEditText(context,this,mHandler);
		mEditDlXmm.setId(UIJYGGXGMMVIEW_EDITXDLMM);
		mEditDlXmm.setTextSize(fConSize);
		mEditDlXmm.setTransformationMethod(PasswordTransformationMethod.getInstance());
		mEditDlXmm.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_VARIATION_PASSWORD);
		LabelXmm.SetLabelView(mEditDlXmm);
		llCont.addView(LabelXmm.GetLabelView(), LP_childlayout);
		
		//确认登录密码
		tdxLabel LabelQrmm=new tdxLabel(context, this);
		LabelQrmm.setId(UIJYGGXGMMVIEW_LABELQRDLMM);
		LabelQrmm.setLabelWidth(myApp.GetLabelWidth());//标签宽度
		LabelQrmm.SetLabelText("再输入一次:");
		LabelQrmm.setLabelWidth(nInputWidth);//标签与编辑框的宽度
		//输入框
		mEditDlQrmm = new tdxEditText(context,this,mHandler);
		mEditDlQrmm.setId(UIJYGGXGMMVIEW_EDITQRDLMM);
		mEditDlQrmm.setTextSize(fConSize);
		mEditDlQrmm.setTransformationMethod(PasswordTransformationMethod.getInstance());
		mEditDlQrmm.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_VARIATION_PASSWORD);
		LabelQrmm.SetLabelView(mEditDlQrmm);
		llCont.addView(LabelQrmm.GetLabelView(), LP_childlayout);
		
		//注：可以单独修改登录密码，即不需要输入交易密码内容。
		mTxtXgdlmmSm=new tdxTextView(context, 0);
		mTxtXgdlmmSm.setId(UIJYGGXGMMVIEW_TXTXGDLMMSM);
		mTxtXgdlmmSm.setTextSize(fConSize*0.9f);
		mTxtXgdlmmSm.setText("注：可以单独修改登录密码，即不需要输入交易密码内容。");
		// The first hint says the login password may be changed alone, so it is hidden in forced
		// mode.
		if (!mbQzxgmm){
			llCont.addView(mTxtXgdlmmSm,LP_childlayout);
		}
		//确认修改登录密码按钮
		LinearLayout llBtntmp = new LinearLayout(context);
		llBtntmp.setGravity(Gravity.CENTER);
		llBtntmp.setOrientation(LinearLayout.HORIZONTAL);
		llBtntmp.setLayoutParams(LP_childlayout);
		mBtnXgdlmm = new CTRLButton(context);
		// The native control id is mViewType plus 15, which keeps it apart from the other views'
		// ids.
		mBtnXgdlmm.InitControl(mViewType + UIJYGGXGMMVIEW_BTNXGDLMM,
				nNativeViewPtr, mHandler, context, this);
		mBtnXgdlmm.setId(UIJYGGXGMMVIEW_BTNXGDLMM);
		mBtnXgdlmm.setText("确定修改");
		// 120 scaled by the horizontal rate, so the button width follows screen size; both buttons
		// share this one params object.
		LinearLayout.LayoutParams LP_BtnOK = new LinearLayout.LayoutParams((int) (120*myApp.GetHRate()),
				LinearLayout.LayoutParams.WRAP_CONTENT);
		LP_BtnOK.setMargins(0, 3, 10, 3);
		mBtnXgdlmm.setLayoutParams(LP_BtnOK);
		mBtnQyjymm = new CTRLButton(context);
		mBtnQyjymm.InitControl(mViewType + UIJYGGXGMMVIEW_BTNQYJYMM,
				nNativeViewPtr, mHandler, context, this);
		mBtnQyjymm.setId(UIJYGGXGMMVIEW_BTNQYJYMM);
		mBtnQyjymm.setText("启用交易密码");
		mBtnQyjymm.setLayoutParams(LP_BtnOK);
		llBtntmp.addView(mBtnXgdlmm);
		llBtntmp.addView(mBtnQyjymm);
		// In forced mode neither button is added, although both are still created so EnableCtrl
		// and DisableCtrl can use them without null checks.
		if (!mbQzxgmm) {
			llCont.addView(llBtntmp, LP_childlayout);//强制修改密码不显示此按钮
		}
		//旧交易密码
		tdxLabel LabelJyYsmm=new tdxLabel(context, this);
		LabelJyYsmm.setId(UIJYGGXGMMVIEW_LABELYSJYMM);
		LabelJyYsmm.setLabelWidth(myApp.GetLabelWidth());//标签宽度
		LabelJyYsmm.SetLabelText("旧交易密码:");
		LabelJyYsmm.setLabelWidth(nInputWidth);//标签与编辑框的宽度
		//输入框
		mEditJyYsmm = new tdxEditText(context,this,mHandler);
		mEditJyYsmm.setId(UIJYGGXGMMVIEW_EDITYSJYMM);
		mEditJyYsmm.setTextSize(fConSize);
		mEditJyYsmm.setTransformationMethod(PasswordTransformationMethod.getInstance());
		LabelJyYsmm.SetLabelView(mEditJyYsmm);
		llCont.addView(LabelJyYsmm.GetLabelView(), LP_childlayout);
		
		//新交易密码
		tdxLabel LabelJyXmm=new tdxLabel(context, this);
		LabelJyXmm.setId(UIJYGGXGMMVIEW_LABELXJYMM);
		LabelJyXmm.setLabelWidth(myApp.GetLabelWidth());//标签宽度
		LabelJyXmm.SetLabelText("新交易密码:");
		LabelJyXmm.setLabelWidth(nInputWidth);//标签与编辑框的宽度
		//输入框
		mEditJyXmm = new tdxEditText(context,this,mHandler);
		mEditJyXmm.setId(UIJYGGXGMMVIEW_EDITXJYMM);
		mEditJyXmm.setTextSize(fConSize);
		mEditJyXmm.setTransformationMethod(PasswordTransformationMethod.getInstance());
		LabelJyXmm.SetLabelView(mEditJyXmm);
		llCont.addView(LabelJyXmm.GetLabelView(), LP_childlayout);
		
		//确认交易密码
		tdxLabel LabelJyQrmm=new tdxLabel(context, this);
		LabelJyQrmm.setId(UIJYGGXGMMVIEW_LABELQRJYMM);
		LabelJyQrmm.setLabelWidth(myApp.GetLabelWidth());//标签宽度
		LabelJyQrmm.SetLabelText("再输入一次:");
		LabelJyQrmm.setLabelWidth(nInputWidth);//标签与编辑框的宽度
		//输入框
		mEditJyQrmm = new tdxEditText(context,this,mHandler);
		mEditJyQrmm.setId(UIJYGGXGMMVIEW_EDITQRJYMM);
		mEditJyQrmm.setTextSize(fConSize);
		mEditJyQrmm.setTransformationMethod(PasswordTransformationMethod.getInstance());
		LabelJyQrmm.SetLabelView(mEditJyQrmm);
		llCont.addView(LabelJyQrmm.GetLabelView(), LP_childlayout);
		
		//注：修改交易密码时需要同时更改登录密码，即六项必须都有输入。
		mTxtXgjymmSm=new tdxTextView(context, 0);
		mTxtXgjymmSm.setId(UIJYGGXGMMVIEW_TXTXGJYMMSM);
		mTxtXgjymmSm.setTextSize(fConSize*0.9f);
		mTxtXgjymmSm.setText("注：修改交易密码时需要同时更改登录密码，即六项必须都有输入。");
		llCont.addView(mTxtXgjymmSm, LP_childlayout);
		
		mJyMainView.addView(llCont);
		
		// Sent after all controls exist, so any reply such as JAMSG_SETBTNTXT finds mBtnQyjymm
		// already built.
		OnViewNotify(JAMSG_INITBTNSTAT, null);
		return RL;

	}
	
	@Override
	public int onNotify(int info, tdxParam param,int nCtrlPtr) {
		switch (info) {
		case JAMSG_SETBTNTXT:
			// Expects two parameters with the first of type 3; its text replaces the caption of
			// the enable-trading-password button.
			if(2==param.getParamNum()&&3==param.getParamTypeByNo(0)){
				String txt=param.getParamByNo(0);
				if(null!=txt){
					mBtnQyjymm.setText(txt);
				}
			}
			break;
		case HandleMessage.TDXMSG_CTRLBTN_CLICK://按钮点击
			baseContrlView aCtrl = GetControlByHashCode(nCtrlPtr);
			if(null!=aCtrl){
				// Removes the mViewType offset added in InitControl; for example a control id of
				// mViewType + 16 gives 16, the enable-trading-password button.
				int nCtrlId = aCtrl.getCtrlID() - mViewType;
				switch (nCtrlId) {
				case UIJYGGXGMMVIEW_BTNXGDLMM:
					OnViewNotify(JAMSG_XGDLMM, null);
					// Returning 1 skips super.onNotify for the two known buttons; clicks on other
					// controls fall through to the base class.
					return 1;
				case UIJYGGXGMMVIEW_BTNQYJYMM:
					OnViewNotify(JAMSG_OPJYMM, null);
					return 1;
				}

			}
			break;
		case HandleMessage.TDXMSG_MSGDIALOG_PRESSOK://弹窗结束
			// The first parameter, of type 0, holds the dialog index as decimal text; non-numeric
			// text would make parseInt throw NumberFormatException.
			if (2 == param.getParamNum() && 0 == param.getParamTypeByNo(0)) {
				int nIndex = Integer.parseInt(param.getParamByNo(0));
				switch (nIndex) {
				case DIALOG_XGMMOK:
					// Sends the same TDXMSG_TCJY message with arg1 1 as ProcessBtnCancel in forced
					// mode, then starts the TM_LOGIN action and closes the dialog.
					Message msgSwitchJY = new Message();
					msgSwitchJY.what = HandleMessage.TDXMSG_TCJY;
					msgSwitchJY.arg1 = 1;
					mHandler.sendMessage(msgSwitchJY);
					mJyManage.ProcessJyAction("TM_LOGIN", null, null);
					if(null!=mDialog){
						mDialog.cancel();
					}
					break;
				}
			}
			break;
		case JAMSG_RESETXGMMFLAG:
			// Only clears the flag; no case breaks out early here, so the message still reaches
			// super.onNotify.
			mbQzxgmm=false;
			break;
		}
		return super.onNotify(info, param, nCtrlPtr);
	}

	
	@Override
	public String GetJavaViewInfo(int nInfoType) {
		// Reads the edit fields directly, so InitView must have run first or these calls throw
		// NullPointerException.
		String strRet;
		switch (nInfoType) {
		case INFOTYPE_YSMM:
			strRet = mEditDlYsmm.getText().toString().trim();
			break;
		case INFOTYPE_XMM:
			strRet = mEditDlXmm.getText().toString().trim();
			break;
		case INFOTYPE_QRMM:
			strRet = mEditDlQrmm.getText().toString().trim();
			break;
		case INFOTYPE_JYYSMM:
			strRet = mEditJyYsmm.getText().toString().trim();
			break;
		case INFOTYPE_JYXMM:
			strRet = mEditJyXmm.getText().toString().trim();
			break;
		case INFOTYPE_JYQRMM:
			strRet = mEditJyQrmm.getText().toString().trim();
			break;
		default:
			strRet = super.GetJavaViewInfo(nInfoType);
			break;
		}
		return strRet;
	}
	
	@Override
	public void setBundleData(Bundle data) {
		// The base class handles the bundle first; a null bundle keeps the current flag.
		super.setBundleData(data);
		if(null!=data){
			mbQzxgmm=data.getBoolean(KEY_QZXGMM);
		}
	}

	@Override
	protected void ProcessBtnCancel(tdxParam param) {
		super.ProcessBtnCancel(param);
		// In forced mode cancelling leaves the change screen through TDXMSG_TCJY with arg1 1,
		// after the base class has handled the cancel.
		if (mbQzxgmm) {//强制修改密码返回到登录界面
			Message switchLogin = new Message();
			switchLogin.what = HandleMessage.TDXMSG_TCJY;
			switchLogin.arg1 = 1;
			mHandler.sendMessage(switchLogin);
		}
		
	}

	@Override
	protected void EnableCtrl() {
		super.EnableCtrl();
		mEditDlYsmm.SetReadOnly(false);
		mEditDlXmm.SetReadOnly(false);
		mEditDlQrmm.SetReadOnly(false);
		mEditJyYsmm.SetReadOnly(false);
		mEditJyXmm.SetReadOnly(false);
		mEditJyQrmm.SetReadOnly(false);
		mBtnXgdlmm.SetDisableState(false);
		mBtnQyjymm.SetDisableState(false);
	}

	@Override
	protected void DisableCtrl() {
		// Locks the same six fields and two buttons that EnableCtrl unlocks, keeping the two
		// methods symmetric.
		super.DisableCtrl();
		mEditDlYsmm.SetReadOnly(true);
		mEditDlXmm.SetReadOnly(true);
		mEditDlQrmm.SetReadOnly(true);
		mEditJyYsmm.SetReadOnly(true);
		mEditJyXmm.SetReadOnly(true);
		mEditJyQrmm.SetReadOnly(true);
		mBtnXgdlmm.SetDisableState(true);
		mBtnQyjymm.SetDisableState(true);
	}
}
