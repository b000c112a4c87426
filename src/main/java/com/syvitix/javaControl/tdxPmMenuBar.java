/*
 * Builds a one-row toolbar as a RelativeLayout, which GetView returns and the caller must place,
 * since this View itself draws nothing. Refresh, next and previous image buttons and a page label
 * are chained from the right edge, and two text buttons from the left edge. Every button click
 * goes to ProcessBtnClick, which dispatches on the view id. Refresh, next and previous become
 * notifications to the owner view. The two file buttons either start a login action carrying a
 * "loginaction" code or call the root view's UpDownZxgFile directly.
 */
package com.syvitix.javaControl;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.syvitix.Android.App;
import com.syvitix.Android.HandleMessage;
import com.syvitix.Android.UIViewBase;
import com.syvitix.jyView.JyFuncManage;

public class tdxPmMenuBar extends View {
	/**
	 * These values serve both as child view ids and as switch cases in ProcessBtnClick, so they
	 * must stay distinct; the layout rules below also look children up by these ids.
	 */
	private static final int TDXPMMENUBAR_FRESH = 1;
	private static final int TDXPMMENUBAR_NEXT = 2;
	private static final int TDXPMMENUBAR_PREV = 3;
	private static final int TDXPMMENUBAR_PAGE = 4;
	private static final int TDXPMMENUBAR_SCWJ = 5;
	private static final int TDXPMMENUBAR_XZWJ = 6;

	private tdxButton mBtnUpFile = null;
	private tdxButton mBtnDownFile = null;
	private tdxImageButton mBtnFresh = null;
	private tdxImageButton mBtnNext = null;
	private tdxImageButton mBtnPrev = null;
	private tdxTextView mTxtPage = null;

	/**
	 * Base width, scaled once per instance in the constructor; for example, 35 at an H rate of 2.0
	 * becomes 70.
	 */
	private int BTN_WIDTH = 35;
	public App myApp = null;
	protected UIViewBase mViewOwner = null;
	protected RelativeLayout mlayout = null;
	protected JyFuncManage mJyManage = null;

