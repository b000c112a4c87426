/*
 * Shows an existing order and lets the user enter a new price and quantity for it. InitView builds
 * one labelled row per read-only field plus two adjustable edit boxes, then sends JAMSG_INITINFO.
 * The field values arrive later as onNotify messages, and the two edits are read back through
 * GetJavaViewInfo. When the confirm dialog is accepted and system state 9 is above zero, a
 * password dialog is opened instead. Its result is then sent as JAMSG_SETJYMM followed by
 * JAMSG_SENDWT. Messages not consumed here go on to super.onNotify.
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
import com.syvitix.javaControl.tdxLabel;
import com.syvitix.javaControl.tdxTextView;

/**	改单
 *
 */
public class UIJyGggdView extends UIJyBaseView{

	/********* base 控件id **********/
	private final static int UIJYGGGDVIEW_LABELWTBH  = 1;	//委托编号
	private final static int UIJYGGGDVIEW_TXTWTBH	 = 2;
	private final static int UIJYGGGDVIEW_LABELZQDM =  3;	//证券代码
	private final static int UIJYGGGDVIEW_TXTZQDM  = 4;
	private final static int UIJYGGGDVIEW_LABELZQMC  = 5;	//证券名称
	private final static int UIJYGGGDVIEW_TXTZQMC  = 6;
	private final static int UIJYGGGDVIEW_LABELMMBZ  = 7;	//买卖标志
	private final static int UIJYGGGDVIEW_TXTMMBZ  = 8;
	private final static int UIJYGGGDVIEW_LABELWTJG  = 9;	//委托价格
	private final static int UIJYGGGDVIEW_TXTWTJG  = 10;
	private final static int UIJYGGGDVIEW_LABELWTSL  = 11;	//委托数量
	private final static int UIJYGGGDVIEW_TXTWTSL  = 12;
	private final static int UIJYGGGDVIEW_LABELCJSL  = 13;	//成交数量
	private final static int UIJYGGGDVIEW_TXTCJSL  = 14;

	private final static int UIJYGGGDVIEW_LABELWTJGM  = 15;	//改单价
	private final static int UIJYGGGDVIEW_EDITWTJGM  = 16;
	private final static int UIJYGGGDVIEW_LABELWTSLM = 17;	//改数量
	private final static int UIJYGGGDVIEW_EDITWTJG	  = 18;

	/**
	 * Used as a dialog id for OpenGgjymmsrDlg and matched against the first parameter of
	 * TDXMSG_MSGDIALOG_PRESSOK, not as a view id.
	 */
	private final static int UIJYGGGDVIEW_GGJYMMSR = 1;	//高管交易密码输入框

	/*********** 通讯消息定义 ***********/
	private final static int JAMSG_INITINFO = 1;
	/**
	 * Code 1 and code 14 are sent out through OnViewNotify. Codes 2 to 11 arrive through onNotify,
	 * and codes 12 and 13 are queried through GetJavaViewInfo.
	 */
	private final static int JAMSG_SETWTBH  = 2;		//委托编号
	private final static int JAMSG_SETZQDM = 3;		//证券代码
	private final static int JAMSG_SETZQMC = 4;		//证券名称
	private final static int JAMSG_SETMMBZ = 5;		//买卖标志
	private final static int JAMSG_SETWTJG = 6;		//委托价格
	private final static int JAMSG_SETWTSL = 7;		//委托数量
	private final static int JAMSG_SETCJSL = 8;		//成交数量
	private final static int JAMSG_SETGDJG = 9;		//改单价格
	private final static int JAMSG_SETGDSL = 10;		//改单数量
	private final static int JAMSG_SETMSGS = 11;		//最小计量单位
	private final static int JAMSG_GETGDJG = 12;		//改单价格
	private final static int JAMSG_GETGDSL = 13;		//改单数量
	private final static int JAMSG_SETJYMM = 14;



