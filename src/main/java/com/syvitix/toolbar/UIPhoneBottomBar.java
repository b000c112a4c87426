/*
 * Builds six image buttons in the constructor and lays them out at equal widths in InitView, which
 * must run before any click because OpenView and ShowSecBar use the handler and the layout it
 * sets. A button's id is its index plus one, and both click routing and focus marking read
 * VIEW_TYPES and RES_NAMES at that id minus one. Trading and "more" have their own branches; each
 * other button posts TDXMSG_OPENVIEW with its view type.
 */
package com.syvitix.toolbar;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.syvitix.javaControl.tdxImageButton;
import com.syvitix.Android.HandleMessage;

/**
 * The phone's bottom bar: home, watchlist, ranking, trading, news, and "more", which pops up the
 * second bar (UIPhoneSecBottomBar) above it. The button of the current screen is marked.
 */
public class UIPhoneBottomBar extends UIBottomBar
{
	private static final int BTN_SY = 1;		// 首页
	private static final int BTN_ZXG = 2;		// 自选
	private static final int BTN_PH = 3;		// 排行
	private static final int BTN_JY = 4;		// 交易
	private static final int BTN_ZX = 5;		// 资讯
	private static final int BTN_GD = 6;		// 更多

	private static final String[] RES_NAMES = { "btn_bottombar_sy", "btn_bottombar_zxg", "btn_bottombar_ph",
		"btn_bottombar_jy", "btn_bottombar_zx", "btn_bottombar_gd" };
	// the screen each button opens, by button id
	private static final int[] VIEW_TYPES = { 537526272, 537329664, 537395200, 0, 537460736, 0 };

	private tdxImageButton[] mButtons = new tdxImageButton[RES_NAMES.length];
	private LinearLayout mLayout = null;
	private PopupWindow mPopup = null;
	private UIPhoneSecBottomBar mSecBar = null;

	public UIPhoneBottomBar(Context context)
	{
		super(context);
		for (int i = 0; i < RES_NAMES.length; i++)
		{
			mButtons[i] = new tdxImageButton(context);
			// Ids start at 1 to match the BTN_ constants, so mButtons[id - 1] and VIEW_TYPES[id -
			// 1] refer to the same button.
			mButtons[i].setId(i + 1);
			// The button's own background is made fully transparent, so only the bar picture shows
			// behind the icons.
			mButtons[i].getBackground().setAlpha(0);
			// The pressed picture's name adds "_p", as btn_bottombar_sy_p; SetFocusBtn uses the
			// same name to mark the current button.
			mButtons[i].SetResName(RES_NAMES[i], RES_NAMES[i] + "_p");
			mButtons[i].setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					OnClickImageBtn(v);
				}
			});
		}
	}

	@Override
	public View InitView(Handler handler, Context context)
	{
		super.InitView(handler, context);
		mHandler = handler;
		mLayout = new LinearLayout(context);
		mLayout.setGravity(Gravity.CENTER);
		mLayout.setBackgroundDrawable(myApp.GetResDrawable("bkg_bottombar"));
		for (tdxImageButton btn : mButtons)
		{
			mLayout.addView(btn, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
		}
		mViewGroup = mLayout;
		return mLayout;
	}

	@Override
	protected void OnClickImageBtn(View v)
	{
		int nId = v.getId();
		switch (nId)
		{
		case BTN_JY:
			// as the pad's trade button: log in first, unlock a locked trade, else the trade menu
			if (myApp.GetRootView().GetXtState(1) == 0)
			{
				mJyManage.ProcessJyAction("TM_LOGIN", null, null);
			}
			else if (myApp.GetRootView().GetXtState(2) == 1)
			{
				// Dialog 4176 is asked of the root view, and no view is opened.
				myApp.GetRootView().SendNotify(HandleMessage.TDXMSG_ROOTVIEW_DIALOG, 4176, 0, 0);
			}
			else
			{
				OpenView(1342373888);
			}
			break;
		case BTN_GD:
			ShowSecBar(v);
			break;
		default:
			// Only ids 1, 2, 3 and 5 reach this case: id 3 posts 537395200. The zeros at ids 4 and
			// 6 are never posted, since those ids have their own cases.
			OpenView(VIEW_TYPES[nId - 1]);
			break;
		}
	}

	private void OpenView(int nViewType)
	{
		Message msg = new Message();
		msg.what = HandleMessage.TDXMSG_OPENVIEW;
		msg.arg1 = nViewType;
		// Every view opened from this bar is posted with arg2 4.
		msg.arg2 = 4;
		mHandler.sendMessage(msg);
	}

	private void ShowSecBar(View anchor)
	{
		// A bar still showing is dismissed first, and its listener exits that second bar before a
		// new one is built.
		ClosePupoView();
		mSecBar = new UIPhoneSecBottomBar(mContext);
		View v = mSecBar.InitView(mHandler, mContext);
		mSecBar.SetBottombarView(this);
		// Full screen width and one bar high; since it is focusable and has a background, a touch
		// outside dismisses it.
		mPopup = new PopupWindow(v, myApp.GetWidth(), myApp.GetBottomBarHeight(), true);
		mPopup.setBackgroundDrawable(myApp.GetResDrawable("bkg_secmenu"));
		mPopup.setOnDismissListener(new PopupWindow.OnDismissListener()
		{
			@Override
			public void onDismiss()
			{
				// Every dismissal, by ClosePupoView or by the user, exits the second bar's view.
				mSecBar.ExitView();
			}
		});
		// With BOTTOM gravity, y equal to the bar height lifts the popup by one bar, so it sits
		// just above the bar.
		mPopup.showAtLocation(mLayout, Gravity.BOTTOM | Gravity.LEFT, 0, myApp.GetBottomBarHeight());
	}

	// closes the second bar
	public void ClosePupoView()
	{
		if (mPopup != null && mPopup.isShowing())
		{
			mPopup.dismiss();
		}
	}

	@Override
	public void SetFocusBtn(int nViewType)
	{
		for (int i = 0; i < mButtons.length; i++)
		{
			// A button is marked when its view type matches; trading also matches 1342373888, the
			// view its click opens. Buttons 4 and 6 have type 0, so a call with 0 marks both of
			// them.
			boolean bFocus = (VIEW_TYPES[i] == nViewType) || (i + 1 == BTN_JY && nViewType == 1342373888);
			mButtons[i].SetNormalResName(bFocus ? RES_NAMES[i] + "_p" : RES_NAMES[i]);
		}
	}

	@Override
	public void SoftClickBtn(int nId)
	{
		// nId must be a button id from 1 to 6; any other value throws
		// ArrayIndexOutOfBoundsException.
		OnClickImageBtn(mButtons[nId - 1]);
	}
}
