/*
 * Checks the rules of the core classes through the code that uses them. The tests cover how notify
 * slots keep their types, how message boxes and dialogs report to their owners, and how controls
 * that share an id are registered. They also check how trade dialogs size themselves on phone and
 * pad, and how edit fields, switches, buttons and the tree menu report to the native side. Most
 * tests open a screen by a trade action or a message, act on a control found by type or by a
 * reflected field, then check the owner's told list or the native request log.
 */
package com.syvitix;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.PopupWindow;

import com.syvitix.Android.UIViewBase;
import com.syvitix.Android.baseContrlView;
import com.syvitix.Android.tdxParam;
import com.syvitix.Control.CTRLMenuBar;
import com.syvitix.DialogView.GgJymmSrDialog;
import com.syvitix.View.UIHqZxView;
import com.syvitix.hqControl.mobileHqzx;
import com.syvitix.javaControl.slipButton;
import com.syvitix.javaControl.tdxAdjustEdit;
import com.syvitix.javaControl.tdxJyToolBar;
import com.syvitix.jyView.UIJyLoginView;
import com.syvitix.jyView.UIJyWtView;
import com.syvitix.jyView.UIJyXyRzmrView;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The rules that the core classes and the controls hold, through the code that uses them. */
public class CoreRulesTest extends AppTestCase
{
	/** A view that keeps what it is told, and opens message boxes as views do. */
	static class OwnerView extends UIViewBase
	{
		/**
		 * One entry per notice, in the form "msgId type:value type:value", in the order the
		 * notices arrived.
		 */
		final List<String> told = new ArrayList<String>();

		OwnerView(Context context)
		{
			super(context);
		}

		@Override
		public int onNotify(int nMsgID, tdxParam param, int nCtrlPtr)
		{
			// Every slot is recorded before the notice is passed to the base class, so the base
			// handling, such as closing a box, still runs.
			StringBuilder slots = new StringBuilder();
			for (int i = 0; i < param.getParamNum(); i++)
			{
				slots.append(param.getParamTypeByNo(i)).append(':').append(param.getParamByNo(i)).append(' ');
			}
			// trim drops the trailing space, and a notice with no slots becomes just its id, such
			// as "3".
			told.add((nMsgID + " " + slots).trim());
			return super.onNotify(nMsgID, param, nCtrlPtr);
		}

		void box(int id, String text)
		{
			OpenDialog(id, "提示", text, "确定", "取消");
		}
	}

	@Test
	public void notifySlotsKeepTheirTypesInOrder()
	{
		start();
		OwnerView view = new OwnerView(activity);
		// The int 5 lands as type 0 and the float 2.5 as type 1; the strings in the next call are
		// each type 3; a null param gives no slots at all.
		view.SendNotify(1, 5, 2.5f, 0);
		view.SendNotify(2, 7, "abc", "d", 0);
		view.SendNotify(3, (tdxParam)null, 0);
		assertEquals("[1 0:5 1:2.5, 2 0:7 3:abc 3:d, 3]", view.told.toString());
	}

	@Test
	public void messageBoxTellsItsOwnerOnceAndTheNativeSide()
	{
		start();
		OwnerView owner = new OwnerView(activity);
		// The box id 4660 comes back as slot 0 of both notices and as the first param of the
		// native request.
		owner.box(4660, "继续吗？");
		idle();
		Dialog box = latestDialog();
		tap(button(content(box), "确定"));
		// once from the box, then the native side's report of the button (0x50000003)
		assertEquals("[1342177297 0:4660 0:0, 1342177283 0:4660 0:1]", owner.told.toString());
		// The tap also closes the box.
		assertFalse(box.isShowing());
		assertEquals("4660", requests(1342177297, 805371904).get(0).mParams.get(0));
	}

	@Test
	public void dialogHandlingItsOwnClicksGivesNoSecondNotice()
	{
		start();
		action("TM_MRWT", null);
		UIJyWtView order = owner(UIJyWtView.class, content(latestDialog()));
		order.OpenGgjymmsrDlg(3);
		idle();
		Dialog prompt = latestDialog();
		GgJymmSrDialog promptView = owner(GgJymmSrDialog.class, content(prompt));
		// The owner is read back from UIDialogBase's own field to confirm the replacement took
		// effect before the taps.
		promptView.SetOwnerView(new OwnerView(activity));
		OwnerView owner = (OwnerView)field(promptView, com.syvitix.Android.UIDialogBase.class, "mOwnerView");
		// With the field still empty, OK tells the owner nothing.
		tap(button(content(prompt), "确定"));
		assertTrue(owner.told.isEmpty());
		type(all(content(prompt), EditText.class).get(0), "246810");
		// Now the owner gets exactly one notice: slot 0 holds the 3 given to OpenGgjymmsrDlg, and
		// slot 1 holds the typed text as type 3.
		tap(button(content(prompt), "确定"));
		assertEquals("[1342177297 0:3 3:246810]", owner.told.toString());
	}

