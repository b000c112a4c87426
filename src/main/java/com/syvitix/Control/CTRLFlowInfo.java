/*
 * A control that adds no fields or methods to baseContrlView.
 */
package com.syvitix.Control;

import android.content.Context;

import com.syvitix.Android.baseContrlView;

/**
 * Traffic information; its figures are the native side's.
 */
public class CTRLFlowInfo extends baseContrlView
{
	public CTRLFlowInfo(Context context)
	{
		super(context);
	}
}
