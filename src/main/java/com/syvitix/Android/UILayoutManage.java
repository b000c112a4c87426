/*
 * Holds the app's layout containers (top bar, main and sub views, bottom bar, and the Pmd bar) and
 * a floating arrow button that shows or hides the Pmd bar. The constructor reads the saved Pmd
 * state from App. SetShowPmd changes the Pmd container's height and saves the new state back to
 * App; SetHidePmdOneTime and ResetHidePmdOneTime collapse it and restore it without touching that
 * saved state. initPadPmdBtn must run first, since it attaches the button to the window manager;
 * only then can HideFloatView and ResetFloatView detach and reattach it. Each tdxRelativeLayout
 * copies its laid-out size into the static MAINVIEW_HIGH and MAINVIEW_WIDTH.
 */
package com.syvitix.Android;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.TdxPad.R;

public class UILayoutManage {
	protected static final int mMainlayoutId = 1;
	protected static final int mTopBarLayoutId = 2;
	protected static final int mViewLayoutId = 3;
	
	protected static final int mMainViewLayoutId = 4;
	protected static final int mSubViewLayoutId = 5;
	protected static final int mBottomBarLayoutId= 6;
	protected static final int mPmdLayoutId = 7;

	protected RelativeLayout mMainlayout = null;
	protected RelativeLayout mTopBarLayout = null;
	/**
	 * The view containers are tdxRelativeLayout, so whichever of them is laid out last with a
	 * changed frame sets the shared static size values.
	 */
	protected tdxRelativeLayout mViewLayout = null;
	protected tdxRelativeLayout mMainViewLayout = null;
	protected tdxRelativeLayout mSubViewLayout = null;
	protected RelativeLayout mBottomBarLayout = null;
	protected RelativeLayout mPmdLayout = null;
	protected RelativeLayout.LayoutParams LP_TopBar = null;
	protected RelativeLayout.LayoutParams LP_View = null;
	protected RelativeLayout.LayoutParams LP_MainView = null;
	protected RelativeLayout.LayoutParams LP_SubView = null;
	protected RelativeLayout.LayoutParams LP_BottomBar = null;
	protected RelativeLayout.LayoutParams LP_Pmd = null;
	protected LinearLayout.LayoutParams LP_Page = null;
	protected Handler mHandler = null;
	/**
	 * Static, so every instance shares these; they stay 0 until some tdxRelativeLayout lays out
	 * with changed true.
	 */
	public static int MAINVIEW_HIGH = 0;
	public static int MAINVIEW_WIDTH = 0;
	/**
	 * Mirrors App's saved Pmd state; true means the Pmd container should have its full height.
	 */
	protected boolean mbPmdShow = true;
	/**
	 * True only while SetHidePmdOneTime has collapsed a visible bar, so ResetHidePmdOneTime knows
	 * whether to restore it.
	 */
	protected boolean mbHidePmdOneTime = false;
	public App	myApp = null;
	
	
	//@悬浮按纽相关字段
	private WindowManager wm = null;
	private WindowManager.LayoutParams wmParams = null;
	private ImageView leftbtn = null;
	private ImageView rightbtn = null;
	/**
	 * Tracks whether leftbtn is attached to wm, because WindowManager throws if a view is added
	 * twice or removed while not attached.
	 */
	private boolean mbHasFloatBtn = false;
	
	public UILayoutManage(Context context)
	{
		// The cast requires the application object to be an App, otherwise it throws
		// ClassCastException.
		myApp = (App)context.getApplicationContext();
		// Read once here; later changes go through SetShowPmd, which updates both App and this
		// field.
		mbPmdShow = myApp.GetPmdState();
	}
	
