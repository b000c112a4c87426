/*
 * Covers getting into and out of trading: login checks, trade menus on phone and pad, the trade
 * lock, the exit prompt and the next-account prompts. Login goes through login(), or through
 * openLogin() with fillLogin(), and the result is read back from both NativeCore.IsLoggedIn() and
 * the root view, so the two sides must agree. Pad tests drive the trade toolbar, whose popups are
 * read from its fields by name.
 */
package com.syvitix;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.syvitix.DialogView.LockJyDialog;
import com.syvitix.javaControl.tdxJyToolBar;
import com.syvitix.jyView.JyFuncManage;
import com.syvitix.jyView.UIJyCxView;
import com.syvitix.jyView.UIJyLoginView;
import com.syvitix.jyView.UIJyMenuView;
import com.syvitix.jyView.UIJySubMenuView;
import com.syvitix.jyView.UIJyWtView;
import com.syvitix.jyView.UIJyYhyeView;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.time.Duration;

import tdxnative.NativeCore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs D: trade login, trade menus, lock, exit trading, next-account prompts. */
public class TradeAccessJobsTest extends AppTestCase
{
	@Test
	public void loginWithAccountAndPasswordLogsIn()
	{
		start();
		login("880001", "135790");
		assertTrue(NativeCore.IsLoggedIn());
		assertEquals(1, root().GetXtState(1));
		assertEquals("880001", root().GetViewStringInfo(0x1006));
	}

	@Test
	public void loginWithEmptyPasswordDoesNot()
	{
		start();
		login("880001", "");
		assertFalse(NativeCore.IsLoggedIn());
		// An empty password is refused before any login happens, and the refusal appears as the
		// newest dialog.
		assertTrue(text(content(latestDialog())).contains("请输入交易密码！"));
	}

	@Test
	public void wrongVerificationCodeIsRefused()
	{
		start();
		UIJyLoginView login = openLogin();
		fillLogin(login, "880001", "135790", "xxxx");
		tap(button(login.mViewGroup, "确定"));
		assertTrue(text(content(latestDialog())).contains("输入验证码不正确"));
		// The bad code is caught before anything is sent: no 0x2F01 request with the login pointer
		// is recorded.
		assertTrue(requests(0x2F01, 1342242816).isEmpty());
	}

	@Test
	public void phoneTradeMenuOpensAfterLoginAndRunsAnItem()
	{
		start();
		login("880001", "135790");
		idle();
		assertTrue(current() instanceof UIJyMenuView);
		// the main menu lists the groups; a group opens its items
		tapMenuItem(0);
		assertTrue(current() instanceof UIJySubMenuView);
		assertTrue(text(current().mViewGroup).contains("买入"));
		tapMenuItem(0);
		UIJyWtView order = owner(UIJyWtView.class, content(latestDialog()));
		assertNotNull(order);
		assertTrue(text(content(latestDialog())).contains("买入"));
	}

	@Test
	public void subMenuOfAnItemNearTheBottomKeepsItsStripsInsideTheMenu()
	{
		start();
		login("880001", "135790");
		idle();
		// Posts a menu tap in the form the native side would: a bitmap of the whole menu, the
		// tapped item's rectangle and the group's rectangle travel in the bundle beside clickid.
		Bundle data = bundle("clickid", 1);
		data.putParcelable("bitmap", Bitmap.createBitmap(320, 400, Bitmap.Config.ARGB_8888));
		// The item sits near the bottom, from y 300 to 380 of the 400-pixel group and bitmap,
		// which is the case the strip height checked at the end covers.
		data.putParcelable("rcitem", new Rect(0, 300, 80, 380));
		data.putParcelable("rcviewgroup", new Rect(0, 0, 320, 400));
		post(1342177281, 1342439424, 2, data);
		assertTrue(current() instanceof UIJySubMenuView);
		ImageView bottom = field(current(), UIJySubMenuView.class, "mBottomImage");
		assertEquals(50, ((BitmapDrawable)bottom.getDrawable()).getBitmap().getHeight());
	}

	@Test
	public void lockedTradeUnlocksOnlyWithTheLoginPassword()
	{
		start();
		login("880001", "135790");
		root().SendNotify(268464133, 4176, 0, 0);
		idle();
		android.app.Dialog lock = latestDialog();
		com.syvitix.DialogView.LockJyDialog lockView = owner(com.syvitix.DialogView.LockJyDialog.class, content(lock));
		// The lock box has a single EditText, and the same field is retyped for the second try, so
		// the wrong attempt must leave the box open with its error shown on top.
		android.widget.EditText pwd = all(content(lock), android.widget.EditText.class).get(0);
		type(pwd, "000000");
		tap(button(content(lock), "确定"));
		assertTrue(text(content(latestDialog())).contains("密码错误"));
		type(pwd, "135790");
		tap(button(content(lock), "确定"));
		assertFalse(lock.isShowing());
		assertNotNull(lockView);
	}

