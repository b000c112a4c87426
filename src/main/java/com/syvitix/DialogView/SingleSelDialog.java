/*
 * Builds a single-selection dialog with an optional title strip, a list box and an optional button
 * row, and routes control notifications through it. InitView stacks the three regions in one
 * RelativeLayout and gives each child control an ID offset from mViewType (+1 positive button, +2
 * negative button, +3 title, +4 list), so onNotify can tell which button was clicked by
 * subtracting mViewType. When at least one button exists, InitView also starts a two-second
 * repeating redraw of the whole view, which ExitView stops. A row selection is forwarded to the
 * owner view and usually closes the dialog.
 */
package com.syvitix.DialogView;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.syvitix.Android.HandleMessage;
import com.syvitix.Android.UIDialogBase;
import com.syvitix.Android.baseContrlView;
import com.syvitix.Android.tdxParam;
import com.syvitix.Control.CTRLButton;
import com.syvitix.Control.CTRLDlgTitle;
import com.syvitix.Control.CTRLListbox;

public class SingleSelDialog extends UIDialogBase {
	/**
	 * View IDs for the three regions, needed so the BELOW and ABOVE rules on the middle region can
	 * refer to the top and bottom strips.
	 */
	private static final int SINGLESELDIALOG_TOP    = 0x00001001;
	private static final int SINGLESELDIALOG_VIEW   = 0x00001002;
	private static final int SINGLESELDIALOG_BOTTOM = 0x00001003;

	Handler mLocalHandler = null;
	Runnable mRunnable = null;

	public SingleSelDialog(Context context) {
		super(context);
	}

