/*
 * Shows one of three information controls in a dialog, chosen by mViewType, either framed by a
 * title and optional buttons in pad style or filling the whole dialog otherwise. InitView picks
 * the control in a switch and keeps it in mShowCtrl, then places it according to
 * myApp.IsPadStyle(). onNotify cancels the dialog on the negative button. For a hide-pad-system
 * message it posts one of two messages to mHandler and cancels. Every path, including those two,
 * ends in the base class handler.
 */
package com.syvitix.DialogView;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.syvitix.Android.HandleMessage;
import com.syvitix.Android.UIDialogBase;
import com.syvitix.Android.baseContrlView;
import com.syvitix.Android.tdxParam;
import com.syvitix.Control.CTRLAbout;
import com.syvitix.Control.CTRLButton;
import com.syvitix.Control.CTRLDlgTitle;
import com.syvitix.Control.CTRLFlowInfo;
import com.syvitix.Control.CTRLNetStat;

public class XtInfoDialog extends UIDialogBase{
	private static final int INFODIALOG_TOP    = 0x00000001;
	private static final int INFODIALOG_VIEW   = 0x00000002;
	private static final int INFODIALOG_BOTTOM = 0x00000003;
	
	/**
	 * Offset added to mViewType for whichever information control is built, so each of the three
	 * gets ID mViewType + 1.
	 */
	private static final int NETSTATDLG_NETSTAT        = 0x00000001;
	
	/**
	 * Holds the control chosen in InitView. InitView expects mViewType to match one of the three
	 * cases; otherwise this stays null when it is added to a layout.
	 */
	private baseContrlView mShowCtrl = null;
	private CTRLNetStat mCtrlNetStat = null;
	private CTRLFlowInfo mCtrlFlowInfo = null;
	private CTRLAbout mCtrlAbout = null;
	
	public XtInfoDialog(Context context) {
		super(context);
	}

