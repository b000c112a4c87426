/*
 * Draws an on/off switch as a rounded track with a white knob and flips its state on each click. A
 * tap inverts mbOn, redraws, then sends the owner TDXMSG_SLIPBTN_STATECHG with the string "1" or
 * "0" and the view id.
 */
package com.syvitix.javaControl;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.syvitix.Android.HandleMessage;
import com.syvitix.Android.UIViewBase;
import com.syvitix.Android.tdxParam;

/**
 * On/off switch. A tap toggles it and tells the owner 1342177307 with the new state (1 on, 0 off)
 * as its only parameter, and the switch's id.
 */
public class slipButton extends View
{
	private UIViewBase mOwnerView = null;
	private boolean mbOn = false;
	private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public slipButton(UIViewBase ownerView, Context context)
	{
		super(context);
		mOwnerView = ownerView;
		setClickable(true);
	}

	/**
	 * Sets the state from code; unlike a tap, it sends the owner nothing.
	 */
	public void SetSlipState(boolean bOn)
	{
		mbOn = bOn;
		invalidate();
	}

	@Override
	public boolean performClick()
	{
		boolean bRet = super.performClick();
		mbOn = !mbOn;
		invalidate();
		if (mOwnerView != null)
		{
			tdxParam param = new tdxParam();
			param.setTdxParam(0, 0, mbOn ? "1" : "0");
			mOwnerView.SendNotify(HandleMessage.TDXMSG_SLIPBTN_STATECHG, param, getId());
		}
		return bRet;
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		// The track is 60% of the height, at most 2.2 times that wide, and centred vertically: a
		// view 50 px high and 200 px wide gives h=30, w=66, top=10.
		float h = getHeight() * 0.6f, w = Math.min(getWidth(), h * 2.2f), top = (getHeight() - h) / 2;
		mPaint.setColor(mbOn ? 0xFF3A9A3A : 0xFFB0B0B0);
		canvas.drawRoundRect(new RectF(0, top, w, top + h), h / 2, h / 2, mPaint);
		mPaint.setColor(0xFFFFFFFF);
		// The knob's radius is 3 px less than half the track height, so it stays inside the track,
		// at the right end when on and the left end when off.
		canvas.drawCircle(mbOn ? w - h / 2 : h / 2, top + h / 2, h / 2 - 3, mPaint);
	}
}
