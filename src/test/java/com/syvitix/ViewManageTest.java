/*
 * Tests the view manager directly. View types map to view classes, opening with 4 after 2 drops
 * the earlier view from the back path, and back releases the view it leaves. CreateUIDialog builds
 * a dialog that holds its id and the requesting pointer.
 */
package com.syvitix;

import android.view.KeyEvent;

import com.syvitix.Android.UIDialogBase;
import com.syvitix.Android.UIViewBase;
import com.syvitix.Android.UIViewManage;
import com.syvitix.DialogView.LockJyDialog;
import com.syvitix.View.UIHqPmView;
import com.syvitix.View.UISetSystemView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The view manager: classes by view type, the back stack, the dialogs. */
public class ViewManageTest extends AppTestCase
{
	@Test
	public void viewTypeGivesItsClassAndQuoteListsTheirList()
	{
		start();
		assertTrue(open(542113792, 4) instanceof UISetSystemView);
		assertEquals(542113792, current().mViewType);
		assertTrue(open(546308096, 4) instanceof UIHqPmView);
		assertEquals(546308096, current().mViewType);
	}

	@Test
	public void viewThatATabReplacesCannotBeGoneBackTo()
	{
		start();
		UIViewBase home = current();
		UIViewBase stock = open(537591808, 2);
		open(537329664, 4);
		// A zero nNativeViewPtr is how these tests tell that a view was released.
		assertEquals(0, (int)field(stock, UIViewBase.class, "nNativeViewPtr"));
		assertEquals(3, views().GetBackUIView());
		assertSame(home, current());
		assertEquals(2, views().GetBackUIView());
	}

	@Test
	public void backLeavesTheViewItGoesBackFrom()
	{
		start();
		UIViewBase home = current();
		UIViewBase stock = open(537591808, 2);
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertSame(home, current());
		assertEquals(0, (int)field(stock, UIViewBase.class, "nNativeViewPtr"));
		// The view returned to must still have a parent, so back reattaches it to the hierarchy.
		assertFalse(home.mViewGroup.getParent() == null);
	}

	@Test
	public void dialogTypeGivesItsDialogWithIdAndRequester()
	{
		start();
		UIDialogBase lock = UIViewManage.CreateUIDialog(activity, 806027264, 4176, 9);
		assertTrue(lock instanceof LockJyDialog);
		assertEquals(806027264, lock.mViewType);
		// mDialogId and mReqViewPtr are read by name from UIDialogBase and must hold the second
		// and third arguments.
		assertEquals(4176, (int)field(lock, UIDialogBase.class, "mDialogId"));
		assertEquals(9, (int)field(lock, UIDialogBase.class, "mReqViewPtr"));
	}
}
