/*
 * A control that adds nothing to baseContrlView.
 */
package com.syvitix.hqControl;

import android.content.Context;

import com.syvitix.Android.baseContrlView;

/**
 * Sector indices; drawn by the native side.
 */
public class mobileBkzs extends baseContrlView
{
	public mobileBkzs(Context context)
	{
		super(context);
	}
}
