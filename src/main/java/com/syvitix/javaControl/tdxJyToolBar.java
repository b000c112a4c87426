/*
 * Builds a trading toolbar as a RelativeLayout: five action buttons chained leftward from the
 * right edge, plus a page label and previous, next and operate buttons on the left that are
 * attached only in max mode. Every button click goes to ProcessBtnOnclick, which runs a
 * JyFuncManage action, opens the menu popup under the more button, or notifies the owner view. The
 * constructor builds one menu popup, tree or page menu, and OpenJySubMenu swaps it for a sub menu
 * popup that hands back to it when closed. Callers place GetView() and switch between OnMaxStat
 * and OnNormalStat.
 */
package com.syvitix.javaControl;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.syvitix.Android.App;
import com.syvitix.Android.HandleMessage;
import com.syvitix.Android.UILayoutManage;
import com.syvitix.Android.UIViewBase;
import com.syvitix.Android.tdxParam;
import com.syvitix.jyView.JyFuncManage;
import com.syvitix.jyView.UIJyMenuView;
import com.syvitix.jyView.UIJySubMenuView;
import com.syvitix.jyView.UIJyTreeMenu;

public class tdxJyToolBar extends View {
	
	/**
	 * View ids serve both as anchors for the RelativeLayout LEFT_OF rules and as the switch keys
	 * in ProcessBtnOnclick, so each must stay distinct within mlayout.
	 */
	private final static int TDXJYTOOLBAR_BTNMR = 1 ;
	private final static int TDXJYTOOLBAR_BTNMC = 2 ;
	private final static int TDXJYTOOLBAR_BTNCD = 3 ;
	private final static int TDXJYTOOLBAR_BTNZZ = 4 ;
	private final static int TDXJYTOOLBAR_BTNMORE = 5 ;
	
	private final static int TDXJYTOOLBAR_PAGEINFO = 6 ; // 页面信息
	private final static int TDXJYTOOLBAR_PRE     = 7 ; // 上一页按钮
	private final static int TDXJYTOOLBAR_NEXT    = 8 ; // 下一页按钮
	private final static int TDXJYTOOLBAR_OP      = 9 ; // 操作按钮
	/**
	 * Base sizes in unscaled units; the constructor multiplies the widths by GetHRate and the text
	 * size by GetFontRate, e.g. 65 at a rate of 1.5 gives 97 pixels after the int cast.
	 */
	private int  mBtnLen  = 65 ;
	private int  mOpBtnLen = 70;
	private float mBtnTextSize = 11.5f ;
	
	protected tdxButton mBtnMr = null ;
	protected tdxButton mBtnMc = null ;
	protected tdxButton mBtnCd = null ;
	protected tdxButton mBtnZz = null ;
	protected tdxButton mBtnMore = null ;
	
	protected tdxTextView mTxtPageInfo = null; // 页面信息
	protected tdxButton mBtnPre  = null; // 上一页
	protected tdxButton mBtnNext = null; // 下一页
	protected tdxButton mBtnOp   = null; // 操作按钮
	
	protected LayoutParams LP_Mr  = null ;
	protected LayoutParams LP_Mc  = null ;
	protected LayoutParams LP_Cd  = null ;
	protected LayoutParams LP_Zz  = null ;
	protected LayoutParams LP_More = null ;
	
	protected LayoutParams LP_PageInfo = null ;
	protected LayoutParams LP_Pre = null ;
	protected LayoutParams LP_Next = null;
	protected LayoutParams LP_Op   = null ;
	
	protected RelativeLayout  mlayout = null ;
	
	protected Handler     mHandler = null ; // 消息通知句柄
    protected UIViewBase  mOwnerView = null ;
    
    /**
     * popupWindow is what the more button opens; popupWindowSub exists only while a sub menu is
     * open and its dismiss handler resets it to null.
     */
    private PopupWindow   popupWindow = null ;
	private PopupWindow   popupWindowSub = null ;
    private PopupWindow   pWTreeMenu = null ;
    private UIJyMenuView     mJyMenu = null ;
    private UIJySubMenuView  mJySubMenu = null ;
    private UIJyTreeMenu     mTreeMenu    = null ;
    /**
     * Set by CloseAllPop so the sub menu's dismiss handler closes everything instead of reopening
     * the main menu; the handler clears it again afterwards.
     */
    private boolean          mCloseAllPopFlag = false;
    private App       myApp = null ;
    private int       mPopViewHeight = 400 ;
    
