/*
 * Builds a password-change form with three masked numeric inputs, labelled as the original
 * password, the new password and its confirmation, stacked in the base view's main area. It hands
 * their trimmed text out by info type and can switch them to read-only and back. When the OK
 * dialog numbered DIALOG_XGMMOK is confirmed, it posts TDXMSG_TCJY with arg1 set to 1, runs the
 * "TM_LOGIN" action through JyFuncManage and cancels the open dialog. Every notification, handled
 * or not, is then passed on to the base view.
 */
package com.syvitix.jyView;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.syvitix.Android.HandleMessage;
import com.syvitix.Android.tdxParam;
import com.syvitix.javaControl.tdxEditText;
import com.syvitix.javaControl.tdxLabel;

public class UIJyXgmmView extends UIJyBaseView{
	
	//Id从1开始
	private static final int UIJYXGMMVIEW_LABELYSMM = 1;
	private static final int UIJYXGMMVIEW_EDITYSMM = 2;
	private static final int UIJYXGMMVIEW_LABELXMM = 3;
	private static final int UIJYXGMMVIEW_EDITXMM = 4;
	private static final int UIJYXGMMVIEW_LABELQRMM = 5;
	private static final int UIJYXGMMVIEW_EDITQRMM = 6;
	
	
	/**
	 * Codes accepted by GetJavaViewInfo; any other code is answered by the base view.
	 */
	private static final  int INFOTYPE_YSMM = 1;
	private static final int INFOTYPE_XMM = 2;
	private static final int INFOTYPE_QRMM = 3;
	
	private tdxEditText mEditYsmm = null;
	private tdxEditText mEditXmm = null;
	private tdxEditText mEditQrmm = null;
	
	/**
	 * Created in the constructor so it exists before any dialog press arrives; used only to start
	 * the "TM_LOGIN" action.
	 */
	protected JyFuncManage mJyManage = null;
	
	/**
	 * Compared with the number a message dialog sends back as its first parameter on
	 * TDXMSG_MSGDIALOG_PRESSOK.
	 */
	private static final int DIALOG_XGMMOK = 1;
	public UIJyXgmmView(Context context){
		super(context);
		mJyManage = new JyFuncManage(context);
	}

	@Override
	public View InitView(Handler ahandler, Context context) 
	{
		float nTxtSize = myApp.GetNormalSize();
		RelativeLayout layout = (RelativeLayout)super.InitView(ahandler, context);
		mHandler = ahandler;
        // Half the main view width, e.g. 720 gives 360; each label gets this width after the
        // GetLabelWidth value.
        int nLabelWidth = myApp.GetMainViewWidth()/2;
        LinearLayout layoutScroll = new LinearLayout(context);
        layoutScroll.setOrientation(LinearLayout.VERTICAL);
		// One params object is shared by all three rows: full width, control height, and the
		// scroll margins.
		LinearLayout.LayoutParams LP_childlayout = new LinearLayout.LayoutParams(
	    		LinearLayout.LayoutParams.MATCH_PARENT, myApp.GetCtrlHeight());
		LP_childlayout.setMargins(SCROLL_MARGIN_L, SCROLL_MARGIN_T, SCROLL_MARGIN_R, SCROLL_MARGIN_B);
		tdxLabel LabelYsmm = new tdxLabel(context, this);
		LabelYsmm.setId(UIJYXGMMVIEW_LABELYSMM);
    	LabelYsmm.setLabelWidth(myApp.GetLabelWidth());
		LabelYsmm.SetLabelText("原始交易密码");
		LabelYsmm.setLabelWidth(nLabelWidth);
		mEditYsmm = new tdxEditText(context, this, mHandler);
        mEditYsmm.setId(UIJYXGMMVIEW_EDITYSMM);
        mEditYsmm.setTextSize(nTxtSize);
        // Masking and the numeric password input type together keep the digits hidden as they are
        // typed.
        mEditYsmm.setTransformationMethod(PasswordTransformationMethod.getInstance());
		mEditYsmm.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_VARIATION_PASSWORD);//设置输入格式为数字密码
		LabelYsmm.SetLabelView(mEditYsmm);
		layoutScroll.addView(LabelYsmm.GetLabelView(), LP_childlayout);
		
