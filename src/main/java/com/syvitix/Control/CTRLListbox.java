/*
 * Keeps list style bits and a text alignment; neither setter redraws the control.
 */
package com.syvitix.Control;

import android.content.Context;

import com.syvitix.Android.baseContrlView;

/**
 * Single or multiple choice list. Its items come from the native side; with none it is an empty
 * list.
 */
public class CTRLListbox extends baseContrlView
{
	private int mListStyle = 0;
	private int mTextAlign = 0;

	public CTRLListbox(Context context)
	{
		super(context);
	}

	public void AddStyle(int nStyle)
	{
		// Styles build up by bitwise OR, and nothing here clears a bit once it is set.
		mListStyle |= nStyle;
	}

	public void SetTextAlign(int nAlign)
	{
		mTextAlign = nAlign;
	}
}
