/*
 * Builds a dialog body with a link line, a text area and a row of one to three buttons, and lets
 * the back end fill it through numbered messages handled in onNotify. setBundleData caches text
 * and numbers from a Bundle, and InitView builds the widgets. For three view types, InitView then
 * reports those cached values to the back end through OnViewNotify. The back end answers with
 * messages that set the button count and labels, the texts, the title and the link, or open pages
 * and URLs. A button click either notifies the owner view and closes the dialog, or, once InitView
 * has set one of the two flags, goes back to the back end.
 */
package com.syvitix.jyView;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.syvitix.Android.HandleMessage;
import com.syvitix.Android.RootView;
import com.syvitix.Android.tdxParam;
import com.syvitix.javaControl.tdxButton;
import com.syvitix.javaControl.tdxTextView;

public class UIJyTpView extends UIJyBaseView {
	//tdxTextView定义,Id及各消息定义
	private final static int UIJYTPVIEW_WLLJ=1;//微连接tdxTextView 
	private final static int UIJYTPVIEW_TXTCONT=2;//文本tdxTextView 
	private final static int UIJYTPVIEW_BTN1=3;//按钮1 
	private final static int UIJYTPVIEW_BTN2=4;//按钮2 
	private final static int UIJYTPVIEW_BTN3=5;//按钮3
	
	
	/**
	 * In the tdxParam values used below, type 0 carries a number as text, read with
	 * Integer.parseInt, and type 3 carries plain text.
	 */
	private final static int  JAMSG_SETBTNNUM = 1;//设置按钮个数
	//  参数为 1:1个按钮 2:2个按钮 3:3个按钮
	private final static int  JAMSG_SETBTNCONT = 2;//初始化按钮内容
	private final static int  JAMSG_SETWLLJ = 3;//设置微连接内容
	private final static int  JAMSG_SETCONT = 4;//设置文本内容
	private final static int  JAMSG_SETTITLE = 5;//设置对话框抬头
	private final static int  JAMSG_SETSHOWWLLJ = 6;//显示微连接
	private final static int  JAMSG_PROCESSCONT = 7;//处理文本初始信息
	private final static int  JAMSG_SETZSTSXXFLAG = 8;//设置标摘止损提示信息标志
	private final static int  JAMSG_CLICKBTN = 9;//点击按钮
	private final static int  JAMSG_OPENURL = 10;//打开网址
	private final static int  JAMSG_OPENNEXTPVIEW = 11;//打开页面
	private final static int  JAMSG_PROCESSED = 12;//标摘止损提示信息处理完成
	private final static int  JAMSG_PRCESSEDALL = 13;//所有的风险提示信息都确认了
	private final static int  JAMSG_SETFXTSFLAG = 14;//设置风险提示信息标志
	private final static int  JAMSG_FXTSPROCESSED = 15;//风险提示信息处理完成
	
	
	//用于参数传递的Key值定义
	//Bundle里传递的cont Key
	public static final String KEY_CONT = "cont";
	/**
	 * A missing int key reads as 0 in setBundleData, and a missing KEY_CONT reads as null.
	 */
	public final static String KEY_TSXXNO = "tsxxno";
	public final static String KEY_TDXCHOICE = "tdxchoice";
	public final static String KEY_RISKFLAG = "riskflag";
	
	//布局参数定义
	private LinearLayout.LayoutParams mLP_Wtlj = null;
	private LinearLayout.LayoutParams mLP_Cont = null;
	private LinearLayout.LayoutParams mLP_Btn = null;
	
	//容器定义
	private LinearLayout mScroll = null;
	
	//子控件定义
	private tdxTextView mTxtWllj = null;
	private tdxTextView mTxtCont = null;
	private tdxButton   mBtn1 = null;
	private tdxButton   mBtn2 = null;
	private tdxButton   mBtn3 = null;
	//缓冲控件
	private LinearLayout mLayoutBtn = null;
	
	//缓冲数据
	private String mszCont = "";
	/**
	 * InitView sets these flags for two view types; while either is true, clicks go to the back
	 * end instead of the owner, and JAMSG_PROCESSED may close the dialog.
	 */
	private boolean mbZstsxx = false;//标志	标摘止损提示信息标志
	/**
	 * Cached by setBundleData and sent to the back end by InitView.
	 */
	private int mTsxxNo = 0;
	private int mTdxChoice = 0;
	private boolean mbFxtsxx = false;//标志	风险提示信息提示框标志
	private int mRiskFlag = 0;
	
