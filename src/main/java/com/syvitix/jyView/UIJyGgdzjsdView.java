/*
 * Gives the base view an empty LinearLayout as its content through mViewGroup; SendReq sends the
 * request notice through OnViewNotify.
 */
package com.syvitix.jyView;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import com.syvitix.Android.UIViewBase;

/**
 * Hong Kong statements of the query view (XG mode): the native side fills it on request.
 */
public class UIJyGgdzjsdView extends UIViewBase
{
	private static final int JAMSG_REQDZJSD = 1;	// 请求对账结算单

	public UIJyGgdzjsdView(Context context)
	{
		super(context);
	}

	@Override
	public View InitView(Handler ahandler, Context context)
	{
		super.InitView(ahandler, context);
		// Set again after the base call, so mHandler holds this handler whatever the base does.
		mHandler = ahandler;
		mViewGroup = new LinearLayout(context);
		return mViewGroup;
	}

	public void SendReq()
	{
		// Sends message 1 with a null parameter.
		OnViewNotify(JAMSG_REQDZJSD, null);
	}
}
