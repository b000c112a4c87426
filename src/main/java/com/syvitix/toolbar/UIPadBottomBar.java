/*
 * Builds and drives a bottom bar made of a right-aligned block of eight image buttons and, to its
 * left, a two-by-two grid of four index text items, plus a system-settings popup that InitView
 * creates. Every button click goes through OnClickImageBtn, which highlights the icon with
 * SetImageButton, records the previous focus in mIBTN_LastFocus only when focus changes, and posts
 * Handler messages on mHandler that restore or maximize the layout and open a view. SetFocusBtn,
 * onNotify, UnSetBtnFocus and SetLastFocusBtnSel move or clear the highlight from outside, and all
 * of them share the mIBTN_Focus and mIBTN_LastFocus pair. SetZsInfo fills the index items from a
 * delimited string, and a click on an index item sends its position to the root view. Closing the
 * popup posts a request to restore the last focused button unless HideXtDlgNoBack has suppressed
 * it.
 */
package com.syvitix.toolbar;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.syvitix.Android.HandleMessage;
import com.syvitix.Android.tdxParam;
import com.syvitix.Android.UIViewManage;
import com.syvitix.DialogView.PadSysSetDialog;
import com.syvitix.javaControl.tdxImageButton;
import com.syvitix.javaControl.tdxTextView;

public class UIPadBottomBar extends UIBottomBar {
	/**
	 * The width is in raw pixels and is not scaled by myApp.GetHRate(), unlike LP_Btn and the
	 * index widths; the eight icons take 8 × 75 = 600 pixels.
	 */
	private static final int ICON_WIDTH = 75;	//图标宽度
	
	protected tdxImageButton mIBTN_ZXG = null;	//自选股
	protected tdxImageButton mIBTN_PM = null;		//排名
	protected tdxImageButton mIBTN_JY = null;		//交易
	protected tdxImageButton mIBTN_ZX = null;		//资讯
	protected tdxImageButton mIBTN_SY = null;		//服务
	protected tdxImageButton mIBTN_XT = null;		//系统
	protected tdxImageButton mIBTN_CFJH = null;	//操盘计划
	protected tdxImageButton mIBTN_NW = null;		//财经网页
	
	protected tdxImageButton mIBTN_Focus = null;	//当前焦点按钮
	/**
	 * It stays as it is when focus is cleared or set from outside, so after UnSetBtnFocus it still
	 * names the button that was focused before the previous click.
	 */
	protected tdxImageButton mIBTN_LastFocus = null;	//上次焦点按钮
	
	protected LinearLayout.LayoutParams LP_IBTN = null; //按钮布局参数
	protected tdxTextView[] mZsBarText = new tdxTextView[4];	//四个指数项
	protected RelativeLayout.LayoutParams[] mZsBarLP = new RelativeLayout.LayoutParams[4]; //布局参数 
	protected RelativeLayout.LayoutParams LP_Zxg = null; //自选股布局参数
	protected RelativeLayout.LayoutParams LP_Pm = null;  //排名布局参数
	protected RelativeLayout.LayoutParams LP_Jy = null;		//交易布局参数
	protected RelativeLayout.LayoutParams LP_Zx = null;		//资讯布局参数
	protected RelativeLayout.LayoutParams LP_Sy = null;		//服务布局参数
	protected RelativeLayout.LayoutParams LP_Xt = null;		//系统布局参数
	protected RelativeLayout.LayoutParams LP_Cfjh = null;  //操盘计划布局参数
	protected RelativeLayout.LayoutParams LP_Nw = null;		//财经网页布局参数	
	protected RelativeLayout.LayoutParams LP_Btn = null; //控制界面布局
	
	protected RelativeLayout.LayoutParams LP_Zs = null;	//指数布局参数
	protected RelativeLayout.LayoutParams LP_TopZs = null;	//上层布局参数
	protected RelativeLayout.LayoutParams LP_BottomZs = null; //下层布局参数
	protected RelativeLayout mZsLayout = null;	//指数总布局
	protected RelativeLayout mTopZsLayout = null; //上层指数布局
	protected RelativeLayout mBottomZsLayout = null; //下层指数布局
	protected RelativeLayout mBtnLayout = null; //控制按钮布局
	public  final static String KEY_ZSINFO = "ZSINFO";	//指数信息关键字
	/**
	 * This is the base id for the four index texts, which take 3841 to 3844 in order.
	 */
	public static final int BOTTOMBAR_ZST = 3841;
	public static final int BOTTOMBAR_TOPZST = 3842;
	public static final int BOTTOMBAR_BOTTOMZST = 3843;
	private PopupWindow popupWindow = null; //系统按钮弹出框
	private PadSysSetDialog mSetSysView = null; //系统设置view
	/**
	 * HideXtDlgNoBack sets this flag and the next pad-style dismiss clears it, and that dismiss
	 * skips the last-focus message once.
	 */
	private boolean mNoSendBtnFocusBackFlag = false;
	
