/*
 * A quote detail control with no state of its own: ResetCurStk redraws it, and ZxgCzQr passes the
 * watchlist confirmation straight to the native root.
 */
package com.syvitix.hqControl;

import android.content.Context;

import com.syvitix.Android.baseContrlView;

/**
 * Quote detail panel of the current stock; the quotes are drawn by the native side.
 */
public class mobileXxpk extends baseContrlView
{
	public mobileXxpk(Context context)
	{
		super(context);
	}

	// the new current stock is drawn again
	public void ResetCurStk()
	{
		invalidate();
	}

	// confirms the watchlist change that the panel asked for (its dialog 8193), as the top bar's watchlist button does
	public void ZxgCzQr()
	{
		myApp.GetRootView().NotifyNdkRoot(16544, "ZXG");
	}
}
