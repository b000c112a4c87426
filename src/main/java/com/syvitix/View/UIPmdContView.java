/*
 * Shows scrolling hot-topic text above a list, separated by a one-pixel divider. InitView builds
 * the layout and posts TDXMSG_HIDEPMDONETIME with arg1 0, and ExitView posts the same message with
 * arg1 1, so the two bracket the view's lifetime. onNotify applies text, colours, font size and
 * bold to the text view from parameters. A parameter block of the wrong shape is answered with 0
 * and does not reach the base class.
 */
package com.syvitix.View;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextPaint;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.syvitix.Android.HandleMessage;
import com.syvitix.Android.UIViewBase;
import com.syvitix.Android.tdxParam;
import com.syvitix.hqControl.mobilePmdList;
import com.syvitix.javaControl.tdxTextView;

//热点滚动播放
public class UIPmdContView extends UIViewBase 
{	
	private static final int UIPMDCONTVIEW_PMDTXT  = 1;
	private static final int UIPMDCONTVIEW_FXPIC = 2;
	private static final int UIPMDCONTVIEW_PMDLIST = 3;
	
	private tdxTextView mTextView = null; 
	
	public UIPmdContView(Context mContext) 
	{		
		super(mContext);
	}
	
	@Override
	public View InitView(Handler mHandler,Context mContext)
	{	
		super.InitView(mHandler,mContext);
		this.mHandler = mHandler;
		
		// The layout is built before the message is posted, so mViewGroup is set when it is
		// returned.
		initPhoneStyle(mContext);
		
		Message msg = new Message();
		msg.what = HandleMessage.TDXMSG_HIDEPMDONETIME;
		msg.arg1 = 0; //请求Pmd列表
		mHandler.sendMessage(msg);
		
		return mViewGroup;			
	}	
	
	@Override
	public int onNotify(int nID,tdxParam pParam  ,int nCtrlPtr)
	{
		switch(nID)
		{
			case HandleMessage.TDXMSG_PMDCONTVIEW_SETPMDTXT: //文本内容
				// The text is expected as the second of two parameters, with type 3; the first
				// parameter is ignored. This case returns 1 on every path and never calls the base
				// class.
				if(pParam.getParamNum() == 2)
				{					
					if(pParam.getParamTypeByNo(1) == 3)
					{
						String pmdTxt = pParam.getParamByNo(1);
						if((pmdTxt != null)&&(mTextView != null))
						{
							// Scrolling back to 0,0 before setting the text makes new text start
							// at the top rather than at the old scroll offset.
							mTextView.scrollTo(0, 0);
							mTextView.setText(pmdTxt);
						}

						return 1;
					}
				}
				return 1;
			case HandleMessage.TDXMSG_PMDCONTVIEW_SETBKGCOLOR: //背景色
				// The colour, size and bold cases share one check: exactly two parameters, the
				// first of type 0 and parsed as an int. A non-numeric string makes parseInt throw
				// NumberFormatException.
				if(pParam.getParamNum() == 2)
				{
					if(pParam.getParamTypeByNo(0) == 0)
					{
						int nTextColor = Integer.parseInt(pParam.getParamByNo(0));
						if(mTextView != null)
						{
							mTextView.setBackgroundColor(nTextColor);
						}
					}
					else
					{
						return 0;
					}
				}
				else
				{
					return 0;
				}
				break;
			case HandleMessage.TDXMSG_PMDCONTVIEW_SETTEXTCOLOR: //文字颜色
				if(pParam.getParamNum() == 2)
				{
					if(pParam.getParamTypeByNo(0) == 0)
					{
						int nTextColor = Integer.parseInt(pParam.getParamByNo(0));
						if(mTextView != null)
						{
							mTextView.setTextColor(nTextColor);
						}
					}
					else
					{
						return 0;
					}
				}
				else
				{
					return 0;
				}
				break;
			case HandleMessage.TDXMSG_PMDCONTVIEW_SETFONT: //字号
				if(pParam.getParamNum() == 2)
				{
					if(pParam.getParamTypeByNo(0) == 0)
					{
						int nTextFont = Integer.parseInt(pParam.getParamByNo(0));
						if(mTextView != null)
						{
							mTextView.setTextSize(nTextFont);
						}
					}
					else
					{
						return 0;
					}
				}
				else
				{
					return 0;
				}
				break;
			case HandleMessage.TDXMSG_PMDCONTVIEW_SETBOLD: //粗体
				if(pParam.getParamNum() == 2)
				{
					if(pParam.getParamTypeByNo(0) == 0)
					{
						int nTextBold = Integer.parseInt(pParam.getParamByNo(0));
						if(mTextView != null)
						{
							// A value of 0 clears fake bold and any other value sets it; fake bold
							// is applied on the paint and does not change the typeface.
							if(nTextBold == 0)
							{
								TextPaint tp = mTextView.getPaint(); 
								tp.setFakeBoldText(false);					
							}
							else
							{
								TextPaint tp = mTextView.getPaint(); 
								tp.setFakeBoldText(true);
							}
						}
					}
					else
					{
						return 0;
					}
				}
				else
				{
					return 0;
				}
				break;
			case HandleMessage.TDXMSG_PMDCONTVIEW_SETUNDERLINE:
				if(pParam.getParamNum() == 2)
				{
					if(pParam.getParamTypeByNo(0) == 0)
					{
						Integer.parseInt(pParam.getParamByNo(0));
					}
					else
					{
						return 0;
					}
				}
				else
				{
					return 0;
				}
				break;
			default:
				break;
		}
		
		return super.onNotify(nID, pParam, nCtrlPtr);
	}
	
