/*
 * Holds the buy/sell flag and redraws whenever SetMmFlag sets it.
 */
package com.syvitix.Control;

import android.content.Context;

import com.syvitix.Android.baseContrlView;

/**
 * Buy/sell tab bar of the order form.
 */
public class CTRLTabbar extends baseContrlView
{
	private int mMmFlag = 0;

	public CTRLTabbar(Context context)
	{
		super(context);
	}

	public void SetMmFlag(int nMmFlag)
	{
		mMmFlag = nMmFlag;
		invalidate();
	}
}
