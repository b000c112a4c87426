/*
 * Builds a form with three input fields (transfer-out code, transfer-in code, conversion share
 * amount) and three read-only text views (transfer-out name, transfer-in name, maximum
 * convertible), laid out as labeled rows. onNotify receives messages that fill the name and
 * maximum views, reset the form, move focus or open dialogs, and always passes each message on to
 * the base class afterwards. ProcessTdxEditMax sends an edit field's id and content outward as a
 * message chosen by that id. GetJavaViewInfo reads the fields back by info type. InitView must run
 * first, because every field stays null until it does.
 */
package com.syvitix.jyView;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syvitix.Android.HandleMessage;
import com.syvitix.Android.tdxParam;
import com.syvitix.javaControl.tdxEditText;
import com.syvitix.javaControl.tdxLabel;

public class UIJyJjzhView extends UIJyBaseView {
	/**
	 * Dialog id given to OpenSingleDialog. It is a separate number space from the view ids below,
	 * so sharing the value 1 with the label id does not matter.
	 */
	private static final int UIJYJJZHVIEW_SELZCDMDIALOG = 1;
	private static final int UIJYJJZHVIEW_LABELZCDM = 1; 
	private static final int UIJYJJZHVIEW_TXTZCDM = 2; 
	private static final int UIJYJJZHVIEW_LABELZCMC = 3;
	private static final int UIJYJJZHVIEW_TXTZCMC = 4; 
	private static final int UIJYJJZHVIEW_LABELZRDM = 5;
	private static final int UIJYJJZHVIEW_TXTZRDM = 6;
	private static final int UIJYJJZHVIEW_LABELZRMC = 7;
	private static final int UIJYJJZHVIEW_TXTZRMC = 8;
	private static final int UIJYJJZHVIEW_LABELZHFE = 9; 
	private static final int UIJYJJZHVIEW_LABELZDKZ = 9;
	private static final int UIJYJJZHVIEW_TXTZHFE = 10; 
	private static final int UIJYJJZHVIEW_TXTZDKZ = 10;
	
	/**
	 * Of these codes, SETZRMC, SETZCMC, SETZDKZ, RESETZQDM, the three focus codes and OPENFXTSDLG
	 * are handled in onNotify. ZQDMMAX, ZCJJCX and ZRJJCX are only sent out, from
	 * ProcessTdxEditMax.
	 */
	private final static int JAMSG_SETZRMC         = 0x00001001;
	private final static int JAMSG_SETZCMC         = 0x00001002;
	private final static int JAMSG_SETZDKZ         = 0x00001003;
	private final static int JAMSG_ZQDMMAX         = 0x00001004;
	private final static int JAMSG_ZCJJCX          = 0x00001005;
	private final static int JAMSG_ZRJJCX          = 0x00001006;
	private final static int JAMSG_RESETZQDM       = 0x00001007;
	private final static int JAMSG_SETJJDMFOCUS    = 0x00001008;
	private final static int JAMSG_SETWTSLFOCUS    = 0x00001009;
	private final static int JAMSG_SETZRJJDMFOCUS  = 0x0000100A;
	private final static int JAMSG_OPENFXTSDLG     = 0x0000100B;
	
	/**
	 * Keys accepted by GetJavaViewInfo; any other value is answered by the base class.
	 */
	private final static int INFOTYPE_ZRDM = 1;
	private final static int INFOTYPE_ZRMC = 2;
	private final static int INFOTYPE_ZCDM = 3;
	private final static int INFOTYPE_ZCMC = 4;
	private final static int INFOTYPE_ZHFE = 5;
	
	
	/**
	 * These stay null until InitView runs, which is why CleanCtrl, DisableCtrl and EnableCtrl
	 * check each one before use.
	 */
	private tdxEditText mEditZcdm   = null;
	private TextView    mTxtZcmc    = null;
	private tdxEditText mEditZrdm   = null;
	private TextView    mTxtZrmc    = null;
	private TextView    mTxtZdkz    = null;
	private tdxEditText mEditZhfe   = null;
	
