/*
 * Builds a trading-query screen as a column of rows: a funds and currency bar, a start/end date
 * row, a selector button row, a swappable main area and, on pad layouts only, a bottom toolbar.
 * The constructor creates the date fields and child controls and fills a default one-week range;
 * InitView must run afterwards to build the layout and hand the packed range to the query face.
 * onNotify resizes rows by changing shared layout-param heights, swaps the main area between the
 * query face, a shareholder-funds view and a web view, and relays dialog results and page turns to
 * the query face. Every message is then passed on to the base class, and the date range lives in
 * six int fields that the dialogs update and GetJavaViewInfo reports.
 */
package com.syvitix.jyView;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.syvitix.Android.HandleMessage;
import com.syvitix.Android.UIJyWebview;
import com.syvitix.Android.tdxParam;
import com.syvitix.hqControl.UMobileJyCxFace;
import com.syvitix.hqControl.UMobileJyCxTop;
import com.syvitix.javaControl.tdxJyToolBar;
import com.syvitix.javaControl.tdxJyZjbar;
import com.syvitix.javaControl.tdxLabel;
import com.syvitix.javaControl.tdxTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class UIJyCxView extends UIJyBaseView {
	
	/**
	 * Start and end dates are kept as calendar values with a 1-based month; they are packed as
	 * year*10000+month*100+day when sent to the query face, so month 3 day 7 of a year Y becomes
	 * Y0307.
	 */
	private int  mStartYear = 0;
	private int  mStartMon = 0;
	private int  mStartDay = 0;
	private int  mEndYear = 0;
	private int  mEndMon = 0;
	private int  mEndDay = 0;
	private tdxLabel  mLabelStartTime = null;
	private tdxLabel  mLabelEndTime = null;
	private tdxTextView	mTxtStartTime = null;
	private tdxTextView mTxtEndTime = null;
	
	/**
	 * Dialog id and caption used when the selector box is tapped; both are replaced by the
	 * MSG_SHOWCXBTN message.
	 */
	private int  mCommBoxDialogId = UIJYCXVIEW_DIALOG_BDZQCXXZ;
	private String mszCommBoxDialogBt = "选择";
	private UMobileJyCxFace  mJyCxFace = null;
	private UIJyGgdzjsdView  mJyGgdzjsd = null;
	private UIJyWebview mJyWebView = null;
	private tdxJyToolBar  mJyToolBar = null;
	private tdxTextView mCommBox = null;
	/**
	 * Only used as the starting height of the date row, so that row starts collapsed until a
	 * history query type is set.
	 */
	private int	 mSetTimeZoneHeight = 0;
	/**
	 * Set while the date row is shown; date changes re-request query data only when this is true.
	 */
	private boolean  mIsHistoryCx = false;
	private UMobileJyCxTop mJyCxTop = null;
	private tdxJyZjbar   mJyZjBar = null;
	
	/**
	 * Height of the selector button row, 0 (hidden) until MSG_SHOWCXBTN sets it and again after
	 * MSG_HIDECXBTN.
	 */
	private RelativeLayout.LayoutParams  mLP_SlipBtn = null;
	private RelativeLayout.LayoutParams  mLP_Time = null;// 时间选择布局
	private RelativeLayout mLayout = null;
	private RelativeLayout mLayoutJyView = null;// 交易主视图
	private LinearLayout.LayoutParams  mLP_FF = null;
	private RelativeLayout.LayoutParams  mLP_Top = null;//主视图顶部设置（资金，币种）
	/**
	 * True while the web view fills the main area; together with mMaxStat it decides when the
	 * toolbar gets its max or normal state.
	 */
	private boolean mWebFlag = false;
	private boolean mMaxStat = false;
	
    /**
     * Sibling ids for the row layouts so RelativeLayout BELOW/ABOVE rules can point at each other.
     */
    private final static int  UIJYCXVIEW_BOTTOM = 4100;
    private final static int  UIJYCXVIEW_BTNLAYOUT = 4101;
    private final static int  UIJYCXVIEW_TIME = 4098;
    private final static int  UIJYCXVIEW_TOP = 4097;
    private final static int  UIJYCXVIEW_VIEW = 4099;
    
	/**
	 * Offsets added to mViewType to give each child control its own control id; UIJYCXVIEW_SLIBTN
	 * is compared with the sender id of switch-button notifications.
	 */
	private final static int  UIJYCXVIEW_JYCXFACE = 1;
	private final static int  UIJYCXVIEW_JYCXTOP = 2;
	private final static int  UIJYCXVIEW_JYCXMENUBAR = 3;
	private final static int  UIJYCXVIEW_SLIBTN = 4;
	
	private final static int  UIJYCXVIEW_COMMBOX = 5;
	
	private final static int  GET_STR_COMMBOX_BDZQ = 16385;
	
	//常量
	private static final int UIJYCXVIEW_DIALOG_SETSTARTTIME = 12289;  //设置起始日期对话框
	private static final int UIJYCXVIEW_DIALOG_SETENDTIME = 12290;    //设置结束日期对话框
	private static final int UIJYCXVIEW_DIALOG_BDZQCXXZ = 12291;
	
	//消息
	private static final int MSG_SETCXTYPE = 1;           //设置查询类型
	private static final int MSG_REREQHISCX = 2;           //查询历史
	private static final int MSG_SHOWCXBTN = 3;  //显示查询按钮
	private static final int MSG_HIDECXBTN = 4;  //隐藏查询按钮
    //传递信息
	private static final int INFORTYPE_STARTTIME = 8193;//获取起始时间
	private static final int INFORTYPE_ENDTIME = 8194;//获取截止时间
	
	private static final int MSG_OPENGGGDVIEW = 4101;//打开股东界面
	private static final int MSG_SETCOMMBOXINFO = 4102;//设置公共按钮带的信息
	private static final int MSG_OPENIPOGDVIEW = 4103;
	
	private static final int DIALOG_CDQR    = 40961;    //撤单确认对话框
	private static final int DIALOG_GGJYMMSR  = 40962;  //公共交易密码输入对话框
	private static final int DIALOG_MULTICD = 40963; 	//批量撤单对话框
	private static final int DIALOG_IPOQR = 40964;
	/**
	 * Builds the date text views before initCxDate so that its null checks pass and both fields
	 * show the default range at once.
	 */
	public UIJyCxView(Context context) {
		super(context);
		
        mTxtStartTime = new tdxTextView(context, 1);
        mTxtStartTime.setSingleLine();
        mTxtStartTime.setTextSize(myApp.GetNormalSize()-1);
        mTxtStartTime.SetCommBoxBkg("commbox.9", "commbox_p.9");
        mTxtStartTime.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
        mTxtStartTime.SetCommLeftPadding(0);
        mTxtEndTime = new tdxTextView(context, 1);
        mTxtEndTime.setSingleLine();
        mTxtEndTime.setTextSize(myApp.GetNormalSize()-1);
        mTxtEndTime.SetCommBoxBkg("commbox.9", "commbox_p.9");
        mTxtEndTime.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
        mTxtEndTime.SetCommLeftPadding(0);
        
        // Fills the six date fields with a range from one week ago to now and writes them into the
        // two text views.
        initCxDate();
        
        mLabelStartTime = new tdxLabel(context, this);
        mLabelStartTime.SetMarginV(0);
        mLabelStartTime.SetLabelHeight(myApp.GetDlgTopHeight());
        mLabelStartTime.SetLabelText("起始:");
        mLabelStartTime.setLabelWidth((int)(myApp.GetLabelWidth()*0.48));
        mLabelStartTime.SetLabelView(mTxtStartTime);
        
        mLabelEndTime = new tdxLabel(context, this);
        mLabelEndTime.SetMarginV(0);
        mLabelEndTime.SetLabelText("截止:");
        mLabelEndTime.setLabelWidth((int)(myApp.GetLabelWidth()*0.48));
        mLabelEndTime.SetLabelView(mTxtEndTime);
        
        mTxtStartTime.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// The dialog is given the month minus one; TDXMSG_SETTIME adds one back, so a
				// stored month 3 goes out as 2 and returns as 3.
				OpenSetTimeDialog(nNativeViewPtr, UIJYCXVIEW_DIALOG_SETSTARTTIME,
						"设置起始时间", mStartYear, mStartMon-1, mStartDay, "设置", "取消");
			}
        });
        
        mTxtEndTime.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				OpenSetTimeDialog(nNativeViewPtr, UIJYCXVIEW_DIALOG_SETENDTIME,
						"设置截止时间", mEndYear, mEndMon-1, mEndDay, "设置", "取消");
			}
        });
        
        // Selector box whose tap opens a single-choice dialog with the id and caption last set by
        // MSG_SHOWCXBTN.
        mCommBox = new tdxTextView(context, 0);
        mCommBox.setId(UIJYCXVIEW_COMMBOX);
        mCommBox.SetCommBoxBkg("commbox.9", "commbox_p.9");
        mCommBox.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				OpenSingleDialog(nNativeViewPtr, mCommBoxDialogId, mszCommBoxDialogBt, 0, null, "取消");
			}});
        
        // Both heights start at 0, which hides the date and selector rows; onNotify later changes
        // these same objects and calls requestLayout.
        mLP_Time = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,mSetTimeZoneHeight);
        mLP_SlipBtn = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,0);
        
        mJyCxFace = new UMobileJyCxFace(context);
        mJyCxTop = new UMobileJyCxTop(context);
		mJyZjBar = new tdxJyZjbar(context);
	}

	/**
	 * The toolbar exists only on pad style, so it is exited only there; the shareholder and web
	 * views are created in InitView and may still be null.
	 */
	@Override
	public void ExitView() {
		super.ExitView();
		if(myApp.IsPadStyle()){
			mJyToolBar.ExitView();
		}
		
		if(mJyGgdzjsd!=null){
			mJyGgdzjsd.ExitView();
		}
		
		if(mJyWebView!=null){
			mJyWebView.ExitView();
		}
	}

	/**
	 * Builds the whole layout and returns it as the view's root; the toolbar is created before
	 * InitJyView so the application already holds it when the base setup runs.
	 */
	@Override
	public View InitView(Handler handler, Context parent) {
		if(myApp.IsPadStyle()){
			mJyToolBar = new tdxJyToolBar(parent,this,handler);
			myApp.SetJyToolBar(mJyToolBar);
		}
		
		super.InitJyView(handler, parent);
		
		mHandler = handler;
		mLayout = new RelativeLayout(parent);
		LinearLayout layoutScroll = new LinearLayout(parent);
		layoutScroll.setOrientation(LinearLayout.VERTICAL);
		mViewGroup = mLayout;
		
		RelativeLayout layoutTop = new RelativeLayout(parent);//主视图顶部布局

		RelativeLayout layoutTime = new RelativeLayout(parent);//时间选择布局
		RelativeLayout layoutSlibBtn = new RelativeLayout(parent);
		mLayoutJyView = new RelativeLayout(parent);//主视图
		RelativeLayout layoutBottom = new RelativeLayout(parent);
		
		// Rows stack top to bottom: top bar at the parent top, date row below it, selector row
		// below that, main area between the selector row and the bottom bar, bottom bar at the
		// parent bottom.
		mLP_Top = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT,myApp.GetDlgTopHeight());
		RelativeLayout.LayoutParams LP_View = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
		RelativeLayout.LayoutParams LP_Bottom = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT,myApp.GetDlgBottomHeight());
		
		layoutTop.setId(UIJYCXVIEW_TOP);
		layoutTop.setLayoutParams(mLP_Top);
		
		layoutTime.setId(UIJYCXVIEW_TIME);
		layoutTime.setLayoutParams(mLP_Time);
		
		layoutSlibBtn.setId(UIJYCXVIEW_BTNLAYOUT);
		layoutSlibBtn.setLayoutParams(mLP_SlipBtn);
		
		mLayoutJyView.setId(UIJYCXVIEW_VIEW);
		mLayoutJyView.setLayoutParams(LP_View);

		layoutBottom.setId(UIJYCXVIEW_BOTTOM);
		layoutBottom.setLayoutParams(LP_Bottom);

		mLP_Top.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
		mLP_Time.addRule(RelativeLayout.BELOW, layoutTop.getId());
		mLP_SlipBtn.addRule(RelativeLayout.BELOW,layoutTime.getId());
		LP_View.addRule(RelativeLayout.BELOW, layoutSlibBtn.getId());
		LP_View.addRule(RelativeLayout.ABOVE, layoutBottom.getId());
		
		LP_Bottom.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);

		mLayout.addView(layoutTop);
		mLayout.addView(layoutTime);
		mLayout.addView(layoutSlibBtn);
		mLayout.addView(mLayoutJyView);
		
		mLP_FF = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		
		// The query face gets the date range here, after its controls are initialised, with the
		// range set earlier by the constructor.
		mJyCxFace.InitControl(mViewType + UIJYCXVIEW_JYCXFACE, nNativeViewPtr,
				handler, parent,this);
		mJyCxFace.SetJyHisCxTime(mStartYear*10000+mStartMon*100+mStartDay, mEndYear*10000+mEndMon*100+mEndDay);
		mJyCxFace.setLayoutParams(mLP_FF);
		mLayoutJyView.addView(mJyCxFace);//添加查询界面到主界面
		
		
		mJyGgdzjsd = new UIJyGgdzjsdView(parent);
		mJyGgdzjsd.mViewType = 1355808768;
		mJyGgdzjsd.InitView(handler, parent);
		
		mJyWebView = new UIJyWebview(parent);
		mJyWebView.mViewType = 537198592;
		mJyWebView.InitView(handler, parent);
		
		// The top control reads the current currency, and the funds bar is told to refresh it.
		mJyCxTop.InitControl(mViewType + UIJYCXVIEW_JYCXTOP, nNativeViewPtr,
				handler, parent,this);
		mJyCxTop.GetCurBz();//获取当前币种
		mJyZjBar.SetReFreshTopBar(mJyCxTop);
		layoutTop.addView(mJyZjBar.GetView(),mLP_FF);
		// The bottom bar is added to the root only on pad style; on a phone the row is never
		// attached.
		if(myApp.IsPadStyle()){
			mJyToolBar.setId(UIJYCXVIEW_JYCXMENUBAR);
			mJyToolBar.setLayoutParams(mLP_FF);
			layoutBottom.addView(mJyToolBar.GetView());
			mLayout.addView(layoutBottom);
		}
		
		LinearLayout layoutSetTime = new LinearLayout(parent);
		layoutSetTime.setOrientation(LinearLayout.HORIZONTAL);
		// Each of the start and end label groups takes half of the main view width.
		int nWidth = myApp.GetMainViewWidth()/2;
		LinearLayout.LayoutParams LP_SetTime = new LinearLayout.LayoutParams(nWidth,RelativeLayout.LayoutParams.MATCH_PARENT);
		LinearLayout layoutStartTime = new LinearLayout(parent);
		LinearLayout layoutEndTime = new LinearLayout(parent);
		layoutStartTime.setLayoutParams(LP_SetTime);
		layoutStartTime.addView(mLabelStartTime.GetLabelView());
		layoutEndTime.setLayoutParams(LP_SetTime);
		layoutEndTime.addView(mLabelEndTime.GetLabelView());
		layoutSetTime.addView(layoutStartTime);
		layoutSetTime.addView(layoutEndTime);
		layoutSetTime.setBackgroundColor(Color.GRAY);
		LinearLayout.LayoutParams LP = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
		layoutTime.addView(layoutSetTime,LP);

        //公共按钮
        LinearLayout.LayoutParams LP_commbox = new LinearLayout.LayoutParams((int)(200*myApp.GetHRate()),LayoutParams.MATCH_PARENT);
		// The selector box is 200 units scaled by the horizontal rate wide and fills the row
		// height.
		layoutSlibBtn.addView(mCommBox,LP_commbox);
		layoutSlibBtn.setBackgroundColor(Color.GRAY);
		return mLayout;
	}

	@Override
	public void OnMaxState() {
		super.OnMaxState();
		
		mMaxStat = true;
		// The toolbar does not get the max state while the web page is shown. The page-switch case
		// applies the pending max state when returning to the query face. The phone has no toolbar.
		if(!mWebFlag && mJyToolBar != null){
			mJyToolBar.OnMaxStat();
		}
	}

	/**
	 * Leaving max state always resets the toolbar, whether or not the web view is shown.
	 */
	@Override
	public void OnNormalState() {
		super.OnNormalState();
		mMaxStat = false;
		if(mJyToolBar != null)
			mJyToolBar.OnNormalStat();
	}
	
	/**
	 * Type 0 parameters are parsed as integers and type 3 ones are read as text; a message whose
	 * count or types do not match is ignored here but still reaches super.onNotify at the end.
	 */
	@Override
	public int onNotify(int nMsgID, tdxParam param, int nCtrlPtr) {
		switch (nMsgID) {
		case HandleMessage.TDXMSG_SLIPBTN_STATECHG://开关按钮状态改变
		{
			if (param.getParamNum() == 1
					&& param.getParamTypeByNo(0) == 0) {
				// The switch-button state is forwarded only when the sender id equals
				// UIJYCXVIEW_SLIBTN.
				int nStat = Integer.parseInt(param.getParamByNo(0));
				if (nCtrlPtr == UIJYCXVIEW_SLIBTN) {
					mJyCxFace.SlipBtnStateChg(nStat);
				}
			}
		}break;
		case MSG_SETCXTYPE://设置查询类型
		{
			if (param.getParamNum() == 2
					&& param.getParamTypeByNo(0) == 0) {
				//设置查询方式
				int nCxType = Integer.parseInt(param.getParamByNo(0));
				// A positive query type shows the date row at 35 units scaled by the vertical rate
				// and turns on history mode; 0 or less collapses it.
				if (nCxType > 0) {
					mLP_Time.height = (int)(35*myApp.GetVRate());
					mIsHistoryCx = true;
				} else {
					mLP_Time.height = 0;
					mIsHistoryCx = false;
				}
				mLayout.requestLayout();
			}
		}break;
		case HandleMessage.TDXMSG_JYBASE_RESETCXDATE://设置历史查询时间（0 重置为默认日期）
		{
			if (param.getParamNum() == 2
					&& param.getParamTypeByNo(0) == 0) {
				int nFlag = Integer.parseInt(param.getParamByNo(0));
				// Flag 0 restores the default one-week range; any other flag keeps the range, and
				// in both cases the range is pushed to the query face again.
				if (nFlag == 0) {
					initCxDate();
				}
				mJyCxFace.SetJyHisCxTime(mStartYear*10000+mStartMon*100+mStartDay, mEndYear*10000+mEndMon*100+mEndDay);
			}
		}break;
		case MSG_SHOWCXBTN:
		{
			// Needs an integer dialog id first and a text caption second; the row is then shown at
			// 35 scaled units and the box text is refreshed.
			if (param.getParamNum() == 2
					&& param.getParamTypeByNo(0) == 0&&param.getParamTypeByNo(1)== 3) {
				//显示查询按钮
				mCommBoxDialogId = Integer.parseInt(param.getParamByNo(0));
				mszCommBoxDialogBt = param.getParamByNo(1);
				mLP_SlipBtn.height = (int)(35*myApp.GetVRate());
				mCommBox.setText(GetViewStringInfo(GET_STR_COMMBOX_BDZQ));
				mLayout.requestLayout();
			}
		}break;
		case MSG_HIDECXBTN:
		{
			//隐藏查询按钮
			mLP_SlipBtn.height = 0;
			mLayout.requestLayout();
		}break;
		// Only the box text changes; row height and dialog settings stay as they were.
		case MSG_SETCOMMBOXINFO:
		{
			if (param.getParamNum() == 2
					&&param.getParamTypeByNo(1)== 3) {
				String szCont = param.getParamByNo(1);
				mCommBox.setText(szCont);
			}
		}break;
		case HandleMessage.TDXMSG_JYBASE_CHGGGDZJSD://切换网页/股东资金界面与查询界面
		{
			if (param.getParamNum() == 2
					&& param.getParamTypeByNo(0) == 0) {
				int nType = Integer.parseInt(param.getParamByNo(0));
				// Type 1 replaces the main area and hides the date row; any other value puts the
				// query face back and restores the top bar height.
				if (nType == 1) {
					
					mLP_Time.height = 0;
					mIsHistoryCx = false;
					mLayoutJyView.removeAllViews();
					// In XG mode the shareholder-funds view is shown and its request sent;
					// otherwise the web page is loaded.
					if (myApp.IsXGMode()) {
						mLayoutJyView.addView(mJyGgdzjsd.mViewGroup,mLP_FF);
						mJyGgdzjsd.SendReq();
						mWebFlag = false;
					}else{
						String szWebURL = myApp.GetWebPage();
						// That one page is shown without the top bar; other pages keep the normal
						// top height.
						if(szWebURL.equalsIgnoreCase("query/zjgf.html")){
							mLP_Top.height =  0;
						}else{
							mLP_Top.height = myApp.GetDlgTopHeight();
						}
						
						mLayoutJyView.addView(mJyWebView.mViewGroup,mLP_FF);
						mJyWebView.initWebview(mContext);
						// On first entry to the web view the toolbar is put into normal state,
						// since max state is held back while the page is shown.
						if(!mWebFlag && mJyToolBar != null){
							mJyToolBar.OnNormalStat();
						}
						mWebFlag = true;
						mLayout.requestLayout();
					}
					if(mJyToolBar != null)
						mJyToolBar.HideInfo();
				} else {
					mLP_Top.height = (int)(myApp.GetDlgTopHeight());
					mLayoutJyView.removeAllViews();
					mLayoutJyView.addView(mJyCxFace);
					// A max state that arrived while the web view was shown is applied now that
					// the query face is back.
					if(mWebFlag&&mMaxStat&&mJyToolBar != null){
						mJyToolBar.OnMaxStat();
					}
					mWebFlag = false;
					if(mJyToolBar != null)
						mJyToolBar.ShowInfo();
					mLayout.requestLayout();
				}
			}
		}break;
		// Funds text and currency text come from the first parameter, which must be text.
		case HandleMessage.TDXMSG_JYBASE_SETZJXX://资金条信息设置
		{
			if (param.getParamNum() == 2
					&& param.getParamTypeByNo(0) == 3) {
				String szCont = param.getParamByNo(0);
				mJyZjBar.SetZjXx(szCont);
			}
		}break;
		case HandleMessage.TDXMSG_JYBASE_SETBZ://币种信息设置
		{
			if (param.getParamNum() == 2
					&& param.getParamTypeByNo(0) == 3) {
				String szCont = param.getParamByNo(0);
				mJyZjBar.SetBzText(szCont);
			}
		}break;
		case HandleMessage.TDXMSG_JYBASE_TOPBARINFO://转给查询顶部控件处理
		{
			mJyCxTop.OnCtrlNotify(nMsgID, param);
		}break;
		// The toolbar is checked for null because it only exists on pad style.
		case HandleMessage.TDXMSG_JYBASE_SETPAGEINFO://设置当前菜单栏页数的显示
		{
			if (mJyToolBar != null && param.getParamNum() == 2
					&& param.getParamTypeByNo(1) == 3) {
				String szCont = param.getParamByNo(1);
				mJyToolBar.SetPageInfo(szCont);
			}
		}break;
		case HandleMessage.TDXMSG_JYBASE_SETJYTOOLBAR_OPBTN://显示/隐藏操作按钮
		{
			if (mJyToolBar != null && param.getParamNum() == 2
					&& param.getParamTypeByNo(0) == 0) {
				int nFlag = Integer.parseInt(param.getParamByNo(0));
				if(nFlag>0){
					mJyToolBar.AddOpBtn();
				}else{
					mJyToolBar.DelOpBtn();
				}
			}
		}break;
		case HandleMessage.TDXMSG_JYBASE_SETJYTOOLBAR_PREBTN://显示/隐藏上一页按钮
		{
			if (mJyToolBar != null && param.getParamNum() == 2
					&& param.getParamTypeByNo(0) == 0) {
				int nFlag = Integer.parseInt(param.getParamByNo(0));
				if(nFlag>0){
					mJyToolBar.AddPreBtn();
				}else{
					mJyToolBar.DelPreBtn();
				}
			}
		}break;
		case HandleMessage.TDXMSG_JYBASE_SETJYTOOLBAR_NEXTBTN://显示/隐藏下一页按钮
		{
			if (mJyToolBar != null && param.getParamNum() == 2
					&& param.getParamTypeByNo(0) == 0) {
				int nFlag = Integer.parseInt(param.getParamByNo(0));
				if(nFlag>0){
					mJyToolBar.AddNextBtn();
				}else{
					mJyToolBar.DelNextBtn();
				}
			}
		}break;
		case MSG_OPENGGGDVIEW://打开股东界面
		{
			new JyFuncManage(mContext)
			.ProcessJyAction("TM_GGGD", null,null);
		}break;
		// The second parameter is read but the action gets only a bundle with ipobz set to true.
		case MSG_OPENIPOGDVIEW://新股申购
		{
			String  szStr = param.getParamByNo(1);
			JyFuncManage jyFunc = new JyFuncManage(mContext);
			Bundle b = new Bundle();
			
			b.putBoolean("ipobz", true);
			jyFunc.ProcessJyAction("TM_GGIPOWT", null, b);
		}break;
		// The dialog is opened for the query face's native control, so its result goes to that
		// control.
		case HandleMessage.TDXMSG_OPENCDOPDLG://打开撤单选择对话框
		{
			OpenSingleDialog(mJyCxFace.GetNativeCtrlPtr(), DIALOG_JYCDOP, "撤单选择", 0, null, "取消");
		}break;
		// Page turns are relayed to the query face as a one-parameter message: "0" for the
		// previous page and "1" for the next.
		case HandleMessage.TDXMSG_JYTOOLBAR_PREBTNCLICK://通知查询界面（参数 0）
		{
			tdxParam aParam = new tdxParam();
			aParam.setTdxParam(0, 0, "0");
			mJyCxFace.OnCtrlNotify(HandleMessage.TDXMSG_JYBASE_TURNPAGE, aParam);
		}break;
		case HandleMessage.TDXMSG_JYTOOLBAR_NEXTBTNCLICK://通知查询界面（参数 1）
		{
			tdxParam aParam = new tdxParam();
			aParam.setTdxParam(0, 0, "1");
			mJyCxFace.OnCtrlNotify(HandleMessage.TDXMSG_JYBASE_TURNPAGE, aParam);
		}break;
		case HandleMessage.TDXMSG_MSGDIALOG_PRESSOK://对话框确定回调
		{
			if (param.getParamNum() == 2
					&& param.getParamTypeByNo(0) == 0) {
				int nDialogId = Integer.parseInt(param.getParamByNo(0));
				// The first parameter is the id of the dialog that was confirmed.
				switch (nDialogId) {
				case DIALOG_GGJYMMSR://公共交易密码输入对话框确定回调
				{
					String szJyMm = param.getParamByNo(1);
					tdxParam mmParam = new tdxParam();
					mmParam.setTdxParam(0, 3, szJyMm);
					mJyCxFace.OnCtrlNotify(HandleMessage.TDXMSG_JYBASE_SETJYMM, mmParam);
					mJyCxFace.OnCtrlNotify(HandleMessage.TDXMSG_JYBASE_CDCONFIRM, param);
				}
				break;
				// Batch cancel selection and IPO confirmation are forwarded unchanged to the query
				// face.
				case DIALOG_MULTICD://撤单选择完点确定回调
				{
					mJyCxFace.OnCtrlNotify(HandleMessage.TDXMSG_JYBASE_CDCONFIRM, param);
				}
				break;
				// A cancel confirmation either goes straight to the query face or first opens the
				// password dialog, whose own OK sends the password and then the confirmation.
				case DIALOG_CDQR://撤单确定对话框回调
				{
					//先检测是否需要输入公共交易密码
					if(myApp.GetRootView().GetXtState(9)==0){
						mJyCxFace.OnCtrlNotify(HandleMessage.TDXMSG_JYBASE_CDCONFIRM, param);
					}else{
						OpenGgjymmsrDlg(DIALOG_GGJYMMSR);
					}
				}
				break;
				case DIALOG_IPOQR:
				{
					mJyCxFace.OnCtrlNotify(HandleMessage.TDXMSG_JYBASE_CDCONFIRM, param);
				}
				break;
				default:
					break;
				}
			}
		}break;
		// Expects dialog id, year, 0-based month and day, all integers; dialogs other than the two
		// date dialogs are ignored.
		case HandleMessage.TDXMSG_SETTIME://时间选择对话框返回的时间
		{
			if (param.getParamNum() == 4
					&& param.getParamTypeByNo(0) == 0
					&& param.getParamTypeByNo(1) == 0
					&& param.getParamTypeByNo(2) == 0
					&& param.getParamTypeByNo(3) == 0) {
				int nDialog = Integer.parseInt(param.getParamByNo(0));
				int nYear = Integer.parseInt(param.getParamByNo(1));
				int nMon = Integer.parseInt(param.getParamByNo(2))+1;
				int nDay = Integer.parseInt(param.getParamByNo(3));
				if (nDialog == UIJYCXVIEW_DIALOG_SETSTARTTIME) {
					mStartYear = nYear;
					mStartMon = nMon;
					mStartDay = nDay;
					// The text fields show year/month/day with zero padding, the same pattern
					// daysBetween parses.
					String strStartDate  = String.format("%04d", mStartYear)+"/"+String.format("%02d", mStartMon)+"/"+String.format("%02d", mStartDay);
					String strEndDate  = String.format("%04d", mEndYear)+"/"+String.format("%02d", mEndMon)+"/"+String.format("%02d", mEndDay);
					mTxtStartTime.setText(strStartDate);
					// Outside history mode only the stored date and its text change; no new
					// request is sent.
					if (mIsHistoryCx  && mJyCxFace!=null) {
						int daysBetween = 0;
						try {
							// daysBetween returns an absolute value, so passing end before start
							// still yields the gap.
							daysBetween = daysBetween(strEndDate, strStartDate);
						} catch (ParseException e) {
							e.printStackTrace();
							break;
						}
						// In XG mode a gap of 60 days or more shows a notice and leaves the switch
						// without a new request, though the new date is already stored and shown.
						if(daysBetween>=60&&myApp.IsXGMode()){//查询时间间隔不能大于60天
							OpenDialog(6144,"提示","查询日期间隔不能大于60天！","确定",null);
							break;
						}
						
						mJyCxFace.ReReqJyHisCx(mStartYear*10000+mStartMon*100+mStartDay, mEndYear*10000+mEndMon*100+mEndDay);
					}
				} else if (nDialog == UIJYCXVIEW_DIALOG_SETENDTIME) {
					// Same flow as for the start date, with the end fields changed instead.
					mEndYear = nYear;
					mEndMon = nMon;
					mEndDay = nDay;
					String strStartDate = String.format("%04d", mStartYear)+"/"+String.format("%02d", mStartMon)+"/"+String.format("%02d", mStartDay);
					String strEndDate = String.format("%04d", mEndYear)+"/"+String.format("%02d", mEndMon)+"/"+String.format("%02d", mEndDay);
					mTxtEndTime.setText(strEndDate);
					if (mIsHistoryCx  && mJyCxFace!=null) {
						int daysBetween = 0;
						try {
							daysBetween = daysBetween(strEndDate, strStartDate);
						} catch (ParseException e) {
							e.printStackTrace();
							break;
						}
						if(daysBetween>=60&&myApp.IsXGMode()){//查询时间间隔不能大于60天
							OpenDialog(6144,"提示","查询日期间隔不能大于60天！","确定",null);
							break;
						}
						mJyCxFace.ReReqJyHisCx(mStartYear*10000+mStartMon*100+mStartDay, mEndYear*10000+mEndMon*100+mEndDay);
					}
				}
			}
		}break;
		default:
			break;
		}
		// Handled messages also reach the base class, and its result is what this method returns.
		return super.onNotify(nMsgID, param, nCtrlPtr);
	}
	
	/**
	 * Returns dates as eight digits without separators, for example month 3 day 7 as Y0307 for a
	 * year Y; other info types are answered by the base class.
	 */
	@Override
	public String GetJavaViewInfo(int nInfoType) {
		String str = null;
		switch (nInfoType) {
		case INFORTYPE_STARTTIME://获取起始时间
		{
			 str = String.format("%04d", mStartYear)+String.format("%02d", mStartMon)+String.format("%02d", mStartDay);
		}break;
		case INFORTYPE_ENDTIME://获取截止时间
		{
			 str = String.format("%04d", mEndYear)+String.format("%02d", mEndMon)+String.format("%02d", mEndDay);
		}break;
		default:
		{
			str = super.GetJavaViewInfo(nInfoType);
		}break;
		}
		return str;
	}

	// 设置默认的查询起始日期、截止日期
	private void initCxDate() {
		// The start date is exactly 7*24*3600*1000 = 604800000 ms before now, which fits in an int
		// before widening.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd"); 
        //获取系统时间
        long EndTime = System.currentTimeMillis(); 
        Date EndDate = new Date(EndTime);        
        final long OneWeekTime = 7*24*3600*1000;//一周时间毫秒
        Date StartDate = new Date(EndTime-OneWeekTime);
        // The text views are null only if this runs before the constructor has created them; the
        // int fields are set either way.
        if (mTxtStartTime != null) {
            String szStart = formatter.format(StartDate); 
    		mTxtStartTime.setText(szStart);
		}
		// Date.getYear counts from 1900 and getMonth from 0, so both are shifted to calendar
		// values.
		mStartYear = StartDate.getYear() + 1900;
		mStartMon = StartDate.getMonth()+1;
		mStartDay = StartDate.getDate();
		
        if (mTxtEndTime != null) {
        	String szEnd = formatter.format(EndDate); 
    		mTxtEndTime.setText(szEnd);
		}
		mEndYear = EndDate.getYear() + 1900;
		mEndMon = EndDate.getMonth()+1;
		mEndDay = EndDate.getDate();
	}
	
	/**
	 * Parses two yyyy/MM/dd strings and returns the whole number of days between them, ignoring
	 * their order.
	 */
	private static final int daysBetween(String date1, String date2) throws ParseException
	{
		 Calendar calst = Calendar.getInstance(); 
		 Calendar caled = Calendar.getInstance(); 
		 SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
		 Date early = sdf.parse(date1);
		 Date late = sdf.parse(date2);
		 calst.setTime(early);
		 caled.setTime(late);
		 // Hour, minute and second are zeroed so that only the calendar days count.
		 calst.set(Calendar.HOUR_OF_DAY, 0);  
		 calst.set(Calendar.MINUTE, 0);  
		 calst.set(Calendar.SECOND, 0);
		 caled.set(Calendar.HOUR_OF_DAY, 0);  
		 caled.set(Calendar.MINUTE, 0);  
		 caled.set(Calendar.SECOND, 0);
		 // Works in seconds, then divides by 86400 with integer division; for example, the 1st and
		 // the 8th of one month give 604800 seconds, which is 7 days.
		 int days = ((int)(caled.getTime().getTime()/1000)-(int)(calst.getTime().getTime()/1000))/3600/24;
		 
		 // The absolute value makes the result the same whichever date is passed first.
		 return Math.abs(days);
	}
}