	@Override
	public View InitView(Handler handler, Context context) {
		super.InitView(handler, context);
		mHandler = handler;
		RelativeLayout layout = new RelativeLayout(context);
	 	mViewGroup = layout;
	 	RelativeLayout layoutTop = new RelativeLayout(context);
		RelativeLayout layoutView = new RelativeLayout(context);
		RelativeLayout layoutBottom = new RelativeLayout(context);

		// The top and bottom strips take fixed heights from the app, while the middle region is
		// FILL_PARENT and is squeezed between them by the BELOW and ABOVE rules.
		RelativeLayout.LayoutParams LP_Top = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, myApp.GetDlgTopHeight());
		RelativeLayout.LayoutParams LP_View = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
		RelativeLayout.LayoutParams LP_Bottom = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, myApp.GetDlgBottomHeight());

		// IDs are set before getId() is read for the rules below; without them getId() would
		// return View.NO_ID and the middle region would not anchor to its neighbours.
		layoutTop.setId(SINGLESELDIALOG_TOP);
		layoutTop.setLayoutParams(LP_Top);
		layoutView.setId(SINGLESELDIALOG_VIEW);
		layoutView.setLayoutParams(LP_View);
		layoutView.setBackgroundColor(mClrContBackGroud);
		layoutBottom.setId(SINGLESELDIALOG_BOTTOM);
		layoutBottom.setLayoutParams(LP_Bottom);

		LP_Top.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
		LP_View.addRule(RelativeLayout.BELOW, layoutTop.getId());
		LP_View.addRule(RelativeLayout.ABOVE, layoutBottom.getId());
		LP_Bottom.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);

		LP_View.setMargins(2,1,2,5);

		layout.addView(layoutTop);
		layout.addView(layoutView);
		layout.addView(layoutBottom);

		// One MATCH_PARENT params object is shared by the button row, the title and the list box.
		LinearLayout.LayoutParams LP = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		LinearLayout layoutBtn = new LinearLayout(context);
		layoutBtn.setGravity(Gravity.CENTER);
		layoutBtn.setOrientation(LinearLayout.HORIZONTAL);
		layoutBtn.setLayoutParams(LP);

		if(mszTitle != null) {
			CTRLDlgTitle ctrlDlgTitle = new CTRLDlgTitle(context);
			ctrlDlgTitle.InitControl(mViewType + 3, nNativeViewPtr, handler, context, this);
			ctrlDlgTitle.setLayoutParams(LP);
			ctrlDlgTitle.setText(mszTitle);
			ctrlDlgTitle.SetTextColor(mClrTitle);
			layoutTop.addView(ctrlDlgTitle);
		}

		CTRLListbox ctrlListbox = new CTRLListbox(context);
		ctrlListbox.InitControl(mViewType + 4, nNativeViewPtr, handler, context, this);
		ctrlListbox.setLayoutParams(LP);
		ctrlListbox.AddStyle(mListType);
		layoutView.addView(ctrlListbox);
		// The button row, the outer background colour and the refresh timer are all set up only
		// inside this block.
		if((mszPositiveBtn != null) || (mszNegativeBtn != null)) {
			if(mszPositiveBtn != null) {
				CTRLButton ctrlPositiveBtn = new CTRLButton(context);
				ctrlPositiveBtn.InitControl(mViewType + 1, nNativeViewPtr, handler, context, this);
				ctrlPositiveBtn.SetFont(0);
				ctrlPositiveBtn.setText(mszPositiveBtn);
				// Button width is 100 scaled by GetHRate and truncated by the cast, e.g. a rate of
				// 1.5 gives 150. The positive button's right margin of 10 and the negative
				// button's left margin of 10 leave a gap of 20 when both are shown.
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
			layout.setBackgroundColor(mClrBackGroud);

			//更新界面显示数据 定时
			mLocalHandler = new Handler();
			mRunnable = new Runnable() {
				@Override
				public void run() {
					//invalidate() 在这里调用，刷新控件
					mViewGroup.invalidate();
					// Re-posting itself makes the runnable repeat every 2000 ms until ExitView
					// removes it.
					mLocalHandler.postDelayed(this, 2000);
				}
			};
			mLocalHandler.postDelayed(mRunnable, 2000);			
		}
		return layout;
	}

	@Override
	public int onNotify(int nMsgID, tdxParam Param, int nCtrlPtr) {
		int nRet = 0;
		switch(nMsgID) {
		case HandleMessage.TDXMSG_CTRLBTN_CLICK:
			baseContrlView ctrl = GetControlByHashCode(nCtrlPtr);
			int nID = ctrl.getCtrlID() - mViewType;
			switch(nID) {
				case 2:
					mDialog.cancel();
					nRet = super.onNotify(nMsgID, Param, nCtrlPtr);
					return nRet;
				default:
					nRet = super.onNotify(nMsgID, Param, nCtrlPtr);
					return nRet;
			}
		case HandleMessage.TDXMSG_DIALOGNDK_SELROW:
			if(Param.getParamNum() == 2) {
				if(Param.getParamTypeByNo(0) == 0) {
					// Both parameters are parsed with Integer.parseInt, which throws
					// NumberFormatException on non-numeric text.
					int nFlag = Integer.parseInt(Param.getParamByNo(0));
					int nDialogId = Integer.parseInt(Param.getParamByNo(1));
					mOwnerView.SendNotify(nMsgID, Param, nCtrlPtr);
					// A dialog ID of 4100 or SINGLESELDIALOG_BOTTOM (0x1003, i.e. 4099) leaves the
					// dialog open; any other ID, e.g. 5, cancels it.
					if( (4100 == nDialogId) || (SINGLESELDIALOG_BOTTOM == nDialogId) ) {
						break;
					}
					if(mDialog != null) {
						mDialog.cancel();
					}
					break;
				}
			}
			// Reached only when the selection message has the wrong parameter count or type; it
			// returns 0 without calling the base handler.
			return nRet;
		}
		nRet = super.onNotify(nMsgID, Param, nCtrlPtr);
		return nRet;
	}

	@Override
	public void ExitView() {
		super.ExitView();
		// the refresh timer only exists when the dialog has buttons
		if (mLocalHandler != null) {
			mLocalHandler.removeCallbacks(mRunnable);
		}
	}
}