	//定义文本框变量
	protected tdxTextView mTxtWtbh = null;
	protected tdxTextView mTxtZqdm = null;
	protected tdxTextView mTxtZqmc = null;
	protected tdxTextView mTxtMmbz = null;
	protected tdxTextView mTxtWtjg = null;
	protected tdxTextView mTxtWtsl = null;
	protected tdxTextView mTxtCjsl = null;
	//委托价格
	protected tdxAdjustEdit mEditWtjg = null;
	//委托数量
	protected tdxAdjustEdit mEditWtsl = null;



	public UIJyGggdView(Context context) {
		super(context);
	}

	@Override
	public View InitView(Handler handler, Context context) {
		RelativeLayout layout = (RelativeLayout)super.InitView(handler, context);

		mHandler = handler;

		/** 2.2 定义主显示内容 */
		LinearLayout layoutScroll = new LinearLayout(context);
		layoutScroll.setOrientation(LinearLayout.VERTICAL);

		// 每一行的 layoutparams
		LinearLayout.LayoutParams  LP_childlayout = new LinearLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.MATCH_PARENT,
				myApp.GetCtrlHeight());
		// One params object with the scroll margins is shared by every row, so all rows get the
		// control height and the same spacing.
		LP_childlayout.setMargins(SCROLL_MARGIN_L, SCROLL_MARGIN_T,
				SCROLL_MARGIN_R, SCROLL_MARGIN_B);

		// Each row follows the same steps. A tdxLabel gets a caption and its value view through
		// SetLabelView, and GetLabelView returns the combined row that is added to the column. The
		// seven text views filled this way are changed only by onNotify.
		tdxLabel LabelWtbh = new tdxLabel(context, this);
		LabelWtbh.setId(UIJYGGGDVIEW_LABELWTBH);
		LabelWtbh.SetLabelText("委托编号");
		mTxtWtbh = new tdxTextView(context, 1);
		mTxtWtbh.setId(UIJYGGGDVIEW_TXTWTBH);
		LabelWtbh.SetLabelView(mTxtWtbh);
		layoutScroll.addView(LabelWtbh.GetLabelView(), LP_childlayout);

		tdxLabel LabelZqdm = new tdxLabel(context, this);
		LabelZqdm.setId(UIJYGGGDVIEW_LABELZQDM);
		LabelZqdm.SetLabelText("证券代码");
		mTxtZqdm = new tdxTextView(context, 1);
		mTxtZqdm.setId(UIJYGGGDVIEW_TXTZQDM);
		LabelZqdm.SetLabelView(mTxtZqdm);
		layoutScroll.addView(LabelZqdm.GetLabelView(), LP_childlayout);

		tdxLabel LabelZqmc = new tdxLabel(context, this);
		LabelZqmc.setId(UIJYGGGDVIEW_LABELZQMC);
		LabelZqmc.SetLabelText("证券名称");
		mTxtZqmc = new tdxTextView(context, 1);
		mTxtZqmc.setId(UIJYGGGDVIEW_TXTZQMC);
		LabelZqmc.SetLabelView(mTxtZqmc);
		layoutScroll.addView(LabelZqmc.GetLabelView(), LP_childlayout);

		tdxLabel LabelMmbz = new tdxLabel(context, this);
		LabelMmbz.setId(UIJYGGGDVIEW_LABELMMBZ);
		LabelMmbz.SetLabelText("买卖标志");
		mTxtMmbz = new tdxTextView(context, 1);
		mTxtMmbz.setId(UIJYGGGDVIEW_TXTMMBZ);
		LabelMmbz.SetLabelView(mTxtMmbz);
		layoutScroll.addView(LabelMmbz.GetLabelView(), LP_childlayout);

		tdxLabel LabelWtjg = new tdxLabel(context, this);
		LabelWtjg.setId(UIJYGGGDVIEW_LABELWTJG);
		LabelWtjg.SetLabelText("委托价格");
		mTxtWtjg = new tdxTextView(context, 1);
		mTxtWtjg.setId(UIJYGGGDVIEW_TXTWTJG);
		LabelWtjg.SetLabelView(mTxtWtjg);
		layoutScroll.addView(LabelWtjg.GetLabelView(), LP_childlayout);

