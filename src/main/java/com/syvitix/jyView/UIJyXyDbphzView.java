/*
 * Builds a form for moving securities between a credit shareholder account and an ordinary
 * account. It shows the direction, credit shareholder, ordinary account, ordinary shareholder,
 * seat code, security code and name, the most that can be moved, and the quantity. Four selector
 * rows take their first text from GetViewStringInfo and open single-choice dialogs when clicked.
 * onNotify writes incoming JAMSG string values into the matching control, handles the two label
 * buttons, and passes every message on to the base view. GetJavaViewInfo hands the trimmed text
 * back by info type, and ProcessTdxEditMax reports edit events outward as JAMSG_ZQDMMAX.
 */
package com.syvitix.jyView;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.syvitix.Android.HandleMessage;
import com.syvitix.Android.tdxParam;
import com.syvitix.javaControl.tdxEditText;
import com.syvitix.javaControl.tdxLabel;
import com.syvitix.javaControl.tdxTextView;

public class UIJyXyDbphzView extends UIJyBaseView{
	//Id从1开始
	private static final int UIJYXYDBPHZVIEW_TXTXHZFX = 1;
	private static final int UIJYXYDBPHZVIEW_COMMHZFX = 2;
	private static final int UIJYXYDBPHZVIEW_TXTXZGD = 3;
	private static final int UIJYXYDBPHZVIEW_COMMXZGD = 4;
	private static final int UIJYXYDBPHZVIEW_TXTZQDM = 5;
	private static final int UIJYXYDBPHZVIEW_EDITZQDM = 6;
	private static final int UIJYXYDBPHZVIEW_TXTZDKH = 7;
	private static final int UIJYXYDBPHZVIEW_EDITZDKH = 8;
	private static final int UIJYXYDBPHZVIEW_TXTWTSL = 9;
	private static final int UIJYXYDBPHZVIEW_EDITWTSL = 10;
	private static final int UIJYXYDBPHZVIEW_TXTZQMC = 11;
	private static final int UIJYXYDBPHZVIEW_EDITZQMC = 12;
	private static final int UIJYXYDBPHZVIEW_TXTPTZH = 13;
	private static final int UIJYXYDBPHZVIEW_COMMPTZH = 14;
	private static final int UIJYXYDBPHZVIEW_TXTXWDM = 15;
	private static final int UIJYXYDBPHZVIEW_TXTPTGD = 15;
	private static final int UIJYXYDBPHZVIEW_COMMPTGD = 16;
	private static final int UIJYXYDBPHZVIEW_EDITXWDM = 16;
	
	/**
	 * Selector rows: their first text comes from GetViewStringInfo, and later text arrives through
	 * JAMSG_SETHZFX and JAMSG_SETGDDM.
	 */
	private tdxTextView mCommHzfx = null;
	private tdxTextView mCommXzgd = null;
	//证券代码
	private tdxEditText mEditZqdm = null;
	//最大可划
	private tdxTextView mTxtZdkh = null;
	//委托数量
	private tdxEditText mEditWtsl = null;
	//证券名称
	private tdxTextView mTxtZqmc = null;
	// 担保品划转,证券转入
	public static final int UIJYXYDBPHZVIEW_ZR = 1;
	// 担保品划转,证券转出
	public static final int UIJYXYDBPHZVIEW_ZC = 2;
	//普通账号
	private tdxTextView mCommPtzh = null;
	//普通股东
	private tdxTextView mCommPtgd = null;
	//席位代码
	private tdxTextView mTxtXwdm = null;
	/**
	 * Kept as a field so JAMSG_SETWTDW can replace the quantity suffix, which starts as "股".
	 */
	private tdxLabel mLabelWtsl = null;
	
