/*
 * Base class for screens backed by a native view object. InitView asks native code for a view
 * handle and stores it in nNativeViewPtr, OnViewNotify, GetViewInfo and GetViewStringInfo hand
 * that handle back to native calls, and ExitView releases it, so InitView must come first and
 * ExitView last. Controls are kept in mControlMap by id, and the SendNotify overloads pack ints,
 * floats or strings into a tdxParam before calling onNotify, which subclasses extend. The Open...
 * helpers wrap a UIDialogBase from UIViewManage in an Android Dialog, size it from App metrics for
 * phone or pad style, call the dialog view's ExitView on cancel, and show it.
 */
package com.syvitix.Android;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.TdxPad.R;
import com.syvitix.DialogView.SetTimeDialog;

import java.util.HashMap;

public class UIViewBase 
{		
	/**
	 * Static, so it is shared by every instance: the first InitView that creates a native view
	 * clears it, and nativeFirstCreateView therefore runs once while the class stays loaded.
	 */
	static protected boolean mFirstRun = true;					//是否首次创建视图
	public final static int INVALID_VIEWINFO_DATA = 0xf0f0f0f0;
	/**
	 * GetJavaViewInfo returns this marker by default, and GetViewStringInfo turns a native reply
	 * equal to it into an empty string.
	 */
	public static final String INVALID_VIEWINFO_SRING = "#!!";	//无效的字符串数据
	
	//控件ID和控件对象映射
	protected HashMap<Integer,baseContrlView> mControlMap = new HashMap<Integer,baseContrlView>();	
	/**
	 * Zero means no native view exists. InitView creates one only while this is zero, and ExitView
	 * sets it back to zero after destroying it, so repeated calls neither create nor destroy
	 * twice.
	 */
	protected int nNativeViewPtr = 0;							//nativeInitView函数创建的视图指针
	private boolean mDisableTouch = false; 						//触屏（可在调用disable或者Enable函数使用）
	/**
	 * Null until SetShowView; while null, IsInShow returns false and tdxActivity does nothing.
	 */
	public View mViewGroup = null;								//主窗口界面
	/**
	 * The constructor takes the App handler; InitView replaces it with the handler it is given,
	 * and the dialog helpers pass it on to each dialog view's InitView.
	 */
	public Handler mHandler = null;								//主线程的handler;
	public App myApp = null;
	/**
	 * Passed to nativeInitView and returned by GetViewID; it stays 0 unless changed before
	 * InitView.
	 */
	public int mViewType = 0;									//view类型
	protected Context mContext = null;
	
	/**
	 * The application context is cast to App, so a context whose application is not an App throws
	 * ClassCastException here.
	 */
	public UIViewBase(Context context)
	{
		mContext = context;
		myApp = (App)context.getApplicationContext();
		mHandler = myApp.GetHandler();
	}
	/******************************************************************************
	 *函数名称 ：InitView
	 *功能描述：初始化窗口
	 *参    数：ahandler 主线程的handler
	 *          context  上下文
	 *******************************************************************************/
	public View InitView(Handler ahandler,Context context)
	{
		// The handler is replaced even when a native view already exists and nothing else below
		// runs.
		mHandler = ahandler;
		if( 0 == nNativeViewPtr )
		{
			//调用C++的函数进行初始化
			nNativeViewPtr = nativeInitView( mViewType , this );
			// Checked only when a new native view has just been created, so views that were
			// already initialised never trigger the first-run call.
			if(mFirstRun)
			{
				mFirstRun = false;
				nativeFirstCreateView();
			}
		}
		// No Java layout is built at this level; the result is always null.
		return null;
	}
	//设置显示用的窗口
	public void SetShowView(View aView)
	{
		mViewGroup = aView;
	}
	//获取显示窗口
	public View GetShowView()
	{
		return mViewGroup;
	}
	//获取视图ID
	public int GetViewID()
	{
		return mViewType;
	}
	/******************************************************************************
	 *函数名称 ：ExitView
	 *功能描述：退出窗口
	 *参    数：无
	 *******************************************************************************/
	public void ExitView()
	{
		//调用C++的函数进行界面删除,对应InitView函数中的nativeInitView函数
		if( nNativeViewPtr != 0 ){
			nativeDestroyView(nNativeViewPtr);
			// Clearing the handle makes a second ExitView a no-op and lets a later InitView create
			// a fresh native view.
			nNativeViewPtr = 0;
		}
		return;
	}
	
	/**
	 * 功能：界面切换显示 
	 * 参数列表：无
	 * 返 回 值：无
	 */
	public void tdxActivity() 
	{
		if (mViewGroup != null){
			// OpenJyDialog calls this from an OnShowListener for one view id so that its input
			// fields can take focus once the dialog is visible.
			mViewGroup.requestFocusFromTouch();
		}
	}
	
	public void tdxReActivity()
	{
	}
	
