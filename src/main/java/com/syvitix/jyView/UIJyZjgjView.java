/*
 * Shows one row for choosing the collection account (归集账号) inside the base view's mJyMainView. Its
 * initial text comes from GetViewStringInfo(GET_STR_GJZH), and tapping it opens a single-choice
 * dialog. A SET_GJZH notification replaces the text, and every message, handled or not, is still
 * passed to super.onNotify.
 */
package com.syvitix.jyView;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.syvitix.Android.tdxParam;
import com.syvitix.javaControl.tdxLabel;
import com.syvitix.javaControl.tdxTextView;

public class UIJyZjgjView extends UIJyBaseView
{
//-----------------------------------------------------------------------------
	private static final int UIJYZJZZVIEW_TXTZXZZH = 1;   //归集账号
	
	private static final int UIJYZJZZVIEW_COMMXZZH = 2;   //选择账号
//-----------------------------------------------------------------------------
	private static final int GET_STR_GJZH = 0x1002;
	
	/**
	 * Message code checked in onNotify; it has the same value as the label id, but the two are
	 * compared in unrelated places.
	 */
	private static final int SET_GJZH = 1;
//-----------------------------------------------------------------------------
	private static final int DIALOG_GJZH = 1;
//-----------------------------------------------------------------------------
	private tdxTextView mCommGjzh = null;

	public UIJyZjgjView(Context context)
	{
		super(context);
	}
	
	@Override
	public View InitView(Handler ahandler,Context context) 
	{		
		float nTxtSize = myApp.GetNormalSize();
	    RelativeLayout relativelayout = (RelativeLayout) super.InitView(ahandler,context); 
	    // Stored before the row is built, so the base view's handler is set when the dialog can
	    // first be opened.
	    mHandler = ahandler;
	    LinearLayout llt_Scroll = new LinearLayout(context);
	    llt_Scroll.setOrientation(LinearLayout.VERTICAL);
	   
		LinearLayout.LayoutParams LP_childlayout = 
				new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 
								myApp.GetCtrlHeight());		

		// 归集账号
		LP_childlayout.setMargins(SCROLL_MARGIN_L,
				  SCROLL_MARGIN_T,
				  SCROLL_MARGIN_R,
				  SCROLL_MARGIN_B);
		tdxLabel lab_zczh = new tdxLabel(context,this);
		lab_zczh.setId(UIJYZJZZVIEW_TXTZXZZH);
		lab_zczh.SetLabelText("归集账号");
		mCommGjzh = new tdxTextView(context,UIJYZJZZVIEW_TXTZXZZH);
		mCommGjzh.setId(UIJYZJZZVIEW_COMMXZZH);
		mCommGjzh.setTextSize(nTxtSize);
		mCommGjzh.setText(GetViewStringInfo(GET_STR_GJZH));
		mCommGjzh.setOnClickListener(new View.OnClickListener()
	    {
			@Override
			public void onClick(View arg0)
			{
				OpenSingleDialog(nNativeViewPtr,DIALOG_GJZH,"转入账号",0, null, "取消");
			}
	    });		
		lab_zczh.SetLabelView(mCommGjzh);
		llt_Scroll.addView(lab_zczh.GetLabelView(),LP_childlayout);		

	    
		mJyMainView.addView(llt_Scroll);
		
	    
	    return relativelayout;	    
	}

	@Override
	public int onNotify(int mesageID, tdxParam tdxparam,int nFuncID)
	{
		switch(mesageID)
		{
			case SET_GJZH:
				// Accepts only two parameters whose first is a string (type 3); any other shape,
				// or a null string, leaves the text unchanged.
				if(tdxparam.getParamNum() == 2 && 
				   tdxparam.getParamTypeByNo(0) == 3)
				{
					String strCont = tdxparam.getParamByNo(0);
					if(strCont != null)
					{
						mCommGjzh.setText(strCont);
					}
				}
				break;
		}
		return super.onNotify(mesageID,tdxparam,nFuncID);
	}
}
