/*
 * A control that adds nothing to baseContrlView's registration and click handling.
 */
package com.syvitix.Control;

import android.content.Context;

import com.syvitix.Android.baseContrlView;

/**
 * About the system; its text is the native side's.
 */
public class CTRLAbout extends baseContrlView
{
	public CTRLAbout(Context context)
	{
		super(context);
	}
}
