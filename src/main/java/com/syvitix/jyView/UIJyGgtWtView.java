/*
 * A form for placing orders. InitView builds a vertical column of labelled rows for account, code,
 * price, quote method, trade type, available funds, rate, lot size, maximum trade and quantity,
 * plus a red status line. Every row's contents are filled by inbound notify messages through
 * onNotify. GetJavaViewInfo reads the entered values back out. The buy or sell flag comes from the
 * bundle through setBundleData, which must run before InitView, because InitView reads the flag
 * once to choose red buy labels or green sell labels. The lowest price step shown next to the
 * price is recomputed from the price text by CalcGgWtjg.
 */
package com.syvitix.jyView;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.syvitix.Android.HandleMessage;
import com.syvitix.Android.tdxParam;
import com.syvitix.javaControl.tdxAdjustEdit;
import com.syvitix.javaControl.tdxEditText;
import com.syvitix.javaControl.tdxLabel;
import com.syvitix.javaControl.tdxTextView;

import java.text.DecimalFormat;

public class UIJyGgtWtView extends UIJyBaseView {

	/**
	 * Bundle key that setBundleData reads into mGgtWtFlag.
	 */
	public static final String KEY_GGTWTFLAG = "ggtwtflag";
	/**
	 * Only GGTWT_MR is compared anywhere in this class; any other flag value, GGTWT_ZSMC and
	 * GGTWT_CGMC included, gets the sell labels and green colour.
	 */
	public static final int GGTWT_MR = 1;
	public static final int GGTWT_ZSMC =2;
	public static final int GGTWT_CGMC =3;

	/**
	 * Message codes 1 to 15 are handled in onNotify, except JAMSG_SETGGTFLAG and JAMSG_ZQDMMAX,
	 * which this view sends out through OnViewNotify.
	 */
	private static final int JAMSG_SETGGTFLAG = 1;
	private static final int  JAMSG_ZQDMMAX	= 2;
	private static final int  JAMSG_SETZQDM	= 3;

	private static final int  JAMSG_SETZQMC	= 4;
	private static final int  JAMSG_SETWTJG	= 5;
	private static final int  JAMSG_SETKYZJ	= 6;

	private static final int  JAMSG_SETMSGS	= 7;
	private static final int  JAMSG_SETZDJY	= 8;
	private static final int  JAMSG_SETKYED	= 9;

	private static final int  JAMSG_SETCKHL	= 10;
	private static final int  JAMSG_SETGDDM	= 11;
	private static final int  JAMSG_SETBJFS	= 12;

	private static final int  JAMSG_SETCJSXXSFLAG	= 13;
	private static final int  JAMSG_SETCJSX	         = 14;
	private static final int  JAMSG_SETZTXX	= 15;

	/**
	 * Query codes that GetJavaViewInfo answers from the form; any other code goes to the base
	 * class.
	 */
	private static final int  JAMSG_GET_ZQDM	= 4097;
	private static final int  JAMSG_GET_WTJG	= 4098;

	private static final int  JAMSG_GET_WTSL	= 4099;
	private static final int  JAMSG_GET_ZQMC	= 4100;

	/**
	 * Dialog ids passed to OpenSingleDialog by the quote-method and trade-type click handlers.
	 */
	private static final int UIJYGGTWTVIEW_BJFSDIALOG = 1;
	private static final int UIJYGGTWTVIEW_CJFSDIALOG = 2;