    private JyFuncManage  mJyManage = null ;
    
	/**
	 * This flag picks which popup the constructor builds: pWTreeMenu when true, the page menu when
	 * false. popupWindow is the main menu in both, which the sub menu hides and CloseAllPop closes.
	 */
	private boolean mUseTreeMenu = true ;
	
	/**
	 * 1 when the owner asked for the matching button, 0 otherwise; kept apart from whether the
	 * view is attached so OnMaxStat can restore buttons requested while in normal mode.
	 */
	private int     nBtnPreStat  = 0 ;
	private int     nBtnNextStat = 0 ;
	private int     nBtnOpStat   = 0 ;
	/**
	 * True between OnMaxStat and OnNormalStat; the Add*Btn methods only attach their view while it
	 * is set.
	 */
	private boolean mBMaxMode    = false ;
	
	public tdxJyToolBar(Context context,UIViewBase pOwnerView,Handler pHandler)
	{
       super(context) ;
	   
       mOwnerView = pOwnerView ;
       mHandler = pHandler ;
       
       myApp = (App)context.getApplicationContext();
       
       mBtnLen = (int)((float)mBtnLen*myApp.GetHRate()) ;
       
       mJyManage = new JyFuncManage(context);

       mBtnTextSize = mBtnTextSize*myApp.GetFontRate() ;
       mOpBtnLen = (int)((float)mOpBtnLen*myApp.GetHRate()); 
       
       mBtnMr = new tdxButton(context) ;
       mBtnMr.setId(TDXJYTOOLBAR_BTNMR);
       mBtnMr.setTextSize(mBtnTextSize) ; 
       mBtnMr.setTextColor(myApp.GetJyPadToolbarBtnTxtColor()) ;
       // The label depends on root view state 5, and ProcessBtnOnclick reads the same state to
       // pick the action, so label and action agree only while that state is unchanged between
       // construction and the click.
       if( myApp.GetRootView().GetXtState(5) > 0 )
    	   mBtnMr.setText("融资买入") ;
       else
    	   mBtnMr.setText("买入") ;
       mBtnMr.SetResName("trade_normal", "trade_pressed"); 
	   mBtnMr.setOnClickListener(new OnClickListener(){ 
			@Override
			public void onClick(View v) {								
				ProcessBtnOnclick(v) ;
			}});
	   
	   mBtnMc = new tdxButton(context) ;
       mBtnMc.setTextSize(mBtnTextSize) ; 
       mBtnMc.setTextColor(myApp.GetJyPadToolbarBtnTxtColor()) ;
       if( myApp.GetRootView().GetXtState(5) > 0 )
    	   mBtnMc.setText("融券卖出") ;
       else
    	   mBtnMc.setText("卖出") ;
       mBtnMc.setId(TDXJYTOOLBAR_BTNMC);
       mBtnMc.SetResName("trade_normal", "trade_pressed"); 
       mBtnMc.setOnClickListener(new OnClickListener(){ 
			@Override
			public void onClick(View v) {								
				ProcessBtnOnclick(v) ;
			}});
       
       mBtnCd = new tdxButton(context) ;
       mBtnCd.setTextSize(mBtnTextSize) ; 
       mBtnCd.setId(TDXJYTOOLBAR_BTNCD) ;
       mBtnCd.setTextColor(myApp.GetJyPadToolbarBtnTxtColor()) ;
       mBtnCd.setText("撤单") ;
       mBtnCd.SetResName("trade_normal", "trade_pressed"); 
       mBtnCd.setOnClickListener(new OnClickListener(){ 
			@Override
			public void onClick(View v) {								
				ProcessBtnOnclick(v) ;
			}});
       
       mBtnZz = new tdxButton(context) ;
       mBtnZz.setTextSize(mBtnTextSize) ; 
       mBtnZz.setId(TDXJYTOOLBAR_BTNZZ) ;
       mBtnZz.setTextColor(myApp.GetJyPadToolbarBtnTxtColor()) ;
       mBtnZz.setText("转账") ;
       mBtnZz.SetResName("trade_normal", "trade_pressed"); 
       mBtnZz.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {								
				ProcessBtnOnclick(v) ;
			}});
       
       mBtnMore = new tdxButton(context) ;
       mBtnMore.setId(TDXJYTOOLBAR_BTNMORE) ;
       mBtnMore.setTextSize(mBtnTextSize) ; 
       mBtnMore.setTextColor(myApp.GetJyPadToolbarBtnTxtColor()) ;
       mBtnMore.setText("更多") ;
       mBtnMore.SetResName("trade_normal", "trade_pressed"); 
       mBtnMore.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {								
				ProcessBtnOnclick(v) ;
			}});
       
       // 初始化上一页按钮
       mBtnPre = new tdxButton(context) ;
       mBtnPre.setId(TDXJYTOOLBAR_PRE) ;
       mBtnPre.setTextSize(mBtnTextSize) ; 
       mBtnPre.setText("上 页") ;
       mBtnPre.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {								
				ProcessBtnOnclick(v) ;
			}});
       
       mBtnNext = new tdxButton(context) ;
       mBtnNext.setId(TDXJYTOOLBAR_NEXT) ;
       mBtnNext.setTextSize(mBtnTextSize) ; 
       mBtnNext.setText("下 页") ;
       mBtnNext.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {								
				ProcessBtnOnclick(v) ;
			}});
       
       mBtnOp = new tdxButton(context) ;
       mBtnOp.setId(TDXJYTOOLBAR_OP) ;
       mBtnOp.setTextSize(mBtnTextSize) ; 
       mBtnOp.setText("操 作") ;
       mBtnOp.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {								
				ProcessBtnOnclick(v) ;
			}});

       LP_Mr  = new LayoutParams(mBtnLen,LayoutParams.MATCH_PARENT) ;
       mBtnMr.setLayoutParams(LP_Mr); 
       LP_Mc  = new LayoutParams(mBtnLen,LayoutParams.MATCH_PARENT) ;
       mBtnMc.setLayoutParams(LP_Mc); 
       LP_Cd  = new LayoutParams(mBtnLen,LayoutParams.MATCH_PARENT) ;
       mBtnCd.setLayoutParams(LP_Cd); 
       LP_Zz  = new LayoutParams(mBtnLen,LayoutParams.MATCH_PARENT) ;
       // In XG mode the button is squeezed to zero width rather than left out, so it still anchors
       // the LEFT_OF chain and the buttons to its left close up against the more button.
       if( myApp.IsXGMode() )
       {
           LP_Zz.width = 0;
       }
       mBtnZz.setLayoutParams(LP_Zz); 
       LP_More  = new LayoutParams(mBtnLen,LayoutParams.MATCH_PARENT) ;
       mBtnMore.setLayoutParams(LP_More);
       
       // Chain from right to left: more sits on the right edge, and each earlier button is placed
       // left of the next one by id, which is why every id is set before these rules.
       LP_More.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE) ;
       LP_Zz.addRule(RelativeLayout.LEFT_OF, mBtnMore.getId());
       LP_Cd.addRule(RelativeLayout.LEFT_OF, mBtnZz.getId());
       LP_Mc.addRule(RelativeLayout.LEFT_OF, mBtnCd.getId());
       LP_Mr.addRule(RelativeLayout.LEFT_OF, mBtnMc.getId());
       
       mlayout = new RelativeLayout(context) ;
       mlayout.setBackgroundDrawable(myApp.GetResDrawable("bkg_topbar")) ;
       mlayout.addView(mBtnMore) ;
       mlayout.addView(mBtnZz);
       mlayout.addView(mBtnCd);
       mlayout.addView(mBtnMc);
       mlayout.addView(mBtnMr);

       // 初始化页面信息
       LP_PageInfo = new LayoutParams((int)(180*myApp.GetHRate()),LayoutParams.MATCH_PARENT) ;
       LP_PageInfo.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE) ;
       mTxtPageInfo = new tdxTextView(context,1) ;
       mTxtPageInfo.setId(TDXJYTOOLBAR_PAGEINFO);
       mTxtPageInfo.setLayoutParams(LP_PageInfo) ;
       mTxtPageInfo.setTextColor(myApp.GetJyPadToolbarBtnTxtColor());

       // Left-aligned with fixed margins so the three buttons sit 20 units apart after the label;
       // at a rate of 1 the width is 70, giving Pre 220 to 290, Next 310 to 380 and Op 400 to 470.
       // AddPreBtn, AddNextBtn and AddOpBtn attach them later.
       LP_Pre  = new LayoutParams(mOpBtnLen,LayoutParams.MATCH_PARENT) ;
       LP_Pre.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE) ;
       LP_Pre.leftMargin = (int)(220*myApp.GetHRate()) ;
       
       LP_Next  = new LayoutParams(mOpBtnLen,LayoutParams.MATCH_PARENT) ;
       LP_Next.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE) ;
       LP_Next.leftMargin = (int)(240*myApp.GetHRate())+mOpBtnLen ;
       
       LP_Op = new LayoutParams(mOpBtnLen,LayoutParams.MATCH_PARENT) ;
       LP_Op.leftMargin = (int)(260*myApp.GetHRate())+mOpBtnLen*2 ;
       LP_Op.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE) ;
       mBtnPre.setLayoutParams(LP_Pre);
       mBtnNext.setLayoutParams(LP_Next);
       mBtnOp.setLayoutParams(LP_Op);
       // 初始化树形菜单
       if( mUseTreeMenu )
       {
    	   mTreeMenu = new UIJyTreeMenu(context);
    	   mTreeMenu.mViewType = 1351614464 ;
    	   mTreeMenu.SetPadJyToolBar(this) ;
           View v = mTreeMenu.InitView(pHandler,context);
           
     	   int nWidth  = (int)(240*myApp.GetHRate()) ;
     	   mPopViewHeight = UILayoutManage.MAINVIEW_HIGH ;
           // Focusable popup 240 scaled units wide and as tall as the main view, whereas the page
           // menu below spans the full main view width.
           popupWindow = pWTreeMenu = new PopupWindow(v, nWidth, mPopViewHeight, true) ;
           pWTreeMenu.setBackgroundDrawable(myApp.GetResDrawable("bkg_defualt"));
           pWTreeMenu.setOnDismissListener(new OnDismissListener(){ 
				public void onDismiss() {
				}});  
       }
       else
       {
           mJyMenu = new UIJyMenuView(context);
           mJyMenu.SetPadJyToolBar(this);
           mJyMenu.mViewType = 1342373888 ;
           View v = mJyMenu.InitView(pHandler,context);
	       int nWidth  = myApp.GetMainViewWidth();
		   mPopViewHeight = UILayoutManage.MAINVIEW_HIGH;
		   this.popupWindow = new PopupWindow(v, nWidth, mPopViewHeight, true);	  

		   this.popupWindow.setBackgroundDrawable(myApp.GetResDrawable("bkg_defualt"));
		   this.popupWindow.setOnDismissListener(new OnDismissListener(){ 
				public void onDismiss() {
				}});   
       }

	}
	
	public View GetView()
	{
		return mlayout ;
	}
	
	public void AddPageInfo()
	{
		// Removing first makes the call repeatable: addView throws when the child already has a
		// parent, and the label may already be attached.
		mlayout.removeView(mTxtPageInfo) ;
        mlayout.addView(mTxtPageInfo);
	}
	
	public void DelPageInfo()
	{
		mlayout.removeView(mTxtPageInfo) ;
	}
	
	public void SetPageInfo(String szCont)
	{
		mTxtPageInfo.setText(szCont); 
	}
	
	/**
	 * Records the request, then attaches the button only in max mode; in normal mode OnMaxStat
	 * attaches it later from the recorded state.
	 */
	public void AddPreBtn()
	{
		nBtnPreStat = 1 ;
		
		mlayout.removeView(mBtnPre) ;
		if( mBMaxMode )
		    mlayout.addView(mBtnPre);
	}
	
	public void DelPreBtn()
	{
		nBtnPreStat = 0 ;
		
		mlayout.removeView(mBtnPre) ;
	}
	
	public void AddNextBtn()
	{
		nBtnNextStat = 1 ;
		
		mlayout.removeView(mBtnNext) ;
		if( mBMaxMode )
		   mlayout.addView(mBtnNext);
	}
	
	public void DelNextBtn()
	{
		nBtnNextStat = 0 ;
		
		mlayout.removeView(mBtnNext) ;
	}
	
	public void AddOpBtn()
	{
		nBtnOpStat= 1 ;
		
        mlayout.removeView(mBtnOp) ;
        if( mBMaxMode )
           mlayout.addView(mBtnOp);
	}
	
	public void DelOpBtn()
	{
		nBtnOpStat = 0 ;
		
        mlayout.removeView(mBtnOp) ;
	}
	
	/**
	 * INVISIBLE keeps the space these views take and does not detach them, so the recorded Add and
	 * Del state is unchanged.
	 */
	public void HideInfo()
	{
		mTxtPageInfo.setVisibility(View.INVISIBLE);
		mBtnPre.setVisibility(View.INVISIBLE);
		mBtnNext.setVisibility(View.INVISIBLE);
		mBtnOp.setVisibility(View.INVISIBLE);
	}
	
	public void ShowInfo()
	{
		mTxtPageInfo.setVisibility(View.VISIBLE);
		mBtnPre.setVisibility(View.VISIBLE);
		mBtnNext.setVisibility(View.VISIBLE);
		mBtnOp.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Builds a fresh sub menu popup from the bundle on each call, at the main view width and the
	 * stored popup height, hides the main menu and shows the sub menu under the more button.
	 */
	public void OpenJySubMenu(Bundle  data)
	{
		mJySubMenu = new UIJySubMenuView(this.getContext());
		mJySubMenu.mViewType = 1342439424 ;
		mJySubMenu.setBundleData(data);
		mJySubMenu.SetPadJyToolBar(this);
        View v = mJySubMenu.InitView(mHandler,this.getContext());
	    int nWidth  = myApp.GetMainViewWidth();
		this.popupWindowSub = new PopupWindow(v, nWidth, mPopViewHeight, true);	  
		this.popupWindowSub.setBackgroundDrawable(myApp.GetResDrawable("bkg_defualt"));
	    this.popupWindowSub.setOnDismissListener(new OnDismissListener(){ 
			public void onDismiss() {
				// Acts only while the main menu is hidden; it then drops the sub popup and reopens
				// the main menu, unless CloseAllPop set the flag, in which case it only clears the
				// flag.
				if( popupWindow.isShowing() == false )
				{
				   popupWindowSub = null ;
				   mJySubMenu.ExitView() ;
				   if( mCloseAllPopFlag == false )
				   {
				      popupWindow.showAsDropDown(mBtnMore);
		              popupWindow.update();
				   }
				   else
					   mCloseAllPopFlag = false ;
				}
			}});  

		// The main menu is dismissed before the sub window is shown so that, when the sub menu
		// later closes, the listener finds it hidden and takes over.
		popupWindow.dismiss();
		popupWindowSub.showAsDropDown(mBtnMore);
		popupWindowSub.update();
	}
	
	/**
	 * Needs an open sub menu: popupWindowSub is null before OpenJySubMenu and after its dismiss
	 * handler has run.
	 */
	public void CloseJySubMenu()
	{
		this.popupWindowSub.dismiss();
	}
	
	/**
	 * pWTreeMenu is built only when the constructor takes the tree menu branch.
	 */
	public void CloseTreeMenu()
	{
		this.pWTreeMenu.dismiss();
	}
	
	/**
	 * With a sub menu showing, dismissing it with the flag set stops its handler from reopening
	 * the main menu, which is already hidden; otherwise only the main menu is closed.
	 */
	public void CloseAllPop()
	{
		if( popupWindowSub != null && popupWindowSub.isShowing() )
		{
			mCloseAllPopFlag = true ;
			popupWindowSub.dismiss();
		}
		else
		    popupWindow.dismiss();
	}
	
	/**
	 * Cleans the tree menu cache only when root view state 1 is 0, then lets whichever menu was
	 * built run its own ExitView.
	 */
	public void ExitView()
	{
		if( myApp.GetRootView().GetXtState(1)==0 )
	    {
			if( mTreeMenu != null )
			    mTreeMenu.CleanCacheInfo() ; // 非一级消除缓存
	    }
		if( mJyMenu != null )
            mJyMenu.ExitView() ;
        if( mTreeMenu != null )
        {
        	mTreeMenu.ExitView();
        }
	}
	
	protected void ProcessBtnOnclick(View v)
	{
		// Dispatches on the view ids set in the constructor; any other id reaches default and is
		// ignored.
		switch( v.getId() )
		{
		case TDXJYTOOLBAR_BTNMR:
			if( myApp.GetRootView().GetXtState(5) > 0 )
				mJyManage.ProcessJyAction("TM_RZMR", null, null) ;
			else
			    mJyManage.ProcessJyAction("TM_MRWT", null, null) ;
			break;
		case TDXJYTOOLBAR_BTNMC:
			if( myApp.GetRootView().GetXtState(5) > 0 )
				mJyManage.ProcessJyAction("TM_RQMC", null, null) ;
			else
			    mJyManage.ProcessJyAction("TM_MCWT", null, null) ;
			break ;
		case TDXJYTOOLBAR_BTNCD:
			mJyManage.ProcessJyAction("TM_CDCX", null, null) ;
			break ;
		case TDXJYTOOLBAR_BTNZZ:
			mJyManage.ProcessJyAction("TM_Y2ZZZ", null, null) ;
			break ;
		case TDXJYTOOLBAR_BTNMORE:
			// Shows the menu under the more button only when it is not already open, so repeated
			// taps do not reshow it.
			if( mUseTreeMenu )
			{
			   // 打开交易菜单
			   if( pWTreeMenu.isShowing() == false )
			   {
			      pWTreeMenu.showAsDropDown(mBtnMore);
		          pWTreeMenu.update();
			   }
			}
			else
			{
		        if( this.popupWindow.isShowing() == false )
		        {
		           this.popupWindow.showAsDropDown(mBtnMore);
		           this.popupWindow.update();
	            }
			}
			break ;
		case TDXJYTOOLBAR_PRE:
			// The page and operate buttons only forward an onNotify message with an empty tdxParam
			// to the owner view; with no owner they do nothing.
			if( mOwnerView != null )
			{
				tdxParam  param = new tdxParam() ;
				mOwnerView.onNotify(HandleMessage.TDXMSG_JYTOOLBAR_NEXTBTNCLICK,param, 0); 
			}
			break ;
		case TDXJYTOOLBAR_NEXT:
			if( mOwnerView != null )
			{
				tdxParam  param = new tdxParam() ;
				mOwnerView.onNotify(HandleMessage.TDXMSG_JYTOOLBAR_PREBTNCLICK,param, 0); 
			}
			break ;
		case TDXJYTOOLBAR_OP:
			if( mOwnerView != null )
			{
				tdxParam  param = new tdxParam() ;
				mOwnerView.onNotify(HandleMessage.TDXMSG_OPENCDOPDLG,param, 0); 
			}
			break ;
		default:
			break ;
		}
	}
	
	/**
	 * Opens the menu as the more button does, for callers outside the toolbar; it does nothing
	 * while pWTreeMenu or mBtnMore is null.
	 */
	public void BtnOnclickMore()
	{
		if( pWTreeMenu != null && mBtnMore != null)
		{
			if( mUseTreeMenu )
			{
			   // 打开交易菜单
			   if( pWTreeMenu.isShowing() == false )
			   {
			      pWTreeMenu.showAsDropDown(mBtnMore);
		          pWTreeMenu.update();
			   }
			}
			else
			{
		        if( this.popupWindow.isShowing() == false )
		        {
		           this.popupWindow.showAsDropDown(mBtnMore);
		           this.popupWindow.update();
	            }
			}
		}
	}
	
	/**
	 * Attaches the page label, then re-adds each button whose state is 1; each Add call removes
	 * before adding, so calling this twice leaves no duplicates.
	 */
	public void OnMaxStat()
	{
		mBMaxMode = true ;
		
		AddPageInfo() ;
		if( nBtnPreStat > 0 )
			AddPreBtn();
		if( nBtnNextStat > 0 )
			AddNextBtn() ;
		if( nBtnOpStat > 0 )
			AddOpBtn() ;
	}
	
	/**
	 * Detaches the four left-side views but leaves the nBtn*Stat values untouched, so the next
	 * OnMaxStat brings back the same buttons.
	 */
	public void OnNormalStat()
	{
		mBMaxMode = false ;
		
		// 对于正常框无需显示这些
        mlayout.removeView(mBtnPre) ;
        mlayout.removeView(mBtnNext) ;
        mlayout.removeView(mTxtPageInfo);
        mlayout.removeView(mBtnOp) ;
	}
}
