/*
 * Provides the text view shared by these controls. A positive SingleFlag makes it a centred
 * single-line label in the app's control text colour. Attaching a click listener switches it to
 * combo-box mode unless SetCommboxFlag(true) was called first. In that mode, touch swaps between
 * the normal and pressed backgrounds, and every background change re-applies padding. Every touch
 * down resets the app's lock time, and every touch event goes to a gesture detector that reports
 * horizontal flings to the owner set through SetOwner.
 */
package com.syvitix.javaControl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.syvitix.Android.App;
import com.syvitix.Android.HandleMessage;
import com.syvitix.Android.UIViewBase;

public class tdxTextView extends TextView {
	protected App myApp = null;
	protected boolean mBCommboxFlag = false;
	protected boolean mTabFlag = false;

	protected String mszNormalBkg = "commbox.9";
	protected String mszPressedBkg = "commbox_p.9";
	private GestureDetector mGD = null;
	private UIViewBase mOwner = null;
	private int nCommLeftPadding = 10;

	public tdxTextView(Context context, final int SingleFlag) {
		super(context);
		myApp = (App) context.getApplicationContext();
		// Adds 3 px on each side and clears the top and bottom padding.
		setPadding(getPaddingLeft() + 3, 0, getPaddingRight() + 3, 0);
		setTextSize(myApp.GetNormalSize());
		setTextColor(Color.BLACK);
		if (SingleFlag > 0) {
			setTextColor(myApp.GetJyCtrlTxtColor());
			setGravity(Gravity.CENTER);
			setSingleLine(true);
		}

		mGD = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			// 滑屏事件，用户用手指在触摸屏上迅速移动，并松开的动作
			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2,
					float velocityX, float velocityY) {
				if (mOwner == null)
					return false;
				float xLast = e1.getX();
				float yLast = e1.getY();
				float x = e2.getX();
				float y = e2.getY();
				// Mostly vertical flings are not consumed. Otherwise the sign of velocityX picks
				// the direction; for example, dragging from x 100 to 300 with a small vertical
				// change and positive velocity sends FLING_RIGHT.
				if (Math.abs(xLast - x) < Math.abs(yLast - y))
					return false;
				if (velocityX > 0) {
					mOwner.onNotify(HandleMessage.TDXMSG_FLING_RIGHT,
							null, 0);
				} else {
					mOwner.onNotify(HandleMessage.TDXMSG_FLING_LEFT,
							null, 0);
				}
				return true;
			}

		});		
	}

	public void SetOwner(UIViewBase Owner) {
		mOwner = Owner;
	}

	public void setGravity(int gravity) {
		super.setGravity(gravity);
	}

	public void setTextColor(int color) {
		super.setTextColor(color);
	}
	@Override
	public void setTextSize(float size) {
		// The base method takes sp, so dividing by scaledDensity makes the argument act as pixels;
		// for example, 30 at a scaledDensity of 2 becomes 15 sp, which draws at 30 px.
		DisplayMetrics dm = this.getResources().getDisplayMetrics();
		float value = dm.scaledDensity;
		super.setTextSize(size / value);
	}

	/**
	 * A null argument keeps the current name, and the background is repainted only when both names
	 * are given.
	 */
	public void SetCommBoxBkg(String szNormal, String szPressed) {
		if (szNormal != null)
			mszNormalBkg = szNormal;
		if (szPressed != null)
			mszPressedBkg = szPressed;
		if (szNormal != null && szPressed != null) {
			this.setBackgroundDrawable(myApp.GetResDrawable(mszNormalBkg));
		}
	}

	@Override
	public void setOnClickListener(View.OnClickListener l) {
		super.setOnClickListener(l);
		// Tabs set mTabFlag first, so they keep their own background and gravity.
		if (mTabFlag == false) {
			setGravity(Gravity.CENTER | Gravity.LEFT);
			mBCommboxFlag = true;
			this.setBackgroundDrawable(myApp.GetResDrawable(mszNormalBkg));
		}
	}

	public void SetCommboxFlag(boolean bflag) {
		mTabFlag = bflag;
	}

	public void SetCommLeftPadding(int nLeft) {
		nCommLeftPadding = nLeft;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			myApp.InitJyLockTime();
		}
		// Only ACTION_DOWN shows the pressed image; any other action, such as move, up or cancel,
		// restores the normal one.
		if (mBCommboxFlag) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				this.setBackgroundDrawable(myApp.GetResDrawable(mszPressedBkg));
				this.invalidate();
			} else {
				this.setBackgroundDrawable(myApp.GetResDrawable(mszNormalBkg));
				this.invalidate();
			}
		}
		mGD.onTouchEvent(event);
		// The gesture detector's result is ignored, so click handling by the base class still
		// runs.
		return super.onTouchEvent(event);
	}

	@Override
	public void setBackgroundDrawable(Drawable background) {
		super.setBackgroundDrawable(background);
		// The padding is reset after each background change; for example, a left value of 10 at an
		// H rate of 1.5 gives 15 px left and 52 px right.
		if (mBCommboxFlag) 
			this.setPadding((int)(nCommLeftPadding*myApp.GetHRate()), 0, (int)(35*myApp.GetHRate()), 0);		
	}
}
