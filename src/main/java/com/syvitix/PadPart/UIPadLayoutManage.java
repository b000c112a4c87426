/*
 * Adds a left sub-view container to the phone layout and switches the widths of the sub and main
 * containers between three styles. Every change goes through SetLayoutStyle, which records
 * mLayoutStyle, sets both widths and requests a new layout. SetTmpFullMainView and
 * SetRestoreLayout work as a pair around a temporary full-screen main view.
 */
package com.syvitix.PadPart;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.syvitix.PhonePart.UIPhoneLayoutManage;

/**
 * The pad's layout: the phone's bars and headline strip, with the sub view (left) and the main
 * view (right) side by side between them. Either view can fill the whole width.
 */
public class UIPadLayoutManage extends UIPhoneLayoutManage
{
	public static final int LAYOUT_NORMAL = 1;		// 副视图 + 主视图
	public static final int LAYOUT_FULLMAIN = 2;	// 主视图全屏
	public static final int LAYOUT_FULLSUB = 3;		// 副视图全屏

	private int mLayoutStyle = LAYOUT_NORMAL;
	private int mStyleBeforeTmpFull = LAYOUT_NORMAL;

	public UIPadLayoutManage(Context context)
	{
		super(context);
		// The sub container goes in at index 0 with width 0, so until LoadDefaultLayout runs, the
		// main container, placed to its right, has the full width.
		mSubViewLayout = new tdxRelativeLayout(context);
		mSubViewLayout.setId(mSubViewLayoutId);
		LP_SubView = new RelativeLayout.LayoutParams(0, RelativeLayout.LayoutParams.MATCH_PARENT);
		// -1 is RelativeLayout.TRUE, used for rules that take no anchor view.
		LP_SubView.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
		LP_MainView.addRule(RelativeLayout.RIGHT_OF, mSubViewLayoutId);
		mViewLayout.addView(mSubViewLayout, 0, LP_SubView);
	}

	// the panes take their widths once the first view comes
	@Override
	public void LoadDefaultLayout()
	{
		super.LoadDefaultLayout();
		SetLayoutStyle(LAYOUT_NORMAL);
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
			// In the normal split the main view keeps GetMainViewWidth and the sub view gets the
			// rest, for example 1280 - 900 = 380 px next to 900 px.
			LP_SubView.width = myApp.GetWidth() - myApp.GetMainViewWidth();
			LP_MainView.width = myApp.GetMainViewWidth();
			break;
		}
		mSubViewLayout.setLayoutParams(LP_SubView);
		mMainViewLayout.setLayoutParams(LP_MainView);
		mMainlayout.requestLayout();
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
		// Works as a toggle: from full main it returns to normal and gives 1; from normal or full
		// sub it goes to full main and gives 0.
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
		// If this is called twice before SetRestoreLayout, the second call records full main, so
		// the restore keeps the main view full.
		mStyleBeforeTmpFull = mLayoutStyle;
		SetLayoutStyle(LAYOUT_FULLMAIN);
	}

	@Override
	public void SetRestoreLayout()
	{
		SetLayoutStyle(mStyleBeforeTmpFull);
	}
}
