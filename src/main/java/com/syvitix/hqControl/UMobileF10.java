/*
 * A control that adds no fields or methods to baseContrlView.
 */
package com.syvitix.hqControl;

import android.content.Context;

import com.syvitix.Android.baseContrlView;

/**
 * F10 category list; its categories are the native side's.
 */
public class UMobileF10 extends baseContrlView
{
	public UMobileF10(Context context)
	{
		super(context);
	}
}
