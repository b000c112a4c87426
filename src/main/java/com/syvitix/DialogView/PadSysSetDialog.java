/*
 * Adds a reference to the pad bottom bar and a redraw hook for when the popup is shown again.
 */
package com.syvitix.DialogView;

import android.content.Context;

import com.syvitix.View.UISetSystemView;
import com.syvitix.toolbar.UIPadBottomBar;

/**
 * The pad's system-settings popup: the system-settings content of UISetSystemView, shown from
 * the pad bottom bar, which it can hide again.
 */
public class PadSysSetDialog extends UISetSystemView
{
	private UIPadBottomBar mPadBottomBar = null;

	public PadSysSetDialog(Context context)
	{
		super(context);
	}

	public void SetPadBottomBar(UIPadBottomBar aBottomBar)
	{
		mPadBottomBar = aBottomBar;
	}

	// the popup is shown again: its settings are drawn anew
	public void onSysSetShow()
	{
		// mViewGroup stays null until the view is built, so a show before that does nothing.
		if (mViewGroup != null)
		{
			mViewGroup.invalidate();
		}
	}
}
