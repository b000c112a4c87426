/*
 * Wraps a DatePicker in the dialog frame that InitDialogView builds. SetInitDate must come before
 * InitView, because the picker is set up there from the stored fields. OK reads the picker back
 * into a tdxParam for the owner.
 */
package com.syvitix.DialogView;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.DatePicker;

import com.syvitix.Android.HandleMessage;
import com.syvitix.Android.UIDialogBase;
import com.syvitix.Android.tdxParam;

/**
 * Date choice. OK tells the owner 1342177301 with the dialog id, the year, the month (0-based)
 * and the day; Cancel tells it 1342177302.
 */
public class SetTimeDialog extends UIDialogBase
{
	private int mYear = 2000;
	private int mMonth = 0;
	private int mDay = 1;
	private DatePicker mDatePicker = null;

	public SetTimeDialog(Context context)
	{
		super(context);
	}

	public void SetInitDate(int nYear, int nMonth, int nDay)
	{
		mYear = nYear;
		mMonth = nMonth;
		mDay = nDay;
	}

	@Override
	public View InitView(Handler ahandler, Context context)
	{
		InitUIView(ahandler, context);
		mHandler = ahandler;
		mDatePicker = new DatePicker(context);
		// With a null listener, the chosen date is read only when OK is tapped.
		mDatePicker.init(mYear, mMonth, mDay, null);
		return InitDialogView(ahandler, context, mDatePicker);
	}

	@Override
	protected void onClickPosBtn()
	{
		tdxParam date = new tdxParam();
		// Slots 0 to 3 hold the dialog id, year, month and day, each as type 0 in text form.
		date.setTdxParam(0, 0, String.valueOf(mDialogId));
		date.setTdxParam(1, 0, String.valueOf(mDatePicker.getYear()));
		date.setTdxParam(2, 0, String.valueOf(mDatePicker.getMonth()));
		date.setTdxParam(3, 0, String.valueOf(mDatePicker.getDayOfMonth()));
		mOwnerView.SendNotify(HandleMessage.TDXMSG_SETTIME, date, 0);
		// The dialog closes only after the owner has been told.
		mDialog.cancel();
	}
}
