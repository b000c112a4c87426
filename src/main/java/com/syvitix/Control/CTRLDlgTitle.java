/*
 * A title bar whose background colour is set once; setText and SetTextColor change what onDraw
 * paints and redraw.
 */
package com.syvitix.Control;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.syvitix.Android.baseContrlView;

/**
 * Title bar of a dialog: its text, centred, in its colour on a dark bar.
 */
public class CTRLDlgTitle extends baseContrlView
{
	private String mszText = "";
	private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public CTRLDlgTitle(Context context)
	{
		super(context);
		mPaint.setTextAlign(Paint.Align.CENTER);
		mPaint.setTextSize(myApp.GetNormalSize());
		mPaint.setColor(0xFFFFFFFF);
		// View draws the background before onDraw, so onDraw only has to paint the text.
		setBackgroundColor(0xFF24456E);
	}

	public void setText(String szText)
	{
		mszText = (szText == null) ? "" : szText;
		invalidate();
	}

	public String getText()
	{
		// Never null, because setText turns null into the empty string.
		return mszText;
	}

	public void SetTextColor(int nColor)
	{
		mPaint.setColor(nColor);
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		Paint.FontMetrics fm = mPaint.getFontMetrics();
		// The baseline sits at (height - ascent - descent) / 2, the same vertical centring as
		// CTRLButton.
		canvas.drawText(mszText, getWidth() / 2f, (getHeight() - fm.ascent - fm.descent) / 2f, mPaint);
	}
}
