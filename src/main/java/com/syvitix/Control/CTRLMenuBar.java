/*
 * A control that adds no fields or methods to baseContrlView.
 */
package com.syvitix.Control;

import android.content.Context;

import com.syvitix.Android.baseContrlView;

/**
 * Menu bar under the news list; its items are the native side's.
 */
public class CTRLMenuBar extends baseContrlView
{
	public CTRLMenuBar(Context context)
	{
		super(context);
	}
}
