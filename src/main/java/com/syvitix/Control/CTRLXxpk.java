/*
 * Keeps the market code and stock code of the order form's stock; setting or clearing them redraws
 * the panel.
 */
package com.syvitix.Control;

import android.content.Context;

import com.syvitix.Android.baseContrlView;

/**
 * Quote panel of the order form for the stock being ordered; the quotes are drawn by the native
 * side.
 */
public class CTRLXxpk extends baseContrlView
{
	/**
	 * -1 together with a null code means no stock, which is the state CleanStkInfo returns to.
	 */
	private int mSetcode = -1;
	private String mszCode = null;

	public CTRLXxpk(Context context)
	{
		super(context);
	}

	public void SetStkInfo(int nSetcode, String szCode)
	{
		mSetcode = nSetcode;
		mszCode = szCode;
		invalidate();
	}

	public void CleanStkInfo()
	{
		mSetcode = -1;
		mszCode = null;
		invalidate();
	}
}
