/*
 * A control that adds nothing to baseContrlView.
 */
package com.syvitix.hqControl;

import android.content.Context;

import com.syvitix.Android.baseContrlView;

/**
 * News list; its items are the native side's.
 */
public class mobileHqzx extends baseContrlView
{
	public mobileHqzx(Context context)
	{
		super(context);
	}
}
