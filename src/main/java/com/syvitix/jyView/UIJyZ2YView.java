/*
 * Builds a transfer form inside the base view's mJyMainView, with rows for 转账方式, bank, fund
 * password, bank password, maximum transferable and amount, and keeps it in step with
 * notifications. InitView lays out the rows and reads the password type through GetViewInfo to
 * hide unneeded password rows. It then posts JAMSG_ZDKZCX to ask for the maximum transferable
 * amount. onNotify fills in that maximum and the bank name, re-applies the password rule on
 * JAMSG_RESETZZYH, and copies the maximum into the amount when 全部 is pressed. GetJavaViewInfo
 * returns the typed values on request, and ExitView runs the TM_Y2ZZZ action only after a
 * JAMSG_CHGZ2YZZ.
 */
package com.syvitix.jyView;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.syvitix.Android.HandleMessage;
import com.syvitix.Android.tdxParam;
import com.syvitix.javaControl.tdxEditText;
import com.syvitix.javaControl.tdxLabel;
import com.syvitix.javaControl.tdxTextView;

public class UIJyZ2YView extends UIJyBaseView
{
//-----------------------------------------------------------------------------
	private static final int UIJYZ2YVIEW_TXTZZFS = 1;   //转账方式
	/**
	 * UIJYZ2YVIEW_ZZFS and UIJYZ2YVIEW_XZYH also serve as the dialog ids the two selectors pass to
	 * OpenSingleDialog.
	 */
	private static final int UIJYZ2YVIEW_ZZFS = 1;
	private static final int UIJYZ2YVIEW_COMMZZFS = 2;
	
	private static final int UIJYZ2YVIEW_TXTXZYH = 3;   //选择银行
	private static final int UIJYZ2YVIEW_XZYH = 2;
	private static final int UIJYZ2YVIEW_COMMXZYH = 4;
	
	private static final int UIJYZ2YVIEW_TXTXZJMM = 5;  //资金密码
	private static final int UIJYZ2YVIEW_EDITZJMM = 6;
	
	private static final int UIJYZ2YVIEW_TXTXYHMM = 7;  //银行密码
	private static final int UIJYZ2YVIEW_EDITYHMM = 8;
    

	private static final int UIJYZ2YVIEW_TXTXZZJE = 9;//转账金额
	private static final int UIJYZ2YVIEW_EDITZZJE = 10;
	
	/**
	 * onNotify compares the id carried by a label-button click against this label id to recognise
	 * the 全部 button of the 最大可转 row.
	 */
	private static final int UIJYZ2YVIEW_TXTZDKZ = 11;//最大可转
	private static final int UIJYZ2YVIEW_EDITZDKZ = 12;
	
//-----------------------------------------------------------------------------
	public static final int GET_STR_ZZFS = 0x1001;
	/**
	 * Query codes for GetViewStringInfo and GetViewInfo: the initial texts of the two selectors,
	 * and the password type that decides which password rows stay visible.
	 */
	public static final int GET_STR_ZZYH = 0x1002;
	public static final int GET_INT_MMTYPE = 0x1003;	
	
//-----------------------------------------------------------------------------	
	public static final String KEY_ZZJE = "zzje";
//-----------------------------------------------------------------------------
	public static final int JAMSG_CHGZ2YZZ = 0x2004;	
	/**
	 * Codes handled in onNotify, except JAMSG_ZDKZCX, which InitView sends out through
	 * OnViewNotify.
	 */
	public static final int JAMSG_RESETZZYH = 0x2005;
	public static final int JAMSG_ZDKZCX = 0x2006;
	public static final int JAMSG_SETZDKZ = 0x2007;
	public static final int JAMSG_SETYHMC = 0x2008;
	
//-----------------------------------------------------------------------------
	public static final int INFORTYPE_ZZJE = 1; //转账金额
	public static final int INFORTYPE_ZJMM = 2; //资金密码
	public static final int INFORTYPE_YHMM = 3; //银行密码
//-----------------------------------------------------------------------------
	private static final int YZZZ_NONEEDMM = 0;
	/**
	 * Password-type values read for GET_INT_MMTYPE or carried by JAMSG_RESETZZYH; YZZZ_NEEDALLMM
	 * matches no branch, so with it both password rows stay shown.
	 */
	private static final int YZZZ_NEEDZJMM = 1;
	private static final int YZZZ_NEEDYHMM = 2;
	private static final int YZZZ_NEEDALLMM = 3;
//-----------------------------------------------------------------------------
	private tdxTextView mCommZzfs = null;
	private tdxTextView mCommXzyh = null;
	private tdxEditText mEditZjmm = null;
	private tdxEditText mEditYhmm = null;
	private tdxTextView mEditZdkz = null;
	private tdxEditText mEditZzje = null;
//-----------------------------------------------------------------------------
	private tdxLabel mLabelYhmm = null;
	private tdxLabel mLabelZjmm = null;
//-----------------------------------------------------------------------------
	private boolean mbMsgCancel = false;
	
