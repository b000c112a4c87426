/*
 * Base for the Robolectric tests: it resets the app classes' static fields and the native core
 * before each test, builds the activity, and gives helpers that drive it as a user or the native
 * side would. Input goes in as handler messages, clicks, typed text or trade actions. Each of
 * these ends with idle(), so queued main-looper work has run before a test asserts. Results are
 * read back by walking view trees, by reading private fields through reflection, and by filtering
 * the native request log. Call start() before any helper that touches activity, because the field
 * stays null until then.
 */
package com.syvitix;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.syvitix.Android.App;
import com.syvitix.Android.UIJyWebview;
import com.syvitix.Android.RootView;
import com.syvitix.Android.TdxAndroidActivity;
import com.syvitix.Android.UIDialogBase;
import com.syvitix.Android.UIViewBase;
import com.syvitix.Android.UIViewManage;
import com.syvitix.Android.baseContrlView;
import com.syvitix.Android.tdxParam;
import com.syvitix.Control.CTRLButton;
import com.syvitix.Control.CTRLDlgTitle;
import com.syvitix.View.UIPadRichHqView;
import com.syvitix.jyView.JyFuncManage;
import com.syvitix.jyView.UIJyLoginView;
import com.syvitix.jyView.UIJyTreeMenu;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import tdxnative.NativeCore;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the program as the host does and gives the tests the user's and the native side's
 * hands: messages, taps, and what the screens and the stand-in's log show.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase
{
	/**
	 * Qualifiers for the pad tests: 1280 by 800 dp in landscape at mdpi, where 1 dp is 1 px, so
	 * the app sees a screen 1280 px wide.
	 */
	public static final String PAD = "w1280dp-h800dp-land-mdpi";

	/**
	 * Set only by start(); every helper that reaches the app goes through it.
	 */
	protected TdxAndroidActivity activity;

	/** Each test is a new run of the program: the app classes' static state starts anew. */
	@Before
	public void newProcess() throws Exception
	{
		// Static fields keep their values across tests in the same JVM, so each one is put back to
		// the state the tests expect at launch. A renamed field makes getDeclaredField throw, and
		// then every test fails in setup.
		setStatic(JyFuncManage.class, "mCanOpenJYDialog", true);
		setStatic(JyFuncManage.class, "mAcceptJjkhxy", false);
		setStatic(JyFuncManage.class, "mAcceptIpoSq", false);
		setStatic(JyFuncManage.class, "mStaticHandler", null);
		setStatic(UIJyTreeMenu.class, "mLoadJyMenu", false);
		setStatic(UIJyTreeMenu.class, "mJyMenuList", null);
		setStatic(UIViewBase.class, "mFirstRun", true);
		setStatic(UIJyWebview.class, "webView", null);
		setStatic(UIJyWebview.class, "mBFirstRun", true);
		setStatic(UIJyWebview.class, "mNeedLoadIndex", true);
		setStatic(UIPadRichHqView.class, "mShowXsState", 0);
		setStatic(UIPadRichHqView.class, "mShowBWState", 0);
		// The native core is reset too, so requests logged by one test do not show up in the next.
		NativeCore.Reset();
	}

	private static void setStatic(Class<?> type, String name, Object value) throws Exception
	{
		// The value passed for the instance is null because the fields are static; setAccessible
		// lets private fields be written, and reflection errors fail the test.
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, value);
	}

	/** The bottom bar's image button with this id. */
	protected View barButton(int id)
	{
		// Searches the whole bottom bar tree depth-first and returns the first image button whose
		// view id matches; a missing id fails the test with that id in the message.
		for (ImageButton button : all(views().GetBottomBar().mViewGroup, ImageButton.class))
		{
			if (button.getId() == id)
			{
				return button;
			}
		}
		throw new AssertionError("no bottom bar button " + id);
	}

	/** Runs a trade action as the menus and toolbars do. */
	protected void action(String name, Bundle data)
	{
		// A new JyFuncManage is built for each call with no source view, and idle() lets any
		// dialog the action opens finish showing.
		new JyFuncManage(activity).ProcessJyAction(name, null, data);
		idle();
	}

	/** Opens the trade login as the phone's trade button does when nobody is logged in. */
	protected UIJyLoginView openLogin()
	{
		new JyFuncManage(activity).ProcessJyAction("TM_LOGIN", null, null);
		idle();
		// The login view is found through the latest dialog's decor view, so this returns null if
		// the action opened no login dialog.
		return owner(UIJyLoginView.class, content(latestDialog()));
	}

	/** Types the account, the password and the code shown, and taps OK. */
	protected UIJyLoginView login(String account, String password)
	{
		UIJyLoginView login = openLogin();
		// The code is read from the view's own mStrYzm, so the typed code always matches the one
		// the view generated.
		fillLogin(login, account, password, this.<String>field(login, UIJyLoginView.class, "mStrYzm"));
		tap(button(login.mViewGroup, "确定"));
		return login;
	}

	/** Types into the login fields one after the other, as a user does. */
	protected void fillLogin(UIJyLoginView login, String account, String password, String code)
	{
		// Typing the account after the password would clear the password (see
		// editFieldsReportChangesFullLengthAndShortening), so this order matters.
		type(this.<EditText>field(login, UIJyLoginView.class, "mEditYhm"), account);
		type(this.<EditText>field(login, UIJyLoginView.class, "mEditMm"), password);
		type(this.<EditText>field(login, UIJyLoginView.class, "mEditYzfs"), code);
	}

	protected static void type(EditText edit, String text)
	{
		// setText runs text watchers at once; idle() then runs whatever they posted.
		edit.setText(text);
		idle();
	}

	protected TdxAndroidActivity start()
	{
		// setup() takes the activity through create, start and resume before the looper is
		// drained.
		activity = Robolectric.buildActivity(TdxAndroidActivity.class).setup().get();
		idle();
		return activity;
	}

	protected static void idle()
	{
		// Runs the tasks waiting on the main looper, so work the app posted has finished before
		// the caller looks at the result.
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected App app()
	{
		// The cast fails with ClassCastException if the activity's application is not an App.
		return (App)activity.getApplication();
	}

	protected UIViewManage views()
	{
		return app().GetViewManage();
	}

	protected UIViewBase current()
	{
		return views().mCurView;
	}

	protected RootView root()
	{
		return app().GetRootView();
	}

	protected void post(int what, int arg1, int arg2, Bundle data)
	{
		// The bundle is attached only when given, so a null leaves the message's data empty. The
		// send is followed by idle(), so the handler has run by the time this returns.
		Message msg = new Message();
		msg.what = what;
		msg.arg1 = arg1;
		msg.arg2 = arg2;
		if (data != null)
		{
			msg.setData(data);
		}
		activity.m_Handler.sendMessage(msg);
		idle();
	}

	protected UIViewBase open(int viewType, int mode)
	{
		// The view type goes in arg1 and the mode in arg2. The return value is whatever view is
		// current afterwards, which is the requested one only if the message opened it.
		post(1342177281, viewType, mode, null);
		return current();
	}

	protected static Bundle bundle(String key, int value)
	{
		Bundle data = new Bundle();
		data.putInt(key, value);
		return data;
	}

	protected static tdxParam param(Object... values)
	{
		tdxParam param = new tdxParam();
		for (int i = 0; i < values.length; i++)
		{
			// Slot i gets type 0 for an Integer and type 3 for anything else, with the value
			// stored as text. For example, param(0, "热线") fills slot 0 with type 0 and text "0",
			// and slot 1 with type 3 and text "热线"; a Float or a null also gets type 3.
			param.setTdxParam(i, values[i] instanceof Integer ? 0 : 3, String.valueOf(values[i]));
		}
		return param;
	}

	protected static void tap(View view)
	{
		// performClick runs the click listeners without touch events, so pressed-state drawing is
		// not exercised here.
		view.performClick();
		idle();
	}

	protected static Dialog latestDialog()
	{
		// This is the dialog created last, which may already have been dismissed.
		return ShadowDialog.getLatestDialog();
	}

	protected static View content(Dialog dialog)
	{
		return dialog.getWindow().getDecorView();
	}

	/** The dialog view object behind a showing dialog's content. */
	protected static <T extends UIViewBase> T owner(Class<T> type, View content)
	{
		// Walks the whole tree, root included, and returns the first control whose mOwnerView has
		// the wanted type. It returns null when nothing matches, so a caller that uses the result
		// fails with a NullPointerException.
		for (View view : all(content, View.class))
		{
			if (view instanceof baseContrlView)
			{
				UIViewBase owner = field(view, baseContrlView.class, "mOwnerView");
				if (type.isInstance(owner))
				{
					return type.cast(owner);
				}
			}
		}
		return null;
	}

	protected static <T extends View> List<T> all(View root, Class<T> type)
	{
		List<T> found = new ArrayList<T>();
		// Pre-order and depth-first: the root comes before its children and children come in index
		// order, so get(0) is the first match in that order.
		if (type.isInstance(root))
		{
			found.add(type.cast(root));
		}
		if (root instanceof ViewGroup)
		{
			for (int i = 0; i < ((ViewGroup)root).getChildCount(); i++)
			{
				found.addAll(all(((ViewGroup)root).getChildAt(i), type));
			}
		}
		return found;
	}

	/** All the text a screen or dialog shows: text views, dialog titles and buttons. */
	protected static String text(View root)
	{
		StringBuilder text = new StringBuilder();
		for (View view : all(root, View.class))
		{
			// Every piece is followed by '|'. A dialog showing the title 提示 and a button 确定 gives
			// "提示|确定|", so tests check with contains.
			if (view instanceof TextView)
			{
				text.append(((TextView)view).getText()).append('|');
			}
			else if (view instanceof CTRLDlgTitle)
			{
				text.append(((CTRLDlgTitle)view).getText()).append('|');
			}
			else if (view instanceof CTRLButton)
			{
				text.append((String)field(view, CTRLButton.class, "mszText")).append('|');
			}
		}
		return text.toString();
	}

	/** The button of a dialog or view whose text is this: a control button or a text button. */
	protected static View button(View root, String label)
	{
		// Control buttons are matched first on their exact mszText; after that, only text views
		// that have a click listener count, so a plain label with the same text is never returned.
		for (CTRLButton button : all(root, CTRLButton.class))
		{
			if (label.equals(field(button, CTRLButton.class, "mszText")))
			{
				return button;
			}
		}
		for (TextView button : all(root, TextView.class))
		{
			if (button.hasOnClickListeners() && label.contentEquals(button.getText()))
			{
				return button;
			}
		}
		// The failure message lists all text under root, which shows what was on screen.
		throw new AssertionError("no button " + label + " in " + text(root));
	}

	protected static UIDialogBase dialogView(Dialog dialog)
	{
		return owner(UIDialogBase.class, content(dialog));
	}

	@SuppressWarnings("unchecked")
	protected static <T> T field(Object object, Class<?> type, String name)
	{
		try
		{
			// Only fields declared on the given class itself are found, so pass the declaring
			// class (for example baseContrlView for mOwnerView), not a subclass. The cast to T is
			// unchecked, so a wrong type fails where the caller uses the value.
			Field field = type.getDeclaredField(name);
			field.setAccessible(true);
			return (T)field.get(object);
		}
		catch (ReflectiveOperationException e)
		{
			throw new AssertionError(e);
		}
	}

	protected static List<NativeCore.Request> log()
	{
		return NativeCore.GetLog();
	}

	/** The requests to the native side with this message id, from views of this type (0: any). */
	protected static List<NativeCore.Request> requests(int msgId, int viewType)
	{
		List<NativeCore.Request> found = new ArrayList<NativeCore.Request>();
		for (NativeCore.Request req : log())
		{
			// Only nativeOnViewNotify entries count, and a viewType of 0 matches every view. The
			// results keep log order, so get(0) is the earliest matching request.
			if (req.mName.equals("nativeOnViewNotify") && req.mMsgId == msgId && (viewType == 0 || req.mViewType == viewType))
			{
				found.add(req);
			}
		}
		return found;
	}
}
