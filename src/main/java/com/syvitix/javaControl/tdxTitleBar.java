/*
 * Builds a title bar as a RelativeLayout with OK on the left, the title centred and Cancel on the
 * right. The constructor adds all three views and then lets nType remove buttons, so the style is
 * fixed once built. Each button sends TDXMSG_CLICKTDXTITLEBAR to the owner with its own code. The
 * setters change text on views that may no longer be shown, and callers place the layout returned
 * by getView.
 */
package com.syvitix.javaControl;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.syvitix.Android.App;
import com.syvitix.Android.HandleMessage;
import com.syvitix.Android.UIViewBase;

public class tdxTitleBar extends View {
	/**
	 * The nType values accepted by the constructor and initTitleBar.
	 */
	public static final int TDXTITLEBAR_STYLE_NONE = 1;
	public static final int TDXTITLEBAR_STYLE_OK = 2;
	public static final int TDXTITLEBAR_STYLE_CANCEL = 3;
	public static final int TDXTITLEBAR_STYLE_BOTH = 4;
	public static final int TDXTITLEBAR_BTNOK = 1;
	public static final int TDXTITLEBAR_BTNCANCEL = 2;
	public static final int TDXTITLEBAR_TVTITLE = 3;

	private UIViewBase mOwnerView = null;
	protected RelativeLayout mlayout = null;
	protected tdxButton mImageOK = null;
	protected tdxButton mImageCancel = null;
	protected tdxTextView mTextTitle = null;
	protected RelativeLayout.LayoutParams LP_OK = null;
	protected RelativeLayout.LayoutParams LP_CANCEL = null;
	protected RelativeLayout.LayoutParams LP_TVTITLE = null;
	private App myApp = null;

	public tdxTitleBar(Context context, UIViewBase OwnerView, int nType) {
		super(context);
		myApp = (App) context.getApplicationContext();

		mOwnerView = OwnerView;
		mImageOK = new tdxButton(context);
		mImageOK.setId(TDXTITLEBAR_BTNOK);
		mImageOK.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Both buttons send the same code, with 1 for OK and 2 for Cancel, matching
				// TDXTITLEBAR_BTNOK and TDXTITLEBAR_BTNCANCEL.
				if (mOwnerView != null)
					mOwnerView.SendNotify(
							HandleMessage.TDXMSG_CLICKTDXTITLEBAR, 1, 0, 0);
			}
		});
		mImageCancel = new tdxButton(context);
		mImageCancel.setId(TDXTITLEBAR_BTNCANCEL);
		mImageCancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mOwnerView != null)
					mOwnerView.SendNotify(
							HandleMessage.TDXMSG_CLICKTDXTITLEBAR, 2, 0, 0);
			}
		});
		mTextTitle = new tdxTextView(context,1);
		mTextTitle.setId(TDXTITLEBAR_TVTITLE);

		// Widths of 75 and 160 are raw pixels and are not scaled by GetHRate.
		LP_OK = new RelativeLayout.LayoutParams(
				75,RelativeLayout.LayoutParams.MATCH_PARENT);
		LP_OK.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
		LP_CANCEL = new RelativeLayout.LayoutParams(
				75,RelativeLayout.LayoutParams.MATCH_PARENT);
		LP_CANCEL.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
		LP_TVTITLE = new RelativeLayout.LayoutParams(
				160, RelativeLayout.LayoutParams.MATCH_PARENT);
		LP_TVTITLE.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

		mImageOK.setLayoutParams(LP_OK);
		mImageOK.setText("确定");
		mImageOK.setTextSize(myApp.GetNormalSize());
		mImageOK.SetResName("textbutton.9", "textbutton_p.9");
		
		mImageCancel.setLayoutParams(LP_CANCEL);
		mImageCancel.setText("取消");
		mImageCancel.setTextSize(myApp.GetNormalSize());
		mImageCancel.SetResName("textbutton.9", "textbutton_p.9");
		
		mTextTitle.setLayoutParams(LP_TVTITLE);
		mTextTitle.setText("测试标题");
		
		mlayout = new RelativeLayout(context);	
		mlayout.addView(mImageOK);
		mlayout.addView(mTextTitle);
		mlayout.addView(mImageCancel);
		
		mlayout.setBackgroundDrawable(myApp.GetResDrawable("bkg_menu_bar"));
		// This must run after the addView calls, because it can only remove views that are already
		// in the layout.
		initTitleBar(nType);
	}

	public View getView() {
		return mlayout;
	}

	/**
	 * Any unknown style behaves like TDXTITLEBAR_STYLE_NONE, leaving only the title.
	 */
	private void initTitleBar(int nStyle) {
		switch (nStyle) {
		case TDXTITLEBAR_STYLE_NONE:
			mlayout.removeView(mImageCancel);
			mlayout.removeView(mImageOK);
			break;
		case TDXTITLEBAR_STYLE_OK:
			mlayout.removeView(mImageCancel);
			break;
		case TDXTITLEBAR_STYLE_CANCEL:
			mlayout.removeView(mImageOK);
			break;
		case TDXTITLEBAR_STYLE_BOTH:
			break;
		default:
			mlayout.removeView(mImageCancel);
			mlayout.removeView(mImageOK);
			break;
		}
	}

	/**
	 * A null text is ignored, leaving the current label.
	 */
	public void SetNegativeBtn(String szCont) {
		if (szCont != null)
			mImageCancel.setText(szCont);
	}
	/**
	 * Only the Cancel button's images change; the OK button keeps "textbutton".
	 */
	public void SetResName(String picNormal,String picPressed) {
		if (mImageCancel != null)
			mImageCancel.SetResName(picNormal,picPressed);
	}

	public void SetPositiveBtn(String szCont) {
		if (szCont != null)
			mImageOK.setText(szCont);
	}	

	/**
	 * A null title is ignored; the text set in the constructor stays until a non-null title
	 * arrives.
	 */
	public void SetTitle(String szTitle) {
		if (szTitle != null)
			mTextTitle.setText(szTitle);
	}

	public void SetTitleColor(int nColor) {
		mTextTitle.setTextColor(nColor);
	}
}
