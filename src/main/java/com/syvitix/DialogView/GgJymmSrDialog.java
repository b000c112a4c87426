/*
 * Builds a prompt asking for the current account's trade password. It has a title strip, an
 * explanation text above a masked numeric password field, and a bottom row with optional confirm
 * and cancel buttons. InitView must run before onNotify, which reads mEditJymm. On confirm, a
 * non-empty trimmed password is sent to the owner view with this dialog's id and the dialog
 * closes; an empty one opens a notice and leaves the dialog open. Cancel sends a cancel notice and
 * closes, and every notification ends in the base class's handler.
 */
package com.syvitix.DialogView;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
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

public class GgJymmSrDialog extends UIDialogBase {

	/**
	 * Container ids 4 to 6 and control ids 1 to 3 do not overlap, so RelativeLayout rules that
	 * name a container id find the right sibling.
	 */
	private static final int GGJYMMSRDIALOG_TOP = 4;
	private static final int GGJYMMSRDIALOG_VIEW = GGJYMMSRDIALOG_TOP + 1;
	private static final int GGJYMMSRDIALOG_BOTTOM = GGJYMMSRDIALOG_VIEW + 1;
	
	private static final int GGJYMMSRDIALOG_LABELJYMM = 1;
	private static final int GGJYMMSRDIALOG_EDITJYMM = GGJYMMSRDIALOG_LABELJYMM + 1;
	private static final int GGJYMMSRDIALOG_TXTZTSM = GGJYMMSRDIALOG_EDITJYMM + 1;
	
	private tdxTextView mTxtZtsm = null;//状态说明	
	private tdxEditText mEditJymm = null;//交易密码

	public GgJymmSrDialog(Context context) {
		super(context);
	}
	
