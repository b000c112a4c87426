package com.syvitix.DialogView;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import com.syvitix.Android.UIDialogBase;
import com.syvitix.Android.baseContrlView;
import com.syvitix.Android.tdxParam;
import com.syvitix.Control.CTRLButton;
import com.syvitix.Control.CTRLDlgTitle;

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
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setBackgroundColor(mClrBackGroud);
		mViewGroup = layout;
		if (mszTitle != null)
		{
			CTRLDlgTitle title = new CTRLDlgTitle(context);
			title.InitControl(mViewType + DIALOG_TITLE, nNativeViewPtr, ahandler, context, this);
			title.setText(mszTitle);
			layout.addView(title, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int)(mTitleHigh * myApp.GetVRate())));
		}
		mDatePicker = new DatePicker(context);
		mDatePicker.init(mYear, mMonth, mDay, null);
		layout.addView(mDatePicker, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f));
		LinearLayout layoutBtn = new LinearLayout(context);
		layoutBtn.setGravity(Gravity.CENTER);
		String[] szBtns = { mszPositiveBtn, mszNegativeBtn };
		for (int i = 0; i < szBtns.length; i++)
		{
			if (szBtns[i] == null)
			{
				continue;
			}
			CTRLButton btn = new CTRLButton(context);
			btn.InitControl(mViewType + DIALOG_BTNPOSITIVE + i, nNativeViewPtr, ahandler, context, this);
			btn.setText(szBtns[i]);
			layoutBtn.addView(btn, new LinearLayout.LayoutParams((int)(100 * myApp.GetHRate()), LayoutParams.MATCH_PARENT));
		}
		layout.addView(layoutBtn, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, myApp.GetDlgBottomHeight()));
		return layout;
	}

	@Override
	public int onNotify(int nMsgID, tdxParam param, int nCtrlPtr)
	{
		baseContrlView aCtrl = GetControlByHashCode(nCtrlPtr);
		if (nMsgID == baseContrlView.TDXMSG_CTRLBTN_CLICK && aCtrl != null)
		{
			switch (aCtrl.getCtrlID() - mViewType)
			{
			case DIALOG_BTNPOSITIVE:
				tdxParam date = new tdxParam();
				date.setTdxParam(0, 0, String.valueOf(mDialogId));
				date.setTdxParam(1, 0, String.valueOf(mDatePicker.getYear()));
				date.setTdxParam(2, 0, String.valueOf(mDatePicker.getMonth()));
				date.setTdxParam(3, 0, String.valueOf(mDatePicker.getDayOfMonth()));
				mOwnerView.SendNotify(1342177301, date, 0);
				mDialog.cancel();
				break;
			case DIALOG_BTNNEGATIVE:
				mOwnerView.SendNotify(1342177302, mDialogId, 0, 0);
				mDialog.cancel();
				break;
			}
		}
		return super.onNotify(nMsgID, param, nCtrlPtr);
	}
}
