/*
 * Builds a phone-binding dialog with a fixed-height title bar, a fixed-height bottom button bar,
 * and a middle column of prompts, an 11-character number edit box and three action buttons. The
 * number the buttons submit lives in strPhoneNo. The constructor seeds it from the app, and
 * onNotify overwrites it whenever the edit box reports a change. Send and confirm require exactly
 * 11 characters, then notify the owner view with the number; send also posts a message to the
 * handler. The call button only posts to the handler, and the bottom negative button cancels the
 * dialog and exits the app.
 */
package com.syvitix.DialogView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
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
import com.syvitix.javaControl.tdxButton;
import com.syvitix.javaControl.tdxEditText;
import com.syvitix.javaControl.tdxLabel;
import com.syvitix.javaControl.tdxTextView;

public class BindPhoneDialog extends UIDialogBase {
	/**
	 * View ids for the regions and children. DIALOG_TOP, DIALOG_VIEW and DIALOG_BOTTOM are also
	 * the targets of the BELOW and ABOVE rules in InitView, so they must stay distinct.
	 */
	private static final int	DIALOG_TOP			= 0x1001;
	private static final int	DIALOG_VIEW			= 0x1002;
	private static final int	DIALOG_BOTTOM		= 0x1003;
	private static final int	DIALOG_TEXT_A		= 0x1004;
	private static final int	DIALOG_TEXT_B		= 0x1005;
	private static final int	DIALOG_TEXT_C		= 0x1006;
	private static final int	DIALOG_TEXT_D		= 0x1007;
	private static final int	DIALOG_EDITNO		= 0x1008;
	private static final int	DIALOG_LABEL    	= 0x1009;
	private static final int	DIALOG_SEND			= 0x1010;
	private static final int	DIALOG_SURE			= 0X1020;
	private static final int	DIALOG_CALL			= 0X1030;
	private static final int	DIALOG_TEXT_E		= 0X1040;
	private static final int	DIALOG_ICON			= 0X1050;
	private static final int	DIALOG_TITLETXT		= 0X1060;
	private static final int	DIALOG_TEXT_BT		= 0X1070;
	private static final int	DIALOG_LINE			= 0X1080;

	/**
	 * Number the send and confirm buttons submit. It is seeded in the constructor and replaced in
	 * onNotify on each edit-box change, so it can differ from the text shown when the view was
	 * built.
	 */
	private String strPhoneNo = null;		//用户输入的电话号码
	/**
	 * Static, so constructing any instance resets it for every instance; the constructor sets it
	 * two points under the app's normal size, e.g. 16 gives 14.
	 */
	private static float nTextSize = 15;	// 控件文本Size
	
	public BindPhoneDialog(Context context) {
		super(context);
		myApp.SetExitApp(true);
		strPhoneNo = myApp.GetPhoneNo();	//获取本地电话号码,自动填写到用户编辑框中
		nTextSize = myApp.GetNormalSize() - 2;
	}

