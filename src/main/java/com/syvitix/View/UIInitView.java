/*
 * Builds a single centred TextView with a fixed message and uses it as the whole view group.
 */
package com.syvitix.View;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.syvitix.Android.UIViewBase;

/**
 * The screen shown from the start until the first view opens.
 */
public class UIInitView extends UIViewBase
{
	public UIInitView(Context context)
	{
		super(context);
	}

	@Override
	public View InitView(Handler ahandler, Context context)
	{
		super.InitView(ahandler, context);
		mHandler = ahandler;
		TextView text = new TextView(context);
		text.setGravity(Gravity.CENTER);
		text.setTextColor(Color.WHITE);
		text.setBackgroundColor(0xFF1E3C64);
		// The size is in scaled pixels, so it follows the user's font scale.
		text.setTextSize(22);
		text.setText("正在启动，请稍候……");
		mViewGroup = text;
		return text;
	}
}