		tdxLabel LabelXmm = new tdxLabel(context, this);
		LabelXmm.setId(UIJYXGMMVIEW_LABELXMM);
		LabelXmm.setLabelWidth(myApp.GetLabelWidth());
		LabelXmm.SetLabelText("新交易密码");
		LabelXmm.setLabelWidth(nLabelWidth);
		mEditXmm = new tdxEditText(context, this, mHandler);
		mEditXmm.setId(UIJYXGMMVIEW_EDITXMM);
        mEditXmm.setTextSize(nTxtSize);
        mEditXmm.setTransformationMethod(PasswordTransformationMethod.getInstance());
		mEditXmm.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_VARIATION_PASSWORD);//设置输入格式为数字密码
		LabelXmm.SetLabelView(mEditXmm);
		layoutScroll.addView(LabelXmm.GetLabelView(), LP_childlayout);
		
		tdxLabel LabelQrmm = new tdxLabel(context, this);
		LabelQrmm.setId(UIJYXGMMVIEW_LABELQRMM);
    	LabelQrmm.setLabelWidth(myApp.GetLabelWidth());
		LabelQrmm.SetLabelText("确认新密码");
		LabelQrmm.setLabelWidth(nLabelWidth);
		mEditQrmm = new tdxEditText(context, this, mHandler);
        mEditQrmm.setId(UIJYXGMMVIEW_EDITQRMM);
        mEditQrmm.setTextSize(nTxtSize);
        mEditQrmm.setTransformationMethod(PasswordTransformationMethod.getInstance());
		mEditQrmm.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_VARIATION_PASSWORD);//设置输入格式为数字密码
		LabelQrmm.SetLabelView(mEditQrmm);
		layoutScroll.addView(LabelQrmm.GetLabelView(), LP_childlayout);
		
		mJyMainView.addView(layoutScroll);
        
        return layout;
	}
	
	//响应各种消息
    public int onNotify(int nMsgID, tdxParam param, int nCtrlPtr) {
    	switch (nMsgID) {
    	
    	case HandleMessage.TDXMSG_MSGDIALOG_PRESSOK:
    	{
			//Id为消息对话框发回来的序号
			if((param.getParamNum()== 2)&&(param.getParamTypeByNo(0) == 0))
			{
				int nDialogId = Integer.parseInt(param.getParamByNo(0));
				switch(nDialogId)
				{
				case UIJyXgmmView.DIALOG_XGMMOK:
					// The handler message is sent before the login action starts and before the
					// dialog is cancelled.
					Message msg = new Message();
					msg.what = HandleMessage.TDXMSG_TCJY;
					msg.arg1 = 1;
					mHandler.sendMessage(msg);
					mJyManage.ProcessJyAction("TM_LOGIN", null, null);
					if (mDialog != null) {
						mDialog.cancel();
					}
					break;
				}
			}
    	}
    	break;
    	}
    	return super.onNotify(nMsgID, param, nCtrlPtr);
    }

    
    /**
     * Reads an edit field's text with surrounding spaces removed, e.g. " 1234 " becomes "1234";
     * InitView must have run first, since the fields are null until then.
     */
    public String GetJavaViewInfo(int nInfoType) {
    	String s;
    	switch (nInfoType) {
    	case INFOTYPE_YSMM:
    	{
    		s = mEditYsmm.getText().toString().trim();
    	}
    	break;
    	case INFOTYPE_XMM:
    	{
    		s = mEditXmm.getText().toString().trim();
    	}
    	break;
    	case INFOTYPE_QRMM:
    	{
    		s = mEditQrmm.getText().toString().trim();
    	}
    	break;
    	default:
    	{
    		s = super.GetJavaViewInfo(nInfoType);
    	}
    	break;
    	}
    	return s;
    }
    
	public void ExitView() 
	{
		super.ExitView();        
	}

	
	/**
	 * The null checks let this run before InitView has created the fields.
	 */
	protected void DisableCtrl()
	{
		super.DisableCtrl();
		if(mEditYsmm != null)
		{
				mEditYsmm.SetReadOnly(true);    
		}
		if(mEditXmm != null)
		{
				mEditXmm.SetReadOnly(true);    
		}
		if(mEditQrmm != null)
		{
				mEditQrmm.SetReadOnly(true);    
		}
	}
	
	protected void EnableCtrl()
	{
		super.EnableCtrl();
		if(mEditYsmm != null)
		{
				mEditYsmm.SetReadOnly(false);    
		}
		if(mEditXmm != null)
		{
				mEditXmm.SetReadOnly(false);    
		}
		if(mEditQrmm != null)
		{
				mEditQrmm.SetReadOnly(false);    
		}
	}
    
}
