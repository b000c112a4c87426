/*
 * Builds and drives a trade-entry form with rows for shareholder code, security code, security
 * name, quote method, order price, maximum buyable and order quantity. InitView creates the rows
 * once, stacked vertically inside the base view's main area. After that, the native side fills
 * fields and toggles state through onNotify message ids, and reads user input back with
 * GetJavaViewInfo. CleanCtrl, ProcessEditMaxDel and the enable/disable pair reset or lock the same
 * controls. Each notification is also passed on to UIJyBaseView.
 */
package com.syvitix.jyView;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.syvitix.Android.HandleMessage;
import com.syvitix.Android.tdxParam;
import com.syvitix.javaControl.tdxAdjustEdit;
import com.syvitix.javaControl.tdxEditText;
import com.syvitix.javaControl.tdxLabel;
import com.syvitix.javaControl.tdxTextView;

public class UIJyXyMqhqView extends UIJyBaseView{
	
	/**
	 * View ids given to labels and inputs with setId; onNotify compares the label ids carried by a
	 * label-button click against these to tell the buttons apart.
	 */
	private static final int UIJYXYMQHQVIEW_TXTXZGD = 1;
	private static final int UIJYXYMQHQVIEW_COMMXZGD = 2;
	/**
	 * Dialog ids passed to OpenSingleDialog, not used as view ids, so their values overlap with
	 * the view ids above.
	 */
	private static final int UIJYXYMQHQVIEW_XZGDDIALOG = 2;
	private static final int UIJYXYMQHQVIEW_TXTZQDM = 3;
	private static final int UIJYXYMQHQVIEW_EDITZQDM = 4;

	private static final int UIJYXYMQHQVIEW_TXTBJFS = 5;
	private static final int UIJYXYMQHQVIEW_COMMBJFS = 6;
	private static final int UIJYXYMQHQVIEW_BJFSDIALOG = 1;
	
	private static final int UIJYXYMQHQVIEW_TXTWTSL = 11;
	private static final int UIJYXYMQHQVIEW_EDITWTSL = 12;
	
	private static final int  UIJYXYMQHQVIEW_XZZQDIALOG = 3;
	
	private static final int UIJYXYMQHQVIEW_TXTZQMC = 13;
	private static final int UIJYXYMQHQVIEW_EDITZQMC = 14;
	
	private static final int UIJYXYMQHQVIEW_TXTMRJG = 7;
	private static final int UIJYXYMQHQVIEW_EDITMRJG = 8;
	private static final int UIJYXYMQHQVIEW_TXTZDKR = 9;
	private static final int UIJYXYMQHQVIEW_EDITZDKR = 10;
	
	/**
	 * Message ids handled in onNotify or sent by ProcessTdxEditMax; the three private ones are
	 * only ever received, never sent from here.
	 */
	public static final int JAMSG_SETWTJG = 4097;
	public static final int  JAMSG_SETGDDM = 4098;
	public static final int  JAMSG_SETBJFS = 4099;
	public static final int JAMSG_SETZQMC = 4100;
	public static final int JAMSG_SETZDWT = 4101;
	public static final int JAMSG_SETWTSL = 4102;
	public static final int JAMSG_ZQDMMAX = 4103;
	public static final int JAMSG_SETWTJGRO = 4104;
	public static final int JAMSG_SETZQDM = 4105;
	private static final int JAMSG_SETWTJGFOCUS = 4106;
	private static final int JAMSG_SETWTSLFOCUS = 4107;
	private static final int JAMSG_SETWTDW = 4108;
	
	/**
	 * Keys accepted by GetJavaViewInfo; any other key is answered by the base class.
	 */
	public static final int  INFOTYPE_GPCODE = 1;
	public static final int INFOTYPE_WTSL = 2;//委托数量
	public static final int  INFOTYPE_WTJG = 3;//委托价格
	public static final int INFOTYPE_GPNAME = 4;//股票名称
	
	private tdxTextView mCommXzgd = null;
	private tdxEditText mEditZqdm = null;
	private tdxTextView mCommBjfs = null;
	private tdxAdjustEdit mEditMrjg = null;
	private tdxTextView mTxtZdkr = null;
	private tdxAdjustEdit mEditWtsl = null;
	private tdxTextView mTxtZqmc = null;
	private tdxLabel mLabelWtsl = null;
	
