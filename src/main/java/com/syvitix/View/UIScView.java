/*
 * Hosts one full-size listbox for picking a type and passes two notification IDs on to a view set
 * with SetNotifyView. If no view has been set, those notifications go no further, but every ID
 * still reaches the base class.
 */
package com.syvitix.View;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import com.syvitix.Android.HandleMessage;
import com.syvitix.Android.UIViewBase;
import com.syvitix.Android.tdxParam;
import com.syvitix.Control.CTRLListbox;

public class UIScView extends UIViewBase 
{
	private static final int UIHQFSTVIEW_SC = 1;
	private UIViewBase mNotifyView = null;
	
	private CTRLListbox	mScSel = null; 	//类型选择控件
	
	public UIScView(Context mContext) 
	{		
		super(mContext);
	}
	
	@Override
	public View InitView(Handler mHandler,Context mContext)
	{	
		super.InitView(mHandler,mContext);
		this.mHandler = mHandler;
		
		LinearLayout layout = new LinearLayout(mContext);

		mViewGroup = layout;
		LinearLayout.LayoutParams LP_sc = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT); 
		
		mScSel = new CTRLListbox(mContext);
		// The listbox's control id is this view's mViewType plus 1.
		mScSel.InitControl(mViewType+UIHQFSTVIEW_SC,nNativeViewPtr,mHandler,mContext,this);        
		mScSel.setId(UIHQFSTVIEW_SC);
		mScSel.setLayoutParams(LP_sc);
		mScSel.SetTextAlign(1);
	    layout.addView(mScSel,LP_sc);
	    
		return layout;		
	}
	
	//设置接收转发通知的视图
	public void SetNotifyView(UIViewBase aView)
	{
		mNotifyView = aView;
	}
	
	@Override
	public int onNotify(int nID,tdxParam pParam ,int nCtrlPtr)
	{
		switch(nID)
		{
			case HandleMessage.TDXMSG_HQBASE_SETHQPMSC:
				// Both cases forward the unchanged ID, parameters and control pointer through
				// SendNotify.
				if(mNotifyView != null)
				{
					mNotifyView.SendNotify(nID, pParam, nCtrlPtr);
				}
				break;
			case HandleMessage.TDXMSG_HQBASE_SETHQPZXG:
				if(mNotifyView != null)
				{
					mNotifyView.SendNotify(nID, pParam, nCtrlPtr);
				}
				break;
		}		
		return super.onNotify(nID, pParam, nCtrlPtr);
	}
	

}