	/**
	 * These ids become view ids. They also let callbacks such as ProcessEditMaxDel and the
	 * label-button case in onNotify tell which control fired.
	 */
	private static final int UIJYGGTWT_LABELGGDM = 1;
	private static final int UIJYGGTWT_COMMGGDM = 2;
	private static final int UIJYGGTWT_LABELZQDM = 3;
	private static final int UIJYGGTWT_EDITZQDM = 4;
	private static final int UIJYGGTWT_LABELWTJG = 5;
	private static final int UIJYGGTWT_EDITWTJG = 6;
	private static final int UIJYGGTWT_LABELBJFS = 7;
	private static final int UIJYGGTWT_COMMBJFS = 8;
	private static final int UIJYGGTWT_LABELKYZJ = 9;
	private static final int UIJYGGTWT_TXTKYZJ = 10;
	private static final int UIJYGGTWT_LABELCKHL = 11;
	private static final int UIJYGGTWT_TXTCKHL = 12;
	private static final int UIJYGGTWT_LABELMSGS = 13;
	private static final int UIJYGGTWT_TXTMSGS = 14;
	private static final int UIJYGGTWT_LABELZDJY = 15;
	private static final int UIJYGGTWT_TXTZDJY = 16;
	private static final int UIJYGGTWT_LABELWTSL = 17;
	private static final int UIJYGGTWT_EDITWTSL = 18;
	private static final int UIJYGGTWT_LABELCJLX = 19;
	private static final int UIJYGGTWT_COMMCJLX = 20;

	private tdxTextView mCommGddm = null;
	private tdxEditText mEditZqdm = null;
	private tdxTextView mCommBjfs = null;
	private tdxAdjustEdit mEditWtJg = null;

	private tdxTextView mTextKyzj = null;
	private tdxTextView mTextCkhl = null;
	private tdxTextView mTextMsgs = null;
	private tdxTextView mTextZdjy = null;

	private tdxAdjustEdit mEditWtSl = null;
	private tdxTextView mCommCjlx = null;
	private tdxTextView mZtsmTxt = null;

	private tdxLabel mLabelZqmc = null;
	private tdxLabel mLabelWtjg = null;
	private tdxLabel mLabelWtsl = null;
	private tdxLabel mLabelZdjy = null;

	/**
	 * Layout params owned by the trade-type row only, so onNotify can collapse or restore that row
	 * without touching the others.
	 */
	private LinearLayout.LayoutParams mLP_Cjlx = null;
	private LinearLayout mLayoutScroll;

	/**
	 * Five spaces, used as the price-step suffix while no valid step is known and as the fallback
	 * of CalcGgWtjg.
	 */
	private static final String mSzZxjwZw = "     ";

	/**
	 * Defaults to buy when no bundle value is supplied.
	 */
	private int  mGgtWtFlag   = 1;

	public UIJyGgtWtView(Context context)
	{
		super(context);
	}

	@Override
	public View InitView(Handler hand,Context context) {
		RelativeLayout mMainLayout = (RelativeLayout)super.InitView(hand,context);

		mHandler = hand;
		float nTxtSize = myApp.GetNormalSize();

		LinearLayout rowLayout = new LinearLayout(context);
		rowLayout.setOrientation(LinearLayout.VERTICAL);
		mLayoutScroll = rowLayout;
		LinearLayout.LayoutParams LP_childlayout = new LinearLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				(int)(myApp.GetCtrlHeight() * 0.9));
		LP_childlayout.setMargins(SCROLL_MARGIN_L, SCROLL_MARGIN_T
				, SCROLL_MARGIN_R, SCROLL_MARGIN_B);
		// Built as a copy of LP_childlayout, so zeroing its height and margins leaves every other
		// row's params unchanged. The trade-type row therefore starts hidden until
		// JAMSG_SETCJSXXSFLAG shows it.
		mLP_Cjlx = new LinearLayout.LayoutParams(
				(ViewGroup.MarginLayoutParams) LP_childlayout);
		mLP_Cjlx.setMargins(0, 0, 0, 0);
		mLP_Cjlx.height = 0;
		
		tdxLabel LabelGddm = new tdxLabel(context, this);
		LabelGddm.setId(UIJYGGTWT_LABELGGDM);
		LabelGddm.SetLabelText("股东代码");
		mCommGddm = new tdxTextView(context, 1);
		mCommGddm.setId(UIJYGGTWT_COMMGGDM);
		mCommGddm.setTextSize(nTxtSize);
		LabelGddm.SetLabelView(mCommGddm);
		rowLayout.addView(LabelGddm.GetLabelView(),LP_childlayout);