	public tdxPmMenuBar(Context context, UIViewBase OwnerView) {
		super(context);
		myApp = (App) context.getApplicationContext();
		BTN_WIDTH = (int) (BTN_WIDTH * myApp.GetHRate());
		mJyManage = new JyFuncManage(context);
		mViewOwner = OwnerView;

		RelativeLayout.LayoutParams LP_BtnFresh = new RelativeLayout.LayoutParams(BTN_WIDTH, myApp.GetCtrlHeight());
		LP_BtnFresh.setMargins(5, 2, 1, 0);
		mBtnFresh = new tdxImageButton(context);
		mBtnFresh.setId(TDXPMMENUBAR_FRESH);
		// Alpha 0 makes the button's background drawable fully transparent.
		mBtnFresh.getBackground().setAlpha(0);
		mBtnFresh.SetResName("refresh_normal","refresh_pressed");
		mBtnFresh.setLayoutParams(LP_BtnFresh);
		mBtnFresh.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ProcessBtnClick(v);
			}
		});

		RelativeLayout.LayoutParams LP_BtnNext = new RelativeLayout.LayoutParams(BTN_WIDTH, myApp.GetCtrlHeight());
		LP_BtnNext.setMargins(5, 2, 1, 0);
		mBtnNext = new tdxImageButton(context);
		mBtnNext.setId(TDXPMMENUBAR_NEXT);
		mBtnNext.getBackground().setAlpha(0);
		mBtnNext.SetResName("next_normal","next_pressed");
		mBtnNext.setLayoutParams(LP_BtnNext);
		mBtnNext.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ProcessBtnClick(v);
			}
		});

		RelativeLayout.LayoutParams LP_BtnPrev = new RelativeLayout.LayoutParams(BTN_WIDTH, myApp.GetCtrlHeight());
		// Unlike its neighbours, this button has a left margin of 0.
		LP_BtnPrev.setMargins(0, 2, 1, 0);
		mBtnPrev = new tdxImageButton(context);
		mBtnPrev.setId(TDXPMMENUBAR_PREV);
		mBtnPrev.getBackground().setAlpha(0);
		mBtnPrev.SetResName("pre_normal","pre_pressed");
		mBtnPrev.setLayoutParams(LP_BtnPrev);
		mBtnPrev.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ProcessBtnClick(v);
			}
		});

		RelativeLayout.LayoutParams LP_BtnPage = new RelativeLayout.LayoutParams(
				(int) (70 * myApp.GetHRate()), myApp.GetCtrlHeight());
		// A SingleFlag of 1 gives a centred single-line label. With no click listener attached, it
		// never switches to the tdxTextView combo-box look.
		mTxtPage = new tdxTextView(context,1);
		mTxtPage.setId(TDXPMMENUBAR_PAGE);
		mTxtPage.setLayoutParams(LP_BtnPage);

		RelativeLayout.LayoutParams LP_BtnUpFile = new RelativeLayout.LayoutParams(
				(int) (70 * myApp.GetHRate()), myApp.GetCtrlHeight());
		mBtnUpFile = new tdxButton(context);
		mBtnUpFile.setText("上传");
		mBtnUpFile.setId(TDXPMMENUBAR_SCWJ);
		mBtnUpFile.setLayoutParams(LP_BtnUpFile);
		mBtnUpFile.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ProcessBtnClick(v);
			}
		});

		RelativeLayout.LayoutParams LP_BtnDownFile = new RelativeLayout.LayoutParams(
				(int) (70 * myApp.GetHRate()), myApp.GetCtrlHeight());
		mBtnDownFile = new tdxButton(context);
		mBtnDownFile.setText("下载");
		mBtnDownFile.setId(TDXPMMENUBAR_XZWJ);
		mBtnDownFile.setLayoutParams(LP_BtnDownFile);
		mBtnDownFile.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ProcessBtnClick(v);
			}
		});


		// Right to left, the order is refresh, next, previous, page. Each rule reads an id that
		// was already set above, so the ids must be assigned before these rules.
		LP_BtnFresh.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
		LP_BtnNext.addRule(RelativeLayout.LEFT_OF, mBtnFresh.getId());
		LP_BtnPrev.addRule(RelativeLayout.LEFT_OF, mBtnNext.getId());
		LP_BtnPage.addRule(RelativeLayout.LEFT_OF, mBtnPrev.getId());


		// Upload sits at the left edge, with download to its right; positions come from these id
		// rules rather than from the addView order below.
		LP_BtnUpFile.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
		LP_BtnDownFile.addRule(RelativeLayout.RIGHT_OF, mBtnUpFile.getId());

		mlayout = new RelativeLayout(context);
		mlayout.setBackgroundDrawable(myApp.GetResDrawable("bkg_hq_title"));
		mlayout.addView(mBtnFresh);
		mlayout.addView(mBtnNext);
		mlayout.addView(mBtnPrev);
		mlayout.addView(mTxtPage);

		mlayout.addView(mBtnDownFile);
		mlayout.addView(mBtnUpFile);
	}

	public View GetView() {
		return this.mlayout;
	}

	public void SetPageCont(String szCont) {
		mTxtPage.setText(szCont);
	}

	/**
	 * Both views are removed first, so re-adding never hits a child that already has a parent.
	 * This makes repeated calls with true safe, and removing an absent view does nothing.
	 */
	public void OpScxzBtn(boolean bShow) {
		mlayout.removeView(mBtnDownFile);
		mlayout.removeView(mBtnUpFile);
		if (bShow) {
			mlayout.addView(mBtnDownFile);
			mlayout.addView(mBtnUpFile);
		}
	}

	/**
	 * Unknown ids, including the page label's, match no case and are ignored. A null owner
	 * silences refresh, next and previous, but not the file buttons, which never use the owner.
	 */
	private void ProcessBtnClick(View v) {
		int nId = v.getId();
		switch (nId) {
		case TDXPMMENUBAR_FRESH:
			if (mViewOwner != null) {
				mViewOwner.SendNotify(HandleMessage.TDXMSG_HQBASE_PMMENUBARREFRESH, 0, 0, 0);
			}
			break;
		case TDXPMMENUBAR_NEXT:
			if (mViewOwner != null) {
				mViewOwner.SendNotify(HandleMessage.TDXMSG_HQBASE_PMMENUBARNEXT, 0, 0, 0);
			}
			break;
		case TDXPMMENUBAR_PREV:
			if (mViewOwner != null) {
				mViewOwner.SendNotify(HandleMessage.TDXMSG_HQBASE_PMMENUBARPREV, 0, 0, 0);
			}
			break;
		case TDXPMMENUBAR_SCWJ:
		case TDXPMMENUBAR_XZWJ:
			// Not logged in yet: log in first, then continue with the upload/download
			if (myApp.GetRootView().GetXtState(1) == 0) {
				// The pending action is passed to login as 3 for upload and 4 for download.
				Bundle data = new Bundle();
				if (nId == TDXPMMENUBAR_SCWJ)
					data.putInt("loginaction",3);
				else
					data.putInt("loginaction",4);
				mJyManage.ProcessJyAction("TM_LOGIN", null, data);
			} else {
				// Once logged in, UpDownZxgFile gets 1 for upload and 0 for download, a different
				// code set from the login one above.
				if (nId == TDXPMMENUBAR_SCWJ )
					myApp.GetRootView().UpDownZxgFile(1);
				else
					myApp.GetRootView().UpDownZxgFile(0);
			}
			break;
		}
	}
}