	/**
	 * Dialog numbers given to OpenSingleDialog together with nNativeViewPtr; each selector row and
	 * each security-choice case has its own number.
	 */
	private static final int UIJYXYDBPHZVIEW_HZFXDIALOG = 1;
	private static final int UIJYXYDBPHZVIEW_XZGDDIALOG = 2;
	private static final int UIJYXYDBPHZVIEW_PTZHDIALOG = 3;
	private static final int UIJYXYDBPHZVIEW_PTGDDIALOG = 4;
	private static final int UIJYXYDBPHZVIEW_XZZRZQDIALOG = 5;
	private static final int UIJYXYDBPHZVIEW_XZZCZQDIALOG = 6;
	
	/**
	 * Query codes: the STR codes go to GetViewStringInfo for the selectors' first text, and
	 * GET_INT_HZFX goes to GetViewInfo for the current direction as a number.
	 */
	private static final int GET_STR_INITGDDM = 0x4001;
	private static final int GET_STR_INITHZFX = 0x4002;
	private static final int GET_STR_INITPTZH = 0x4003;
	private static final int GET_STR_INITPTGD = 0x4004;
	private static final int GET_INT_HZFX     = 0x4005;
	
	/**
	 * Message numbers handled in onNotify, except JAMSG_ZQDMMAX, which ProcessTdxEditMax sends
	 * outward.
	 */
	private static final int JAMSG_SETWTJG     = 0x1001;//结果
	private static final int JAMSG_SETGDDM     = 0x1002;//返回信用股东代码
	private static final int JAMSG_SETWHSL     = 0x1003;//委托数量
	private static final int JAMSG_SETZQMC     = 0x1004;//证券名称
	private static final int JAMSG_SETZDWT     = 0x1005;//最大可委托、借出数量
	private static final int JAMSG_ZQDMMAX     = 0x1007;//证券代码的最大输入长度
	private static final int JAMSG_SETHZFX     = 0x1008;//设置划转方向
	private static final int JAMSG_SETPTGD     = 0x1009;//设置普通股东代码
	private static final int JAMSG_SETPTZH     = 0x100B;//设置普通资金账号
	private static final int JAMSG_SETXWDM     = 0x100A;//设置席位代码
	private static final int JAMSG_SETZQDM     = 0x100C;//返回证券代码
	private static final int JAMSG_SETWTSLFOCUS= 0x100D;//设置委托数量焦点
	private static final int JAMSG_SETWTDW     = 0x100E;//设置委托单位
	
	/**
	 * Codes accepted by GetJavaViewInfo; any other code is answered by the base view.
	 */
	private static final int INFOTYPE_GPCODE = 1;
	private static final int INFOTYPE_WTSL = 2;
	private static final int INFOTYPE_GPNAME = 3;
	private static final int INFOTYPE_PTGD = 4;
	private static final int INFOTYPE_PTZH = 5;
	private static final int INFOTYPE_XWDM = 6;
	private static final int INFOTYPE_GDDM = 7;
	
	public UIJyXyDbphzView(Context context){
		super(context);
	}