	public void tdxUnActivity() 
	{
	}
	/**
	 * 功能：最大化状态通知 
	 */
	public void OnMaxState()
	{
		return;
	}
	/**
	 * 功能：正常状态通知 
	 */
	public void OnNormalState()
	{
		return;
	}
	/**
	 * 功能：最小化状态通知 
	 */
	public void OnMinState()
	{
		return;
	}
	/**
	 * 功能：界面是否显示 
	 * @return boolean
	 */
	public boolean IsInShow() 
	{
		if( mViewGroup != null)
		{
			// isShown also requires every ancestor to be visible and the view to be attached to a
			// window, not just this view's own visibility.
			return mViewGroup.isShown();
		}
		return false;
	}
	
	public void setTouchState(boolean bDisable)
	{
		mDisableTouch = bDisable;
	} 
	

	public void setBundleData(Bundle data) {
		
	}
	//注册控件
	public int AddControlMap( Integer nCtrlId , baseContrlView ctrlObject)
	{	    
		//检查指针是否有效
		if( ctrlObject == null )
		{
			// A null control is rejected with 0 and the map is left unchanged.
			return 0;
		}
		// Reusing an id silently replaces the earlier control, and the call still returns 1.
		mControlMap.put(nCtrlId, ctrlObject);
		return 1;
	}
	
	/******************************************************************************
	 *函数名称 ：GetControlByHashCode
	 *功能描述：用传过来的ID查找控件map中能匹配的控件对象
	 *参    数：nHashCode   控件id值
	 *******************************************************************************/	
	public baseContrlView GetControlByHashCode( Integer nHashCode )
	{
		// Returns null for an id that was never registered; Integer keys are matched by value, not
		// by identity.
		return mControlMap.get(nHashCode);
	}
	
	/******************************************************************************
	 *函数名称 ：OnNotify
	 *功能描述：OnNotify通知
	 *参数     ：nMsgID  msg编号
	 *          Param   相关的参数
	 *          nCtrlPtr 需要接收的控件的地址
	 *******************************************************************************/
	public int onNotify( int nMsgID ,tdxParam Param ,int nCtrlPtr )
	{
		// Messages with no case here fall through, the result is 1 in every case, and Param and
		// nCtrlPtr are not used at this level.
		switch( nMsgID )
		{
		case HandleMessage.TDXMSG_JYBASE_DISABLECTRL:
			DisableCtrl();//禁用控件
			break;
		case HandleMessage.TDXMSG_JYBASE_ENABLECTRL:
			EnableCtrl();//启用控件
			break;
		case HandleMessage.TDXMSG_JYBASE_CLEANCTRL:
			CleanCtrl();	//清空数据不更新UI
			break;
		}
		return 1;
	}
	
	//禁用控件
	protected void DisableCtrl()
	{
		return;
	}
	
	//启用控件
	protected void EnableCtrl()
	{
		return;
	}
	//清空控件
	protected void CleanCtrl()
	{
		return;
	}
	
	/******************************************************************************
	 *函数名称 ：SendNotify
	 *功能描述：OnNotify通知
	 *参数     ：nMsgID  msg编号
	 *          Param   相关的参数
	 *          nCtrlPtr 需要接收的控件的地址
	 *******************************************************************************/
	public int SendNotify( int nMsgID ,tdxParam Param ,int nCtrlPtr )
	{	
		int Result = 0;
				
		// onNotify never receives null: a missing Param is replaced by an empty tdxParam.
		if( Param != null )
		{
			Result = onNotify( nMsgID , Param , nCtrlPtr );
		}
		else
		{
			tdxParam nullParam = new tdxParam();
			Result = onNotify( nMsgID , nullParam , nCtrlPtr );
		}
	
		return Result;
	}
	/******************************************************************************
	 *函数名称 ：SendNotify
	 *功能描述：OnNotify通知
	 *参数     ：nMsgID       msg编号
	 			Param1      第一个int参数
	 			Param2      第二个int参数
	 *          nCtrlPtr    需要接收的控件的地址
	 *******************************************************************************/
	public int SendNotify( int nMsgID ,int Param1 ,int Param2 ,int nCtrlPtr)
	{	
		// Each value goes into a numbered slot as a string with a type code. In these overloads
		// ints use code 0, floats 1 and strings 3; for example SendNotify(id, 5, 7, p) sets slot 0
		// to "5" and slot 1 to "7".
		tdxParam Param = new tdxParam();
		Param.setTdxParam(0, 0, String.valueOf(Param1));
		Param.setTdxParam(1, 0, String.valueOf(Param2));
		return onNotify( nMsgID , Param , nCtrlPtr );
	}
	/******************************************************************************
	 *函数名称 ：SendNotify
	 *功能描述：OnNotify通知
	 *参数     ：nMsgID        msg编号
	  			Param1       第一个int参数
	 *          strParam2    第二个string参数
	 *          nCtrlPtr     需要接收的控件的地址
	 *******************************************************************************/
	public int SendNotify( int nMsgID ,int Param1 ,String strParam2 ,int nCtrlPtr)
	{	
		tdxParam	Param = new tdxParam();
		Param.setTdxParam(0, 0, String.valueOf(Param1));
		Param.setTdxParam(1, 3, strParam2);
		return onNotify( nMsgID , Param , nCtrlPtr );

	}
	
