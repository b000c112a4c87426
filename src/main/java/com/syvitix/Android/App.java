/*
 * Holds the process-wide state that the views read. InitData compares the display with a 480x800
 * phone design or a 1280x800 pad design and derives every bar, dialog, margin and font size from
 * those scale rates. The colour fields start at defaults and change through the setters. The
 * shared objects (handler, root view, view manager, dialog map, picture manager, keyboard,
 * toolbar) are stored as their owners register them. Before InitData runs, the rates are 1.0 and
 * the sizes 0.
 */
package com.syvitix.Android;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Process;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.syvitix.javaControl.tdxJyToolBar;
import com.syvitix.jyView.JyFuncManage;

import java.util.HashMap;

import softKeyboard.tdxKeyBoardView;

/**
 * The application: screen metrics scaled from the design size, the colour and dialog settings,
 * and the objects that every view shares.
 */
public class App extends Application
{
	// design size of the screens, in pixels
	private static final int PHONE_DESIGN_WIDTH = 480;
	private static final int PHONE_DESIGN_HEIGHT = 800;
	private static final int PAD_DESIGN_WIDTH = 1280;
	private static final int PAD_DESIGN_HEIGHT = 800;
	// a screen whose smallest width is this many dp or more gets the pad layout
	private static final int PAD_SMALLEST_WIDTH_DP = 600;

	/**
	 * Set in onCreate, so GetApp returns null until the Application has been created.
	 */
	private static App mApp = null;

	/**
	 * Starts true. InitData sets it to IsPhoneStyle() and SetLayoutOrientation overwrites it, so
	 * whichever of the two runs last decides it.
	 */
	private boolean mbPortait = true;
	private boolean mbPmdState = true;
	private boolean mbExitApp = false;
	private int mStkMode = 0;

	private int mWidth = 0;
	private int mHeight = 0;
	private int mDevDpi = 0;
	/**
	 * Actual pixels per design pixel on each axis; both stay 1.0 until InitData runs.
	 */
	private float mHRate = 1.0f;
	private float mVRate = 1.0f;
	private int mMainViewWidth = 0;
	private int mTopBarHeight = 0;
	private int mBottomBarHeight = 0;
	private int mPmdHeight = 0;
	private int mDlgTopHeight = 0;
	private int mDlgBottomHeight = 0;
	private int mCtrlHeight = 0;
	private int mLabelWidth = 0;
	private int mHomeListHeight = 0;
	private int mSubMenuHeight = 0;
	private int mMargin = 0;
	private float mNormalSize = 16.0f;
	private float mPaintNormalSize = 16.0f;

	/**
	 * Colours are ARGB ints. UIDialogBase copies some of them when a dialog is constructed, so a
	 * setter called afterwards does not change a dialog that already exists.
	 */
	private int mClrBtnTxt = 0xFF000000;
	private int mClrBtnPressedTxt = 0xFF0060C0;
	private int mClrDlgBkg = 0xFFF0F0F0;
	private int mClrDlgText = 0xFF000000;
	private int mClrDlgTitleTxt = 0xFFFFFFFF;
	private int mClrDlgContBkg = 0xFFFFFFFF;
	private int mDlgTextSize = 0;
	private int mClrJyDlgBkg = 0xFFF0F0F0;
	private int mClrJyCtrlTxt = 0xFF000000;
	private int mJyDlgTextSize = 0;
	private int mClrJyPadToolbarBtnTxt = 0xFFFFFFFF;
	private int mClrTopbarTxt = 0xFFFFFFFF;
	private int mClrZxBkg = 0xFFFFFFFF;
	private int mClrZxTxt = 0xFF000000;
	private int mClrJyMenuBack = 0xFF2060A0;
	private int mClrJyMenuTxt = 0xFFFFFFFF;
	private int mClrJyMenuBackSec = 0xFFE0E8F0;
	private int mClrJyMenuTxtSec = 0xFF000000;

	private Handler mHandler = null;
	private RootView mRootView = null;
	private UIViewManage mViewManage = null;
	/**
	 * A single map for the whole process that GetDialogMap hands out directly, so callers add and
	 * remove entries in this same map.
	 */
	private HashMap<Integer, UIDialogBase> mDialogMap = new HashMap<Integer, UIDialogBase>();
	private tdxPicManage mPicMan = null;
	private tdxKeyBoardView mKeyBoard = null;
	private tdxJyToolBar mJyToolBar = null;

