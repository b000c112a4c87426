/*
 * A control that adds no fields or methods to baseContrlView.
 */
package com.syvitix.hqControl;

import android.content.Context;

import com.syvitix.Android.baseContrlView;

/**
 * Index strip of the home screen; drawn by the native side.
 */
public class UMobileHomeTopFst extends baseContrlView
{
	public UMobileHomeTopFst(Context context)
	{
		super(context);
	}
}
