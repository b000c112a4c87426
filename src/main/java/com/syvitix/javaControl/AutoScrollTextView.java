/*
 * A TextView set up as a single-line marquee that keeps scrolling without ever taking focus. A tap
 * goes to the root view, if one exists by then.
 */
package com.syvitix.javaControl;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.syvitix.Android.App;
import com.syvitix.Android.HandleMessage;
import com.syvitix.Android.RootView;

/**
 * Scrolling headline under the screens. init() starts the scroll again from the beginning; a tap
 * tells the root view 1342177314, which opens the headline list.
 */
public class AutoScrollTextView extends TextView
{
	private Handler mHandler = null;
	private App myApp = null;

	public AutoScrollTextView(Context context, Handler handler, RootView rootView)
	{
		super(context);
		mHandler = handler;
		myApp = (App)context.getApplicationContext();
		setSingleLine(true);
		setEllipsize(TextUtils.TruncateAt.MARQUEE);
		// -1 repeats the marquee without end.
		setMarqueeRepeatLimit(-1);
		setGravity(Gravity.CENTER_VERTICAL);
		setTextColor(Color.WHITE);
		setBackgroundColor(0xFF202020);
		// GetNormalSize is divided by scaledDensity because setTextSize(float) takes scaled
		// pixels: 36 px at a scaled density of 1.5 becomes 24 sp, which is drawn as 36 px again.
		setTextSize(myApp.GetNormalSize() / getResources().getDisplayMetrics().scaledDensity);
		setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// the root view may be made after this control, so it is looked up at the tap
				if (myApp.GetRootView() != null)
				{
					myApp.GetRootView().SendNotify(HandleMessage.TDXMSG_CLICKPMD, null, 0);
				}
			}
		});
	}

	// restarts the scroll; the window manager is not needed
	public void init(WindowManager windowManager)
	{
		setSelected(false);
		// Clearing and then setting the selected state makes TextView start the marquee again from
		// the beginning of the text.
		setSelected(true);
	}

	@Override
	public boolean isFocused()
	{
		// A TextView runs its marquee only while focused or selected; always reporting focus keeps
		// it running even when another view holds the focus.
		return true;
	}
}