	/**
	 * Keys passed to GetViewStringInfo to fetch the initial texts of the shareholder-code and
	 * quote-method rows.
	 */
	private static final int GET_STR_INITGDDM = 0x4001;
	private static final int GET_STR_INITBJFS = 0x4002;
	
	public UIJyXyMqhqView(Context context) {
		super(context);
		
	}
	
	/**
	 * Requires super.InitView to run first, since it supplies the returned root layout and
	 * mJyMainView, into which the rows are added.
	 */
	public View InitView(Handler handler,Context context)
	{
		float fTxtSize = myApp.GetNormalSize();
		RelativeLayout  mixedLayout = (RelativeLayout) super.InitView(handler, context);
		
		// Assigned before any editor is built, because tdxEditText and tdxAdjustEdit take mHandler
		// in their constructors and would otherwise receive the old value.
		this.mHandler = handler;
		//添加各个控件 
		LinearLayout layoutScroll = new LinearLayout(context);
		layoutScroll.setOrientation(LinearLayout.VERTICAL);
		// All rows share one params object, so every row gets the control height from myApp and
		// the same scroll margins.
		LinearLayout.LayoutParams LP_childlayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,myApp.GetCtrlHeight());
		LP_childlayout.setMargins(SCROLL_MARGIN_L, SCROLL_MARGIN_T, SCROLL_MARGIN_R, SCROLL_MARGIN_B);
		
