/*
 * Draws a button itself in onDraw, taking the fill and text colours from mbDisable and the pressed
 * state; clicks go through baseContrlView.performClick.
 */
package com.syvitix.Control;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.syvitix.Android.baseContrlView;

/**
 * Dialog and trade button: a rounded face with its text; darker while pressed, pale and grey
 * when disabled. A tap reaches the owner as a control click.
 */
public class CTRLButton extends baseContrlView
{
	private String mszText = "";
	private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public CTRLButton(Context context)
	{
		super(context);
		mPaint.setTextAlign(Paint.Align.CENTER);
		// SetFont takes its size from GetNormalSize whatever nFont is, so this call sets the
		// default text size.
		SetFont(0);
	}

	public void setText(String szText)
	{
		mszText = (szText == null) ? "" : szText;
		invalidate();
	}

	// 0: the normal text size
	public void SetFont(int nFont)
	{
		mPaint.setTextSize(myApp.GetNormalSize());
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		RectF rc = new RectF(2, 2, getWidth() - 2, getHeight() - 2);
		mPaint.setColor(mbDisable ? 0xFFE0E0E0 : (isPressed() ? 0xFF1E4E8C : 0xFF3A78C2));
		canvas.drawRoundRect(rc, 8, 8, mPaint);
		mPaint.setColor(mbDisable ? 0xFF909090 : 0xFFFFFFFF);
		Paint.FontMetrics fm = mPaint.getFontMetrics();
		// The baseline centres the text's ascent-to-descent box: with a height of 40, an ascent of
		// -20 and a descent of 5 it lands at (40 + 20 - 5) / 2 = 27.5.
		canvas.drawText(mszText, getWidth() / 2f, (getHeight() - fm.ascent - fm.descent) / 2f, mPaint);
	}
}
