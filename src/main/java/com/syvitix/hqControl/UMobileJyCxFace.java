/*
 * Keeps the start and end dates of a history query and the switch state. ReReqJyHisCx stores new
 * dates and then asks the root view to refresh the query.
 */
package com.syvitix.hqControl;

import android.content.Context;

import com.syvitix.Android.baseContrlView;
import com.syvitix.Android.RootView;

/**
 * Grid of a trade query; its rows are the native side's. The history dates and the switch state
 * are kept for it.
 */
public class UMobileJyCxFace extends baseContrlView
{
	public UMobileJyCxFace(Context context)
	{
		super(context);
	}

	private int mStartDate = 0;
	private int mEndDate = 0;
	private int mSlipState = 0;

	// dates as yyyymmdd
	public void SetJyHisCxTime(int nStartDate, int nEndDate)
	{
		mStartDate = nStartDate;
		mEndDate = nEndDate;
	}

	// new dates, and the query asked again
	public void ReReqJyHisCx(int nStartDate, int nEndDate)
	{
		// The dates are stored first so they are already in place when the refresh message goes
		// out.
		SetJyHisCxTime(nStartDate, nEndDate);
		myApp.GetRootView().OnViewNotify(RootView.MSG_REFRESHJYCX, null);
	}

	public void SlipBtnStateChg(int nState)
	{
		mSlipState = nState;
		invalidate();
	}
}
