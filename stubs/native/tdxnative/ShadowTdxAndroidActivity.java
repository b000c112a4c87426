package tdxnative;

import android.os.Handler;
import android.view.KeyEvent;

import com.syvitix.Android.TdxAndroidActivity;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.IOException;

/**
 * Stand-in for the native library: the activity's native methods. It keeps the handler, makes
 * the root view and asks for the first view (1342177285); it gives the files folder as the user
 * path and says "first run" until a marker there exists.
 */
@Implements(TdxAndroidActivity.class)
public class ShadowTdxAndroidActivity extends ShadowActivity
{
	private static final String FIRSTRUN_MARKER = "firstrun.done";

	@RealObject
	private TdxAndroidActivity mRealActivity;

	@Resetter
	public static void reset()
	{
		NativeCore.Reset();
	}

	@Implementation
	protected void nativeHandleOnCreate(Handler aHandler, boolean bOpenZxFillJy)
	{
		NativeCore.Log("nativeHandleOnCreate", bOpenZxFillJy);
		NativeCore.mHandler = aHandler;
		NativeCore.mActivity = mRealActivity;
		mRealActivity.GetRootView(1);
		aHandler.sendEmptyMessage(1342177285);
	}

	@Implementation
	protected String nativeGetUserPath()
	{
		NativeCore.Log("nativeGetUserPath");
		return mRealActivity.getFilesDir().getAbsolutePath() + "/";
	}

	@Implementation
	protected boolean JniFirstRun()
	{
		NativeCore.Log("JniFirstRun");
		File marker = new File(mRealActivity.getFilesDir(), FIRSTRUN_MARKER);
		if (marker.exists())
		{
			return false;
		}
		try
		{
			marker.getParentFile().mkdirs();
			marker.createNewFile();
		}
		catch (IOException e)
		{
			throw new IllegalStateException(e);
		}
		return true;
	}

	@Implementation
	protected int nativeUnzipFile(String zipPath, String destDir)
	{
		NativeCore.Log("nativeUnzipFile", zipPath, destDir);
		return 0;
	}

	@Implementation
	protected boolean nativeHandleOnDestroy()
	{
		NativeCore.Log("nativeHandleOnDestroy");
		return false;
	}

	@Implementation
	protected void nativeHandleOnMessage(int msg, int wpk, int lpk, Object obj)
	{
		NativeCore.Log("nativeHandleOnMessage", msg, wpk, lpk);
	}

	@Implementation
	protected void nativeSetDevSpInfo(float hRate, float vRate, int layoutStyle, int showMode)
	{
		NativeCore.Log("nativeSetDevSpInfo", hRate, vRate, layoutStyle, showMode);
	}

	@Implementation
	protected void nativeSetActive(boolean flag)
	{
		NativeCore.Log("nativeSetActive", flag);
	}

	@Implementation
	protected boolean nativeHandleKeyUp(int keyCode, KeyEvent event)
	{
		NativeCore.Log("nativeHandleKeyUp", keyCode);
		return false;
	}

	@Implementation
	protected boolean nativeHandleKeyDown(int keyCode, KeyEvent event)
	{
		NativeCore.Log("nativeHandleKeyDown", keyCode);
		return false;
	}

	@Implementation
	protected boolean nativeHandleKeyMultiple(String in)
	{
		NativeCore.Log("nativeHandleKeyMultiple", in);
		return false;
	}

	@Implementation
	protected boolean nativeHandleKeyLongPress(int keyCode, KeyEvent event)
	{
		NativeCore.Log("nativeHandleKeyLongPress", keyCode);
		return false;
	}

	@Implementation
	protected int nativeJsJyReq(int id, int funcId, String cont, int ptr)
	{
		NativeCore.Log("nativeJsJyReq", id, funcId, cont);
		return 0;
	}

	@Implementation
	protected void JniRedirectFile(String path, byte[] bp, int len)
	{
		NativeCore.Log("JniRedirectFile", path, len);
	}
}