		mLabelZqmc = new tdxLabel(context, this);
		mLabelZqmc.setId(UIJYGGTWT_LABELZQDM);
		mLabelZqmc.SetLabelText("证券代码");
		mLabelZqmc.SetLabelStyle(2,"",
				(int)(100*myApp.GetHRate()), -1, -1);
		mEditZqdm = new tdxEditText(context,this, mHandler);
		mEditZqdm.setId(UIJYGGTWT_EDITZQDM);
		mEditZqdm.SetTdxLen(5);
		mEditZqdm.setTextSize(nTxtSize);
		mEditZqdm.SetTdxType(4);
		mLabelZqmc.SetLabelView(mEditZqdm);
		rowLayout.addView(mLabelZqmc.GetLabelView(),LP_childlayout);
		
		mLabelWtjg = new tdxLabel(context, this);
		mLabelWtjg.setId(UIJYGGTWT_LABELWTJG);
		mLabelWtjg.SetLabelStyle(2,mSzZxjwZw + "港元",
				(int)(70*myApp.GetHRate()), -1, (int)(myApp.GetNormalSize()*0.85f));
		mEditWtJg = new tdxAdjustEdit(context, this, mHandler);
		mEditWtJg.setId(UIJYGGTWT_EDITWTJG);
		mEditWtJg.setTextSize(nTxtSize);
		mEditWtJg.SetAdjustType(2);
		mEditWtJg.SetTdxType(3);
		mEditWtJg.SetUseGgMode(true);
		mLabelWtjg.SetLabelView(mEditWtJg.GetLayoutView());
		rowLayout.addView(mLabelWtjg.GetLabelView(),LP_childlayout);
		
