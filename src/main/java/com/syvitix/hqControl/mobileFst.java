/*
 * A time-share chart control; ResetCurStk only invalidates, so the next draw shows whatever stock
 * is current.
 */
package com.syvitix.hqControl;

import android.content.Context;

import com.syvitix.Android.baseContrlView;

/**
 * Time-share chart of the current stock; the chart is drawn by the native side.
 */
public class mobileFst extends baseContrlView
{
	public mobileFst(Context context)
	{
		super(context);
	}

	// the new current stock is drawn again
	public void ResetCurStk()
	{
		invalidate();
	}
}