	@Override
	public View InitView(Handler handler, final Context context) {
		super.InitView(handler, context);
		mHandler = handler;
		RelativeLayout currentView = new RelativeLayout(context);
		mViewGroup = currentView;
		//=====================布局===================================
		RelativeLayout layoutTop = new RelativeLayout(context);
		RelativeLayout layoutView = new RelativeLayout(context);
		RelativeLayout layoutBottom = new RelativeLayout(context);
		RelativeLayout.LayoutParams LP_Top = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, myApp.GetDlgTopHeight());
		RelativeLayout.LayoutParams LP_View = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		RelativeLayout.LayoutParams LP_Bottom = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, myApp.GetDlgBottomHeight());
		
		layoutTop.setId(GGJYMMSRDIALOG_TOP);
		layoutTop.setLayoutParams(LP_Top);
		layoutView.setId(GGJYMMSRDIALOG_VIEW);
		layoutView.setLayoutParams(LP_View);
		layoutView.setBackgroundColor(mClrContBackGroud);//设置背景色
		layoutBottom.setId(GGJYMMSRDIALOG_BOTTOM);
		layoutBottom.setLayoutParams(LP_Bottom);
		
		// The views already hold these same params objects, so rules added after setLayoutParams
		// still apply at layout time; the middle area is pinned between the fixed-height top and
		// bottom strips.
		LP_Top.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);//顶部
		LP_View.addRule(RelativeLayout.BELOW, layoutTop.getId());//两个控件分居两边
		LP_View.addRule(RelativeLayout.ABOVE, layoutBottom.getId());
		LP_Bottom.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);//底部

		// Margins are raw pixels; unlike the widths below, they are not scaled by GetHRate.
		LP_View.setMargins(2, 1, 2, 5);
		currentView.addView(layoutTop);
		currentView.addView(layoutView);
		currentView.addView(layoutBottom);
		
		LinearLayout.LayoutParams LP = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		LinearLayout layoutBtn = new LinearLayout(context);
		
		layoutBtn.setGravity(Gravity.CENTER);
		layoutBtn.setOrientation(LinearLayout.HORIZONTAL);
		layoutBtn.setLayoutParams(LP);
		
		if(mszTitle != null){
			CTRLDlgTitle ctrlDlgTitle = new CTRLDlgTitle(context);
			// Control ids are mViewType plus an offset (1 confirm, 2 cancel, 3 title), and
			// onNotify subtracts mViewType to tell the buttons apart.
			ctrlDlgTitle.InitControl(mViewType + 3, nNativeViewPtr, handler, context, this);
			ctrlDlgTitle.setLayoutParams(LP);
			ctrlDlgTitle.setText(mszTitle);
			ctrlDlgTitle.SetTextColor(Color.rgb(255,255,255));
			layoutTop.addView(ctrlDlgTitle);
		}
		
		LinearLayout layoutText = new LinearLayout(context);
		layoutText.setOrientation(LinearLayout.VERTICAL);//垂直
		
		mTxtZtsm = new tdxTextView(context, 0);
		mTxtZtsm.setId(GGJYMMSRDIALOG_TXTZTSM);
		mTxtZtsm.setSingleLine(false);
		mTxtZtsm.setText("为了确保您的资金和股票安全，系统开启了\"每次委托校验密码\"功能，委托指令发出之前需要确认您的当前账号交易密码，您可以在交易系统设置的参数设置选项中决定是否使用该功能。");
		mTxtZtsm.setBackgroundColor(Color.WHITE);
		
		layoutText.addView(mTxtZtsm);
		
		tdxLabel LabelJymm = new tdxLabel(context, this);
		LabelJymm.setId(GGJYMMSRDIALOG_LABELJYMM);
		// Label width scales with GetHRate, e.g. a rate of 1.5 gives 225 pixels.
		LabelJymm.setLabelWidth((int)(150.0f * myApp.GetHRate()));
		LabelJymm.SetLabelText("当前账号交易密码");
		LabelJymm.GetLabelView().setBackgroundColor(Color.WHITE);

		mEditJymm = new tdxEditText(context, this, mHandler);
		mEditJymm.setId(GGJYMMSRDIALOG_EDITJYMM);
		mEditJymm.setTransformationMethod(PasswordTransformationMethod.getInstance());
		mEditJymm.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);

		LabelJymm.SetLabelView(mEditJymm);
		layoutText.addView(LabelJymm.GetLabelView() );
		
		layoutText.setBackgroundColor(mClrBackGroud);
		
		// The explanation block, the button row and the dialog background are added only inside
		// this branch, so with neither button label set the middle and bottom areas stay empty.
		if ((mszPositiveBtn != null) || (mszNegativeBtn != null)){
			if (mszPositiveBtn != null){
				CTRLButton ctrlPositiveBtn = new CTRLButton(context);
				ctrlPositiveBtn.InitControl(mViewType + 1, nNativeViewPtr, handler, context, this);
				ctrlPositiveBtn.SetFont(0);
				ctrlPositiveBtn.setText(mszPositiveBtn);
				// Each button is 100 times GetHRate wide, e.g. 150 pixels at a rate of 1.5; the
				// facing 10-pixel margins leave a 20-pixel gap between the two buttons.
				LinearLayout.LayoutParams LP_Btn = new LinearLayout.LayoutParams((int)(100.0f * myApp.GetHRate()),LayoutParams.MATCH_PARENT);
				LP_Btn.setMargins(0, 3, 10, 2);
				ctrlPositiveBtn.setLayoutParams(LP_Btn);
				layoutBtn.addView(ctrlPositiveBtn);
		    }
			if (mszNegativeBtn != null){
				CTRLButton ctrlNegativeBtn = new CTRLButton(context);
				ctrlNegativeBtn.InitControl(mViewType + 2, nNativeViewPtr, handler, context, this);
				ctrlNegativeBtn.SetFont(0);
				ctrlNegativeBtn.setText(mszNegativeBtn);
				LinearLayout.LayoutParams LP_Btn = new LinearLayout.LayoutParams((int)(100.0f * myApp.GetHRate()),LayoutParams.MATCH_PARENT);
				LP_Btn.setMargins(10, 3, 0, 2);
				ctrlNegativeBtn.setLayoutParams(LP_Btn);
				layoutBtn.addView(ctrlNegativeBtn);
		    }
			
		layoutView.addView(layoutText);
		layoutBottom.addView(layoutBtn);
		currentView.setBackgroundColor(mClrBackGroud);
		}//end ---- if ((mszPositiveBtn != null) || (mszNegativeBtn != null))
		
		return mViewGroup;
	}
	@Override
	public int onNotify(int nIdentifier, tdxParam param, int nCtrlPtr) {
		switch (nIdentifier) {
		case HandleMessage.TDXMSG_CTRLBTN_CLICK:
			// The control is looked up by the hash code in nCtrlPtr; subtracting mViewType
			// recovers the offset 1 or 2 given in InitView.
			baseContrlView aCtrl = GetControlByHashCode(nCtrlPtr);
			switch(aCtrl.getCtrlID() - mViewType){
			  case 1:
				   // Surrounding spaces are dropped, so "  1234 " is sent as "1234", and a field
				   // holding only spaces counts as empty.
				   String szJymm = mEditJymm.getText().toString().trim();
				   if(szJymm.length() == 0)
				   {
					   OpenDialog(0, "提示", "交易密码不能为空！", "确定", null);
					   // This break leaves only the inner switch, so the dialog stays open for
					   // another try.
					   break;
				   }
				   mOwnerView.SendNotify(HandleMessage.TDXMSG_MSGDIALOG_PRESSOK, mDialogId, szJymm, 0);
				   mDialog.cancel();
				   break;
			  case 2:	
				   mOwnerView.SendNotify(HandleMessage.TDXMSG_MSGDIALOG_PRESSCANCEL, mDialogId, 0 , 0);
				   mDialog.cancel();
				   break;
			}
		// Both inner cases fall through to here, so every notice, handled or not, also reaches the
		// base class.
		default:
			break;
		}
		return super.onNotify(nIdentifier, param, nCtrlPtr);
	}
	
}