	/**
	 * Each password row has its own LayoutParams so its height can be set to 0 and later restored
	 * without changing the rows that share LP_childlayout.
	 */
	private LinearLayout.LayoutParams mLp_zjmm = null;
	private LinearLayout.LayoutParams mLp_yhmm = null;
	/**
	 * Kept so JAMSG_RESETZZYH can request a new layout after row heights change.
	 */
	private LinearLayout mScroll = null;
	
	/**
	 * Prefill for mEditZzje; InitView reads it once, so setBundleData must run before InitView for
	 * it to show.
	 */
	private String mszDefaultZzje = "";
//-----------------------------------------------------------------------------
	public UIJyZ2YView(Context context)
	{
		super(context);
		mbMsgCancel = false;
	}
	
	@Override
	public View InitView(Handler ahandler,Context context) 
	{		
		float nTxtSize = myApp.GetNormalSize();
	    RelativeLayout relativelayout = (RelativeLayout) super.InitView(ahandler,context); 
	    // Stored before any edit field is built, because each tdxEditText is constructed with
	    // mHandler.
	    mHandler = ahandler;
	    LinearLayout llt_Scroll = new LinearLayout(context);
	    llt_Scroll.setOrientation(LinearLayout.VERTICAL);
	    mScroll = llt_Scroll;

		LinearLayout.LayoutParams LP_childlayout = 
				new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 
								myApp.GetCtrlHeight());		

