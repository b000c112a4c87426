/*
 * Covers system and settings jobs. Each test reaches a settings screen, dialog or popup through
 * the bottom bar, a notification or a trade action, answers it, and counts what reached the native
 * side with requests(code, ptr). Dialogs are taken from latestDialog() and matched to their owning
 * class with owner(), so the dialog shown last is always the one inspected.
 */
package com.syvitix;

import android.app.Dialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.PopupWindow;

import com.syvitix.DialogView.PadSysSetDialog;
import com.syvitix.DialogView.SetNetDialog;
import com.syvitix.DialogView.SetTimeDialog;
import com.syvitix.DialogView.SingleSelDialog;
import com.syvitix.DialogView.XtInfoDialog;
import com.syvitix.DialogView.ZsxgFxtsDialog;
import com.syvitix.DialogView.ZszqYlxxDialog;
import com.syvitix.View.UISetSystemView;
import com.syvitix.jyView.UIJyCxView;
import com.syvitix.jyView.UIJyLoginView;
import com.syvitix.jyView.UIJyWtView;
import com.syvitix.toolbar.UIPadBottomBar;
import com.syvitix.toolbar.UIPhoneBottomBar;
import com.syvitix.toolbar.UIPhoneSecBottomBar;

import org.junit.Test;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Jobs C: system and settings. */
public class SystemJobsTest extends AppTestCase
{
	@Test
	public void personalSettingsExitTradingOnItsBox()
	{
		start();
		tap(barButton(6));
		// On the phone, the second bar exists only as the mSecBar field of the bottom bar, which
		// the test reads by name after the first tap.
		UIPhoneSecBottomBar second = field(views().GetBottomBar(), UIPhoneBottomBar.class, "mSecBar");
		tap(this.<View>field(second, UIPhoneSecBottomBar.class, "mISBTN_GRSZ"));
		assertTrue(current() instanceof UISetSystemView);
		current().SendNotify(1342177297, 12290, 0, 0);
		idle();
		assertEquals(1, requests(0x2003, 0).size());
	}

	@Test
	@Config(qualifiers = PAD)
	public void padSystemButtonShowsTheSettingsPopup()
	{
		start();
		tap(barButton(6));
		PopupWindow popup = field(views().GetBottomBar(), UIPadBottomBar.class, "popupWindow");
		assertTrue(popup.isShowing());
		assertNotNull(owner(PadSysSetDialog.class, popup.getContentView()));
	}

	@Test
	public void networkStatusDialogOpens()
	{
		start();
		root().SendNotify(268464133, 4099, 0, 0);
		idle();
		assertEquals(810549248, owner(XtInfoDialog.class, content(latestDialog())).mViewType);
	}

	@Test
	public void networkSettingsOkResetsTheNetwork()
	{
		start();
		root().SendNotify(268464133, 4112, 0, 0);
		idle();
		Dialog settings = latestDialog();
		assertNotNull(owner(SetNetDialog.class, content(settings)));
		tap(button(content(settings), "确定"));
		// OK must close the dialog and also send exactly one request; a second request would fail
		// the size check.
		assertFalse(settings.isShowing());
		assertEquals(1, requests(0x11A0, 805830656).size());
	}

	@Test
	public void listPickGoesToTheOwnerAndCloses()
	{
		start();
		action("TM_MRWT", null);
		UIJyWtView order = owner(UIJyWtView.class, content(latestDialog()));
		// Tapping mCommBjfs opens a SingleSelDialog as a second dialog over the order, so
		// latestDialog() now returns the list and not the order.
		tap(this.<View>field(order, UIJyWtView.class, "mCommBjfs"));
		Dialog list = latestDialog();
		SingleSelDialog listView = owner(SingleSelDialog.class, content(list));
		// Picking row 1 must close the list and forward the pick to the order, which shows as one
		// request with the same pointer value the buy order uses in TradeFunctionsJobsTest.
		listView.SendNotify(268451841, 0, 1, 0);
		assertFalse(list.isShowing());
		assertEquals(1, requests(0x2f03, 1342308352).size());
	}

	@Test
	public void dateChoiceGoesBackToTheQuery()
	{
		start();
		action("TM_LSWT", null);
		UIJyCxView query = (UIJyCxView)current();
		tap(this.<View>field(query, UIJyCxView.class, "mTxtStartTime"));
		Dialog choice = latestDialog();
		assertNotNull(owner(SetTimeDialog.class, content(choice)));
		// DatePicker months count from zero, so month index 0 comes back as 01 in the eight-digit
		// string read through GetJavaViewInfo.
		all(content(choice), DatePicker.class).get(0).updateDate(2026, 0, 5);
		tap(button(content(choice), "设置"));
		assertEquals("20260105", query.GetJavaViewInfo(8193));
	}

	@Test
	public void dataSourceModeGoesToTheNativeSide()
	{
		start();
		post(1342177328, 3, 0, null);
		// The mode travels as text: the integer 3 posted here is expected as the string "3" in the
		// first parameter.
		assertEquals("3", requests(8198, 0).get(0).mParams.get(0));
	}

	@Test
	public void greetingShowsAfterTheLoginCloses()
	{
		start();
		UIJyLoginView login = openLogin();
		login.SendNotify(0x1010, "您好，欢迎", "", 0);
		// The 0x1010 notification stores the greeting, which is only shown once the login dialog
		// is cancelled.
		tap(button(login.mViewGroup, "取消"));
		assertNotNull(owner(ZszqYlxxDialog.class, content(latestDialog())));
		assertTrue(text(content(latestDialog())).contains("您好，欢迎"));
	}

	@Test
	public void serviceTermsShowTheTermsAndTakeTheAgreement()
	{
		start();
		UIJyLoginView login = openLogin();
		login.SendNotify(0x100d, 0, 0, 0);
		idle();
		Dialog terms = latestDialog();
		assertNotNull(owner(ZsxgFxtsDialog.class, content(terms)));
		assertTrue(text(content(terms)).contains("服务条款及声明"));
		assertTrue(text(content(terms)).contains("行情与资讯仅供参考"));
		tap(button(content(terms), "同意"));
		assertFalse(terms.isShowing());
		assertEquals(1, requests(0x100e, 1342242816).size());
		Dialog loginDialog = login.GetDialog();
		login.SendNotify(0x100d, 0, 0, 0);
		idle();
		// Refusing closes the whole login dialog and sends nothing new, so the count stays at the
		// single request left by the earlier agreement.
		tap(button(content(latestDialog()), "不同意"));
		assertFalse(loginDialog.isShowing());
		assertEquals(1, requests(0x100e, 1342242816).size());
	}
}