	@Test
	public void controlsWithTheSameIdAreBothRegistered()
	{
		start();
		UIHqZxView news = (UIHqZxView)open(537460736, 4);
		// Both controls report the same control id, yet each can be looked up by its hash code and
		// the map holds two entries, so neither one replaced the other.
		HashMap<Integer, baseContrlView> controls = field(news, UIViewBase.class, "mControlMap");
		mobileHqzx list = all(news.mViewGroup, mobileHqzx.class).get(0);
		CTRLMenuBar bar = all(news.mViewGroup, CTRLMenuBar.class).get(0);
		assertEquals(list.getCtrlID(), bar.getCtrlID());
		assertSame(list, news.GetControlByHashCode(list.hashCode()));
		assertSame(bar, news.GetControlByHashCode(bar.hashCode()));
		assertEquals(2, controls.size());
	}

	@Test
	@Config(qualifiers = "w360dp-h640dp-port-mdpi")
	public void phoneTradeDialogFillsTheScreen()
	{
		start();
		// A 360 dp screen at mdpi is 360 px wide; the order dialog then takes exactly the app's
		// width and height.
		assertEquals(360, app().GetWidth());
		assertEquals(0.75f, app().GetHRate(), 0.001f);
		action("TM_MRWT", null);
		WindowManager.LayoutParams lp = latestDialog().getWindow().getAttributes();
		assertEquals(app().GetWidth(), lp.width);
		assertEquals(app().GetHeight(), lp.height);
	}

	@Test
	@Config(qualifiers = PAD)
	public void padTradeDialogDocksRightOfTheLeftPane()
	{
		start();
		assertEquals(1280, app().GetWidth());
		assertEquals(960, app().GetMainViewWidth());
		action("TM_MRWT", null);
		WindowManager.LayoutParams lp = latestDialog().getWindow().getAttributes();
		// 320 is 1280 minus the 960 px main view, so the dialog starts where the left pane ends,
		// just below the top bar, and is as wide as the main view.
		assertEquals(320, lp.x);
		assertEquals(app().GetTopBarHeight(), lp.y);
		assertEquals(960, lp.width);
	}

	@Test
	public void adjustButtonsTakeAnythingButADecimalNumberAsZero()
	{
		start();
		action("TM_MRWT", null);
		UIJyWtView order = owner(UIJyWtView.class, content(latestDialog()));
		tdxAdjustEdit quantity = field(order, UIJyWtView.class, "mEditWtSl");
		View plus = field(quantity, tdxAdjustEdit.class, "mSpinUpBtn");
		// "1e5" is not a plain decimal, so it counts as zero. The steps 0 to 100 and 250 to 300
		// show that plus moves to the next multiple of 100.
		quantity.setText("1e5");
		tap(plus);
		assertEquals("100", quantity.getText().toString());
		quantity.setText("250");
		tap(plus);
		assertEquals("300", quantity.getText().toString());
		tdxAdjustEdit price = field(order, UIJyWtView.class, "mEditWtJg");
		Locale locale = Locale.getDefault();
		// The German locale writes decimals with a comma. The price must still read and write with
		// a dot: 10.50 plus two steps gives 10.52. The old locale is restored in finally so later
		// tests are not affected.
		Locale.setDefault(Locale.GERMANY);
		try
		{
			price.setText("10.50");
			tap(this.<View>field(price, tdxAdjustEdit.class, "mSpinUpBtn"));
			tap(this.<View>field(price, tdxAdjustEdit.class, "mSpinUpBtn"));
			assertEquals("10.52", price.getText().toString());
		}
		finally
		{
			Locale.setDefault(locale);
		}
	}

