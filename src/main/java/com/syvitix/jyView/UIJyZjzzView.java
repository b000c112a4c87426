/*
 * Builds a fund-transfer form inside the base view's mJyMainView, with rows for the outgoing
 * account, fund password, incoming account, currency and amount. The two account rows start empty,
 * and the currency row starts from GetViewStringInfo(GET_STR_BZ). Each of the three selectors
 * opens a single-choice dialog with its own id, and onNotify writes the chosen texts back through
 * SET_ZCZH, SET_ZRZH and SET_BZ. A new outgoing account also clears the fund password.
 * GetJavaViewInfo returns the typed fund password and amount when asked.
 */
package com.syvitix.jyView;

import android.content.Context;
import android.os.Handler;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.syvitix.Android.tdxParam;
import com.syvitix.javaControl.tdxEditText;
import com.syvitix.javaControl.tdxLabel;
import com.syvitix.javaControl.tdxTextView;

public class UIJyZjzzView extends UIJyBaseView
{
//-----------------------------------------------------------------------------
	private static final int UIJYZJZZVIEW_TXTZCZH = 1;   //转出账号
	private static final int UIJYZJZZVIEW_COMMZCZH = 2;
	
	private static final int UIJYZJZZVIEW_TXTZJMM = 3;  //资金密码
	private static final int UIJYZJZZVIEW_EDITZJMM = 4;
	
	private static final int UIJYZJZZVIEW_TXTYHMM = 5; 
	private static final int UIJYZJZZVIEW_EDITYHMM = 6;
	
	private static final int UIJYZJZZVIEW_TXTZRZH = 7; //转入账号
    private static final int UIJYZJZZVIEW_COMMZRZH = 8;
	
	private static final int UIJYZJZZVIEW_TXTZZJE = 9;//转账金额
	private static final int UIJYZJZZVIEW_EDITZZJE = 10;
	
	private static final int UIJYZJZZVIEW_TXTXZBZ = 11;
	private static final int UIJYZJZZVIEW_COMMXZBZ = 12;
//-----------------------------------------------------------------------------
	private static final int GET_STR_ZCZH = 0x1001;
	private static final int GET_STR_ZRZH = 0x1002;	
	private static final int GET_STR_BZ = 0x1003;
	
	/**
	 * Message codes for onNotify; each needs exactly two parameters with a string (type 3) first.
	 */
	private static final int SET_ZCZH = 0x3001;
	private static final int SET_ZRZH = 0x3002;
	private static final int SET_BZ = 0x3003;
	
	private static final int JAMSG_CHGZ2YZZ = 0x2004;

//-----------------------------------------------------------------------------	
	private static final int INFORTYPE_ZZJE = 1; //转账金额
	/**
	 * Only these two info types are answered here; any other goes to the base view.
	 */
	private static final int INFORTYPE_ZJMM = 2; //资金密码
//-----------------------------------------------------------------------------
	private static final int DIALOG_ZCZH = 1;
	/**
	 * Dialog ids passed to OpenSingleDialog, one for each selector.
	 */
	private static final int DIALOG_ZRZH = 2;
	private static final int DIALOG_XZBZ = 3;
//-----------------------------------------------------------------------------
	private tdxTextView mCommZczh = null;
	private tdxEditText mEditZjmm = null;
	private tdxEditText mEditYhmm = null;
	private tdxTextView mCommZrzh = null;
	private tdxTextView mCommXzbz = null;
	private tdxEditText mEditZzje = null;
//-----------------------------------------------------------------------------
	private tdxLabel mLabelYhmm = null;
	private tdxLabel mLabelZjmm = null;

	public UIJyZjzzView(Context context)
	{
		super(context);
	}
	
	@Override
	public View InitView(Handler ahandler,Context context) 
	{		
		float nTxtSize = myApp.GetNormalSize();
	    RelativeLayout relativelayout = (RelativeLayout) super.InitView(ahandler,context); 
	    // Set before the edits are created, since each tdxEditText takes mHandler in its
	    // constructor.
	    mHandler = ahandler;
	    LinearLayout llt_Scroll = new LinearLayout(context);
	    llt_Scroll.setOrientation(LinearLayout.VERTICAL);
	   
		// One LayoutParams object shared by every row, so all rows get the same control height and
		// margins.
		LinearLayout.LayoutParams LP_childlayout = 
				new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 
								myApp.GetCtrlHeight());		

		// 转出账号
		LP_childlayout.setMargins(SCROLL_MARGIN_L,
				  SCROLL_MARGIN_T,
				  SCROLL_MARGIN_R,
				  SCROLL_MARGIN_B);
		tdxLabel lab_zczh = new tdxLabel(context,this);
		lab_zczh.setId(UIJYZJZZVIEW_TXTZCZH);
		lab_zczh.SetLabelText("转出账号");
		mCommZczh = new tdxTextView(context,UIJYZJZZVIEW_TXTZCZH);
		mCommZczh.setId(UIJYZJZZVIEW_COMMZCZH);
		mCommZczh.setTextSize(nTxtSize);
		// Left empty until a SET_ZCZH notification supplies the chosen account.
		mCommZczh.setText("");
		mCommZczh.setOnClickListener(new View.OnClickListener()
	    {
			@Override
			public void onClick(View arg0)
			{
				OpenSingleDialog(nNativeViewPtr,DIALOG_ZCZH,"转出账号",0, null, "取消");	
			}
	    });		
		lab_zczh.SetLabelView(mCommZczh);
		llt_Scroll.addView(lab_zczh.GetLabelView(),LP_childlayout);		

