/*
 * Checks in the background whether a TCP connection to params[1]:params[2] can be opened within
 * five seconds. It reports 1 or 0 to the native object through nativeOnConnectResult, on the UI
 * thread.
 */
package com.syvitix.Android;

import android.os.AsyncTask;

import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Opens a TCP connection to a server off the UI thread and hands the result to the native object
 * that asked for it. Parameters: pointer, address, port, type ("1"/"2"), primary flag ("1"/"0").
 */
public class ConnectServerTask extends AsyncTask<String, Integer, Integer>
{
	private static final int CONNECT_TIMEOUT = 5000;
	private int mNativePtr = 0;

	public ConnectServerTask(int nPtr)
	{
		mNativePtr = nPtr;
	}

	@Override
	protected Integer doInBackground(String... params)
	{
		Socket socket = new Socket();
		try
		{
			// Any failure, including a port that does not parse or too few parameters, lands in
			// the catch and gives 0. The socket is closed in every case.
			socket.connect(new InetSocketAddress(params[1], Integer.parseInt(params[2])), CONNECT_TIMEOUT);
			return 1;
		}
		catch (Exception e)
		{
			return 0;
		}
		finally
		{
			try
			{
				socket.close();
			}
			catch (Exception e)
			{
			}
		}
	}

	@Override
	protected void onPostExecute(Integer nResult)
	{
		nativeOnConnectResult(mNativePtr, nResult);
	}

	private native void nativeOnConnectResult(int nPtr, int nResult);
}
