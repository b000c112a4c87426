/*
 * Hosts one mobileHq control full-size in a LinearLayout and exposes SetHqMaxState, which passes
 * the flag straight to that control.
 */
package com.syvitix.View;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import com.syvitix.Android.UIViewBase;
import com.syvitix.hqControl.mobileHq;

//行情_排名模块
public class UIHqPmView extends UIViewBase {
    private static final int UIHQPMVIEW_HQPM = 1;
    private mobileHq mHqzxg = null;

    public UIHqPmView(Context context) {
        super(context);
    }

    @Override
    public View InitView(Handler ahandler, Context context) {
        super.InitView(ahandler, context);
        mHandler =  ahandler;

        LinearLayout layout = new LinearLayout(context);
        mViewGroup = layout;
        // Kept in a field so SetHqMaxState can reach it after InitView.
        mHqzxg = new mobileHq(context);
        mHqzxg.InitControl(mViewType + 1, nNativeViewPtr, mHandler, context, this);

        LinearLayout.LayoutParams LP_FF = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layout.addView(mHqzxg, LP_FF);

        return layout;
    }

    /**
     * 设置最大显示状态
     * @param bMaxFlag true: 最大化，false: 最小化
     */
    public void SetHqMaxState(boolean bMaxFlag)
    {
        // Needs InitView to have run first; before that mHqzxg is null.
        mHqzxg.SetHqMaxState(bMaxFlag);
    }
}
