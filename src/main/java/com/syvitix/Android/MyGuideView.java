/*
 * Shows the pages added with AddView one at a time inside a frame, with a row of page marks under
 * it. InitView builds the frame and the mark row and shows page 0. A horizontal fling caught by
 * the frame moves one page, and ShowPage redraws both the frame and the marks.
 */
package com.syvitix.Android;

import android.content.Context;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * Paged menu: one page shown at a time, a fling turns the page, and a row of marks below tells
 * the current page ("img_curpage") from the others ("img_pagenum").
 */
public class MyGuideView
{
	private static LayoutInflater mInflater = null;
	private ArrayList<View> mPages = new ArrayList<View>();
	private int mCurPage = 0;
	private FrameLayout mPageLayout = null;
	private LinearLayout mMarkLayout = null;
	private App myApp = null;

	public MyGuideView(Context context)
	{
		myApp = (App)context.getApplicationContext();
	}

	public static void SetInflater(LayoutInflater inflater)
	{
		mInflater = inflater;
	}

	public void AddView(View page)
	{
		mPages.add(page);
	}

	/**
	 * Pages must be added before this call. With no pages, ShowPage(0) returns early and the frame
	 * stays empty.
	 */
	public View InitView(Handler ahandler, Context context)
	{
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		final GestureDetector detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener()
		{
			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
			{
				// A leftward fling (negative velocity) goes to the next page and any other fling
				// to the previous one. Past either end, ShowPage ignores the request.
				ShowPage(mCurPage + (velocityX < 0 ? 1 : -1));
				return true;
			}
		});
		mPageLayout = new FrameLayout(context)
		{
			@Override
			public boolean onInterceptTouchEvent(MotionEvent ev)
			{
				// Returning the detector's result takes the touch stream away from the page's
				// children once a fling is recognised.
				return detector.onTouchEvent(ev);
			}
		};
		mMarkLayout = new LinearLayout(context);
		mMarkLayout.setGravity(android.view.Gravity.CENTER);
		layout.addView(mPageLayout, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f));
		layout.addView(mMarkLayout, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		ShowPage(0);
		return layout;
	}

	private void ShowPage(int nPage)
	{
		if (nPage < 0 || nPage >= mPages.size())
		{
			return;
		}
		mCurPage = nPage;
		mPageLayout.removeAllViews();
		mPageLayout.addView(mPages.get(nPage));
		mMarkLayout.removeAllViews();
		// Marks are drawn only when there is more than one page. Each mark needs the App's picture
		// manager to have been set.
		for (int i = 0; mPages.size() > 1 && i < mPages.size(); i++)
		{
			ImageView mark = new ImageView(mPageLayout.getContext());
			mark.setImageDrawable(myApp.GetResDrawable(i == nPage ? tdxPicManage.PICN_VIEW_FLAG : tdxPicManage.PICN_VIEW_FLAG_BKG));
			mMarkLayout.addView(mark);
		}
	}
}
