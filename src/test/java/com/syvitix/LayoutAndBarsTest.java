/*
 * Tests of how the layout managers place views in their panes on phone and pad, how the bottom bar
 * marks the current screen, how the pad title button follows the screen that set it, and how the
 * normal text size scales with screen pixels. The panes are private fields of the activity's
 * layout manager, read through reflection.
 */
package com.syvitix;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.syvitix.Android.TdxAndroidActivity;
import com.syvitix.Android.UILayoutManage;
import com.syvitix.PadPart.UIPadLayoutManage;
import com.syvitix.javaControl.tdxButton;
import com.syvitix.toolbar.UITopBar;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The layout managers and the bars. */
public class LayoutAndBarsTest extends AppTestCase
{
	private UILayoutManage layout()
	{
		return field(activity, TdxAndroidActivity.class, "mUILayoutManage");
	}

	private ViewGroup pane(String name)
	{
		// The pane names must be fields declared on UILayoutManage itself, since field() does not
		// search subclasses.
		return field(layout(), UILayoutManage.class, name);
	}

	@Test
	public void phoneShowsOnlyTheViewJustOpened()
	{
		start();
		open(537591808, 2);
		// On a phone the main pane holds a single child, the view just opened.
		assertEquals(1, pane("mMainViewLayout").getChildCount());
		assertSame(current().mViewGroup, pane("mMainViewLayout").getChildAt(0));
	}

	@Test
	@Config(qualifiers = PAD)
	public void padKeepsTheSubViewBesideTheNewMainView()
	{
		start();
		open(537460736, 4);
		assertSame(current().mViewGroup, pane("mMainViewLayout").getChildAt(0));
		assertSame(views().GetSubView().mViewGroup, pane("mSubViewLayout").getChildAt(0));
	}

	@Test
	@Config(qualifiers = PAD)
	public void padFillsWithTheSubViewAndRestores()
	{
		start();
		post(1342177320, 0, 0, null);
		assertEquals(UIPadLayoutManage.LAYOUT_FULLSUB, layout().GetLayoutStyle());
		// Filling with the sub view sets the main pane's width to 0; restoring gives 960 and 320,
		// which add up to the 1280 px screen.
		assertEquals(0, pane("mMainViewLayout").getLayoutParams().width);
		post(1342177319, 0, 0, null);
		assertEquals(UIPadLayoutManage.LAYOUT_NORMAL, layout().GetLayoutStyle());
		assertEquals(960, pane("mMainViewLayout").getLayoutParams().width);
		assertEquals(320, pane("mSubViewLayout").getLayoutParams().width);
	}

	@Test
	public void bottomBarMarksTheButtonOfTheCurrentScreen()
	{
		start();
		open(537395200, 4);
		ImageButton rank = (ImageButton)barButton(3);
		ImageButton home = (ImageButton)barButton(1);
		// The ranking button, which belongs to the current screen, shows its pressed "_p" picture,
		// while home shows its normal one.
		assertSame(app().GetPicMan().GetCachePic("btn_bottombar_ph_p"), ((BitmapDrawable)rank.getDrawable()).getBitmap());
		assertSame(app().GetPicMan().GetCachePic("btn_bottombar_sy"), ((BitmapDrawable)home.getDrawable()).getBitmap());
	}

	@Test
	@Config(qualifiers = PAD)
	public void padTitleButtonTakesTheTextAndActionItIsGiven()
	{
		start();
		tap(barButton(3));
		tap(barButton(2));
		tdxButton title = field(views().GetTopBar(), UITopBar.class, "mTitleBtn");
		assertEquals(View.VISIBLE, title.getVisibility());
		assertEquals("编辑", title.getText().toString());
		tap(title);
		// The request comes from view type 587202560, the type the ranking screen has after
		// barButton(3) in QuoteJobsTest.
		assertEquals(1, requests(1342177326, 587202560).size());
	}

	@Test
	@Config(qualifiers = "w360dp-h640dp-port-mdpi")
	public void normalSizeFollowsTheScreenPixelsNotTheDensity()
	{
		start();
		float mdpi = app().GetNormalSize();
		// xhdpi has twice the pixels per dp of mdpi; after InitData recomputes, the size doubles,
		// so it follows pixels, not density.
		RuntimeEnvironment.setQualifiers("w360dp-h640dp-port-xhdpi");
		app().InitData();
		assertEquals(2 * mdpi, app().GetNormalSize(), 0.01f);
	}
}
