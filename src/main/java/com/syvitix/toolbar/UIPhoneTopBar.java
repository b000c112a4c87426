/*
 * Builds the phone top toolbar: the constructor creates every button and the title view, wires
 * their clicks, and gives each one RelativeLayout params, and InitView then places them all in one
 * background layout. Buttons are shown or hidden only by changing the width on their shared
 * LayoutParams, where 0 hides a button. SetToolbarType sets those widths and the title for each
 * view type, then gives the centred title whatever screen width remains. Clicks either post
 * Messages to mHandler, open dialogs, or call the root view directly.
 */
package com.syvitix.toolbar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.syvitix.Android.HandleMessage;
import com.syvitix.Android.RootView;
import com.syvitix.Android.tdxParam;
import com.syvitix.Android.UIViewManage;
import com.syvitix.javaControl.tdxButton;
import com.syvitix.javaControl.tdxImageButton;
import com.syvitix.javaControl.tdxTextView;
import com.syvitix.jyView.JyFuncManage;

//手机版本的顶部工具条
public class UIPhoneTopBar extends UITopBar {
	private static final int TOOLBAR_ICON			=1;			//logo
	private static final int TOOLBAR_TEXT			=2;			//文本框
	private static final int TOOLBAR_FINDBTN		=3;			//查找
	private static final int TOOLBAR_SCBTN			=4;			//市场
	private static final int TOOLBAR_BACKBTN		=5;			//返回
	private static final int TOOLBAR_ZXGBTN			=6;			//自选股按钮（自选股）
	private static final int TOOLBAR_MSGBTN			=7;			//消息按钮（消息中心）
	private static final int TOOLBAR_F10BTN			=8;			//F10按钮（F10）
	private static final int TOOLBAR_JYCXFRESHBTN	=9;			//交易刷新按钮
	private static final int TOOLBAR_ZXGSC			=10;		//自选股上传按钮
	private static final int TOOLBAR_ZXGXZ			=11;		//自选股下载按钮
	
	//控件布局，微调用
	private static int TOOLBAR_ICON_WIDTH = 200;
	/**
	 * Static and so shared by every instance; initCtrlSize overwrites these before any
	 * LayoutParams are built from them.
	 */
	private static int TOOLBAR_TEXT_WIDTH = 160;
	private static int TOOLBAR_BTN_WIDTH = 78;
	private static int TOOLBAR_MIDBTN_WIDTH = 60;
	
	//界面元素
	protected ImageView     mImageView = null;
	protected tdxTextView   mTextView = null;
	protected tdxImageButton mImageFind = null;
	protected tdxButton 	mScBtn = null;				//市场按钮
	protected tdxImageButton 	mBackBtn = null;		//返回按钮
	protected tdxImageButton	mZxgBtn = null;			//自选股按钮
	
	protected tdxImageButton	mMsgBtn = null;			//消息中心按钮
	protected tdxImageButton	mF10Btn = null;			//F10按钮
	protected tdxButton	        mJycxFreshBtn = null;			//交易刷新按钮
	protected tdxImageButton	mZxgscBtn = null;			//自选股上传按钮
	protected tdxImageButton	mZxgxzBtn = null;			//自选股下载按钮
	
	//界面布局
	protected RelativeLayout.LayoutParams			LP_ICON=null;
	protected RelativeLayout.LayoutParams			LP_TEXT=null;
	protected RelativeLayout.LayoutParams			LP_FINDBTN=null;
	protected RelativeLayout.LayoutParams			LP_SCBTN=null;
	protected RelativeLayout.LayoutParams			LP_BACKBTN=null;
	protected RelativeLayout.LayoutParams			LP_ZXGBTN=null;				//自选股
	protected RelativeLayout.LayoutParams			LP_MSGBTN=null;				//消息中心
	protected RelativeLayout.LayoutParams			LP_F10BTN=null;				//F10
	protected RelativeLayout.LayoutParams			LP_JYCXFRESHBTN=null;				//刷新
	protected RelativeLayout.LayoutParams			LP_ZXGSCBTN=null;				//自选股上传
	protected RelativeLayout.LayoutParams			LP_ZXGXZBTN=null;				//自选股下载
	/**
	 * Mirrors which icon mZxgBtn currently shows; both the button's own click handler and
	 * SetToolBarZxg keep the two in step.
	 */
	protected boolean bAddZxg = true;					//true=添加自选；false=删除自选
	