	/**
	 * Same packing with three slots: the int in slot 0 and the two strings in slots 1 and 2.
	 */
	public int SendNotify( int nMsgID ,int Param1 ,String strParam2 ,String strParam3,int nCtrlPtr)
	{	
		tdxParam	Param = new tdxParam();
		Param.setTdxParam(0, 0, String.valueOf(Param1));
		Param.setTdxParam(1, 3, strParam2);
		Param.setTdxParam(2, 3, strParam3);
		return onNotify( nMsgID , Param , nCtrlPtr );
	}
	/******************************************************************************
	 *函数名称 ：SendNotify
	 *功能描述：OnNotify通知
	 *参数     ：nMsgID        msg编号
	  			strParam1      第一个string参数
	 *          strParam2      第二个string参数
	 *          nCtrlPtr       需要接收的控件的地址
	 *******************************************************************************/
	public int SendNotify( int nMsgID ,String strParam1 ,String strParam2 ,int nCtrlPtr)
	{	
		// Both slots carry strings, type code 3.
		tdxParam	Param = new tdxParam();
		Param.setTdxParam(0, 3, strParam1);
		Param.setTdxParam(1, 3, strParam2);
		return onNotify( nMsgID , Param , nCtrlPtr );
	}
	/******************************************************************************
	 *函数名称 ：SendNotify
	 *功能描述：OnNotify通知
	 *参数     ：nMsgID        msg编号
	  			Param1       第一个浮点参数
	 *          Param2       第二个浮点参数
	 *          nCtrlPtr     需要接收的控件的地址
	 *******************************************************************************/
	public int SendNotify( int nMsgID , float Param1 , float Param2 ,int nCtrlPtr)
	{	
		// Floats are stored through String.valueOf, so 1.5f is stored as "1.5".
		tdxParam Param = new tdxParam();
		Param.setTdxParam(0, 1, String.valueOf(Param1));
		Param.setTdxParam(1, 1, String.valueOf(Param2));
		return onNotify( nMsgID , Param , nCtrlPtr );
	}
	
	/**
	 * A float in slot 0 with code 1 and a string in slot 1 with code 3.
	 */
	public int SendNotify( int nMsgID , float Param1 , String strParam2 ,int nCtrlPtr)
	{	
		tdxParam Param = new tdxParam();
		Param.setTdxParam(0, 1, String.valueOf(Param1));
		Param.setTdxParam(1, 3, strParam2);
		return onNotify( nMsgID , Param , nCtrlPtr );
	}
	
	/**
	 * An int in slot 0 with code 0 and a float in slot 1 with code 1.
	 */
	public int SendNotify( int nMsgID , int Param1, float Param2 , int nCtrlPtr )
	{
		tdxParam Param = new tdxParam();
		Param.setTdxParam( 0 , 0 , String.valueOf(Param1) );
		Param.setTdxParam( 1 , 1 , String.valueOf(Param2) );
		
		return onNotify( nMsgID , Param , nCtrlPtr );
	}
	
    /**
     * On phone style the height grows with the text length and the width is 80% of the screen;
     * otherwise size and position come from tdxDialogPosMan for this dialog id. szCont must be
     * non-null on the phone path because length() is called on it.
     */
    protected void OpenDialog ( int nDialogId , String szTitle , String szCont , String szPositiveBtn , String szNegativeBtn )
    {
    	int nWidth = 0;
		int nHeight = 0;
		if (myApp.IsPhoneStyle())
		{
			// Start from the title bar and the dialog button area, then add rows below according
			// to the length of the text.
			nHeight = myApp.GetTopBarHeight() + myApp.GetDlgBottomHeight(); //仅增加高度
			if ( szCont.length() < 10 )
			{
				nHeight += 2 * myApp.GetCtrlHeight();
			}
			else if ( szCont.length() < 20 )
			{
				// Example: 15 characters gives the top bar plus the dialog bottom plus 3.5 control
				// heights, truncated to int.
				nHeight += (int) (3.5 * myApp.GetCtrlHeight());
			}
			else if ( szCont.length() < 40 )
			{
				nHeight += 6 * myApp.GetCtrlHeight();
			}
			else
			{
				// Text of 40 or more characters drops the bar sums and takes 80% of the screen
				// height.
				nHeight = (int) (myApp.GetHeight() * 0.80);
				
			}
			nWidth = (int) (myApp.GetWidth() * 0.80);
			// Position -1,-1 keeps the window's default placement, and an alpha of 1 makes it
			// fully opaque.
			OpenDialogEx( nDialogId , szTitle , szCont ,
    				szPositiveBtn , szNegativeBtn ,
    				Color.WHITE , Color.BLACK , -1 , -1 , nWidth , nHeight , 1 );
		}
		else
		{			
			// The Rect's left and top are used as the position, while right and bottom are passed
			// as width and height, not as edges.
			Rect DialogInfo = tdxDialogPosMan.GetHqDialogSize(nDialogId);
			OpenDialogEx( nDialogId , szTitle , szCont ,
				    szPositiveBtn , szNegativeBtn ,
				    Color.WHITE , Color.BLACK,
				    DialogInfo.left,DialogInfo.top , DialogInfo.right , DialogInfo.bottom , 1);
		}
    }
    
