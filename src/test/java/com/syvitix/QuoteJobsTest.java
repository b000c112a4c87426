/*
 * Tests of the quote and information screens: how the home page, the bottom bars, the top bar and
 * the pad panes open screens, and what reaches the native side when the user acts on them. Each
 * test starts the app, acts through taps, touch events or native notices, and then checks the
 * current view's class or type, the latest dialog's owner and text, or the native request log.
 */
package com.syvitix;

import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.syvitix.Android.UIDialogBase;
import com.syvitix.DialogView.FullTickDialog;
import com.syvitix.DialogView.SingleSelDialog;
import com.syvitix.DialogView.ZszqFxtsDialog;
import com.syvitix.PadPart.UIPadLayoutManage;
import com.syvitix.View.UIHomeZxContView;
import com.syvitix.View.UIHqFxtView;
import com.syvitix.View.UIHqPmView;
import com.syvitix.View.UIHqZxView;
import com.syvitix.View.UIPadRichHqView;
import com.syvitix.View.UIPmdContView;
import com.syvitix.View.UISyWebView;
import com.syvitix.javaControl.AutoScrollTextView;
import com.syvitix.javaControl.HorizontalListView;
import com.syvitix.jyView.UIJyLoginView;
import com.syvitix.toolbar.UIPhoneBottomBar;
import com.syvitix.toolbar.UIPhoneSecBottomBar;
import com.syvitix.toolbar.UIPhoneTopBar;

import org.junit.Test;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs B: quotes and information. */
public class QuoteJobsTest extends AppTestCase
{
	private void tapTopBar(String name)
	{
		// The field is read from UIPhoneTopBar, so this works only with the phone layout.
		tap(this.<View>field(views().GetTopBar(), UIPhoneTopBar.class, name));
	}

