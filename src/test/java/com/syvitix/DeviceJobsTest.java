/*
 * Tests of the calls out to the device and to outside services: SMS and phone intents, the
 * browser, the installer, toasts, colours, JSON parsing, a push connection and a server
 * connection. Intents are read back from the activity's shadow, not really started. The two
 * network tests open a local ServerSocket on a free port, so the app connects to the test itself.
 */
package com.syvitix;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.syvitix.Android.UIViewManage;
import com.syvitix.DialogView.BindPhoneDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs G: device calls and services. */
public class DeviceJobsTest extends AppTestCase
{
	private Intent nextStarted()
	{
		// Takes the oldest started intent off the shadow's queue, so each call returns the next
		// one, or null if none is left.
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void bindPhoneChecksTheNumberThenOpensTheSmsComposer()
	{
		start();
		// Slot 0 carries the dialog id and slot 1 carries 2, both as type 0.
		root().onNotify(268464147, param(UIViewManage.DIALOG_BINDPHONE, 2), 0);
		idle();
		BindPhoneDialog bind = (BindPhoneDialog)current();
		// With the number field empty, the tap only shows a message box; once a number is typed,
		// the same tap starts the SENDTO intent.
		tap(button(bind.mViewGroup, "一键注册"));
		assertTrue(text(content(latestDialog())).contains("请确认输入的手机号码是否正确!"));
		type(all(bind.mViewGroup, EditText.class).get(0), "13800138000");
		tap(button(bind.mViewGroup, "一键注册"));
		Intent sms = nextStarted();
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		assertEquals("168#", sms.getStringExtra("sms_body"));
	}

	@Test
	public void hotlineIsDialled()
	{
		start();
		root().onNotify(268464137, param(0, "热线"), 0);
		idle();
		Intent call = nextStarted();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:4001234567", call.getDataString());
	}

	@Test
	public void nativeSideDialsANumber()
	{
		start();
		activity.Call("95555");
		assertEquals("tel:95555", nextStarted().getDataString());
	}

	@Test
	public void pushServiceShowsEachLineAsANotification() throws Exception
	{
		start();
		// Port 0 lets the system pick a free port. The service reads the host and port from these
		// system properties, which are cleared in finally.
		try (ServerSocket server = new ServerSocket(0))
		{
			System.setProperty("push.host", "127.0.0.1");
			System.setProperty("push.port", String.valueOf(server.getLocalPort()));
			activity.SetService("13800138000", true);
			try (Socket client = server.accept())
			{
				client.setSoTimeout(5000);
				BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8));
				// The service's first line to the server is the number given to SetService.
				assertEquals("13800138000", in.readLine());
				Writer out = new OutputStreamWriter(client.getOutputStream(), StandardCharsets.UTF_8);
				out.write("浦发银行到价提醒\n");
				out.flush();
				NotificationManager manager = (NotificationManager)activity.getSystemService(Context.NOTIFICATION_SERVICE);
				// The service runs on its own thread, so the test polls every 20 ms for up to 5 s;
				// if no notification arrives, get(0) fails.
				long end = System.currentTimeMillis() + 5000;
				while (shadowOf(manager).getAllNotifications().isEmpty() && System.currentTimeMillis() < end)
				{
					Thread.sleep(20);
				}
				Notification note = shadowOf(manager).getAllNotifications().get(0);
				assertEquals("浦发银行到价提醒", note.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
				activity.SetService("13800138000", false);
				// Turning the service off closes the connection, so readLine sees end of stream
				// and returns null; if it stayed open, the 5 s timeout would throw.
				assertEquals(null, in.readLine());
			}
		}
		finally
		{
			System.clearProperty("push.host");
			System.clearProperty("push.port");
		}
	}

	@Test
	public void nativeOpensAnAddressInTheBrowser()
	{
		start();
		root().onNotify(268464152, param(0, "http://news.example/"), 0);
		Intent view = nextStarted();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://news.example/", view.getDataString());
	}

	@Test
	public void nativeToastAndColoursReachTheScreens()
	{
		start();
		activity.SetToast("已连接行情主站", 1, 0, 0);
		assertEquals("已连接行情主站", ShadowToast.getTextOfLatestToast());
		activity.SetTdxColorCfg(268492801, 0xFF123456);
		assertEquals(0xFF123456, app().GetZxTxtColor());
		// A valid JSON object gives the value of the named key; text that is not JSON gives the
		// error string checked below.
		assertEquals("1", activity.AnalysisJS("a", "{\"a\":\"1\"}"));
		assertNotSame(app().GetPicMan().GetCachePic(null), activity.GetPicBitmapRunTime(null, "btn_close", 1));
		assertEquals("解析错误.", activity.AnalysisJS("a", "not json"));
	}

	@Test
	public void serverConnectionResultGoesToTheNativeSide() throws Exception
	{
		start();
		try (ServerSocket server = new ServerSocket(0))
		{
			activity.ConnectServer(7, "127.0.0.1", server.getLocalPort(), 1, 1);
			long end = System.currentTimeMillis() + 5000;
			// The result is reported asynchronously, and each pass runs idle() so anything posted
			// to the main looper is delivered.
			while (!log().toString().contains("nativeOnConnectResult") && System.currentTimeMillis() < end)
			{
				Thread.sleep(20);
				idle();
			}
			assertTrue(log().toString().contains("nativeOnConnectResult 0 [7, 1]"));
		}
	}

	@Test
	public void updateOpensTheInstaller()
	{
		start();
		activity.TdxUpdate("/sdcard/update.apk");
		Intent install = nextStarted();
		// The installer intent is recognised by the APK MIME type.
		assertEquals("application/vnd.android.package-archive", install.getType());
	}
}
