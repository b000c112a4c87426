/*
 * Shows an SMS verification-code form with a 60-second countdown, a resend button and a code edit
 * box, and reports the outcome to the owning view. InitView builds the rows, forwards the phone
 * number stored by setBundleData and immediately requests a code. onNotify drives the countdown on
 * JAMSG_TIMER messages and, on JAMSG_SETYZMOK, notifies the owner and closes the dialog. The OK
 * button sends JAMSG_SENDWT, and the cancel button tells the owner that verification was
 * cancelled.
 */
package com.syvitix.jyView;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.syvitix.Android.HandleMessage;
import com.syvitix.Android.tdxParam;
import com.syvitix.javaControl.tdxButton;
import com.syvitix.javaControl.tdxEditText;
import com.syvitix.javaControl.tdxLabel;
import com.syvitix.javaControl.tdxTextView;

public class UIJyYzmView extends UIJyBaseView{
	/**
	 * Bundle key read by setBundleData to get the phone number.
	 */
	public static final String KEY_SJHM = "sjhm";
	/**
	 * Local message ids passed to OnViewNotify and received back in onNotify.
	 */
	private static final int JAMSG_SETYDDH = 1;  //设置移动电话
	private static final int JAMSG_SETYZMREQ = 2;//设置验证码请求
	private static final int JAMSG_SETYZMOK = 3;//确定验证码
	private static final int JAMSG_TIMER = 4;//计时
	
	private static final int INFOTYPE_YZM = 0x1001;					//获取验证码信息
	private static final int UIJYYZMVIEW_TXTTITLE = 1;			//文本通知控件，显示标题
	private static final int UIJYYZMVIEW_TXTCONT = 2;				//文本通知控件，显示提示信息
	private static final int UIJYYZMVIEW_LABELSJ = 3;				//文本通知控件，显示时间还剩
	private static final int UIJYYZMVIEW_TXTSJ = 4;					//文本通知控件，显示时间
	private static final int UIJYYZMVIEW_BTNHQYZM = 5;			//Button控件，重新获取验证码
	private static final int UIJYYZMVIEW_LABELYZM = 6;			//Label控件，输入验证码
	private static final int UIJYYZMVIEW_EDITYZM = 7;				//编辑框控件，输入验证码
	
	private static final String mszSm = "温馨提示：\r\n您的手机号未通过系统验证。系统已经自动发送短信验证码到您的手机，如果一分钟内未收到，请点击<重新获取验证码>按钮重试，请您输入验证码进行验证！";
	private tdxTextView mTxtTitle = null;
	private tdxTextView mTxtCont = null;
	private tdxTextView mTxtSj = null;
	private tdxButton mBtnHqyzm = null;
	private tdxEditText mEditYzm = null;
	
