/*
 * Builds the pad quote screen: a full-width menu bar pinned to the bottom and, above it, a quote
 * area split into a left display region and a right column whose width scales with GetHRate. The
 * left region holds the intraday (分时) and analysis-chart views as siblings in one area, and only
 * one of them has nonzero width at a time. The right column holds the Xxpk pane and, when
 * GetXtState(4) is 0, the finance pane. InitView must build the containers before the child views
 * are added, and it must create the menu bar before SetInitStat sets its buttons. Slip-button
 * notifications switch panes by setting widths or heights to 0 or MATCH_PARENT and then requesting
 * a layout.
 */
package com.syvitix.View;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import com.TdxPad.R;
import com.syvitix.Android.HandleMessage;
import com.syvitix.Android.UIViewBase;
import com.syvitix.Android.tdxParam;
import com.syvitix.javaControl.tdxHqMenuBar;

//Pad主界面行情
public class UIPadRichHqView extends UIViewBase 
{
	/**
	 * Distinct ids let the RelativeLayout rules ABOVE and LEFT_OF refer to sibling containers by
	 * getId().
	 */
	private static final int UIPADRICHHQVIEW_MENUBARLAYOUT  = 1;
	private static final int UIPADRICHHQVIEW_HQLAYOUT  = 2;
	private static final int UIPADRICHHQVIEW_XSLAYOUT = 3;
	private static final int UIPADRICHHQVIEW_BWLAYOUT = 4;
	private static final int UIPADRICHHQVIEW_FSTLAYOUT = 5;
	private static final int UIPADRICHHQVIEW_FXTLAYOUT = 6;
	private static final int UIPADRICHHQVIEW_XXPKLAYOUT = 7;
	private static final int UIPADRICHHQVIEW_TICKLAYOUT = 8;
	private static final int UIPADRICHHQVIEW_CWLAYOUT = 9;
	private static final int UIPADRICHHQVIEW_MENUBAR = 10;
	
	/**
	 * Static, so the value is shared by every instance and survives a new InitView, which restores
	 * the last chosen chart through SetInitStat.
	 */
	private static int mShowXsState = 0; //0:显示分时 1:显示分析图
	private static int mShowBWState = 0;
	
	protected RelativeLayout mlayout = null;
	protected RelativeLayout mMenuBarLayout = null; //菜单栏
	protected RelativeLayout mHqLayout = null; //行情布局
	protected RelativeLayout mXSLayout = null; //行情布局 - 显示布局
	protected RelativeLayout mBWLayout = null; //行情布局 - 报价布局	
	protected RelativeLayout mFstLayout = null; 
	protected RelativeLayout mFxtLayout = null; 
	protected RelativeLayout mXxpkLayout = null; 
	protected RelativeLayout mCwLayout = null; 
	
	protected RelativeLayout.LayoutParams LP_Page = null;

	protected tdxHqMenuBar mMenuBar = null;
	
	private UIHqFstView mFst = null; //分时控件
	private UIHqFxtView mFxt = null; //分析图控件  
	private UIHqXxpkView mXxpk = null;
	private UICWView mCw = null; //财务
	
	public UIPadRichHqView(Context mContext) 
	{		
		super(mContext);
	}
	
	@Override
	public View InitView(Handler mHandler,Context mContext)
	{	
		super.InitView(mHandler,mContext);
		this.mHandler = mHandler;

		// mlayout has to exist before initLayout runs, because initLayout adds the menu bar and
		// quote containers to it.
		mlayout = new RelativeLayout(mContext);
		LP_Page = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);

		mViewGroup = mlayout;

		initLayout(mContext);

		// Each child gets a fixed view type before its own InitView, and its root view goes into a
		// container that initLayout created; before initLayout those containers are null.
		mFst = new UIHqFstView(mContext);
		mFst.mViewType = 0x200B0000;
		View layoutViewFst = mFst.InitView(mHandler,mContext);
		mFstLayout.addView(layoutViewFst);	

		mXxpk = new UIHqXxpkView(mContext);
		mXxpk.mViewType = 0x200D0000;
		View layoutViewXxpk = mXxpk.InitView(mHandler,mContext);
		mXxpkLayout.addView(layoutViewXxpk);
		
		mFxt = new UIHqFxtView(mContext);
		mFxt.mViewType = 0x200C0000;
		View layoutViewFxt = mFxt.InitView(mHandler,mContext);
		mFxtLayout.addView(layoutViewFxt);
		
