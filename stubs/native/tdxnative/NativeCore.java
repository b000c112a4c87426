package tdxnative;

import android.os.Handler;
import android.os.SystemClock;

import com.syvitix.Android.TdxAndroidActivity;
import com.syvitix.Android.UIViewBase;
import com.syvitix.Android.tdxParam;

import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Stand-in for the native library (the business core, which is not in the repository): the one
 * state that its Robolectric shadows share, and the log of every request the UI hands it.
 */
public class NativeCore
{
	/** One request that the UI handed to the native side. */
	public static class Request
	{
		public final String mName;
		public final int mMsgId;
		public final List<String> mParams;
		public final int mViewType;
		public boolean mbSent = false;

		Request(String szName, int nMsgId, List<String> params, int nViewType)
		{
			mName = szName;
			mMsgId = nMsgId;
			mParams = params;
			mViewType = nViewType;
		}

		@Override
		public String toString()
		{
			return mName + " " + mMsgId + " " + mParams + " type " + mViewType + (mbSent ? " sent" : "");
		}
	}

	/** A group or item of the trade menus (jymenu.txt). */
	static class MenuEntry
	{
		int mTab, mGroupId, mId;
		String mName, mAction, mPage;
	}

	static Handler mHandler = null;
	static TdxAndroidActivity mActivity = null;
	static Map<Integer, UIViewBase> mViews = new HashMap<Integer, UIViewBase>();
	static int mLastViewPtr = 0;
	static String mAccount = null;
	static String mPassword = null;
	// the trade lock: its time (system property jy.lock.minutes), and when it last started
	static final long LOCK_MILLIS = Long.getLong("jy.lock.minutes", 5) * 60000;
	static long mLockStart = 0;
	static final List<Request> mLog = new ArrayList<Request>();
	static final Random mRandom = new Random();
	private static List<MenuEntry> mMenu = null;

	public static List<Request> GetLog()
	{
		return mLog;
	}

	public static boolean IsLoggedIn()
	{
		return mAccount != null;
	}

	// logged in, and no touch within the lock time since the login or the last unlock
	static boolean IsLocked()
	{
		return IsLoggedIn() && SystemClock.uptimeMillis() - mLockStart >= LOCK_MILLIS;
	}

	public static void Reset()
	{
		mHandler = null;
		mActivity = null;
		mViews.clear();
		mLastViewPtr = 0;
		mAccount = null;
		mPassword = null;
		mLockStart = 0;
		mLog.clear();
	}

	static Request Log(String szName, int nMsgId, tdxParam param, int nViewType)
	{
		List<String> params = new ArrayList<String>();
		for (int i = 0; param != null && i < param.getParamNum(); i++)
		{
			params.add(param.getParamByNo(i));
		}
		Request req = new Request(szName, nMsgId, params, nViewType);
		mLog.add(req);
		return req;
	}

	static Request Log(String szName, Object... values)
	{
		List<String> params = new ArrayList<String>();
		for (Object value : values)
		{
			params.add(String.valueOf(value));
		}
		Request req = new Request(szName, 0, params, 0);
		mLog.add(req);
		return req;
	}

	static List<MenuEntry> Menu()
	{
		if (mMenu == null)
		{
			mMenu = new ArrayList<MenuEntry>();
			try
			{
				for (String line : Files.readAllLines(Paths.get("stubs/native/jymenu.txt"), StandardCharsets.UTF_8))
				{
					if (line.startsWith("#") || line.trim().isEmpty())
					{
						continue;
					}
					String[] f = Arrays.copyOf(line.split("\\|", -1), 6);
					MenuEntry entry = new MenuEntry();
					if (f[0].equals("G"))
					{
						entry.mTab = Integer.parseInt(f[1]);
						entry.mGroupId = -1;
						entry.mId = Integer.parseInt(f[2]);
						entry.mName = f[3];
					}
					else
					{
						entry.mGroupId = Integer.parseInt(f[1]);
						entry.mId = Integer.parseInt(f[2]);
						entry.mName = f[3];
						entry.mAction = f[4];
						entry.mPage = f[5];
					}
					mMenu.add(entry);
				}
			}
			catch (IOException e)
			{
				throw new IllegalStateException("stubs/native/jymenu.txt", e);
			}
		}
		return mMenu;
	}

	static MenuEntry FindMenu(int nId)
	{
		for (MenuEntry entry : Menu())
		{
			if (entry.mId == nId)
			{
				return entry;
			}
		}
		return null;
	}

	static int TabOf(MenuEntry item)
	{
		MenuEntry group = (item.mGroupId < 0) ? item : FindMenu(item.mGroupId);
		return group == null ? 0 : group.mTab;
	}

	// the view's own message box (UIViewBase.OpenDialog with a button style)
	static void OpenDialog(UIViewBase view, int nDialogId, String szTitle, String szText, int nBtnStyle)
	{
		try
		{
			Method open = UIViewBase.class.getDeclaredMethod("OpenDialog", int.class, String.class, String.class, int.class,
					int.class, int.class, int.class, int.class, int.class, int.class, float.class);
			open.setAccessible(true);
			open.invoke(view, nDialogId, szTitle, szText, nBtnStyle, 0xFFFFFFFF, 0xFF000000, -1, -1, 0, 0, 1.0f);
		}
		catch (ReflectiveOperationException e)
		{
			throw new IllegalStateException(e);
		}
	}

	static tdxParam Param(Object... values)
	{
		tdxParam param = new tdxParam();
		for (int i = 0; i < values.length; i++)
		{
			param.setTdxParam(i, values[i] instanceof Integer ? 0 : 3, String.valueOf(values[i]));
		}
		return param;
	}
}
