/*
 * Swaps between two named pictures by hand on touch events: the pressed one on touch-down, the
 * normal one on release or cancel. Each swap looks the picture up by name through GetResDrawable.
 */
package com.syvitix.javaControl;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.ImageButton;

import com.syvitix.Android.App;

/**
 * Image button whose pictures are named: the normal one, and the pressed one while it is held.
 */
public class tdxImageButton extends ImageButton
{
	private App myApp = null;
	private String mNormalRes = null;
	private String mPressedRes = null;

	public tdxImageButton(Context context)
	{
		super(context);
		myApp = (App)context.getApplicationContext();
		setPadding(0, 0, 0, 0);
	}

	public void SetResName(String szNormalRes, String szPressRes)
	{
		mNormalRes = szNormalRes;
		mPressedRes = szPressRes;
		setImageDrawable(myApp.GetResDrawable(mNormalRes));
	}

	/**
	 * Changes only the normal picture, which the bottom bar uses to mark the current button; the
	 * pressed picture still shows on touch-down.
	 */
	public void SetNormalResName(String szNormalRes)
	{
		mNormalRes = szNormalRes;
		setImageDrawable(myApp.GetResDrawable(mNormalRes));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// Without a pressed picture, touch-down neither swaps the picture nor calls
		// InitJyLockTime.
		if (event.getAction() == MotionEvent.ACTION_DOWN && mPressedRes != null)
		{
			myApp.InitJyLockTime();
			setImageDrawable(myApp.GetResDrawable(mPressedRes));
		}
		else if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) && mNormalRes != null)
		{
			setImageDrawable(myApp.GetResDrawable(mNormalRes));
		}
		// The event is always passed on, so clicks still fire.
		return super.onTouchEvent(event);
	}
}
