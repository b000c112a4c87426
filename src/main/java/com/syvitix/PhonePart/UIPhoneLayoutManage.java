/*
 * Builds the phone screen as one RelativeLayout with containers for the top bar, bottom bar,
 * headline strip and view area. Each container gets an id so the layout rules can refer to the
 * others. The bars start at height 0, so the init view from AddInitView covers the whole screen
 * until LoadDefaultLayout gives them their heights. SetContent places each view, replacing
 * whatever its container held.
 */
package com.syvitix.PhonePart;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.syvitix.Android.UILayoutManage;

/**
 * The phone's layout: top bar, one view, the headline strip and the bottom bar, one above the
 * other. The init view fills the whole screen until the first view comes.
 */
public class UIPhoneLayoutManage extends UILayoutManage
{
	public UIPhoneLayoutManage(Context context)
	{
		super(context);
		mMainlayout = new RelativeLayout(context);
		mMainlayout.setId(mMainlayoutId);
		mTopBarLayout = new RelativeLayout(context);
		mTopBarLayout.setId(mTopBarLayoutId);
		mBottomBarLayout = new RelativeLayout(context);
		mBottomBarLayout.setId(mBottomBarLayoutId);
		mPmdLayout = new RelativeLayout(context);
		mPmdLayout.setId(mPmdLayoutId);
		mViewLayout = new tdxRelativeLayout(context);
		mViewLayout.setId(mViewLayoutId);
		mMainViewLayout = new tdxRelativeLayout(context);
		mMainViewLayout.setId(mMainViewLayoutId);

		LP_Page = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		LP_TopBar = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 0);
		LP_TopBar.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
		LP_BottomBar = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 0);
		LP_BottomBar.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
		// The headline strip's height depends on mbPmdShow as it stands when the constructor runs.
		LP_Pmd = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, mbPmdShow ? myApp.GetPmdHeight() : 0);
		LP_Pmd.addRule(RelativeLayout.ABOVE, mBottomBarLayoutId);
		LP_View = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		LP_View.addRule(RelativeLayout.BELOW, mTopBarLayoutId);
		// The view area sits between the top bar and the headline strip, and the strip sits on the
		// bottom bar, so the view area gets whatever height those three leave.
		LP_View.addRule(RelativeLayout.ABOVE, mPmdLayoutId);
		LP_MainView = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

		mMainlayout.addView(mTopBarLayout, LP_TopBar);
		mMainlayout.addView(mBottomBarLayout, LP_BottomBar);
		mMainlayout.addView(mPmdLayout, LP_Pmd);
		mMainlayout.addView(mViewLayout, LP_View);
		// The main container is a child of the view area, and the pad subclass adds its sub
		// container beside it there.
		mViewLayout.addView(mMainViewLayout, LP_MainView);
	}

	// the bars take their heights once the first view comes
	@Override
	public void LoadDefaultLayout()
	{
		LP_TopBar.height = myApp.GetTopBarHeight();
		LP_BottomBar.height = myApp.GetBottomBarHeight();
		// requestLayout is needed because only the existing LayoutParams objects were changed, and
		// the views do not watch them.
		mMainlayout.requestLayout();
	}

	@Override
	public void AddInitView(View ainitview)
	{
		// The init view goes into the main container, so the first AddMainView replaces it.
		AddMainView(ainitview);
	}

	@Override
	public int GetLayoutStyle()
	{
		// 0 matches none of the pad's layout styles, which start at 1.
		return 0;
	}

	@Override
	public void AddMainView(View aMainView)
	{
		SetContent(mMainViewLayout, aMainView);
	}

	// the view becomes the only one in the container, leaving the container it was in
	protected void SetContent(ViewGroup container, View aView)
	{
		// A null view leaves the container's current content in place.
		if (aView == null)
		{
			return;
		}
		// A view that still has a parent cannot be added again (addView throws
		// IllegalStateException), so it is detached first, even when that parent is this same
		// container.
		if (aView.getParent() != null)
		{
			((ViewGroup)aView.getParent()).removeView(aView);
		}
		container.removeAllViews();
		container.addView(aView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
	}
}