	public UIJyJjzhView(Context context) {
		super(context);
	}
	/** 
	 * 初始化子控件
	 * 不同的交易View，继承该类..重载该接口
	 * ahandler 用于接收数据线程消息
	 * context  上下文
	 */
	public View InitView(Handler ahandler, Context context) {
		float nTxtSize = myApp.GetNormalSize();
		// The base InitView supplies the root layout that is returned. The rows built here go into
		// mJyMainView instead, at the end.
		RelativeLayout layout = (RelativeLayout) super.InitView(ahandler, context);
		mHandler = ahandler;
		LinearLayout layoutScroll = new LinearLayout(context);
		layoutScroll.setOrientation(LinearLayout.VERTICAL);
		// All six rows share this one params object, so each row gets the same full width, the
		// app's control height and the same scroll margins.
		LinearLayout.LayoutParams LP_childlayout = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, myApp.GetCtrlHeight());
		LP_childlayout.setMargins(SCROLL_MARGIN_L,SCROLL_MARGIN_T,SCROLL_MARGIN_R,SCROLL_MARGIN_B);
		// 加载转出代码
		tdxLabel txtZcdm = new tdxLabel(context ,this);
		txtZcdm.setId(UIJYJJZHVIEW_LABELZCDM);
		// Only this row gets a label button. Its click arrives in onNotify as
		// TDXMSG_LABELBTN_ONCLICK, and button id 1 opens the code selection dialog.
		txtZcdm.SetLabelStyle(3, "搜索");
		txtZcdm.SetLabelText("转出代码");
		mEditZcdm = new tdxEditText(context ,this,ahandler);
		mEditZcdm.setId(UIJYJJZHVIEW_TXTZCDM);
		mEditZcdm.setTextSize(nTxtSize);
		mEditZcdm.SetTdxLen(6);
		mEditZcdm.SetTdxType(4);
		txtZcdm.SetLabelView(mEditZcdm);
		layoutScroll.addView(txtZcdm.GetLabelView(), LP_childlayout);
		
		//加载转出基金名
		tdxLabel txtZcmc = new tdxLabel(context ,this);
		txtZcmc.setId(UIJYJJZHVIEW_LABELZCMC);
		txtZcmc.SetLabelText("转出基金");
		mTxtZcmc = new TextView(context);
		mTxtZcmc.setId(UIJYJJZHVIEW_TXTZCMC);
		mTxtZcmc.setTextSize(nTxtSize);
		txtZcmc.SetLabelView(mTxtZcmc);
		layoutScroll.addView(txtZcmc.GetLabelView(), LP_childlayout);
		
		//加载转入代码
		tdxLabel txtZrdm = new tdxLabel(context ,this);
		txtZrdm.setId(UIJYJJZHVIEW_LABELZRDM);
		txtZrdm.SetLabelText("转入代码");
		// Set up with the same length and type as the transfer-out code field, so both code fields
		// behave alike.
		mEditZrdm = new tdxEditText(context ,this,ahandler);
		mEditZrdm.setId(UIJYJJZHVIEW_TXTZRDM);
		mEditZrdm.setTextSize(nTxtSize);
		mEditZrdm.SetTdxLen(6);
		mEditZrdm.SetTdxType(4);
		txtZrdm.SetLabelView(mEditZrdm);
		layoutScroll.addView(txtZrdm.GetLabelView(), LP_childlayout);
		
		//加载转入基金名
		tdxLabel txtZrmc = new tdxLabel(context ,this);
		txtZrmc.setId(UIJYJJZHVIEW_LABELZRMC);
		txtZrmc.SetLabelText("转入基金");
		mTxtZrmc = new TextView(context);
		mTxtZrmc.setId(UIJYJJZHVIEW_TXTZRMC);
		mTxtZrmc.setTextSize(nTxtSize);
		txtZrmc.SetLabelView(mTxtZrmc);
		layoutScroll.addView(txtZrmc.GetLabelView(), LP_childlayout);
		
		// 最大可转
		tdxLabel txtZdkz = new tdxLabel(context ,this);
		txtZdkz.setId(UIJYJJZHVIEW_LABELZDKZ);
		txtZdkz.SetLabelText("最大可转");
		mTxtZdkz = new TextView(context);
		mTxtZdkz.setId(UIJYJJZHVIEW_TXTZDKZ);
		mTxtZdkz.setTextSize(nTxtSize);
		txtZdkz.SetLabelView(mTxtZdkz);
		layoutScroll.addView(txtZdkz.GetLabelView(), LP_childlayout);
		
