/*
 * Shows a web page in a WebView created once in the constructor, with JavaScript enabled and
 * scrollbars hidden. Links are kept inside the WebView instead of opening a browser. InitView
 * loads the URL from myApp.GetUrl() and keeps it in mszCurUrl. OpWebView goes forward or back only
 * when the history allows, and it reloads unconditionally. ExitView may notify the handler before
 * the base exit.
 */
package com.syvitix.View;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.syvitix.Android.HandleMessage;
import com.syvitix.Android.UIViewBase;

public class UISyWebView extends UIViewBase 
{
	public static final int UISYWEBVIEW_FORWARD = 1; //前进
	public static final int UISYWEBVIEW_BACK = 2; //后退
	public static final int UISYWEBVIEW_FRESH = 3; //刷新
	
	protected WebView webView = null;
	protected LinearLayout mlayout = null;

	private final String szSyUrl= "http://www.broker.example/";
	
	private String mszCurUrl ;//当前url
	
	public UISyWebView(Context mContext) 
	{		
		super(mContext);
		
		// The WebView is built in the constructor, before InitView, so InitView can add and load
		// it right away.
		initWebview(mContext);			
	}
	
	@Override
	public View InitView(Handler mHandler,Context mContext)
	{	
		super.InitView(mHandler,mContext);
		this.mHandler = mHandler;				
  
		ReqFullShow();
		
		mlayout = new LinearLayout(mContext);
		mlayout.setOrientation(LinearLayout.VERTICAL);
		mViewGroup = mlayout;
		
		//参数: 宽 高
		LinearLayout.LayoutParams LP_FF = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
		//设置margin
		LP_FF.setMargins(0, 0, 0, 0);
		mlayout.addView(webView,LP_FF);

		// The loaded address comes from the application, and mszCurUrl keeps that first URL; later
		// in-page navigation does not update it.
		mszCurUrl = myApp.GetUrl();
		webView.loadUrl(mszCurUrl);
		
		return mlayout;			
	}
	
	@SuppressLint("SetJavaScriptEnabled")
    public void initWebview(Context mContext)
	{
		// The null check makes repeated calls reuse the existing WebView.
		if (webView == null)
		{
	        webView  = new WebView(mContext);
	        webView.getSettings().setJavaScriptEnabled(true);

	        webView.setVerticalScrollBarEnabled(false);
	        webView.setHorizontalScrollBarEnabled(false);
	        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

	        //如果不设置WebViewClient，请求会跳转系统浏览器  
	        webView.setWebViewClient(new WebViewClient(){
	        	// Returning true after loading the URL into the same view keeps each navigation
	        	// inside this WebView.
	        	@Override
	        	public boolean shouldOverrideUrlLoading(WebView view, String url) {
	        		view.loadUrl(url);
	        		return true;
	        	}

	        });
			final class MyWebChromeClient extends WebChromeClient {
				@Override
				public void onProgressChanged(WebView view, int newProgress) {
					super.onProgressChanged(view, newProgress);
					// Focus is requested again on every progress update while the page loads.
					view.requestFocus();
				}

				@Override
				public boolean onJsAlert(WebView view, String url,String message, JsResult result) {
					// The fixed text is passed to the default handler in place of the page URL.
					return super.onJsAlert(view, "示例软件提示", message, result);
				}
			}
	        webView.setWebChromeClient(new MyWebChromeClient());
		}
	}
	public void OpWebView(int nComm)
	{
		if (webView != null)
		{
			switch(nComm)
			{
				case UISYWEBVIEW_FORWARD:
					if (webView.canGoForward())
					{
						webView.goForward();
					}
					break;
				case UISYWEBVIEW_BACK:
					if (webView.canGoBack())
					{
						webView.goBack();
					}
					break;
				case UISYWEBVIEW_FRESH:
					webView.reload();
					break;
				default:
					break;
			}
		}
	}
	
	private void ReqFullShow()
	{
	}	
	
	@Override
	public void ExitView() 
	{
		// The handler message is posted only in pad style, and only when the initial URL contains
		// the given prefix.
		if (myApp.IsPadStyle() && mszCurUrl != null && mszCurUrl.contains("http://www.partner.example/articlereport/xgzx.jsp?zqdm")) 
		{
			Message msg1 = new Message();
			msg1.what = HandleMessage.TDXMSG_SETBOTTOMBARLASTFOCUSBTN;
			mHandler.sendMessage(msg1);
		}
		RestoreLayout();
		
		super.ExitView();
	}
	

	
	private void RestoreLayout()
	{
	}
}
