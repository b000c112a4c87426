/*
 * A control that adds no fields or methods to baseContrlView.
 */
package com.syvitix.hqControl;

import android.content.Context;

import com.syvitix.Android.baseContrlView;

/**
 * Full tick list; its rows are the native side's.
 */
public class mobileFullTick extends baseContrlView
{
	public mobileFullTick(Context context)
	{
		super(context);
	}
}
