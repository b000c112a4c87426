package com.teng.client;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.Socket;

/**
 * Replacement of the push-notification client library, which no registry serves. startService
 * connects to host:port off the UI thread, sends the phone number as a line and shows each line
 * it receives as a notification with the icon; stopService closes the connection. The system
 * property "push.host" (and "push.port") points it at another server, e.g. this machine.
 */
public class ServiceManager
{
	private static final String CHANNEL_ID = "push";
	private final Context mContext;
	private final String mHost;
	private final int mPort;
	private final String mPhoneNo;
	private int mIcon = android.R.drawable.stat_notify_chat;
	private volatile Socket mSocket = null;
	private Thread mThread = null;
	private int mNotifyId = 0;

	public ServiceManager(Context context, String host, String port, String phoneNo)
	{
		mContext = context;
		mHost = System.getProperty("push.host", host);
		mPort = Integer.parseInt(System.getProperty("push.port", port));
		mPhoneNo = phoneNo;
	}

	public void setNotificationIcon(int icon)
	{
		mIcon = icon;
	}

	public synchronized void startService()
	{
		if (mThread != null)
		{
			return;
		}
		mThread = new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				Receive();
			}
		}, "push-client");
		mThread.start();
	}

	public synchronized void stopService()
	{
		try
		{
			if (mSocket != null)
			{
				mSocket.close();
			}
		}
		catch (Exception e)
		{
		}
		mSocket = null;
		mThread = null;
	}

	private void Receive()
	{
		try (Socket socket = new Socket(mHost, mPort))
		{
			mSocket = socket;
			Writer out = new OutputStreamWriter(socket.getOutputStream(), "UTF-8");
			out.write(mPhoneNo + "\n");
			out.flush();
			BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
			String line;
			while ((line = in.readLine()) != null)
			{
				Notify(line);
			}
		}
		catch (Exception e)
		{
			// closed by stopService, or the server went away
		}
	}

	private void Notify(String text)
	{
		NotificationManager manager = (NotificationManager)mContext.getSystemService(Context.NOTIFICATION_SERVICE);
		android.app.Notification.Builder builder;
		if (Build.VERSION.SDK_INT >= 26)
		{
			manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "push", NotificationManager.IMPORTANCE_DEFAULT));
			builder = new android.app.Notification.Builder(mContext, CHANNEL_ID);
		}
		else
		{
			builder = new android.app.Notification.Builder(mContext);
		}
		builder.setSmallIcon(mIcon).setContentTitle(mContext.getApplicationInfo().loadLabel(mContext.getPackageManager())).setContentText(text);
		manager.notify(++mNotifyId, builder.build());
	}
}
