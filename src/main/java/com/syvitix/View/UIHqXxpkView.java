/*
 * Hosts one mobileXxpk control full-size and forwards ResetCurStk to it. onNotify reacts to three
 * messages: an OK press on dialog 8193 calls ZxgCzQr on the control, message 4098 starts the
 * TM_MRWT action through JyFuncManage, and 4097 starts TM_LOGIN with loginaction 6. Every message,
 * handled or not, then reaches the base class.
 */
package com.syvitix.View;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import com.syvitix.Android.HandleMessage;
import com.syvitix.Android.UIViewBase;
import com.syvitix.Android.tdxParam;
import com.syvitix.hqControl.mobileXxpk;
import com.syvitix.jyView.JyFuncManage;

//行情_信息盘口模块
public class UIHqXxpkView extends UIViewBase {

	private static final int UIHQXXPKVIEW_XXPK				= 1;

	private mobileXxpk mhqXxpk = null;				// 行情信息盘口

	public UIHqXxpkView(Context context) {
		super(context);
	}

	@Override
	public View InitView(Handler ahandler, Context context) {
		super.InitView(ahandler, context);
		mHandler =  ahandler;

		LinearLayout layout = new LinearLayout(context);
		mViewGroup = layout;

		LinearLayout.LayoutParams LP_fst = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		mhqXxpk = new mobileXxpk(context);//信息盘口
		mhqXxpk.InitControl(mViewType + 1, nNativeViewPtr, mHandler, context, this);
		mhqXxpk.setId(UIHQXXPKVIEW_XXPK);
		mhqXxpk.setLayoutParams(LP_fst);

		layout.addView(mhqXxpk, LP_fst);
		return layout;
	}

    // 重置当前股票
    public void ResetCurStk() {
        // Needs InitView to have run first, since mhqXxpk is null until then.
        mhqXxpk.ResetCurStk();
    }

	@Override
	public int onNotify(int nMsgID, tdxParam param, int nCtrlPtr) {

		switch (nMsgID) {
		case HandleMessage.TDXMSG_MSGDIALOG_PRESSOK:{
			// A malformed OK message skips the dialog lookup and goes straight to the base class.
			if (param.getParamNum() != 2 || param.getParamTypeByNo(0) != 0) {
				return super.onNotify(nMsgID, param, nCtrlPtr);
			}
			int nDialogId = Integer.parseInt(param.getParamByNo(0));
			switch (nDialogId) {
			// Only dialog 8193 is acted on; OK presses on any other dialog id do nothing here.
			case 8193:{
				// 执行DLL操作确认
				mhqXxpk.ZxgCzQr();
			}
			default:
				break;
			}
			break;
		}
			case 4098: {
				// A new JyFuncManage is built for each message, using the view's stored context.
				JyFuncManage jyManage = new JyFuncManage(mContext);
				Bundle data = new Bundle();

				// In pad style the bundle also carries sdjy set to true; hasInfo is set in both
				// styles.
				if (myApp.IsPadStyle()) {
					data.putBoolean("sdjy", true);
				}
				data.putBoolean("hasInfo", true);
				jyManage.ProcessJyAction("TM_MRWT", null, data);
				break;
			}
			case 4097: {
				JyFuncManage jyManage = new JyFuncManage(mContext);
				Bundle data = new Bundle();
				data.putInt("loginaction", 6);
				jyManage.ProcessJyAction("TM_LOGIN", null, data);
				break;
			}
		}

		return super.onNotify(nMsgID, param, nCtrlPtr);
	}
}