	@Test
	public void homeShortcutOpensItsScreen()
	{
		start();
		HorizontalListView strip = all(current().mViewGroup, HorizontalListView.class).get(0);
		View first = strip.getChildAt(0);
		// The strip takes its taps from raw touch events, so a down and an up 50 ms apart at the
		// middle of its first child act as the tap.
		float x = first.getLeft() + first.getWidth() / 2f;
		long now = SystemClock.uptimeMillis();
		strip.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 5, 0));
		strip.onTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, 5, 0));
		idle();
		assertTrue(current() instanceof UIHqPmView);
		assertEquals(547356672, current().mViewType);
	}

	@Test
	public void homeNewsItemOpensItsArticle()
	{
		start();
		// The first notice to the home view opens the article view; the second gives that view a
		// text, which must then appear on screen.
		current().SendNotify(268472321, 0, 0, 0);
		idle();
		assertTrue(current() instanceof UIHomeZxContView);
		current().SendNotify(268476417, 0, "沪指收涨", 0);
		assertTrue(text(current().mViewGroup).contains("沪指收涨"));
	}

	@Test
	public void watchlistButtonOpensTheWatchlist()
	{
		start();
		tap(barButton(2));
		assertTrue(current() instanceof UIHqPmView);
		assertEquals(537329664, current().mViewType);
	}

	@Test
	@Config(qualifiers = PAD)
	public void padRankingShowsTheRankingList()
	{
		start();
		tap(barButton(3));
		assertEquals(587202560, current().mViewType);
		// The newest ranking request is the one checked, since earlier ones may come from
		// start-up.
		assertEquals("2", requests(1, 587202560).get(requests(1, 587202560).size() - 1).mParams.get(0));
	}

	@Test
	@Config(qualifiers = PAD)
	public void watchlistUploadLogsInFirst()
	{
		start();
		// On the pad, upload needs a login first; the request that follows is matched from any
		// view type (0).
		tap(button(current().mViewGroup, "上传"));
		UIJyLoginView login = owner(UIJyLoginView.class, content(latestDialog()));
		fillLogin(login, "880001", "135790", this.<String>field(login, UIJyLoginView.class, "mStrYzm"));
		tap(button(login.mViewGroup, "确定"));
		assertEquals("1", requests(0x2007, 0).get(0).mParams.get(0));
	}

	@Test
	public void watchlistStarTellsTheNativeSide()
	{
		start();
		open(537591808, 2);
		tapTopBar("mZxgBtn");
		// The star's request is the last one logged, carrying these two params.
		assertEquals("[16544, ZXG]", log().get(log().size() - 1).mParams.toString());
	}

	@Test
	public void searchOpensTheStockSearchDialog()
	{
		start();
		tapTopBar("mImageFind");
		UIDialogBase search = dialogView(latestDialog());
		assertEquals(805568512, search.mViewType);
		assertTrue(text(content(latestDialog())).contains("个股搜索"));
	}

	@Test
	public void marketButtonOpensTheMarketList()
	{
		start();
		open(537395200, 4);
		tapTopBar("mScBtn");
		assertNotNull(owner(SingleSelDialog.class, content(latestDialog())));
	}

	@Test
	public void secondBottomBarSwitchesTheChart()
	{
		start();
		open(537591808, 2);
		tap(barButton(6));
		UIPhoneSecBottomBar second = field(views().GetBottomBar(), UIPhoneBottomBar.class, "mSecBar");
		// The second bottom bar is opened again with barButton(6) before the second choice.
		tap(this.<View>field(second, UIPhoneSecBottomBar.class, "mISBTN_FXT"));
		assertTrue(current() instanceof UIHqFxtView);
		tap(barButton(6));
		tap(this.<View>field(second, UIPhoneSecBottomBar.class, "mISBTN_F10"));
		assertEquals(549453824, current().mViewType);
	}

	@Test
	@Config(qualifiers = PAD)
	public void padChartButtonSwitchesToTheKLine()
	{
		start();
		UIPadRichHqView quote = (UIPadRichHqView)views().GetSubView();
		tap(button(quote.mViewGroup, "分析图"));
		// A width of 0 hides the minute chart pane, and the button's text changes to 分时图.
		assertEquals(0, this.<View>field(quote, UIPadRichHqView.class, "mFstLayout").getLayoutParams().width);
		assertTrue(text(quote.mViewGroup).contains("分时图"));
	}

	@Test
	public void overviewOpensFromTheSecondBottomBar()
	{
		start();
		tap(barButton(6));
		UIPhoneSecBottomBar second = field(views().GetBottomBar(), UIPhoneBottomBar.class, "mSecBar");
		tap(this.<View>field(second, UIPhoneSecBottomBar.class, "mISBTN_DPZS"));
		assertEquals(544210944, current().mViewType);
	}

	@Test
	@Config(qualifiers = PAD)
	public void padNewsShowsTheListAndTheArticle()
	{
		start();
		tap(barButton(5));
		assertTrue(current() instanceof UIHqZxView);
		assertEquals(537133056, views().GetSubView().mViewType);
	}

	@Test
	public void tickDialogOpensForTheNativeSide()
	{
		start();
		// The same message opens different dialogs depending on arg1: 4352 here, 5376 for the
		// disclaimer below.
		root().SendNotify(268464133, 4352, 0, 0);
		idle();
		assertNotNull(owner(FullTickDialog.class, content(latestDialog())));
		assertTrue(text(content(latestDialog())).contains("详细分笔"));
	}

	@Test
	public void headlineShowsItsTextAndOpensTheHeadlines()
	{
		start();
		root().onNotify(268464129, param(0, "今日要闻"), 0);
		idle();
		AutoScrollTextView headline = all(activity.getWindow().getDecorView(), AutoScrollTextView.class).get(0);
		assertEquals("今日要闻", headline.getText().toString());
		tap(headline);
		assertTrue(current() instanceof UIPmdContView);
	}

	@Test
	@Config(qualifiers = PAD)
	public void padIndexStripShowsTheIndicesAndTellsATap()
	{
		start();
		// The entries are split at ':', and each one is a colour letter, a ',' and a value, so
		// "R,3100.5" shows 3100.5 in red. A tap on the first entry sends its index 0.
		root().onNotify(0x2004, param(2, "R,3100.5:G,9800.2"), 0);
		idle();
		TextView first = all(views().GetBottomBar().mViewGroup, TextView.class).get(0);
		assertEquals("3100.5", first.getText().toString());
		assertEquals(Color.RED, first.getCurrentTextColor());
		tap(first);
		assertEquals("[16896, 0]", log().get(log().size() - 1).mParams.toString());
	}

	@Test
	public void disclaimerIsClosedByAgreeing()
	{
		start();
		root().SendNotify(268464133, 5376, 0, 0);
		idle();
		assertNotNull(owner(ZszqFxtsDialog.class, content(latestDialog())));
		tap(button(content(latestDialog()), "同意"));
		assertFalse(latestDialog().isShowing());
	}

	@Test
	@Config(qualifiers = PAD)
	public void padServiceFillsTheScreenAndPlanLogsInFirst()
	{
		start();
		tap(barButton(1));
		// On the pad the activity's layout manager is a UIPadLayoutManage, so the field can be
		// read as that type.
		UIPadLayoutManage layout = field(activity, com.syvitix.Android.TdxAndroidActivity.class, "mUILayoutManage");
		assertEquals(UIPadLayoutManage.LAYOUT_FULLMAIN, layout.GetLayoutStyle());
		assertEquals(671088640, current().mViewType);
		// The plan button opens the trade login before anything else.
		tap(barButton(8));
		assertNotNull(owner(UIJyLoginView.class, content(latestDialog())));
	}

	@Test
	@Config(qualifiers = PAD)
	public void financePageOpensThePortal()
	{
		start();
		tap(barButton(9));
		assertTrue(current() instanceof UISyWebView);
		WebView web = all(current().mViewGroup, WebView.class).get(0);
		// The shadow records the last URL the web view loaded, which is the portal address.
		assertEquals("http://www.portal.example/", shadowOf(web).getLastLoadedUrl());
	}
}
