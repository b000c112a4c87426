/*
 * A control that adds no fields or methods to baseContrlView.
 */
package com.syvitix.Control;

import android.content.Context;

import com.syvitix.Android.baseContrlView;

/**
 * Network status; its figures are the native side's.
 */
public class CTRLNetStat extends baseContrlView
{
	public CTRLNetStat(Context context)
	{
		super(context);
	}
}