	@Test
	public void exitTradingLogsOut()
	{
		start();
		login("880001", "135790");
		idle();
		new JyFuncManage(activity).ProcessJyAction("TM_TCJY", null, null);
		idle();
		assertTrue(text(content(latestDialog())).contains("确定退出当前交易？"));
		tap(button(content(latestDialog()), "确定"));
		assertFalse(NativeCore.IsLoggedIn());
		// A confirmed exit clears the native login and also sends one 0x2003 request with pointer
		// 0, the same request the personal settings test in SystemJobsTest expects.
		assertEquals(1, requests(0x2003, 0).size());
	}

	@Test
	public void cancelledExitLeavesTheTradeFunctionsOpen()
	{
		start();
		login("880001", "135790");
		action("TM_TCJY", null);
		// Cancel must leave the login intact; opening the bank balance afterwards proves that
		// trade actions still run.
		tap(button(content(latestDialog()), "取消"));
		assertTrue(NativeCore.IsLoggedIn());
		action("TM_YHYE", null);
		assertNotNull(owner(UIJyYhyeView.class, content(latestDialog())));
	}

	@Test
	public void nextAccountPromptAnswersTheNativeSide()
	{
		start();
		root().SendNotify(1342177297, 0x3001, 0, 0);
		root().SendNotify(1342177302, 0x3001, 0, 0);
		// The two notifications, both with 0x3001, must together yield exactly one 0x200C request
		// and one 0x200D request.
		assertEquals(1, requests(0x200C, 0).size());
		assertEquals(1, requests(0x200D, 0).size());
	}

	/**
	 * Taps a grid item as a user would: the adapter builds the item's view, and performItemClick
	 * fires the grid's listener with the position passed as both position and id. idle() then runs
	 * before the caller checks the result.
	 */
	private void tapMenuItem(int position)
	{
		GridView grid = all(current().mViewGroup, GridView.class).get(0);
		grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
		idle();
	}

	@Test
	@Config(qualifiers = PAD)
	public void padTradeSideMenuRunsAChosenItem()
	{
		start();
		login("880001", "135790");
		// On a pad, a login lands on the query view instead of a trade menu.
		assertTrue(current() instanceof UIJyCxView);
		tap(button(app().GetJyToolBar().GetView(), "更多"));
		PopupWindow tree = field(app().GetJyToolBar(), tdxJyToolBar.class, "pWTreeMenu");
		assertTrue(tree.isShowing());
		ExpandableListView list = all(tree.getContentView(), ExpandableListView.class).get(0);
		assertEquals("股票交易", list.getExpandableListAdapter().getGroup(0));
		// the groups start expanded: position 2 is the group's second item, 卖出
		list.performItemClick(null, 2, 0);
		idle();
		assertNotNull(owner(UIJyWtView.class, content(latestDialog())));
		assertTrue(text(content(latestDialog())).contains("卖出"));

		tdxJyToolBar toolbar = app().GetJyToolBar();
		tap(button(toolbar.GetView(), "更多"));
		// Opening a sub menu while the tree is up swaps it out: the tree closes and only the sub
		// popup shows.
		toolbar.OpenJySubMenu(bundle("clickid", 1));
		PopupWindow sub = field(toolbar, tdxJyToolBar.class, "popupWindowSub");
		assertFalse(tree.isShowing());
		assertTrue(sub.isShowing());
		toolbar.CloseAllPop();
		assertFalse(sub.isShowing());
		assertFalse(tree.isShowing());
		// CloseAllPop must also work when only the tree is open.
		tap(button(toolbar.GetView(), "更多"));
		toolbar.CloseAllPop();
		assertFalse(tree.isShowing());
	}

	@Test
	@Config(qualifiers = PAD)
	public void padTradeToolbarOpensTheBuyForm()
	{
		start();
		login("880001", "135790");
		tap(button(app().GetJyToolBar().GetView(), "买入"));
		assertNotNull(owner(UIJyWtView.class, content(latestDialog())));
	}

	@Test
	@Config(qualifiers = PAD)
	public void padTradeAfterTheLockTimeOpensTheLock()
	{
		start();
		login("880001", "135790");
		tap(barButton(2));
		// Six minutes of main-looper time pass between the two bottom-bar taps, and the trade tap
		// after them must open the lock box instead of trading.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(6));
		tap(barButton(4));
		assertNotNull(owner(LockJyDialog.class, content(latestDialog())));
		assertTrue(text(content(latestDialog())).contains("锁定交易"));
	}
}
