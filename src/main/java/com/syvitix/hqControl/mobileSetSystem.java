/*
 * A control that adds no fields or methods to baseContrlView.
 */
package com.syvitix.hqControl;

import android.content.Context;

import com.syvitix.Android.baseContrlView;

/**
 * System settings list; its entries are the native side's.
 */
public class mobileSetSystem extends baseContrlView
{
	public mobileSetSystem(Context context)
	{
		super(context);
	}
}