	private String mszYddh = "";
	/**
	 * Countdown seconds; runs from 60 down to 0, then is set to -1 so later timer ticks change
	 * nothing until the resend button sets it back to 60.
	 */
	private int nCounter = 60;
	public UIJyYzmView(Context context) {
		super(context);
	}
	@Override
	public View InitView(Handler ahandler,Context context){
		float nTxtSize = myApp.GetNormalSize();
		final RelativeLayout layout = (RelativeLayout)super.InitView(ahandler, context);
		// Stored before mEditYzm is built, because the edit box is created with mHandler.
		this.mHandler = ahandler;
		LinearLayout layoutScroll = new LinearLayout(context);
		layoutScroll.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams LP_childlayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,myApp.GetCtrlHeight());
		LP_childlayout.setMargins(SCROLL_MARGIN_L, SCROLL_MARGIN_T, SCROLL_MARGIN_R, SCROLL_MARGIN_B);
		LinearLayout.LayoutParams LP_Cont = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,(int)(100*myApp.GetVRate()));
		LP_Cont.setMargins(SCROLL_MARGIN_L, SCROLL_MARGIN_T, SCROLL_MARGIN_R, SCROLL_MARGIN_B);
		
		mTxtCont = new tdxTextView(context,0);
		mTxtCont.setTextSize(nTxtSize);
		mTxtCont.setId(UIJYYZMVIEW_TXTTITLE);
		mTxtCont.setText(mszSm);
		layoutScroll.addView(mTxtCont,LP_Cont);
		
		LinearLayout layoutSj = new LinearLayout(context);
		layoutSj.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout.LayoutParams LP_Sj = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
		LP_Sj.weight = 1.0f;
		tdxLabel LabelSj = new tdxLabel(context,this);
		LabelSj.setId(UIJYYZMVIEW_LABELSJ);
		LabelSj.SetLabelText("时间还剩");
		LabelSj.SetLabelStyle(2, "秒",30, -1, -1);
		mTxtSj = new tdxTextView(context,1);
		mTxtSj.setTextSize(nTxtSize);
		mTxtSj.setId(UIJYYZMVIEW_TXTSJ);
		mTxtSj.setText("60");
		LabelSj.SetLabelView(mTxtSj);
		LinearLayout.LayoutParams LP_Btn = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
		LP_Btn.weight = 1.5f;
		mBtnHqyzm= new tdxButton(context);
		mBtnHqyzm.setId(UIJYYZMVIEW_BTNHQYZM);
		mBtnHqyzm.setText("重新获取验证码");
		// Resend starts disabled and is enabled again only when the countdown runs out.
		mBtnHqyzm.SetDisableState(true);
		mBtnHqyzm.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// The counter restarts but mTxtSj is not reset here, so the next timer tick shows
				// 59.
				nCounter = 60;
				mBtnHqyzm.SetDisableState(true);
				OnViewNotify(JAMSG_SETYZMREQ, null);
			}	
		});
		layoutSj.addView(LabelSj.GetLabelView(),LP_Sj);
		layoutSj.addView(mBtnHqyzm,LP_Btn);
		layoutScroll.addView(layoutSj,LP_childlayout);
		
		tdxLabel LabelYzm = new tdxLabel(context,this);
		LabelYzm.setId(UIJYYZMVIEW_LABELYZM);
		LabelYzm.SetLabelText("验  证  码");
		mEditYzm = new tdxEditText(context,this,mHandler);
		mEditYzm.setId(UIJYYZMVIEW_EDITYZM);
		mEditYzm.SetTdxLen(4);
		LabelYzm.SetLabelView(mEditYzm);
		layoutScroll.addView(LabelYzm.GetLabelView(),LP_childlayout);
		mJyMainView.addView(layoutScroll);
		// setBundleData must run before InitView for the number to be sent; without it the empty
		// default is sent, and a bundle lacking the key leaves null, which skips this step.
		if(mszYddh != null){
			tdxParam param = new tdxParam();
			param.setTdxParam(0, 3, mszYddh);
			OnViewNotify(JAMSG_SETYDDH, param);
		}
		OnViewNotify(JAMSG_SETYZMREQ, null);
		return layout;
	}
	@Override
	public int onNotify(int nMsgID ,tdxParam Param ,int nCtrlPtr){
		switch(nMsgID){
		case JAMSG_SETYZMOK://验证码确认完成
			// With no owner, the owner is not notified and the dialog is left open.
			if(mOwnerView != null){
				mOwnerView.SendNotify(HandleMessage.TDXMSG_SJYZOK, 0, 0, 0);
				if(mDialog != null){
					mDialog.cancel();
				}
			}
			break;
		case JAMSG_TIMER:
			// Example: at 1 a tick shows 0; the next tick finds 0, sets -1 and enables resend, so
			// the button becomes usable one tick after 0 appears.
			if(nCounter > 0){
				nCounter--;
				String sjhm = String.valueOf(nCounter);
				mTxtSj.setText(sjhm);
			}
			else if(nCounter == 0){
				nCounter = -1;
				mTxtSj.setText("0");
				mBtnHqyzm.SetDisableState(false);
			}
			break;
		}
		return super.onNotify(nMsgID, Param, nCtrlPtr);
	}
	@Override
	protected void ProcessBtnCancel(tdxParam param){
		super.ProcessBtnCancel(param);
		if(mOwnerView != null){
			mOwnerView.SendNotify(HandleMessage.TDXMSG_CANCELSJYZ, 0, 0, 0);
		}
	}
	@Override
	protected void ProcessBtnOk(tdxParam param){
		super.ProcessBtnOk(param);
		// Submission goes through the inherited JAMSG_SENDWT message after the base OK handling.
		OnViewNotify(JAMSG_SENDWT, null);
	}
	@Override
	public void setBundleData(Bundle Data){
		if(Data != null){
			mszYddh = Data.getString(KEY_SJHM);
		}
	}
	@Override
	public String GetJavaViewInfo(int nInfoType){
		switch(nInfoType){
		case INFOTYPE_YZM:{
			// Trimmed text of the code edit box, empty if nothing was typed.
			return mEditYzm.getText().toString().trim();
		}
		default:
			return super.GetJavaViewInfo(nInfoType);
		}
	}
}