		tdxLabel LabelWtsl = new tdxLabel(context, this);
		LabelWtsl.setId(UIJYGGGDVIEW_LABELWTSL);
		LabelWtsl.SetLabelText("委托数量");
		mTxtWtsl = new tdxTextView(context, 1);
		mTxtWtsl.setId(UIJYGGGDVIEW_TXTWTSL);
		LabelWtsl.SetLabelView(mTxtWtsl);
		layoutScroll.addView(LabelWtsl.GetLabelView(), LP_childlayout);

		tdxLabel LabelCjsl = new tdxLabel(context, this);
		LabelCjsl.setId(UIJYGGGDVIEW_LABELCJSL);
		LabelCjsl.SetLabelText("成交数量");
		mTxtCjsl = new tdxTextView(context, 1);
		mTxtCjsl.setId(UIJYGGGDVIEW_TXTCJSL);
		LabelCjsl.SetLabelView(mTxtCjsl);
		layoutScroll.addView(LabelCjsl.GetLabelView(), LP_childlayout);

		tdxLabel LabelGdjg = new tdxLabel(context, this);
		LabelGdjg.setId(UIJYGGGDVIEW_LABELWTJGM);
		LabelGdjg.SetLabelText("改单价格");
		// The two editable rows give the label the edit's GetLayoutView rather than the edit
		// itself. They also pass mHandler, which must already be set, as it is at the top of
		// InitView.
		mEditWtjg = new tdxAdjustEdit(context, this, mHandler);
		mEditWtjg.setId(UIJYGGGDVIEW_EDITWTJGM);
		mEditWtjg.SetAdjustType(2);
		LabelGdjg.SetLabelView(mEditWtjg.GetLayoutView());
		layoutScroll.addView(LabelGdjg.GetLabelView(), LP_childlayout);

		tdxLabel LabelGdsl = new tdxLabel(context, this);
		LabelGdsl.setId(UIJYGGGDVIEW_LABELWTSLM);
		LabelGdsl.SetLabelText("改单数量");
		mEditWtsl = new tdxAdjustEdit(context, this, mHandler);
		mEditWtsl.setId(UIJYGGGDVIEW_EDITWTJG);
		LabelGdsl.SetLabelView(mEditWtsl.GetLayoutView());
		layoutScroll.addView(LabelGdsl.GetLabelView(), LP_childlayout);

		mJyMainView.addView(layoutScroll);

		// The order data is requested only after every field exists, since the replies write into
		// these fields. The message carries a null param.
		OnViewNotify(JAMSG_INITINFO, null);

