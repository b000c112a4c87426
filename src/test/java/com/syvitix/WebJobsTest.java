/*
 * Runs trade web pages. openPage() sends an action and page through JyFuncManage, checks that a
 * UIJyWebview is current, and keeps its WebView. callBridge() then stands in for the page's script
 * by calling the tdxJy_java bridge, and results are read from the last URL the WebView loaded.
 */
package com.syvitix;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.syvitix.Android.UIJyWebview;

import org.junit.Test;

import java.io.File;
import java.lang.reflect.Method;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs F: trade web pages. */
public class WebJobsTest extends AppTestCase
{
	/**
	 * Set by openPage and read by callBridge, so every test must open a page before calling the
	 * bridge.
	 */
	private WebView web;

	private WebView openPage(String action, String page)
	{
		new com.syvitix.jyView.JyFuncManage(activity).ProcessJyAction(action, page, null);
		idle();
		assertTrue(current() instanceof UIJyWebview);
		web = all(current().mViewGroup, WebView.class).get(0);
		return web;
	}

	private WebView web()
	{
		return web;
	}

	/** What the page's script calls on the program's bridge. */
	private Object callBridge(String method, Object... args) throws Exception
	{
		Object bridge = shadowOf(web()).getJavascriptInterface("tdxJy_java");
		// Takes the first public method with the given name, inherited ones included, so overloads
		// are not told apart; the arguments are passed as given.
		for (Method m : bridge.getClass().getMethods())
		{
			if (m.getName().equals(method))
			{
				m.setAccessible(true);
				Object result = m.invoke(bridge, args);
				idle();
				return result;
			}
		}
		throw new AssertionError("no " + method);
	}

	@Test
	public void webTradePageIsShownInTheIndexPage() throws Exception
	{
		start();
		openPage("TM_GFCX", "query/zjgf.html");
		File index = new File(activity.getFilesDir(), "jyhtml/mobile_wt/index.html");
		assertTrue(index.isFile());
		assertEquals("file:///" + index.getPath(), shadowOf(web()).getLastLoadedUrl());
		callBridge("Andorid_Src");
		// The page path is passed JSON-escaped, with each slash written as \/, inside a Frame_Src
		// call.
		assertEquals("javascript:Frame_Src(\"query\\/zjgf.html\")", shadowOf(web()).getLastLoadedUrl());
		post(1342177300, 0, 0, null);
		openPage("TM_GFCX", "fund/jjcx.html");
		// A bare file name keeps the folder of the page opened last: jjmx.html after
		// fund/jjcx.html becomes fund\/jjmx.html.
		callBridge("Android_Loc_ref", "jjmx.html");
		assertEquals("javascript:Frame_Src(\"fund\\/jjmx.html\")", shadowOf(web()).getLastLoadedUrl());
	}

	@Test
	public void pagePasswordCheckNeedsTheLoginAndItsPassword() throws Exception
	{
		start();
		openPage("TM_GFCX", "query/zjgf.html");
		callBridge("Android_SendJyData", 7, "X:CheckJymm", "JY", 6, "135790");
		// Before login the check answers noLongin. After login, a wrong password answers wrong
		// passwd, and the right one returns Get_Ret with call id 9 and the checked value.
		assertTrue(shadowOf(web()).getLastLoadedUrl().contains("noLongin"));
		login("880001", "135790");
		callBridge("Android_SendJyData", 8, "X:CheckJymm", "JY", 6, "000000");
		assertTrue(shadowOf(web()).getLastLoadedUrl().contains("wrong passwd"));
		callBridge("Android_SendJyData", 9, "X:CheckJymm", "JY", 6, "135790");
		assertEquals("javascript:Get_Ret(9,'CheckJymm',0,{\"CheckJymm\":\"135790\"})", shadowOf(web()).getLastLoadedUrl());
	}

	@Test
	public void hkConnectActivationPageCarriesTheAccount() throws Exception
	{
		start();
		login("880001", "135790");
		openPage("TM_GGTYWKS", null);
		callBridge("Andorid_Src");
		assertTrue(shadowOf(web()).getLastLoadedUrl().startsWith("https://"));
		assertTrue(shadowOf(web()).getLastLoadedUrl().contains("khh=880001"));
		WebViewClient client = shadowOf(web()).getWebViewClient();
		// The client keeps activation-site pages in the WebView and hands other links to the
		// system as an ACTION_VIEW intent.
		assertFalse(client.shouldOverrideUrlLoading(web(), "https://wj.broker.example/mobilewj/step2.html"));
		assertTrue(client.shouldOverrideUrlLoading(web(), "http://news.example/"));
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://news.example/", view.getDataString());
	}
}