	@Test
	public void editFieldsReportChangesFullLengthAndShortening()
	{
		start();
		UIJyLoginView login = openLogin();
		EditText password = field(login, UIJyLoginView.class, "mEditMm");
		type(password, "135790");
		// Typing the account after the password empties the password field.
		type(this.<EditText>field(login, UIJyLoginView.class, "mEditYhm"), "880001");
		assertEquals("", password.getText().toString());
		tap(button(login.mViewGroup, "取消"));

		action("TM_MRWT", null);
		UIJyWtView order = owner(UIJyWtView.class, content(latestDialog()));
		EditText code = field(order, UIJyWtView.class, "mEditZqdm");
		tdxAdjustEdit quantity = field(order, UIJyWtView.class, "mEditWtSl");
		// Five digits send no code request; the sixth digit sends one carrying the field's id and
		// the code, and removing a digit again clears the quantity.
		type(code, "60000");
		assertTrue(requests(8193, 1342308352).isEmpty());
		type(code, "600000");
		assertEquals("[" + code.getId() + ", 600000]", requests(8193, 1342308352).get(0).mParams.toString());
		quantity.setText("200");
		type(code, "60000");
		assertEquals("", quantity.getText().toString());
	}

	@Test
	public void enterInTheMarginBuyPriceAsksForTheMaximum()
	{
		start();
		action("TM_RZMR", null);
		UIJyXyRzmrView order = owner(UIJyXyRzmrView.class, content(latestDialog()));
		// Done in the code field asks nothing; Done in the price's inner edit (the mEdit of the
		// adjust control) sends exactly one request.
		this.<EditText>field(order, UIJyXyRzmrView.class, "mEditZqdm").onEditorAction(EditorInfo.IME_ACTION_DONE);
		assertTrue(requests(4108, 1342898176).isEmpty());
		this.<EditText>field(field(order, UIJyXyRzmrView.class, "mEditMrjg"), tdxAdjustEdit.class, "mEdit").onEditorAction(EditorInfo.IME_ACTION_DONE);
		assertEquals(1, requests(4108, 1342898176).size());
	}

	@Test
	public void switchTellsItsNewState()
	{
		start();
		UIJyLoginView login = openLogin();
		slipButton save = all(login.mViewGroup, slipButton.class).get(0);
		// Two taps give two requests: the first with "1", the second with "0".
		tap(save);
		tap(save);
		assertEquals("1", requests(0x1001, 1342242816).get(0).mParams.get(0));
		assertEquals("0", requests(0x1001, 1342242816).get(1).mParams.get(0));
	}

	@Test
	public void disabledControlButtonIgnoresTaps()
	{
		start();
		action("TM_MRWT", null);
		UIJyWtView order = owner(UIJyWtView.class, content(latestDialog()));
		// After the first notice a tap on OK sends nothing; after the second the same tap sends
		// one request.
		order.onNotify(268484609, new tdxParam(), 0);
		tap(button(order.mViewGroup, "确定"));
		assertTrue(requests(0x2F01, 1342308352).isEmpty());
		order.onNotify(268484610, new tdxParam(), 0);
		tap(button(order.mViewGroup, "确定"));
		assertEquals(1, requests(0x2F01, 1342308352).size());
	}

	@Test
	@Config(qualifiers = PAD)
	public void treeMenuFindsTheIdsOfAGroupAndItsItem()
	{
		start();
		// The tree menu is reached through 更多 on the trade toolbar, which needs a logged-in user,
		// so the test logs in first.
		login("880001", "135790");
		tap(button(app().GetJyToolBar().GetView(), "更多"));
		PopupWindow tree = field(app().GetJyToolBar(), tdxJyToolBar.class, "pWTreeMenu");
		ExpandableListView list = all(tree.getContentView(), ExpandableListView.class).get(0);
		// 股票交易 has seven items, so position 8 is 银证业务 and 9 its first item
		list.performItemClick(null, 9, 0);
		// An item click sends its group's id and the item's own id; a group click sends the group
		// id alone.
		assertEquals("[200, 201]", requests(3, 1351614464).get(0).mParams.toString());
		list.performItemClick(null, 8, 0);
		assertEquals("[200]", requests(2, 1351614464).get(0).mParams.toString());
	}

	@Test
	public void imageButtonShowsItsPressedPictureWhileHeld()
	{
		start();
		ImageButton watch = (ImageButton)barButton(2);
		long now = SystemClock.uptimeMillis();
		// ACTION_DOWN shows the pressed picture, and ACTION_CANCEL puts back the normal one; both
		// are compared by identity with the cached bitmaps.
		watch.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
		assertSame(app().GetPicMan().GetCachePic("btn_bottombar_zxg_p"), ((BitmapDrawable)watch.getDrawable()).getBitmap());
		watch.onTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_CANCEL, 5, 5, 0));
		assertSame(app().GetPicMan().GetCachePic("btn_bottombar_zxg"), ((BitmapDrawable)watch.getDrawable()).getBitmap());
	}
}