	public UIJyTpView(Context context) {
		super(context);
	}
	@Override
	public View InitView(Handler ahandler, Context context) {
		myApp.GetNormalSize();
		// The base view builds the dialog frame, including mJyMainView and the bottom layout that
		// is removed further down.
		RelativeLayout layout=(RelativeLayout) super.InitView(ahandler, context);
		mHandler = ahandler;
		//Button控件需要一个容器,此处用线性布局(别用相对布局)
		LinearLayout layoutScroll = new LinearLayout(context);
        layoutScroll.setOrientation(LinearLayout.VERTICAL);
        //视图拼接layout
        LinearLayout.LayoutParams LP_childlayout = new LinearLayout.LayoutParams(
        		LinearLayout.LayoutParams.MATCH_PARENT, myApp.GetCtrlHeight());
        // These params go to the button row when it is added, so it gets one control height plus
        // margins.
        LP_childlayout.setMargins(SCROLL_MARGIN_L, SCROLL_MARGIN_T, SCROLL_MARGIN_R, SCROLL_MARGIN_B);
		//1.设置容器属性
        mScroll = layoutScroll;
		
		//2.设置子控件布局参数(只能是LinearLayout的参数)
        //微连接
		mLP_Wtlj = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
		// Height 0 keeps the link line hidden until JAMSG_SETSHOWWLLJ gives it one control height.
		mLP_Wtlj.setMargins(SCROLL_MARGIN_L, SCROLL_MARGIN_T, SCROLL_MARGIN_R, SCROLL_MARGIN_B);
		//文本
        mLP_Cont = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int)(150*myApp.GetVRate()));//此处高度为固定值
        // The height scales with the vertical rate: a rate of 1.5 gives 225 px.
        mLP_Cont.setMargins(SCROLL_MARGIN_L, SCROLL_MARGIN_T, SCROLL_MARGIN_R, SCROLL_MARGIN_B);
        //按钮
        mLP_Btn = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, myApp.GetCtrlHeight());
        // All three buttons share this params object, so a weight of 1 splits the row evenly; with
        // two buttons, each gets half the width.
        mLP_Btn.setMargins(SCROLL_MARGIN_L, SCROLL_MARGIN_T, SCROLL_MARGIN_R, SCROLL_MARGIN_B);
        //采用权值均分布局
        mLP_Btn.weight = 1f;
        
        //3.创建各个子控件(子控件都只能添加到一布局中)
        //微连接
        mTxtWllj = new tdxTextView(context, 1);
        mTxtWllj.setId(UIJYTPVIEW_WLLJ);
        mTxtWllj.setLayoutParams(mLP_Wtlj);
        //微连接初始显示,"--"也要加下划线
        mTxtWllj.setText(Html.fromHtml("<u>--</u>"));
        //布局添加子控件
        layoutScroll.addView(mTxtWllj);
        
        //文本框
        mTxtCont = new tdxTextView(context, 0);
        mTxtCont.setId(UIJYTPVIEW_TXTCONT);
        mTxtCont.setLayoutParams(mLP_Cont);
        mTxtCont.setText("");
        layoutScroll.addView(mTxtCont);
        
        
        //按钮
        mLayoutBtn = new LinearLayout(context);
        mLayoutBtn.setOrientation(LinearLayout.HORIZONTAL);
        // The buttons are created here but not added; JAMSG_SETBTNNUM decides how many go into the
        // row.
        mBtn1 = new tdxButton(context);
        mBtn1.setLayoutParams(mLP_Btn);
        mBtn1.setId(UIJYTPVIEW_BTN1);
        mBtn1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				processBtnClick(v);
			}
        });
        mBtn2 = new tdxButton(context);
        mBtn2.setLayoutParams(mLP_Btn);
        mBtn2.setId(UIJYTPVIEW_BTN2);
        mBtn2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				processBtnClick(v);
			}
        });
        mBtn3 = new tdxButton(context);
        mBtn3.setLayoutParams(mLP_Btn);
        mBtn3.setId(UIJYTPVIEW_BTN3);
        mBtn3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				processBtnClick(v);
			}
		});
        
        layoutScroll.addView(mLayoutBtn, LP_childlayout);
        //4.最后把容器布局加到主视图中
        mJyMainView.addView(layoutScroll);
        //5.移除底部布局
        mLayoutBase.removeView(mLayoutBottom);
        
        //6.其他处理
        if (mViewType == 1357905920){
        	// For this view type, the cached choice and message number both go to the back end as
        	// numbers.
        	mbZstsxx = true;
        	tdxParam par = new tdxParam();
        	par.setTdxParam(0, 0,""+mTdxChoice);
        	par.setTdxParam(1, 0,""+mTsxxNo);
        	OnViewNotify(JAMSG_SETZSTSXXFLAG,par);
        }
        else if (mViewType == 1358954496)
        {
        	// Here the risk flag goes as a number and the cached text as text.
        	mbFxtsxx = true;
        	tdxParam par = new tdxParam();
        	par.setTdxParam(0, 0,""+mRiskFlag);
        	par.setTdxParam(1, 3,mszCont);
        	
    		OnViewNotify(JAMSG_SETFXTSFLAG,par);
        }
        else if (mViewType == 1354760192)
        {
			// 这儿展示框不处理,改为交由后台去处理
        	//向后台发送(处理文本初始信息)消息
        	if (mszCont != null)
        	{
	        	// mszCont is null when the Bundle had no KEY_CONT, and then nothing is sent.
	        	tdxParam par = new tdxParam();
	        	par.setTdxParam(0, 3,mszCont);
	        	OnViewNotify(JAMSG_PROCESSCONT,par);
        	}
        }
        
		return layout;
	}		  
	@Override
	public int onNotify(int nMsgID, tdxParam param, int ctrl_ptr) {
		switch(nMsgID)
		{
		case JAMSG_SETBTNNUM:
			// Buttons are only ever added, so this message is expected once: a view that already
			// has a parent cannot be added again. A count other than 1 to 3 adds nothing.
			if(param.getParamNum() == 2 && param.getParamTypeByNo(0) == 0)
			{
				int nNum = Integer.parseInt(param.getParamByNo(0));
				if (nNum == 2 )
				{
					mLayoutBtn.addView(mBtn1);
					mLayoutBtn.addView(mBtn2);
				}
				else if (nNum == 1)
				{
					mLayoutBtn.addView(mBtn1);
				}
				else if (nNum == 3)
				{
					mLayoutBtn.addView(mBtn1);
					mLayoutBtn.addView(mBtn2);
					mLayoutBtn.addView(mBtn3);
				}
				mScroll.requestLayout();
			}
			break;
		case JAMSG_SETBTNCONT:
			if(param.getParamNum() == 2 && param.getParamTypeByNo(0) == 0 && param.getParamTypeByNo(1) == 3)
			{
				int nNum = Integer.parseInt(param.getParamByNo(0));
				String szCont = param.getParamByNo(1);
				// Index 0 sets mBtn1, 1 sets mBtn2 and 2 sets mBtn3. Any other index changes
				// nothing.
				if (nNum == 0)
					mBtn1.setText(szCont);
				else if (nNum == 1)
					mBtn2.setText(szCont);
				else if (nNum == 2)
					mBtn3.setText(szCont);
			}
			break;
		case JAMSG_SETWLLJ:
			// The text is wrapped in an underline tag and parsed as HTML, so characters such as <
			// in it are read as markup.
			if(param.getParamNum() == 2&& param.getParamTypeByNo(0) == 3)
			{
				String strCont = param.getParamByNo(0);
				if (strCont != null)
					mTxtWllj.setText(Html.fromHtml("<u>"+strCont+"</u>"));
			}
			break;
		case JAMSG_SETCONT:
			if(param.getParamNum() == 2 && param.getParamTypeByNo(0) == 3)
			{
				// For example, a plain backslash-r backslash-n pair between a and b becomes a real
				// line break, showing a and b on two lines.
				String strCont = param.getParamByNo(0);
				if (strCont != null)
				{
					//把文本里的字面\r\n替换为换行符
					String szNewCont = strCont.replace("\\r\\n", "\n");
					
					if (szNewCont != null)
						mTxtCont.setText(szNewCont);
					else
						mTxtCont.setText(strCont);
				}
			}
			break;
		case JAMSG_SETTITLE:
			if(param.getParamNum() == 2 && param.getParamTypeByNo(0) == 3)
			{
				String strCont = param.getParamByNo(0);
				if (strCont != null)
					mCtrlDlgTitle.setText(strCont);
			}
			break;
		case JAMSG_SETSHOWWLLJ:
			// The new height goes into the params object already attached to the link view, so
			// requestLayout is enough to apply it.
			mLP_Wtlj.height = myApp.GetCtrlHeight();
			mScroll.requestLayout();
			break;
		case JAMSG_OPENNEXTPVIEW:
			if(param.getParamNum() == 2 && param.getParamTypeByNo(0) == 0)
			{
				// Opens another dialog with the view type for which InitView sets mbZstsxx,
				// passing the choice under KEY_TDXCHOICE.
				int nTdxChoice = Integer.parseInt(param.getParamByNo(0));
			
				Bundle dataParam = new Bundle();
				dataParam.putInt(UIJyTpView.KEY_TDXCHOICE, nTdxChoice);
				OpenJyDialog(0, 0, "", 1357905920, dataParam);
			}
			//无break,继续执行JAMSG_OPENURL的处理
		case JAMSG_OPENURL:
			// After the fall-through, this test runs on the same param, so a URL opens only when
			// parameter 0 is text; the numeric choice from the case above does not pass it.
			if(param.getParamNum() == 2 && param.getParamTypeByNo(0) == 3)
			{
				String url = param.getParamByNo(0);
				// A one-character value returns 1 at once and skips super.onNotify; a longer value
				// is sent as a VIEW intent.
				if (url.length() == 1)
				{
					//**这儿预留处理
					return 1;
				}
				else
				{
					//默认系统浏览器打开网页
					Intent intent = new Intent();
					intent.setAction("android.intent.action.VIEW");
					Uri content_url = Uri.parse(url);
					intent.setData(content_url);
					mContext.startActivity(intent);
				}
			}
			break;
		case JAMSG_PROCESSED:
			//处理返回
			if ((mbZstsxx || mbFxtsxx)&& mOwnerView !=null )
			{
				if (mOwnerView instanceof RootView )
				{
					OnViewNotify(JAMSG_PRCESSEDALL,param);
				}
				else
				{
					mOwnerView.SendNotify(12, 0, 0, 0);
				}
				if (mDialog != null)
					mDialog.cancel();
			}
			
			break;
		case JAMSG_FXTSPROCESSED:
			// Only a view with mbFxtsxx set tells its owner that the prompt is done and closes.
			if (mbFxtsxx )
			{
				mOwnerView.OnViewNotify(HandleMessage.TDXMSG_JYBASE_ZSFXTSPROCESSED, null);//向父控件发送消息
				if (mDialog != null)
					mDialog.cancel();
			}
			break;
		}
		// Every message, handled or not, also reaches the base class, except for the early return
		// on a one-character URL.
		return super.onNotify(nMsgID, param, ctrl_ptr);
	}
	//设置传入数据
	@Override
	public void setBundleData(Bundle data){
		super.setBundleData(data);
		if (data != null)
		{
			// InitView reads these values, so they reach the back end only if this call comes
			// first.
			mszCont = data.getString(KEY_CONT);
			mTdxChoice = data.getInt(KEY_TDXCHOICE);
			mTsxxNo = data.getInt(KEY_TSXXNO);
			mRiskFlag = data.getInt(KEY_RISKFLAG);
		}
	}
	//按钮处理
	private void processBtnClick(View v)
	{
		int id = v.getId();
		// Without either flag, the dialog answers the owner itself: button 1 sends TDXMSG_JYTPQR,
		// buttons 2 and 3 send TDXMSG_JYTPQX, and the dialog closes. With no owner, nothing
		// happens.
		if (!mbZstsxx && !mbFxtsxx)
		{
			switch (id)
			{
			case UIJYTPVIEW_BTN1:
				if (!mbZstsxx && mOwnerView !=null )
				{
					mOwnerView.SendNotify(HandleMessage.TDXMSG_JYTPQR, 0, 0, 0);
					if (mDialog != null)
						mDialog.cancel();
				}
				break;
			case UIJYTPVIEW_BTN2:
			case UIJYTPVIEW_BTN3:
				if (!mbZstsxx && mOwnerView !=null )
				{
					mOwnerView.SendNotify(HandleMessage.TDXMSG_JYTPQX, 0, 0, 0);
					if (mDialog != null)
						mDialog.cancel();
				}
				break;
			}
		}
		else
		{
			//**二级处理
			//发送参数到二级后台处理
			tdxParam par = new tdxParam();
			// The back end receives the raw view id; button 2, for example, arrives as 4.
			par.setTdxParam(0, 0,""+id);
			OnViewNotify(JAMSG_CLICKBTN,par);
		}
	}
}
