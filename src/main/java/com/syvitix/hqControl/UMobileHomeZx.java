/*
 * On first request, wraps the control in a ScrollView, so the parent layout holds the scroll area
 * instead of the control itself.
 */
package com.syvitix.hqControl;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.syvitix.Android.baseContrlView;

/**
 * News of the home screen; its items are the native side's. It is shown inside a scroll area
 * that takes the control's place in the layout.
 */
public class UMobileHomeZx extends baseContrlView
{
	public UMobileHomeZx(Context context)
	{
		super(context);
	}

	private ScrollView mScroll = null;

	// the view to add in the control's place: it carries the control's id and layout
	public View GetAddView()
	{
		if (mScroll == null)
		{
			mScroll = new ScrollView(getContext());
			mScroll.setFillViewport(true);
			// The id and layout params are copied before addView below gives the control new
			// params, so rules written for the control apply to the scroll.
			mScroll.setId(getId());
			mScroll.setLayoutParams(getLayoutParams());
			// The control must not already have a parent here, or addView throws
			// IllegalStateException.
			mScroll.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		}
		return mScroll;
	}
}