	@Override
	public void ExitView() {

		super.ExitView();	
		// This is the counterpart of InitView's request: the same message with arg1 1, posted
		// after the base view has exited.
		Message msg = new Message();
		msg.what = HandleMessage.TDXMSG_HIDEPMDONETIME;
		msg.arg1 = 1;
		mHandler.sendMessage(msg);
	}
	
	private void initPhoneStyle(Context mContext)
	{
		//手机版
		RelativeLayout layout = new RelativeLayout(mContext);

		mViewGroup = layout;
				
		// The text fills the space from the top down to the divider, the divider sits directly
		// above the list, and the list is pinned to the bottom.
		RelativeLayout.LayoutParams LP_PmdTxt = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);		
		LP_PmdTxt.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);

		RelativeLayout.LayoutParams LP_fgPic = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,1);

		
		// The list height is half of GetHeight() minus 140; for example, a height of 1000 gives
		// (1000-140)/2 = 430.
		RelativeLayout.LayoutParams LP_pmdLst = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,(myApp.GetHeight()-140)/2);		
		LP_pmdLst.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		
		mTextView = new tdxTextView(mContext, 0);
		mTextView.setText("请求数据...");
		mTextView.setTextSize(myApp.GetNormalSize());
		mTextView.setTextColor(myApp.GetZxTxtColor());
		mTextView.setBackgroundColor(myApp.GetZxBkgColor());
		mTextView.setVerticalScrollBarEnabled(true);
		mTextView.setMovementMethod(ScrollingMovementMethod.getInstance());
		mTextView.setId(UIPMDCONTVIEW_PMDTXT);
		mTextView.setLayoutParams(LP_PmdTxt);

		ImageView fgPic = new ImageView(mContext); //分割线
		fgPic.setBackgroundDrawable(myApp.GetResDrawable("img_fgx_h"));
		fgPic.setId(UIPMDCONTVIEW_FXPIC);
		fgPic.setLayoutParams(LP_fgPic); 
		
		mobilePmdList pmdList = new mobilePmdList(mContext);
		// The list's control id is this view's mViewType plus 3.
		pmdList.InitControl(mViewType+UIPMDCONTVIEW_PMDLIST,nNativeViewPtr,mHandler, mContext, this);
		pmdList.setId(UIPMDCONTVIEW_PMDLIST);
		pmdList.setLayoutParams(LP_pmdLst);

		// These rules are added to LayoutParams objects already set on the views, and
		// RelativeLayout reads them at layout time, so they still take effect.
		LP_fgPic.addRule(RelativeLayout.ABOVE, pmdList.getId());
		LP_PmdTxt.addRule(RelativeLayout.ABOVE, fgPic.getId());

		layout.setBackgroundDrawable(myApp.GetResDrawable("bkg_defualt"));		
		layout.addView(mTextView);
		layout.addView(fgPic);
		layout.addView(pmdList);			

	}
}
