package tdxnative;

import android.os.SystemClock;

import com.syvitix.Android.RootView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native library: the root view's native methods. State 1 (trade login) is 1
 * while logged in; state 2 (trade lock) is 1 once the lock time has passed with no touch (0x2010)
 * since the login or the unlock (16597); every other state is 0.
 */
@Implements(RootView.class)
public class ShadowRootView extends ShadowUIViewBase
{
	@Implementation
	protected int nativeGetXtState(int nAskType)
	{
		NativeCore.Log("nativeGetXtState", nAskType);
		switch (nAskType)
		{
		case RootView.SYS_JYLONGINSTAT:
			return NativeCore.IsLoggedIn() ? 1 : 0;
		case RootView.SYS_JYLOCKSTAT:
			return NativeCore.IsLocked() ? 1 : 0;
		}
		return 0;
	}

	@Implementation
	protected String nativeGetSelJson(int nType, int nViewPtr)
	{
		NativeCore.Log("nativeGetSelJson", nType);
		return null;
	}

	@Implementation
	protected String nativeGetCurCode()
	{
		NativeCore.Log("nativeGetCurCode");
		return null;
	}

	@Implementation
	protected void nativeNotifyNdkRoot(int nCode, String strMsg, int nViewPtr)
	{
		NativeCore.Log("nativeNotifyNdkRoot", nCode, strMsg);
		if (nCode == 16597)
		{
			NativeCore.mLockStart = SystemClock.uptimeMillis();
		}
	}

	@Implementation
	protected int nativeIsJyMenuNeedUpdate(int nId)
	{
		NativeCore.Log("nativeIsJyMenuNeedUpdate", nId);
		return 0;
	}
}
