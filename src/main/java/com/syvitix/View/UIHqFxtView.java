/*
 * Shows one mobileFxt control filling a LinearLayout and forwards ResetCurStk to it. onNotify
 * relays the TDXMSG_HQBASE_CHGSUBVIEWSTAT notification to the handler as a TDXMSG_CHGSUBVIEWSTAT
 * message, and then lets the base class handle that message and every other one.
 */
package com.syvitix.View;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import com.syvitix.Android.HandleMessage;
import com.syvitix.Android.UIViewBase;
import com.syvitix.Android.tdxParam;
import com.syvitix.hqControl.mobileFxt;

public class UIHqFxtView extends UIViewBase {
    private static final int UIHQFXTVIEW_FXT = 1;

    private mobileFxt mhqfxt          = null;    // 分型图

    public UIHqFxtView(Context context) {
        super(context);
    }

    @Override
    public View InitView(Handler ahandler, Context context) {
        super.InitView(ahandler, context);
        mHandler =  ahandler;

        LinearLayout layout = new LinearLayout(context);
        mViewGroup = layout;

        LinearLayout.LayoutParams LP_fst = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mhqfxt = new mobileFxt(context);//分型图
        mhqfxt.InitControl(mViewType + 1, nNativeViewPtr, mHandler, context, this);
        mhqfxt.setId(UIHQFXTVIEW_FXT);
        mhqfxt.setLayoutParams(LP_fst);

        layout.addView(mhqfxt, LP_fst);
        return layout;
    }

    // 重置当前股票
    public void ResetCurStk() {
        // Needs InitView to have run first, since mhqfxt is null until then.
        mhqfxt.ResetCurStk();
    }

    @Override
    public int onNotify(int nMsgID, tdxParam param, int nCtrlPtr) {
        switch(nMsgID) {
            case HandleMessage.TDXMSG_HQBASE_CHGSUBVIEWSTAT: {
                // Only what is set, so arg1 and arg2 keep their default of 0 and no parameters
                // from the notification are passed on.
                Message msg = new Message();
                msg.what = HandleMessage.TDXMSG_CHGSUBVIEWSTAT;
                mHandler.sendMessage(msg);
                break;
            }
        }

        // Runs for every message, so the base class also sees the one relayed above.
        return super.onNotify(nMsgID, param, nCtrlPtr);
    }
}