	private String mUserDataPath = null;
	private String mUrl = "";
	private String mWebPage = "";
	private int mCxFuncId = -1;

	@Override
	public void onCreate()
	{
		super.onCreate();
		mApp = this;
		// Runs after mApp is stored, so anything these calls reach can already use GetApp.
		JyFuncManage.InitJyFuncMap();
		JyFuncManage.InitJyFuncIdMap();
	}

	static App GetApp()
	{
		return mApp;
	}

	// screen metrics, scaled from the design size of the layout style
	public void InitData()
	{
		DisplayMetrics dm = getResources().getDisplayMetrics();
		mWidth = dm.widthPixels;
		mHeight = dm.heightPixels;
		mDevDpi = dm.densityDpi;
		// Pad style counts as landscape and phone style as portrait, whatever way the device is
		// turned at this moment.
		mbPortait = IsPhoneStyle();
		// Pad: the long side is always the width, and 320 design pixels are taken off it for the
		// left pane. For example, 2560x1600 gives both rates 2.0 and a main view width of 2560 -
		// 640 = 1920.
		if (IsPadStyle())
		{
			mWidth = Math.max(dm.widthPixels, dm.heightPixels);
			mHeight = Math.min(dm.widthPixels, dm.heightPixels);
			mHRate = (float)mWidth / PAD_DESIGN_WIDTH;
			mVRate = (float)mHeight / PAD_DESIGN_HEIGHT;
			mMainViewWidth = mWidth - (int)(320 * mHRate);
		}
		else
		{
			// Phone: the short side is always the width, so the rates do not change when the
			// device is turned. For example, 720x1280 gives mHRate 1.5 and mVRate 1.6.
			mWidth = Math.min(dm.widthPixels, dm.heightPixels);
			mHeight = Math.max(dm.widthPixels, dm.heightPixels);
			mHRate = (float)mWidth / PHONE_DESIGN_WIDTH;
			mVRate = (float)mHeight / PHONE_DESIGN_HEIGHT;
			mMainViewWidth = mWidth;
		}
		// Heights scale with mVRate and widths with mHRate, each cut to whole pixels. With mVRate
		// 1.6 the top bar is (int)80.0 = 80 and the bottom bar 96.
		mTopBarHeight = (int)(50 * mVRate);
		mBottomBarHeight = (int)(60 * mVRate);
		mPmdHeight = (int)(30 * mVRate);
		mDlgTopHeight = (int)(40 * mVRate);
		mDlgBottomHeight = (int)(50 * mVRate);
		mCtrlHeight = (int)(40 * mVRate);
		mLabelWidth = (int)(100 * mHRate);
		mHomeListHeight = (int)(80 * mVRate);
		mSubMenuHeight = (int)(90 * mVRate);
		mMargin = (int)(8 * mHRate);
		// Text uses the smaller rate so it fits on both axes; rates of 1.5 and 1.6 give a normal
		// size of 24.0.
		mNormalSize = 16.0f * Math.min(mHRate, mVRate);
		mPaintNormalSize = mNormalSize;
	}

	public float GetHRate() { return mHRate; }
	public float GetVRate() { return mVRate; }
	public int GetWidth() { return mWidth; }
	public int GetHeight() { return mHeight; }
	public int GetMainViewWidth() { return mMainViewWidth; }
	public int GetTopBarHeight() { return mTopBarHeight; }
	public int GetBottomBarHeight() { return mBottomBarHeight; }
	public int GetPmdHeight() { return mPmdHeight; }
	public int GetDlgTopHeight() { return mDlgTopHeight; }
	public int GetDlgBottomHeight() { return mDlgBottomHeight; }
	public int GetCtrlHeight() { return mCtrlHeight; }
	public int GetLabelWidth() { return mLabelWidth; }
	public int GetHomeListHeight() { return mHomeListHeight; }
	public int GetSubMenuHeight() { return mSubMenuHeight; }
	public int GetJyMenuNumPerPage() { return 20; }
	/**
	 * All four margins are the same 8 design pixels scaled by mHRate, so with mHRate 1.5 each is
	 * 12.
	 */
	public int GetMarginLeft() { return mMargin; }
	public int GetMarginTop() { return mMargin; }
	public int GetMarginRight() { return mMargin; }
	public int GetMarginButtom() { return mMargin; }
	public float GetNormalSize() { return mNormalSize; }
	public float GetPaintNormalSize() { return mPaintNormalSize; }
	/**
	 * The same factor InitData used for mNormalSize, so anything scaled by it stays in step with
	 * the normal font.
	 */
	public float GetFontRate() { return Math.min(mHRate, mVRate); }
	public int GetDevDpi() { return mDevDpi; }
	public int GetSdkVersion() { return Build.VERSION.SDK_INT; }

