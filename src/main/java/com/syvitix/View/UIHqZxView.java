/*
 * Builds a screen with a mobileHqzx control above a CTRLMenuBar pinned to the bottom. onNotify
 * turns the TDXMSG_HQZX_OPENCONT notification into a message that opens another view, and the kind
 * of message depends on whether the app is in phone style. Every message then goes on to the base
 * class.
 */
package com.syvitix.View;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import com.syvitix.Android.HandleMessage;
import com.syvitix.Android.UIViewBase;
import com.syvitix.Android.tdxParam;
import com.syvitix.Control.CTRLMenuBar;
import com.syvitix.hqControl.mobileHqzx;

//行情界面
public class UIHqZxView extends UIViewBase {

	private static final int UIHQZXVIEW_HQZX 			= 1;
	private static final int UIHQZXVIEW_MENUBAR			= 2;

	public UIHqZxView(Context context) {
		super(context);
	}
	
    @Override
    public View InitView(Handler ahandler, Context context) {
    	super.InitView(ahandler, context);
		mHandler =  ahandler;

		RelativeLayout layout = new RelativeLayout(context);
		mViewGroup = layout;
		RelativeLayout.LayoutParams LP_Hqzx = new RelativeLayout.LayoutParams( RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

		// The bar is as tall as the app's dialog bottom bar; the main control takes the remaining
		// height because it is sized MATCH_PARENT and placed above the bar.
		RelativeLayout.LayoutParams LP_MenuBar = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, myApp.GetDlgBottomHeight());
		
		mobileHqzx aMobileHqzx = new mobileHqzx(context);
		aMobileHqzx.InitControl(mViewType + 1, nNativeViewPtr, mHandler, context, this);
		aMobileHqzx.setId(UIHQZXVIEW_HQZX);
		aMobileHqzx.setLayoutParams(LP_Hqzx);

		CTRLMenuBar aCTRLMenuBar = new CTRLMenuBar(context);
		aCTRLMenuBar.InitControl(mViewType + 1, nNativeViewPtr, mHandler, context, this);
		aCTRLMenuBar.setId(UIHQZXVIEW_MENUBAR);
		aCTRLMenuBar.setLayoutParams(LP_MenuBar);

		// The bar's id was set above, so getId here returns the anchor the rule needs.
		LP_Hqzx.addRule(RelativeLayout.ABOVE, aCTRLMenuBar.getId());
		LP_MenuBar.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		
		layout.addView(aMobileHqzx);
		layout.addView(aCTRLMenuBar);

		return layout;
	}
    
	@Override
	public int onNotify(int nMsgID, tdxParam param, int nCtrlPtr) {

		switch(nMsgID){
			case HandleMessage.TDXMSG_HQZX_OPENCONT:{
				// 手机与平板风格发送不同的切换消息
				Message msg = new Message();
				// Phone style sends TDXMSG_OPENVIEW with arg2 2; any other style sends
				// TDXMSG_OPENSUBVIEW with arg2 5. arg1 is the same in both.
				if (myApp.IsPhoneStyle()) {
					msg.what = HandleMessage.TDXMSG_OPENVIEW;
					msg.arg1 = 537133056;
					msg.arg2 = 2;
				} else {
					msg.what = HandleMessage.TDXMSG_OPENSUBVIEW;
					msg.arg1 = 537133056;
					msg.arg2 = 5;
				}

				mHandler.sendMessage(msg);
				break;
			}
		}

		// Reached for every message, including the one handled above.
		return super.onNotify(nMsgID, param, nCtrlPtr);
	}
}
