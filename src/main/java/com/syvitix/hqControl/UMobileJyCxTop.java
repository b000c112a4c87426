/*
 * Holds the currency shown above a trade query and sends root-view requests to choose a currency
 * or refresh the bar.
 */
package com.syvitix.hqControl;

import android.content.Context;

import com.syvitix.Android.baseContrlView;
import com.syvitix.Android.RootView;

/**
 * Funds bar above a trade query; its figures are the native side's.
 */
public class UMobileJyCxTop extends baseContrlView
{
	public UMobileJyCxTop(Context context)
	{
		super(context);
	}

	private int mCurBz = 0;

	// the currency shown
	public int GetCurBz()
	{
		return mCurBz;
	}

	// the currency choice (root dialog 4128)
	public void OpenXzBzDlg()
	{
		myApp.GetRootView().SendNotify(268464133, 4128, 0, 0);
	}

	public void ReFreshTop()
	{
		// null is passed as the parameter, so the refresh carries no data of its own.
		myApp.GetRootView().OnViewNotify(RootView.MSG_SETJYCXTOPBARINFO, null);
	}
}