	// the pad layout is for screens whose smallest width is 600 dp or more
	public boolean IsPadStyle() { return getResources().getConfiguration().smallestScreenWidthDp >= PAD_SMALLEST_WIDTH_DP; }
	public boolean IsPhoneStyle() { return !IsPadStyle(); }
	// 1: the pad's left pane is shown beside the main view; 0: one view
	public int GetLayoutStyle() { return IsPadStyle() ? 1 : 0; }
	public int GetShowMode() { return 2; }
	/**
	 * Only 10 sets portrait; any other value sets landscape, and a later InitData overwrites
	 * either.
	 */
	public void SetLayoutOrientation(int nOrient) { mbPortait = (nOrient == 10); }
	public boolean isPortait() { return mbPortait; }
	public boolean IsXGMode() { return false; }
	public void SetStkMode(int nMode) { mStkMode = nMode; }
	public int GetGpdmLen() { return 6; }
	public boolean IsCpImgToSd() { return false; }

	public int GetBtnTxtColor() { return mClrBtnTxt; }
	public int GetBtnPressedTxtColor() { return mClrBtnPressedTxt; }
	public int GetDlgBkgColor() { return mClrDlgBkg; }
	public int GetDlgTextColor() { return mClrDlgText; }
	public int GetDlgTitleTxtColor() { return mClrDlgTitleTxt; }
	public int GetDlgContBackGroud() { return mClrDlgContBkg; }
	public int GetJyCtrlTxtColor() { return mClrJyCtrlTxt; }
	public int GetJyDlgBkgColor() { return mClrJyDlgBkg; }
	public int GetJyPadToolbarBtnTxtColor() { return mClrJyPadToolbarBtnTxt; }
	public int GetTopbarTxtColor() { return mClrTopbarTxt; }
	public int GetZxBkgColor() { return mClrZxBkg; }
	public int GetZxTxtColor() { return mClrZxTxt; }
	public int GetJyMenuBackColor() { return mClrJyMenuBack; }
	public int GetJyMenuTxtColor() { return mClrJyMenuTxt; }
	public int GetJyMenuBackColorSec() { return mClrJyMenuBackSec; }
	public int GetJyMenuTxtColorSec() { return mClrJyMenuTxtSec; }

	public void SetZxTxtColor(int nColor) { mClrZxTxt = nColor; }
	public void SetZxBkgColor(int nColor) { mClrZxBkg = nColor; }
	public void SetBtnTxtColor(int nColor) { mClrBtnTxt = nColor; }
	public void SetBtnPressedTxtColor(int nColor) { mClrBtnPressedTxt = nColor; }
	public void SetJyPadToolbarBtnTxtColor(int nColor) { mClrJyPadToolbarBtnTxt = nColor; }
	public void SetTopbarTxtColor(int nColor) { mClrTopbarTxt = nColor; }
	public void SetJyMenuBackColor(int nColor) { mClrJyMenuBack = nColor; }
	public void SetJyMenuTxtColor(int nColor) { mClrJyMenuTxt = nColor; }
	public void SetJyMenuBackColorSec(int nColor) { mClrJyMenuBackSec = nColor; }
	public void SetJyMenuTxtColorSec(int nColor) { mClrJyMenuTxtSec = nColor; }
	public void SetDlgContBackGroud(int nColor) { mClrDlgContBkg = nColor; }
	/**
	 * Writes the same field as the text colour in SetJyDlgConfig, so whichever of the two runs
	 * last decides the trade control text colour.
	 */
	public void SetJyLabelTextColor(int nColor) { mClrJyCtrlTxt = nColor; }