		mLabelZjmm = new tdxLabel(context,this);
		mLabelZjmm.setId(UIJYZJZZVIEW_TXTZJMM);
		mLabelZjmm.SetLabelText("资金密码");	
	    mEditZjmm = new tdxEditText(context, this,mHandler);
	    mEditZjmm.setId(UIJYZJZZVIEW_EDITZJMM);
	    mEditZjmm.setTextSize(nTxtSize);
	    mEditZjmm.setTransformationMethod(PasswordTransformationMethod.getInstance());
	    // Digits only and masked on screen.
	    mEditZjmm.setInputType(android.text.InputType.TYPE_CLASS_NUMBER|android.text.InputType.TYPE_NUMBER_VARIATION_PASSWORD);
	    mLabelZjmm.SetLabelView(mEditZjmm);
	    llt_Scroll.addView(mLabelZjmm.GetLabelView(),LP_childlayout);		  

	    // 转入账号
		tdxLabel lab_zrzh = new tdxLabel(context,this);
		lab_zrzh.setId(UIJYZJZZVIEW_TXTZRZH);
		lab_zrzh.SetLabelText("转入账号");
		mCommZrzh = new tdxTextView(context,1);
		mCommZrzh.setId(UIJYZJZZVIEW_COMMZRZH);
		mCommZrzh.setTextSize(nTxtSize);	
		// Empty until SET_ZRZH arrives.
		mCommZrzh.setText("");
		mCommZrzh.setOnClickListener(new View.OnClickListener()
	    {
			@Override
			public void onClick(View arg0)		
			{
				OpenSingleDialog(nNativeViewPtr,DIALOG_ZRZH,"转入账号",0, null, "取消");	
			}
	    });		
		lab_zrzh.SetLabelView(mCommZrzh);
		llt_Scroll.addView(lab_zrzh.GetLabelView(),LP_childlayout);	
		
		// 选择币种
		tdxLabel lab_xzbz = new tdxLabel(context,this);
		lab_xzbz.setId(UIJYZJZZVIEW_TXTXZBZ);
		lab_xzbz.SetLabelText("选择币种");
		mCommXzbz = new tdxTextView(context,1);
		mCommXzbz.setId(UIJYZJZZVIEW_COMMXZBZ);
		mCommXzbz.setTextSize(nTxtSize);
		// Unlike the two account rows, the currency starts from a value fetched through
		// GetViewStringInfo.
		mCommXzbz.setText(GetViewStringInfo(GET_STR_BZ));
		mCommXzbz.setOnClickListener(new View.OnClickListener()
	    {
			@Override
			public void onClick(View arg0)		
			{
				OpenSingleDialog(nNativeViewPtr,DIALOG_XZBZ,"选择币种",0, null, "取消");	
			}
	    });		
		lab_xzbz.SetLabelView(mCommXzbz);
		llt_Scroll.addView(lab_xzbz.GetLabelView(),LP_childlayout);				

	    // 转账金额
		tdxLabel lab_zzje = new tdxLabel(context,this);
		lab_zzje.setId(UIJYZJZZVIEW_TXTZZJE);
		lab_zzje.SetLabelText("转账金额");
	    mEditZzje = new tdxEditText(context, this,mHandler);
	    mEditZzje.setId(UIJYZJZZVIEW_EDITZZJE);
	    mEditZzje.setTextSize(nTxtSize);
	    mEditZzje.SetTdxType(3);
	    lab_zzje.SetLabelView(mEditZzje);
	    llt_Scroll.addView(lab_zzje.GetLabelView(),LP_childlayout);		    

	    
		mJyMainView.addView(llt_Scroll);
		return relativelayout;	 	    
	}

	@Override
	public int onNotify(int mesageID, tdxParam tdxparam,int nFuncID)
	{
		// Every case continues into super.onNotify, so the base view still sees each message.
		switch(mesageID)
		{
			case SET_ZCZH:
				if(tdxparam.getParamNum() == 2 && 
				   tdxparam.getParamTypeByNo(0) == 3)
				{
					String strCont = tdxparam.getParamByNo(0);
					if(strCont != null)
					{
						mCommZczh.setText(strCont);
						// A password typed for the previous outgoing account is not carried over;
						// after switching accounts it must be entered again.
						mEditZjmm.setText("");// 重置资金密码
					}
				}
				break;
			case SET_ZRZH:
				if(tdxparam.getParamNum() == 2 && 
				   tdxparam.getParamTypeByNo(0) == 3)
				{
					String strCont = tdxparam.getParamByNo(0);
					if(strCont != null)
					{
						// A null string or a different parameter shape leaves the incoming account
						// unchanged.
						mCommZrzh.setText(strCont);
					}
				}
				break;	
			case SET_BZ:
				if(tdxparam.getParamNum() == 2 && 
				   tdxparam.getParamTypeByNo(0) == 3)
				{
					String strCont = tdxparam.getParamByNo(0);
					if(strCont != null)
					{
						mCommXzbz.setText(strCont);
					}
				}
				break;
		}
		return super.onNotify(mesageID,tdxparam,nFuncID);
	}
	
	@Override
	public String GetJavaViewInfo(int nInfoType)
	{
		// Returns trimmed text; InitView must have run first, because both edits are created
		// there.
		String szValue = "";
		switch(nInfoType)
		{
			case INFORTYPE_ZJMM:
				szValue = mEditZjmm.getText().toString().trim();
				break;
			case INFORTYPE_ZZJE:
				szValue = mEditZzje.getText().toString().trim();
				break;
			default:
				szValue = super.GetJavaViewInfo(nInfoType);
				break;
		}
		return szValue;
	}
}
