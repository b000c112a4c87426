/*
 * Shows article text in its own TextView, created on first use with the App's news colours and
 * margins, and wrapped in a ScrollView by GetAddView. The control itself never goes into the
 * scroll area. Every setter goes through GetTextView, so text and style set before GetAddView are
 * kept.
 */
package com.syvitix.hqControl;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.syvitix.Android.baseContrlView;

/**
 * Text of a news article of the home screen, in the style that the native side sets.
 */
public class UMobileHomeZxCont extends baseContrlView
{
	public UMobileHomeZxCont(Context context)
	{
		super(context);
	}

	private TextView mText = null;
	private ScrollView mScroll = null;

	// the article text in a scroll area, added in the control's place
	public View GetAddView()
	{
		if (mScroll == null)
		{
			mScroll = new ScrollView(getContext());
			// One ScrollView is built and reused, so repeated calls return the same view.
			mScroll.addView(GetTextView());
		}
		return mScroll;
	}

	private TextView GetTextView()
	{
		if (mText == null)
		{
			mText = new TextView(getContext());
			mText.setTextColor(myApp.GetZxTxtColor());
			mText.setBackgroundColor(myApp.GetZxBkgColor());
			// The margins become padding inside the text view, so the background colour also fills
			// them.
			mText.setPadding(myApp.GetMarginLeft(), myApp.GetMarginTop(), myApp.GetMarginRight(), myApp.GetMarginButtom());
		}
		return mText;
	}

	public void SetTextCont(String szCont)
	{
		GetTextView().setText(szCont);
	}

	public void SetTextColor(int nColor)
	{
		GetTextView().setTextColor(nColor);
	}

	public void SetTextBkgColor(int nColor)
	{
		GetTextView().setBackgroundColor(nColor);
	}

	public void SetTextBold(boolean bBold)
	{
		// A null typeface keeps the default font family and changes only the style.
		GetTextView().setTypeface(null, bBold ? Typeface.BOLD : Typeface.NORMAL);
	}

	public void SetTextSize(int nSize)
	{
		// The size is in scaled pixels, as TextView.setTextSize(float) expects.
		GetTextView().setTextSize(nSize);
	}
}