    //打开普通对话框
    protected UIDialogBase OpenDialogEx( int nDialogId , final String szTitle , final String szCont ,
    		String szPositiveBtn , String szNegativeBtn , 
    		int titleColor , int contColor , int xPos , int yPos, int nWidth , 
 		    int height , float ftmd )
    {		
    	Dialog aDialog = new Dialog( mContext  , R.style.dialog );
    	// No requesting native view is passed here (0), unlike the other helpers.
    	final UIDialogBase aDialogView = UIViewManage.CreateUIDialog( mContext , 805371904 , nDialogId , 0 );
    	aDialogView.SetMessageDialog(szTitle, szCont, szPositiveBtn, szNegativeBtn);
    	aDialogView.SetTitleHigh(40);
		//设置弹出框尺寸
		aDialogView.SetDialogSize(height, nWidth);
		//设置父亲窗口
		aDialogView.SetOwnerView(this);
		aDialogView.SetDialog(aDialog);
		aDialogView.SetFontColor(titleColor, contColor);
		// InitView runs after every setter above, so the dialog view already has its text, size,
		// owner, Dialog and colours when it builds.
		View aView = aDialogView.InitView(mHandler, mContext);
		//设置视图的属性 
		aDialog.setContentView(aView);
		// Cancelling the dialog, for example with back or a touch outside, calls the dialog view's
		// ExitView, which frees its native view.
		aDialog.setOnCancelListener(new DialogInterface.OnCancelListener(){
			@Override
			public void onCancel(DialogInterface dialog) 
			{	
				aDialogView.ExitView();
			}   
		});
		Window dialogWindow = aDialog.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		// Only when both coordinates are non-negative is the window pinned by its top-left corner;
		// a negative value keeps the default placement.
		if( xPos >=0 && yPos >=0 )
		{
			dialogWindow.setGravity(Gravity.TOP | Gravity.LEFT);
			lp.x = xPos;		// 新位置X坐标
			lp.y = yPos;		// 新位置Y坐标
		}
		lp.width = nWidth;		// 宽度
		lp.height = height;		// 高度
		lp.alpha = ftmd;        // 透明度
		// The width, height and alpha changes apply only once the modified attributes are written
		// back to the window.
		dialogWindow.setAttributes(lp);
		aDialog.show();//显示对话框
    	// Returns the dialog view, not the Dialog, so OpenDialog can store it in the App dialog
    	// map.
    	return aDialogView;
    }
    //弹出交易对话框
    protected Dialog OpenJyDialog( int nReqViewPtr , int nDialogId , String szTitle , 
    		int nJyViewId , Bundle paramData )
    {    	
    	Dialog dialog = null;
    	if (myApp.IsPhoneStyle())
		{
    		// Phone style fills the whole screen at the default position.
    		dialog = OpenJyDialog(nReqViewPtr , nDialogId , szTitle , nJyViewId,
	    			-1 , -1 , myApp.GetWidth()  , 
	                myApp.GetHeight() , 1f , paramData);
    	}
		else
		{
			int nXPos = 0;
			int nYPos = 0;
			int nWidth = 0;
			int nHeight = 0;

			// On pad style the dialog covers the main view area at the right edge. Example: screen
			// width 1280 and main view 960 give x = 320, and the height is the screen height minus
			// the top and bottom bars.
			nXPos = myApp.GetWidth() - myApp.GetMainViewWidth();
			nYPos = myApp.GetTopBarHeight();
			nWidth = myApp.GetMainViewWidth();
			nHeight = myApp.GetHeight() - myApp.GetTopBarHeight() - myApp.GetBottomBarHeight();
			if( nJyViewId == 1357905920
					|| nJyViewId == 1358954496 )
			{
				// These two view ids get a fixed 480x320 base size scaled by the screen rates, and
				// -1,-1 keeps the default placement.
				nWidth = (int)(480 * myApp.GetHRate());
				nHeight = (int)(320 * myApp.GetVRate());
				nXPos = -1;
				nYPos = -1;
			}
			dialog = OpenJyDialog(nReqViewPtr , nDialogId , szTitle , nJyViewId,
		    		nXPos, nYPos, nWidth, 
		            nHeight,  1f , paramData);
		}
    	return dialog;
    }
   

