/*
 * A control that adds no fields or methods to baseContrlView.
 */
package com.syvitix.hqControl;

import android.content.Context;

import com.syvitix.Android.baseContrlView;

/**
 * Headline list; its items are the native side's.
 */
public class mobilePmdList extends baseContrlView
{
	public mobilePmdList(Context context)
	{
		super(context);
	}
}
