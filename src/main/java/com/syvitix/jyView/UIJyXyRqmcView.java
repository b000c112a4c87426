/*
 * Builds a stock-sell order form and keeps it in step with message traffic from the rest of the
 * program. InitView stacks labelled rows for shareholder, security code, security name, quote
 * method, price, maximum sellable and quantity inside the base view's main layout. onNotify takes
 * JAMSG_* messages whose first parameter carries text and writes it into the matching control,
 * then passes each message on to the base class. GetJavaViewInfo reads the code, quantity, price
 * and name back as trimmed strings. CleanCtrl and ProcessEditMaxDel dereference the controls
 * without null checks, so they need InitView to have run first.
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

//融券卖出
public class UIJyXyRqmcView extends UIJyBaseView
{	

	/**
	 * These ids are set on the rows as view ids, and label-button clicks report them back, where
	 * TXTZQDM and TXTZDKR are matched in onNotify.
	 */
	private static final int UIJYXYRQMCVIEW_TXTXZGD    = 0x001;      //选择股东（文本）
	private static final int UIJYXYRQMCVIEW_COMMXZGD   = 0x002;      //选择股东（下拉框）
	private static final int UIJYXYRQMCVIEW_TXTZQDM    = 0x003;      //证券代码（文本）
	private static final int UIJYXYRQMCVIEW_EDITZQDM   = 0x004;      //证券代码（编辑框）
	private static final int UIJYXYRQMCVIEW_TXTBJFS    = 0x005;      //报价方式（文本）
	private static final int UIJYXYRQMCVIEW_COMMBJFS   = 0x006;      //报价方式（下拉框）
	private static final int UIJYXYRQMCVIEW_TXTMRJG    = 0x007;      //委托价格（文本）
	private static final int UIJYXYRQMCVIEW_EDITMRJG   = 0x008;      //委托价格（编辑框）
	private static final int UIJYXYRQMCVIEW_TXTZDKR    = 0x009;      //最大可卖（文本）
	private static final int UIJYXYRQMCVIEW_EDITZDKR   = 0x00a;      //最大可卖（显示框）
	private static final int UIJYXYRQMCVIEW_TXTWTSL    = 0x00b;      //委托数量（文本）
	private static final int UIJYXYRQMCVIEW_EDITWTSL   = 0x00c;      //委托数量（编辑框）
	private static final int UIJYXYRQMCVIEW_TXTZQMC    = 0x00d;      //证券名称（文本）
	private static final int UIJYXYRQMCVIEW_EDITZQMC   = 0x00e;      //证券名称（显示框）
	/**
	 * These dialog ids reuse the values of the first three control ids. They are only passed to
	 * OpenSingleDialog and never set as view ids, so the overlap does not clash here.
	 */
	private static final int UIJYXYRQMCVIEW_XZGDDIALOG = 0x001;      //选择股东对话框
	private static final int UIJYXYRQMCVIEW_XZZQDIALOG = 0x002;      //选择证券对话框
	private static final int UIJYXYRQMCVIEW_BJFSDIALOG = 0x003;      //报价方式对话框

	/**
	 * Keys read by GetJavaViewInfo; any other value is handed to the base class.
	 */
	private static final int INFOTYPE_GPCODE = 0x001;
	private static final int INFOTYPE_WTSL   = 0x002;
	private static final int INFOTYPE_WTJG   = 0x003;
	private static final int INFOTYPE_GPNAME = 0x004;

	/**
	 * Keys passed to GetViewStringInfo for the starting text of the shareholder and quote-method
	 * controls.
	 */
	private static final int GET_STR_INITGDDM = 0x4001;
	private static final int GET_STR_INITBJFS = 0x4002;

	/**
	 * Codes that onNotify handles; JAMSG_REQZDWT and JAMSG_ZQDMMAX are instead sent out through
	 * OnViewNotify.
	 */
	private static final int JAMSG_SETWTJG      = 0x1001;            //设置委托价格
	private static final int JAMSG_SETGDDM      = 0x1002;            //设置股东代码
	private static final int JAMSG_SETBJFS      = 0x1003;            //设置报价方式
	private static final int JAMSG_SETZQMC      = 0x1004;            //设置证券名称
	private static final int JAMSG_SETZDWT      = 0x1005;            //设置最大可卖
	private static final int JAMSG_SETWTSL      = 0x1006;            //设置委托数量
	private static final int JAMSG_ZQDMMAX      = 0x1007;            //证券代码输入满
	private static final int JAMSG_SETZQDM      = 0x1008;            //设置证券代码
	private static final int JAMSG_SETRQFL      = 0x1009;            //设置融券分类
	private static final int JAMSG_REQZDWT      = 0x100a;            //请求最大可卖
	private static final int JAMSG_SETWTJGFOCUS = 0x100b;              //把焦点设置给委托价格
	private static final int JAMSG_SETWTSLFOCUS = 0x100c;              //把焦点设置给委托数量
	private static final int JAMSG_SETWTDW      = 0x100d;              //设置委托单位

	/**
	 * Every control stays null until InitView creates it.
	 */
	private tdxTextView    mCommXzgd   = null;                           //选择股东
	private tdxEditText    mEditZqdm   = null;                        //证券代码
	private tdxTextView    mCommBjfs   = null;                           //报价方式
	private tdxAdjustEdit  mEditMrjg   = null;
	private tdxTextView    mTxtZdkr    = null;                        //最大可卖
	private tdxAdjustEdit  mEditWtsl   = null;
	private tdxTextView    mTxtZqmc    = null;
	/**
	 * Kept as a field so that JAMSG_SETWTDW can change the quantity row's suffix text after the
	 * form is built.
	 */
	private tdxLabel       mLabelWtsl  = null;

	public UIJyXyRqmcView(Context context) 
	{	
		super(context);	
	}
	
	@Override
	public View InitView(Handler handler,Context context)
	{
		float nTxtSize = myApp.GetNormalSize();
		// The base returns the outer RelativeLayout, which is returned unchanged; the rows built
		// here go into mJyMainView instead.
		RelativeLayout viewLayout = (RelativeLayout)super.InitView(handler, context);
		this.mHandler = handler;

		LinearLayout linearLayout = new LinearLayout(context);
		linearLayout.setOrientation(LinearLayout.VERTICAL);

		// One LayoutParams object is shared by every row, so all rows get the same height from
		// GetCtrlHeight and the same scroll margins.
		LinearLayout.LayoutParams LP_childlayout = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,myApp.GetCtrlHeight());
		LP_childlayout.setMargins(SCROLL_MARGIN_L, SCROLL_MARGIN_T, SCROLL_MARGIN_R, SCROLL_MARGIN_B);

		tdxLabel LabelXzgd = new tdxLabel(context, this);
		LabelXzgd.setId(UIJYXYRQMCVIEW_TXTXZGD);
		LabelXzgd.SetLabelText("股东代码");

		mCommXzgd = new tdxTextView(context, 1);
		mCommXzgd.setId(UIJYXYRQMCVIEW_COMMXZGD);
		mCommXzgd.setTextSize(nTxtSize);
		mCommXzgd.setText(GetViewStringInfo(GET_STR_INITGDDM));
		mCommXzgd.setOnClickListener(new tdxTextView.OnClickListener()	{
			@Override
			public void onClick(View v) 
			{	
				// The dialog id lets the handler that receives the choice tell the shareholder
				// dialog apart from the quote-method dialog.
				OpenSingleDialog(nNativeViewPtr, UIJYXYRQMCVIEW_XZGDDIALOG,"选择股东",0,null, "取消");
			}
		});

		LabelXzgd.SetLabelView(mCommXzgd);
		linearLayout.addView(LabelXzgd.GetLabelView(), LP_childlayout);

		tdxLabel LabelZqdm = new tdxLabel(context, this);
		LabelZqdm.setId(UIJYXYRQMCVIEW_TXTZQDM);
		LabelZqdm.SetLabelText("证券代码");
		// The "选择" button on this label is reported as TDXMSG_LABELBTN_ONCLICK with this label's
		// id, and onNotify answers it by opening the security-selection dialog.
		LabelZqdm.SetLabelStyle(3, "选择");

		mEditZqdm = new tdxEditText(context,this,mHandler);
		mEditZqdm.setId(UIJYXYRQMCVIEW_EDITZQDM);
		mEditZqdm.setTextSize(nTxtSize);
		mEditZqdm.SetTdxLen(6);
		mEditZqdm.SetTdxType(4);

		LabelZqdm.SetLabelView(mEditZqdm);
		linearLayout.addView(LabelZqdm.GetLabelView(),LP_childlayout );

		tdxLabel LabelZqmc = new tdxLabel(context, this);
		LabelZqmc.setId(UIJYXYRQMCVIEW_TXTZQMC);
		LabelZqmc.SetLabelText("证券名称");

		mTxtZqmc = new tdxTextView(context, 1);
		mTxtZqmc.setId(UIJYXYRQMCVIEW_EDITZQMC);
		mTxtZqmc.setTextSize(nTxtSize);

		LabelZqmc.SetLabelView(mTxtZqmc);
		linearLayout.addView(LabelZqmc.GetLabelView(), LP_childlayout);

		tdxLabel LabelBjfs = new tdxLabel(context, this);
		LabelBjfs.setId(UIJYXYRQMCVIEW_TXTBJFS);
		LabelBjfs.SetLabelText("报价方式");

		mCommBjfs = new tdxTextView(context, 1);
		mCommBjfs.setId(UIJYXYRQMCVIEW_COMMBJFS);
		mCommBjfs.setTextSize(nTxtSize);
		mCommBjfs.setText(GetViewStringInfo(GET_STR_INITBJFS));
		mCommBjfs.setOnClickListener(new tdxTextView.OnClickListener()	{
			@Override
			public void onClick(View v) 
			{	
				OpenSingleDialog(nNativeViewPtr, UIJYXYRQMCVIEW_BJFSDIALOG,"报价方式",0,null, "取消");
			}
		});

		LabelBjfs.SetLabelView(mCommBjfs);
		linearLayout.addView(LabelBjfs.GetLabelView(), LP_childlayout);

		tdxLabel LabelMrjg = new tdxLabel(context, this);
		LabelMrjg.setId(UIJYXYRQMCVIEW_TXTMRJG);
		LabelMrjg.SetLabelText("委托价格");
		// The "元" suffix gets a width of 30 scaled by the horizontal rate, so it keeps its
		// proportion across screen widths.
		LabelMrjg.SetLabelStyle(2, "元", (int)(30*myApp.GetHRate()), 
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

		mEditMrjg = new tdxAdjustEdit(context,this,mHandler);
		mEditMrjg.setId(UIJYXYRQMCVIEW_EDITMRJG);
		mEditMrjg.setTextSize(nTxtSize);
		mEditMrjg.SetAdjustType(2);
		mEditMrjg.SetTdxType(3);

		// An adjust edit is placed through its GetLayoutView wrapper rather than added directly.
		LabelMrjg.SetLabelView(mEditMrjg.GetLayoutView());
		linearLayout.addView(LabelMrjg.GetLabelView(), LP_childlayout);

		tdxLabel LabelZdkr = new tdxLabel(context, this);
		LabelZdkr.setId(UIJYXYRQMCVIEW_TXTZDKR);
		LabelZdkr.SetLabelText("最大可卖");
		// Clicking "全部" copies the maximum-sellable text into the quantity edit; see the TXTZDKR
		// branch in onNotify.
		LabelZdkr.SetLabelStyle(3, "全部");

		mTxtZdkr = new tdxTextView(context, 1);
		mTxtZdkr.setId(UIJYXYRQMCVIEW_EDITZDKR);
		mTxtZdkr.setTextSize(nTxtSize);

		LabelZdkr.SetLabelView(mTxtZdkr);
		linearLayout.addView(LabelZdkr.GetLabelView(), LP_childlayout);

		mLabelWtsl = new tdxLabel(context, this);
		mLabelWtsl.setId(UIJYXYRQMCVIEW_TXTWTSL);
		mLabelWtsl.SetLabelText("卖出数量");
		mLabelWtsl.SetLabelStyle(2, "股",(int)(30*myApp.GetHRate()),
				LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);

		mEditWtsl = new tdxAdjustEdit(context, this,mHandler);
		mEditWtsl.setId(UIJYXYRQMCVIEW_EDITWTSL);
		mEditWtsl.SetAdjustType(1);
		mEditWtsl.setTextSize(nTxtSize);
		mEditWtsl.SetTdxType(1);

		mLabelWtsl.SetLabelView(mEditWtsl.GetLayoutView());
		linearLayout.addView(mLabelWtsl.GetLabelView(), LP_childlayout);

		mJyMainView.addView(linearLayout);

		return viewLayout;
	}

	@Override
	public int onNotify(int nCtrlID, tdxParam tdxParam, int nCtrlPtr)
	{
		switch (nCtrlID)
		{
		// A label click must carry exactly one parameter of type 0, which holds the label id as a
		// decimal string; parseInt throws if that string is not numeric.
		case HandleMessage.TDXMSG_LABELBTN_ONCLICK:	//标签按钮点击
		{
			if (tdxParam.getParamNum() == 1 && tdxParam.getParamTypeByNo(0) == 0)
			{
				int nLabelId = Integer.parseInt(tdxParam.getParamByNo(0));
				if (nLabelId == UIJYXYRQMCVIEW_TXTZQDM)
				{
					OpenSingleDialog(nNativeViewPtr, UIJYXYRQMCVIEW_XZZQDIALOG, "选择证券", 0, null, "取消");
				}
				else if (nLabelId == UIJYXYRQMCVIEW_TXTZDKR)
				{
					// Copies the shown maximum, for example "1200", into the quantity edit; an
					// empty maximum clears the quantity.
					String szCont = mTxtZdkr.getText().toString().trim();
					if(szCont != null)
					{
						mEditWtsl.setText(szCont);
					}
				}
			}
		}
		// After this break and every later one, control reaches the final return, so a handled
		// message is still forwarded to the base class.
		break;
		case JAMSG_RESETCTRLFOCUS:		//焦点回到证券代码
			mEditZqdm.requestFocus();
			break;
		// Each set-message below is applied only when it has exactly two parameters and the first
		// is of type 3; any other shape is ignored here and still forwarded.
		case JAMSG_SETZQDM:
			if (tdxParam.getParamNum() == 2)
			{
				if (tdxParam.getParamTypeByNo(0) == 3)
				{
					String strCont = tdxParam.getParamByNo(0);
					if(strCont != null)
					{
						// Clearing comes before the new code is written, so the old security's
						// name, maximum, quantity and price go away; in the reverse order
						// CleanCtrl would also wipe the new code.
						CleanCtrl();
						mEditZqdm.setText(strCont);
					}
				}
			}
			break;
		case JAMSG_SETWTJG:
			if (tdxParam.getParamNum() == 2)
			{
				if (tdxParam.getParamTypeByNo(0) == 3)
				{
					String strCont = tdxParam.getParamByNo(0);
					if(strCont != null)
					{
						mEditMrjg.setText(strCont);
					}
				}
			}
			break;
		case JAMSG_SETGDDM:
			if (tdxParam.getParamNum() == 2)
			{
				if (tdxParam.getParamTypeByNo(0) == 3)
				{
					String strCont = tdxParam.getParamByNo(0);
					if(strCont != null)
					{
						mCommXzgd.setText(strCont);
					}
				}
			}
			break;
		case JAMSG_SETBJFS:
			if (tdxParam.getParamNum() == 2)
			{
				if (tdxParam.getParamTypeByNo(0) == 3)
				{
					String strCont = tdxParam.getParamByNo(0);
					if(strCont != null)
					{
						mCommBjfs.setText(strCont);
					}
				}
			}
			break;
		case JAMSG_SETZQMC:
			if (tdxParam.getParamNum() == 2)
			{
				if (tdxParam.getParamTypeByNo(0) == 3)
				{
					String strCont = tdxParam.getParamByNo(0);
					if(strCont != null)
					{
						mTxtZqmc.setText(strCont);
					}
				}
			}
			break;
		case JAMSG_SETZDWT:
			if (tdxParam.getParamNum() == 2)
			{
				if (tdxParam.getParamTypeByNo(0) == 3)
				{
					String strCont = tdxParam.getParamByNo(0);
					if(strCont != null)
					{
						mTxtZdkr.setText(strCont);
					}
				}
			}
			break;
		case JAMSG_SETWTDW:
			if (tdxParam.getParamNum() == 2)
			{
				if (tdxParam.getParamTypeByNo(0) == 3)
				{
					String strCont = tdxParam.getParamByNo(0);
					if(strCont != null)
					{
						// Changes the quantity label's suffix, which starts as "股", to the unit
						// text that was received.
						mLabelWtsl.SetSuffixText(strCont);
					}
				}
			}
			break;
		case JAMSG_SETWTJGFOCUS:
			// Moves focus to the price edit.
			mEditMrjg.reqViewFocus();
			break;
		case JAMSG_SETWTSLFOCUS:
			mEditWtsl.reqViewFocus();
			break;
		// For this message nCtrlPtr holds the id of the edit that lost focus.
		case HandleMessage.TDXMSG_TDXEDITLOSTFOCUS:	//编辑框回车
		{
			switch (nCtrlPtr)
			{
			case UIJYXYRQMCVIEW_EDITMRJG:
			{
				// Only leaving the price edit sends JAMSG_REQZDWT, which asks again for the
				// maximum sellable; every edit, this one included, is then forwarded to the base.
				OnViewNotify(JAMSG_REQZDWT, null);
				return super.onNotify(nCtrlID, tdxParam, nCtrlPtr);
			}
			default:
				return super.onNotify(nCtrlID, tdxParam, nCtrlPtr);
			}
		}
		default:
			return super.onNotify(nCtrlID, tdxParam, nCtrlPtr);
		}

		// Reached by every case that ends in break.
		return super.onNotify(nCtrlID, tdxParam, nCtrlPtr);
	}

	@Override
	public String GetJavaViewInfo(int nInfoType)
	{
		// Stays null only if the base class returns null for an unknown type.
		String szRet = null;

		switch(nInfoType)
		{
		case INFOTYPE_GPCODE:
			szRet = mEditZqdm.getText().toString().trim();
			break;
		case INFOTYPE_WTSL:
			szRet = mEditWtsl.getText().toString().trim();
			break;
		case INFOTYPE_WTJG:
			szRet = mEditMrjg.getText().toString().trim();
			break;
		case INFOTYPE_GPNAME:
			szRet = mTxtZqmc.getText().toString().trim();
			break;
		default:
			szRet = super.GetJavaViewInfo(nInfoType);
		}

		return szRet;
	}

	@Override
	protected  void ProcessTdxEditMax(int nEditId, String szData)
	{
		// Parameter 0 is the edit id as a type-0 string and parameter 1 is the full text as type
		// 3, so a filled code edit with id 4 sends "4" and its six characters.
		tdxParam tdxParam = new tdxParam();
		tdxParam.setTdxParam(0, 0,String.valueOf(nEditId));
		tdxParam.setTdxParam(1,  3, szData);
		OnViewNotify(JAMSG_ZQDMMAX,tdxParam);
	}

	@Override
	protected void CleanCtrl()
	{
		// Shareholder and quote method are not cleared, so the user's choices survive a reset.
		super.CleanCtrl();
		mEditZqdm.setText("");
		// The price is cleared only while its edit is enabled, so a price set into a disabled edit
		// is kept.
		if(mEditMrjg.IsAdjustEditEnable())
			mEditMrjg.setText("");
		mTxtZdkr.setText("");
		mEditWtsl.setText("");
		mTxtZqmc.setText("");	
	}

	@Override
	protected void DisableCtrl()
	{
		super.DisableCtrl();	
		// These null checks let the method run safely before InitView has created the controls.
		if(mEditZqdm != null)
		{
			// The code edit becomes read-only; the shareholder and quote-method rows stop
			// responding to clicks.
			mEditZqdm.SetReadOnly(true);
		}
		if (mCommXzgd != null)
		{
			mCommXzgd.setClickable(false);
		}
		if (mCommBjfs != null)
		{
			mCommBjfs.setClickable(false);
		}
		if(mEditMrjg != null)
		{
			mEditMrjg.SetEnableCtrl(false);
		}
		if (mEditWtsl != null)
		{
			mEditWtsl.SetEnableCtrl(false);
		}
	}

	@Override
	protected void EnableCtrl()
	{
		super.EnableCtrl();		
		if(mEditZqdm != null)
		{
			mEditZqdm.SetReadOnly(false);
		}
		if (mCommXzgd != null)
		{
			mCommXzgd.setClickable(true);
		}
		if (mCommBjfs != null)
		{
			mCommBjfs.setClickable(true);
		}
		// The price edit is re-enabled only when IsAdjustEditEnable reports it enabled, so this
		// method does not switch back on a price edit that has been turned off.
		if(mEditMrjg != null && mEditMrjg.IsAdjustEditEnable())
		{
			mEditMrjg.SetEnableCtrl(true);
		}
		// Quantity is always re-enabled, with no such condition.
		if (mEditWtsl != null)
		{
			mEditWtsl.SetEnableCtrl(true);
		}
	}

	@Override
	protected void ProcessEditMaxDel(int nEditId) 
	{
		// When the code edit drops below full length, the fields that depend on the old code are
		// cleared, but the partly typed code itself and the base-class state are left alone.
		if(nEditId == mEditZqdm.getId())
		{
			if(mEditMrjg.IsAdjustEditEnable())
				mEditMrjg.setText("");
			mTxtZdkr.setText("");
			mEditWtsl.setText("");
			mTxtZqmc.setText("");		
		}
	}
}