	//弹出交易对话框
	protected Dialog OpenJyDialog( int nReqViewPtr , int nDialogId , String szTitle , 
			int nJyViewId , int xPos , int yPos ,  int nWidth ,
			int height , float ftmd , Bundle paramData  )
	{		
	    Dialog aDialog = new Dialog( mContext  , R.style.dialog );  		
	    final UIDialogBase aDialogView = UIViewManage.CreateUIDialog( mContext , nJyViewId , nDialogId , nReqViewPtr );
	    // Only the title is set: no content text and no buttons.
	    aDialogView.SetMessageDialog(szTitle, null, null, null);
	    aDialogView.SetTitleHigh(60);
	    //设置弹出框尺寸
		aDialogView.SetDialogSize( height , nWidth );
		//设置父亲窗口
		aDialogView.SetOwnerView( this );
		aDialogView.SetDialog( aDialog );
		//设置数据
		aDialogView.setBundleData( paramData );
		View aView = aDialogView.InitView( mHandler , mContext );
		//设置视图的属性 
		LinearLayout.LayoutParams LP = new  LinearLayout.LayoutParams( LinearLayout.LayoutParams.FILL_PARENT 
				, LinearLayout.LayoutParams.FILL_PARENT );
		// Unlike the other helpers, the content view is added with explicit fill-parent layout
		// params.
		aDialog.setContentView( aView , LP );
		// Only this view id gets the show listener that activates the view once the dialog is on
		// screen.
		if( nJyViewId == 1342242816 )
		{
			aDialog.setOnShowListener(new DialogInterface.OnShowListener()
        	{
				@Override
				public void onShow(final DialogInterface dialog) 
				{
					//对话框显示时激活界面，保证输入框能输入
					aDialogView.tdxActivity();
				}
        		
        	});
		}
		//Dialog释放回调
		aDialog.setOnCancelListener(new DialogInterface.OnCancelListener(){
			@Override
			public void onCancel(DialogInterface dialog) 
			{	
				aDialogView.ExitView();
			}
				   
	    });
	      
		Window dialogWindow = aDialog.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		if( xPos >=0 && yPos >=0 )
		{
			dialogWindow.setGravity(Gravity.TOP | Gravity.LEFT);
			lp.x = xPos;		// 新位置X坐标
			lp.y = yPos;		// 新位置Y坐标
		}
		lp.width = nWidth;		// 宽度
		lp.height = height;		// 高度
		lp.alpha = ftmd;        // 透明度
		
		// These four ids keep the window's existing flags. Every other id gets its flags replaced
		// outright by not-focusable and not-touch-modal, so touches outside the dialog reach the
		// windows behind it.
		if( nJyViewId == 1342242816 
				|| nJyViewId == 1354760192 
				|| nJyViewId == 1357905920 
				|| nJyViewId == 1358954496 )
		{
			;
		}
		else
		{
			//窗口不获取焦点，窗口外区域可点击
			lp.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
					| WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
		}
		dialogWindow.setAttributes(lp);
		aDialog.show();//显示对话框
	    return aDialog;
	}

    protected Dialog OpenSetTimeDialog( int nReqViewPtr , int nDialogId , String szTitle , int nYear , int nMon , int nDay , 
			String szPositiveBtn , String szNegativeBtn)
    {   	
		// Phone style uses 90% of the screen width and 50% of its height; otherwise 380x280 scaled
		// by the rates. Both use a light grey title and 0.9 alpha.
		return (myApp.IsPhoneStyle())?
				OpenSetTimeDialogEx( nReqViewPtr , nDialogId , szTitle , nYear , nMon , nDay , szPositiveBtn , szNegativeBtn ,
				Color.rgb(240 , 240 , 240) , 0 , -1 , -1 ,
				(int)(myApp.GetWidth() * 0.9) , (int)(myApp.GetHeight() * 0.5) , 0.9f )
			:	OpenSetTimeDialogEx( nReqViewPtr , nDialogId , szTitle , nYear , nMon , nDay , szPositiveBtn , szNegativeBtn ,
					Color.rgb(240 , 240 , 240) , 0 , -1 , -1 ,
					(int)(380*myApp.GetHRate()) , (int)(280*myApp.GetVRate()) , 0.9f );
    }
    
    
    //弹出日期选择对话框
    protected Dialog OpenSetTimeDialogEx( int nReqViewPtr , int nDialogId , String szTitle ,
    		int nYear , int nMon , int nDay , 
    		String szPositiveBtn , String szNegativeBtn ,
    		int titleColor , int nListType ,
    		int xPos , int yPos, int nWidth , 
 		int height , float ftmd )
    {		
    	Dialog aDialog = new Dialog( mContext  , R.style.dialog );  		
    	// The view created for this type code must be a SetTimeDialog, or the cast below throws
    	// ClassCastException.
    	final UIDialogBase aDialogView = UIViewManage.CreateUIDialog( mContext , 805765120 , nDialogId , nReqViewPtr );
    	aDialogView.SetMessageDialog(szTitle, null, szPositiveBtn, szNegativeBtn);
    	aDialogView.SetTitleHigh(40);
		aDialogView.SetDialogSize(height, nWidth);
		aDialogView.SetOwnerView(this);
		aDialogView.SetDialog(aDialog);
		// Content colour 0 is passed because this dialog has no content text.
		aDialogView.SetFontColor(titleColor, 0);
		((SetTimeDialog) aDialogView).SetInitDate(nYear, nMon, nDay);	
		// The initial date is set before InitView so the picker starts on it.
		View aView = aDialogView.InitView(mHandler, mContext);
		aDialog.setContentView(aView);
		aDialog.setOnCancelListener(new DialogInterface.OnCancelListener(){
			@Override
			public void onCancel(DialogInterface dialog) 
			{	
				aDialogView.ExitView();
			}
				   
	    });		
		Window dialogWindow = aDialog.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		if( xPos >=0 && yPos >=0 )
		{
			dialogWindow.setGravity(Gravity.TOP | Gravity.LEFT);
			lp.x = xPos;		// 新位置X坐标
			lp.y = yPos;		// 新位置Y坐标
		}
		lp.width = nWidth;		// 宽度
		lp.height = height;		// 高度
		lp.alpha = ftmd;        // 透明度
		dialogWindow.setAttributes(lp);
		aDialog.show();//显示对话框
		return aDialog;
    }

    
    //弹出单选列表框
    protected Dialog OpenSingleDialog( int nReqViewPtr , int nDialogId , String szTitle , int   ndefaultChoice , 
    		String szPositiveBtn , String szNegativeBtn )
    {	
    	Dialog dialog = null;
    	// Pad style takes its position from the fixed entry 5888 in tdxDialogPosMan; other styles
    	// go through OpenHqDialog, which chooses by phone style.
    	if (myApp.IsPadStyle())
		{
    		Rect dialogPosInfo = tdxDialogPosMan.GetHqDialogSize(5888);
    		dialog = OpenHqDialogEx( nReqViewPtr , nDialogId , 805437440 , szTitle, ndefaultChoice,
    				szPositiveBtn , szNegativeBtn , myApp.GetDlgTitleTxtColor()  , 0 , dialogPosInfo.left  , 
    				dialogPosInfo.top,dialogPosInfo.right,dialogPosInfo.bottom,1);
		}
		else
			dialog = OpenHqDialog(nReqViewPtr , nDialogId , 805437440 , szTitle, ndefaultChoice,
				    szPositiveBtn , szNegativeBtn  );
    	return dialog;
    }
    