		mCw = new UICWView(mContext);
		mCw.mViewType = 0x22000000;
		View layoutViewCw = mCw.InitView(mHandler,mContext);
		mCwLayout.addView(layoutViewCw);
		
        // The menu bar is created before SetInitStat, which calls SetBtnStat on it.
        mMenuBar = new tdxHqMenuBar(mContext,this);
        mMenuBar.setId(UIPADRICHHQVIEW_MENUBAR);                        //设置ID号
        mMenuBarLayout.addView(mMenuBar.GetView(), LP_Page);
        
        SetInitStat(); //初始化显示状态
        
		return mViewGroup;
	}
	
	protected void initLayout(Context mContext)
	{				
		mMenuBarLayout = new RelativeLayout(mContext);
		mMenuBarLayout.setId(UIPADRICHHQVIEW_MENUBARLAYOUT); 
		mMenuBarLayout.setBackgroundResource(R.color.black); 
				
		mHqLayout = new RelativeLayout(mContext);
		mHqLayout.setId(UIPADRICHHQVIEW_HQLAYOUT); 
		
		//左右布局
		mXSLayout = new RelativeLayout(mContext); //显示布局
		mXSLayout.setId(UIPADRICHHQVIEW_XSLAYOUT);
		mBWLayout = new RelativeLayout(mContext); //报价布局
		mBWLayout.setId(UIPADRICHHQVIEW_BWLAYOUT);
		
		// The menu bar is pinned to the bottom at GetDlgBottomHeight tall, and the quote area
		// fills the space above it through the ABOVE rule.
		RelativeLayout.LayoutParams	LP_MenuBar = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,myApp.GetDlgBottomHeight());
		LP_MenuBar.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		mMenuBarLayout.setLayoutParams(LP_MenuBar); 
		
		RelativeLayout.LayoutParams	LP_Hq = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
		LP_Hq.addRule(RelativeLayout.ABOVE, mMenuBarLayout.getId());
		mHqLayout.setLayoutParams(LP_Hq); 
		
		mlayout.addView(mMenuBarLayout);
		mlayout.addView(mHqLayout);	
								
		
		// The display region fills whatever width is left to the left of the quote column.
		RelativeLayout.LayoutParams LP_XS = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
		LP_XS.addRule(RelativeLayout.LEFT_OF, mBWLayout.getId());
		mXSLayout.setLayoutParams(LP_XS); 						
		
		// The column width is 210 scaled by GetHRate; for example, a rate of 1.5 gives 315 px. A
		// height of -1 is MATCH_PARENT.
		RelativeLayout.LayoutParams LP_BW = new RelativeLayout.LayoutParams((int)(210 * myApp.GetHRate()),-1);
		LP_BW.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
		mBWLayout.setLayoutParams(LP_BW); 
		
		mHqLayout.addView(mXSLayout);
		mHqLayout.addView(mBWLayout);
		
		mFstLayout = new RelativeLayout(mContext);
		mFstLayout.setBackgroundResource(R.color.black);
		mFstLayout.setId(UIPADRICHHQVIEW_FSTLAYOUT);
		mFxtLayout = new RelativeLayout(mContext);
		mFxtLayout.setBackgroundResource(R.color.black);
		mFxtLayout.setId(UIPADRICHHQVIEW_FXTLAYOUT);
		mXxpkLayout = new RelativeLayout(mContext);
		mXxpkLayout.setBackgroundResource(R.color.black);
		mXxpkLayout.setId(UIPADRICHHQVIEW_XXPKLAYOUT);
		mCwLayout = new RelativeLayout(mContext);
		mCwLayout.setId(UIPADRICHHQVIEW_CWLAYOUT);
		mCwLayout.setBackgroundResource(R.color.black);
		
		RelativeLayout.LayoutParams LP_Fst = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);		
		mFstLayout.setLayoutParams(LP_Fst); 
		// The analysis pane starts at width 0, so only the intraday pane shows until SetInitStat
		// or a switch changes the widths.
		RelativeLayout.LayoutParams LP_Fxt = new RelativeLayout.LayoutParams(0,RelativeLayout.LayoutParams.MATCH_PARENT);
		mFxtLayout.setLayoutParams(LP_Fxt);
		mXSLayout.addView(mFstLayout);
		mXSLayout.addView(mFxtLayout);
	
		RelativeLayout.LayoutParams LP_Xxpk = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);		
		LP_Xxpk.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE); 
		mXxpkLayout.setLayoutParams(LP_Xxpk); 
		// The finance pane starts at height 0, so Xxpk fills the whole column at first.
		RelativeLayout.LayoutParams LP_Cw = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,0);		
		LP_Cw.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE); 
		mCwLayout.setLayoutParams(LP_Cw); 
		mBWLayout.addView(mXxpkLayout);
		// The finance container always receives mCw's view, but it is attached to the column only
		// when GetXtState(4) returns 0.
		if(myApp.GetRootView().GetXtState(4) == 0)
		    mBWLayout.addView(mCwLayout);
	}

	private void SetInitStat()
	{
		// One pane is hidden with width 0 and the other takes MATCH_PARENT, chosen from the static
		// state left by earlier switches.
		if(mShowXsState == 0)
		{
			mFxtLayout.getLayoutParams().width = 0;
			mFstLayout.getLayoutParams().width = RelativeLayout.LayoutParams.MATCH_PARENT; 
		}
		else
		{
			mFstLayout.getLayoutParams().width = 0;
			mFxtLayout.getLayoutParams().width = RelativeLayout.LayoutParams.MATCH_PARENT; 
		}
		mMenuBar.SetBtnStat(mShowXsState,mShowBWState); //菜单栏的初始化状态
	}
		
	@Override
	public int onNotify(int nID,tdxParam pParam ,int nCtrlPtr)
	{		
		switch(nID)
		{			
			case HandleMessage.TDXMSG_MSGDIALOG_PRESSOK:
				if(pParam.getParamNum() == 2)
				{
					if(pParam.getParamTypeByNo(0) == 0)
					{
						Integer.parseInt(pParam.getParamByNo(0));
					}
				}
				break;	
			case HandleMessage.TDXMSG_PMTB_BTNAR: //重新设置切屏
			{
				myApp.GetRootView().OnViewNotify(HandleMessage.TDXMSG_HQBASE_CHGCURSTK, pParam);
				mFst.ResetCurStk();
				mFxt.ResetCurStk();
				mXxpk.ResetCurStk();
				mCw.ResetCurStk();
				
				mFst.GetShowView().invalidate();
				mFxt.GetShowView().invalidate();
				mXxpk.GetShowView().invalidate();
				mCw.GetShowView().invalidate();
			}
			break;
			// The state arrives as the single type-0 parameter, and nCtrlPtr selects which pane
			// pair to switch.
			case HandleMessage.TDXMSG_SLIPBTN_STATECHG:
				if(pParam.getParamNum() == 1)
				{
					if(pParam.getParamTypeByNo(0) == 0)
					{
						int nState = Integer.parseInt(pParam.getParamByNo(0));
						switch(nCtrlPtr) //根据参数，区分不同的控件
						{
							case 3841: //显示布局:分时+分析图
								// Example: nState 0 on 3841 collapses the intraday pane, widens
								// the analysis pane and stores 1, so the next InitView also opens
								// on the analysis chart.
								if(nState == 0)
								{
									mFstLayout.getLayoutParams().width = 0;
									mFxtLayout.getLayoutParams().width = RelativeLayout.LayoutParams.MATCH_PARENT;
									mShowXsState = 1;
								}
								else
								{
									mFxtLayout.getLayoutParams().width = 0;
									mFstLayout.getLayoutParams().width = RelativeLayout.LayoutParams.MATCH_PARENT;
									mShowXsState = 0;
								}								
								// Changing the layout params in place does not start a new layout
								// pass; requestLayout makes the new widths take effect.
								mXSLayout.requestLayout(); 
							break;
							case 3842: //报价布局:盘口+财务
								// nState 0 collapses Xxpk and gives the finance pane full height;
								// any other value does the reverse.
								if(nState == 0)
								{
									mXxpkLayout.getLayoutParams().height = 0;
									mCwLayout.getLayoutParams().height = RelativeLayout.LayoutParams.MATCH_PARENT;
								}
								else
								{
									mXxpkLayout.getLayoutParams().height = RelativeLayout.LayoutParams.MATCH_PARENT;
									mCwLayout.getLayoutParams().height = 0;
								}								
								mlayout.requestLayout(); //发送刷新页面请求
							break;
						}
					}
				}
				break;
			default:
			break;
		}
		
		// No case returns early, so every notification also reaches the base class.
		return super.onNotify(nID, pParam, nCtrlPtr);
	}
	
	@Override
	public void ExitView() {

		// The base view exits first, then each of the four child views exits in turn.
		super.ExitView();
		mFst.ExitView();
		mFxt.ExitView();
		mXxpk.ExitView();
		mCw.ExitView();
	}
}
