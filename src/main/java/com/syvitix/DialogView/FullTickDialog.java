/*
 * Builds a dialog whose fixed-height top strip holds a title bar with a close button and whose
 * remaining area is filled by a mobileFullTick control on a black background. InitView creates and
 * lays out both views. onNotify closes the dialog when a title bar click carries the title bar's
 * own id as its first parameter, and every notification is then passed on to the base class.
 */
package com.syvitix.DialogView;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.RelativeLayout;

import com.syvitix.Android.HandleMessage;
import com.syvitix.Android.UIDialogBase;
import com.syvitix.Android.tdxParam;
import com.syvitix.hqControl.mobileFullTick;
import com.syvitix.javaControl.tdxTitleBar;

public class FullTickDialog extends UIDialogBase {

	/**
	 * View ids for the title bar, the tick control and the two containers run from 2 to 5, so each
	 * is distinct; the BELOW rule and the click check in onNotify depend on that.
	 */
	private static final int CONTDIALOG_TITLE = 2;
	private static final int CONTDIALOG_TICK = CONTDIALOG_TITLE + 1;
	private static final int CONTDIALOG_TOP = CONTDIALOG_TICK + 1;
	private static final int CONTDIALOG_VIEW = CONTDIALOG_TOP + 1;
	
	private tdxTitleBar  mTitleBar = null;
	private mobileFullTick mFullTick = null;
	
	public FullTickDialog(Context context) {
		super(context);
		// Opaque black (alpha 0xff); InitView paints the tick area with it.
		mClrBackGroud = 0xff000000;
	}

	@Override
	public View InitView(Handler handler, final Context context) {
		super.InitView(handler, context);
		mHandler = handler;
		RelativeLayout currentView = new RelativeLayout(context);
		mViewGroup = currentView;
		//=====================布局===================================
		RelativeLayout layoutTop = new RelativeLayout(context);
		layoutTop.setId(CONTDIALOG_TOP);
		RelativeLayout layoutView = new RelativeLayout(context);
		layoutView.setId(CONTDIALOG_VIEW);
		RelativeLayout.LayoutParams LP_Top = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, myApp.GetDlgTopHeight());
		layoutTop.setLayoutParams(LP_Top);
		RelativeLayout.LayoutParams LP_View = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		LP_View.addRule(RelativeLayout.BELOW, layoutTop.getId());
		layoutView.setLayoutParams(LP_View);
		
		mTitleBar  = new tdxTitleBar(context, this, 3);
		mTitleBar.setId(CONTDIALOG_TITLE);
		mTitleBar.SetNegativeBtn("");
		mTitleBar.SetResName("btn_close", "btn_close_p");
		mTitleBar.SetTitle("详细分笔信息");
		mTitleBar.SetTitleColor(mClrTitle);
		
		mFullTick = new mobileFullTick(context);
		// The tick control's id is mViewType + 3, the same offset the other dialogs here give
		// their title control.
		mFullTick.InitControl(mViewType + 3, nNativeViewPtr, mHandler, context, this);
		mFullTick.setId(CONTDIALOG_TICK);
		
		RelativeLayout.LayoutParams LP_Title = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT , LayoutParams.MATCH_PARENT);
		mTitleBar.getView().setLayoutParams(LP_Title);
		layoutTop.addView(mTitleBar.getView() );
		RelativeLayout.LayoutParams LP_tick = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT , LayoutParams.MATCH_PARENT);
		mFullTick.setLayoutParams(LP_tick);
		layoutView.addView(mFullTick);
		layoutView.setBackgroundColor(mClrBackGroud);
		currentView.setBackgroundDrawable(myApp.GetResDrawable("bkg_defualt"));
		
		currentView.addView(layoutTop);
		currentView.addView(layoutView);

		return mViewGroup;
	}
	
	@Override
	public int onNotify(int nIdentifier, tdxParam param, int nCtrlPtr){
		switch (nIdentifier) {
		case HandleMessage.TDXMSG_CLICKTDXTITLEBAR:
			// Only a two-parameter notice whose first parameter has type 0 is parsed; parseInt
			// throws NumberFormatException if that text is not an integer.
			if(param.getParamNum() == 2 && param.getParamTypeByNo(0)==0){
				int btnId = Integer.parseInt(param.getParamByNo(0));
				if(btnId == CONTDIALOG_TITLE)
				{
                    mDialog.cancel();
				}
			}
		default:
			break;
        }
		return super.onNotify(nIdentifier, param, nCtrlPtr);
	}

	@Override
	public void ExitView() {
		super.ExitView();
	}
}
