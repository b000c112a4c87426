/*
 * Drives the app shell under Robolectric. Each test calls start(), then presses back, posts codes
 * or sends native notifications, and checks the resulting view, dialog, layout or orientation. The
 * PAD qualifier on a test changes which view the shell starts on and adds the pane layout.
 */
package com.syvitix;

import android.content.pm.ActivityInfo;
import android.view.KeyEvent;

import com.syvitix.PadPart.UIPadLayoutManage;
import com.syvitix.View.UIHomeView;
import com.syvitix.View.UIHqFstView;
import com.syvitix.View.UIHqXxpkView;
import com.syvitix.View.UIPadPmMaxView;
import com.syvitix.View.UIPadRichHqView;

import org.junit.Test;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Jobs A: start, back, exit, pad panes, progress, screens the native side switches. */
public class ShellJobsTest extends AppTestCase
{
	@Test
	public void phoneStartsOnTheHomeView()
	{
		start();
		assertTrue(current() instanceof UIHomeView);
		// The class and the numeric view type must both match, so a view of the right class opened
		// under another type fails here.
		assertEquals(537526272, current().mViewType);
	}

	@Test
	@Config(qualifiers = PAD)
	public void padStartsOnTheQuoteListWithTheQuoteSubView()
	{
		start();
		assertTrue(current() instanceof UIPadPmMaxView);
		assertEquals(587202560, current().mViewType);
		assertTrue(views().GetSubView() instanceof UIPadRichHqView);
		assertEquals(551550976, views().GetSubView().mViewType);
	}

	@Test
	public void backReturnsToTheViewBefore()
	{
		start();
		// Keeps the home instance so that assertSame can prove back restores that same object and
		// does not build a new home view.
		Object home = current();
		open(537591808, 2);
		assertTrue(current() instanceof UIHqFstView);
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle();
		assertSame(home, current());
	}

	@Test
	public void exitPromptAnsweredOkFinishesTheActivity()
	{
		start();
		// Back on the start view raises the exit prompt instead of finishing at once; only the OK
		// tap below finishes the activity.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle();
		assertTrue(text(content(latestDialog())).contains("确定退出程序？"));
		tap(button(content(latestDialog()), "确定"));
		assertTrue(activity.isFinishing());
	}

	@Test
	@Config(qualifiers = PAD)
	public void padMaximisesAndRestoresTheMainView()
	{
		start();
		// The layout manager is read by name from the mUILayoutManage field declared on
		// TdxAndroidActivity, so renaming that field breaks this test at run time, not at compile
		// time.
		UIPadLayoutManage layout = field(activity, com.syvitix.Android.TdxAndroidActivity.class, "mUILayoutManage");
		post(1342177321, 0, 0, null);
		assertEquals(UIPadLayoutManage.LAYOUT_FULLMAIN, layout.GetLayoutStyle());
		post(1342177319, 0, 0, null);
		assertEquals(UIPadLayoutManage.LAYOUT_NORMAL, layout.GetLayoutStyle());
	}

	@Test
	public void rotateToggleTurnsThePortraitScreenToLandscape()
	{
		start();
		post(1342177327, 0, 0, null);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
		assertFalse(app().isPortait());
	}

	@Test
	public void nativeProgressBoxOpens()
	{
		start();
		root().onNotify(268464144, param(0, 0), 0);
		root().onNotify(268464141, param(100, 0), 0);
		root().onNotify(268464142, param(40, 0), 0);
		// Only the last notification carries 40, and the box must show that value, so the progress
		// follows the latest notification, sent after the calls with 0 and 100.
		android.app.ProgressDialog box = field(root(), com.syvitix.Android.RootView.class, "mProDlg");
		assertTrue(box.isShowing());
		assertEquals(40, box.getProgress());
	}

	@Test
	public void nativeSwitchesTheScreenAndTitle()
	{
		start();
		root().onNotify(268464130, param(537722880, 2), 0);
		idle();
		assertTrue(current() instanceof UIHqXxpkView);
		// The title is searched in the text of the whole decor view, so the name may sit anywhere
		// in the window.
		root().onNotify(268464136, param(1, "浦发银行"), 0);
		idle();
		assertTrue(text(activity.getWindow().getDecorView()).contains("浦发银行"));
	}
}
