/*
 * Builds a form with a bank-selection row, a read-only bank balance row and two numeric password
 * rows (fund and bank), and hides password rows according to a password-type code. InitView
 * creates the rows, fills the bank text from GetViewStringInfo(GET_STR_ZZYH) and reads the initial
 * type from GetViewInfo(GET_INT_MMTYPE). onNotify later updates the password type or the balance
 * from incoming messages. The two password rows keep their own layout params in fields so that
 * their heights can be set to 0 or restored after the layout is built. GetJavaViewInfo hands out
 * the trimmed password text on request.
 */
package com.syvitix.jyView;

import android.content.Context;
import android.os.Handler;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.syvitix.Android.tdxParam;
import com.syvitix.javaControl.tdxEditText;
import com.syvitix.javaControl.tdxLabel;
import com.syvitix.javaControl.tdxTextView;

public class UIJyYhyeView extends UIJyBaseView{
	public static final int GET_STR_ZZYH = 4097;				//请求转账银行数据
	public static final int GET_INT_MMTYPE = 4098;			//请求密码输入要求数据
	public static final int JAMSG_RESETZZYH = 8196;		//重新设置转账银行信息
	public static final int JAMSG_SETYHYE = 8197;			//设置银行余额信息
	/**
	 * Info type codes handled by GetJavaViewInfo; any other code is passed to the superclass.
	 */
	public static final int INFORTYPE_ZJMM = 1;				//获取资金密码
	public static final int INFORTYPE_YHMM = 2;				//获取银行密码
	
	private static final int UIJYYHYEVIEW_TXTXZYH = 1;		//文本通知控件，显示选择转账银行
	private static final int UIJYYHYEVIEW_COMMXZYH = 2;	//参数选择控件，选择转账银行
	private static final int UIJYYHYEVIEW_TXTXYHYE = 3;	//文本通知控件，显示银行余额
	private static final int UIJYYHYEVIEW_EDITYHYE = 4;	//文本控件，显示银行余额
	private static final int UIJYYHYEVIEW_TXTXZJMM = 5;	//文本通知控件，资金密码
	private static final int UIJYYHYEVIEW_EDITZJMM = 6;	//编辑框控件，资金密码
	private static final int UIJYYHYEVIEW_TXTXYHMM = 7;	//文本通知控件，银行密码
	private static final int UIJYYHYEVIEW_EDITYHMM = 8;	//编辑框控件，银行密码
	
	private static final int UIJYYYYEVIEW_XZYH = 1;	//选择银行
	
	/**
	 * Password-type codes compared in InitView and onNotify; 3, or any value outside 0 to 3,
	 * leaves both password rows visible.
	 */
	private static final int YZZZ_NONEEDMM = 0;//银证转账不需要输入密码
	private static final int YZZZ_NEEDZJMM = 1;//银证转账需要输入资金密码
	private static final int YZZZ_NEEDYHMM = 2;//银证转账需要输入银行密码
	private static final int YZZZ_NEEDALLMM= 3;//银证转账需要输入资金密码+银行密码
	
	private tdxTextView mCommXzyh = null;
	private tdxTextView mTxtYhye = null;
	private tdxEditText mEditZjmm = null;
	private tdxEditText mEditYhmm = null;
	private tdxLabel mLabelYhmm = null;
	private tdxLabel mLabelZjmm = null;
	
	/**
	 * Each password row gets its own params object instead of the shared LP_childlayout, so
	 * setting one row's height to 0 does not also collapse the other rows.
	 */
	private LinearLayout.LayoutParams mLp_zjmm = null;
	private LinearLayout.LayoutParams mLp_yhmm = null;
	
	public UIJyYhyeView(Context context) {
		super(context);
	}
	@Override
	public View InitView(Handler ahandler,Context context){
		float nTxtSize = myApp.GetNormalSize();
		final RelativeLayout layout = (RelativeLayout)super.InitView(ahandler, context);
		LinearLayout layoutScroll = new LinearLayout(context);
		layoutScroll.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams LP_childlayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,myApp.GetCtrlHeight());
		LP_childlayout.setMargins(SCROLL_MARGIN_L, SCROLL_MARGIN_T, SCROLL_MARGIN_R, SCROLL_MARGIN_B);
		