	/**
	 * Stores the four dialog settings together; UIDialogBase reads the colours when each dialog is
	 * constructed.
	 */
	public void SetDlgConfig(int bkgColor, int nTextSize, int nDlgTitleColor, int nTextColor)
	{
		mClrDlgBkg = bkgColor;
		mDlgTextSize = nTextSize;
		mClrDlgTitleTxt = nDlgTitleColor;
		mClrDlgText = nTextColor;
	}

	public void SetJyDlgConfig(int bkgColor, int nTextSize, int nTextColor)
	{
		mClrJyDlgBkg = bkgColor;
		mJyDlgTextSize = nTextSize;
		mClrJyCtrlTxt = nTextColor;
	}

	/**
	 * The shared objects below are null until their owners register them, and each getter returns
	 * whatever was set last.
	 */
	public void SetHandler(Handler aHandler) { mHandler = aHandler; }
	public Handler GetHandler() { return mHandler; }
	public void SetRootView(RootView aRootView) { mRootView = aRootView; }
	public RootView GetRootView() { return mRootView; }
	public void SetViewManage(UIViewManage aViewManage) { mViewManage = aViewManage; }
	public UIViewManage GetViewManage() { return mViewManage; }
	public HashMap<Integer, UIDialogBase> GetDialogMap() { return mDialogMap; }
	public void SetTdxPicManage(tdxPicManage aPicMan) { mPicMan = aPicMan; }
	public tdxPicManage GetPicMan() { return mPicMan; }
	public void SetTdxKeyBoard(tdxKeyBoardView aKeyBoard) { mKeyBoard = aKeyBoard; }
	public void SetJyToolBar(tdxJyToolBar aToolBar) { mJyToolBar = aToolBar; }
	public tdxJyToolBar GetJyToolBar() { return mJyToolBar; }

	/**
	 * SetTdxPicManage must have been called first, because mPicMan is used here without a null
	 * check.
	 */
	public Drawable GetResDrawable(String szName)
	{
		return mPicMan.GetResDrawable(szName);
	}

	public void SetPmdState(boolean bShow) { mbPmdState = bShow; }
	public boolean GetPmdState() { return mbPmdState; }
	public void SetUrl(String szUrl) { mUrl = szUrl; }
	public String GetUrl() { return mUrl; }
	public void SetWebPage(String szPage) { mWebPage = szPage; }
	public String GetWebPage() { return mWebPage; }
	public void SetCxFuncId(int nId) { mCxFuncId = nId; }
	public int GetCxFuncId() { return mCxFuncId; }
	public void SetUserDataPath(String szPath) { mUserDataPath = szPath; }
	public String GetUserDataPath() { return mUserDataPath; }
	// the device's own number, or "" when it is not known
	public String GetPhoneNo()
	{
		try
		{
			// getLine1Number can throw SecurityException when the phone permission is missing;
			// that case and a null number both become the empty string.
			String szNo = ((TelephonyManager)getSystemService(TELEPHONY_SERVICE)).getLine1Number();
			return (szNo == null) ? "" : szNo;
		}
		catch (SecurityException e)
		{
			return "";
		}
	}
	public void SetExitApp(boolean bExit) { mbExitApp = bExit; }

	// ends the whole program
	public void ExitApplication()
	{
		// Kills this process directly instead of finishing its activities one by one.
		Process.killProcess(Process.myPid());
	}

	// every touch restarts the trade lock time, which the native side keeps
	public void InitJyLockTime()
	{
		// Does nothing until SetRootView has been called.
		if (mRootView != null)
		{
			mRootView.OnViewNotify(RootView.MSG_INITJYLOCKTIME, null);
		}
	}

	public boolean IsStringCanToNum(String szValue)
	{
		// plain decimal numbers only, such as "12", "12.5" or ".5"
		return szValue != null && szValue.matches("\\d+(\\.\\d*)?|\\.\\d+");
	}
}