    protected Dialog OpenHqDialog( int nReqViewPtr , int nDialogId ,int nViewType, String szTitle , int   ndefaultChoice , 
    		String szPositiveBtn , String szNegativeBtn )
    {	
    	Rect dialogPosInfo = tdxDialogPosMan.GetHqDialogSize(nDialogId);
		// Phone style opens at 80% of the screen in both directions at the default position;
		// otherwise the Rect is used as in OpenDialog, with left/top as position and right/bottom
		// as width and height.
		return (myApp.IsPhoneStyle())?
				OpenHqDialogEx( nReqViewPtr , nDialogId , nViewType , szTitle, ndefaultChoice,
					    szPositiveBtn , szNegativeBtn , myApp.GetDlgTitleTxtColor()  , 0 , -1 , -1 ,
					    (int)(myApp.GetWidth() * 0.8) , (int)(myApp.GetHeight() * 0.8) , 1 )
	        :	OpenHqDialogEx( nReqViewPtr , nDialogId , nViewType , szTitle, ndefaultChoice,
				    szPositiveBtn , szNegativeBtn , myApp.GetDlgTitleTxtColor()  , 0 , dialogPosInfo.left  , 
				    dialogPosInfo.top,dialogPosInfo.right,dialogPosInfo.bottom,1);
    }
    
    //弹出单选列表框与多选列表框
    protected Dialog OpenHqDialogEx( int nReqViewPtr , int nDialogId , int nViewType, String szTitle ,  int   ndefaultChoice , 
    		String szPositiveBtn , String szNegativeBtn , 
    		int titleColor , int nListType ,
    		int xPos , int yPos, int nWidth , 
 		int height , float ftmd )
    {		
    	Dialog aDialog = new Dialog( mContext  , R.style.dialog );  		
    	final UIDialogBase aDialogView = UIViewManage.CreateUIDialog( mContext , nViewType , nDialogId , nReqViewPtr );
    	aDialogView.SetMessageDialog(szTitle, null, szPositiveBtn, szNegativeBtn);
    	aDialogView.SetTitleHigh(40);
		aDialogView.SetDialogSize(height, nWidth);
		aDialogView.SetOwnerView(this);
		aDialogView.SetDialog(aDialog);
		// Title and text colours come from App here, except for titleColor, which the caller
		// supplies.
		aDialogView.SetFontColor(titleColor, myApp.GetDlgTextColor());	
		// For this view type and the five dialog ids below, the second SetListDialInfo call
		// replaces nListType with a fixed value while keeping ndefaultChoice.
		aDialogView.SetListDialInfo(nListType, ndefaultChoice);	
		if(nViewType == 805437440)
			switch (nDialogId)
			{
				case 4097:
				case 4102:
				case 4103:
				case 4864:
				case 5120:
					aDialogView.SetListDialInfo( 2097152, ndefaultChoice);	
					break;
				default:
					break;
			}   	
		View aView = aDialogView.InitView(mHandler, mContext);
		aDialog.setContentView(aView);
		aDialog.setOnCancelListener(new DialogInterface.OnCancelListener(){
			@Override
			public void onCancel(DialogInterface dialog) 
			{	
				aDialogView.ExitView();
			}
		});		
		Window dialogWindow = aDialog.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		if( xPos >=0 && yPos >=0 )
		{
			dialogWindow.setGravity(Gravity.TOP | Gravity.LEFT);
			lp.x = xPos;		// 新位置X坐标
			lp.y = yPos;		// 新位置Y坐标
		}
		lp.width = nWidth;				// 宽度
		lp.height = height;		// 高度
		lp.alpha = ftmd;        // 透明度
		dialogWindow.setAttributes(lp);
		aDialog.show();//显示对话框
		return aDialog;
    }
    
