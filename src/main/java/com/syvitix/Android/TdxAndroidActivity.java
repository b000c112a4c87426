/*
 * Builds the app's main screen as either a landscape, fullscreen pad layout or a portrait phone
 * layout, and links it to a native layer through one shared Handler. onCreate registers the
 * picture manager and m_Handler with App, then runs InitPadStyle or InitPhoneStyle. Each of these
 * starts the native side, copies bundled config assets on first run, creates the layout and view
 * managers and shows an init view. Later, view, bar and orientation changes arrive as messages:
 * those above TDXMSG_JAVA_USER run through HandlerOnMessage, and all others go to
 * nativeHandleOnMessage. Public helpers report device, network and picture data, show toasts and
 * dialogs, and start calls, SMS, push service and server connections.
 */
package com.syvitix.Android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Toast;

import com.TdxPad.R;
import com.syvitix.PadPart.UIPadLayoutManage;
import com.syvitix.PhonePart.UIPhoneLayoutManage;
import com.syvitix.View.UIPadPmMaxView;
import com.syvitix.View.UISyWebView;
import com.syvitix.javaControl.AutoScrollTextView;
import com.syvitix.javaControl.tdxJyToolBar;
import com.syvitix.jyView.JyFuncManage;
import com.syvitix.toolbar.UIBottomBar;
import com.syvitix.toolbar.UIPadBottomBar;
import com.syvitix.toolbar.UITopBar;
import com.teng.client.ServiceManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import org.json.JSONObject;

import softKeyboard.tdxKeyBoardView;

