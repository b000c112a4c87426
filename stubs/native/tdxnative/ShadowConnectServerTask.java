package tdxnative;

import com.syvitix.Android.ConnectServerTask;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Stand-in for the native library: it takes the result of a server connection.
 */
@Implements(ConnectServerTask.class)
public class ShadowConnectServerTask extends ShadowPausedAsyncTask<String, Integer, Integer>
{
	@Implementation
	protected void nativeOnConnectResult(int nPtr, int nResult)
	{
		NativeCore.Log("nativeOnConnectResult", nPtr, nResult);
	}
}
