/*
 * Builds an empty LinearLayout as its view group and only redraws it when the current stock
 * changes.
 */
package com.syvitix.View;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import com.syvitix.Android.UIViewBase;

/**
 * Finance pane of the pad's quote view; the finance data of the current stock is drawn by the
 * native side.
 */
public class UICWView extends UIViewBase
{
	public UICWView(Context context)
	{
		super(context);
	}

	@Override
	public View InitView(Handler ahandler, Context context)
	{
		super.InitView(ahandler, context);
		mHandler = ahandler;
		mViewGroup = new LinearLayout(context);
		return mViewGroup;
	}

	// the new current stock is drawn again
	public void ResetCurStk()
	{
		// mViewGroup is null until InitView has run, so calling this earlier throws
		// NullPointerException.
		mViewGroup.invalidate();
	}
}
