package com.syvitix.PadPart;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.syvitix.Android.UILayoutManage;

/**
 * The pad's layout: top bar, the sub view (left) and the main view (right) side by side, the
 * headline strip and the bottom bar. Either view can fill the whole width.
 */
public class UIPadLayoutManage extends UILayoutManage
{
	public static final int LAYOUT_NORMAL = 1;		// 副视图 + 主视图
	public static final int LAYOUT_FULLMAIN = 2;	// 主视图全屏
	public static final int LAYOUT_FULLSUB = 3;		// 副视图全屏

	private int mLayoutStyle = LAYOUT_NORMAL;
	private int mStyleBeforeTmpFull = LAYOUT_NORMAL;

	public UIPadLayoutManage(Context context)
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
		mSubViewLayout = new tdxRelativeLayout(context);
		mSubViewLayout.setId(mSubViewLayouttId);

		LP_Page = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		LP_TopBar = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 0);
		LP_TopBar.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
		LP_BottomBar = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 0);
		LP_BottomBar.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
		LP_Pmd = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, mbPmdShow ? myApp.GetPmdHeight() : 0);
		LP_Pmd.addRule(RelativeLayout.ABOVE, mBottomBarLayoutId);
		LP_View = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		LP_View.addRule(RelativeLayout.BELOW, mTopBarLayoutId);
		LP_View.addRule(RelativeLayout.ABOVE, mPmdLayoutId);
		LP_SubView = new RelativeLayout.LayoutParams(0, RelativeLayout.LayoutParams.MATCH_PARENT);
		LP_SubView.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
		LP_MainView = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		LP_MainView.addRule(RelativeLayout.RIGHT_OF, mSubViewLayouttId);

		mMainlayout.addView(mTopBarLayout, LP_TopBar);
		mMainlayout.addView(mBottomBarLayout, LP_BottomBar);
		mMainlayout.addView(mPmdLayout, LP_Pmd);
		mMainlayout.addView(mViewLayout, LP_View);
		mViewLayout.addView(mSubViewLayout, LP_SubView);
		mViewLayout.addView(mMainViewLayout, LP_MainView);
	}

	// the bars take their heights and the panes their widths once the first view comes
	@Override
	public void LoadDefaultLayout()
	{
		LP_TopBar.height = myApp.GetTopBarHeight();
		LP_BottomBar.height = myApp.GetBottomBarHeight();
		SetLayoutStyle(LAYOUT_NORMAL);
	}

	@Override
	public void AddInitView(View ainitview)
	{
		AddMainView(ainitview);
	}

	@Override
	public int GetLayoutStyle()
	{
		return mLayoutStyle;
	}

	private void SetLayoutStyle(int nStyle)
	{
		mLayoutStyle = nStyle;
		switch (nStyle)
		{
		case LAYOUT_FULLMAIN:
			LP_SubView.width = 0;
			LP_MainView.width = RelativeLayout.LayoutParams.MATCH_PARENT;
			break;
		case LAYOUT_FULLSUB:
			LP_SubView.width = RelativeLayout.LayoutParams.MATCH_PARENT;
			LP_MainView.width = 0;
			break;
		default:
			LP_SubView.width = myApp.GetWidth() - myApp.GetMainViewWidth();
			LP_MainView.width = myApp.GetMainViewWidth();
			break;
		}
		mSubViewLayout.setLayoutParams(LP_SubView);
		mMainViewLayout.setLayoutParams(LP_MainView);
		mMainlayout.requestLayout();
	}

	private void SetContent(ViewGroup container, View aView)
	{
		if (aView == null)
		{
			return;
		}
		if (aView.getParent() != null)
		{
			((ViewGroup)aView.getParent()).removeView(aView);
		}
		container.removeAllViews();
		container.addView(aView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
	}

	@Override
	public void AddMainView(View aMainView)
	{
		SetContent(mMainViewLayout, aMainView);
	}

	@Override
	public void AddSubView(View aSubView)
	{
		SetContent(mSubViewLayout, aSubView);
	}

	@Override
	public void SetFullMainView()
	{
		SetLayoutStyle(LAYOUT_FULLMAIN);
	}

	@Override
	public void SetFullSubView()
	{
		SetLayoutStyle(LAYOUT_FULLSUB);
	}

	@Override
	public void SetRestoreView()
	{
		SetLayoutStyle(LAYOUT_NORMAL);
	}

	@Override
	public int ChgSubViewStat()
	{
		if (mLayoutStyle == LAYOUT_FULLMAIN)
		{
			SetLayoutStyle(LAYOUT_NORMAL);
			return 1;
		}
		SetLayoutStyle(LAYOUT_FULLMAIN);
		return 0;
	}

	@Override
	public int ChgMainViewStat(boolean BLNsetFullStat)
	{
		SetLayoutStyle(BLNsetFullStat ? LAYOUT_FULLMAIN : LAYOUT_NORMAL);
		return BLNsetFullStat ? 1 : 0;
	}

	@Override
	public void SetTmpFullMainView()
	{
		mStyleBeforeTmpFull = mLayoutStyle;
		SetLayoutStyle(LAYOUT_FULLMAIN);
	}

	@Override
	public void SetRestoreLayout()
	{
		SetLayoutStyle(mStyleBeforeTmpFull);
	}
}