	@Override
	public View InitView(Handler handler, Context context) {
		super.InitView(handler, context);

		mHandler = handler;

		// 创建dialog的根view
		RelativeLayout layoutRoot = new RelativeLayout(context);
		mViewGroup = layoutRoot;

		// 1.1 创建TOP区
		RelativeLayout layoutTop = new RelativeLayout(context);

		// 1.2 创建主窗口
		RelativeLayout layoutView = new RelativeLayout(context);

		// 1.3 创建BOTTOM区
		RelativeLayout layoutBottom = new RelativeLayout(context);

		// 处理dialog view的背景
		layoutView.setBackgroundDrawable(myApp.GetResDrawable("bkg_defualt"));
		layoutBottom.setBackgroundColor(mClrBackGroud);

		// 2.1 创建TOP区LayoutParam
		RelativeLayout.LayoutParams LP_Top = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, myApp.GetDlgTopHeight());
		// 2.2 创建主窗口LayoutParam
		RelativeLayout.LayoutParams LP_View = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		// 2.3 创建BOTTOM区LayoutParam
		RelativeLayout.LayoutParams LP_Bottom = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, myApp.GetDlgBottomHeight());

		// 3.1 设置TOP区ID和Param
		layoutTop.setId(DIALOG_TOP);
		layoutTop.setLayoutParams(LP_Top);

		// 3.2 设置主窗口ID和Param
		layoutView.setId(DIALOG_VIEW);
		layoutView.setLayoutParams(LP_View);

		// 3.3 设置BOTTOM区ID和Param
		layoutBottom.setId(DIALOG_BOTTOM);
		layoutBottom.setLayoutParams(LP_Bottom);

		// The middle region is pinned below the top and above the bottom, so it takes whatever
		// height the two fixed bars leave; these rules depend on the ids set just above.
		LP_Top.addRule(RelativeLayout.ALIGN_PARENT_TOP,
				RelativeLayout.TRUE);

		LP_View.addRule(RelativeLayout.BELOW, layoutTop.getId());
		LP_View.addRule(RelativeLayout.ABOVE, layoutBottom.getId());

		LP_Bottom.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,
				RelativeLayout.TRUE);

		layoutRoot.addView(layoutTop);
		layoutRoot.addView(layoutView);
		layoutRoot.addView(layoutBottom);

		// 4.1 跟据不同的控件, 创建PhoneBindingDlg 中的子控件
		// 需要一个Linear来存放手机号码,发送按钮,已经确认.拨打.否继续
		LinearLayout.LayoutParams LP_BIND = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		LinearLayout layoutBind = new LinearLayout(context);
		layoutBind.setOrientation(LinearLayout.VERTICAL);
		layoutBind.setLayoutParams(LP_BIND);
		layoutView.addView(layoutBind);
		// 创建textview,提示用户输入手机号码
		LinearLayout.LayoutParams LP_TextView = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, (int)(myApp.GetCtrlHeight()*0.8));
		// LP_TextView is shared by textA to textD; its height is 0.8 of the control height
		// truncated to int, e.g. 47 gives 37.
		final tdxTextView textA = new tdxTextView(context, 1);
		textA.setId(DIALOG_TEXT_A);
		textA.setLayoutParams(LP_TextView);
		textA.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		textA.setTextSize(nTextSize);
		textA.setText(" 请输入你的手机号码(必填):");
		layoutBind.addView(textA);
		// 创建label提示用户输入手机号码
		tdxLabel mLabelNo = new tdxLabel(context, this);
		mLabelNo.setId(DIALOG_LABEL);
		mLabelNo.setTextSize(nTextSize);
		mLabelNo.SetLabelText(" 手机号码:");
		// 创建手机号码编辑框
		LinearLayout.LayoutParams LP_EditView = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, myApp.GetCtrlHeight());
		final tdxEditText mEditPhoneNo = new tdxEditText(context, this,
				mHandler);
		mEditPhoneNo.setId(DIALOG_EDITNO);
		mEditPhoneNo.setLayoutParams(LP_EditView);
		// Caps input at 11 characters, the same length the send and confirm buttons demand.
		mEditPhoneNo.SetTdxLen(11);
		mEditPhoneNo.setTextSize(nTextSize);
		// Only a stored number of exactly 11 characters is prefilled; with any other length the
		// box starts empty while strPhoneNo keeps the stored value until the box reports a change.
		if (11 == strPhoneNo.length()) {
			mEditPhoneNo.setText(strPhoneNo);
		}
		mEditPhoneNo.SetTdxType(1);
		mEditPhoneNo.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

			}
		});
		// The label wraps the edit box, and the label's view, not the edit box itself, is what
		// goes into the column.
		mLabelNo.SetLabelView(mEditPhoneNo);		
		layoutBind.addView(mLabelNo.GetLabelView());
		// 创建textview,提示用户可以进行短信注册
		final tdxTextView textB = new tdxTextView(context, 1);
		textB.setId(DIALOG_TEXT_B);
		textB.setTextSize(nTextSize);
		textB.setLayoutParams(LP_TextView);
		textB.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		textB.setText(" 该设备可以发送短信,可以进行短信注册:");
		layoutBind.addView(textB);
		// 创建一个button,点击后发送短信注册
		Bitmap bp_bind_send = myApp.GetPicMan().GetCachePic("btn_bind");
		// Width is 1.2 times the cached button bitmap, e.g. 100 px gives 120 px; this one params
		// object is shared by the send, confirm and call buttons.
		LinearLayout.LayoutParams LP_BindBtn = new LinearLayout.LayoutParams(
				(int) (1.2 * bp_bind_send.getWidth()), myApp.GetCtrlHeight());
		tdxButton mSendBtn = new tdxButton(context);
		mSendBtn.setId(DIALOG_SEND);
		mSendBtn.setText("一键注册");
		mSendBtn.setTextColor(Color.BLUE);
		// The default background is made fully transparent so that the bitmaps given to SetResName
		// supply the normal and pressed look.
		mSendBtn.getBackground().setAlpha(0);
		mSendBtn.setLayoutParams(LP_BindBtn);
		mSendBtn.SetResName("btn_bind", "btn_bind_p");
		mSendBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Reads the field at click time, so it uses the latest number forwarded by
				// onNotify rather than the text set when the view was built.
				if (null != strPhoneNo && 11 == strPhoneNo.length()) {
					// 发送短信
					textA.setTextColor(Color.RED);
					textA.setText("   正在确认.请稍后......");
					tdxParam param = new tdxParam();
					// Packs the number in slot 0 with type code 3, the same type code onNotify
					// accepts for the number string coming from the edit box.
					param.setTdxParam(0, 3, strPhoneNo);
					if (null != mOwnerView) {
						// The owner is notified first with code 20481, then the handler gets
						// TDXMSG_SEND_MSG; if no owner is set, the notify is skipped but the
						// message is still posted.
						mOwnerView.OnViewNotify(20481, param);
					}
					Message msg = new Message();
					msg.what = HandleMessage.TDXMSG_SEND_MSG;
					mHandler.sendMessage(msg);
				} else {
					// 弹出提示框
					OpenDialog(4369, "提示",
							"     请确认输入的手机号码是否正确!", "确定", null);
				}
			}
		});
		layoutBind.addView(mSendBtn);
		// 创建textview,提示用户,该号码已经发送过短信
		final tdxTextView textC = new tdxTextView(context, 1);
		textC.setId(DIALOG_TEXT_C);
		textC.setTextSize(nTextSize);
		textC.setLayoutParams(LP_TextView);
		textC.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		textC.setText(" 该号码已经发送过绑定短信,进行注册确认:");
		layoutBind.addView(textC);
		// 创建一个button,已经发送过短信,通过服务器注册
		tdxButton mSureBtn = new tdxButton(context);
		mSureBtn.setId(DIALOG_SURE);
		mSureBtn.setText("注册确认");
		mSureBtn.setTextColor(Color.BLUE);
		mSureBtn.getBackground().setAlpha(0);
		mSureBtn.setLayoutParams(LP_BindBtn);
		mSureBtn.SetResName("btn_bind", "btn_bind_p");
		mSureBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Same number check as the send button, but this path only notifies the owner,
				// with 20482, and posts nothing to the handler.
				if (null != strPhoneNo && 11 == strPhoneNo.length()) {
					// 注册确认
					textA.setTextColor(Color.RED);
					textA.setText("   正在确认.请稍后......");
					tdxParam param = new tdxParam();
					param.setTdxParam(0, 3, strPhoneNo);
					if (null != mOwnerView) {
						mOwnerView
								.OnViewNotify(20482, param);
					}
				} else {
					// 弹出提示框
					OpenDialog(4369, "提示",
							"     请确认输入的手机号码是否正确!", "确定", null);
				}
			}
		});
		layoutBind.addView(mSureBtn);
		// 创建textview,提示用户,拨打客服热线人工注册
		final tdxTextView textD = new tdxTextView(context, 1);
		textD.setId(DIALOG_TEXT_D);
		textD.setTextSize(nTextSize);
		textD.setLayoutParams(LP_TextView);
		textD.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		textD.setText(" 拨打客服热线(4000000000)进行人工注册:");
		layoutBind.addView(textD);
		// 创建一个button,拨打电话人工注册
		tdxButton mCallBtn = new tdxButton(context);
		mCallBtn.setId(DIALOG_CALL);
		mCallBtn.setText("人工注册");
		mCallBtn.setTextColor(Color.BLUE);
		mCallBtn.getBackground().setAlpha(0);
		mCallBtn.setLayoutParams(LP_BindBtn);
		mCallBtn.SetResName("btn_bind", "btn_bind_p");
		mCallBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// 拨打客服电话
				Message msg = new Message();
				// Posts the call message without checking the number, so this button works even
				// when the edit box is empty.
				msg.what = HandleMessage.TDXMSG_CALL;
				mHandler.sendMessage(msg);
			}
		});
		layoutBind.addView(mCallBtn);
		// 创建textview,提示用户,无短信功能的设备,进行手机编辑注册
		final tdxTextView textE = new tdxTextView(context, 1);
		textE.setId(DIALOG_TEXT_E);
		textE.setTextSize(nTextSize);
		LinearLayout.LayoutParams LP_TextViewE = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		textE.setLayoutParams(LP_TextViewE);
		textE.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		// Multi-line so each CRLF-separated line shows on its own row; its params let it fill the
		// rest of the column.
		textE.setSingleLine(false);
		textE.setText(" 提示: " + "\r\n"
				+ " 无短信功能的设备,请先通过手机编辑" + "\r\n"
				+ " 内容 168# 发送至" + "\r\n"
				+ " 移动用户：1069000000000" + "\r\n"
				+ " 联通用户：1069000000000" + "\r\n"
				+ " 电信用户：1069000000000" + "\r\n"
				+ " 再输入相应的手机号码进行登录(免费使用)");
		layoutBind.addView(textE);

		// 4.2 分别创建各个Dialog的BTN
		LinearLayout.LayoutParams LP = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		LinearLayout layoutBtn = new LinearLayout(context);
		layoutBtn.setGravity(Gravity.CENTER);
		layoutBtn.setOrientation(LinearLayout.HORIZONTAL);
		layoutBtn.setLayoutParams(LP);

		// The title bar is built only when a title was supplied; its control id is mViewType + 3.
		if (null != mszTitle) {
			CTRLDlgTitle ctrlDlgTitle = new CTRLDlgTitle(context);
			ctrlDlgTitle.InitControl(mViewType + 3, nNativeViewPtr, handler,
					context, this);
			ctrlDlgTitle.setLayoutParams(LP);
			ctrlDlgTitle.setText(mszTitle);
			ctrlDlgTitle.SetTextColor(mClrTitle);
			layoutTop.addView(ctrlDlgTitle);
		}

		// The button row is added only if at least one button text is set; otherwise the bottom
		// region stays an empty strip of fixed height.
		if (null != mszPositiveBtn || null != mszNegativeBtn) {
			if (null != mszPositiveBtn) {
				CTRLButton ctrlPositiveBtn = new CTRLButton(context);
				// Positive gets id mViewType + 1 and negative mViewType + 2; onNotify recovers
				// these offsets by subtraction, so both places must stay in step.
				ctrlPositiveBtn.InitControl(mViewType + 1, nNativeViewPtr,
						handler, context, this);
				ctrlPositiveBtn.SetFont(0);
				ctrlPositiveBtn.setText(mszPositiveBtn);
				LinearLayout.LayoutParams LP_Btn = new LinearLayout.LayoutParams(100, LayoutParams.FILL_PARENT);
				LP_Btn.setMargins(0, 3, 10, 2);
				ctrlPositiveBtn.setLayoutParams(LP_Btn);
				layoutBtn.addView(ctrlPositiveBtn);
			}

			if (null != mszNegativeBtn) {
				CTRLButton ctrlNegativeBtn = new CTRLButton(context);
				ctrlNegativeBtn.InitControl(mViewType + 2, nNativeViewPtr,
						handler, context, this);
				ctrlNegativeBtn.SetFont(0);
				ctrlNegativeBtn.setText(mszNegativeBtn);
				LinearLayout.LayoutParams LP_Btn = new LinearLayout.LayoutParams(100, LayoutParams.FILL_PARENT);
				LP_Btn.setMargins(10, 3, 0, 2);
				ctrlNegativeBtn.setLayoutParams(LP_Btn);
				layoutBtn.addView(ctrlNegativeBtn);
			}
			layoutBottom.addView(layoutBtn);
		}

		return layoutRoot;
	}


	@Override
	public int onNotify(int nMsgID, tdxParam aParam, int nNativeCtrlPtr) {
		// 在Dialog中的各个控件被用户点击后, 消息会传至onNotify()
		// 然后跟据nNativeCtrlPtr判断控件ID
		switch (nMsgID) {
		case HandleMessage.TDXMSG_CTRLBTN_CLICK:
			baseContrlView aCtrl = GetControlByHashCode(nNativeCtrlPtr);
			// Subtracting mViewType gives back the offset used in InitView. Only offset 2, the
			// negative button, is handled here: it cancels the dialog and exits the app. A
			// positive click only reaches the base class.
			switch (aCtrl.getCtrlID() - mViewType) {
			case 2:
				mDialog.cancel();
				myApp.ExitApplication();
				break;
			}
			break;
		case HandleMessage.TDXMSG_TDXEDITCHANGED:
		case HandleMessage.TDXMSG_TDXEDITMAX:
			// Accepts only a two-item param whose slot 0 has type 0 and slot 1 has type 3; the
			// slot 1 string replaces strPhoneNo, so later button clicks use it.
			if (aParam.getParamNum() == 2 && aParam.getParamTypeByNo(0) == 0
					&& aParam.getParamTypeByNo(1) == 3) {
				strPhoneNo = aParam.getParamByNo(1);
            }
			break;
		}
		// Every message, including those handled above, is also passed on to the base class.
		return super.onNotify(nMsgID, aParam, nNativeCtrlPtr);
	}
}
