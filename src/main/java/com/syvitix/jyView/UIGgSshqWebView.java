/*
 * Opens a local page in a new WebView that is never attached, with JavaScript enabled.
 */
package com.syvitix.jyView;

import android.content.Context;
import android.webkit.WebView;

/**
 * Login page of the Hong Kong real-time quotes (XG mode), loaded after a trade login with the
 * account, so that the quote site knows the user.
 */
public class UIGgSshqWebView
{
	public static void LoadLoginHtml(Context context, String szUserDataPath, String szKhh)
	{
		WebView web = new WebView(context);
		web.getSettings().setJavaScriptEnabled(true);
		// The account is appended as the khh query parameter; a null account becomes the text
		// "null".
		web.loadUrl("file://" + szUserDataPath + "jyhtml/ggsshq/login.html?khh=" + szKhh);
	}
}
