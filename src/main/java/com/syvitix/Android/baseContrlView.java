/*
 * Base view for the native-drawn controls. InitControl stores the control id, native view pointer,
 * handler and owner, and registers the control with the owner. Taps then come back to the owner
 * through performClick, keyed by hashCode. Until InitControl runs, mOwnerView is null, so clicks
 * and OnCtrlNotify reach nobody.
 */
package com.syvitix.Android;

import android.content.Context;
import android.os.Handler;
import android.view.View;

/**
 * Base of the controls that a view owns. A control registers itself in its owner's control map
 * under its own key (two controls may share a control id); a tap on an enabled control reaches
 * the owner as onNotify(268435459, param, key).
 */
public class baseContrlView extends View
{
	public static final int TDXMSG_CTRLBTN_CLICK = 268435459;

	protected int mCtrlId = 0;
	protected int nNativeViewPtr = 0;
	protected Handler mHandler = null;
	protected Context mContext = null;
	protected UIViewBase mOwnerView = null;
	protected App myApp = null;
	protected boolean mbDisable = false;

	public baseContrlView(Context context)
	{
		super(context);
		mContext = context;
		// The application context must be the App class, or this cast throws ClassCastException.
		myApp = (App)context.getApplicationContext();
		// A clickable view routes a tap through performClick below.
		setClickable(true);
	}

	public void InitControl(int nCtrlId, int nViewPtr, Handler aHandler, Context context, UIViewBase owner)
	{
		mCtrlId = nCtrlId;
		nNativeViewPtr = nViewPtr;
		mHandler = aHandler;
		mContext = context;
		mOwnerView = owner;
		if (owner != null)
		{
			// The key is hashCode(), the same value performClick sends, so the owner can find this
			// control again from a click.
			owner.AddControlMap(hashCode(), this);
		}
	}

	public int getCtrlID()
	{
		return mCtrlId;
	}

	// the native view that the control belongs to
	public int GetNativeCtrlPtr()
	{
		return nNativeViewPtr;
	}

	public void SetDisableState(boolean bDisable)
	{
		mbDisable = bDisable;
		// A disabled view still takes touches but does not perform a click for them.
		setEnabled(!bDisable);
		invalidate();
	}

	// hands a message for this control to the native side through the owner
	public int OnCtrlNotify(int nMsgId, tdxParam param)
	{
		if (mOwnerView == null)
		{
			return 0;
		}
		return mOwnerView.OnViewNotify(nMsgId, param);
	}

	@Override
	public boolean performClick()
	{
		boolean bRet = super.performClick();
		// mbDisable is checked here too, because performClick can also be called directly on a
		// disabled view.
		if (!mbDisable && mOwnerView != null)
		{
			mOwnerView.onNotify(TDXMSG_CTRLBTN_CLICK, new tdxParam(), hashCode());
		}
		return bRet;
	}
}
