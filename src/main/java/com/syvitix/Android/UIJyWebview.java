/*
 * Hosts one WebView, shared by every instance, that shows trading web pages and connects their
 * JavaScript to the native program. The constructor builds the static WebView and its clients
 * once, and every instance adds its own "tdxJy_java" bridge object. InitView then moves that
 * WebView into this instance's layout and loads index.html on the first run only. A page request
 * goes from Android_SendJyData through JsJyReq as a TDXMSG_SENDJYJSREQ message on mHandler. The
 * answer comes back in JsJyAns, which calls the page's Get_Ret through a javascript: URL. The
 * static fields are shared by all instances, so the instance that last ran InitView or the
 * constructor decides their values.
 */
package com.syvitix.Android;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.syvitix.jyView.JyFuncManage;

import java.io.UnsupportedEncodingException;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UIJyWebview extends UIViewBase 
{		
	/**
	 * Values of msg.what for mLocalHandler; the bridge sends this one when the Local target's name
	 * is "YZZZ", with the payload under the key "zzje".
	 */
	private final static int JAMSG_UIJYWEBVIEW_TZYZZZ  		= 1;//投资意愿制作
	private final static int JAMSG_UIJYWEBVIEW_TCJY         = 2;//弹窗校验
	
	/**
	 * Target and name strings that Android_SendJyData compares, exactly, against the arguments the
	 * page passes.
	 */
	private static String TARGET_JY="JY";
	private static String TARGET_LOCAL="Local";
	private static String NAME_JY="FuncID";
	private static String NAME_HQ="HQ";
	
	/**
	 * Id and payload of the latest CheckJymm request, stored here because the Runnable posted to
	 * mHandler reads them later; a second request made before that Runnable runs overwrites them.
	 */
	private int  mId=-1;
	private String mData="";
	
	/**
	 * Native pointer of the instance that last ran InitView, sent as "ndkPtr" with every JsJyReq
	 * message.
	 */
	private static int mJyWebViewPtr=0;
	private static int mFuncId=0;
	
	/**
	 * True when index.html must be loaded before a local page can be shown through Frame_Src;
	 * loading index clears it, and showing an http(s) page sets it again.
	 */
	private static boolean mNeedLoadIndex = true;
	private static String URL_INDEX="";
	protected static WebView webView = null;
	
	/**
	 * Lets only the first InitView in the process load index.html directly.
	 */
	private static boolean mBFirstRun=true;
	
	protected LinearLayout mlayout = null;
	protected String mCurCatalog = "";
	
	public UIJyWebview(Context context)
	{
		super(context);
		
		initWebview(context);
	}
	
	@Override
	public  View InitView(Handler wHandler,     //各视图共同的消息处理器
            Context con)  //Activity环境
    {
		super.InitView(wHandler, con);
		
		// Static, so every later InitView overwrites the pointer that earlier instances' requests
		// will carry.
		mJyWebViewPtr = nNativeViewPtr;
		
		mHandler = wHandler;

		mlayout = new LinearLayout(con);
		mlayout.setOrientation(LinearLayout.VERTICAL);
		mViewGroup =mlayout;

		URL_INDEX = "file:///"+TdxAndroidActivity.GetUserPath()+"jyhtml/mobile_wt/index.html";

		LinearLayout.LayoutParams LP_FF = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,		//width
				 														LinearLayout.LayoutParams.FILL_PARENT);	//height
		LP_FF.setMargins(0, 0, 0, 0);
		
		
		// The first run loads index itself and clears mNeedLoadIndex, so a following SetWebViewStr
		// goes straight to Frame_Src instead of loading index a second time.
		if(mBFirstRun)
		{
			mBFirstRun=false;
			mNeedLoadIndex = false;
			webView.loadUrl(URL_INDEX);
			webView.setLayoutParams(LP_FF);
		}

		// The web view is shared by every instance, so the layout of an earlier one lets it go.
		if (webView.getParent() != null)
		{
			((ViewGroup)webView.getParent()).removeView(webView);
		}
		mlayout.addView(webView, LP_FF);
		
		return mlayout;
    }
	
	@SuppressLint("SetJavaScriptEnabled")
	public void initWebview(Context context)
	{
		// Only the first constructor builds the view; a later instance reuses it and calls
		// SetWebViewStr to show myApp's current page on it.
		if(webView==null)
		{
			webView = new WebView(context);
			//设置运行JavaScript  
			WebSettings webSettings = webView.getSettings();  
			webSettings.setJavaScriptEnabled(true);
			//设置缓存是否可用
			webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
			webView.setVerticalScrollBarEnabled(false);//去滚动条
			webView.setHorizontalScrollBarEnabled(false);//去滚动条
			
	        class MyWebViewClient extends WebViewClient{

	            // The view carries the trade bridge, so a web address is followed only within the
	            // site of the page the program opened; any other one opens in the browser.
	            @Override
			    public boolean shouldOverrideUrlLoading(WebView view, String url) 
	            { 
	            	Uri uri = Uri.parse(url);
	            	Uri page = Uri.parse(String.valueOf(myApp.GetWebPage()));
	            	if (!url.startsWith("http") || (uri.getScheme().equals(page.getScheme()) && String.valueOf(uri.getHost()).equals(page.getHost())))
	            	{
	            		return false;
	            	}
	            	view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, uri));
	                return true;
	            }  
	            
	            @Override 
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) { 
                    // Cancelling refuses the page on any certificate error, so such pages never
                    // load in this view.
                    handler.cancel(); 
                } 
	        }
	        
	        webView.setWebViewClient(new MyWebViewClient());  
	        
	        class MyWebChromeClient extends WebChromeClient{

	            @Override
	            public void onProgressChanged(WebView view, int newProgress) {
	                super.onProgressChanged(view, newProgress);
	                // Focus is requested on every progress step, so the view keeps key input while
	                // a page loads.
	                view.requestFocus();
	            }

	            @Override  
	            public boolean onJsAlert(WebView view, String url, String message, final JsResult result)  
	            {  
	                AlertDialog.Builder b = new AlertDialog.Builder(view.getContext());  
	                b.setTitle("温馨提示：");  
	                b.setMessage(message);  
	                b.setPositiveButton(android.R.string.ok, new AlertDialog.OnClickListener()
	                {  
	                        @Override  
	                        public void onClick(DialogInterface dialog, int which)   
	                        {  
	                        	result.confirm();  
	                        }  
	                });  
	                b.setCancelable(false);  
	                b.create();  
	                b.show();  
	                return true;  
	            }

	            @Override  
	            public boolean onJsConfirm(WebView view, String url, String message, final JsResult result)  
	            {  
	                AlertDialog.Builder b = new AlertDialog.Builder(view.getContext());  
	                b.setTitle("温馨提示：");  
	                b.setMessage(message);  
	                b.setPositiveButton("确定", 
	                        new DialogInterface.OnClickListener()   
	                        {  
	                                @Override  
	                                public void onClick(DialogInterface dialog, int which)   
	                                {  
	                                    result.confirm();  
	                                }  
	                        });

	                b.setNegativeButton("取消", new DialogInterface.OnClickListener()   
	                        {  
		                        @Override  
		                        public void onClick(DialogInterface dialog, int which)   
		                        {  
		                            result.cancel();  
		                        }  
	                        });

	                b.setOnCancelListener(new DialogInterface.OnCancelListener()   
	                {  
	                        @Override  
	                        public void onCancel(DialogInterface dialog)   
	                        {  
	                            result.cancel();  
	                        }  
	                });  
	                b.setOnKeyListener(new DialogInterface.OnKeyListener()   
	                {  
	                        @Override  
	                        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)   
	                        {  
	                                Log.v("onJsConfirm", "keyCode==" + keyCode  
	                                    + "event="+ event);  
	                                return true;  
	                        }  
	                });  
	                AlertDialog dialog = b.create();  
	                dialog.show();  
	                return true;  
	            }

	        }
	        
	        webView.setWebChromeClient(new MyWebChromeClient());
		}
		else
		{
			SetWebViewStr();
		}
	        
	        // Every view registers its own bridge on the shared web view, so the page's calls reach
	        // the view that shows it, not an earlier one that has exited.
	        webView.addJavascriptInterface(new Object()	
	        {
	        	// WebView runs bridge methods on a background thread, so UI work here is posted to
	        	// mHandler or mLocalHandler. Returns 1 only for a FuncID request, which returns
	        	// JsJyReq's result; every other path returns 0.
	        	public int Android_SendJyData(int id, String name, String Target, int datalen, String szData)
	        	{
	       		 	if(Target.compareTo("changefxcp")==0)
	       		 	{
	       		 		mHandler.post(new Runnable()
	       				{
	       					@Override
	       					public void run() 
	       					{
	       						JyFuncManage JyManage = new JyFuncManage(mContext);
       							JyManage.ProcessJyAction("TM_GGFXPC", null, null);
	       					}
	       				});
	       		 	}
	        		else if(Target.compareTo(TARGET_JY)==0) //资金交易功能界面请求类型
	        		{
	        			// The name has the form "prefix:rest"; for "FuncID:338" the array is
	        			// ["FuncID","338"], and the limit of 2 keeps any later colons in the
	        			// second part. A name without a colon returns 0 at once.
	        			String []namearray=name.split(":", 2);
	        			if(namearray.length!=2)
        				{
        					return 0;
        				}
	        			// This test comes before the prefix tests, so any prefix whose second part
	        			// contains "CheckJymm" goes to the password check.
	        			if(namearray[1].contains("CheckJymm"))	//弹窗
	        			{
	        				SetID(id);
	        				SetData(szData);
	        				mHandler.post(new Runnable()
	       					{
	       						@Override
	       						public void run() 
	       						{
	       							CheckJymm("CheckJymm");
	       						}
	       					});
	        			}
	        			else if(namearray[0].compareTo(NAME_JY)==0) //请求类型
						{
							String strData = "";
							try 
							{
								// Turns the string into bytes in the platform default charset,
								// then decodes those bytes as UTF-8.
								strData = new String(szData.getBytes(), "utf-8");//解決js传入中文，编码不对，导致乱码
								Log.e("===Android_SendJyData=====", strData);
							} catch (UnsupportedEncodingException e) 
							{
								e.printStackTrace();
							}
							
							// A second part that is not a number makes parseInt throw
							// NumberFormatException, which reaches the page's call.
							return JsJyReq(id,Integer.parseInt(namearray[1]), strData);
						}
	        			else if(namearray[0].compareTo(NAME_HQ)==0)		//行情接口不用经过安卓框架
    					{
    					}
	        		}
	        		else if(Target.compareTo(TARGET_LOCAL)==0)	//本地使用
	        		{

	        			// szData is parsed as a URI and handed to whichever activity handles
	        			// ACTION_VIEW for it.
	        			if(name.compareTo("Openurl")==0)
	        			{
	        				Intent intent=new Intent();
    	   		  		    intent.setAction(Intent.ACTION_VIEW);
    	   		  		    Uri content_url = Uri.parse(szData);
    	   		  		    intent.setData(content_url);
    	   		  		    mContext.startActivity(intent);
	        			}
	        			else if(name.compareTo("YZZZ")==0)//投资意愿问卷制作
	        			{
	        				Message msg = new Message();
							msg.what = JAMSG_UIJYWEBVIEW_TZYZZZ;
							Bundle data = new Bundle();
							data.putString("zzje", szData);
							msg.setData(data);
							mLocalHandler.sendMessage(msg);
	        			}
	        		}
	        		else if(Target.compareTo("EXIT")==0)
	        		{
	        			// arg1 of 1 goes with TDXMSG_TCJY to the shared handler, which runs the
	        			// jump back.
	        			Message msg = new Message();
                		msg.what=HandleMessage.TDXMSG_TCJY;		//异步跳转退回首页或返回上级用到
                		msg.arg1=1;
                		mHandler.sendMessage(msg);
	        		}
	        		else if(Target.compareTo("TTLJYZJM")==0)
	        		{
	        			Message msg = new Message();
                		msg.what=HandleMessage.TDXMSG_JY_HOMEPAGE;
                		mHandler.sendMessage(msg);
	        		}
	        		return 0;
	        	}
	        	
	        	public int Andorid_Wtfs()
				{
					SetWtfs();
					return 1;
				}
	        	public int Andorid_Style()
				{
					return 1;
				}
	        	public int Andorid_DevInfo()
				{
		        	SetWebViewDevInfo();
		        	return 1;
				}
	        	public int Andorid_Src()
				{
					SetWebViewStr();
					return 1;
				}
	        	
	        	public int Andorid_FUNCID()
				{
					SetWebViewFuncID();
					return 1;
				}
	        	
	        	public int Andorid_Gddm()
				{
		        	SetWebViewGddm();
		        	return 1;
				}
	        	
	        	// Returns a fixed 21-byte buffer. The String(byte[], int) constructor with a high
	        	// byte of 0 makes each char equal to one byte as an unsigned value, so 0xfe
	        	// becomes U+00FE.
	        	public String GetRecBuff()
				{
					//待处理
					byte[] bytebuff = new byte[21];
					bytebuff[0] = 0x01; //批量
					bytebuff[1] = 0x00;
					bytebuff[2] = 0x0a;
					bytebuff[3] = 0x17;

					bytebuff[4] = 0x00;
					bytebuff[5] = 0x00;
					bytebuff[6] = 0x00;
					bytebuff[7] = 0x00;

					bytebuff[8] = (byte)0xfe;
					bytebuff[9] = 0x00;
					bytebuff[10] = 0x00;
					bytebuff[11] = (byte)0xfb;

					bytebuff[12] = (byte)0xf6;
					bytebuff[13] = 0x00;
					bytebuff[14] = 0x05;
					bytebuff[15] = 0x03;
					
					bytebuff[16] = (byte)0xff;
					bytebuff[17] = 0x00;
					bytebuff[18] = (byte)0xff;
					bytebuff[19] = 0x01;
					bytebuff[20] = 0x01;
					String szData = new String(bytebuff, 0);
					return szData;
				}
	        	
	        	public int Andorid_GetSendId()
				{
		        	return (nativeGetSendId());
				}
	        	
	        	// refUrl is relative to mCurCatalog, the folder of the last local page
	        	// SetWebViewStr showed.
	        	public void Android_Loc_ref(String refUrl)
	        	{
	        		LoadWebRef(refUrl);
	        		return;
	        	}
	        	
	        	public void Andorid_Dpi()
				{
					SetWebDpi();
				}
	        	
	        }, "tdxJy_java");  
	}

	// 信息通知接口
    @Override
    public int onNotify(int nMsgID, tdxParam param, int nCtrlPtr)
    {
    	return super.onNotify(nMsgID, param, nCtrlPtr);
    }
    
    public void SetID(int ID)
    {
    	mId = ID;
    }
    
    public int GetID()
    {
    	return mId;
    }
    
    public void SetData(String Data)
    {
    	mData = Data;
    }
    
    public String GetData()
    {
    	return mData;
    }
    
	protected int JsJyReq(final int id,final int funcId,String szCont) 
	{
		// Example: the content [{"F110":"SJWT"},{"F113":"0"}] becomes "F110=SJWT& F113=0& ",
		// trailing "& " included.
		String s = parseJsonMulti(szCont);
		Message msg = new Message();
		msg.what=HandleMessage.TDXMSG_SENDJYJSREQ;
		Bundle data = new Bundle();
		data.putInt("ID", id);
		data.putInt("FuncId", funcId);
		data.putString("Cont", s);
		data.putInt("ndkPtr", mJyWebViewPtr);
		msg.setData(data);
		mHandler.sendMessage(msg);
		return 1;
	}

	public void SetWtfs()
	{
		// Always tells the page the fixed value '8'.
		String szJsFunc="javascript:Get_Wtfs('8')";
    	webView.loadUrl(szJsFunc);
	}
	/**
	 * android戶口信息傳遞Web端
	 * */
	public void SetWebViewDevInfo()
	{
    	String szCont= "test";
    	String szJsFunc="javascript:Frame_Split('"+szCont+"')";
    	webView.loadUrl(szJsFunc);
	}
	
	/**
	 * android文件傳遞Web端
	 * */
	public void SetWebViewStr()
	{
		// Results: a null page only clears the view; "TM_GGTZZKT" sends a request whose answer
		// builds the real URL; text containing "http:" or "https:" anywhere is loaded as a URL;
		// anything else is a local path shown inside index.html.
		webView.clearView();
		
    	String szCont=myApp.GetWebPage();
    	if(szCont!=null)
    	{
    		if(szCont.compareTo("TM_GGTZZKT")==0)
    		{
    			ReqSsolp();
    		}
    		else
    		{
				String[] szAnaCataLog = szCont.split("/");
				// Example: "mobile_wt/a.html" sets mCurCatalog to "mobile_wt/", which LoadWebRef
				// puts in front of relative names.
				mCurCatalog = szAnaCataLog[0] + "/";

				String szJsFunc = szCont;
				int nValueA 	= szCont.indexOf("http:");
				int nValueB 	= szCont.indexOf("https:");
				if ((nValueA != -1) || (nValueB != -1)) {
					mNeedLoadIndex = true;
				} else {
					// Local pages are shown inside index.html, which is loaded first when needed
					if (mNeedLoadIndex) {
						mNeedLoadIndex = false;
						webView.loadUrl(URL_INDEX);
						return;
					}

					// JSONObject.quote wraps the path in double quotes and escapes quotes,
					// backslashes and "</", so the text stays a single JavaScript string argument.
					szJsFunc = "javascript:Frame_Src(" + JSONObject.quote(szCont) + ")";
				}

				webView.loadUrl(szJsFunc);
    		}
    	}
	}

	public void ReqSsolp()
	{
		// Request with id 0 and funcId 338. While the web page is "TM_GGTZZKT", JsJyAns sends its
		// answer to OpenGgTZZKT rather than to the page.
		String sendData = "[{\"F110\":\"SJWT\"},{\"F113\":\"0\"}]";
		String strData = "";
		try 
		{
			strData = new String(sendData.getBytes(), "utf-8");
		} 
		catch (UnsupportedEncodingException e) 
		{
			e.printStackTrace();
		}
		
		JsJyReq(0,338, strData);
	}

	public void LoadWebRef(String szRefUrl)
	{
		// Example: mCurCatalog "mobile_wt/" and "b.html" give Frame_Src("mobile_wt/b.html"); after
		// ExitView the catalog is empty and the name is passed alone.
		String szCont = mCurCatalog + szRefUrl;
		String szJsFunc = "javascript:Frame_Src(" + JSONObject.quote(szCont) + ")";
		webView.loadUrl(szJsFunc);
	}

	public void LoadBlankHtml()
	{
		String szCont = "blank.html";
		String szJsFunc = "javascript:Frame_Src('" + szCont + "')";
		webView.loadUrl(szJsFunc);
	}
	
	
	public void SetWebViewFuncID()
	{
		mFuncId = myApp.GetCxFuncId();
    	String szJsFunc="javascript:Get_FunID('"+mFuncId+"')";
    	webView.loadUrl(szJsFunc);
	}
	
	public void SetWebViewGddm()
	{
		// The page gets the root view's string info 4098, quoted as a JavaScript string.
		String szGddmInfo = myApp.GetRootView().GetViewStringInfo(4098);
		String szJsFunc="javascript:Get_Gddm("+JSONObject.quote(szGddmInfo)+")";
    	webView.loadUrl(szJsFunc);
	}
	
	//请求交易密码校验
	protected void CheckJymm(String funcId) 
	{
		int id = GetID();
		String strJymm = GetData();
		// Three outcomes, each reported through Get_Ret with the name 'CheckJymm': null data or
		// XtState(1) of 0 gives type 1 with {"Error":"noLongin"}; an exact match with string info
		// 4100 gives type 0 with {funcId: password}; anything else gives type 1 with
		// {"Error":"wrong passwd"}.
		if(strJymm==null||myApp.GetRootView().GetXtState(1)==0)
		{
			JSONObject json = new JSONObject();
			String szJsFunc = "";
			try 
			{
				json.put("Error", "noLongin");
				szJsFunc="javascript:Get_Ret("+id+",'CheckJymm'"+","+1+","+json+")";//类型0json数组 1是json对象 2文本
				webView.loadUrl(szJsFunc);
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}
			return;
		}
		String szJymm = myApp.GetRootView().GetViewStringInfo(4100);
		if(szJymm.contentEquals(strJymm))
		{
			JSONObject json = new JSONObject();
			String szJsFunc = "";
			try 
			{
				json.put(funcId, strJymm);
				szJsFunc="javascript:Get_Ret("+id+",'CheckJymm'"+","+0+","+json+")";//类型0json数组 1是json对象 2文本
				webView.loadUrl(szJsFunc);
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}
		}
		else
		{
			JSONObject json = new JSONObject();
			String szJsFunc = "";
			try 
			{
				json.put("Error", "wrong passwd");
				szJsFunc="javascript:Get_Ret("+id+",'CheckJymm'"+","+1+","+json+")";//类型0json数组 1是json对象 2文本
				webView.loadUrl(szJsFunc);
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}
		}
	}
	public void SetWebDpi()
	{
		// Runs only in pad style; it clamps the device dpi to 70..400, so 480 is sent as '400' and
		// 60 as '70'.
		if(myApp.IsPadStyle())
		{
			int nDpi=myApp.GetDevDpi();
			
			if(nDpi<70)
				nDpi=70;
			
			if(nDpi>400)
				nDpi=400;
			
			String szJsFunc="javascript:Frame_Dpi('"+nDpi+"')";
	    	webView.loadUrl(szJsFunc);
			
		}
	}
	
	public void OpenGgTZZKT(byte buff[])
	{
		String szCont=new String(buff);
		// The longer escaped forms must be replaced first: if "\n" (as text) were replaced first,
		// the text backslash-r backslash-n would become a backslash-r followed by CRLF and no
		// longer match the second pattern.
		szCont=szCont.replace("\\\\r\\\\n", "\r\n");
		szCont=szCont.replace("\\r\\n", "\r\n");
		szCont=szCont.replace("\\n", "\r\n");
		String strSsolp="";
		try 
		{
			JSONArray jsonObjs = new JSONArray(szCont);
			// Element 2 must be a JSON object that holds "F1264"; a shorter array, an element that
			// is not an object, or a missing key throws JSONException, and the method returns
			// without changing the page.
			JSONObject Obj = jsonObjs.getJSONObject(2);
			if(Obj!=null)
			{
				strSsolp=Obj.getString("F1264");
			}
		} 
		catch (JSONException e) 
		{
			e.printStackTrace();
			return;
		}

		String Khh=myApp.GetRootView().GetViewStringInfo(4102);
		
		String url = "https://account.broker.example/enet/mobileapp/bizfunc?id=310"
				+ "&s=2"
				+ "&showtitle=false"
				+ "&khh="+Khh
				+ "&ssolp="+strSsolp;
		
		// The web page is now an https URL, so SetWebViewStr loads it directly and sets
		// mNeedLoadIndex, and later answers no longer take the OpenGgTZZKT path.
		myApp.SetWebPage(url);

		SetWebViewStr();
		return;
	}

	// 请求返回
	@Override
	public int JsJyAns(int id,int funcId, int type, byte[] buff) 
	{
		// Always returns 1. Type 0 means the buffer holds a JSON array: escaped line breaks become
		// <br>, and the text is parsed and serialised again, so Get_Ret gets an array literal. If
		// parsing fails, the answer is dropped after the stack trace is printed.
		String szWebURL = myApp.GetWebPage();
    	if(szWebURL!=null && szWebURL.compareTo("TM_GGTZZKT") == 0)
    	{
    		OpenGgTZZKT(buff);
    	}
    	else if (type==0)
    	{
    		String szCont = new String(buff).replace("\\\\r\\\\n","<br>").replace("\\r\\n","<br>").replace("\\n","<br>");
    		
    		try {
				JSONArray jsonObjs = new JSONArray(szCont);
				String szJsFunc="javascript:Get_Ret("+id+","+funcId+","+type+","+jsonObjs.toString()+")";//类型0json数组 1是json对象 2文本
				webView.loadUrl(szJsFunc);
			} catch (JSONException e) {
				e.printStackTrace();
			}
    	}
    	else
    	{
    		// For any other type, the raw text is wrapped as {"Error": text}; JSONObject
    		// serialisation escapes the text so it stays inside the string literal.
    		String szCont=new String(buff);
    		JSONObject json = new JSONObject();
    		try {
				json.put("Error", szCont);
				String szJsFunc="javascript:Get_Ret("+id+","+funcId+","+type+","+json+")";//类型0json数组 1是json对象 2文本
				webView.loadUrl(szJsFunc);
			} catch (JSONException e) {
				e.printStackTrace();
			}
    	}
    	return 1;
	}

	@Override
	public void tdxUnActivity()
	{
		super.tdxUnActivity();
		//显示交易返回图标
		if(myApp.isPortait())
		{
			Message msg2 = new Message();
            msg2.what=HandleMessage.TDXMSG_SETORIENTATION;
            msg2.arg1=11;
            mHandler.sendMessage(msg2);
		}
	}

	//交易投资意愿问卷个人信息制作
    public Handler mLocalHandler = new Handler() 
	{
		@Override
		public void handleMessage(Message msg) 
		{
			switch (msg.what) 
			{
				case JAMSG_UIJYWEBVIEW_TZYZZZ:
					JyFuncManage JyManage = new JyFuncManage(mContext);
					JyManage.ProcessJyAction("TM_Z2YZZ", null, msg.getData());
					break;  
				case JAMSG_UIJYWEBVIEW_TCJY:
					JyFuncManage tcManage = new JyFuncManage(mContext);
					break;  
			}
		}
	};
	
	@Override
	public void tdxActivity()
	{
		super.tdxActivity();

		//显示交易返回图标，显示旋转图标
		Message msg = new Message();
		msg.what=HandleMessage.TDXMSG_SETTOPBARTITLEBTN;
		msg.arg1=3;
		Bundle data = new Bundle();
		data.putString("titlebtn", "旋转");
		msg.setData(data);
		mHandler.sendMessage(msg);
	}

	@Override
	public void ExitView()
	{
		super.ExitView();
		// Releases the shared WebView from this layout so the next instance's InitView can add it.
		// The view then shows blank.html, and clearCache(true) removes the cached disk files as
		// well.
		mlayout.removeAllViews();
		mCurCatalog = "";
		LoadBlankHtml();
		webView.clearCache(true);
	}
	
	private String parseJsonMulti(String strResult) 
	{     
        try {    
        	String s="";
            JSONArray jsonObjs = new JSONArray(strResult);    
            for(int i = 0; i < jsonObjs.length();i++){    
                JSONObject tmpObj = jsonObjs.getJSONObject(i);    
                // Only the first key of each object is used, so {"a":"1","b":"2"} contributes just
                // one pair. A JSONException returns "", so JsJyReq then sends empty content.
                Iterator<String> keys = tmpObj.keys();
                String szKey = keys.next();
                String szValue = tmpObj.getString(szKey);
                s = s+ szKey+ "=" + szValue+"& ";
            }
            return s;
        } catch (JSONException e) {    
            System.out.println("Jsons parse error !");    
            e.printStackTrace();    
        }    
        return ""; 
    } 

    
	
	/**
	 * Implemented in native code; Andorid_GetSendId passes its value to the page unchanged.
	 */
	protected native int nativeGetSendId();
}