		tdxLabel LabelBjfs = new tdxLabel(context, this);
		LabelBjfs.setId(UIJYGGTWT_LABELBJFS);
		LabelBjfs.SetLabelText("报价方式");
		mCommBjfs = new tdxTextView(context, 1);
		mCommBjfs.setId(UIJYGGTWT_COMMBJFS);
		mCommBjfs.setTextSize(nTxtSize);
		mCommBjfs.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v) 
			{
				// The dialog gets no item list here (null) and only a cancel button.
				OpenSingleDialog(nNativeViewPtr,UIJYGGTWTVIEW_BJFSDIALOG,"报价方式",0,null,"取消");
			}
		});
		LabelBjfs.SetLabelView(mCommBjfs);
		rowLayout.addView(LabelBjfs.GetLabelView(),LP_childlayout);

		tdxLabel LabelCjlx = new tdxLabel(context, this);
		LabelCjlx.setId(UIJYGGTWT_LABELCJLX);
		LabelCjlx.SetLabelText("成交类型");
		mCommCjlx = new tdxTextView(context, 1);
		mCommCjlx.setId(UIJYGGTWT_COMMCJLX);
		mCommCjlx.setTextSize(nTxtSize);
		mCommCjlx.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				OpenSingleDialog(nNativeViewPtr,UIJYGGTWTVIEW_CJFSDIALOG,"成交方式",0,null,"取消");
			}
		});
		LabelCjlx.SetLabelView(mCommCjlx);
		rowLayout.addView(LabelCjlx.GetLabelView(),mLP_Cjlx);

		tdxLabel LabelKyzj = new tdxLabel(context, this);
		LabelKyzj.setId(UIJYGGTWT_LABELKYZJ);
		LabelKyzj.SetLabelText("可用资金");
		mTextKyzj = new tdxTextView(context, 1);
		mTextKyzj.setId(UIJYGGTWT_TXTKYZJ);
		LabelKyzj.SetLabelView(mTextKyzj);
		// The available-funds row is attached only for buy orders. For sell orders the view is
		// still created, so JAMSG_SETKYZJ can set its text, but it is never shown.
		if(mGgtWtFlag == GGTWT_MR)
		{
			rowLayout.addView(LabelKyzj.GetLabelView(),LP_childlayout);
		}
		
		tdxLabel LabelCkhl = new tdxLabel(context, this);
		LabelCkhl.setId(UIJYGGTWT_LABELCKHL);
		LabelCkhl.SetLabelText("参考汇率");
		mTextCkhl = new tdxTextView(context, 1);
		mTextCkhl.setId(UIJYGGTWT_TXTCKHL);
		LabelCkhl.SetLabelView(mTextCkhl);
		rowLayout.addView(LabelCkhl.GetLabelView(),LP_childlayout);
		
		tdxLabel LabelMsgs = new tdxLabel(context, this);
		LabelMsgs.setId(UIJYGGTWT_LABELMSGS);
		LabelMsgs.SetLabelText("每手股数");
		LabelMsgs.setLabelWidth((int)(70*myApp.GetHRate()));
		mTextMsgs = new tdxTextView(context, 1);
		mTextMsgs.setId(UIJYGGTWT_TXTMSGS);
		LabelMsgs.SetLabelView(mTextMsgs);
		rowLayout.addView(LabelMsgs.GetLabelView(),LP_childlayout);
		
		tdxLabel LabelZdjy = new tdxLabel(context, this);
		LabelZdjy.setId(UIJYGGTWT_LABELZDJY);
		LabelZdjy.SetLabelText("最大交易");
		// Style 3 gives the maximum-trade label a "全部" button. Its click comes back as
		// TDXMSG_LABELBTN_ONCLICK and fills the quantity.
		LabelZdjy.SetLabelStyle(3,"全部");
		mTextZdjy = new tdxTextView(context, 1);
		mTextZdjy.setId(UIJYGGTWT_TXTZDJY);
		LabelZdjy.SetLabelView(mTextZdjy);
		rowLayout.addView(LabelZdjy.GetLabelView(),LP_childlayout);

		mLabelWtsl = new tdxLabel(context, this);
		mLabelWtsl.setId(UIJYGGTWT_LABELWTSL);
		mLabelWtsl.SetLabelStyle(2,"股",
				(int)(30*myApp.GetHRate()), -1, -1);
		mEditWtSl = new tdxAdjustEdit(context, this, mHandler);
		mEditWtSl.setId(UIJYGGTWT_EDITWTSL);
		mEditWtSl.setTextSize(nTxtSize);
		mEditWtSl.SetTdxType(1);
		mLabelWtsl.SetLabelView(mEditWtSl.GetLayoutView());
		rowLayout.addView(mLabelWtsl.GetLabelView(),LP_childlayout);

		// Status line for JAMSG_SETZTXX, sized to its content rather than the fixed row height.
		mZtsmTxt = new tdxTextView(context, 0);
		LinearLayout.LayoutParams LP_Ztsm = new LinearLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		LP_Ztsm.setMargins((int)(30*myApp.GetHRate()), 0, 0, 0);
		rowLayout.addView(mZtsmTxt,LP_Ztsm);
		mJyMainView.addView(rowLayout);
		
		// Applied after all rows exist, because mLabelWtjg and mLabelWtsl are created above.
		if (mGgtWtFlag == GGTWT_MR) 
		{
			mLabelWtjg.setTextColor(Color.RED);
			mLabelWtsl.setTextColor(Color.RED);
			mLabelWtjg.SetLabelText("买入价格");
			mLabelWtsl.SetLabelText("买入数量");
		} 
		else
		{
			mLabelWtjg.setTextColor(Color.GREEN);
			mLabelWtsl.setTextColor(Color.GREEN);
			mLabelWtjg.SetLabelText("卖出价格");
			mLabelWtsl.SetLabelText("卖出数量");
		}
	
		tdxParam lParam = new tdxParam();
		// Tells the receiver of OnViewNotify whether this form is buy or sell, as a decimal string
		// in parameter 0, once the layout is ready.
		lParam.setTdxParam(0, 0, new StringBuilder(String.valueOf(mGgtWtFlag)).toString());
		OnViewNotify(JAMSG_SETGGTFLAG,lParam);

		return mMainLayout;
	}

	@Override
	public int onNotify(int nMsgID,tdxParam lParam,int nCtrlPtr) {
		String strCont = "";
		// Every parameter-1 setter ignores a null value and leaves the control unchanged. After
		// any case, the message still goes on to the base class.
		switch(nMsgID)
		{
			case JAMSG_SETWTJG:
			{
				strCont = lParam.getParamByNo(1);
				if(strCont != null)
				{
					mEditWtJg.setText(strCont);
					// The price text is written first, then its step is shown as a suffix. For
					// example, "1.5" gives the suffix "0.010港元".
					mLabelWtjg.SetSuffixText(new StringBuilder(String.valueOf(CalcGgWtjg(strCont))).append("港元").toString());
				}
			}
			break;
			case JAMSG_SETMSGS:
			{
				strCont = lParam.getParamByNo(1);
				if(strCont != null)
				{
					mTextMsgs.setText(strCont);
					try
					{
						// The lot size becomes the quantity adjust step; text that is not an
						// integer, e.g. "100.0", falls back to a step of 100.
						mEditWtSl.SetIntStep(Integer.parseInt(strCont));
					}
					catch(Exception e)
					{
						mEditWtSl.SetIntStep(100);
					}
				}
			}
			break;

			case JAMSG_SETZDJY:
			{
				strCont = lParam.getParamByNo(1);
				if(strCont != null)
				{
					mTextZdjy.setText(strCont);
				}
			}
			break;

			case JAMSG_SETKYZJ:
			{
				strCont = lParam.getParamByNo(1);
				if(strCont != null)
				{
					mTextKyzj.setText(strCont);
				}
			}
			break;

			case JAMSG_SETZQMC:
			{
				strCont = lParam.getParamByNo(1);
				if(strCont != null)
				{
					mLabelZqmc.SetSuffixText(strCont);
				}
			}
			break;

            case JAMSG_SETZQDM:
			{
				strCont = lParam.getParamByNo(1);
				if(strCont != null)
				{
					mEditZqdm.setText(strCont);
				}
			}
			break;

			case JAMSG_SETKYED:
			{
				strCont = lParam.getParamByNo(1);
				if(strCont != null)
				{
					// Writes into the maximum-trade text, the same control as JAMSG_SETZDJY.
					mTextZdjy.setText(strCont);
				}
			}
			break;

			case JAMSG_SETCKHL:
			{
				strCont = lParam.getParamByNo(1);
				if(strCont != null)
				{
					mTextCkhl.setText(strCont);
				}
			}
			break;

			case JAMSG_SETGDDM:
			{
				strCont = lParam.getParamByNo(1);
				if(strCont != null)
				{
					mCommGddm.setText(strCont);
				}
			}
			break;

			case JAMSG_SETBJFS:
			{
				strCont = lParam.getParamByNo(1);
				if(strCont != null)
				{
					mCommBjfs.setText(strCont);
				}
			}
			break;

			case JAMSG_SETCJSXXSFLAG:
			{
				// Parameter 0 is parsed as an integer: 0 collapses the trade-type row to zero
				// height and zero margins, and any other value gives it the control height and
				// scroll margins.
				int nFlag = Integer.parseInt(lParam.getParamByNo(0));
				if(nFlag == 0 )
				{
					mLP_Cjlx.height = 0;
					mLP_Cjlx.setMargins(0,0,0,0);
				}
				else
				{
					mLP_Cjlx.height = myApp.GetCtrlHeight();
					mLP_Cjlx.setMargins(SCROLL_MARGIN_L, SCROLL_MARGIN_T
							, SCROLL_MARGIN_R, SCROLL_MARGIN_B);
				}
				// The params are changed in place, so a new layout must be requested for the
				// height change to appear.
				mLayoutScroll.requestLayout();
			}
			break;
			case JAMSG_SETCJSX:
			{
				strCont = lParam.getParamByNo(1);
				if(strCont != null)
				{
					mCommCjlx.setText(strCont);
				}
			}
			break;
			case JAMSG_SETZTXX:
			{
				// The literal two-character sequences backslash-r backslash-n in the text become
				// real line breaks before display.
				strCont = lParam.getParamByNo(1).replace("\\r\\n", "\r\n");
				mZtsmTxt.setTextColor(Color.RED);
				mZtsmTxt.setText(strCont);
			}
			break;
			case HandleMessage.TDXMSG_LABELBTN_ONCLICK:
			{
				// Handled only when exactly one parameter arrives and it has type 0, which holds
				// the id of the clicked label.
				if(lParam.getParamNum() == 1)
				{
					if(lParam.getParamTypeByNo(0) == 0)
					{
						int nId = Integer.parseInt(lParam.getParamByNo(0));
						switch(nId)
						{
							case UIJYGGTWT_LABELZDJY:
							{
								String szCont = mTextZdjy.getText().toString().trim();
								if(szCont != null)
								{
									// Copies the shown maximum-trade amount into the quantity
									// field.
									mEditWtSl.setText(szCont);
								}
							}
							break;
							default:
								break;
						}
					}
				}
			}
			break;
			default:
				break;
		}

		return super.onNotify(nMsgID,lParam,nCtrlPtr);
	}

	@Override
	public String GetJavaViewInfo(int nInfoType) {
		String szInfo = "";
		switch(nInfoType)
		{
			case JAMSG_GET_ZQDM:
				// Values are returned trimmed, so surrounding spaces never reach the caller.
				szInfo = mEditZqdm.getText().toString().trim();
				break;
			case JAMSG_GET_WTJG:
				szInfo = mEditWtJg.getText().toString().trim();
				break;
			case JAMSG_GET_WTSL:
				szInfo = mEditWtSl.getText().toString().trim();
				break;
			case JAMSG_GET_ZQMC:
				szInfo = mLabelZqmc.GetSuffixText().toString().trim();
				break;
			default:
				szInfo = super.GetJavaViewInfo(nInfoType);
		}

		return szInfo;
	}

	@Override
	protected void ProcessTdxEditMax(int nEditId, String szData) {
		tdxParam lParam = new tdxParam();
		// Sends the edit id as type 0 and the full text as type 3 under JAMSG_ZQDMMAX, so the
		// receiver can react to a complete entry.
		lParam.setTdxParam(0, 0, String.valueOf(nEditId));
		lParam.setTdxParam(1, 3, szData);
		OnViewNotify(JAMSG_ZQDMMAX,lParam);
	}

	@Override
	protected void ProcessEditMaxDel(int nEditId) {
		// Only deleting from the code field clears the dependent fields. The price is cleared only
		// while it is adjustable, so a price set elsewhere is kept.
		if(nEditId == UIJYGGTWT_EDITZQDM)
		{
			if(mEditWtJg.IsAdjustEditEnable())
			{
				mEditWtJg.setText("");
			}
			mEditWtSl.setText("");
			mLabelZqmc.SetSuffixText("");
			mTextMsgs.setText("");
			mTextZdjy.setText("");
			mTextKyzj.setText("");
			mTextCkhl.setText("");
			mTextMsgs.setText("");
		}
	}

	@Override
	public void setBundleData(Bundle bundle) 
	{
		super.setBundleData(bundle);
		if(bundle!=null)
		{
			// Read before InitView for the flag to decide the labels and the funds row. A bundle
			// without the key yields 0, which counts as sell.
			mGgtWtFlag = bundle.getInt(KEY_GGTWTFLAG);
		}
	}

	/*
	 * 禁用相关控件
	 */
	@Override
	protected void DisableCtrl() {
		super.DisableCtrl();
		mEditZqdm.SetReadOnly(true);
		mEditWtJg.SetEnableCtrl(false);
		mEditWtSl.SetEnableCtrl(false);
		mCommBjfs.setClickable(false);
		mCommGddm.setClickable(false);
		mCommCjlx.setClickable(false);
	}

	
	/*
	 * 启用相关控件
	 */
	@Override
	protected void EnableCtrl() {
		super.EnableCtrl();
		mEditZqdm.SetReadOnly(false);
		// The price is re-enabled only if it is still adjustable, so Enable after Disable does not
		// unlock a price that was locked on purpose.
		if(mEditWtJg.IsAdjustEditEnable())
		{
			mEditWtJg.SetEnableCtrl(true);
		}
		mEditWtSl.SetEnableCtrl(true);
		mCommBjfs.setClickable(true);
		mCommGddm.setClickable(true);
		mCommCjlx.setClickable(true);
	}

	@Override
	protected void ProcessTdxEditChange(int nEditId, String szData) {
		super.ProcessTdxEditChange(nEditId, szData);
		// Each time the price edit changes, the step suffix is recomputed. Text that cannot be
		// parsed shows five spaces followed by "港元".
		if(nEditId == UIJYGGTWT_EDITWTJG)
		{
			mLabelWtjg.SetSuffixText(new StringBuilder(String.valueOf(CalcGgWtjg(mEditWtJg.getText().toString().trim()))).append("港元").toString());
		}
	}

	@Override
	protected void CleanCtrl() {
		super.CleanCtrl();
		mEditZqdm.setText("");
		if(mEditWtJg.IsAdjustEditEnable())
		{
			mEditWtJg.setText("");
		}
		mEditWtSl.setText("");
		mLabelZqmc.SetSuffixText("");
		mTextMsgs.setText("");
		// Restores the blank suffix that InitView set, so no step for an old price stays on
		// screen.
		mLabelWtjg.SetSuffixText(mSzZxjwZw + "港元");
		mZtsmTxt.setText("");
	}
	
	/*
	 * 计算港股通委托价格对应的最小价位
	 */
	protected String CalcGgWtjg(String szWtjz)
	{
		String szJg = mSzZxjwZw;
		try
		{
			double dWtjg = Double.parseDouble(szWtjz);
			// The price is scaled to thousandths and truncated toward zero, e.g. "30" gives 30000
			// and "1.2349" gives 1234.
			int nWtjg = ((int)(dWtjg*1000));
			
			int nStep = 1;
			// Each band's upper bound is inclusive: 250 (0.25) still gets step 1, and 251 gets 5.
			// Zero and negative prices fall into the first band.
			if (nWtjg <= 250) 
			{
				nStep = 1;// 0 ~ 250 步长0.001
			} 
			else if (nWtjg > 250 && nWtjg <= 500) 
			{
				nStep = 5;// 250 ~ 500 步长0.005
			}
			else if (nWtjg > 500 && nWtjg <= 10000) 
			{
				nStep = 10;// 500 ~ 10000 步长0.010
			} 
			else if (nWtjg > 10000 && nWtjg <= 20000) 
			{
				nStep = 20;// 10000 ~ 20000 步长0.020
			}
			else if (nWtjg > 20000 && nWtjg <= 100000) 
			{
				nStep = 50;// 20000 ~ 100000 步长0.050
			}
			else if (nWtjg > 100000 && nWtjg <= 200000) 
			{
				nStep = 100;// 100000 ~ 200000 步长0.100
			}
			else if (nWtjg > 200000 && nWtjg <= 500000) 
			{
				nStep = 200;// 200000 ~ 500000 步长0.200
			}
			else if (nWtjg > 500000 && nWtjg <= 1000000) 
			{
				nStep = 500;// 500000 ~ 1000000 步长0.500
			}
			else if (nWtjg > 1000000 && nWtjg <= 2000000) 
			{
				nStep = 1000;// 1000000 ~ 2000000 步长1
			}
			else if (nWtjg > 2000000 && nWtjg <= 5000000) 
			{
				nStep = 2000;// 2000000 ~ 5000000 步长2
			}
			else
			{
				nStep = 5000;// 5000000 ~ 以上 步长5
			}

			// The step is turned back into currency units with three decimals, e.g. step 50 gives
			// "0.050" and step 5000 gives "5.000".
			DecimalFormat df=new DecimalFormat("0.000");
			szJg = df.format(nStep/1000.0);
		}
		catch (Exception e)
		{
			// Empty, null or non-numeric input ends up here and returns the five-space
			// placeholder.
			szJg = mSzZxjwZw;
		}
		
		return szJg;
	}
}
