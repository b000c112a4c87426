/*
 * Wraps a single mobileBkzs control in a LinearLayout that it fills, and gives it the view's
 * native pointer, the handler and id mViewType + 1.
 */
package com.syvitix.View;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import com.syvitix.Android.UIViewBase;
import com.syvitix.hqControl.mobileBkzs;

public class UIHqBkzsView extends UIViewBase {

    private static final int UIHQZXGVIEW_BKZS = 1;

    public UIHqBkzsView(Context context) {
        super(context);
    }

    @Override
    public View InitView(Handler ahandler, Context context) {
        super.InitView(ahandler, context);
        mHandler =  ahandler;

        LinearLayout layout = new LinearLayout(context);
        mViewGroup = layout;
        // Held only in a local, so after InitView this view has no method of its own that reaches
        // the control.
        mobileBkzs aBkzsView = new mobileBkzs(context);
        aBkzsView.InitControl(mViewType + 1, nNativeViewPtr, mHandler, context, this);

        LinearLayout.LayoutParams LP_FF = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layout.addView(aBkzsView, LP_FF);
        return layout;
    }
}