		return layout;
	}

	@Override
	public int onNotify(int nMsgid, tdxParam param, int nCtrlPtr) {
		int nRet = 0;
		switch (nMsgid) {
		case JAMSG_SETWTBH:	//委托编号
			// Each setter needs two parameters, with the first of type 3 and non-null. Anything
			// else leaves the field unchanged, and the message still reaches super.onNotify.
			if((param.getParamNum()==2)&&(param.getParamTypeByNo(0)==3))
			{
				String szCont = param.getParamByNo(0);
				if(szCont!=null){
					mTxtWtbh.setText(szCont);
				}
			}
			break;

		case JAMSG_SETZQDM:	//证券代码
			if((param.getParamNum()==2)&&(param.getParamTypeByNo(0)==3))
			{
				String szCont = param.getParamByNo(0);
				if(szCont!=null){
					mTxtZqdm.setText(szCont);
				}
			}
			break;

		case JAMSG_SETZQMC:	//证券名称
			if((param.getParamNum()==2)&&(param.getParamTypeByNo(0)==3))
			{
				String szCont = param.getParamByNo(0);
				if(szCont!=null){
					mTxtZqmc.setText(szCont);
				}
			}
			break;

		case JAMSG_SETMMBZ:	//买卖标志
			if((param.getParamNum()==2)&&(param.getParamTypeByNo(0)==3))
			{
				String szCont = param.getParamByNo(0);
				if(szCont!=null){
					mTxtMmbz.setText(szCont);
				}
			}
			break;

		case JAMSG_SETWTJG:	//委托价格
			if((param.getParamNum()==2)&&(param.getParamTypeByNo(0)==3))
			{
				String szCont = param.getParamByNo(0);
				if(szCont!=null){
					mTxtWtjg.setText(szCont);
				}
			}
			break;

		case JAMSG_SETWTSL:	//委托数量
			if((param.getParamNum()==2)&&(param.getParamTypeByNo(0)==3))
			{
				String szCont = param.getParamByNo(0);
				if(szCont!=null){
					mTxtWtsl.setText(szCont);
				}
			}
			break;

		case JAMSG_SETCJSL:	//成交数量
			if((param.getParamNum()==2)&&(param.getParamTypeByNo(0)==3))
			{
				String szCont = param.getParamByNo(0);
				if(szCont!=null){
					mTxtCjsl.setText(szCont);
				}
			}
			break;

		case JAMSG_SETGDJG:	//改单价格
			if((param.getParamNum()==2)&&(param.getParamTypeByNo(0)==3))
			{
				String szCont = param.getParamByNo(0);
				if(szCont!=null){
					mEditWtjg.setText(szCont);
				}
			}
			break;

		case JAMSG_SETGDSL:	//改单数量
			if((param.getParamNum()==2)&&(param.getParamTypeByNo(0)==3))
			{
				String szCont = param.getParamByNo(0);
				if(szCont!=null){
					mEditWtsl.setText(szCont);
				}
			}
			break;

		case JAMSG_SETMSGS:	//最小计量单位
			if((param.getParamNum()==2)&&(param.getParamTypeByNo(0)==0))
			{
				// The value is passed to the quantity edit's SetIntStep. A non-numeric value makes
				// Integer.parseInt throw NumberFormatException.
				int nMsgs = Integer.parseInt(param.getParamByNo(0));
				mEditWtsl.SetIntStep(nMsgs);
			}
			break;
		case HandleMessage.TDXMSG_MSGDIALOG_PRESSOK:	//对话框返回
			if((param.getParamNum()==2)&&(param.getParamTypeByNo(0)==0))
			{
				// The first parameter names the dialog that was accepted.
				int nDialogId = Integer.parseInt(param.getParamByNo(0));
				switch (nDialogId) {
				case UIJYGGGDVIEW_GGJYMMSR:
				{
					// The password is taken from the second parameter, although the check above
					// covers only the type of the first.
					String szJyMm = param.getParamByNo(1);
					tdxParam mmParam = new tdxParam();
					mmParam.setTdxParam(0, 3, szJyMm);
					// The password goes out as JAMSG_SETJYMM before the send request. JAMSG_SENDWT
					// then forwards the original dialog param.
					OnViewNotify(JAMSG_SETJYMM, mmParam);
					//处理高管认证输入密码
					OnViewNotify(JAMSG_SENDWT, param);
					// Returns 0 without calling super.onNotify, so the base class never sees this
					// dialog result.
					return nRet;
				}

				case DIALOG_WTQR:
					//系统状态开启时弹出高管交易密码输入框
					if(myApp.GetRootView().GetXtState(9)>0){
						OpenGgjymmsrDlg(UIJYGGGDVIEW_GGJYMMSR);
						return nRet;
					}
				default:
					break;
				}
			}
			break;

		default:
			break;
		}
		// Reached by every message that did not return early above.
		nRet = super.onNotify(nMsgid, param, nCtrlPtr);
		return nRet;
	}

	@Override
	public String GetJavaViewInfo(int nInfoType)
	{
		String value = "";
		switch (nInfoType) {
		case JAMSG_GETGDJG:
			// Values are trimmed of surrounding blanks. Any other info type is answered by the
			// base class.
			value = mEditWtjg.getText().toString().trim();
			break;
		case JAMSG_GETGDSL:
			value = mEditWtsl.getText().toString().trim();
			break;

		default:
			return super.GetJavaViewInfo(nInfoType);
		}
		return value;
	}

}