		mLp_zjmm = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,myApp.GetCtrlHeight());
		mLp_zjmm.setMargins(SCROLL_MARGIN_L, SCROLL_MARGIN_T, SCROLL_MARGIN_R, SCROLL_MARGIN_B);
		mLp_yhmm = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,myApp.GetCtrlHeight());
		mLp_yhmm.setMargins(SCROLL_MARGIN_L, SCROLL_MARGIN_T, SCROLL_MARGIN_R, SCROLL_MARGIN_B);
		
		tdxLabel txtXzyh = new tdxLabel(context,this);
		txtXzyh.setId(UIJYYHYEVIEW_TXTXZYH);
		txtXzyh.SetLabelText("选择银行");
		mCommXzyh = new tdxTextView(context,1);
		mCommXzyh.setId(UIJYYHYEVIEW_COMMXZYH);
		mCommXzyh.setTextSize(nTxtSize);
		mCommXzyh.setText(GetViewStringInfo(GET_STR_ZZYH));
		mCommXzyh.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View arg0) {
				// The dialog is tagged with UIJYYYYEVIEW_XZYH, gets null for the item list and 取消
				// as the cancel text.
				OpenSingleDialog(nNativeViewPtr,UIJYYYYEVIEW_XZYH,"选择银行",0,null,"取消");
			}
		});
		txtXzyh.SetLabelView(mCommXzyh);
		layoutScroll.addView(txtXzyh.GetLabelView(), LP_childlayout);
		
		tdxLabel txtYhye = new tdxLabel(context,this);
		txtYhye.setId(UIJYYHYEVIEW_TXTXYHYE);
		txtYhye.SetLabelText("银行余额");
		mTxtYhye = new tdxTextView(context,1);
		mTxtYhye.setId(UIJYYHYEVIEW_EDITYHYE);
		mTxtYhye.setTextSize(nTxtSize);
		txtYhye.SetLabelView(mTxtYhye);
		layoutScroll.addView(txtYhye.GetLabelView(), LP_childlayout);
		
		mLabelZjmm = new tdxLabel(context,this);
		mLabelZjmm.setId(UIJYYHYEVIEW_TXTXZJMM);
		mLabelZjmm.SetLabelText("资金密码");
		mEditZjmm = new tdxEditText(context,this,mHandler);
		mEditZjmm.setId(UIJYYHYEVIEW_EDITZJMM);
		mEditZjmm.setTextSize(nTxtSize);
		// Masks typed characters; with the numeric class plus the number-password variation this
		// gives a digit keypad with hidden input.
		mEditZjmm.setTransformationMethod(PasswordTransformationMethod.getInstance()); 
		mEditZjmm.setInputType(InputType.TYPE_NUMBER_VARIATION_PASSWORD | InputType.TYPE_CLASS_NUMBER); 
		mLabelZjmm.SetLabelView(mEditZjmm);
		layoutScroll.addView(mLabelZjmm.GetLabelView(), mLp_zjmm);
		
		mLabelYhmm = new tdxLabel(context,this);
		mLabelYhmm.setId(UIJYYHYEVIEW_TXTXYHMM);
		mLabelYhmm.SetLabelText("银行密码");
		mEditYhmm = new tdxEditText(context,this,mHandler);
		mEditYhmm.setId(UIJYYHYEVIEW_EDITYHMM);
		mEditYhmm.setTextSize(nTxtSize);
		mEditYhmm.setTransformationMethod(PasswordTransformationMethod.getInstance()); 
		mEditYhmm.setInputType(InputType.TYPE_NUMBER_VARIATION_PASSWORD | InputType.TYPE_CLASS_NUMBER); 
		mLabelYhmm.SetLabelView(mEditYhmm);
		layoutScroll.addView(mLabelYhmm.GetLabelView(), mLp_yhmm);
		
		mJyMainView.addView(layoutScroll);
		
		// Initial visibility: type 0 collapses both password rows, 1 collapses the bank password
		// row, 2 collapses the fund password row, and 3 or any other value keeps both.
		int nMmType = GetViewInfo(GET_INT_MMTYPE);
		if(nMmType == YZZZ_NONEEDMM){
			mLp_yhmm.height = 0;
			mLp_zjmm.height = 0;
			mLabelYhmm.CleanLabelView();
			mLabelZjmm.CleanLabelView();
		}
		else if(nMmType == YZZZ_NEEDZJMM){
			mLp_yhmm.height = 0;
			mLabelYhmm.CleanLabelView();
		}
		else if(nMmType == YZZZ_NEEDYHMM){
			mLp_zjmm.height = 0;
			mLabelZjmm.CleanLabelView();
		}
		return layout;
	}
	@Override
	public int onNotify(int nMsgID ,tdxParam Param ,int nCtrlPtr){
		switch(nMsgID){
		case JAMSG_RESETZZYH:  //设置转账银行
			// Expects exactly two params whose first has type 0 and holds a numeric string; a
			// non-numeric value makes parseInt throw NumberFormatException.
			if(Param.getParamNum() == 2){
				int nParamType = Param.getParamTypeByNo(0);
				if(nParamType == 0){
					int nMmType = Integer.parseInt(Param.getParamByNo(0));
					// Both rows are first restored to full height with their editors reattached,
					// so a new type can bring back a row hidden by an earlier one; e.g. going from
					// type 0 to type 1 shows the fund password row again while the bank row stays
					// collapsed.
					mLp_yhmm.height = myApp.GetCtrlHeight();
					mLp_zjmm.height = myApp.GetCtrlHeight();
					mLabelYhmm.CleanLabelView();
					mLabelZjmm.CleanLabelView();
					mLabelYhmm.SetLabelView(mEditYhmm);
					mLabelZjmm.SetLabelView(mEditZjmm);
					if(nMmType == YZZZ_NONEEDMM){
						mLp_yhmm.height = 0;
						mLp_zjmm.height = 0;
						mLabelYhmm.CleanLabelView();
						mLabelZjmm.CleanLabelView();
					}
					else if(nMmType == YZZZ_NEEDZJMM){
						mLp_yhmm.height = 0;
						mLabelYhmm.CleanLabelView();
					}
					else if(nMmType == YZZZ_NEEDYHMM){
						mLp_zjmm.height = 0;
						mLabelZjmm.CleanLabelView();
					}
				}
			}
			break;
		case JAMSG_SETYHYE:
			// Only a type-3 first param with non-null text replaces the balance; otherwise the old
			// balance stays on screen.
			if(Param.getParamNum() == 2){
				int nParamType = Param.getParamTypeByNo(0);
				if(nParamType == 3){
					String strCont = Param.getParamByNo(0);
					if(strCont != null){
						mTxtYhye.setText(strCont);
					}
				}
			}
			break;
		}
		// Every message, handled here or not, is still forwarded to the superclass.
		return super.onNotify(nMsgID, Param, nCtrlPtr);
	}
	@Override
	public String GetJavaViewInfo(int nInfoType){
		switch(nInfoType){
		case INFORTYPE_ZJMM:
			// Returns the edit text with surrounding whitespace removed; an empty edit yields an
			// empty string.
			return mEditZjmm.getText().toString().trim();
		case INFORTYPE_YHMM:
			return mEditYhmm.getText().toString().trim();
		default:
			return super.GetJavaViewInfo(nInfoType);
		}
	}
	@Override
	protected void DisableCtrl(){
		super.DisableCtrl();
		// Locks the bank choice and both password edits; EnableCtrl reverses exactly these three
		// changes.
		mCommXzyh.setClickable(false);
		mEditZjmm.SetReadOnly(true);
		mEditYhmm.SetReadOnly(true);
	}
	@Override
	protected void EnableCtrl(){
		super.EnableCtrl();
		mCommXzyh.setClickable(true);
		mEditZjmm.SetReadOnly(false);
		mEditYhmm.SetReadOnly(false);
	}
}