	@Override
	public View InitView(Handler handler, Context context) {
		super.InitView(handler, context);
		mHandler = handler;
		RelativeLayout layout = new RelativeLayout(context);
		layout.setBackgroundColor(mClrBackGroud);
		mViewGroup = layout;
		LinearLayout.LayoutParams LP = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		RelativeLayout layoutTop = new RelativeLayout(context);
		RelativeLayout layoutView = new RelativeLayout(context);
		RelativeLayout layoutBottom = new RelativeLayout(context);

		RelativeLayout.LayoutParams LP_Top = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, myApp.GetDlgTopHeight());
		RelativeLayout.LayoutParams LP_View = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
		RelativeLayout.LayoutParams LP_Bottom = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, myApp.GetDlgBottomHeight());

		layoutTop.setId(INFODIALOG_TOP);
		layoutTop.setLayoutParams(LP_Top);
		layoutView.setId(INFODIALOG_VIEW);
		layoutView.setLayoutParams(LP_View);
		layoutView.setBackgroundColor(mClrContBackGroud);
		layoutBottom.setId(INFODIALOG_BOTTOM);
		layoutBottom.setLayoutParams(LP_Bottom);

		LP_Top.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
		LP_View.addRule(RelativeLayout.BELOW, layoutTop.getId());
		LP_View.addRule(RelativeLayout.ABOVE, layoutBottom.getId());
		LP_Bottom.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);

		LP_View.setMargins(2,1,2,5);

		switch (this.mViewType)
		{			
			case 810549248:
			{
				mCtrlNetStat = new CTRLNetStat(context);
				mCtrlNetStat.InitControl(mViewType + NETSTATDLG_NETSTAT, nNativeViewPtr, handler, context, this);
				mShowCtrl = mCtrlNetStat;
			} break;
			case 811597824: {
				mCtrlFlowInfo = new CTRLFlowInfo(context);
				mCtrlFlowInfo.InitControl(mViewType + NETSTATDLG_NETSTAT, nNativeViewPtr, handler, context, this);
			 mShowCtrl = mCtrlFlowInfo;
			} break;
			case 812646400:
			{
				mCtrlAbout = new CTRLAbout(context);
				mCtrlAbout.InitControl(mViewType + NETSTATDLG_NETSTAT, nNativeViewPtr, handler, context, this);
				mShowCtrl = mCtrlAbout;
			} break;
			default:
				break;
		}
		// In pad style the three stacked regions, the title and the buttons are added. Otherwise
		// the regions are created but never attached, and the chosen control fills the root layout
		// directly with no title or buttons.
		if(myApp.IsPadStyle())
		{
			layout.addView(layoutTop);
			layout.addView(layoutView);
			layout.addView(layoutBottom);

			LinearLayout layoutBtn = new LinearLayout(context);
			layoutBtn.setGravity(Gravity.CENTER);
			layoutBtn.setOrientation(LinearLayout.HORIZONTAL);
			layoutBtn.setLayoutParams(LP);

			// Unlike the list dialogs, the title is built whenever pad style is on, without
			// checking mszTitle for null.
			CTRLDlgTitle ctrlDlgTitle = new CTRLDlgTitle(context);
			ctrlDlgTitle.InitControl(mViewType + 3, nNativeViewPtr, handler, context, this);
			ctrlDlgTitle.setLayoutParams(LP);
			ctrlDlgTitle.setText(mszTitle);
			ctrlDlgTitle.SetTextColor(mClrTitle);
			layoutTop.addView(ctrlDlgTitle);

			layoutView.addView(mShowCtrl, LP);

			if((mszPositiveBtn != null) || (mszNegativeBtn != null)) {
				if(mszPositiveBtn != null) {
					CTRLButton ctrlPositiveBtn = new CTRLButton(context);
					ctrlPositiveBtn.InitControl(mViewType + 1, nNativeViewPtr, handler, context, this);
					ctrlPositiveBtn.SetFont(0);
					ctrlPositiveBtn.setText(mszPositiveBtn);
					// Width is 100 scaled by GetHRate and truncated, e.g. 1.5 gives 150; the
					// opposite 10-pixel margins leave a gap of 20 between two buttons.
					LinearLayout.LayoutParams LP_Btn = new LinearLayout.LayoutParams((int)(100 * myApp.GetHRate()), LinearLayout.LayoutParams.FILL_PARENT);
					LP_Btn.setMargins(0, 3, 10, 2);
					ctrlPositiveBtn.setLayoutParams(LP_Btn);
					layoutBtn.addView(ctrlPositiveBtn);
				}
				if(mszNegativeBtn != null) {
					CTRLButton ctrlNegativeBtn = new CTRLButton(context);
					ctrlNegativeBtn.InitControl(mViewType + 2, nNativeViewPtr, handler, context, this);
					ctrlNegativeBtn.SetFont(0);
					ctrlNegativeBtn.setText(mszNegativeBtn);
					LinearLayout.LayoutParams LP_Btn = new LinearLayout.LayoutParams((int)(100 * myApp.GetHRate()), LinearLayout.LayoutParams.FILL_PARENT);
					LP_Btn.setMargins(10, 3, 0, 2);
					ctrlNegativeBtn.setLayoutParams(LP_Btn);
					layoutBtn.addView(ctrlNegativeBtn);
				}
				layoutBottom.addView(layoutBtn);
			}
		}
		else
		{
			layout.addView(mShowCtrl,LP);
		}
		return layout;
	}
	@Override
	public int onNotify(int nMsgID, tdxParam Param, int nCtrlPtr) {
		int nRet = 0;
		 switch(nMsgID) {
		 case HandleMessage.TDXMSG_CTRLBTN_CLICK:
			// The clicked control is found by its hash code, and its offset from mViewType picks
			// the branch: 2 is the negative button.
			baseContrlView ctrl = GetControlByHashCode(nCtrlPtr);
			int nID = ctrl.getCtrlID() - mViewType;
			switch(nID) {
				case 2:
					if(mDialog != null) {
						mDialog.cancel();
					}
					nRet = super.onNotify(nMsgID, Param, nCtrlPtr);
					return nRet;
				default:
					nRet = super.onNotify(nMsgID, Param, nCtrlPtr);
					return nRet;
			}
		case HandleMessage.TDXMSG_HQBASE_HIDEPADSYS:
			// Handled only with exactly two parameters whose first is of type 0. The first
			// parameter is parsed as a flag: 0 posts TDXMSG_HIDEPADSYSSETDLG, and any other value,
			// e.g. 3, posts TDXMSG_HIDEPADSYSSETDLGNOBACKBTN with arg1 = 3.
			if(Param.getParamNum() == 2) {
				if(Param.getParamTypeByNo(0) == 0) {
					int nFlag = Integer.parseInt(Param.getParamByNo(0));
					if(0 == nFlag){
						// mHandler is the handler stored by InitView, so InitView must have run
						// before this message arrives.
						mHandler.sendEmptyMessage(HandleMessage.TDXMSG_HIDEPADSYSSETDLG);
					} else {
						Message theMsg = new Message();
						theMsg.what = HandleMessage.TDXMSG_HIDEPADSYSSETDLGNOBACKBTN;
						theMsg.arg1 = nFlag;
						mHandler.sendMessage(theMsg);
					}
					// The dialog is cancelled after the message is posted; the break below then
					// lets the base handler see the message too.
					if(mDialog != null) {
						mDialog.cancel();
					}
				}
			}
			break;
		}
		nRet = super.onNotify(nMsgID, Param, nCtrlPtr);
		return nRet;
	}
}
