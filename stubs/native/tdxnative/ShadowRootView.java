package tdxnative;

import com.syvitix.Android.RootView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native library: the root view's native methods. State 1 (trade login) is 1
 * while logged in; every other state is 0.
 */
@Implements(RootView.class)
public class ShadowRootView extends ShadowUIViewBase
{
	@Implementation
	protected int nativeGetXtState(int nAskType)
	{
		NativeCore.Log("nativeGetXtState", nAskType);
		return (nAskType == RootView.SYS_JYLONGINSTAT && NativeCore.IsLoggedIn()) ? 1 : 0;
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
	}

	@Implementation
	protected int nativeIsJyMenuNeedUpdate(int nId)
	{
		NativeCore.Log("nativeIsJyMenuNeedUpdate", nId);
		return 0;
	}
}