		// 转账方式
		LP_childlayout.setMargins(SCROLL_MARGIN_L,
				  SCROLL_MARGIN_T,
				  SCROLL_MARGIN_R,
				  SCROLL_MARGIN_B);
		mLp_zjmm = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 				 
									 myApp.GetCtrlHeight());		
		mLp_zjmm.setMargins(SCROLL_MARGIN_L,
				  			SCROLL_MARGIN_T,
				  			SCROLL_MARGIN_R,
				  			SCROLL_MARGIN_B);
		mLp_yhmm = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 
								 myApp.GetCtrlHeight());		
		mLp_yhmm.setMargins(SCROLL_MARGIN_L,
				  			SCROLL_MARGIN_T,
				  			SCROLL_MARGIN_R,
				  			SCROLL_MARGIN_B);
		
		tdxLabel lab_zzfs = new tdxLabel(context,this);
		lab_zzfs.setId(UIJYZ2YVIEW_TXTZZFS);
		lab_zzfs.SetLabelText("转账方式");
		mCommZzfs = new tdxTextView(context,UIJYZ2YVIEW_ZZFS);
		mCommZzfs.setId(UIJYZ2YVIEW_COMMZZFS);
		mCommZzfs.setText(GetViewStringInfo(GET_STR_ZZFS));
		mCommZzfs.setOnClickListener(new View.OnClickListener()
	    {
			@Override
			public void onClick(View arg0)
			{
				OpenSingleDialog(nNativeViewPtr,UIJYZ2YVIEW_ZZFS,"转账方式",0, null, "取消");
			}
	    });		
		lab_zzfs.SetLabelView(mCommZzfs);
		llt_Scroll.addView(lab_zzfs.GetLabelView(),LP_childlayout);	
		
		// 选择银行
		tdxLabel lab_xzyh = new tdxLabel(context,this);
		lab_xzyh.setId(UIJYZ2YVIEW_TXTXZYH);
		lab_xzyh.SetLabelText("选择银行");
		mCommXzyh = new tdxTextView(context,1);
		mCommXzyh.setId(UIJYZ2YVIEW_COMMXZYH);
		mCommXzyh.setText(GetViewStringInfo(GET_STR_ZZYH));
		mCommXzyh.setOnClickListener(new View.OnClickListener()
	    {
			@Override
			public void onClick(View arg0)		
			{
				OpenSingleDialog(nNativeViewPtr,UIJYZ2YVIEW_XZYH,"选择银行",0, null, "取消");
			}
	    });		
		lab_xzyh.SetLabelView(mCommXzyh);
		llt_Scroll.addView(lab_xzyh.GetLabelView(),LP_childlayout);	
				
		// 资金密码
		mLabelZjmm = new tdxLabel(context,this);
		mLabelZjmm.setId(UIJYZ2YVIEW_TXTXZJMM);
		mLabelZjmm.SetLabelText("资金密码");	
	    mEditZjmm = new tdxEditText(context, this,mHandler);
	    mEditZjmm.setId(UIJYZ2YVIEW_EDITZJMM);
	    mEditZjmm.setTextSize(nTxtSize);
	    // Digits only and masked; the bank-password edit below uses the same setup.
	    mEditZjmm.setTransformationMethod(PasswordTransformationMethod.getInstance());
	    mEditZjmm.setInputType(android.text.InputType.TYPE_CLASS_NUMBER|android.text.InputType.TYPE_NUMBER_VARIATION_PASSWORD);
	    mLabelZjmm.SetLabelView(mEditZjmm);
	    llt_Scroll.addView(mLabelZjmm.GetLabelView(),mLp_zjmm);
		

		mLabelYhmm = new tdxLabel(context,this);
		mLabelYhmm.setId(UIJYZ2YVIEW_TXTXYHMM);
		mLabelYhmm.SetLabelText("银行密码");						
	    mEditYhmm = new tdxEditText(context, this,mHandler);
	    mEditYhmm.setId(UIJYZ2YVIEW_EDITYHMM);
	    mEditYhmm.setTextSize(nTxtSize);
	    mEditYhmm.setTransformationMethod(PasswordTransformationMethod.getInstance());
	    mEditYhmm.setInputType(android.text.InputType.TYPE_CLASS_NUMBER|android.text.InputType.TYPE_NUMBER_VARIATION_PASSWORD);
	    mLabelYhmm.SetLabelView(mEditYhmm);
	    llt_Scroll.addView(mLabelYhmm.GetLabelView(),mLp_yhmm);		    


	    //最大可转
		tdxLabel lab_dkz = new tdxLabel(context,this);
		lab_dkz.setId(UIJYZ2YVIEW_TXTZDKZ);
		lab_dkz.SetLabelText("最大可转");
		// Style 3 with the text 全部 gives this label a button; its click comes back to onNotify as
		// TDXMSG_LABELBTN_ONCLICK carrying this label's id.
		lab_dkz.SetLabelStyle(3, "全部");
		mEditZdkz = new tdxTextView(context,1);
		mEditZdkz.setId(UIJYZ2YVIEW_EDITZDKZ);	
		lab_dkz.SetLabelView(mEditZdkz);
		// Added without LayoutParams, so this row takes the LinearLayout defaults rather than the
		// control height and margins of the other rows.
		llt_Scroll.addView(lab_dkz.GetLabelView());				
	    
	    // 转账金额
		tdxLabel lab_zzje = new tdxLabel(context,this);
		lab_zzje.setId(UIJYZ2YVIEW_TXTXZZJE);
		lab_zzje.SetLabelText("转账金额");
	    mEditZzje = new tdxEditText(context, this,mHandler);
	    mEditZzje.setId(UIJYZ2YVIEW_EDITZZJE);
	    mEditZzje.setTextSize(nTxtSize);
	    mEditZzje.SetTdxType(3);
	    // Stays "" unless setBundleData stored a value beforehand.
	    mEditZzje.setText(mszDefaultZzje);
	    lab_zzje.SetLabelView(mEditZzje);
	    llt_Scroll.addView(lab_zzje.GetLabelView(),LP_childlayout);		
	    
	    
		mJyMainView.addView(llt_Scroll);
		
		// Example: type YZZZ_NEEDZJMM (1) zeroes mLp_yhmm and empties the bank-password label,
		// leaving only the fund-password row; YZZZ_NONEEDMM (0) hides both rows.
		int nMmType = GetViewInfo(GET_INT_MMTYPE);
		if(nMmType == YZZZ_NONEEDMM)
		{
			mLp_yhmm.height = 0;
			mLp_zjmm.height = 0;
			mLabelYhmm.CleanLabelView();
			mLabelZjmm.CleanLabelView();
		}
		else if(nMmType == YZZZ_NEEDZJMM)
		{
			mLp_yhmm.height = 0;
			mLabelYhmm.CleanLabelView();
		}
		else if(nMmType == YZZZ_NEEDYHMM)
		{
			mLp_zjmm.height = 0;
			mLabelZjmm.CleanLabelView();
		}
	    
		tdxParam pParam = new tdxParam();
		// Sent once the form exists; the JAMSG_SETZDKZ case in onNotify is what fills mEditZdkz.
		OnViewNotify(JAMSG_ZDKZCX,pParam);		
	    
	    return relativelayout;	 	    
	}

	@Override
	public int onNotify(int mesageID, tdxParam tdxparam,int nFuncID)
	{
		// Each case ends in super.onNotify below, so the base view also sees every message,
		// handled here or not.
		switch(mesageID)
		{
			case HandleMessage.TDXMSG_LABELBTN_ONCLICK:
				// "全部" pressed on the max-transferable label: copy it into the amount
				if(tdxparam.getParamNum() == 1 && 
				   tdxparam.getParamTypeByNo(0) == 0)
				{
					// Parameter 0 must be type 0 and holds the clicked label's id as digits;
					// parseInt throws NumberFormatException if it is not numeric.
					int nid = Integer.parseInt(tdxparam.getParamByNo(0));
					if(nid == UIJYZ2YVIEW_TXTZDKZ)
					{
						// The displayed maximum is copied as is, e.g. "1000.00" becomes the amount
						// and replaces whatever was typed.
						String szCont = mEditZdkz.getText().toString().trim();
						if(szCont != null)
						{
							mEditZzje.setText(szCont);
						}
					}		
				}
				break;
			case JAMSG_CHGZ2YZZ:			
				// Only a flag for ExitView; the view does not switch until ExitView runs.
				mbMsgCancel = true;
				if(mDialog != null)
				{
					mDialog.cancel();
				}
				break;
			// Needs exactly two parameters, the first of type 0 holding the new password type as
			// digits.
			case JAMSG_RESETZZYH:
				if(tdxparam.getParamNum() == 2 && 
				   tdxparam.getParamTypeByNo(0) == 0)
				{
					// Both rows are first restored to full height with their edits re-attached, so
					// the rule below starts from the shown state whatever the previous type hid;
					// e.g. going from type 0 to type 2 brings back the bank-password row and hides
					// the fund-password row again.
					int nMmType = Integer.parseInt(tdxparam.getParamByNo(0));					
					mLp_yhmm.height = myApp.GetCtrlHeight();
					mLp_zjmm.height = myApp.GetCtrlHeight();
					mLabelYhmm.CleanLabelView();
					mLabelZjmm.CleanLabelView();
					mLabelYhmm.SetLabelView(mEditYhmm);
					mLabelZjmm.SetLabelView(mEditZjmm);
					if(nMmType == YZZZ_NONEEDMM)
					{
						mLp_yhmm.height = 0;
						mLp_zjmm.height = 0;
						mLabelYhmm.CleanLabelView();
						mLabelZjmm.CleanLabelView();
					}
					else if(nMmType == YZZZ_NEEDZJMM)
					{
						mLp_yhmm.height = 0;
						mLabelYhmm.CleanLabelView();
					}
					else if(nMmType == YZZZ_NEEDYHMM)
					{
						mLp_zjmm.height = 0;
						mLabelZjmm.CleanLabelView();
					}
					// The heights were changed on LayoutParams already in use, so a new layout
					// pass is needed before the change shows.
					mScroll.requestLayout();
				}
				break;
			case JAMSG_SETZDKZ:
				// Parameter 0 must be a string (type 3); the second parameter is not used, and a
				// null string leaves the field unchanged.
				if(tdxparam.getParamNum() == 2 && 
				   tdxparam.getParamTypeByNo(0) == 3)
				{
					String strCont = tdxparam.getParamByNo(0);
					if(strCont != null)
					{
						mEditZdkz.setText(strCont);
					}
				}
				break;
			// Same parameter rule as JAMSG_SETZDKZ; the string replaces the bank selector's text.
			case JAMSG_SETYHMC:
				if(tdxparam.getParamNum() == 2 && 
				   tdxparam.getParamTypeByNo(0) == 3)
				{
					String strCont = tdxparam.getParamByNo(0);
					if(strCont != null)
					{
						mCommXzyh.setText(strCont);
					}
				}
				break;
		}
		return super.onNotify(mesageID,tdxparam,nFuncID);
	}
	
	@Override
	public void setBundleData(Bundle bundle)
	{
	    super.setBundleData(bundle);
	    if(bundle != null)
	    {
		    // getString yields null when KEY_ZZJE is absent, and that null replaces the ""
		    // default.
		    mszDefaultZzje = bundle.getString(KEY_ZZJE);
	    }
	}
	
	@Override
	public String GetJavaViewInfo(int nInfoType)
	{
		// Values are trimmed; InitView must have run first, because the three edits are created
		// there.
		String szValue = "";
		switch(nInfoType)
		{
			case INFORTYPE_YHMM:
				szValue = mEditYhmm.getText().toString().trim();
				break;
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
	
	@Override
	public void ExitView()
	{
		super.ExitView();
		// Runs after the base exit; a received JAMSG_CHGZ2YZZ launches the TM_Y2ZZZ action through
		// a new JyFuncManage on mContext.
		if(mbMsgCancel)
		{
			new JyFuncManage(mContext).ProcessJyAction("TM_Y2ZZZ",null,null);
		}
	}
	
	@Override
	protected void DisableCtrl()
	{
		// Locks the two selectors and the three edits along with the base controls; EnableCtrl
		// undoes exactly these five changes.
		super.DisableCtrl();
		mCommZzfs.setClickable(false);
		mCommXzyh.setClickable(false);
		mEditZjmm.SetReadOnly(true);
		mEditYhmm.SetReadOnly(true);
		mEditZzje.SetReadOnly(true);
	}
	
	@Override
	protected void EnableCtrl()
	{
		super.EnableCtrl();
		mCommZzfs.setClickable(true);
		mCommXzyh.setClickable(true);
		mEditZjmm.SetReadOnly(false);
		mEditYhmm.SetReadOnly(false);
		mEditZzje.SetReadOnly(false);
	}	

}