		//加载转换份额（输入框)
		tdxLabel txtZhfe = new tdxLabel(context ,this);
		txtZhfe.setId(UIJYJJZHVIEW_LABELZHFE);
		txtZhfe.SetLabelText("转换份额");
		mEditZhfe = new tdxEditText(context ,this,ahandler);
		mEditZhfe.setId(UIJYJJZHVIEW_TXTZHFE);
		mEditZhfe.setTextSize(nTxtSize);
		mEditZhfe.SetTdxLen(6);
		// Same length as the code fields but type 1 instead of 4.
		mEditZhfe.SetTdxType(1);
		txtZhfe.SetLabelView(mEditZhfe);
		layoutScroll.addView(txtZhfe.GetLabelView(), LP_childlayout);
		
		mJyMainView.addView(layoutScroll);
		return layout;
	}
	@Override
	public int onNotify(int nMsgID, tdxParam param, int nCtrlPtr) {
		// No case returns early; every message, handled or not, also reaches super.onNotify.
		switch(nMsgID)
		{
		    case  JAMSG_RESETZQDM:
		    {
		    	// Expects exactly two params, the first of type 3, and ignores the message
		    	// otherwise. CleanCtrl must run before setText, or it would wipe out the new code
		    	// it just set.
		    	if(param.getParamNum() == 2
		    			&& param.getParamTypeByNo(0) == 3)
		    	{
		    		String szCont = param.getParamByNo(0);
		    		if(szCont != null)
		    		{
		    			CleanCtrl();
		    			mEditZcdm.setText(szCont);		
		    		}		    		
		    	}
		    	break;
		    }	
		    case  JAMSG_SETZRMC:
		    	// These three cases only change display text; the input fields and read-only state
		    	// are left as they are.
		    	if(param.getParamNum() == 2 
		    	   && param.getParamTypeByNo(0) == 3)
		    	{
		    		String szCont = param.getParamByNo(0);
		    		if(szCont != null)
		    		{
		    			mTxtZrmc.setText(szCont);	
		    		}
		    	}
		    	break;
		    case  JAMSG_SETZCMC:
		    	if(param.getParamNum() == 2 
		    	   && param.getParamTypeByNo(0) == 3)
		    	{
		    		String szCont = param.getParamByNo(0);
		    		if(szCont != null)
		    		{
		    			mTxtZcmc.setText(szCont);
		    		}
		    	}
		    	break;
		    case  JAMSG_SETZDKZ:
		    	if(param.getParamNum() == 2 
		    	   && param.getParamTypeByNo(0) == 3)
		    	{
		    		String szCont = param.getParamByNo(0);
		    		if(szCont != null)
		    		{
		    			mTxtZdkz.setText(szCont);
		    		}
		    	}
		    	break;
		    	
		    // 转出代码获取焦点
		    case JAMSG_RESETCTRLFOCUS:
		    case JAMSG_SETJJDMFOCUS:
		    {
		    	// JAMSG_RESETCTRLFOCUS, which is not declared here, shares this branch, so a
		    	// general focus reset lands on the transfer-out code field.
		    	mEditZcdm.requestFocus();
		    	break;
		    }
		    case JAMSG_SETWTSLFOCUS:
		    {
		    	mEditZhfe.requestFocus();
		    	break;
		    }
		    case JAMSG_SETZRJJDMFOCUS:
		    {
		    	mEditZrdm.requestFocus();
		    	break;
		    }
		    
		    case JAMSG_OPENFXTSDLG:
		    {
		    	// Param 0 must be type 0 and hold a numeric string. Integer.parseInt throws
		    	// NumberFormatException if it does not.
		    	if(param.getParamNum() == 2 
		    	   && param.getParamTypeByNo(0) == 0
		    	   && param.getParamTypeByNo(1) == 3)
		    	{
		    		int nRiskFlag = Integer.parseInt(param.getParamByNo(0));
		    		String szCont = param.getParamByNo(1);
		    		Bundle dataParam = new Bundle();
	    			dataParam.putInt("riskflag", nRiskFlag);
	    			dataParam.putString("cont", szCont);
	    			// The dialog reads its data from the bundle keys "riskflag" and "cont" set
	    			// just above.
	    			OpenJyDialog(0, 0, "", 1358954496, dataParam);  //风险提示.
		    	}
		    	break;
		    	
		    }
		   		    
		    // 打开选择转出代码对话框
		    case HandleMessage.TDXMSG_LABELBTN_ONCLICK:
		    {
		    	// Expects a single type-0 param holding the button id. Only id 1 is acted on;
		    	// other ids fall through with no effect.
		    	if(param.getParamNum() == 1 
		    	   && param.getParamTypeByNo(0) == 0)
		    	{
		    		int nBtnID =  Integer.parseInt(param.getParamByNo(0));
		    		if(nBtnID == 1 )
		    		{  		    		
		        		OpenSingleDialog(nNativeViewPtr, UIJYJJZHVIEW_SELZCDMDIALOG, "选择转出代码", 0, null,"取消");		
		    		}		    		
		    	}
		    	
		    	
		    	break;	    			    				    			    	
		    }
		    default:
			{
				break;
			}
		}
		return super.onNotify(nMsgID, param, nCtrlPtr);
	}

	/**
	 * 获取对应控件的值
	 * 不同的View，重载该接口
	 * nInfoType 信息类型
	 * 返回 信息值
	 */
	public String GetJavaViewInfo(int nInfoType) {
		// Each listed case overwrites the empty default with trimmed text. Calling this before
		// InitView throws NullPointerException, because the fields are still null.
		String szInfo = "";
		switch(nInfoType)
		{
		    case  INFOTYPE_ZRDM:
		    {
		    	szInfo = mEditZrdm.getText().toString().trim();
		        break;
		    }
		    case INFOTYPE_ZRMC:
		    {
		        szInfo = mTxtZrmc.getText().toString().trim();
		    	break;
		    }
		    case INFOTYPE_ZCDM:
		    {
		    	szInfo = mEditZcdm.getText().toString().trim();
		    	break;
		    }
		    case INFOTYPE_ZCMC:
		    {
		    	szInfo = mTxtZcmc.getText().toString().trim();
		    	break;
		    }
		    case INFOTYPE_ZHFE:
		    {
		    	szInfo = mEditZhfe.getText().toString().trim();
		    	break;
		    }
		    default:
		    {
		    	szInfo = super.GetJavaViewInfo(nInfoType);
		    	break;		    	
		    }
		}
		return szInfo;
	}
	
	
	/**
	 * 可输入框可输入最大值
	 * @param nEditId 输入框id
	 * @param szData 传入数据
	 */
	@Override
	protected void ProcessTdxEditMax(int nEditId, String szData) {
		// Slot 0 carries the edit id as type 0 and slot 1 the data as type 3, the same layouts
		// onNotify checks for. For example, input in mEditZrdm (id 6) is sent as JAMSG_ZRJJCX,
		// while mEditZhfe (id 10) matches neither code id and is sent as JAMSG_ZQDMMAX.
		tdxParam param = new tdxParam();
		param.setTdxParam(0, 0, String.valueOf(nEditId));
		param.setTdxParam(1, 3, szData);
		if(nEditId == UIJYJJZHVIEW_TXTZCDM)
			OnViewNotify(JAMSG_ZCJJCX, param);
		else if(nEditId == UIJYJJZHVIEW_TXTZRDM)
			OnViewNotify(JAMSG_ZRJJCX, param);
		else
			OnViewNotify(JAMSG_ZQDMMAX, param);
	}
	
	@Override
	protected void CleanCtrl() {
		// The base class clears its own controls first. The null checks make this safe to call
		// before InitView.
		super.CleanCtrl();
		if(mEditZcdm != null)
		{
			mEditZcdm.setText("");
		}
		if(mTxtZcmc != null)
		{
			mTxtZcmc.setText("");
		}
		if(mEditZrdm != null)
		{
			mEditZrdm.setText("");
		}
		if(mTxtZrmc != null)
		{
			mTxtZrmc.setText("");
		}
		if(mTxtZdkz != null)
		{
			mTxtZdkz.setText("");
		}
		if(mEditZhfe != null)
		{
			mEditZhfe.setText("");
		}
	}
	
	@Override
	protected void DisableCtrl() {
		// Only the three input fields become read-only; the name and maximum views are
		// display-only and are left alone.
		super.DisableCtrl();
		if(mEditZcdm != null)
		{
			mEditZcdm.SetReadOnly(true);
		}
		if(mEditZrdm != null)
		{
			mEditZrdm.SetReadOnly(true);
		}
		if(mEditZhfe != null)
		{
			mEditZhfe.SetReadOnly(true);
		}
	}
	
	@Override
	protected void EnableCtrl() {
		// Exact mirror of DisableCtrl: the same three fields are made editable again after the
		// base controls.
		super.EnableCtrl();
		if(mEditZcdm != null)
		{
			mEditZcdm.SetReadOnly(false);
		}
		if(mEditZrdm != null)
		{
			mEditZrdm.SetReadOnly(false);
		}
		if(mEditZhfe != null)
		{
			mEditZhfe.SetReadOnly(false);
		}
	}
}
