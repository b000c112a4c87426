/*
 * A control that adds no fields or methods to baseContrlView.
 */
package com.syvitix.Control;

import android.content.Context;

import com.syvitix.Android.baseContrlView;

/**
 * Network settings; its entries are the native side's.
 */
public class CTRLSetNet extends baseContrlView
{
	public CTRLSetNet(Context context)
	{
		super(context);
	}
}