	/**
	 * Builds both parts of the bar without attaching them to any window; InitView later puts them
	 * under a root layout and creates the popup.
	 */
	public UIPadBottomBar(Context context) {
		super(context);
		
		mIBTN_ZXG = new tdxImageButton(context);
		mIBTN_ZXG.SetResName("pad_zxg_normal", "pad_zxg_pressed");
		// Ids 1 to 6, 8 and 9 are the case labels OnClickImageBtn switches on, and they also
		// anchor the LEFT_OF chain below, so an id changed here must change in both places.
		mIBTN_ZXG.setId(2);
		mIBTN_ZXG.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				OnClickImageBtn(v);
			}
		});
		
		mIBTN_PM = new tdxImageButton(context);
		mIBTN_PM.SetResName("pad_pm_normal", "pad_pm_pressed");
		mIBTN_PM.setId(3);
		mIBTN_PM.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				OnClickImageBtn(v);
			}
		});
		
		mIBTN_JY = new tdxImageButton(context);
		mIBTN_JY.SetResName("pad_jy_normal", "pad_jy_pressed");
		mIBTN_JY.setId(4);
		mIBTN_JY.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				OnClickImageBtn(v);
			}
		});
		
		mIBTN_ZX = new tdxImageButton(context);
		mIBTN_ZX.SetResName("pad_zx_normal", "pad_zx_pressed");
		mIBTN_ZX.setId(5);
		mIBTN_ZX.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				OnClickImageBtn(v);
			}
		});
		
		mIBTN_SY = new tdxImageButton(context);
		mIBTN_SY.SetResName("pad_fw_normal", "pad_fw_pressed");
		mIBTN_SY.setId(1);
		mIBTN_SY.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				OnClickImageBtn(v);
			}
		});
		
		mIBTN_CFJH = new tdxImageButton(context);
		mIBTN_CFJH.SetResName("pad_cfjh_normal", "pad_cfjh_pressed");
		mIBTN_CFJH.setId(8);
		mIBTN_CFJH.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				OnClickImageBtn(v);
			}
		});
		
		mIBTN_NW = new tdxImageButton(context);
		mIBTN_NW.SetResName("pad_nw_normal", "pad_nw_pressed");
		mIBTN_NW.setId(9);
		mIBTN_NW.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				OnClickImageBtn(v);
			}
		});
		
		mIBTN_XT = new tdxImageButton(context);
		mIBTN_XT.SetResName("pad_xt_normal", "pad_xt_pressed");
		mIBTN_XT.setId(6);
		mIBTN_XT.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				OnClickImageBtn(v);
			}
		});
		
		// Each button sits left of the next one and mIBTN_XT is pinned to the right edge, so from
		// left to right the order is ZXG, PM, JY, ZX, CFJH, SY, NW, XT, whatever order the views
		// are added in below.
		LP_Zxg = new RelativeLayout.LayoutParams(ICON_WIDTH, ViewGroup.LayoutParams.MATCH_PARENT);
		LP_Zxg.addRule(RelativeLayout.LEFT_OF, mIBTN_PM.getId());
		mIBTN_ZXG.setLayoutParams(LP_Zxg);
		
		LP_Pm = new RelativeLayout.LayoutParams(ICON_WIDTH, ViewGroup.LayoutParams.MATCH_PARENT);
		LP_Pm.addRule(RelativeLayout.LEFT_OF, mIBTN_JY.getId());
		mIBTN_PM.setLayoutParams(LP_Pm);
		
		LP_Jy = new RelativeLayout.LayoutParams(ICON_WIDTH, ViewGroup.LayoutParams.MATCH_PARENT);
		LP_Jy.addRule(RelativeLayout.LEFT_OF, mIBTN_ZX.getId());
		mIBTN_JY.setLayoutParams(LP_Jy);
		
		LP_Zx = new RelativeLayout.LayoutParams(ICON_WIDTH, ViewGroup.LayoutParams.MATCH_PARENT);
		LP_Zx.addRule(RelativeLayout.LEFT_OF, mIBTN_CFJH.getId());
		mIBTN_ZX.setLayoutParams(LP_Zx);
		
		LP_Cfjh = new RelativeLayout.LayoutParams(ICON_WIDTH, ViewGroup.LayoutParams.MATCH_PARENT);
		LP_Cfjh.addRule(RelativeLayout.LEFT_OF, mIBTN_SY.getId());
		mIBTN_CFJH.setLayoutParams(LP_Cfjh);
		
		LP_Sy = new RelativeLayout.LayoutParams(ICON_WIDTH, ViewGroup.LayoutParams.MATCH_PARENT);
		LP_Sy.addRule(RelativeLayout.LEFT_OF, mIBTN_NW.getId());
		mIBTN_SY.setLayoutParams(LP_Sy);
		
		LP_Nw = new RelativeLayout.LayoutParams(ICON_WIDTH, ViewGroup.LayoutParams.MATCH_PARENT);
		LP_Nw.addRule(RelativeLayout.LEFT_OF, mIBTN_XT.getId());
		mIBTN_NW.setLayoutParams(LP_Nw);
		
		LP_Xt = new RelativeLayout.LayoutParams(ICON_WIDTH, ViewGroup.LayoutParams.MATCH_PARENT);
		LP_Xt.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
		mIBTN_XT.setLayoutParams(LP_Xt);
		
		mZsLayout = new RelativeLayout(context);
		mZsLayout.setId(8);
		
		mBtnLayout = new RelativeLayout(context);
		mBtnLayout.setId(7);
		// Because of the LEFT_OF rule, the index block takes whatever width is left to the left of
		// the button block.
		LP_Zs = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
		LP_Zs.addRule(RelativeLayout.LEFT_OF,mBtnLayout.getId());
		mZsLayout.setLayoutParams(LP_Zs);
		
		// The button block width scales with the horizontal rate; at a rate of 1 it is 580 pixels.
		LP_Btn = new RelativeLayout.LayoutParams((int)(580*myApp.GetHRate()),ViewGroup.LayoutParams.MATCH_PARENT);
		LP_Btn.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
		mBtnLayout.setLayoutParams(LP_Btn);
		
		mBtnLayout.addView(mIBTN_ZXG);
		mBtnLayout.addView(mIBTN_PM);
		mBtnLayout.addView(mIBTN_JY);
		mBtnLayout.addView(mIBTN_ZX);
		mBtnLayout.addView(mIBTN_CFJH);
		mBtnLayout.addView(mIBTN_SY);
		mBtnLayout.addView(mIBTN_NW);
		mBtnLayout.addView(mIBTN_XT);
		
		// Each of the four index items is 200 × horizontal rate wide and right-aligns its text.
		for (int i = 0; i < 4; i++) {
			mZsBarText[i] = new tdxTextView(context,1);
			mZsBarText[i].setId(BOTTOMBAR_ZST+i);
			mZsBarText[i].setGravity(Gravity.RIGHT);
			mZsBarLP[i] = new RelativeLayout.LayoutParams((int)(200*myApp.GetHRate()), ViewGroup	.LayoutParams.WRAP_CONTENT);
			mZsBarText[i].setLayoutParams(mZsBarLP[i]);
			
			mZsBarText[i].setTextSize(myApp.GetNormalSize()+1);
			mZsBarText[i].SetCommboxFlag(true);
		}
		
		// All four items send the same notification code and differ only by their index string,
		// "0" to "3".
		mZsBarText[0].setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				myApp.GetRootView().NotifyNdkRoot(16896, "0");
				
			}
		});
		
		mZsBarText[1].setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				myApp.GetRootView().NotifyNdkRoot(16896, "1");
			}
		});
		
		mZsBarText[2].setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				myApp.GetRootView().NotifyNdkRoot(16896, "2");
				
			}
		});

		mZsBarText[3].setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				myApp.GetRootView().NotifyNdkRoot(16896, "3");
			}
		});
		// Items 0 and 2 start at the left of their row and items 1 and 3 follow to their right,
		// which gives a two-by-two grid with 0 and 1 on top and 2 and 3 below.
		mZsBarLP[0].addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
		mZsBarLP[1].addRule(RelativeLayout.RIGHT_OF,mZsBarText[0].getId());
		mZsBarLP[2].addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
		mZsBarLP[3].addRule(RelativeLayout.RIGHT_OF,mZsBarText[2].getId());
		
		mTopZsLayout = new RelativeLayout(context);
		mTopZsLayout.setId(BOTTOMBAR_TOPZST);
		
		mBottomZsLayout = new RelativeLayout(context);
		mBottomZsLayout.setId(BOTTOMBAR_BOTTOMZST);
		
		LP_TopZs = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		LP_TopZs.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
		mTopZsLayout.setLayoutParams(LP_TopZs);
		LP_TopZs.setMargins(0, 2, 0, 0);
		
		LP_BottomZs = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		// The lower row is placed under the upper row by id, so mTopZsLayout needs its id before
		// this rule is added.
		LP_BottomZs.addRule(RelativeLayout.BELOW,mTopZsLayout.getId());
		LP_BottomZs.setMargins(0, 0, 0, 2);
		mBottomZsLayout.setLayoutParams(LP_BottomZs);
		
		mTopZsLayout.addView(mZsBarText[0]);
		mTopZsLayout.addView(mZsBarText[1]);

		mBottomZsLayout.addView(mZsBarText[2]);
		mBottomZsLayout.addView(mZsBarText[3]);
		
		mZsLayout.addView(mTopZsLayout);
		mZsLayout.addView(mBottomZsLayout);
		
		// The bar starts with mIBTN_ZXG focused and highlighted and with no previous focus to
		// return to.
		mIBTN_LastFocus = null;
		mIBTN_Focus = mIBTN_ZXG;
		SetImageButton(mIBTN_ZXG);
	}
	
	/**
	 * InitView must run before a click on mIBTN_XT and before HideXtDlg, HideXtDlgNoBack or
	 * ExitView, because popupWindow and mSetSysView are created only here.
	 */
	@Override
	public View InitView(Handler handler, Context context) {
		super.InitView(handler, context);
		RelativeLayout layout = new RelativeLayout(context);
		layout.setGravity(Gravity.CENTER);
		layout.setBackgroundDrawable(myApp.GetResDrawable("bottombar_bkg"));
		mViewGroup = layout;
		layout.addView(mZsLayout);
		layout.addView(mBtnLayout);
		
		mSetSysView = new PadSysSetDialog(context);
		mSetSysView.mViewType = 813694976;
		View v = mSetSysView.InitView(handler, context);
		mSetSysView.SetPadBottomBar(this);
		// The popup is as wide as the main view, 450 × vertical rate tall, and focusable because
		// the last argument is true.
		popupWindow = new PopupWindow(v,myApp.GetMainViewWidth(),(int)(450*myApp.GetVRate()),true);
		popupWindow.setBackgroundDrawable(myApp.GetResDrawable("bkg_defualt"));//设置背景
		
		//设置监听消失
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			
			@Override
			public void onDismiss() {
				// Outside pad style a dismiss sends nothing and leaves the flag unchanged.
				if(myApp.IsPadStyle())
				{
					// A dismiss started by HideXtDlgNoBack uses up the flag and skips the message;
					// every other pad-style dismiss asks for the last focused button back.
					if(mNoSendBtnFocusBackFlag)
					{
						mNoSendBtnFocusBackFlag = false;
					}
					else
					{
						Message msg1 = new Message();
						msg1.what = HandleMessage.TDXMSG_SETBOTTOMBARLASTFOCUSBTN;
						mHandler.sendMessage(msg1);
					}
				}
			}
		});
		return layout;
	}
	
	/**
	 * The tapped icon is highlighted first, even when it is already focused, and after that a
	 * repeat tap on the focused button does nothing else, so its view is not opened again.
	 */
	@Override
	protected void OnClickImageBtn(View v)
	{
		SetImageButton((tdxImageButton)v);
				
		Message msg =null;
		int Id = v.getId();
		// mIBTN_LastFocus is updated only when focus really moves, which lets SetLastFocusBtnSel
		// step back exactly one change.
		if (mIBTN_Focus != v) {
			mIBTN_LastFocus = mIBTN_Focus;
			mIBTN_Focus = (tdxImageButton)v;
			// In portrait the orientation message is posted before the view-specific ones, and a
			// Handler processes messages sent this way in the order they were sent.
			if(myApp.isPortait())
			{
				Message msg2 = new Message();
				msg2.what = HandleMessage.TDXMSG_SETORIENTATION;
				msg2.arg1 = 11;	//hscroll
				mHandler.sendMessage(msg2);
			}

			// The cases are the button ids set in the constructor; no button carries id 7, so
			// nothing reaches that value.
			switch (Id) {
			case 1: //服务
			{
				{
					// Ids 1, 8 and 9 maximize the main view before opening their view, while ids
					// 2, 3 and 5 restore the layout first.
					Message msg1 = new Message();
					msg1.what = HandleMessage.TDXMSG_MAXMAINVIEW;
					mHandler.sendMessage(msg1);
				}
				msg = new Message();
				msg.what = HandleMessage.TDXMSG_OPENVIEW;
				msg.arg1 = 671088640;
				msg.arg2 = 4;
				mHandler.sendMessage(msg);
			}
				break;
			case 2: //自选股
			{
				Message msg1 = new Message();
				msg1.what = HandleMessage.TDXMSG_RESTORELAYOUT;
				mHandler.sendMessage(msg1);
				
				// Ids 2 and 3 open the same view type and differ only in hqmode (1 here, 2 below)
				// and in the title button they set.
				msg = new Message();
				msg.what = HandleMessage.TDXMSG_OPENVIEW;
				msg.arg1 = UIViewManage.VIEW_PADPMMAX;
				msg.arg2 = 4;
				Bundle Data = new Bundle();
				Data.putInt("hqmode", 1);
				msg.setData(Data);
				mHandler.sendMessage(msg);
				
				SetTitleBtnInfo("编辑", 4);
			}
				break;
			case 3: //排名
			{
				Message msg1 = new Message();
				msg1.what = HandleMessage.TDXMSG_RESTORELAYOUT;
				mHandler.sendMessage(msg1);
				
				msg = new Message();
				msg.what = HandleMessage.TDXMSG_OPENVIEW;
				msg.arg1 = UIViewManage.VIEW_PADPMMAX;
				msg.arg2 = 4;
				Bundle Data = new Bundle();
				Data.putInt("hqmode", 2);
				msg.setData(Data);
				mHandler.sendMessage(msg);
				// The title text for id 3 is read from the root view and goes out with action 2,
				// while id 2 uses action 4.
				String szDomain = myApp.GetRootView().GetViewStringInfo(4097);
				SetTitleBtnInfo(szDomain, 2);
				break;
			}
			case 4: //交易
			{
				// Focus has already moved to mIBTN_JY before this point, even when only TM_LOGIN
				// runs; if state 1 is non-zero and state 2 is one, a root dialog is shown, and
				// otherwise the bar opens the view, in place in pad style and as a separate view
				// when not.
				if (myApp.GetRootView().GetXtState(1) == 0)
				{
					mJyManage.ProcessJyAction("TM_LOGIN", null, null);
				}
				else
				{
					if (myApp.GetRootView().GetXtState(2) == 1)
					{			
						myApp.GetRootView().SendNotify(HandleMessage.TDXMSG_ROOTVIEW_DIALOG, 4176, 0, 0);
					}
					else
					{
						if(myApp.IsPadStyle())
						{
							mHandler.sendEmptyMessage(HandleMessage.TDXMSG_RESTORELAYOUT);	
							mJyManage.ProcessJyAction("TM_DEFAULTCX", null, null);
							SetTitleBtnInfo("交易", 1);
						}
						else
						{
							msg = new Message();
							msg.what = HandleMessage.TDXMSG_OPENVIEW;
							msg.arg1 = 1342373888;
							msg.arg2 = 4;
							mHandler.sendMessage(msg);
						}
					}
				}
			}
				break;
			case 5: //资讯
			{
				// After the layout restore this case posts an open-view message and then an
				// open-subview message, in that order.
				Message msgres = new Message();
				msgres.what = HandleMessage.TDXMSG_RESTORELAYOUT;
				mHandler.sendMessage(msgres);
				
				msg = new Message();
				msg.what = HandleMessage.TDXMSG_OPENVIEW;
				msg.arg1 = 537460736; 
				msg.arg2 = 4;
				mHandler.sendMessage(msg);
				{
					Message msg2 = new Message();
					msg2.what = HandleMessage.TDXMSG_OPENSUBVIEW;
					msg2.arg1 = 537133056;
					msg2.arg2 = 5;
					mHandler.sendMessage(msg2);
				}
			}
				break;
			case 6: //系统
				// A second tap while the popup is showing opens nothing; onSysSetShow runs before
				// the popup appears.
				if (!popupWindow.isShowing()) {
					mSetSysView.onSysSetShow();
					popupWindow.showAsDropDown(mIBTN_XT);//设置弹出框位置
					 popupWindow.update();			
					}
				break;
			case 8: //操盘计划
			{
				// This uses the same state check as id 4, but the login call carries loginaction 5
				// in its Bundle.
				if (myApp.GetRootView().GetXtState(1) == 0)
				{
					Bundle data = new Bundle();
					data.putInt("loginaction", 5);
					mJyManage.ProcessJyAction("TM_LOGIN", null, data);
				}
				else
				{
					Message msg1 = new Message();
					msg1.what = HandleMessage.TDXMSG_MAXMAINVIEW;
					mHandler.sendMessage(msg1);
					msg = new Message();
					msg.what = HandleMessage.TDXMSG_OPENVIEW;
					msg.arg1 = 687865856;
					msg.arg2 = 4;
					mHandler.sendMessage(msg);
				}
			}
				break;
				
			case 9: //财经网页
			{
				Message msg1 = new Message();
				msg1.what = HandleMessage.TDXMSG_MAXMAINVIEW;
				mHandler.sendMessage(msg1);
				// The address is stored with myApp before the open message is posted, so it is
				// already set when that message is handled.
				myApp.SetUrl("http://www.portal.example/");
				msg = new Message();
				msg.what = HandleMessage.TDXMSG_OPENVIEW;
				msg.arg1 = 552599552;
				msg.arg2 = 4;
				mHandler.sendMessage(msg);
			}
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Only one view type moves focus, to mIBTN_ZXG; any other type leaves focus and icons as they
	 * are, and mIBTN_LastFocus is never changed here.
	 */
	@Override
	public void SetFocusBtn(int nViewType)
	{
		switch (nViewType) 
		{
			case 537329664:
				mIBTN_Focus = mIBTN_ZXG;
				this.SetImageButton(mIBTN_Focus);
				break;

			default:
				break;
		}
	}
	
	/**
	 * Reads colon-separated entries of the form code,text, at most four of them. For example,
	 * "R,3001.2:G,2890.5" with nNum 2 turns item 0 red showing 3001.2 and item 1 green showing
	 * 2890.5.
	 */
	@Override
	public void SetZsInfo(String szZsInfo, int nNum)
	{
    	// A null string or a count of zero leaves all four items unchanged.
    	if (szZsInfo == null || nNum == 0) {//当前无指数
    		
    	} else {
    		String[] ZsInfoarray = szZsInfo.split(":");
    		// Counts above four are cut to the four items, and a count below zero runs no loop
    		// passes.
    		if (nNum > 4 ) {
    			nNum = 4;
    		}

    		String [] ZsInfo;
    		for (int i=0;i<nNum;i++ ) {
    			// The code expects each of the first nNum entries to exist and to contain a comma,
    			// since it reads element i and then element 1 directly.
    			ZsInfo = ZsInfoarray[i].split(",");
    			// A code other than W, R or G keeps the item's previous color but still updates
    			// its text.
    			if (ZsInfo[0].compareTo("W") == 0) {
    				mZsBarText[i].setTextColor(Color.GRAY);
    			} else if(ZsInfo[0].compareTo("R") == 0) {
    				mZsBarText[i].setTextColor(Color.RED);
    			} else if(ZsInfo[0].compareTo("G") == 0) {
    				mZsBarText[i].setTextColor(Color.GREEN);
    			}  	
    			mZsBarText[i].setText(ZsInfo[1]);
    		}	
    	}
	}

	/**
	 * On TDXMSG_JYLOGINOK the bar focuses mIBTN_JY and sets the title; after that every message,
	 * handled here or not, goes to the superclass, and its result is returned.
	 */
	@Override
	public int onNotify(int nMsgID, tdxParam param, int nCtrlPtr) {
		switch (nMsgID) {
		case HandleMessage.TDXMSG_JYLOGINOK: 	//用户切换
			mIBTN_Focus = mIBTN_JY;
			this.SetImageButton(mIBTN_Focus);
			SetTitleBtnInfo("交易",1);
			break;
		default:
			break;
		}
		return super.onNotify(nMsgID, param, nCtrlPtr);
	}
	
	/**
	 * Posts a title-button update with nAction in arg1 and the text under the key titlebtn; a null
	 * text is stored as null, so the key is present either way.
	 */
	public void SetTitleBtnInfo(String szText,int nAction)
	{
		Message msg = new Message();
		msg.what = HandleMessage.TDXMSG_SETTOPBARTITLEBTN;
		msg.arg1 = nAction;
		Bundle data = new Bundle();
		if(szText != null)
		{
			data.putString("titlebtn", szText);
		}
		else
		{
			data.putString("titlebtn", null);
		}
		msg.setData(data);
		mHandler.sendMessage(msg);
	}
	
	/**
	 * Resets all eight icons to normal and then swaps the chosen button's normal image for its
	 * pressed one, so at most one icon looks pressed. A null argument highlights none and clears
	 * mIBTN_Focus, while a view that is not one of the eight highlights none and leaves
	 * mIBTN_Focus unchanged.
	 */
	public void SetImageButton(tdxImageButton mIB)
	{
		//恢复默认图标
		mIBTN_ZXG.SetNormalResName("pad_zxg_normal");
		mIBTN_PM.SetNormalResName("pad_pm_normal");
		mIBTN_JY.SetNormalResName("pad_jy_normal");
		mIBTN_ZX.SetNormalResName("pad_zx_normal");
		mIBTN_SY.SetNormalResName("pad_fw_normal");
		mIBTN_NW.SetNormalResName("pad_nw_normal");
		mIBTN_CFJH.SetNormalResName("pad_cfjh_normal");
		mIBTN_XT.SetNormalResName("pad_xt_normal");
		
		if (mIB == null) {
			mIBTN_Focus = null;
		}
		if (mIB == mIBTN_ZXG) {
			mIBTN_ZXG.SetNormalResName("pad_zxg_pressed");
		} else if (mIB == mIBTN_PM) {
			mIBTN_PM.SetNormalResName("pad_pm_pressed");
		} else if (mIB == mIBTN_JY) {
			mIBTN_JY.SetNormalResName("pad_jy_pressed");
		} else if (mIB == mIBTN_ZX) {
			mIBTN_ZX.SetNormalResName("pad_zx_pressed");
		} else if (mIB == mIBTN_SY) {
			mIBTN_SY.SetNormalResName("pad_fw_pressed");
		} else if (mIB == mIBTN_NW) {
			mIBTN_NW.SetNormalResName("pad_nw_pressed");
		} else if (mIB == mIBTN_CFJH) {
			mIBTN_CFJH.SetNormalResName("pad_cfjh_pressed");
		} else if (mIB == mIBTN_XT) {
			mIBTN_XT.SetNormalResName("pad_xt_pressed");
		}
	}
	/**
	 * Also exits the system-settings dialog that InitView created.
	 */
	@Override
	public void ExitView() {
		super.ExitView();
		mSetSysView.ExitView();
	}
	
	/**
	 * Clears the highlight and mIBTN_Focus but keeps mIBTN_LastFocus, so the next click on any
	 * button counts as a focus change and stores null as the last focus.
	 */
	@Override
	public  void UnSetBtnFocus()
	{
		super.UnSetBtnFocus();
		this.SetImageButton(null);
	}
	
	/**
	 * Moves focus back to mIBTN_LastFocus without changing it, so a second call lands on the same
	 * button. Example: with ZXG focused, a tap on PM and then on XT leaves PM as the last focus,
	 * so this highlights PM; if the last focus is null, nothing is highlighted.
	 */
	@Override
	public void SetLastFocusBtnSel()
	{
		super.SetLastFocusBtnSel();
		mIBTN_Focus = mIBTN_LastFocus;
		this.SetImageButton(mIBTN_Focus);	
	}
	
	/**
	 * Dismisses the popup only if it is showing; in pad style the dismiss listener then posts the
	 * last-focus message.
	 */
	public void HideXtDlg()
	{
		if (popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
	}
	
	public void HideXtDlgNoBack()
	{
		// The flag is set even when the popup is hidden; in that case no dismiss follows and the
		// flag stays set, so the next pad-style dismiss, from any source, skips its message.
		mNoSendBtnFocusBackFlag = true;
		if (popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
	}
}