	//@悬浮按纽初始化 --> 字段初始化
	private void initFloatView()
	{
		wm = (WindowManager) myApp.getSystemService(Context.WINDOW_SERVICE);
		wmParams = new WindowManager.LayoutParams();
		// TYPE_PHONE with these flags makes the button float above the app without taking key
		// focus, while touches outside it pass to the windows behind.
		wmParams.type = WindowManager.LayoutParams.TYPE_PHONE; //置于状态栏下,无法获取焦点
		wmParams.format = PixelFormat.RGBA_8888;
		wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
		wmParams.x = 0;
		wmParams.y = 0;
		wmParams.width  = 50;
		// The button is 4 px shorter than the Pmd bar height from App; for example, a height of 40
		// gives a 36 px button.
		wmParams.height = myApp.GetPmdHeight()-4;
    	// wmParams must be filled before this call, because createLeftFloatView adds the button
    	// with these params after setting its gravity and position.
    	createLeftFloatView();
	}
	//@悬浮按纽初始化 --> 左边按纽
    private void createLeftFloatView()
    {
    	leftbtn = new ImageView(myApp.getApplicationContext());
    	// The button starts in the saved state: the up arrow, half transparent, while the bar is hidden.
    	leftbtn.setImageResource(mbPmdShow ? R.drawable.arrowhead_down : R.drawable.arrowhead_up);//按纽背景
    	leftbtn.setAlpha(mbPmdShow ? 255 : 50);
    	leftbtn.setOnClickListener(new View.OnClickListener()//设定click事件
    	{
			@Override
			public void onClick(View v)
			{
				// The icon and alpha are updated along with SetShowPmd, so the button shows the
				// new state. requestLayout is needed because SetShowPmd only changes the
				// LayoutParams height, which does not trigger a new layout by itself.
				if(mbPmdShow == true)//当前显示,则点击后隐藏
				{
					leftbtn.setImageResource(R.drawable.arrowhead_up);
					leftbtn.setAlpha(50);//半透明
					SetShowPmd(false);
		 			mMainlayout.requestLayout();
				}
				else{
					leftbtn.setImageResource(R.drawable.arrowhead_down);
					leftbtn.setAlpha(255);//不透明
					SetShowPmd(true);
		 			mMainlayout.requestLayout();
				}
			}
    	});
    	
    	// With LEFT|BOTTOM gravity, x and y are offsets from the bottom-left corner, so a bottom
    	// bar height of 60 gives y = 62, which is 2 px higher than that bar height.
    	wmParams.gravity = Gravity.LEFT|Gravity.BOTTOM;//调整悬浮窗口至左下角
    	wmParams.x=2;
    	wmParams.y = myApp.GetBottomBarHeight()+2;
    	wm.addView(leftbtn, wmParams);
    	mbHasFloatBtn = true;
    }
    //隐藏浮动按扭
    public void HideFloatView()
    {
    	// wm stays null until initPadPmdBtn has run, so before that this call does nothing.
    	if(wm != null)
    	{
    		if(mbHasFloatBtn == true)//已添加过leftbtn
    		{
    			wm.removeView(leftbtn);
    			mbHasFloatBtn = false;
    		}
    	}
    }
    public void ResetFloatView()
    {
		// Reattaches the same leftbtn and wmParams, so the button's position and current icon are
		// kept; if it is already attached, nothing happens.
		if(wm != null && (leftbtn != null || wmParams != null))
		{
			if(mbHasFloatBtn == false)
			{
				wm.addView(leftbtn, wmParams);
				mbHasFloatBtn = true;
			}
		}
    }
    								//悬浮按纽--end
	
	protected class tdxRelativeLayout extends RelativeLayout 
	{

		public tdxRelativeLayout(Context context)
		{
			super(context);
		}
		
		@Override
		protected void onLayout(boolean changed,int l,int t,int r,int b)
		{
			// Only a changed frame writes the statics, so repeated layouts at the same size leave
			// them as they are.
			if( changed )
			{
				// Height is bottom minus top; for example, t = 80 and b = 680 give 600.
				MAINVIEW_HIGH = (b-t);
				MAINVIEW_WIDTH = (r - l);
			}
			super.onLayout(changed, l, t,r,b);
		}

	}
	/*****************************************************************************************************
	**设置消息句柄
	**@param aHaldler:主程序消息处理句柄
	******************************************************************************************************/
	public void SetHandler(Handler aHaldler)
	{
		mHandler = aHaldler;
	}
	
	/*****************************************************************************************************
	**取得整个程序显示主布局容器
	**@return RelativeLayout:整个程序显示主布局容器控件
	******************************************************************************************************/
	public View GetMainLayout()
	{
		return mMainlayout;
	}
	
	/*****************************************************************************************************
	**加载程序默认布局
	******************************************************************************************************/
	public void LoadDefaultLayout()
	{
		
	}
	
	/*****************************************************************************************************
	**加载程序初始化信息--由主程序调用
	** @param ainitview: 进行程序初始交互的View
	******************************************************************************************************/
	public void AddInitView(View ainitview)
	{
		
	}
	
	/*****************************************************************************************************
	**查询布局格式
	******************************************************************************************************/
	public int GetLayoutStyle()
	{
		return 0;
	}
	
	/*****************************************************************************************************
	**设置布局方向
	** @param nOrient:0:横向布局， 1：纵向布局
	******************************************************************************************************/
	public void SetLayoutOrient(int nOrient)
	{
		// The orientation is stored in App, not in this class.
		myApp.SetLayoutOrientation(nOrient);
	}
	
