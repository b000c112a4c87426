/*
 * Stacks a mobileHq quote list above a tdxPmMenuBar and tells the native side which show mode to
 * use. The mode can come from the bundle before InitView, which then applies it through
 * SetShowMode; later calls switch it directly. Refresh and paging messages from the menu bar go to
 * the native side before the base class handles them.
 */
package com.syvitix.View;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import com.syvitix.Android.HandleMessage;
import com.syvitix.Android.UIViewBase;
import com.syvitix.Android.tdxParam;
import com.syvitix.hqControl.mobileHq;
import com.syvitix.javaControl.tdxPmMenuBar;

/**
 * The pad's quote list with its menu bar: the watchlist (show mode 1, with the upload and
 * download buttons) or the ranking (show mode 2). The rows are the native side's.
 */
public class UIPadPmMaxView extends UIViewBase
{
	public static final int SHOWMODE_ZXG = 1;		// 自选股
	public static final int SHOWMODE_PM = 2;		// 排名
	private static final int JAMSG_SETSHOWMODE = 1;	// 设置显示模式

	private mobileHq mHq = null;
	private tdxPmMenuBar mMenuBar = null;
	private int mShowMode = SHOWMODE_ZXG;

	public UIPadPmMaxView(Context context)
	{
		super(context);
	}

	@Override
	public void setBundleData(Bundle data)
	{
		// getInt returns 0 for a missing key, so a bundle without hqmode, or with 0, keeps the
		// current mode.
		if (data != null && data.getInt("hqmode") != 0)
		{
			mShowMode = data.getInt("hqmode");
		}
	}

	@Override
	public View InitView(Handler ahandler, Context context)
	{
		super.InitView(ahandler, context);
		mHandler = ahandler;
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		mViewGroup = layout;
		mHq = new mobileHq(context);
		// The list's control id is the view type plus one.
		mHq.InitControl(mViewType + 1, nNativeViewPtr, ahandler, context, this);
		// A height of 0 with weight 1 gives the list all the height the menu bar does not take.
		layout.addView(mHq, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0f));
		mMenuBar = new tdxPmMenuBar(context, this);
		layout.addView(mMenuBar.GetView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, myApp.GetCtrlHeight()));
		SetShowMode(mShowMode);
		return layout;
	}

	/**
	 * Uses mMenuBar and mHq, which InitView creates, so this must not run before InitView.
	 */
	public void SetShowMode(int nHqMode)
	{
		mShowMode = nHqMode;
		// true only in watchlist mode, the mode that shows the upload and download buttons.
		mMenuBar.OpScxzBtn(nHqMode == SHOWMODE_ZXG);
		tdxParam param = new tdxParam();
		param.setTdxParam(0, 0, String.valueOf(nHqMode));
		OnViewNotify(JAMSG_SETSHOWMODE, param);
		mHq.invalidate();
	}

	@Override
	public int onNotify(int nMsgID, tdxParam param, int nCtrlPtr)
	{
		switch (nMsgID)
		{
		case HandleMessage.TDXMSG_HQBASE_PMMENUBARREFRESH:	// 刷新
		case HandleMessage.TDXMSG_HQBASE_PMMENUBARNEXT:	// 下页
		case HandleMessage.TDXMSG_HQBASE_PMMENUBARPREV:	// 上页
			OnViewNotify(nMsgID, param);
			break;
		}
		// Every message, forwarded or not, still reaches the base class.
		return super.onNotify(nMsgID, param, nCtrlPtr);
	}
}
