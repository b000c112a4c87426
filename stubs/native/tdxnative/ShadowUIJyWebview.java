package tdxnative;

import com.syvitix.Android.UIJyWebview;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native library: the trade web view's native method.
 */
@Implements(UIJyWebview.class)
public class ShadowUIJyWebview extends ShadowUIViewBase
{
	@Implementation
	protected int nativeGetSendId()
	{
		NativeCore.Log("nativeGetSendId");
		return 0;
	}
}