public class TdxAndroidActivity extends Activity
{
	/**
	 * Static, so it is shared by every instance; initDefaultFile fills it from nativeGetUserPath,
	 * and until then GetUserPath returns the empty string.
	 */
	private static String mUserPath="";
	protected UIViewManage         mUIViewManage=null;
	protected Animation            mAnimation=null;
	protected UILayoutManage       mUILayoutManage=null;
	/**
	 * imei and mac cache the first lookup by getDevId and getDevMac; null means no lookup has been
	 * done yet.
	 */
	private   String               imei = null;     
	private   String               mac  = null;	
	private   AutoScrollTextView   mPmdTextView=null;
	/**
	 * Assigned only in GetRootView; the marquee views built in InitPadStyle and InitPhoneStyle
	 * receive whatever this holds at that moment.
	 */
	private RootView        mRootView=null;
	private App             myApp=null;	
	/**
	 * Starts at -1; sendBindMessage sets it to 3 when no SIM is present and to 4 when the SIM
	 * state is unknown.
	 */
	private  int   msgState = -1;
	ServiceManager serviceManager=null;
	private tdxPicManage mTdxPicManage=null;
	// java ui messages are handled here, all others go to the native layer;
	public Handler m_Handler = new Handler()
	{
		// Routes on msg.what: values strictly between TDXMSG_JAVA_USER and Integer.MAX_VALUE go to
		// the Java switch. Everything else, including TDXMSG_JAVA_USER itself and
		// Integer.MAX_VALUE, goes to the native layer with arg1, arg2 and obj passed through.
		public void handleMessage(Message msg)
		{
			if (msg.what < Integer.MAX_VALUE && msg.what > HandleMessage.TDXMSG_JAVA_USER)
			{
				HandlerOnMessage(msg);
			}
			else
			{
				nativeHandleOnMessage(msg.what, msg.arg1, msg.arg2, msg.obj);
			}
			// The base Handler.handleMessage is an empty hook, so this call adds nothing after
			// either branch.
			super.handleMessage(msg);
		}
	};
	public static String GetUserPath()
	{
		return mUserPath;
	}
	/**
	 * The application object must be an App, or the cast throws. The picture manager and handler
	 * are registered with App before the style setup because that setup loads pictures through
	 * mTdxPicManage. The keyboard view is created only after the layout exists.
	 */
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);		
		myApp=(App)getApplicationContext();
		// Grows a view from zero to full size around its own centre over 600 ms; one instance is
		// reused for each main view opened through TDXMSG_OPENVIEW.
		mAnimation = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		mAnimation.setDuration(600);		
		mTdxPicManage = new tdxPicManage(getApplicationContext());
		myApp.SetTdxPicManage(mTdxPicManage);
		
		myApp.SetHandler(m_Handler);		
		// On SDK levels above 9, thread-policy checks are switched off for the main thread, so
		// disk or network work done on it is not flagged.
		if (myApp.GetSdkVersion() > 9)
		{
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy); 
		}
		
		if (myApp.IsPadStyle())
		{
			InitPadStyle();
		}
		else
		{
			InitPhoneStyle();
		}
		
		tdxKeyBoardView KeyBoard=new  tdxKeyBoardView(this,this);		
		myApp.SetTdxKeyBoard(KeyBoard);
	}
    
	public void onConfigurationChanged(Configuration newConfig) 
    {
        super.onConfigurationChanged(newConfig);
    }
	
	/**
	 * requestWindowFeature has to run before any setContentView, so it comes first. The screen is
	 * forced to landscape and fullscreen. The native side is created before initDefaultFile
	 * because the user data path comes from nativeGetUserPath. A layout manager already placed in
	 * the protected field is kept instead of being replaced.
	 */
	protected void InitPadStyle()
	{
		requestWindowFeature(Window.FEATURE_NO_TITLE);  
		if(getRequestedOrientation()!=ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
	    {
	    	setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);  
	    }
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		//here call ndk function;
		nativeHandleOnCreate(m_Handler,false);
		// On runs after the first, initDefaultFile already loads the sdcard pictures, so the call
		// below loads them again after App.InitData.
		initDefaultFile();
		
		myApp.InitData();		
		LoadSdcardResPicInfo();
		// The scale rates and layout and show modes are read from App only after InitData has run.
		nativeSetDevSpInfo(myApp.GetHRate(),myApp.GetVRate(),myApp.GetLayoutStyle(),myApp.GetShowMode());
		if (mUILayoutManage==null)
		{
			mUILayoutManage = new UIPadLayoutManage(this);
		}
		MyGuideView.SetInflater(getLayoutInflater());
		mUIViewManage=new UIViewManage(this,m_Handler);
		myApp.SetViewManage(mUIViewManage);
		
		mUILayoutManage.SetTopBar(mUIViewManage.CreateTopBar(this,m_Handler));
		mUILayoutManage.SetBottomBar(mUIViewManage.CreateBottomBar(this,m_Handler));
	    mUILayoutManage.SetHandler(m_Handler);
	    
	    // Created before the content view is set, with the root view as it stands now, which is
	    // null unless GetRootView has already been called.
	    mPmdTextView=new AutoScrollTextView(this,m_Handler,mRootView);
	    mUILayoutManage.SetPmdView(mPmdTextView);
	    //add init view
	    UIViewBase initView=mUIViewManage.CreateUIView(this,UIViewManage.VIEW_INIT,2);
	    mUILayoutManage.AddInitView(initView.InitView(m_Handler,this));
	    initView.tdxActivity();
	    // Set only after the bars, marquee and init view are attached, so the first displayed
	    // layout already contains them.
	    setContentView(mUILayoutManage.GetMainLayout());
	}
	/**
	 * Same sequence as InitPadStyle, except that it forces portrait, keeps the status bar through
	 * FLAG_FORCE_NOT_FULLSCREEN, and defaults to UIPhoneLayoutManage.
	 */
	protected void InitPhoneStyle()
	{
		requestWindowFeature(Window.FEATURE_NO_TITLE);  
		if(getRequestedOrientation()!=ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
	    {
	    	setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); 
	    }
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		//here call ndk function;
		nativeHandleOnCreate(m_Handler,false);
		initDefaultFile();
		
		myApp.InitData();		
		LoadSdcardResPicInfo();
		nativeSetDevSpInfo(myApp.GetHRate(),myApp.GetVRate(),myApp.GetLayoutStyle(),myApp.GetShowMode());
		if (mUILayoutManage==null)
		{
			mUILayoutManage = new UIPhoneLayoutManage(this);
		}
		MyGuideView.SetInflater(getLayoutInflater());
		mUIViewManage=new UIViewManage(this,m_Handler);
		myApp.SetViewManage(mUIViewManage);
		
		mUILayoutManage.SetTopBar(mUIViewManage.CreateTopBar(this,m_Handler));
		mUILayoutManage.SetBottomBar(mUIViewManage.CreateBottomBar(this,m_Handler));
	    mUILayoutManage.SetHandler(m_Handler);
	    
	    mPmdTextView=new AutoScrollTextView(this,m_Handler,mRootView);
	    mUILayoutManage.SetPmdView(mPmdTextView);
	    //add init view
	    UIViewBase initView=mUIViewManage.CreateUIView(this,UIViewManage.VIEW_INIT,2);
	    mUILayoutManage.AddInitView(initView.InitView(m_Handler,this));
	    initView.tdxActivity();
	    setContentView(mUILayoutManage.GetMainLayout());
	}
	
	/**
	 * Only the pad layout has a float view; it is hidden while paused and reset in onResume.
	 */
	protected  void onPause()
	{
		super.onPause();
		if (myApp.IsPadStyle())
		{
			mUILayoutManage.HideFloatView();
		}
	}
	/**
	 * On pads the float view is restored and landscape is forced again before super.onResume runs.
	 */
	protected void onResume()
	{	
		if (myApp.IsPadStyle())
		{
		    mUILayoutManage.ResetFloatView();
		    if(getRequestedOrientation()!=ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
		    {
			    	setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);   
		    }
		}
	   super.onResume();
	}
	/**
	 * If listing the root asset folder throws, the method returns early and leaves mUserPath
	 * unchanged. Otherwise, a first run reported by JniFirstRun, with a non-null path, copies the
	 * tdxCfg asset tree into the user path. Any other run only reloads the sdcard pictures.
	 */
	public void initDefaultFile()
	{	    
		try
		{
			this.getResources().getAssets().list("");
		}
		catch (IOException e1)
		{
			return;
		}
	    mUserPath=nativeGetUserPath();
	    myApp.SetUserDataPath(mUserPath);	    
    	boolean bfirst=JniFirstRun();
		if(bfirst&&(mUserPath!=null))
		{
			CopyAssets("tdxCfg",mUserPath);
		}
		else
	    {
		    LoadSdcardResPicInfo();
	    }
	}
	/**
	 * Copies the asset folder tree recursively. An entry whose name contains '.' is written as a
	 * file, and any other name is descended into. For example, entry "img" under "tdxCfg" recurses
	 * as CopyAssets("tdxCfg/img", dir + "img/"). Because dir is joined directly to entry names, it
	 * is expected to end with a separator.
	 */
	private void CopyAssets(String assetDir, String dir)
	{
		// When App says images are not to be copied, any asset path containing "respic" is skipped
		// together with everything beneath it.
		if(!myApp.IsCpImgToSd() && assetDir.contains("respic"))
		{
			return;
		}
		String[] files;
		try
		{
			files = this.getResources().getAssets().list(assetDir);			
		} catch (IOException e1)
		{
			return;
		}
		File mWorkingPath = new File(dir);
		// Creates the target folder, including missing parents, before any file is written into
		// it.
		if(!mWorkingPath.exists())
		{
			mWorkingPath.mkdirs();
		}
		for (int i = 0; i < files.length; i++)
		{
			try
			{
				// The per-entry try means one failing file prints its stack trace and the loop
				// goes on with the next entry.
				String fileName = files[i];			
				// a name without '.' is treated as a folder.
				if (fileName.contains("."))
				{
					//如果是Zxg.blk与setParameter.xml文件，用户配置可能已经改变，升级时不能覆盖
					if(fileName.contains("ZXG.blk") || fileName.contains("setParameter.xml"))
					{
						File outFile = new File(mWorkingPath, fileName);
						if(outFile.exists())
						{
							continue;
						}
					}
					//原文件存在则删除后重新创建(强制替换)，防止数据清空后，校验文件存在，数据不存在,导致数据无法刷新清空
					File outFile = new File(mWorkingPath, fileName);
					if(outFile.exists())
					{
						outFile.delete();
					}
					InputStream in = null;
					// An empty assetDir means the asset root, where names are opened without a
					// folder prefix.
					if (assetDir.length() != 0)
						in = getAssets().open(assetDir + "/" + fileName);
					else
						in = getAssets().open(fileName);
					outFile.getParentFile().mkdirs();
					OutputStream out = new FileOutputStream(outFile);
					// The read loop writes whatever each read returns, until the end of the asset.
				    byte [] buf = new byte[8192];  
					int len = 0; 	
					try
					{
						while ((len = in.read(buf)) > 0)
						{
							out.write(buf, 0, len);
						}
					}
					finally
					{
						out.close();
						in.close();
					}
					// This is a substring test, so any name containing ".tpg" or ".zip" is
					// unpacked into dir after being written; the archive copy itself stays on
					// disk.
					if(fileName.contains(".tpg")||fileName.contains(".zip"))
					{						
					   nativeUnzipFile(mWorkingPath+"/"+fileName,dir);
					}
				} else
				{
					// Subfolder targets are built as dir + name + "/", so nested calls always
					// receive a trailing separator.
					if (assetDir.length() == 0)
						CopyAssets(fileName, dir + fileName + "/");
					else
						CopyAssets(assetDir + "/" + fileName, dir + fileName
								+ "/");
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}
 	
    /**
     * Only BACK is intercepted. Leaving view type 552599552 first resets the main view state and
     * queues a top bar refresh. A back type of 3 re-adds the now current view's layout, activates
     * it and updates the bars. Type 2 opens the exit dialog. On both paths super is not called, so
     * the activity's default back handling never starts; other back types fall through to it.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
    	if(keyCode==KeyEvent.KEYCODE_BACK)
    	{
    		if((mUIViewManage.mCurView!=null) && (mUIViewManage.mCurView.mViewType==552599552))
    		{
    			mUILayoutManage.ChgMainViewStat(false);
    			Message msg1=new Message();
    		    msg1.what=HandleMessage.TDXMSG_RESETTOPBAR;
    		    m_Handler.sendMessage(msg1);
    		}
    		int nBackType=mUIViewManage.GetBackUIView();
    		if(nBackType==3)
    		{
    			if(mUIViewManage.mCurView!=null)
    			{
    				if(mUIViewManage.mCurView.mViewGroup!=null)
    				{
    					mUILayoutManage.AddMainView(mUIViewManage.mCurView.mViewGroup);
    				    mUIViewManage.mCurView.tdxActivity();
    				    // here for menu;
    				    SetBarType(mUIViewManage.mCurView.mViewType);
    				}    				
    			}
    			return false;
    		}
    		else if(nBackType==2)
    		{
    			mRootView.OpenAskExitDlg();    				
    			return false;
    		}    		
    	}    	
    	return super.onKeyDown(keyCode, event);    	
    }
    /**
     * Only touches that no view in the window consumed reach here; each ACTION_DOWN restarts the
     * trading lock timer in App.
     */
    public boolean onTouchEvent(MotionEvent event)
	{
		if(event.getAction() == MotionEvent.ACTION_DOWN)
		{
			myApp.InitJyLockTime();//接受手指触控信号后，刷新计时
		}
		
		return super.onTouchEvent(event);
	}
	/**
	 * The native layer decides whether destroying this activity also ends the whole application.
	 */
	protected void onDestroy()
	{
		super.onDestroy();
	    boolean bExitApp=nativeHandleOnDestroy();
	    if(bExitApp)
	    {
	        myApp.ExitApplication(); 	    	
	    }		
	}	
	//here handle handler message;m_handler
	public void HandlerOnMessage(Message msg)
	{
	    // Each case reads arg1, arg2, obj and the data bundle in its own way. Many cases
	    // dereference mUIViewManage.mCurView directly, so they assume a current view already
	    // exists. Messages that a case posts are only handled after this call returns.
	    switch(msg.what)
	    {
	    case HandleMessage.TDXMSG_OPENVIEW:
	    	{
	    		// Phone only: a target view id above 1342242816 hides the marquee for one layout
	    		// pass; any other id clears that one-time hide.
	    		if(myApp.IsPhoneStyle()==true)
	    		{
	    			if(1342242816 <msg.arg1)
	    			{
	    				mUILayoutManage.SetHidePmdOneTime();   
	    			}
	    			else
	    			{
	    				mUILayoutManage.ResetHidePmdOneTime();	
	    			}
	    		}
    			// Reopening VIEW_PADPMMAX while it is already current only changes its show mode.
    			// Message.getData never returns null, because it creates an empty Bundle, so a
    			// message without "hqmode" yields 0 instead of the default 1.
    			if(UIViewManage.VIEW_PADPMMAX == msg.arg1 && mUIViewManage.mCurView.mViewType==UIViewManage.VIEW_PADPMMAX)//重点处理分时
    			{
    				int nHqMode=1;
    				Bundle data=msg.getData();
	    		    if(data!=null)
	    		    {
	    		    	nHqMode=data.getInt("hqmode");
	    		    }
    				((UIPadPmMaxView)mUIViewManage.mCurView).SetShowMode(nHqMode);
    			}
    			else
    			{
					// Any other request builds a new view from arg1 and arg2. Follow-up messages
					// queued here run only after this view is installed, so the VIEW_PADPMMAX sub
					// view at 551550976 is opened after its main view.
					UIViewBase newView =mUIViewManage.CreateUIView(this,msg.arg1,msg.arg2);
	    			if(msg.arg1==1342439424)
	    			{
	    				newView.setBundleData(msg.getData());
	    			}
	    			else if(msg.arg1==UIViewManage.VIEW_PADPMMAX)
	    			{
	    				newView.setBundleData(msg.getData());
	    				Message msg2=new Message();
    		            msg2.what=HandleMessage.TDXMSG_OPENSUBVIEW;
    		            msg2.arg1=551550976;        			
    		            msg2.arg2=5;
    		            m_Handler.sendMessage(msg2);
	    			}
	    			else if(msg.arg1==552599552)
	    			{
	    				mUILayoutManage.ChgMainViewStat(true);
	    				Message msg1=new Message();
	        		    msg1.what=HandleMessage.TDXMSG_RESETTOPBAR;
	        		    m_Handler.sendMessage(msg1);
	    			}
	    			// The new view is attached as the main view and activated; every type except
	    			// 1342439424 also plays the scale-in animation. SetBarType then sets the
	    			// toolbars for this type and shows the main layout again.
	    			View layoutView=newView.InitView(m_Handler,this);
	    			mUILayoutManage.AddMainView(layoutView);
	    			newView.tdxActivity();
	    			if(msg.arg1!=1342439424)
	    			{
	    				layoutView.startAnimation(mAnimation);
	    			}
	    			// here for menu;
	    			SetBarType(msg.arg1);
    			}
    			break;
	    	}
	    case HandleMessage.TDXMSG_DIALOG_CLICK:
	    	{
	    		mUIViewManage.OnViewNotify(msg);
	    		break;
	    	}
	    case HandleMessage.TDXMSG_EXITAPP:
	    	{
	    		finish();
	    		break;
	    	}
	    // Both branches queue the first view, with arg2 2. Pads also reload the default layout and
	    // queue the 551550976 sub view. Both messages run in the order they were sent, so the main
	    // view exists before the sub view.
	    case HandleMessage.TDXMSG_LOADFIRSTVIEW:
	    	{
	    		mUILayoutManage.LoadDefaultLayout();
	    		if(myApp.IsPadStyle())
	    		{
		    		mUILayoutManage.LoadDefaultLayout();	    		
		    		//open default view;
		    		Message mymsg=new Message();
	                mymsg.what=HandleMessage.TDXMSG_OPENVIEW;
	                mymsg.arg1=mUIViewManage.GetFirstViewId();        			
	                mymsg.arg2=2;
	                m_Handler.sendMessage(mymsg);
	    			
	    			Message msg2=new Message();
		            msg2.what=HandleMessage.TDXMSG_OPENSUBVIEW;
		            msg2.arg1=551550976;        			
		            msg2.arg2=5;
		            m_Handler.sendMessage(msg2);
		            break;
	    		}	    		
	    		// show init view;	    		
        		Message mymsg=new Message();
                mymsg.what=HandleMessage.TDXMSG_OPENVIEW;
                mymsg.arg1=mUIViewManage.GetFirstViewId();        			
                mymsg.arg2=2;
                m_Handler.sendMessage(mymsg);
	    		break;
	    	}
	    // setContentView is called again after the toolbar type changes so that the main layout is
	    // the one shown.
	    case HandleMessage.TDXMSG_SETTOOLBARTYPE:
	    	{
	    		 UITopBar topbar=mUIViewManage.GetTopBar();
	    		 if(topbar!=null)
	    		 {
	    			 topbar.SetToolbarType(msg.arg1,mUILayoutManage.GetLayoutStyle());
	    			 setContentView(mUILayoutManage.GetMainLayout());
    				 
	    		 }
	    		 break;
	    	}
	    // A missing "txt" entry leaves the marquee unchanged; new text restarts its scrolling
	    // through init(null).
	    case HandleMessage.TDXMSG_SETPMDTXT://for pmd text;
	    	{
	    		Bundle mData=msg.getData();
		    	String szTxt=mData.getString("txt");
	    		if(szTxt!=null)
	    		{
	    			mPmdTextView.setText(szTxt);
	    			mPmdTextView.init(null);
	    		}
	    		break;
	    	}
	    // Does nothing until GetRootView has created the root view. arg2 selects the target view
	    // by type, and arg1 is both passed to GetSelJson and echoed back in the TDXMSG_SETSELJSON
	    // notify.
	    case HandleMessage.TDXMSG_GETSELJSON:
	    	{
	    		if(mRootView!=null)
	    		{
	    			int nViewID = msg.arg2;
	    			UIViewBase aView = mUIViewManage.GetViewByType(nViewID);
	    			if(aView != null)
	    			{
	    				String szSelJson = mRootView.GetSelJson(msg.arg1);
		    			if(szSelJson!=null)
		    			{
	    					aView.SendNotify(HandleMessage.TDXMSG_SETSELJSON,msg.arg1,szSelJson,0);
		    			}
	    			}
	    		}
	    		break;
	    	}
	    case HandleMessage.TDXMSG_SELMENUITEM:
	    	{
	    		mUIViewManage.ProcessMenuId(msg.arg1);
	    		break;
	    	}
	    // Bundle.getInt returns 0 for any of these keys that is missing, and that 0 is passed to
	    // the native request.
	    case HandleMessage.TDXMSG_SENDJYJSREQ:
	    	{
	    		Bundle mData=msg.getData();
				int id=mData.getInt("ID");
				int funcid=mData.getInt("FuncId");
				int nViewPtr=mData.getInt("ndkPtr");
				String szCont=mData.getString("Cont");
	    		nativeJsJyReq(id,funcid,szCont,nViewPtr);
	    		break;
	    	}
		// arg1 0 hides and 1 shows the marquee; any other value leaves the flag alone but still
		// resets the content view.
		case HandleMessage.TDXMSG_HIDEPMDONETIME:/*--显示隐藏跑马灯消息--*/
	    	{
	    		if(msg.arg1==0)  /* 隐藏跑马灯 */
			    {
	    			mUILayoutManage.SetHidePmdOneTime();   
			    }
	    		else if(msg.arg1==1)   /*--打开跑马灯--*/
	    		{
	    			mUILayoutManage.ResetHidePmdOneTime();   
	    		}
			    setContentView(mUILayoutManage.GetMainLayout());
	    		if(msg.arg1==1)//show
	    		{
	    			mPmdTextView.init(null);
	    		} 
	    		break;
	    	}
	    // The bottom bar is notified with an empty tdxParam; only the message id carries meaning
	    // here.
	    case HandleMessage.TDXMSG_JYLOGINCANCEL:
	    	{
	    		tdxParam param=new tdxParam();
	    		UIBottomBar  BottomBar =mUIViewManage.GetBottomBar();
	    		if(BottomBar !=null)
	    		{
	    			BottomBar.onNotify(msg.what,param,0);
	    		}
	    		break;
	    	}
	    // obj must be a UIViewBase, or the cast throws; a null view or missing "text" sends
	    // nothing.
	    case HandleMessage.TDXMSG_TDXEDITCHANGED:
	    	{
	    		UIViewBase aView = (UIViewBase)msg.obj;
	    		Bundle data = msg.getData();
	    		 String strData=data.getString("text");
	    		if( aView !=null && strData!=null)
	    		{
	    			aView.SendNotify(msg.what, msg.arg1, strData,0);
	    		}
	    		break;
	    	}
	    case HandleMessage.TDXMSG_TDXEDITMAX:
	    	{
	    		UIViewBase aView = (UIViewBase)msg.obj;
	    		Bundle data = msg.getData();
	    		 String strData=data.getString("text");
	    		if( aView !=null && strData!=null)
	    		{
	    			aView.SendNotify(msg.what, msg.arg1, strData,0);
	    		}
	    		break;
	    	}
	    // Unlike the login cases, these two assume a bottom bar exists.
	    case HandleMessage.TDXMSG_UNSETBOTTOMBARFOCUSBTN:
	    	{
	    		mUIViewManage.GetBottomBar().UnSetBtnFocus();
	    		break;
	    	}
	    case HandleMessage.TDXMSG_SETBOTTOMBARLASTFOCUSBTN:
	    	{
	    		mUIViewManage.GetBottomBar().SetLastFocusBtnSel();
	    		break;
	    	}
	   // Follows the back-key path for view type 552599552 and back type 3, but a back type of 2
	   // opens no exit dialog here.
	   case HandleMessage.TDXMSG_SOFTBACK:
		   {
			   if(mUIViewManage.mCurView.mViewType==552599552)
		 	    {
		 	    	mUILayoutManage.ChgMainViewStat(false);
		 	    	Message msg1=new Message();
		 		    msg1.what=HandleMessage.TDXMSG_RESETTOPBAR;
		 		    m_Handler.sendMessage(msg1);    	    	
		 	    }
		 	    //here back last ui;,like kb back kz;
		 	    int nBackType=mUIViewManage.GetBackUIView();
		 	    if(nBackType==3)
		 	    {
		 	    	if(mUIViewManage.mCurView!=null && mUIViewManage.mCurView.mViewGroup!=null)
		 	    	{
		 	    		mUILayoutManage.AddMainView(mUIViewManage.mCurView.mViewGroup);
	    				mUIViewManage.mCurView.tdxActivity();
	    				SetBarType(mUIViewManage.mCurView.mViewType);
		 	    	} 		 	    	
		 	    }
		 	    break;
		   }
	   // A missing "int" entry gives 0 to SetToolBarZxg.
	   case HandleMessage.TDXMSG_SETBARTEXT:
	   {
		   Bundle mData=msg.getData();
		    String szTxt=mData.getString("txt");
		    int add=mData.getInt("int");
		   if(szTxt!=null)
		   {
			   UITopBar topbar=mUIViewManage.GetTopBar();
			   if(topbar!=null)
			   {
				   topbar.SetToolBarText(szTxt);
				   topbar.SetToolBarZxg(add);
				   setContentView(mUILayoutManage.GetMainLayout());
			   }			   
		   } 
		   break;  
	   }
	   case HandleMessage.TDXMSG_SEND_MSG:
	  	{
	  		sendBindMessage("168#");
	  		break;
	  	}
	  	case HandleMessage.TDXMSG_CALL:
	  	{
	  		Call("4001234567");
	  		break;
	  	}
	  	// arg1 1 queues TDXMSG_TCJYYMKZ, so the configuration page opens after the exit has
	  	// finished.
	  	case HandleMessage.TDXMSG_TCJY:
	  	{
			myApp.GetRootView().ExitJy();
			if(msg.arg1==1)//exit and change open default
			{
				m_Handler.sendEmptyMessage(HandleMessage.TDXMSG_TCJYYMKZ);
			}
			break;
	  	}
	   // The sub view is always created with 5 as its second argument, whatever msg.arg2 holds.
	   // Unlike a main view, it gets no animation and no bar update.
	   case HandleMessage.TDXMSG_OPENSUBVIEW:
		   {
 	    	UIViewBase newView=mUIViewManage.CreateUIView(this,msg.arg1,5);
 	    	if(msg.arg1==1342439424)
	    		{
	    			newView.setBundleData(msg.getData());
	    		}
 	    	View layoutView=newView.InitView(m_Handler,this);
 			mUILayoutManage.AddSubView(layoutView);		 			
 			newView.tdxActivity();
		 	    break;
		   }
	   // These layout cases size the main and sub views against each other and then pick the
	   // toolbar by the view that ends up maximized; the current view is assumed to exist.
	   case HandleMessage.TDXMSG_TMPFULLMAINVIEW://temporary full main view;
		   {
			   mUILayoutManage.SetTmpFullMainView();		 	    
		 	    break;
		   }
	   case HandleMessage.TDXMSG_RESTORELAYOUT://restore view;
		   {
			   mUILayoutManage.SetRestoreView();
			   	mUIViewManage.mCurView.OnNormalState();
			    if(mUIViewManage.mSubView!=null)
			    {
			    	mUIViewManage.mSubView.OnNormalState();
			    }
			    // here for menu;
 			    int nViewType=mUIViewManage.mCurView.GetViewID();
 			    mUIViewManage.GetTopBar().SetToolbarType(nViewType,mUILayoutManage.GetLayoutStyle());
		 	    break;
		   }
	   case HandleMessage.TDXMSG_MAXMAINVIEW://full main view,
		   {
			   mUILayoutManage.SetFullMainView();
			   mUIViewManage.mCurView.OnMaxState();
			    if(mUIViewManage.mSubView!=null)
			    {
			    	mUIViewManage.mSubView.OnMinState();
			    }
			     // here for menu;
	 			int nViewType=mUIViewManage.mCurView.GetViewID();
	 			mUIViewManage.GetTopBar().SetToolbarType(nViewType,mUILayoutManage.GetLayoutStyle());
		 	    break;
		   }
	   case HandleMessage.TDXMSG_MAXSUBVIEW://full sub view,
	   {
		   mUILayoutManage.SetFullSubView();
		   mUIViewManage.mCurView.OnMinState();
		   if(mUIViewManage.mSubView!=null)
		   {
			   mUIViewManage.mSubView.OnMaxState();
		   }
		    // With the sub view maximized, the toolbar follows the sub view's id, so a sub view
		    // must exist here.
		    int nViewType=mUIViewManage.GetSubView().GetViewID();
		    mUIViewManage.GetTopBar().SetToolbarType(nViewType,mUILayoutManage.GetLayoutStyle());  
	 	    break;
	   }
	   case HandleMessage.TDXMSG_SETBOTTOMBARZS:
	   {
		   UIBottomBar bottomBar=mUIViewManage.GetBottomBar();
		   if(bottomBar!=null)
		   {
			   String szInfo=msg.getData().getString("ZSINFO");
			   bottomBar.SetZsInfo(szInfo, msg.arg1);
		   }
		   break;
	   }
	   // Deactivates and exits the sub view before InitSubView clears it, so it stops working
	   // before its slot is reset.
	   case HandleMessage.TDXMSG_CLOSESUBVIEW://uninit sub view;
		   {
			   if(mUIViewManage.GetSubView()!=null)
		 	    {
		 	    	mUIViewManage.GetSubView().tdxUnActivity();
		 	    	mUIViewManage.GetSubView().ExitView();
		 	    	mUIViewManage.InitSubView();
		 	    }
		 	    break;
		   }
	   // Acts only when the current view is type 552599552, which is then treated as a
	   // UISyWebView; arg1 picks the action.
	   case HandleMessage.TDXMSG_OPSYWEBVIEW://控制h5页面操作，后退、刷新、前进
		   { 
			   if(mUIViewManage.mCurView.mViewType==552599552)
		 	    {
				   ((UISyWebView)mUIViewManage.mCurView).OpWebView(msg.arg1);		 	    	
		 	    }
		 	    break;
		   }
	   case HandleMessage.TDXMSG_SETTOPBARTITLEBTN://toolbar fot top btn left btn txt;
		   {
			   int nAction=msg.arg1;
			   Bundle mData=msg.getData();
			    String szText=mData.getString("titlebtn");
			    mUIViewManage.GetTopBar().SetTitleBtnInfo(szText, nAction);
	    		break;
		   }
	   // arg1 10 forces portrait and 11 forces landscape. Only the landscape path sets the toolbar
	   // type for the current view, while portrait switches the top bar to its portrait form.
	   case HandleMessage.TDXMSG_SETORIENTATION:
		   {
			   if(msg.arg1==10)
				{
				   setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);   
				   mUIViewManage.GetTopBar().SetTopBarPortrait();
				   mUILayoutManage.SetLayoutOrient(10);
				}
			   else if(msg.arg1==11)
			   {
				   setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				   mUILayoutManage.SetLayoutOrient(11);
				   int nViewType=mUIViewManage.mCurView.GetViewID();
				   mUIViewManage.GetTopBar().SetToolbarType(nViewType,mUILayoutManage.GetLayoutStyle());
			   } 
			   else
			   {
				   // Any arg1 other than 10 or 11 toggles based on the current configuration,
				   // where 1 is Configuration.ORIENTATION_PORTRAIT: a landscape screen turns to
				   // portrait, a portrait one to landscape.
				   int nOrient=this.getResources().getConfiguration().orientation;
				   
				   if(nOrient!=Configuration.ORIENTATION_PORTRAIT)
				   {
					   setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); 
					   mUIViewManage.GetTopBar().SetTopBarPortrait();
					   mUILayoutManage.SetLayoutOrient(10);
				   }
				   else
				   {
					   setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE); 
					   mUILayoutManage.SetLayoutOrient(11);
					  int nViewType=mUIViewManage.mCurView.GetViewID();
					  mUIViewManage.GetTopBar().SetToolbarType(nViewType,mUILayoutManage.GetLayoutStyle());
				   }
			   }
			   break;
		   }
	   // arg1 travels as decimal text in the tdxParam; for example 2 becomes "2".
	   case HandleMessage.TDXMSG_CONNECTHQZZ://set data source mode then change table mode;
		   {
			   tdxParam param=new tdxParam();
			   param.setTdxParam(0, 0, String.valueOf(msg.arg1));
			   myApp.GetRootView().OnViewNotify(RootView.MSG_CONNECTHQ, param);
				
			   break;
		   }
	   // These two cases only ask the root view to open dialogs 5120 and 5376, and they require it
	   // to exist.
	   case HandleMessage.TDXMSG_OPENXZHQZZDLG://压缩分时
			{
			   myApp.GetRootView().SendNotify(HandleMessage.TDXMSG_ROOTVIEW_DIALOG, 5120, 0, 0);
			   break;
			}
	   case HandleMessage.TDXMSG_OPZSFXTS://买卖五档
			{
			   myApp.GetRootView().SendNotify(HandleMessage.TDXMSG_ROOTVIEW_DIALOG, 5376, 0, 0);
			   break;
			}
	   case HandleMessage.TDXMSG_CHGSUBVIEWSTAT:
			{
				mUILayoutManage.ChgSubViewStat();
				break;
			}
	   // In layout style 3 the toolbar follows the sub view instead of the main view.
	   case HandleMessage.TDXMSG_RESETTOPBAR: //更新tabs
	   {
		   int nViewType=mUIViewManage.mCurView.GetViewID();
		   if(mUILayoutManage.GetLayoutStyle()==3)
		    {
			    nViewType = mUIViewManage.GetSubView().GetViewID();
		    }
		   mUIViewManage.GetTopBar().SetToolbarType(nViewType,mUILayoutManage.GetLayoutStyle());
		   break;
	   }
	   // The instanceof check means phone bottom bars ignore this message.
	   case HandleMessage.TDXMSG_HIDEPADSYSSETDLG:
	   {
		   UIBottomBar aBar=mUIViewManage.GetBottomBar();
		   if(aBar instanceof UIPadBottomBar)
		   {
			   ((UIPadBottomBar)aBar).HideXtDlg();
		   }
		   break;
	   }
	   // On phones this only soft-clicks bottom bar button 1. On pads it acts only when the
	   // current view type lies within 1342242816 to 1352663040 inclusive. The top and bottom bars
	   // are updated at once, before the queued restore and VIEW_PADPMMAX open run. If
	   // VIEW_PADPMMAX is already current at that point, the open only sets show mode 1.
	   case HandleMessage.TDXMSG_TCJYYMKZ: /*--打开配置页面--*/
	   {
		   if(myApp.IsPhoneStyle())
		   {
			   mUIViewManage.GetBottomBar().SoftClickBtn(1);
			   break;
		   }
		   //判断底层菜单是否可以响应
	   		if(mUIViewManage.mCurView.mViewType>=1342242816 && mUIViewManage.mCurView.mViewType<=1352663040)
	   		{
	   		   Message msg1=new Message();
		       msg1.what=HandleMessage.TDXMSG_RESTORELAYOUT;
		       m_Handler.sendMessage(msg1);
	   		    
				Message msg2=new Message();
		   		msg2.what=HandleMessage.TDXMSG_OPENVIEW;
	            msg2.arg1=UIViewManage.VIEW_PADPMMAX;      			
				msg2.arg2=4;
				Bundle data = new Bundle();
				data.putInt("hqmode",1);
				msg2.setData(data);  
				m_Handler.sendMessage(msg2);
				
				mUIViewManage.GetTopBar().SetTitleBtnInfo("编辑", 4);
	        	mUIViewManage.GetBottomBar().SetFocusBtn(537329664);
	   		}
		   break;
	   }
	   // arg1 2 also clears the pad bottom bar's image button.
	   case HandleMessage.TDXMSG_HIDEPADSYSSETDLGNOBACKBTN:
		   {
			   UIBottomBar aBar=mUIViewManage.GetBottomBar();
			   if(aBar instanceof UIPadBottomBar)
			   {
				   ((UIPadBottomBar)aBar).HideXtDlgNoBack();
				   if(msg.arg1==2)
				   {
					   ((UIPadBottomBar)aBar).SetImageButton(null);
				   }
			   }
			   break;
		   }
	   // Only arg1 1 shows the marquee; every other value hides it.
	   case HandleMessage.TDXMSG_SET_PMD://show or hide botm bar;
		   {
			   if(msg.arg1==1)
			   {
				   mUILayoutManage.SetShowPmd(true);
				   break;
			   }
			   mUILayoutManage.SetShowPmd(false);
			   break;
		   }
	   case HandleMessage.TDXMSG_SHOWPMDBTN:
		   {
			   mUILayoutManage.initPadPmdBtn();
			   break;
		   }
	   case HandleMessage.TDXMSG_JYLOGINOK:
		   {
			   tdxParam param=new tdxParam();
			    UIBottomBar  BottomBar =mUIViewManage.GetBottomBar();
				if(BottomBar !=null)
				{
					BottomBar.onNotify(msg.what,param,0);
				}
				break;
		   }
		// Dialog 5632 has a single confirm button and no second button.
		case HandleMessage.TDXMSG_TSNONET://for net
		{
			mRootView.OpenDialog(5632,"提示1","未检查到可用网络，请您先设置好网络！",
					"确定",
				    null);					
			break;
		}
		// Runs the "TM_GFCX" trading action first; the trading toolbar's "more" action follows
		// only if App holds a toolbar.
		case HandleMessage.TDXMSG_JY_HOMEPAGE:
		{
			JyFuncManage jyManage = new JyFuncManage(this);
			jyManage.ProcessJyAction("TM_GFCX",null,null);
			tdxJyToolBar pJyToolBar = myApp.GetJyToolBar();
			if(pJyToolBar != null)
			{
				pJyToolBar.BtnOnclickMore();
			}
			break;
		}	    
	    default:
	    	break;
	    }
	}	
	 /**
	  * The top bar type is set and the main layout is shown again before the bottom bar focuses
	  * the button keyed by the same view type; either bar may be missing.
	  */
	 private void SetBarType(int nViewType)
	 {
		 UITopBar topbar=mUIViewManage.GetTopBar();
		 if(topbar!=null)
		 {
			 topbar.SetToolbarType(nViewType,mUILayoutManage.GetLayoutStyle());
			 setContentView(mUILayoutManage.GetMainLayout());
			 
		 }
		 UIBottomBar bottombar=mUIViewManage.GetBottomBar();
		 if(bottombar!=null)
		 {
			 bottombar.SetFocusBtn(nViewType);
		 }
	 }
	 // for root view  for all info input;
	 public RootView GetRootView(int nPtr)
	 {
		 mRootView=new RootView(this);
	 	 myApp.SetRootView(mRootView);
		 mRootView.SetRootViewInfo(m_Handler,nPtr);
		 return mRootView;
	 }
	 /* 网络检查 */
	public int checkNetworkInfo()  
	{
		int nCurrentState = -1;

		// 网络管理类
		ConnectivityManager conMan = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
		// 判断是否有网络连接
		NetworkInfo activeNetInfo = conMan.getActiveNetworkInfo();
		if (activeNetInfo == null)
		{
			/*  没有连接 */
			nCurrentState = -1;
		}
		else
		{
			// 有连接，判断是否是手机网络
			NetworkInfo network = conMan.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			if (network != null && network.getState() == NetworkInfo.State.CONNECTED)
			{
				/*  手机网络,GPRS或3G */
				nCurrentState = 1;
			}
			else
			{
				// 不是手机网络，判断是否是WiFi
				network = conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
				if (network != null && network.getState() == NetworkInfo.State.CONNECTED)
				{
					/*  WiFi网络 */
					nCurrentState = 2;
				}
				else
				{
					nCurrentState = 0;
				}
			}
		}
		return nCurrentState;
	}
	// get phone imei;
	public String getDevId()
	{
		 if (imei == null)
		 {
			 TelephonyManager telephonyManager = (TelephonyManager) this.getSystemService(TELEPHONY_SERVICE);
			 imei = telephonyManager.getDeviceId();
			 if (imei == null)
			 {
			 	 // try wifi mac
			 	 WifiManager wifi = (WifiManager) this.getSystemService(WIFI_SERVICE);
				 wifi.getConnectionInfo();
				 getDevMac();
				 imei = mac;
			 }
		 }
		 return imei;
	}	
	/**
	 * A null Wi-Fi MAC or the listed fixed value falls back to getMacAddr, and colons are then
	 * stripped; for example "0A:1B:2C:3D:4E:5F" becomes "0A1B2C3D4E5F".
	 */
	public String getDevMac()
	{
		 if (mac == null)
		 {
			 WifiManager wifi = (WifiManager) getSystemService(WIFI_SERVICE);
			 WifiInfo info = wifi.getConnectionInfo();
			 mac = info.getMacAddress();
			 if(mac == null || mac.equals("02:00:00:00:00:00"))
			 {
				 mac = getMacAddr();
			 }
			 mac = mac.replaceAll(":", "");
		 }
		 return mac;
	}
	/**
	 * Only the interface named wlan0, in any case, is read. A missing hardware address, a missing
	 * interface or any exception falls through to the telephony device id, and an empty id is
	 * replaced by the fixed string. The result can therefore be a device id instead of a MAC.
	 */
	public String getMacAddr()
	{
	    try
	    {
	      List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
	      
	      for(NetworkInterface nif : all)
	      {
	          if(!nif.getName().equalsIgnoreCase("wlan0"))
	          continue;
	 
	          byte[] macBytes = nif.getHardwareAddress();
	          if(macBytes == null)
	          {
	              break;
	          }
	 
	          StringBuilder res1 = new StringBuilder();
	          for(byte b : macBytes)
	          {
	              // For a byte, %02X prints the unsigned value, so (byte)-85 prints "AB" and each
	              // byte adds three characters.
	              res1.append(String.format("%02X:",b));
	          }
	 
	          if(res1.length() > 0)
	          {
	              // Six bytes produce 18 characters; removing the trailing colon leaves 17.
	              res1.deleteCharAt(res1.length() - 1);
	          }
	          return res1.toString();
	      }
	    }
	    catch(Exception ex)
	    { 
	    }
	    TelephonyManager telephonyManager = (TelephonyManager) this.getSystemService(TELEPHONY_SERVICE);
	    String macStr = telephonyManager.getDeviceId();
	    if(macStr == null || macStr.length()==0)
	    {
	    	macStr = "02:00:00:00:00:00";
	    }
	    return macStr;
	    
	}
	/**
	 * Returns the first non-loopback IPv4 address found, packed big-endian into an int. A first
	 * byte of 128 or more sets the sign bit, so the int is negative. It returns 0 when there is no
	 * such address or when listing the interfaces fails.
	 */
	public int getLocalIpAddress()
	{
		 int ipAddr = 0; 
		 try
		 {
			 for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();)
			 {
				 NetworkInterface intf = en.nextElement();
				 for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements();)
				 {
					 InetAddress inetAddress = enumIpAddr.nextElement();
					 if (!inetAddress.isLoopbackAddress())
					 {
					 	byte[] ip = inetAddress.getAddress();
					 	if (ip.length == 4) // ipv4
					 	{
					 		return ((ip[0] & 0xff) << 24) + ((ip[1] & 0xff) << 16) + ((ip[2] & 0xff) << 8)+ (ip[3] & 0xff);
					 	}
					 }
				 }
			 }
		 }
		 catch (SocketException ex)
		 {
		 }
		 return  ipAddr;
	}
	/**
	 * A null line number becomes the empty string, so callers never receive null.
	 */
	public String getPhoneNo()
	{
		 // 取出手机号码
		TelephonyManager mTelephonyMgr = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		String PhoneNo = mTelephonyMgr.getLine1Number();
		if (PhoneNo == null)
		{
			PhoneNo = "";
		}	
		return PhoneNo;
	}
	public void SetToast(String pShow, int bDefaultPos, int x, int y)
	{
		// With bDefaultPos 1 the text shows briefly at the default position, through the
		// application context so that it does not depend on this activity.
		if (bDefaultPos == 1)
		{
			Toast.makeText(getApplicationContext(), pShow, Toast.LENGTH_SHORT).show();
		}
		else
		{
			Toast toast = Toast.makeText(getApplicationContext(), "自定义位置Toast", Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}
	}
	

	public void SetDlgCfg(int bkgColor, int nTextSize,int nDlgTitleColor,int nTextColor)
	{
		// These setters forward only once onCreate has set myApp; before that they do nothing.
		if (myApp != null)
		{
			myApp.SetDlgConfig(bkgColor, nTextSize,nDlgTitleColor,nTextColor);
		}
	}
	public void SetJyDlgCfg(int bkgColor, int nTextSize, int nTextColor)
	{
		if (myApp != null)
		{
			myApp.SetJyDlgConfig(bkgColor, nTextSize, nTextColor);
		}
	}
	/**
	 * getIdentifier returns 0 when the package has no drawable with that name.
	 */
	public int getResourceIdFromName(String imageName) 
	{   
	    Context ctx = getBaseContext();   
	    int resId = getResources().getIdentifier(imageName, "drawable",ctx.getPackageName());   
	    return resId;   
	}
	/**
	 * ACTION_CALL dials at once without a confirm screen, so it needs the CALL_PHONE permission.
	 */
	public void Call(String strPhoneNo) 
	{
		Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + strPhoneNo));
		startActivity(intent);
	}
	// sendBindMessage
	public void sendBindMessage(String message)
	{
		TelephonyManager mTelephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		int nSimState = mTelephonyManager.getSimState();
		if (nSimState == TelephonyManager.SIM_STATE_ABSENT)
		{
			msgState = 3;
		}
		if (nSimState == TelephonyManager.SIM_STATE_UNKNOWN)
		{
			msgState = 4;
		}
		if (message != null)
		{
			Intent sendIntent = null;
			String strSendNumber = "";
			String operator = mTelephonyManager.getSimOperator();
			if (operator != null)
			{
				if (operator.equals("46000") || operator.equals("46002"))
				{
					strSendNumber = "1069000000000";
				}
				else if (operator.equals("46001"))
				{
					strSendNumber = "1069000000000";
				}
				else if (operator.equals("46003"))
				{
					strSendNumber = "1069000000000";
				}
			}
			sendIntent = new Intent(Intent.ACTION_SENDTO);
			sendIntent.setType("vnd.android-dir/mms-sms");
			sendIntent.setData(Uri.parse("smsto:" + strSendNumber));
			sendIntent.putExtra("sms_body", message);
			startActivity(sendIntent);
		}
	}
	//开启推送
	public void SetService(String strPhoneNo,boolean isOpen)
	{
		// The ServiceManager is built once with the first phone number; later calls reuse it, so a
		// different strPhoneNo has no effect.
		if(serviceManager==null)
		{
			serviceManager = new ServiceManager(this, "203.0.113.10", "29890", strPhoneNo);
			serviceManager.setNotificationIcon(R.drawable.icon);
		}
		if(isOpen)
		{
			serviceManager.startService();
		}
		else
		{
			serviceManager.stopService();
		}
	}
	/**
	 * Returns the named field as a string; invalid JSON or a missing key returns the fixed error
	 * text instead.
	 */
	public String AnalysisJS(String target,String jsSource)
	{
		String strValue = "解析错误.";

		try
		{
			JSONObject json = new JSONObject(jsSource);
			strValue = json.getString(target);
		}
		catch(Exception e)
		{
			
		}
		
		return strValue;
	}
	// connectServer
	public void ConnectServer(final int nPtr,final String szIp,final int Port,final int ConnectType,final int Import)
	{
		String szPtr=String.format("%d", nPtr);
		String szPort=String.format("%d", Port);
		String szType;
		if(ConnectType==1)
		{
			szType=String.format("%d", 1);
		}
		else
		{
			szType=String.format("%d", 2);
		}
		String szFlag;
		if(Import==1)//primary;
		{
			szFlag="1";
		}
		else
		{
			szFlag="0";
		}
		ConnectServerTask aTast=new ConnectServerTask(nPtr);
		aTast.execute(szPtr,szIp,szPort,szType,szFlag);
	}
	public void LoadSdcardResPicInfo()
	{
		mTdxPicManage.LoadSdcardPictureInfo();
	}
	public Bitmap GetPicBitmap( String szFileName)
	{
		return mTdxPicManage.GetCachePic(szFileName);
	}

	public Bitmap GetPicBitmapRunTime( String szPath,String szFileName,int nFlag)
	{
		return mTdxPicManage.GetPicBitmapRuntime(szPath,szFileName, nFlag);
	}
	
	/**
	 * nFlag 1 loads from packaged resources and any other value loads from szpath on storage; the
	 * result is 1 for a non-null bitmap and 0 otherwise.
	 */
	public int LoadPicByName(String szpath,String szFileName,int nFlag)
	{
		if (nFlag == 1)
		{
			if (mTdxPicManage.LoadResPic(szFileName) == null)
			{
				return 0;
			}
			return 1;
		}
		else if (mTdxPicManage.LoadSdcardPic(szpath, szFileName) == null)
		{
			return 0;
		}
		return 1;
	}
	
	public int getFontHeight(int fontSize)
	{
		
		if (fontSize<0)
		{
			return 0;
		}
		Paint paint = new Paint();
		paint.setTextSize(fontSize);
		Paint.FontMetrics fm = paint.getFontMetrics();
		// top is negative, so this is the full height from the top bound to the descent. For
		// example, top -18.5 and descent 4.2 give ceil(22.7) = 23.
		return (int) Math.ceil(fm.descent - fm.top);
	}	
	
	//for TDXColorCfg change;
	public void SetTdxColorCfg(int nType,int nValue)
	{
		// Each color type is stored through its own App setter, and unknown types are ignored.
		switch (nType)
		{
		case HandleMessage.TDXMSG_CLRCFG_ZXTXT:
		{
			myApp.SetZxTxtColor(nValue);
			break;
		}
		case HandleMessage.TDXMSG_CLRCFG_ZXBKG:
		{
			myApp.SetZxBkgColor(nValue);
			break;
		}
		case HandleMessage.TDXMSG_CLRCFG_BTNTXT:
		{
			myApp.SetBtnTxtColor(nValue);
			break;
		}
		case HandleMessage.TDXMSG_CLRCFG_BTNPRESSEDTXT:
		{
			myApp.SetBtnPressedTxtColor(nValue);
			break;
		}
		case HandleMessage.TDXMSG_CLRCFG_JYPADTOOLBARBTNTXT:
		{
			myApp.SetJyPadToolbarBtnTxtColor(nValue);
			break;
		}
		case HandleMessage.TDXMSG_CLRCFG_TOPBARTXT:
		{
			myApp.SetTopbarTxtColor(nValue);
			break;
		}
		case HandleMessage.TDXMSG_CLRCFG_MENUBACKCOLOR:
		{
			myApp.SetJyMenuBackColor(nValue);
			break;
		}
		case HandleMessage.TDXMSG_CLRCFG_MENUTXTCOLOR:
		{
			myApp.SetJyMenuTxtColor(nValue);
			break;
		}
		case HandleMessage.TDXMSG_CLRCFG_MENUBACKCOLORSEC:
		{
			myApp.SetJyMenuBackColorSec(nValue);
			break;
		}
		case HandleMessage.TDXMSG_CLRCFG_MENUTXTCOLORSEC:
		{
			myApp.SetJyMenuTxtColorSec(nValue);
			break;
		}
		case HandleMessage.TDXMSG_CLRCFG_DLGCONTBACKCOLOR:
		{
			myApp.SetDlgContBackGroud(nValue);
			break;
		}
		case HandleMessage.TDXMSG_CLRCFG_JYLABELTEXTCOLOR:
		{
			myApp.SetJyLabelTextColor(nValue);
			break;
		}
		default:
			break;
		}
	}
	
	public String GetDevInfo()
	{
		String szInfo = "";
		// Joins brand, model, SDK level and release with underscores, for example
		// "Brand_Model_19_4.4".
		szInfo = Build.BRAND + "_" +Build.MODEL + "_" + Build.VERSION.SDK + "_" + Build.VERSION.RELEASE;
		return szInfo;
	}
	
	 public void TdxUpdate(String szUpdateFile)
	    {
	    	// Hands the file to the system package installer by its package-archive MIME type.
	    	Intent intent = new Intent(Intent.ACTION_VIEW);
	    	intent.setDataAndType(Uri.fromFile(new File(szUpdateFile)),"application/vnd.android.package-archive");
	    	startActivity(intent);
	    }
	 public int  IsLefViewShow()
	 {
		 // Returns 1 for layout style 1 or 3, and 0 for any other style or when no layout manager
		 // exists yet.
		 if(mUILayoutManage !=null)
		 {
			int nStyle=mUILayoutManage.GetLayoutStyle();
			if(nStyle==3
					||nStyle==1)
			{
				return 1;
			}
		 }
		 return 0;
	 }
	// native interfaces
	protected native String nativeGetUserPath();		
	/**
	 * These are bound through JNI, so calling one before its native library is loaded throws
	 * UnsatisfiedLinkError.
	 */
	protected native void nativeHandleOnCreate(Handler m_Handler,boolean bOpenZxFillJy);
	protected native boolean nativeHandleOnDestroy();
	protected native void nativeHandleOnMessage(int msg, int wpk, int lpk, Object obj);
	protected native void nativeSetDevSpInfo(float hRate,float vRate,int layoutStyle,int showMode);
	protected native void nativeSetActive(boolean flag);
	protected native boolean nativeHandleKeyUp(int keyCode, KeyEvent event);
	protected native boolean nativeHandleKeyDown(int keyCode, KeyEvent event);
	protected native boolean nativeHandleKeyMultiple(String in);
	protected native boolean nativeHandleKeyLongPress(int keyCode, KeyEvent event);
	private native int    nativeUnzipFile(String zipPath,String destDir);
	protected native int    nativeJsJyReq(int id,int funcId,String cont,int ptr);

	/**
	 * Its result decides in initDefaultFile whether the tdxCfg asset tree is copied or only the
	 * sdcard pictures are reloaded.
	 */
	protected native boolean JniFirstRun();
	protected native  void JniRedirectFile(String path,byte[] bp,int len);

}