	public View InitView(Handler ahandler, Context context) 
	{
		float nTxtSize = myApp.GetNormalSize();
		// The base layout is built first; the finished rows are added to mJyMainView at the end.
		RelativeLayout layout = (RelativeLayout)super.InitView(ahandler, context);
		mHandler = ahandler;
        LinearLayout layoutScroll = new LinearLayout(context);
        layoutScroll.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams LP_childlayout = new LinearLayout.LayoutParams(
	    		LinearLayout.LayoutParams.MATCH_PARENT, myApp.GetCtrlHeight());
		LP_childlayout.setMargins(SCROLL_MARGIN_L, SCROLL_MARGIN_T, SCROLL_MARGIN_R, SCROLL_MARGIN_B);
		//划转方向
		tdxLabel LabelHzfx = new tdxLabel(context, this);
		LabelHzfx.setId(UIJYXYDBPHZVIEW_TXTXHZFX);
		LabelHzfx.SetLabelText("划转方向");
		// Filled at build time from GetViewStringInfo, so it shows a value before any dialog is
		// opened.
		mCommHzfx = new tdxTextView(context, 1);
		mCommHzfx.setId(UIJYXYDBPHZVIEW_COMMHZFX);
		mCommHzfx.setTextSize(nTxtSize);
		mCommHzfx.setText(GetViewStringInfo(GET_STR_INITHZFX));
		mCommHzfx.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens a single-choice dialog with this title, no preset entries, and only a
				// cancel button.
				OpenSingleDialog(nNativeViewPtr, UIJYXYDBPHZVIEW_HZFXDIALOG, "划转方向", 0, null, "取消");			
			}
		});
		LabelHzfx.SetLabelView(mCommHzfx);
		layoutScroll.addView(LabelHzfx.GetLabelView(), LP_childlayout);
		//信用股东
		tdxLabel LabelXzgd = new tdxLabel(context, this);
		LabelXzgd.setId(UIJYXYDBPHZVIEW_TXTXZGD);
		LabelXzgd.SetLabelText("信用股东");
		mCommXzgd = new tdxTextView(context, 1);
		mCommXzgd.setId(UIJYXYDBPHZVIEW_COMMXZGD);
		mCommXzgd.setTextSize(nTxtSize);
		mCommXzgd.setText(GetViewStringInfo(GET_STR_INITGDDM));
		mCommXzgd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				OpenSingleDialog(nNativeViewPtr, UIJYXYDBPHZVIEW_XZGDDIALOG, "信用股东", 0, null, "取消");			
			}
		});
		LabelXzgd.SetLabelView(mCommXzgd);
		layoutScroll.addView(LabelXzgd.GetLabelView(), LP_childlayout);
		//普通账号
		tdxLabel LabelPtzh = new tdxLabel(context, this);
		LabelPtzh.setId(UIJYXYDBPHZVIEW_TXTPTZH);
		LabelPtzh.SetLabelText("普通账号");
		mCommPtzh = new tdxTextView(context, 1);
		mCommPtzh.setId(UIJYXYDBPHZVIEW_COMMPTZH);
		mCommPtzh.setTextSize(nTxtSize);
		mCommPtzh.setText(GetViewStringInfo(GET_STR_INITPTZH));
		mCommPtzh.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				OpenSingleDialog(nNativeViewPtr, UIJYXYDBPHZVIEW_PTZHDIALOG, "普通账号", 0, null, "取消");			
			}
		});
		LabelPtzh.SetLabelView(mCommPtzh);
		layoutScroll.addView(LabelPtzh.GetLabelView(), LP_childlayout);
		//普通股东
		tdxLabel LabelPtgd = new tdxLabel(context, this);
		LabelPtgd.setId(UIJYXYDBPHZVIEW_TXTPTGD);
		LabelPtgd.SetLabelText("普通股东");
		mCommPtgd = new tdxTextView(context, 1);
		mCommPtgd.setId(UIJYXYDBPHZVIEW_COMMPTGD);
		mCommPtgd.setTextSize(nTxtSize);
		mCommPtgd.setText(GetViewStringInfo(GET_STR_INITPTGD));
		mCommPtgd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				OpenSingleDialog(nNativeViewPtr, UIJYXYDBPHZVIEW_PTGDDIALOG, "普通股东", 0, null, "取消");			
			}
		});
		LabelPtgd.SetLabelView(mCommPtgd);
		layoutScroll.addView(LabelPtgd.GetLabelView(), LP_childlayout);
		//席位代码
		tdxLabel LabelXwdm = new tdxLabel(context, this);
		LabelXwdm.setId(UIJYXYDBPHZVIEW_TXTXWDM);
		LabelXwdm.SetLabelText("席位代码");
		// The seat code has no click handler; it only changes through JAMSG_SETXWDM.
		mTxtXwdm = new tdxTextView(context, 1);
		mTxtXwdm.setId(UIJYXYDBPHZVIEW_EDITXWDM);
		mTxtXwdm.setTextSize(nTxtSize);
		LabelXwdm.SetLabelView(mTxtXwdm);
		layoutScroll.addView(LabelXwdm.GetLabelView(), LP_childlayout);
		//证券代码
		tdxLabel LabelZqdm = new tdxLabel(context, this);
		LabelZqdm.setId(UIJYXYDBPHZVIEW_TXTZQDM);
		LabelZqdm.SetLabelText("证券代码");
		// Style 3 adds a "选择" button; its press comes back as TDXMSG_LABELBTN_ONCLICK carrying
		// this label's id.
		LabelZqdm.SetLabelStyle(3, "选择");
		mEditZqdm = new tdxEditText(context, this, mHandler);
		mEditZqdm.setId(UIJYXYDBPHZVIEW_EDITZQDM);
		mEditZqdm.setTextSize(nTxtSize);
		mEditZqdm.SetTdxLen(6);
		mEditZqdm.SetTdxType(4);
		LabelZqdm.SetLabelView(mEditZqdm);
		layoutScroll.addView(LabelZqdm.GetLabelView(), LP_childlayout);
		//证券名称
		tdxLabel LabelZqmc = new tdxLabel(context, this);
		LabelZqmc.setId(UIJYXYDBPHZVIEW_TXTZQMC);
		LabelZqmc.SetLabelText("证券名称");
		mTxtZqmc = new tdxTextView(context, 1);
		mTxtZqmc.setId(UIJYXYDBPHZVIEW_EDITZQMC);
		mTxtZqmc.setTextSize(nTxtSize);
		LabelZqmc.SetLabelView(mTxtZqmc);
		layoutScroll.addView(LabelZqmc.GetLabelView(), LP_childlayout);
		//最大可划
		tdxLabel LabelZdkh = new tdxLabel(context, this);
		LabelZdkh.setId(UIJYXYDBPHZVIEW_TXTZDKH);
		LabelZdkh.SetLabelText("最大可划");
		// Style 3 adds a "全部" button; onNotify copies the maximum into the quantity field when it
		// is pressed.
		LabelZdkh.SetLabelStyle(3, "全部");
		mTxtZdkh = new tdxTextView(context, 1);
		mTxtZdkh.setId(UIJYXYDBPHZVIEW_EDITZDKH);
		mTxtZdkh.setTextSize(nTxtSize);
		LabelZdkh.SetLabelView(mTxtZdkh);
		layoutScroll.addView(LabelZdkh.GetLabelView(), LP_childlayout);
		//划转数量
		mLabelWtsl = new tdxLabel(context, this);
		mLabelWtsl.setId(UIJYXYDBPHZVIEW_TXTWTSL);
		mLabelWtsl.SetLabelText("划转数量");
		// The suffix area is 30 scaled by GetHRate, e.g. a rate of 1.5 gives 45.
		mLabelWtsl.SetLabelStyle(2, "股",(int)(30*myApp.GetHRate()),-1,-1);
		mEditWtsl = new tdxEditText(context, this, mHandler);
		mEditWtsl.setId(UIJYXYDBPHZVIEW_EDITWTSL);
		mEditWtsl.setTextSize(nTxtSize);
		mEditWtsl.SetTdxType(1);
		mLabelWtsl.SetLabelView(mEditWtsl);
		layoutScroll.addView(mLabelWtsl.GetLabelView(), LP_childlayout);
		mJyMainView.addView(layoutScroll);
        return layout;
	}
	
	//响应各种消息
    public int onNotify(int nMsgID, tdxParam param, int nCtrlPtr) {
    	switch (nMsgID) {
    	case JAMSG_SETGDDM://设置股东代码
    	{
    		// Each setter case acts only on exactly two parameters whose first is a type-3 string
    		// that is not null; anything else is ignored here but still reaches the base view.
    		if((param.getParamNum() == 2)&&(param.getParamTypeByNo(0) == 3))
    		{
    			String strCont = param.getParamByNo(0);
    			if (strCont != null) {
					mCommXzgd.setText(strCont);
				}
    		}
    	}
    	break;
    	case JAMSG_SETWHSL://委托数量
    	{
    		if((param.getParamNum() == 2)&&(param.getParamTypeByNo(0) == 3))
    		{
    			String strCont = param.getParamByNo(0);
    			if (strCont != null) {
    				mEditWtsl.setText(strCont);
				}
    		}
    	}
    	break;
    	case JAMSG_SETZQMC://证券名称
    	{
    		if((param.getParamNum() == 2)&&(param.getParamTypeByNo(0) == 3))
    		{
    			String strCont = param.getParamByNo(0);
    			if (strCont != null) {
    				mTxtZqmc.setText(strCont);
				}
    		}
    	}
    	break;
    	case JAMSG_SETZDWT://最大可委托、借出数量	
    	{
    		if((param.getParamNum() == 2)&&(param.getParamTypeByNo(0) == 3))
    		{
    			String strCont = param.getParamByNo(0);
    			if (strCont != null) {
    				mTxtZdkh.setText(strCont);
				}
    		}
    	}
    	break;
    	case JAMSG_SETHZFX://设置划转方向
    	{
    		if((param.getParamNum() == 2)&&(param.getParamTypeByNo(0) == 3))
    		{
    			String strCont = param.getParamByNo(0);
    			if (strCont != null) {
    				mCommHzfx.setText(strCont);
				}
    		}
    	}
    	break;
    	case JAMSG_SETPTGD://设置普通股东代码
    	{
    		if((param.getParamNum() == 2)&&(param.getParamTypeByNo(0) == 3))
    		{
    			String strCont = param.getParamByNo(0);
    			if (strCont != null) {
    				mCommPtgd.setText(strCont);
				}
    		}
    	}
    	break;
    	case JAMSG_SETXWDM://设置席位代码	
    	{
    		if((param.getParamNum() == 2)&&(param.getParamTypeByNo(0) == 3))
    		{
    			String strCont = param.getParamByNo(0);
    			if (strCont != null) {
    				mTxtXwdm.setText(strCont);
				}
    		}
    	}
    	break;
    	case JAMSG_SETPTZH://设置普通资金账号
    	{
    		if((param.getParamNum() == 2)&&(param.getParamTypeByNo(0) == 3))
    		{
    			String strCont = param.getParamByNo(0);
    			if (strCont != null) {
    				mCommPtzh.setText(strCont);
				}
    		}
    	}
    	break;
    	case JAMSG_SETZQDM://设置证券代码
    	{
    		if((param.getParamNum() == 2)&&(param.getParamTypeByNo(0) == 3))
    		{
    			String strCont = param.getParamByNo(0);
    			if (strCont != null) {
    				// Clearing runs before the new code is written, because CleanCtrl also empties
    				// the code field; the previous security's name, maximum and quantity go with
    				// it.
    				CleanCtrl();
					mEditZqdm.setText(strCont);
				}
    		}
    	}
    	break;
    	case JAMSG_SETWTSLFOCUS://设置委托数量焦点
    	{
    		// No parameter check: any message with this number moves focus to the quantity field.
    		mEditWtsl.requestFocus();
    	}
    	break;
    	case JAMSG_SETWTDW://设置委托单位
    	{
    		if((param.getParamNum() == 2)&&(param.getParamTypeByNo(0) == 3))
    		{
    			String strCont = param.getParamByNo(0);
    			if (strCont != null) {
    				mLabelWtsl.SetSuffixText(strCont);
				}
    		}
    	}
    	break;
    	case JAMSG_RESETCTRLFOCUS://证券代码输入框获取焦点
    	{
    		// JAMSG_RESETCTRLFOCUS comes from the base view and returns focus to the security code
    		// field.
    		mEditZqdm.requestFocus();
    	}
    	break;
    	case HandleMessage.TDXMSG_LABELBTN_ONCLICK:
    	{
    		// A label button reports its label id as a single type-0 parameter; parseInt throws if
    		// that text is not numeric.
    		if ((param.getParamNum() == 1) && (param.getParamTypeByNo(0) == 0)) {
				int nId = Integer.parseInt(param.getParamByNo(0));
				if (nId == UIJYXYDBPHZVIEW_TXTZQDM) 
				{
					// A direction of 1 opens the transfer-in choice; any other value, including 2,
					// opens the transfer-out choice.
					if(GetViewInfo(GET_INT_HZFX) == 1)
					{
						OpenSingleDialog(nNativeViewPtr, 
								UIJyXyDbphzView.UIJYXYDBPHZVIEW_XZZRZQDIALOG, 
								"选择转入证券", 0, null, "取消");
					}
					else 
					{
						OpenSingleDialog(nNativeViewPtr, 
								UIJyXyDbphzView.UIJYXYDBPHZVIEW_XZZCZQDIALOG, 
								"选择转出证券", 0, null, "取消");
					}
				}
				else if(nId == UIJYXYDBPHZVIEW_TXTZDKH)
				{
					//全部：将最大可划数量填入划转数量
					String szCont = mTxtZdkh.getText().toString().trim();
					if (szCont != null) {
						mEditWtsl.setText(szCont);
					}
				}
			}
    	}
    	break;
    	}

    	// Every message, handled above or not, is passed on to the base view.
    	return super.onNotify(nMsgID, param, nCtrlPtr);
    }

    
    /**
     * Returns a control's text with surrounding spaces removed; InitView must have run first,
     * since the controls are null until then.
     */
    public String GetJavaViewInfo(int nInfoType) {
    	String s;
    	switch (nInfoType) {
    	case INFOTYPE_GPCODE:
    	{
    		s = mEditZqdm.getText().toString().trim();
    	}
    	break;
    	case INFOTYPE_WTSL:
    	{
    		s = mEditWtsl.getText().toString().trim();
    	}
    	break;
    	case INFOTYPE_GPNAME:
    	{
    		s = mTxtZqmc.getText().toString().trim();
    	}
    	break;
    	case INFOTYPE_PTGD:
    	{
    		s = mCommPtgd.getText().toString().trim();
    	}
    	break;
    	case INFOTYPE_PTZH:
    	{
    		s = mCommPtzh.getText().toString().trim();
    	}
    	break;
    	case INFOTYPE_XWDM:
    	{
    		s = mTxtXwdm.getText().toString().trim();
    	}
    	break;
    	case INFOTYPE_GDDM:
    	{
    		s = mCommXzgd.getText().toString().trim();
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
    
	//虚函数接口
	protected void ProcessTdxEditMax(int nEditId, String szData) 
	{
		// Parameter 0 (type 0) carries the edit's id as text and parameter 1 (type 3) carries the
		// data, the same numbering used by the incoming messages.
		tdxParam param = new tdxParam();
		param.setTdxParam(0, 0, String.valueOf(nEditId));
		param.setTdxParam(1, 3, szData);
		OnViewNotify(JAMSG_ZQDMMAX, param);
	}
	
	/**
	 * Clears only the fields tied to one security; direction, shareholders, accounts and seat code
	 * keep their values.
	 */
	protected void CleanCtrl()
	{
		super.CleanCtrl();
		mEditZqdm.setText("");
		mTxtZdkh.setText("");
		mEditWtsl.setText("");
		mTxtZqmc.setText("");
	}

	/**
	 * Only the two edit fields become read-only; the selector rows still respond to clicks.
	 */
	protected void DisableCtrl()
	{
		super.DisableCtrl();
		mEditZqdm.SetReadOnly(true);    
		mEditWtsl.SetReadOnly(true);    
		mEditZqdm.SetReadOnly(true);    
	}

	/**
	 * Makes the security code and quantity editable again after DisableCtrl.
	 */
	protected void EnableCtrl()
	{
		super.EnableCtrl();
		mEditZqdm.SetReadOnly(false);    
		mEditWtsl.SetReadOnly(false);    
		mEditZqdm.SetReadOnly(false);    
	}
}
