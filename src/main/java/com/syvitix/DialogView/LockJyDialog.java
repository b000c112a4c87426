/*
 * Builds a password dialog with a prompt line and a masked numeric password field between a title
 * strip and an optional confirm and cancel button row; the wording depends on IsXGMode. InitView
 * must run before onNotify, since it creates mEditMm and mJyManage. On confirm, the entered text
 * is compared with the string the root view returns for key 16597. A match clears that key, moves
 * to a default view by a route that depends on phone style, and closes the dialog, while a
 * mismatch opens an error notice. Cancel closes the dialog and, in pad style, posts a bottom bar
 * focus message to the handler.
 */
package com.syvitix.DialogView;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.syvitix.Android.HandleMessage;
import com.syvitix.Android.UIDialogBase;
import com.syvitix.Android.baseContrlView;
import com.syvitix.Android.tdxParam;
import com.syvitix.Control.CTRLButton;
import com.syvitix.Control.CTRLDlgTitle;
import com.syvitix.javaControl.tdxEditText;
import com.syvitix.javaControl.tdxLabel;
import com.syvitix.javaControl.tdxTextView;
import com.syvitix.jyView.JyFuncManage;

public class LockJyDialog extends UIDialogBase {
	/**
	 * Ids start at 0x1001, and the label and field use 0x1009 and 0x1008, so all six stay distinct
	 * for the RelativeLayout rules.
	 */
	private static final int DIALOG_TOP = 0x1001;
	private static final int DIALOG_VIEW = DIALOG_TOP + 1;
	private static final int DIALOG_BOTTOM = DIALOG_VIEW + 1;
	private static final int DIALOG_TEXT_A = DIALOG_BOTTOM + 1;
	private static final int DIALOG_LABEL = 0x1009;// 交易密码标题
	private static final int DIALOG_EDITMM  = 0x1008;//登陆密码

	/**
	 * Read once in the constructor and applied to the prompt, the label and the field.
	 */
	private float mTextSize = 0;
	private tdxEditText  mEditMm = null;// 解锁密码
	protected JyFuncManage mJyManage = null;//交易管理类;	
	public LockJyDialog(Context context) {
		super(context);
		mTextSize = myApp.GetNormalSize();
	}
	