	/*****************************************************************************************************
	**添加主视图(仅用于全屏切换)
	******************************************************************************************************/
	public void AddMainView(View aMainView)
	{
		
	}
	/*****************************************************************************************************
	**添加副视图
	******************************************************************************************************/
	public void AddSubView(View aSubView)
	{
		
	}
	
	/*****************************************************************************************************
	**填充整体布局
	******************************************************************************************************/
	public void AddFullView(View aSubView)
	{
		
	}
	
	/*****************************************************************************************************
	**关闭副布局界面
	******************************************************************************************************/
	public void SetFullMainView()
	{
		
	}
	
	/*****************************************************************************************************
	**打开副布局界面
	******************************************************************************************************/
	public void SetFullSubView()
	{
		
	}
	
	/*****************************************************************************************************
	**恢复布局
	******************************************************************************************************/
	public void SetRestoreView()
	{
		
	}
	
	/*****************************************************************************************************
	**切换副布局容器状态：打开或关闭
	** @return 切换后的状态：打开状态返回1， 关闭状态返回0
	******************************************************************************************************/
	public int ChgSubViewStat()
	{
		return 0;//1：显示状态  0：关闭状态
	}
	
	/*****************************************************************************************************
	**切换主布局容器状态：最大化或恢复大小
	** @param BLNsetFullStat True:最大化  False:恢复大小
	** @return 切换后的状态：最大化状态返回1， 恢复大小状态返回0
	******************************************************************************************************/
	public int ChgMainViewStat(boolean BLNsetFullStat)
	{
		return 0;
	}
	
	/*****************************************************************************************************
	**显示或隐藏底部行情报价条
	******************************************************************************************************/
	public void SetShowPmd(boolean bFlag)
	{
		// The state is saved in App first, so the next UILayoutManage picks it up in its
		// constructor. The new height takes effect only on the next layout pass, so callers must
		// request a layout, as the float button does. mPmdLayout must already be set.
		myApp.SetPmdState(bFlag);
		if(bFlag)
		{
			// The full height is read from App each time rather than cached, so a changed
			// GetPmdHeight value is used.
			mPmdLayout.getLayoutParams().height = myApp.GetPmdHeight();
			mbPmdShow = true;
		}
		else
		{
			mPmdLayout.getLayoutParams().height = 0;
			mbPmdShow = false;
		}
	}
	
	public void SetPmdView(View aview)
	{
		if(aview != null)
		{
			// The old content is replaced, so the container holds only aview; a null argument is
			// ignored and leaves the current content in place.
			mPmdLayout.removeAllViews();
			mPmdLayout.addView(aview,LP_Page);
		}
	}
	
	public void SetTopBar(View aview)
	{
		if(aview != null)
		{
			// Same replace-or-ignore rule as SetPmdView, applied to the top bar container.
			mTopBarLayout.removeAllViews();
			mTopBarLayout.addView(aview,LP_Page);
		}
	}
	
	public void SetBottomBar(View aview)
	{
		if(aview != null)
		{
			// Same replace-or-ignore rule, applied to the bottom bar container.
			mBottomBarLayout.removeAllViews();
			mBottomBarLayout.addView(aview,LP_Page);
		}
	}
	
	
	/*****************************************************************************************************
	**KD游标切换主图时，需临时全屏,然后再回复原状态
	******************************************************************************************************/
	public void SetTmpFullMainView()
	{
		
	}
	
	/*****************************************************************************************************
	**KD游标切换主图时，需临时全屏，再回复原状态
	******************************************************************************************************/
	public void SetRestoreLayout()
	{
		
	}
	
	public void SetHidePmdOneTime()
	{
		// Acts only while the bar is showing, and collapses just the height; mbPmdShow and App's
		// saved state stay unchanged, so the user's choice survives.
		if( mbPmdShow )
		{
			mbHidePmdOneTime = true;
			mPmdLayout.getLayoutParams().height = 0;
		}
	}
	
	public void ResetHidePmdOneTime()
	{
		// The height is restored only when SetHidePmdOneTime actually collapsed it and the bar is
		// still meant to show. If the bar was hidden, before or since, this call leaves it at 0.
		if( mbHidePmdOneTime )
		{
			mbHidePmdOneTime = false;
			if( mbPmdShow )
				mPmdLayout.getLayoutParams().height = myApp.GetPmdHeight();
		}
	}
	
	//@进入初始化PadBtn
	public void initPadPmdBtn()
	{
		
		// Clicking the button calls SetShowPmd and mMainlayout.requestLayout, so both mPmdLayout
		// and mMainlayout must exist before the user can tap it.
		initFloatView();
	}
}
