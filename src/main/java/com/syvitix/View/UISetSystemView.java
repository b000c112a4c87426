/*
 * Hosts the full-size system settings control and handles the OK press from its confirmation
 * dialogs. The dialog id is read from the first parameter. One id posts TDXMSG_TCJY to the
 * handler, and another sends a clear request into the settings control.
 */
package com.syvitix.View;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import com.syvitix.Android.HandleMessage;
import com.syvitix.Android.UIViewBase;
import com.syvitix.Android.tdxParam;
import com.syvitix.hqControl.mobileSetSystem;

public class UISetSystemView extends UIViewBase 
{
	private static final int UIHQPMVIEW_SYS = 1;	

	public mobileSetSystem mSys = null;
	private static final int DIALOG_EXIT 			 	= 12290;
    private static final int DIALOG_CLEANJYZH           = 12291;
    private static final int JAMSG_CLEANJYZH           = 12336;
	
	public UISetSystemView(Context mContext) 
	{		
		super(mContext);
	}
	
	@Override
	public View InitView(Handler mHandler,Context mContext)
	{	
		super.InitView(mHandler,mContext);
		this.mHandler = mHandler;
		
		LinearLayout layout = new LinearLayout(mContext);
		LinearLayout.LayoutParams LP_FF = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
		
		mViewGroup = layout;
		
		mSys = new mobileSetSystem(mContext);
		// The settings control's id is this view's mViewType plus 1, and this view is passed so
		// the control can notify it.
		mSys.InitControl(mViewType+UIHQPMVIEW_SYS,nNativeViewPtr,mHandler, mContext, this);
		
		layout.addView(mSys,LP_FF);
		
		return layout;			
	}
	
	@Override
	public int onNotify(int nID,tdxParam pParam  ,int nCtrlPtr)
	{
		switch(nID)
		{			
			case HandleMessage.TDXMSG_MSGDIALOG_PRESSOK: //弹出对话框后回调
				// Only a two-parameter block whose first entry is type 0 is read as a dialog id;
				// any other id falls through to the base class.
				if(pParam.getParamNum() == 2)
				{
					if(pParam.getParamTypeByNo(0) == 0)
					{
						int nDialogId = Integer.parseInt(pParam.getParamByNo(0));
						switch(nDialogId)
						{							
							case DIALOG_EXIT:
								Message msg = new Message();
								msg.what = HandleMessage.TDXMSG_TCJY;
								msg.arg1 = 1;
								mHandler.sendMessage(msg);
							break;
							case DIALOG_CLEANJYZH:
				                // A single empty type-3 parameter at index 0 goes with
				                // JAMSG_CLEANJYZH into the settings control, and only if mSys has
				                // been created.
				                tdxParam jJparam = new tdxParam();
				                jJparam.setTdxParam(0, 3, "");
				                if(mSys != null)
		                           mSys.OnCtrlNotify(JAMSG_CLEANJYZH, jJparam);
							break;
						}
					}
				}
			break;
		}		
		return super.onNotify(nID, pParam, nCtrlPtr);
	}
}
