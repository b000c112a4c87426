/*
 * Places one mobileFst control full-size on a black LinearLayout and forwards ResetCurStk to it.
 */
package com.syvitix.View;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import com.syvitix.Android.UIViewBase;
import com.syvitix.hqControl.mobileFst;

//行情_分时模块
public class UIHqFstView extends UIViewBase {
    private static final int UIHQFSTVIEW_FST				= 1;
    private mobileFst mHqfst			= null;	// 分时图

    public UIHqFstView(Context context) {
        super(context);
    }

    @Override
    public View InitView(Handler ahandler, Context context) {
        super.InitView(ahandler, context);
        mHandler =  ahandler;

        LinearLayout layout = new LinearLayout(context);
        mViewGroup = layout;

        LinearLayout.LayoutParams LP_fst = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Stored in a field so that ResetCurStk can reach the control later.
        mHqfst = new mobileFst(context);//分时图
        mHqfst.InitControl(mViewType + 1, nNativeViewPtr, mHandler, context, this);
        mHqfst.setId(UIHQFSTVIEW_FST);
        mHqfst.setLayoutParams(LP_fst);

        // The params go both to setLayoutParams and to addView, so the child fills the layout
        // whichever of the two the parent uses.
        layout.addView(mHqfst, LP_fst);
        layout.setBackgroundColor(Color.BLACK);
        return layout;
    }

    // 重置当前股票
    public void ResetCurStk() {
        // Valid only after InitView, because mHqfst stays null until InitView creates it.
        mHqfst.ResetCurStk();
    }
}