		//增加股东代码
		tdxLabel LabelXzgd = new tdxLabel(context,this);
		LabelXzgd.setId(UIJYXYMQHQVIEW_TXTXZGD);
		LabelXzgd.SetLabelText("股东代码");
		mCommXzgd = new tdxTextView(context,1);
		mCommXzgd.setId(UIJYXYMQHQVIEW_COMMXZGD);
		mCommXzgd.setTextSize(fTxtSize);
		mCommXzgd.setText(GetViewStringInfo(GET_STR_INITGDDM));
		mCommXzgd.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				// Tapping the shareholder code asks for a single-choice dialog keyed by
				// UIJYXYMQHQVIEW_XZGDDIALOG, with "取消" as the cancel text.
				OpenSingleDialog(nNativeViewPtr,UIJYXYMQHQVIEW_XZGDDIALOG,"选择股东",0,null, "取消");
			}
		});
		LabelXzgd.SetLabelView(mCommXzgd);
		layoutScroll.addView(LabelXzgd.GetLabelView(),LP_childlayout);
		
		//增加证券代码
		tdxLabel LabelZqdm = new tdxLabel(context, this);
		LabelZqdm.setId(UIJYXYMQHQVIEW_TXTZQDM);
		LabelZqdm.SetLabelText("证券代码");
		// Style 3 gives the label a button ("选择" here, "全部" for maximum buyable); its click comes
		// back through TDXMSG_LABELBTN_ONCLICK carrying the label id.
		LabelZqdm.SetLabelStyle(3,"选择");
		mEditZqdm = new tdxEditText(context,this,mHandler);
		mEditZqdm.setId(UIJYXYMQHQVIEW_EDITZQDM);
		mEditZqdm.setTextSize(fTxtSize);
		// Limits the code to 6 characters; reaching that length is what ProcessTdxEditMax reports.
		mEditZqdm.SetTdxLen(6);
		mEditZqdm.SetTdxType(4);
		LabelZqdm.SetLabelView(mEditZqdm);
		layoutScroll.addView(LabelZqdm.GetLabelView(),LP_childlayout);
		
		//增加证券名称 
		tdxLabel LabelZqmc = new tdxLabel(context,this);
		LabelZqmc.setId(UIJYXYMQHQVIEW_TXTZQMC);
		LabelZqmc.SetLabelText("证券名称");
		mTxtZqmc = new tdxTextView(context,1);
		mTxtZqmc.setId(UIJYXYMQHQVIEW_EDITZQMC);
		mTxtZqmc.setTextSize(fTxtSize);
		LabelZqmc.SetLabelView(mTxtZqmc);
		layoutScroll.addView(LabelZqmc.GetLabelView(),LP_childlayout);
		
		//增加报价方式类
		tdxLabel LabelBjfs = new tdxLabel(context,this);
		LabelBjfs.setId(UIJYXYMQHQVIEW_TXTBJFS);
		LabelBjfs.SetLabelText("报价方式");
		mCommBjfs = new tdxTextView(context, 1);
		mCommBjfs.setId(UIJYXYMQHQVIEW_COMMBJFS);
		mCommBjfs.setTextSize(fTxtSize);
		mCommBjfs.setText(GetViewStringInfo(GET_STR_INITBJFS));
		mCommBjfs.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				OpenSingleDialog(nNativeViewPtr,UIJYXYMQHQVIEW_BJFSDIALOG,"报价方式",0,null, "取消");
			}
		});
		LabelBjfs.SetLabelView(mCommBjfs);
		layoutScroll.addView(LabelBjfs.GetLabelView(),LP_childlayout);
		
		//增加买入价格类
		tdxLabel LabelMrJg = new tdxLabel(context, this);
		LabelMrJg.setId(UIJYXYMQHQVIEW_TXTMRJG);
		LabelMrJg.SetLabelText("委托价格");
		// The suffix width is 30 scaled by the horizontal rate, so it grows with the screen.
		LabelMrJg.SetLabelStyle(2,"元",(int)(30*myApp.GetHRate()),-1,-1);
		//增加追加类(元)
		mEditMrjg= new tdxAdjustEdit(context,this,mHandler);
		mEditMrjg.setId(UIJYXYMQHQVIEW_EDITMRJG);
		mEditMrjg.setTextSize(fTxtSize);
		mEditMrjg.SetAdjustType(2);
		mEditMrjg.SetTdxType(3);
		LabelMrJg.SetLabelView(mEditMrjg.GetLayoutView());
		layoutScroll.addView(LabelMrJg.GetLabelView(),LP_childlayout);
		
		//增加最大可买
		tdxLabel LabelZdkr = new tdxLabel(context, this);
		LabelZdkr.setId(UIJYXYMQHQVIEW_TXTZDKR);
		LabelZdkr.SetLabelText("最大可买");
		LabelZdkr.SetLabelStyle(3,"全部");
		mTxtZdkr = new tdxTextView(context, 1);
		mTxtZdkr.setId(UIJYXYMQHQVIEW_EDITZDKR);
		mTxtZdkr.setTextSize(fTxtSize);
		LabelZdkr.SetLabelView(mTxtZdkr);
		layoutScroll.addView(LabelZdkr.GetLabelView(),LP_childlayout);
				
		//增加委托数量
		mLabelWtsl = new tdxLabel(context, this);
		mLabelWtsl.setId(UIJYXYMQHQVIEW_TXTWTSL);
		mLabelWtsl.SetLabelText("委托数量");
		mLabelWtsl.SetLabelStyle(2,"股",(int)(30*myApp.GetHRate()),-1,-1);
		//增加追加类(股)
		mEditWtsl = new tdxAdjustEdit(context,this,mHandler);
		mEditWtsl.setId(UIJYXYMQHQVIEW_EDITWTSL);
		mEditWtsl.setTextSize(fTxtSize);
		mEditWtsl.SetAdjustType(1);
		mEditWtsl.SetTdxType(1);
		mLabelWtsl.SetLabelView(mEditWtsl.GetLayoutView());
		layoutScroll.addView(mLabelWtsl.GetLabelView(),LP_childlayout);
		
		// The rows go into mJyMainView, yet the method returns mixedLayout, the outer layout from
		// the base class.
		mJyMainView.addView(layoutScroll);
		
		return mixedLayout;
	}
		
	/**
	 * Every message falls through to super.onNotify after its case, so the base view also sees
	 * messages handled here. Text-setting cases require exactly two parameters, with a type-3
	 * (string) value in slot 0; a null string is ignored.
	 */
	@Override
	public int onNotify(int nMsgID,tdxParam pParam ,int nCtrlPtr)
	{
		String szInfo = null;
		int nFlag = -1;
		
		switch(nMsgID)
		{
		case JAMSG_SETWTJG:
			if(pParam.getParamNum() == 2 )
			{
				if(pParam.getParamTypeByNo(0)== 3 )
				{
					szInfo = (String)pParam.getParamByNo(0);
					if(szInfo != null)
					{
						mEditMrjg.setText(szInfo);
					}
				}
			}
			break;
		case JAMSG_SETGDDM:
			if(pParam.getParamNum() == 2 )
			{
				if(pParam.getParamTypeByNo(0)== 3 )
				{
					szInfo = (String)pParam.getParamByNo(0);
					if(szInfo != null)
					{
						mCommXzgd.setText(szInfo);
					}
				}
			}
			break;
		case JAMSG_SETBJFS:
			if(pParam.getParamNum() == 2 )
			{
				if(pParam.getParamTypeByNo(0)== 3 )
				{
					szInfo = (String)pParam.getParamByNo(0);
					if(szInfo != null)
					{
						mCommBjfs.setText(szInfo);
					}
				}
			}
			break;
		case JAMSG_SETZQMC:
			if(pParam.getParamNum() == 2 )
			{
				if(pParam.getParamTypeByNo(0)== 3 )
				{
					szInfo = (String)pParam.getParamByNo(0);
					if(szInfo != null)
					{
						mTxtZqmc.setText(szInfo);
					}
				}
			}
			break;
		case JAMSG_SETZDWT:
			if(pParam.getParamNum() == 2 )
			{
				if(pParam.getParamTypeByNo(0)== 3 )
				{
					szInfo = (String)pParam.getParamByNo(0);
					if(szInfo != null)
					{
						mTxtZdkr.setText(szInfo);
					}
				}
			}
			break;
		case JAMSG_SETWTJGFOCUS:
			mEditMrjg.reqViewFocus();
			break;
		case JAMSG_SETWTSLFOCUS:
			mEditWtsl.reqViewFocus();
			break;
		case JAMSG_SETWTDW:
			if(pParam.getParamNum() == 2 )
			{
				if(pParam.getParamTypeByNo(0)== 3 )
				{
					szInfo = (String)pParam.getParamByNo(0);
					if(szInfo != null)
					{
						mLabelWtsl.SetSuffixText(szInfo);
					}
				}
			}
			break;
		// Locks or unlocks the price editor: a type-0 slot 0 is parsed as an integer, for example
		// "1" locks it and "0" or "-1" unlocks it.
		case JAMSG_SETWTJGRO:
			if(pParam.getParamNum() == 2 )
			{
				if(pParam.getParamTypeByNo(0)== 0 )
				{
					szInfo = pParam.getParamByNo(0);
					nFlag = Integer.parseInt(szInfo);
					if(nFlag > 0)
					{
						mEditMrjg.SetEnableCtrl(false);
						mEditMrjg.SetAdjustEditState(false);
					}
					else
					{
						mEditMrjg.SetEnableCtrl(true);
						mEditMrjg.SetAdjustEditState(true);
					}
				}
			}
			break;
		case JAMSG_SETZQDM:
			if(pParam.getParamNum() == 2 )
			{
				if(pParam.getParamTypeByNo(0)== 3 )
				{
					szInfo = (String)pParam.getParamByNo(0);
					if(szInfo != null)
					{
						// CleanCtrl also empties the security code, so it must run before the new
						// code is written; in the reverse order the code just set would be erased.
						CleanCtrl();
						mEditZqdm.setText(szInfo);
					}
				}
				
			}
			break;
		// Moves focus back to the security code input.
		case JAMSG_RESETCTRLFOCUS:
			this.mEditZqdm.requestFocus();
			break;
		// Needs exactly one parameter, a type-0 label id: id 3 opens the security chooser and id 9
		// copies the trimmed maximum-buyable text into the quantity.
		case HandleMessage.TDXMSG_LABELBTN_ONCLICK :
			//点击"选择"按钮时弹出证券选择框，点击"全部"按钮时，委托数量赋值为最大可买的值
			if( pParam.getParamNum() == 1 )
			{
				if( pParam.getParamTypeByNo(0) == 0 )
				{
					szInfo = pParam.getParamByNo(0);
					nFlag = Integer.parseInt(szInfo);	
					if( nFlag == UIJYXYMQHQVIEW_TXTZQDM )
					{
						OpenSingleDialog(nNativeViewPtr, UIJYXYMQHQVIEW_XZZQDIALOG, "选择证券", 0, null, "取消");
					}
					else if( nFlag == UIJYXYMQHQVIEW_TXTZDKR )
					{
						String szData = mTxtZdkr.getText().toString().trim();
						if( szData != null )
						{
							mEditWtsl.setText(szData);
						}
					}
				}
			}
			break;
		default:
			break;
		}
		return super.onNotify(nMsgID,pParam,nCtrlPtr);
	}
	
	/**
	 * Returns trimmed text of the requested field, for example INFOTYPE_WTSL gives the quantity
	 * with surrounding spaces removed.
	 */
	public String GetJavaViewInfo(int nInfoType )
	{
		String szInfo = null;
		switch( nInfoType )
		{
		case INFOTYPE_GPCODE:
			szInfo = mEditZqdm.getText().toString().trim();
			break;
		case INFOTYPE_WTSL:
			szInfo = this.mEditWtsl.getText().toString().trim();
			break;
		case INFOTYPE_WTJG:
			szInfo = this.mEditMrjg.getText().toString().trim();
			break;
		case INFOTYPE_GPNAME:
			szInfo = mTxtZqmc.getText().toString().trim();
			break;
		default:
			szInfo = super.GetJavaViewInfo(nInfoType);
			break;	
		}
		return szInfo;
	}
	
	//当EditView达到最大值时进行处理 
	protected void ProcessTdxEditMax(int mCtrlId,String szContent)
	{
		// Slot 0 holds the control id as type 0 and slot 1 holds the content as type 3, the same
		// layout onNotify reads from incoming messages.
		tdxParam pParam = new tdxParam();
		pParam.setTdxParam(0, 0, String.valueOf(mCtrlId) );
		pParam.setTdxParam(1, 3, szContent );
		this.OnViewNotify(JAMSG_ZQDMMAX, pParam);
	}
	
	//清空控件
	protected void CleanCtrl()
	{
		// Clears base state first, then the rows; the price is cleared only while
		// IsAdjustEditEnable is true, so a price in a disabled editor is kept.
		super.CleanCtrl();
		mEditZqdm.setText("");
		if( mEditMrjg.IsAdjustEditEnable() )
			mEditMrjg.setText("");
		mTxtZdkr.setText("");
		mEditWtsl.setText("");
		mTxtZqmc.setText("");
	}
	//不可点击控件
	protected void DisableCtrl()
	{
		// Locks every input after the base controls, including the price, whatever its adjust
		// state.
		super.DisableCtrl();
		mEditZqdm.SetReadOnly(true);
		mCommXzgd.setClickable(false);
		mCommBjfs.setClickable(false);
		mEditMrjg.SetEnableCtrl(false);
		mEditWtsl.SetEnableCtrl(false);
	}
	//可点击控件
	protected void EnableCtrl()
	{
		super.EnableCtrl();
		mEditZqdm.SetReadOnly(false);
		mCommXzgd.setClickable(true);
		mCommBjfs.setClickable(true);
		// Unlike DisableCtrl, the price is re-enabled only when IsAdjustEditEnable is true, so a
		// price locked through JAMSG_SETWTJGRO is not reopened here.
		if( mEditMrjg.IsAdjustEditEnable() )
			mEditMrjg.SetEnableCtrl(true);
		mEditWtsl.SetEnableCtrl(true);
	}
	
	/**
	 * Only the security code editor triggers this; it clears the price (if its editor is enabled),
	 * maximum buyable, quantity and name, but leaves the code itself.
	 */
	protected void ProcessEditMaxDel(int nCtrlId)
	{
		if( nCtrlId == mEditZqdm.getId())
		{
			//清空买入价格
			if( mEditMrjg.IsAdjustEditEnable() )
				mEditMrjg.setText("");
			//清空最大可委托
			mTxtZdkr.setText("");
			//清空委托数量
			mEditWtsl.setText("");
			//证券名称
			mTxtZqmc.setText("");
		}
	}
}