    // 按按钮风格弹出消息对话框
    protected void OpenDialog ( int nDialogId , String szTitle , String szCont , int nBtnStyle,
    		 int titleColor , int contColor , int xPos , int yPos, int width , 
 		     int height , float ftmd)
    {  
    	// 如果消息返回不传长宽，采用默认尺寸
    	int nWidth = (int)(width * myApp.GetHRate());
    	// The passed sizes are base values scaled by the rates, so 0 stays 0 and triggers the
    	// defaults further down.
    	int nHeight = (int)(height * myApp.GetVRate());
    	
    	if( null == szTitle || null == szCont )
    		return;
    	// Literal backslash sequences in the text become real line breaks. "\\r\\n" is handled
    	// first, so a pair becomes "\r\n" instead of "\\r" followed by a newline.
    	szCont = szCont.replace("\\r\\n", "\r\n");
    	if( null == szCont )
    		return;
    	szCont = szCont.replace("\\n", "\n");
    	if( null == szCont )
    		return;
    
    	//对话框已显示时只更新内容
    	UIDialogBase aDialogView = (UIDialogBase) myApp.GetDialogMap().get(nDialogId);
    	if( aDialogView != null )
    	{
    		Dialog aDialog = aDialogView.GetDialog();
		    if( null != aDialog )
		    {
		    	if( aDialog.isShowing() )
		    	{
		    		aDialogView.SetCont(szCont);
		    		return;
		    	}
		    }
    	}
    	
    	// 手机版按内容长度确定尺寸
    	if( myApp.IsPhoneStyle() )
    	{
    		// Phone style ignores the caller's size. Example: 50 characters gives 80% of the width
    		// and 60% of the height.
    		if( szCont.length() < 30 )
    		{
    			nWidth = (int)(myApp.GetWidth() * 0.8);
    			nHeight = (int)(myApp.GetHeight() * 0.4);
    		}
    		else if( szCont.length() < 80 )
    		{
    			nWidth = (int)(myApp.GetWidth() * 0.8);
    			nHeight = (int)(myApp.GetHeight() * 0.6);
    		}
    		else
    		{
    			nWidth = (int)(myApp.GetWidth() * 0.8);
        		nHeight = (int)(myApp.GetHeight() * 0.8);
        	}
    	}
    	else if( nWidth == 0 && nHeight == 0 )
    	{
	    	// On pad style with both sizes zero, multi-line text gets 450x320 and single-line text
	    	// 380x220, both scaled by the rates.
	    	if( szCont.contains("\r\n") )
	    	{
	    		nWidth = (int)(myApp.GetHRate() * 450);
	        	nHeight = (int)(myApp.GetVRate() * 320);
	    	}
	    	else
	    	{
	    		nWidth = (int)(myApp.GetHRate() * 380);
	        	nHeight = (int)(myApp.GetVRate() * 220);
	    	}
    	}
    	
    	// The button style picks the button labels. Style 262144 also uses the full screen size
    	// instead of the size computed above.
    	switch (nBtnStyle) 
    	{
		case 65536:	
			aDialogView = OpenDialogEx( nDialogId , szTitle , szCont ,
		    		"\u786e\u5b9a" , "\u53d6\u6d88" , 
		    		titleColor , contColor , xPos , yPos , nWidth , 
		 		    nHeight , ftmd );
			break;
		case 327680:
			aDialogView = OpenDialogEx( nDialogId , szTitle , szCont ,
		    		"\u7b7e\u7ea6\u5f00\u901a" , "\u53d6\u6d88" , 
		    		titleColor , contColor , xPos , yPos , nWidth , 
		 		    nHeight , ftmd );
			break;
		case 393216:
			aDialogView = OpenDialogEx( nDialogId , szTitle , szCont ,
		    		"\u5173\u95ed" , null , 
		    		titleColor , contColor , xPos , yPos , nWidth , 
		 		    nHeight , ftmd );
			break;
		case 262144:
			aDialogView = OpenDialogEx( nDialogId , szTitle , szCont ,
		    		"\u786e\u5b9a" , null , 
		    		titleColor , contColor , xPos , yPos , myApp.GetWidth() , 
		    		myApp.GetHeight(), ftmd );
			break;
    	case 196608:
			aDialogView = OpenDialogEx( nDialogId , szTitle , szCont ,
		    		"\u662f" , "\u5426" , 
		    		titleColor , contColor , xPos , yPos , nWidth , 
		 		    nHeight , ftmd );
			break;
    	case 131072:
			aDialogView = OpenDialogEx( nDialogId , szTitle , szCont ,
		    		"\u786e\u5b9a" , null , 
		    		titleColor , contColor , xPos , yPos , nWidth , 
		 		    nHeight , ftmd );
			break;

		// An unmatched style opens nothing, so the map below stores whatever aDialogView held: the
		// earlier view that was not showing, or null.
		default:
			break;
		}
    	myApp.GetDialogMap().remove(nDialogId);
        // Storing the new view under this id lets a later call with the same id find it and only
        // update its text.
        myApp.GetDialogMap().put(nDialogId , aDialogView);
    }
    
