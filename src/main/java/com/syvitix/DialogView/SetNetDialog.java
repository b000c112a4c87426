/*
 * Builds a dialog that hosts a network-settings control between an optional title bar and an
 * optional row of up to two buttons. InitView stacks three bands in a RelativeLayout and gives
 * each child control an id offset from mViewType: +1 positive button, +2 negative button, +3
 * title, +6 network control. onNotify turns a button click back into that offset. The positive
 * button sends a reset message to the network control, either button cancels the dialog, and every
 * path ends in the base onNotify. InitView must run first for mCtrlSetNet to be set.
 */
package com.syvitix.DialogView;

import android.content.Context;
import android.os.Handler;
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
import com.syvitix.Control.CTRLSetNet;

public class SetNetDialog extends UIDialogBase{
	
	/**
	 * RelativeLayout rules find siblings by id, so each band needs its own id before the BELOW and
	 * ABOVE rules are added.
	 */
	private static final int DIALOG_TOP = 0x1001;
	private static final int DIALOG_VIEW = 0x1002;
	private static final int DIALOG_BOTTOM = 0x1003;
	
	private CTRLSetNet mCtrlSetNet = null;
	
	/**
	 * Message code sent to the network control when the positive button is pressed.
	 */
	private static final int RESET_NET = 0x11A0;

	public SetNetDialog(Context context){
		super(context);
	}
	
	@Override
	public View InitView(Handler handler,Context context){
		super.InitView(handler, context);
		mHandler = handler;
		RelativeLayout layoutRoot  = new RelativeLayout(context);
		layoutRoot.setBackgroundColor(mClrBackGroud);
		mViewGroup = layoutRoot;//保留供控件使用
		RelativeLayout layoutTop = new RelativeLayout(context);
		RelativeLayout layoutView = new RelativeLayout(context);
		RelativeLayout layoutBottom = new RelativeLayout(context);
		// Top and bottom bands have fixed heights from the app. The middle band asks for
		// MATCH_PARENT, but the BELOW and ABOVE rules limit it to the space between the other two.
		RelativeLayout.LayoutParams LP_Top = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				myApp.GetDlgTopHeight());	
		RelativeLayout.LayoutParams LP_View = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);	
		RelativeLayout.LayoutParams LP_Bottom = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				myApp.GetDlgBottomHeight());	
		layoutTop.setId(DIALOG_TOP);
		layoutTop.setLayoutParams(LP_Top);
		layoutView.setId(DIALOG_VIEW);
		layoutView.setLayoutParams(LP_View);
		layoutBottom.setId(DIALOG_BOTTOM);
		layoutBottom.setLayoutParams(LP_Bottom);
		LP_Top.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
		// These rules use the ids set on the bands above, so the setId calls must come before
		// them.
		LP_View.addRule(RelativeLayout.BELOW, layoutTop.getId());
		LP_View.addRule(RelativeLayout.ABOVE, layoutBottom.getId());
		LP_Bottom.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		layoutRoot.addView(layoutTop);
		layoutRoot.addView(layoutView);
		layoutRoot.addView(layoutBottom);
		
		// One params object is shared by the title, the network control and the button row, so
		// each fills its band.
		LinearLayout.LayoutParams LP = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
		LinearLayout layoutBtn = new LinearLayout(context);
		layoutBtn.setGravity(Gravity.CENTER);
		layoutBtn.setOrientation(LinearLayout.HORIZONTAL);
		layoutBtn.setLayoutParams(LP);
		
		if(mszTitle!=null){//title
			CTRLDlgTitle ctrlDlgTitle = new CTRLDlgTitle(context);
			ctrlDlgTitle.InitControl(mViewType + 3, nNativeViewPtr, handler, context, this);
			ctrlDlgTitle.setLayoutParams(LP);
			ctrlDlgTitle.setText(mszTitle);
			ctrlDlgTitle.SetTextColor(mClrTitle);
			layoutTop.addView(ctrlDlgTitle);
		}
		mCtrlSetNet = new CTRLSetNet(context);
		mCtrlSetNet.InitControl(mViewType + 6, nNativeViewPtr, handler, context, this);
		mCtrlSetNet.setLayoutParams(LP);
		layoutView.addView(mCtrlSetNet);
		
		if(mszPositiveBtn!=null || mszNegativeBtn!=null){
			if(mszPositiveBtn!=null){
				CTRLButton ctrlPositiveBtn = new CTRLButton(context);
				ctrlPositiveBtn.InitControl(mViewType + 1, nNativeViewPtr, handler, context, this);
				ctrlPositiveBtn.SetFont(0);
				ctrlPositiveBtn.setText(mszPositiveBtn);				
				// Button width scales with the horizontal rate; for example, a rate of 1.5 gives
				// 150 px. The positive button's 10 px right margin and the negative button's 10 px
				// left margin leave a 20 px gap.
				LinearLayout.LayoutParams LP_Btn = new LinearLayout.LayoutParams(
						(int)(100*myApp.GetHRate()),LayoutParams.MATCH_PARENT);
				LP_Btn.setMargins(0, 3, 10, 2);
				ctrlPositiveBtn.setLayoutParams(LP_Btn);
				layoutBtn.addView(ctrlPositiveBtn);
			}
			if(mszNegativeBtn!=null){
				CTRLButton ctrlNegativeBtn = new CTRLButton(context);
				ctrlNegativeBtn.InitControl(mViewType + 2, nNativeViewPtr, handler, context, this);
				ctrlNegativeBtn.SetFont(0);
				ctrlNegativeBtn.setText(mszNegativeBtn);				
				LinearLayout.LayoutParams LP_Btn = new LinearLayout.LayoutParams(
						(int)(100*myApp.GetHRate()),LayoutParams.MATCH_PARENT);
				LP_Btn.setMargins(10, 3, 0, 2);
				ctrlNegativeBtn.setLayoutParams(LP_Btn);
				layoutBtn.addView(ctrlNegativeBtn);
			}
			// The row is added only when at least one button text is set. With none, the bottom
			// band stays empty but keeps its height.
			layoutBottom.addView(layoutBtn);
		}
		return layoutRoot;
	}
	
	@Override
	public int onNotify(int nMsgID,tdxParam param,int nCtrlPtr){
		switch(nMsgID){
		case HandleMessage.TDXMSG_CTRLBTN_CLICK://button click
			baseContrlView ctrl = GetControlByHashCode(nCtrlPtr);			
			// Subtracting mViewType gives back the offset set in InitView: 1 is positive and 2 is
			// negative. Any other control falls through to the base handler.
			switch(ctrl.getCtrlID()-mViewType){
			case 1:
				// The reset is sent before cancel, so the network control gets it while the dialog
				// is still showing.
				if(mCtrlSetNet!=null)//重置网络
					mCtrlSetNet.OnCtrlNotify(RESET_NET, null);
				mDialog.cancel();
				return super.onNotify(nMsgID, param, nCtrlPtr);
			case 2:
				mDialog.cancel();
				return super.onNotify(nMsgID, param, nCtrlPtr);
			default:
				return super.onNotify(nMsgID, param, nCtrlPtr);
			}			
		default:
			return super.onNotify(nMsgID, param, nCtrlPtr);
		}		
	}
	
	private View InitPhoneStyle(Context context){
		
		return null;
	}	
	
}
