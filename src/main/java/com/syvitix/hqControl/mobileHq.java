/*
 * A quote list control that keeps a maximised flag and redraws whenever SetHqMaxState sets it.
 */
package com.syvitix.hqControl;

import android.content.Context;

import com.syvitix.Android.baseContrlView;

/**
 * Quote list; its rows are drawn by the native side, by view type.
 */
public class mobileHq extends baseContrlView
{
	public mobileHq(Context context)
	{
		super(context);
	}

	private boolean mbMaxState = false;

	public void SetHqMaxState(boolean bMax)
	{
		mbMaxState = bMax;
		invalidate();
	}
}