    /**
     * No-op hook that subclasses can override for dialog results.
     */
    protected void OnDialogProcess( int nDialogId, int nWhatId )
    {    	
    	return;
    }
	
    /******************************************************************************
     *函数名称 ：OnViewNotify
     *功能描述：由底层触发界面索引对应的native函数
     *参    数：严格按照nativeOnViewNotify定义方法
     *       nMsgId：消息ID
     * 		param ；要带入的数据
     * 		return native处理结果
     *********************************************************************************/
    public int OnViewNotify(int nMsgId, tdxParam param)
    {
    	// A null param becomes an empty tdxParam. Before InitView, or after ExitView, the handle
    	// passed here is 0.
    	return nativeOnViewNotify(nMsgId, (null == param)? new tdxParam() : param, nNativeViewPtr);
    }
    
    //脚本通信处理
    public int JsJyAns( int id , int funcId , int type , byte[] buff )
    {
    	// The base handles no script traffic and returns 0.
    	return 0;
    }
    
    /******************************************************************************
     *函数名称 ：GetViewInfo
     *功能描述：由底层触发界面索引对应的native函数
     *参    数：nInfoType-索引值
     *******************************************************************************/
    public int GetViewInfo(int nInfoType)
    {    	
    	// Like OnViewNotify, this reads the stored handle, which is 0 outside the InitView to
    	// ExitView span.
    	return nativeGetViewInfo(nInfoType, nNativeViewPtr);
    }
    
    /******************************************************************************
     *函数名称 ：GetViewStringInfo
     *功能描述：由底层触发界面索引对应的native函数
     *参    数：nStringInfoType-索引值
     *******************************************************************************/
    public String GetViewStringInfo(int nStringInfoType)
    {    	
    	// Both a null reply and the marker string become "", so callers never receive null.
    	String strRet = nativeGetViewStringInfo(nStringInfoType, nNativeViewPtr);
    	if (null == strRet || strRet.compareTo(INVALID_VIEWINFO_SRING) == 0)
    	{
    		strRet = "";
    	}
    	
    	return strRet;
    }
    /******************************************************************************
     *函数名称 ：GetJavaViewInfo
     *功能描述：由底层触发界面索引对应的Java函数
     *参    数：nInfoType-索引值
     *******************************************************************************/
    
    public String GetJavaViewInfo(int nInfoType)
    {
    	// The base class reports every info type as invalid.
    	return INVALID_VIEWINFO_SRING;
    }
    
    //初始化视图
    private native int  nativeInitView( int nViewType , UIViewBase javaObj );
    private native void nativeFirstCreateView();
    
    //ExitView退出视图
    private native void nativeDestroyView( int nViewPtr );
    
    //底层触发界面索引对应的native函数
    private native int nativeGetViewInfo(int nInfoType, int nViewPtr);
    
    //底层触发界面索引对应的native函数
    private native int  nativeOnViewNotify(int nMsgId, tdxParam param, int nViewPtr);
    
    /**
     * Its result is filtered by GetViewStringInfo before it reaches Java callers.
     */
    private native String nativeGetViewStringInfo(int nStringInfoType, int nViewPtr);
    
    //添加底部菜单项
	public void addMenuItem(String szResFile, int nClickId, String menuName, int IsCatalog, int IsFullSceen, int nUpdateFlag, int TabNo, 
			int nExpandFlag, int nGroupId) 
	{
		
	}
    /************************************************************************
	 *类  名  称：MyLinearLayout
	 *功能描述 ：LinearLayout的对象
	 ************************************************************************/
	public class MyLinearLayout extends LinearLayout
	{
		/**
		 * Touch results come unchanged from LinearLayout.
		 */
		public MyLinearLayout(Context context) 
		{
			// Being a non-static inner class, it can only be built through an existing UIViewBase,
			// as in view.new MyLinearLayout(context).
			super(context);
		}
		@Override
		public boolean onInterceptTouchEvent(MotionEvent ev) 
		{
			// Interception is left to LinearLayout.
			return super.onInterceptTouchEvent(ev);
		}
		@Override
		public boolean onTouchEvent(MotionEvent event) 
		{
			// Touch handling is left to LinearLayout.
			return super.onTouchEvent(event);
		}
		
	}
}