	@Override
	public View InitView(Handler ahandler, final Context context) {
		super.InitView(ahandler, context);
		// Created here rather than in the constructor, so the non-phone confirm path in onNotify
		// needs InitView to have run.
		mJyManage = new JyFuncManage(context);
		mHandler = ahandler;
		RelativeLayout layoutType = new RelativeLayout(context);
		mViewGroup = layoutType;
		//=====================布局===================================
		RelativeLayout layoutTop = new RelativeLayout(context);
		RelativeLayout layoutView = new RelativeLayout(context);
		RelativeLayout layoutBottom = new RelativeLayout(context);
		
		layoutView.setBackgroundDrawable(myApp.GetResDrawable("bkg_defualt"));
		layoutBottom.setBackgroundColor(this.mClrBackGroud);
		
		RelativeLayout.LayoutParams LP_Top = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, myApp.GetDlgTopHeight());
		RelativeLayout.LayoutParams LP_View = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		RelativeLayout.LayoutParams LP_Bottom = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, myApp.GetDlgBottomHeight());
		
		layoutTop.setId(DIALOG_TOP);
		layoutTop.setLayoutParams(LP_Top);
		layoutView.setId(DIALOG_VIEW);
		layoutView.setLayoutParams(LP_View);
		layoutBottom.setId(DIALOG_BOTTOM);
		layoutBottom.setLayoutParams(LP_Bottom);
		
		LP_Top.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);//顶部
		// The middle area sits between the fixed top and bottom strips; rules added after
		// setLayoutParams still apply because the views hold these same params objects.
		LP_View.addRule(RelativeLayout.BELOW, layoutTop.getId());//两个控件分居两边
		LP_View.addRule(RelativeLayout.ABOVE, layoutBottom.getId());
		LP_Bottom.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);//底部
		layoutType.addView(layoutTop);
		layoutType.addView(layoutView);
		layoutType.addView(layoutBottom);
		
		LinearLayout.LayoutParams LP_BIND = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

		LinearLayout layoutBind = new LinearLayout(context);
		layoutBind.setOrientation(LinearLayout.VERTICAL);
		layoutBind.setLayoutParams(LP_BIND);
		layoutView.addView(layoutBind);

		LinearLayout.LayoutParams LP_TextView = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 
				myApp.GetCtrlHeight());
		// Each row is GetCtrlHeight tall with mMARGINV above and below.
		LP_TextView.topMargin = mMARGINV;
		LP_TextView.bottomMargin = mMARGINV;

		tdxTextView textA = new tdxTextView(context,0);
		textA.setId(DIALOG_TEXT_A);
		textA.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		textA.setTextSize(mTextSize);
		if(!myApp.IsXGMode())
		    textA.setText(" 请输入交易密码:");
		else
			textA.setText(" 请输入登陆密码:");

		layoutBind.addView(textA, LP_TextView);

	    tdxLabel mLabelNo = new tdxLabel(context, this);//密码
		mLabelNo.setId(DIALOG_LABEL);
		mLabelNo.setTextSize(mTextSize);
		if(!myApp.IsXGMode())
			mLabelNo.SetLabelText(" 交易密码:");
		else
			mLabelNo.SetLabelText(" 登陆密码:");

		LinearLayout.LayoutParams LP_EditView = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, myApp.GetCtrlHeight());
		LP_EditView.topMargin = mMARGINV;
		LP_EditView.bottomMargin = mMARGINV;
		
		mEditMm = new tdxEditText(context, this, mHandler);
		mEditMm.setId(DIALOG_EDITMM);
		mEditMm.setTextSize(mTextSize);
		mEditMm.SetTdxType(1);
		mEditMm.setTransformationMethod(PasswordTransformationMethod.getInstance());
		mEditMm.setInputType(InputType.TYPE_CLASS_NUMBER
				| InputType.TYPE_NUMBER_VARIATION_PASSWORD);

		mLabelNo.SetLabelView(mEditMm);
		layoutBind.addView(mLabelNo.GetLabelView(), LP_EditView);
		
		LinearLayout.LayoutParams LP = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		LinearLayout layoutBtn = new LinearLayout(context);
		layoutBtn.setGravity(Gravity.CENTER);
		layoutBtn.setOrientation(LinearLayout.HORIZONTAL);
		layoutBtn.setLayoutParams(LP);

		if(mszTitle != null){
			CTRLDlgTitle ctrlDlgTitle = new CTRLDlgTitle(context);
			// Control ids mViewType + 1, + 2 and + 3 mark confirm, cancel and title; onNotify
			// subtracts mViewType to dispatch.
			ctrlDlgTitle.InitControl(mViewType + 3, nNativeViewPtr, ahandler, context, this);
			ctrlDlgTitle.setLayoutParams(LP);
			ctrlDlgTitle.setText(mszTitle);
			ctrlDlgTitle.SetTextColor(mClrTitle);
			layoutTop.addView(ctrlDlgTitle);
		}

		if ((mszPositiveBtn != null) || (mszNegativeBtn != null)){
			if (mszPositiveBtn != null){
				CTRLButton ctrlPositiveBtn = new CTRLButton(context);
				ctrlPositiveBtn.InitControl(mViewType + 1, nNativeViewPtr, ahandler, context, this);
				ctrlPositiveBtn.SetFont(0);
				ctrlPositiveBtn.setText(mszPositiveBtn);
				// Width is 100 times GetHRate, e.g. 200 pixels at a rate of 2; the facing 10-pixel
				// margins leave a 20-pixel gap between the buttons.
				LinearLayout.LayoutParams LP_Btn = new LinearLayout.LayoutParams((int)(100.0f  * myApp.GetHRate()),LayoutParams.MATCH_PARENT);
				LP_Btn.setMargins(0, 3, 10, 2);
				ctrlPositiveBtn.setLayoutParams(LP_Btn);
				layoutBtn.addView(ctrlPositiveBtn);
		    }
			if (mszNegativeBtn != null){
				CTRLButton ctrlNegativeBtn = new CTRLButton(context);
				ctrlNegativeBtn.InitControl(mViewType + 2, nNativeViewPtr, ahandler, context, this);
				ctrlNegativeBtn.SetFont(0);
				ctrlNegativeBtn.setText(mszNegativeBtn);
				LinearLayout.LayoutParams LP_Btn = new LinearLayout.LayoutParams((int)(100.0f  * myApp.GetHRate()),LayoutParams.MATCH_PARENT);
				LP_Btn.setMargins(10, 3, 0, 2);
				ctrlNegativeBtn.setLayoutParams(LP_Btn);
				layoutBtn.addView(ctrlNegativeBtn);
		    }
			layoutBottom.addView(layoutBtn);
		}

		return layoutType;
	}

	@Override
	public int onNotify(int nIdentifier, tdxParam param, int nCtrlPtr) {
		switch (nIdentifier) {
		case HandleMessage.TDXMSG_CTRLBTN_CLICK:
			baseContrlView aCtrl = GetControlByHashCode(nCtrlPtr);
			switch(aCtrl.getCtrlID() - mViewType){
			case 1:
				// The stored password is compared with the raw field text, untrimmed, so " 1234"
				// does not match "1234".
				String jjmm = myApp.GetRootView().GetViewStringInfo(16597);
				if (jjmm.equals(mEditMm.getText().toString())){
					// Once the password matches, an empty string is sent back to the root view
					// under the same key before navigating.
					myApp.GetRootView().NotifyNdkRoot(16597, "");
					//强制到默认菜单
					if (myApp.IsPhoneStyle()){
						// Phone style posts an open-view message with fixed arguments to the
						// handler instead of calling mJyManage.
						Message msg = new Message();
						msg.what = HandleMessage.TDXMSG_OPENVIEW;
						msg.arg1 = 1342373888;
						msg.arg2 = 4;
						mHandler.sendMessage(msg);
			    	}else{
			    		// Styles other than phone run the TM_DEFAULTCX action through mJyManage.
			    		mJyManage.ProcessJyAction("TM_DEFAULTCX", null, null);
					}
					mDialog.cancel();
				}else{
					// On a mismatch the dialog stays open behind an error notice that has only a
					// cancel button.
					OpenDialog(4369, "提示", "  密码错误!", null, "取消");
				}
				break;
			case 2:
				// The dialog is closed first; in pad style a TDXMSG_SETBOTTOMBARLASTFOCUSBTN
				// message is then queued on the handler.
				mDialog.cancel();
				 if(myApp.IsPadStyle()){
					 Message myMessage=new Message();   
					 myMessage.what = HandleMessage.TDXMSG_SETBOTTOMBARLASTFOCUSBTN;
			    	 mHandler.sendMessage(myMessage);
				 }
				break;
			}
		// Both inner cases fall through here, so the base class also sees every notice.
		default:
			break;
		}
		return super.onNotify(nIdentifier, param, nCtrlPtr);
	}

	

}