	protected JyFuncManage  mJyManage=null;
	
	
	
	/**
	 * The order matters: initCtrlSize must run before the LayoutParams below read the widths, and
	 * every view must exist with its id set before another view's params refer to that id.
	 */
	public UIPhoneTopBar(Context context, Handler ahandler) {
		super(context, ahandler);	
		//交易功能管理
		mJyManage=new JyFuncManage(context);
		//控件大小
		initCtrlSize();
		
		mImageView = new ImageView(context);
		mImageView.setImageDrawable(myApp.GetResDrawable("top_logo"));
		mImageView.setId(TOOLBAR_ICON);
		
		mBackBtn = new tdxImageButton(context);
		mBackBtn.setId(TOOLBAR_BACKBTN);
		// The background is made fully transparent, so only the normal and pressed images named in
		// SetResName are seen.
		mBackBtn.getBackground().setAlpha(0);
		mBackBtn.SetResName("btn_topbar_back", "btn_topbar_back_p");
		mBackBtn.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				Message msg = new Message();
				msg.what = HandleMessage.TDXMSG_SOFTBACK;
				mHandler.sendMessage(msg);
			}
		});

		mF10Btn = new tdxImageButton(context);
		mF10Btn.setId(TOOLBAR_F10BTN);
		mF10Btn.getBackground().setAlpha(0);
		mF10Btn.SetResName("btn_topbar_f10", "btn_topbar_f10_p");
		mF10Btn.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				Message msg = new Message();
				msg.what = HandleMessage.TDXMSG_OPENVIEW;
				msg.arg1 =  549453824;
				msg.arg2 =  2;
				mHandler.sendMessage(msg);
			}
		});

		mTextView = new tdxTextView(context,1);
		mTextView.setId(TOOLBAR_TEXT);
		mTextView.setTextSize(myApp.GetNormalSize());
		mTextView.setTextColor(myApp.GetTopbarTxtColor());
		mTextView.setGravity(Gravity.CENTER);
		mTextView.setText("");
		
		mImageFind = new tdxImageButton(context);
		mImageFind.setId(TOOLBAR_FINDBTN);
		mImageFind.getBackground().setAlpha(0);
		mImageFind.SetResName("btn_topbar_find", "btn_topbar_find_p");
		mImageFind.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v) 
			{
				// Opens the search dialog at the full app width and height, with a "取消" button and
				// a light grey background.
				OpenHqDialogEx(RootView.ROOTVIEWID, 4098, 805568512, "个股搜索", 0, null,"取消", Color.rgb(240, 240, 240),
						0, -1, -1, myApp.GetWidth(), myApp.GetHeight(), 1.0f);
			}
		});

		mZxgscBtn = new tdxImageButton(context);
		mZxgscBtn.setId(TOOLBAR_ZXGSC);
		mZxgscBtn.getBackground().setAlpha(0);
		mZxgscBtn.SetResName("btn_topbar_zxgsc", "btn_topbar_zxgsc_p");
		mZxgscBtn.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v)
			{
				// A state of 0 from GetXtState(1) is treated as not logged in. In that case the
				// click starts a login with loginaction 3 and returns without uploading, so the
				// upload does not happen on this click.
				if(myApp.GetRootView().GetXtState(1)==0)				//未登录先登录
				{
					Bundle data = new Bundle();
					data.putInt("loginaction",3);//3标识上传自选股
					mJyManage.ProcessJyAction("TM_LOGIN", null, data);
					return ;
				}
				myApp.GetRootView().UpDownZxgFile(1);
			}
		});
		
		mZxgxzBtn = new tdxImageButton(context);
		mZxgxzBtn.setId(TOOLBAR_ZXGXZ);
		mZxgxzBtn.getBackground().setAlpha(0);
		mZxgxzBtn.SetResName("btn_topbar_zxgxz", "btn_topbar_zxgxz_p");
		mZxgxzBtn.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v)
			{
				if(myApp.GetRootView().GetXtState(1)==0)				//先登录
				{
					Bundle data = new Bundle();
					data.putInt("loginaction",4);//4标识下载自选股
					mJyManage.ProcessJyAction("TM_LOGIN", null, data);
					return ;
				}
				// Same pattern as the upload button, but with loginaction 4 for the login, and 0
				// rather than 1 passed to UpDownZxgFile.
				myApp.GetRootView().UpDownZxgFile(0);
			}
		});
		
		
		mMsgBtn = new tdxImageButton(context);
		mMsgBtn.setId(TOOLBAR_MSGBTN);
		mMsgBtn.getBackground().setAlpha(0);
		mMsgBtn.SetResName("btn_topbar_msg", "btn_topbar_msg_p");
		mMsgBtn.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v) 
			{
				Message msg = new Message();
				msg.what = HandleMessage.TDXMSG_OPENVIEW;
				msg.arg1 = 548405248;
				msg.arg2 = 4;
				mHandler.sendMessage(msg);
			}
		});
		
		mScBtn = new tdxButton(context);
		mScBtn.setId(TOOLBAR_SCBTN);
		mScBtn.getBackground().setAlpha(0);
		mScBtn.SetResName("textbutton.9", "textbutton_p.9");
		mScBtn.setTextColor(myApp.GetBtnTxtColor());
		mScBtn.setText("市场");
		mScBtn.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				OpenSingleDialog(RootView.ROOTVIEWID,4097,
	           			"选择市场", 0, null,"取消");
			}
		});
		mZxgBtn = new tdxImageButton(context);
		mZxgBtn.setId(TOOLBAR_ZXGBTN);
		mZxgBtn.getBackground().setAlpha(0);
		mZxgBtn.SetResName("btn_topbar_zxgadd", "btn_topbar_zxgadd_p");
		mZxgBtn.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				// The root is notified before the icon flips, so bAddZxg still holds the state
				// from before this click when the notification is sent.
				myApp.GetRootView().NotifyNdkRoot(16544, "ZXG");
				if(bAddZxg==true)
				{
					bAddZxg = false;
					mZxgBtn.SetResName("btn_topbar_zxgdel", "btn_topbar_zxgdel_p");
				}
				else
				{
					bAddZxg = true;
					mZxgBtn.SetResName("btn_topbar_zxgadd", "btn_topbar_zxgadd_p");
				}
			}
		});
		
		mJycxFreshBtn = new tdxButton(context);
		mJycxFreshBtn.setId(TOOLBAR_JYCXFRESHBTN);
		mJycxFreshBtn.getBackground().setAlpha(0);
		mJycxFreshBtn.SetResName("textbutton.9", "textbutton_p.9");
		mJycxFreshBtn.setTextColor(myApp.GetBtnTxtColor());
		mJycxFreshBtn.setText("刷新");
		mJycxFreshBtn.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				tdxParam param = new tdxParam();
				myApp.GetRootView().OnViewNotify(RootView.MSG_REFRESHJYCX, param);
			}
		});

		//布局
		LP_ICON=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.FILL_PARENT);
		LP_ICON.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE); 
		
		LP_BACKBTN=new RelativeLayout.LayoutParams(TOOLBAR_BTN_WIDTH, RelativeLayout.LayoutParams.MATCH_PARENT);
		LP_BACKBTN.addRule(RelativeLayout.RIGHT_OF, mImageView.getId()); 
		// Width 0 hides the button until SetToolbarType gives it a real width.
		LP_BACKBTN.width=0;
		
		
		LP_F10BTN=new RelativeLayout.LayoutParams(TOOLBAR_MIDBTN_WIDTH, RelativeLayout.LayoutParams.FILL_PARENT);
		LP_F10BTN.addRule(RelativeLayout.RIGHT_OF, mBackBtn.getId()); 
		LP_F10BTN.width=0;
		
		
		LP_TEXT= new RelativeLayout.LayoutParams(TOOLBAR_TEXT_WIDTH, RelativeLayout.LayoutParams.MATCH_PARENT);
		LP_TEXT.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE); 
		
		// Right group, chained from the right edge: market, then find, refresh, zxg, message,
		// download and upload, each LEFT_OF the next. When a link has width 0, the next button
		// sits flush against the one after it.
		LP_ZXGSCBTN=new RelativeLayout.LayoutParams(TOOLBAR_MIDBTN_WIDTH, RelativeLayout.LayoutParams.FILL_PARENT);
		LP_ZXGSCBTN.addRule(RelativeLayout.LEFT_OF, mZxgxzBtn.getId()); 
		LP_ZXGSCBTN.width=0;
		
		LP_ZXGXZBTN=new RelativeLayout.LayoutParams(TOOLBAR_MIDBTN_WIDTH, RelativeLayout.LayoutParams.FILL_PARENT);
		LP_ZXGXZBTN.addRule(RelativeLayout.LEFT_OF, mMsgBtn.getId()); 
		LP_ZXGXZBTN.width=0;
		
		LP_MSGBTN=new RelativeLayout.LayoutParams(TOOLBAR_BTN_WIDTH, RelativeLayout.LayoutParams.MATCH_PARENT);
		LP_MSGBTN.addRule(RelativeLayout.LEFT_OF, mZxgBtn.getId()); 
		LP_MSGBTN.width=0;
		
		LP_ZXGBTN=new RelativeLayout.LayoutParams(TOOLBAR_MIDBTN_WIDTH,RelativeLayout.LayoutParams.FILL_PARENT);
		LP_ZXGBTN.addRule(RelativeLayout.LEFT_OF,mJycxFreshBtn.getId());
		LP_ZXGBTN.width=0;
		
		LP_JYCXFRESHBTN=new RelativeLayout.LayoutParams(TOOLBAR_MIDBTN_WIDTH,RelativeLayout.LayoutParams.FILL_PARENT);
		LP_JYCXFRESHBTN.addRule(RelativeLayout.LEFT_OF,mImageFind.getId());
		// The 5-pixel top and bottom margins keep the text-style buttons shorter than the bar's
		// full height.
		LP_JYCXFRESHBTN.setMargins(0, 5, 0, 5);
		LP_JYCXFRESHBTN.width=0;

		// The find button's width is left non-zero, so before the first SetToolbarType it is
		// visible together with the logo and the title.
		LP_FINDBTN=new RelativeLayout.LayoutParams(TOOLBAR_BTN_WIDTH, RelativeLayout.LayoutParams.MATCH_PARENT);
		LP_FINDBTN.addRule(RelativeLayout.LEFT_OF, mScBtn.getId()); 
		
		LP_SCBTN=new RelativeLayout.LayoutParams(TOOLBAR_BTN_WIDTH, RelativeLayout.LayoutParams.MATCH_PARENT);
		LP_SCBTN.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE); 
		LP_SCBTN.width=0;
		LP_SCBTN.setMargins(0, 5, 0, 5);
		
		//设置控件布局
		mImageView.setLayoutParams(LP_ICON);
		mBackBtn.setLayoutParams(LP_BACKBTN);
		mF10Btn.setLayoutParams(LP_F10BTN);
		mTextView.setLayoutParams(LP_TEXT);
		mMsgBtn.setLayoutParams(LP_MSGBTN);
		mZxgBtn.setLayoutParams(LP_ZXGBTN);
		mImageFind.setLayoutParams(LP_FINDBTN);
		mScBtn.setLayoutParams(LP_SCBTN);
		mJycxFreshBtn.setLayoutParams(LP_JYCXFRESHBTN);
		mZxgscBtn.setLayoutParams(LP_ZXGSCBTN);
		mZxgxzBtn.setLayoutParams(LP_ZXGXZBTN);
	}
	
	//根据图片资源宽度，修改控件的布局
	protected void initCtrlSize()
	{
		Bitmap mIconBitmap=(this.myApp.GetPicMan()).GetCachePic("btn_topbar_zxgadd");
		Bitmap mIconBitmapBack=(this.myApp.GetPicMan()).GetCachePic("btn_topbar_back");
		
		TOOLBAR_ICON_WIDTH=(int)(TOOLBAR_ICON_WIDTH*myApp.GetHRate());
		TOOLBAR_TEXT_WIDTH=(int)(TOOLBAR_TEXT_WIDTH*myApp.GetHRate());
		
		TOOLBAR_BTN_WIDTH=mIconBitmapBack.getWidth();
		TOOLBAR_MIDBTN_WIDTH=mIconBitmap.getWidth();
	}

	@Override
	public View InitView(Handler ahandler,Context context)
	{
		super.InitView(ahandler, context);
		// mHandler is replaced with the handler passed in, so button clicks post to this handler
		// after InitView.
		mHandler = ahandler;

		//背景图
		mlayout = new RelativeLayout(context);
		Drawable drawable = myApp.GetResDrawable("bkg_topbar");
		mlayout.setBackgroundDrawable(drawable);
		mViewGroup = (ViewGroup)mlayout;
		
		// The views keep the LayoutParams set in the constructor, so their widths can still be
		// changed later by SetToolbarType.
		mlayout.addView(mImageView);
		mlayout.addView(mBackBtn);
		mlayout.addView(mF10Btn);
		mlayout.addView(mTextView);
		mlayout.addView(mMsgBtn);
		mlayout.addView(mZxgBtn);
		mlayout.addView(mImageFind);
		mlayout.addView(mScBtn);
		mlayout.addView(mJycxFreshBtn);
		mlayout.addView(mZxgscBtn);
		mlayout.addView(mZxgxzBtn);
		
		return mlayout;
	}

	@Override
	public void SetToolBarText(String str)
	{
		// A zxg button width of 0 means it is hidden, and the title then gets size +1. When
		// SetToolbarType has shown it for one of its four view types, the narrower title uses size
		// -4.
		if(LP_ZXGBTN.width==0)
			mTextView.setTextSize(myApp.GetNormalSize()+1.0f);
		else
			mTextView.setTextSize(myApp.GetNormalSize()-4.0f);
		mTextView.setText(str);
	}

	@Override
	public void SetToolBarZxg(int bAdd)
	{
		// 0 selects the "add" icon. Any other value selects the "delete" icon, and bAddZxg is kept
		// matching the icon.
		if(bAdd == 0)
		{
			bAddZxg = true;
			mZxgBtn.SetResName("btn_topbar_zxgadd", "btn_topbar_zxgadd_p");
		}
		else
		{
			bAddZxg = false;
			mZxgBtn.SetResName("btn_topbar_zxgdel", "btn_topbar_zxgdel_p");
		}
	}

	//根据界面ID，调整顶部工具栏的填充
	@Override
	public void SetToolbarType(int nViewType,int nLayoutStyle)
	{
		// Every width is reset first, so nothing carries over from the previous view type. The
		// default layout is back plus find, with an empty title.
		LP_ICON.width=0;
		LP_BACKBTN.width=TOOLBAR_BTN_WIDTH;
		LP_F10BTN.width=0;
		LP_FINDBTN.width=TOOLBAR_BTN_WIDTH;
		LP_SCBTN.width=0;
		LP_ZXGBTN.width=0;
		LP_MSGBTN.width=0;
		LP_JYCXFRESHBTN.width=0;
		LP_ZXGSCBTN.width=0;
		LP_ZXGXZBTN.width=0;
		
		mTextView.setTextSize(myApp.GetNormalSize()+1.0f);
		mTextView.setText("");
		
		switch(nViewType)
		{
		case UIViewManage.VIEW_INIT:
		case UIViewManage.VIEW_HOME:
		case 542113792:
			// On these views the logo is shown at WRAP_CONTENT, which is the negative constant -2,
			// in place of the back button.
			LP_ICON.width=RelativeLayout.LayoutParams.WRAP_CONTENT;
			LP_BACKBTN.width=0;
			LP_FINDBTN.width=TOOLBAR_BTN_WIDTH;
			LP_SCBTN.width=0;
			LP_MSGBTN.width=0;
			mTextView.setText("");
			break;
		case 536936448:
		case 537001984:
		case 537067520:
		case 537133056:
			mTextView.setText("详细内容");
			break;
		case 537198592:
			mTextView.setText("");
			break;
		case 537264128:
			mTextView.setText("跑马灯");
			break;
		case 537329664:
			// Only this view shows the upload and download buttons, at the mid-button width.
			LP_ZXGSCBTN.width=TOOLBAR_MIDBTN_WIDTH;
			LP_ZXGXZBTN.width=TOOLBAR_MIDBTN_WIDTH;
			mTextView.setText("自选股");
			break;
		case 537395200:
			LP_FINDBTN.width=0;
			// Ranking, Hong Kong and futures views swap find for the market button, which takes
			// the same TOOLBAR_BTN_WIDTH.
			LP_SCBTN.width=TOOLBAR_BTN_WIDTH;
			mTextView.setText("排行");
			break;
		case 537460736:
			mTextView.setText("资讯");
			break;
		case 537591808:
		case 537657344:
		case 537722880:
		case 620756992:
			// These view types show the zxg and F10 buttons. Their non-zero zxg width is also what
			// makes SetToolBarText use the smaller font.
			LP_ZXGBTN.width=TOOLBAR_MIDBTN_WIDTH;
			LP_F10BTN.width=TOOLBAR_MIDBTN_WIDTH;
			mTextView.setText("");
			break;
		case 537788416:
			mTextView.setText("跑马灯内容");
			break;
		case 537919488:
			mTextView.setText("详细内容");
			break;
		case 538968064:
			mTextView.setText("板块指数");
			break;
		case 540016640:
			mTextView.setText("综合排名");
			break;
		case 541065216:
			mTextView.setText("A+H对照");
			break;
		case 543162368:
			mTextView.setText("板块板指");
			break;
		case 544210944:
			mTextView.setText("大盘指数");
			break;
		case 545259520:
			LP_FINDBTN.width=0;
			LP_SCBTN.width=TOOLBAR_BTN_WIDTH;
			mTextView.setText("港股");
			break;
		case 546308096:
			LP_FINDBTN.width=0;
			LP_SCBTN.width=TOOLBAR_BTN_WIDTH;
			mTextView.setText("期货");
			break;
		case 547356672:
			mTextView.setText("最近浏览");
			break;
		case 548405248:
			mTextView.setText("信息中心");
			break;
		case 549453824:
			mTextView.setText("F10信息");
			break;
		case 550502400:
			mTextView.setText("信息地雷");
			break;
		default:
			break;
		}
		
		// The title gets the screen width minus the widths subtracted here. For example, with
		// width 720 and a back image 78 wide, the default case gives 720-78-78 = 564 for back and
		// find. On a home view the logo's -2 is subtracted as well, giving 720+2-0-78 = 644.
		LP_TEXT.width=myApp.GetWidth()-LP_ICON.width-LP_BACKBTN.width-LP_F10BTN.width-LP_FINDBTN.width-LP_SCBTN.width-LP_ZXGBTN.width-LP_JYCXFRESHBTN.width-LP_ZXGSCBTN.width-LP_ZXGXZBTN.width;
	}
	
	@Override
	public int onNotify(int nMsgID, tdxParam param , int nCtrlPtr)
	{	
		int nRet = 0;
		switch(nMsgID)
		{
		case HandleMessage.TDXMSG_SETSELJSON:
			// Only a two-parameter notification whose parameter types are 0 then 3 is handled
			// here. Any other shape returns 0 without reaching the base class.
			if(param.getParamNum() ==2 && param.getParamTypeByNo(0) == 0 && param.getParamTypeByNo(1) == 3)
			{
				// The result is not kept. A non-numeric first parameter would still make
				// Integer.parseInt throw NumberFormatException.
				Integer.parseInt(param.getParamByNo(0));
				String szJson = param.getParamByNo(1);
				if(szJson == null)
					return nRet;
				// A non-null JSON string breaks out of the switch and falls through to
				// super.onNotify, while a null one returns 0 early.
				break;
			}
			return nRet;
		default:
			break;
		}
		nRet = super.onNotify(nMsgID, param, nCtrlPtr);
		return nRet;
	} 

}
