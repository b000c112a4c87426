/*
 * Shows a horizontal strip of up to four equal-width text tabs, all built once in the constructor,
 * with SetTabNum choosing how many are shown. The selected index lives in nSelectedNo. A click
 * repaints all four backgrounds from it and notifies the owner with TDXMSG_TABSELECTED and the
 * index. Callers place the layout returned by GetView, not this View.
 */
package com.syvitix.javaControl;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.syvitix.Android.App;
import com.syvitix.Android.HandleMessage;
import com.syvitix.Android.UIViewBase;

public class tdxTab extends View {
	private static final int TDXTAB_BUTTONIDSTART = 1;
	private static final int TAB_MAXNUM = 4;

	private int nTabNum = 1;
	private int nSelectedNo = 0;
	private tdxTextView[] mTdxButtons = null;
	private LinearLayout mLayout = null;
	private App myApp = null;
	protected UIViewBase mOwnerView = null;
	/**
	 * In XG mode only the selected image name changes; the unselected one stays as is.
	 */
	private String mszPressedPicName = "bkg_zxtab_sel";
	private String mszNormalPicName = "bkg_zxtab_unsel";

	public tdxTab(Context context, UIViewBase OwnerView) {
		super(context);
		myApp = (App) context.getApplicationContext();
		if(myApp.IsXGMode())
			mszPressedPicName = "bkg_zxtab_sel_xg";
		mOwnerView = OwnerView;
		mLayout = new LinearLayout(context);
		mLayout.setOrientation(LinearLayout.HORIZONTAL);

		LinearLayout.LayoutParams Lp_Button = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
		Lp_Button.setMargins(0, 0, 0, 0);
		// All tabs share this one params object, and weight 1 each splits the row equally among
		// the tabs shown.
		Lp_Button.weight = 1;

		mTdxButtons = new tdxTextView[TAB_MAXNUM];
		for (int i = 0; i < TAB_MAXNUM; i++) {
			mTdxButtons[i] = new tdxTextView(context,1);
			// Ids start at 1, so ProcessClick recovers the index by subtraction; for example, id 3
			// gives index 2.
			mTdxButtons[i].setId(TDXTAB_BUTTONIDSTART + i);
			mTdxButtons[i].setLayoutParams(Lp_Button);
			mTdxButtons[i].setText("交易");
			// This must come before setOnClickListener, because the flag stops tdxTextView from
			// switching to its combo-box background and left gravity.
			mTdxButtons[i].SetCommboxFlag(true);
			if (nSelectedNo == i)
				mTdxButtons[i].setBackgroundDrawable(myApp
						.GetResDrawable(mszPressedPicName));
			else
				mTdxButtons[i].setBackgroundDrawable(myApp
						.GetResDrawable(mszNormalPicName));
			mTdxButtons[i].setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					ProcessClick(v);
				}
			});

			mLayout.addView(mTdxButtons[i]);
		}
	}

	public View GetView() {
		return this.mLayout;
	}

	public void SetTabText(String szCont, int nIndex) {
		if (nIndex < 0 || nIndex >= TAB_MAXNUM || szCont == null)
			return;
		mTdxButtons[nIndex].setText(szCont);
	}

	/**
	 * Counts outside 1 to 4 are ignored. Otherwise the first nNum tabs are re-added in order;
	 * hidden tabs keep their text, and nSelectedNo is unchanged.
	 */
	public void SetTabNum(int nNum) {
		if (nNum <= 0 || nNum > TAB_MAXNUM)
			return;
		mLayout.removeAllViews();
		for (int i = 0; i < nNum; i++)
			mLayout.addView(mTdxButtons[i]);
	}

	/**
	 * The id is copied onto the layout, because that layout is the view actually placed in a
	 * parent.
	 */
	@Override
	public void setId(int id) {
		super.setId(id);
		mLayout.setId(id);
	}

	protected void ProcessClick(View v) {
		int nId = v.getId();
		int nNo = nId - TDXTAB_BUTTONIDSTART;
		// Guards against ids outside 1 to 4.
		if (nNo < 0 || nNo >= TAB_MAXNUM)
			return;
		nSelectedNo = nNo;
		for (int i = 0; i < TAB_MAXNUM; i++) {
			if (nSelectedNo == i)
				mTdxButtons[i].setBackgroundDrawable(myApp
						.GetResDrawable(mszPressedPicName));
			else
				mTdxButtons[i].setBackgroundDrawable(myApp
						.GetResDrawable(mszNormalPicName));
		}
		if (mOwnerView != null)
			mOwnerView.SendNotify(HandleMessage.TDXMSG_TABSELECTED,
					nSelectedNo, 0, 0);
	}
}
