/*
 * Builds a fund dividend form holding a fund code input with a search button, read-only fund name
 * and net value texts, and a dividend method text that opens a single-choice dialog. onNotify
 * fills these fields from local messages carrying one string parameter of type 3. GetJavaViewInfo
 * returns their trimmed text by info type. When the code field reports it is full,
 * ProcessTdxEditMax sends JAMSG_ZQDMMAX with the edit id and text. CleanCtrl, EnableCtrl and
 * DisableCtrl check each control for null, so they can run before InitView.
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

public class UIJyJjfhView extends UIJyBaseView{
	
	//信息类型
	private static final int INFOTYPE_GPCODE= 1;//证券代码
	private static final int INFOTYPE_JJJZ= 2;//基金净值
	private static final int INFOTYPE_GPNAME= 3;//证券名称
	
	//本地消息
	private static final int JAMSG_SETJJJZ = 4097;//设置基金净值
	private static final int JAMSG_SETFHFS = 4098;//设置分红方式
	private static final int JAMSG_SETZQMC = 4099;//设置证券名称
	private static final int JAMSG_ZQDMMAX = 4100;//证券代码满
	private static final int JAMSG_RESETZQDM = 4101;//重置证券代码
	
	//控件Id
	private static final int UIJYJJFHVIEW_LABELJJMC = 1;//基金名称
	/**
	 * Dialog ids share the values 1 and 2 with control ids, but dialog ids go to OpenSingleDialog
	 * and control ids to setId, so they do not collide.
	 */
	private static final int UIJYJJFHVIEW_FHFSDIALOG = 1;//分红方式
	private static final int UIJYJJFHVIEW_TXTJJMC = 2;//基金名字
	private static final int UIJYJJFHVIEW_SELFHDMDIALOG = 2;//选择基金代码
	private static final int UIJYJJFHVIEW_LABELJJDM = 3;//基金代码
	private static final int UIJYJJFHVIEW_EDITJJDM = 4;//基金代码
	private static final int UIJYJJFHVIEW_LABELJJJZ = 5;//基金净值
	private static final int UIJYJJFHVIEW_EDITJJJZ = 6;//基金净值
	private static final int UIJYJJFHVIEW_LABELFHFS = 7;//分红方式
	private static final int UIJYJJFHVIEW_EDITFHFS = 8;//分红方式
	
	/**
	 * Passed to GetViewStringInfo to get the dividend method text shown before any JAMSG_SETFHFS
	 * arrives.
	 */
	private static final int GET_STR_FHFS = 8193;
	
	private tdxTextView mTxtJjmc=null;//基金名称
	private tdxEditText mEditJjdm=null;//基金代码
	private tdxTextView mTxtJjjz=null;//基金净值
	private tdxTextView mCommFhfs=null;//分红方式
	
	public UIJyJjfhView(Context context) {
		super(context);
	}

	@Override
	public View InitView(Handler handler, Context context) {
		float fConSize = myApp.GetNormalSize();
		RelativeLayout RL = (RelativeLayout) super.InitView(handler, context);
		mHandler = handler;
		
		LinearLayout llCont = new LinearLayout(context);
		llCont.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams LP_childlayout = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				myApp.GetCtrlHeight());
		LP_childlayout.setMargins(SCROLL_MARGIN_L, SCROLL_MARGIN_T, SCROLL_MARGIN_R, SCROLL_MARGIN_B);
		tdxLabel txtJjdm = new tdxLabel(context, this);
		txtJjdm.setId(UIJYJJFHVIEW_LABELJJDM);
		// Label style 3 with the text 搜索; clicks on it arrive in onNotify as
		// TDXMSG_LABELBTN_ONCLICK carrying this label's id 3.
		txtJjdm.SetLabelStyle(3, "搜索");
		txtJjdm.SetLabelText("基金代码");
		mEditJjdm = new tdxEditText(context, this, mHandler);
		mEditJjdm.setId(UIJYJJFHVIEW_EDITJJDM);
		mEditJjdm.setTextSize(fConSize);
		// Code length 6; once the field holds that many characters, ProcessTdxEditMax receives the
		// edit id and text.
		mEditJjdm.SetTdxLen(6);
		mEditJjdm.SetTdxType(4);
		txtJjdm.SetLabelView(mEditJjdm);
		llCont.addView(txtJjdm.GetLabelView(), LP_childlayout);
		
		tdxLabel txtJjmc = new tdxLabel(context, this);
		txtJjmc.setId(UIJYJJFHVIEW_LABELJJMC);
		txtJjmc.SetLabelText("基金名称");
		mTxtJjmc = new tdxTextView(context, 1);
		mTxtJjmc.setId(UIJYJJFHVIEW_TXTJJMC);
		mTxtJjmc.setTextSize(fConSize);
		txtJjmc.SetLabelView(mTxtJjmc);
		llCont.addView(txtJjmc.GetLabelView(), LP_childlayout);
		
		tdxLabel txtJjjz = new tdxLabel(context, this);//基金净值
		txtJjjz.setId(UIJYJJFHVIEW_LABELJJJZ);
		txtJjjz.SetLabelText("基金净值");
		mTxtJjjz = new tdxTextView(context, 1);
		mTxtJjjz.setId(UIJYJJFHVIEW_EDITJJJZ);
		mTxtJjjz.setTextSize(fConSize);
		txtJjjz.SetLabelView(mTxtJjjz);
		llCont.addView(txtJjjz.GetLabelView(), LP_childlayout);

		tdxLabel LabelFhfs=new tdxLabel(context, this);
		LabelFhfs.setId(UIJYJJFHVIEW_LABELFHFS);
		LabelFhfs.SetLabelText("分红方式");
		mCommFhfs=new tdxTextView(context, 1);
		mCommFhfs.setId(UIJYJJFHVIEW_EDITFHFS);
		mCommFhfs.setTextSize(fConSize);
		mCommFhfs.setText(GetViewStringInfo(GET_STR_FHFS));
		mCommFhfs.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				// Opens dialog id 1 with only a cancel button.
				OpenSingleDialog(nNativeViewPtr, UIJYJJFHVIEW_FHFSDIALOG, "分红方式", 0, null, "取消");
			}});
		LabelFhfs.SetLabelView(mCommFhfs);
		llCont.addView(LabelFhfs.GetLabelView(), LP_childlayout);
		mJyMainView.addView(llCont);
		return RL;
	}
	
	
	@Override
	public int onNotify(int info, tdxParam param, int nCtrlPtr) {
		switch (info) {
		case JAMSG_RESETZQDM:
			// CleanCtrl runs before setText because it also blanks mEditJjdm; in the reverse order
			// the new code would be erased.
			if (2 == param.getParamNum() && 3 == param.getParamTypeByNo(0)) {
				String strCont = param.getParamByNo(0);
				if (null != strCont) {
					CleanCtrl();
					mEditJjdm.setText(strCont);
				}
			}
			break;
		case JAMSG_SETJJJZ:
			if (2 == param.getParamNum() && 3 == param.getParamTypeByNo(0)) {
				String strCont = param.getParamByNo(0);
				if (null != strCont) {
					mTxtJjjz.setText(strCont);
				}
			}
			break;
		case JAMSG_SETFHFS:
			if (2 == param.getParamNum() && 3 == param.getParamTypeByNo(0)) {
				String strCont = param.getParamByNo(0);
				if (null != strCont) {
					mCommFhfs.setText(strCont);
				}
			}
			break;
		case JAMSG_SETZQMC:
			if (2 == param.getParamNum() && 3 == param.getParamTypeByNo(0)) {
				String strCont = param.getParamByNo(0);
				if (null != strCont) {
					mTxtJjmc.setText(strCont);
				}
			}
			break;
		case HandleMessage.TDXMSG_LABELBTN_ONCLICK://标签图标点击
			// One parameter of type 0 holding the label id as decimal text; only the fund code
			// label opens the code selection dialog.
			if (1 == param.getParamNum() && 0 == param.getParamTypeByNo(0)) {
				int nId = Integer.parseInt(param.getParamByNo(0));
				if (nId == UIJYJJFHVIEW_LABELJJDM) {
					OpenSingleDialog(nNativeViewPtr, UIJYJJFHVIEW_SELFHDMDIALOG, "选择基金代码", 0, null, "取消");
				}
			}
			break;
		}
		return super.onNotify(info, param, nCtrlPtr);
	}
	
	@Override
	public String GetJavaViewInfo(int nInfoType) {
		String strRet;
		switch(nInfoType){
		case INFOTYPE_GPCODE:
			strRet=mEditJjdm.getText().toString().trim();
			break;
		case INFOTYPE_JJJZ:
			strRet=mTxtJjjz.getText().toString().trim();
			break;
		case INFOTYPE_GPNAME:
			strRet=mTxtJjmc.getText().toString().trim();
			break;
		default:
			strRet=super.GetJavaViewInfo(nInfoType);
			break;
		}
		return strRet;
	}
	
	@Override
	protected void ProcessTdxEditMax(int nEditId, String szData) {
		tdxParam szParam = new tdxParam();
		// Slot 0 carries the edit id as type 0 text and slot 1 the field text as type 3, the same
		// types onNotify parses for these kinds.
		szParam.setTdxParam(0, 0, String.valueOf(nEditId));
		szParam.setTdxParam(1, 3, szData);
		OnViewNotify(JAMSG_ZQDMMAX, szParam);
	}
	
	@Override
	protected void CleanCtrl() {
		super.CleanCtrl();
		if (null != mTxtJjmc) {
			mTxtJjmc.setText("");
		}
		if (null != mEditJjdm) {
			mEditJjdm.setText("");
		}
		if (null != mTxtJjjz) {
			mTxtJjjz.setText("");
		}
	}


	@Override
	protected void DisableCtrl() {
		super.DisableCtrl();
		if (null != mEditJjdm) {
			mEditJjdm.SetReadOnly(true);
		}
		if (null != mCommFhfs) {
			// Making the dividend method text non-clickable stops its listener from opening the
			// dialog while the view is disabled.
			mCommFhfs.setClickable(false);
		}
	}

	@Override
	protected void EnableCtrl() {
		super.EnableCtrl();
		if (null != mEditJjdm) {
			mEditJjdm.SetReadOnly(false);
		}
		if (null != mCommFhfs) {
			mCommFhfs.setClickable(true);
		}
	}
	
}
