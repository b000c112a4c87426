/*
 * Builds a vertical trading form for selling: holder code, security code, security name, quote
 * mode, order price, maximum sellable and sell quantity rows, placed inside the base view's main
 * layout. It also links that form to native code. Native code pushes values in through onNotify
 * message ids, each read from a tdxParam whose first slot holds text (type 3) or a number written
 * as text (type 0). Native code reads values back through GetJavaViewInfo by info id. InitView
 * must run before any other method, because every control field stays null until it does.
 * Clearing, disabling and enabling leave the order price alone while its adjust editing is off.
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

public class UIJyXyMqhkView extends UIJyBaseView {
	  /**
	   * Dialog ids are only ever passed as the second argument of OpenSingleDialog, so their
	   * values 1 to 3 may repeat the view ids below without clashing.
	   */
	  private static final int UIJYXYMQHKVIEW_BJFSDIALOG			=1;			//选择报价方式对话框
	  private static final int UIJYXYMQHKVIEW_XZGDDIALOG			=2;			//选择股东对话框
	  private static final int UIJYXYMQHKVIEW_XZZQDIALOG			=3;			//选择证券对话框
	  /**
	   * View ids given through setId; onNotify matches suffix clicks against the label ids 3 and
	   * 9, and ProcessEditMaxDel matches against the id of mEditZqdm.
	   */
	  private static final int UIJYXYMQHKVIEW_TXTXZGD         		=1;			//股东选择文本
	  private static final int UIJYXYMQHKVIEW_COMMXZGD       		=2;			//股东下拉框
	  private static final int UIJYXYMQHKVIEW_TXTZQDM   			=3;			//证券代码标签
	  private static final int UIJYXYMQHKVIEW_EDITZQDM   			=4;			//证券代码
	  private static final int UIJYXYMQHKVIEW_TXTBJFS				=5; 		//报价方式
	  private static final int UIJYXYMQHKVIEW_COMMBJFS 				=6; 		//报价方式下拉框
	  private static final int UIJYXYMQHKVIEW_TXTMRJG 				=7; 		//委托价格
	  private static final int UIJYXYMQHKVIEW_EDITMRJG 				=8; 		//委托价格输入框
	  private static final int UIJYXYMQHKVIEW_TXTZDKR 				=9; 		//最大可卖
	  private static final int UIJYXYMQHKVIEW_EDITZDKR 				=10;		//最大可卖
	  private static final int UIJYXYMQHKVIEW_TXTWTSL 				=11;		//卖出数量
	  private static final int UIJYXYMQHKVIEW_EDITWTSL 				=12;		//卖出数量
	  private static final int UIJYXYMQHKVIEW_TXTZQMC 				=13;		//证券名称
	  private static final int UIJYXYMQHKVIEW_EDITZQMC 				=14;		//证券名称
	  /**
	   * Keys for GetViewStringInfo, read once in InitView to fill the holder and quote mode
	   * selectors with their starting text.
	   */
	  private static final int GET_STR_INITGDDM					= 0x04001;	//获取初始股东代码
	  private static final int GET_STR_INITBJFS					= 0x04002;	//获取报价方式
	  
	  /**
	   * Ids of messages that arrive in onNotify; JAMSG_ZQDMMAX is the exception, sent outward by
	   * ProcessTdxEditMax instead.
	   */
	  private static final int JAMSG_SETWTJG 					= 0x01001;//设置委托价格
	  private static final int JAMSG_SETGDDM 					= 0x01002;//设置股东代码
	  private static final int JAMSG_SETBJFS 					= 0x01003;//设置报价方式
	  private static final int JAMSG_SETZQMC 					= 0x01004;//设置证券名称
	  private static final int JAMSG_SETZDWT 					= 0x01005;//设置最大可卖
	  private static final int JAMSG_SETWTSL 					= 0x01006;//设置委托数量
	  private static final int JAMSG_ZQDMMAX 					= 0x01007;//设置证券代码MAX
	  private static final int JAMSG_SETWTJGRO 					= 0x01008;//设置委托价格只读
	  private static final int JAMSG_SETZQDM 					= 0x01009;//设置证券代码
	  private static final int JAMSG_SETWTJGFOCUS 				= 0x0100A;//委托价格焦点
	  private static final int JAMSG_SETWTSLFOCUS 				= 0x0100B;//委托数量焦点
	  private static final int JAMSG_SETWTDW 					= 0x0100C;//委托单位
	 
	  /**
	   * Ids accepted by GetJavaViewInfo; any other id is answered by the base class.
	   */
	  private static final int INFOTYPE_GPCODE                  = 1;//股票代码
	  private static final int INFOTYPE_WTSL                  	 = 2;//委托数量
	  private static final int INFOTYPE_WTJG					 = 3;//委托价格
	  private static final int INFOTYPE_GPNAME			   		 = 4;//证券名称
	
	  /**
	   * Assigned only in InitView; onNotify and the clean, enable and disable overrides use them
	   * directly, so none of those may run before InitView.
	   */
	  private tdxTextView mCommXzgd = null;					//股东下拉框
	  private tdxEditText mEditZqdm = null;				// 证券代码
	  private tdxTextView mCommBjfs = null;					// 报价方式
	  private tdxAdjustEdit mEditMrjg = null; 			    // 委托价格
	  private tdxTextView mTxtZdkr = null;  				// 最大可卖
	  private tdxAdjustEdit mEditWtsl = null;	 		    // 委托数量
	  private tdxTextView mTxtZqmc = null;		            // 证券名称
	  private tdxLabel mLabelWtsl = null;                   //委托数量标签

	public UIJyXyMqhkView(Context context) {
		super(context);
	}

	@Override
	public View InitView(Handler hHandler,Context context){
		float fTextSize = myApp.GetNormalSize();
		// The base layout is built first so that mJyMainView exists when the rows are added at the
		// end.
		RelativeLayout mViewLayout = (RelativeLayout)super.InitView(hHandler,context);
		mHandler = hHandler;
	    LinearLayout mScrollLayout = new LinearLayout(context);
	    mScrollLayout.setOrientation(LinearLayout.VERTICAL);
	    // All rows share this one LayoutParams object: full width, the app's control height, and
	    // the base view's scroll margins.
	    LinearLayout.LayoutParams LP_childlayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,myApp.GetCtrlHeight());
		LP_childlayout.setMargins(SCROLL_MARGIN_L, SCROLL_MARGIN_T, SCROLL_MARGIN_R, SCROLL_MARGIN_B);
		
		tdxLabel mTdxLabel_Xzgd = new tdxLabel(context,this);
	    mTdxLabel_Xzgd.setId(UIJYXYMQHKVIEW_TXTXZGD);
		mTdxLabel_Xzgd.SetLabelText("股东代码");
		mCommXzgd = new tdxTextView(context,1);
		mCommXzgd.setId(UIJYXYMQHKVIEW_COMMXZGD);
		mCommXzgd.setTextSize(fTextSize);
		mCommXzgd.setText(GetViewStringInfo(GET_STR_INITGDDM));	
		// The holder text view acts as a drop-down; a tap opens the holder selection dialog on the
		// native view, offering only a cancel button, and DisableCtrl turns this tap off.
		mCommXzgd.setOnClickListener(new View.OnClickListener() {  
	            @Override  
	            public void onClick(View v) {  
		        	 OpenSingleDialog(nNativeViewPtr, UIJYXYMQHKVIEW_XZGDDIALOG,
		        			 "选择股东", 0, null, "取消"); 
	            }  
	     });
		mTdxLabel_Xzgd.SetLabelView(mCommXzgd);
		mScrollLayout.addView(mTdxLabel_Xzgd.GetLabelView(),LP_childlayout);
		
		tdxLabel mTdxLabel_Zqdm = new tdxLabel(context,this);//通用信息
		mTdxLabel_Zqdm.setId(UIJYXYMQHKVIEW_TXTZQDM);
		mTdxLabel_Zqdm.SetLabelText("证券代码");
		// Style 3 adds a suffix button labelled "选择"; its click comes back to onNotify as
		// TDXMSG_LABELBTN_ONCLICK carrying this label's id, which opens the security selection
		// dialog.
		mTdxLabel_Zqdm.SetLabelStyle(3, "选择");
		mEditZqdm = new tdxEditText(context,this,mHandler);
		mEditZqdm.setId(UIJYXYMQHKVIEW_EDITZQDM);
		mEditZqdm.setTextSize(fTextSize);
		// The code is limited to six characters; the override below says that reaching the limit
		// calls ProcessTdxEditMax, which tells native code about the entered code.
		mEditZqdm.SetTdxLen(6);
		mEditZqdm.SetTdxType(4);
		mTdxLabel_Zqdm.SetLabelView(mEditZqdm);
		mScrollLayout.addView(mTdxLabel_Zqdm.GetLabelView(),LP_childlayout);
		
		tdxLabel mTdxLabel_Zqmc = new tdxLabel(context,this);//通用信息
		mTdxLabel_Zqmc.setId(UIJYXYMQHKVIEW_TXTZQMC);
		mTdxLabel_Zqmc.SetLabelText("证券名称");
		mTxtZqmc = new tdxTextView(context,1);
		mTxtZqmc.setId(UIJYXYMQHKVIEW_EDITZQMC);
		mTxtZqmc.setTextSize(fTextSize);
		mTdxLabel_Zqmc.SetLabelView(mTxtZqmc);
		mScrollLayout.addView(mTdxLabel_Zqmc.GetLabelView(),LP_childlayout);
		
		 tdxLabel mTdxLabel_Bjfs = new tdxLabel(context,this);
		 mTdxLabel_Bjfs.setId(UIJYXYMQHKVIEW_TXTBJFS);
		 mTdxLabel_Bjfs.SetLabelText("报价方式");
		 mCommBjfs = new tdxTextView(context,1);
		 mCommBjfs.setId(UIJYXYMQHKVIEW_COMMBJFS);
		 mCommBjfs.setTextSize(fTextSize);
		 mCommBjfs.setText(GetViewStringInfo(GET_STR_INITBJFS));
		 mCommBjfs.setOnClickListener(new View.OnClickListener() {
	            @Override  
	            public void onClick(View v) {  
	            	OpenSingleDialog(nNativeViewPtr, UIJYXYMQHKVIEW_BJFSDIALOG,
		        			 "报价方式", 0, null, "取消");   
	            }  
	     });
		 mTdxLabel_Bjfs.SetLabelView(mCommBjfs);
		 mScrollLayout.addView(mTdxLabel_Bjfs.GetLabelView(),LP_childlayout);
		 
		 tdxLabel mTdxLabel_Wtjg = new tdxLabel(context,this);
		 mTdxLabel_Wtjg.setId(UIJYXYMQHKVIEW_TXTMRJG);
         mTdxLabel_Wtjg.SetLabelText("委托价格");
         mEditMrjg = new tdxAdjustEdit(context,this,mHandler);
		 mEditMrjg.setId(UIJYXYMQHKVIEW_EDITMRJG);
		 mEditMrjg.setTextSize(fTextSize);
		 mEditMrjg.SetAdjustType(2);//浮点步长
		 mEditMrjg.SetTdxType(3);
         // The label wraps the adjust edit's layout view rather than the edit itself, so the
         // adjust controls appear in the same row.
         mTdxLabel_Wtjg.SetLabelView(mEditMrjg.GetLayoutView());
         mScrollLayout.addView(mTdxLabel_Wtjg.GetLabelView(),LP_childlayout);
         
         tdxLabel mTdxLabel_Zdkr = new tdxLabel(context,this);
         mTdxLabel_Zdkr.setId(UIJYXYMQHKVIEW_TXTZDKR);
         mTdxLabel_Zdkr.SetLabelText("最大可卖");
         // The "全部" suffix copies the maximum sellable text into the sell quantity field when
         // clicked.
         mTdxLabel_Zdkr.SetLabelStyle(3, "全部");
         mTxtZdkr = new tdxTextView(context,1);
         mTxtZdkr.setId(UIJYXYMQHKVIEW_EDITZDKR);
         mTxtZdkr.setTextSize(fTextSize);
         mTdxLabel_Zdkr.SetLabelView(mTxtZdkr);
         mScrollLayout.addView(mTdxLabel_Zdkr.GetLabelView(),LP_childlayout);
         
		 mLabelWtsl = new tdxLabel(context,this);
		 mLabelWtsl.setId(UIJYXYMQHKVIEW_TXTWTSL);
      	 mLabelWtsl.SetLabelText("卖出数量");
      	 // The unit suffix "股" starts here and can be replaced later through JAMSG_SETWTDW; its
      	 // width of 30 is scaled by the screen's height rate.
      	 mLabelWtsl.SetLabelStyle(2, "股", (int)(30 * myApp.GetHRate()), -1, -1);
      	 mEditWtsl = new tdxAdjustEdit(context,this,mHandler);
		 mEditWtsl.setId(UIJYXYMQHKVIEW_EDITWTSL);
		 mEditWtsl.setTextSize(fTextSize);
		 mEditWtsl.SetTdxType(1);
   	     mEditWtsl.SetAdjustType(1);
      	
   	     mLabelWtsl.SetLabelView(mEditWtsl.GetLayoutView());
      	 mScrollLayout.addView(mLabelWtsl.GetLabelView(),LP_childlayout);
		
	     // The rows go into the base view's main view, and the base root layout is returned, not
	     // mScrollLayout.
	     mJyMainView.addView(mScrollLayout);
	     return mViewLayout;
	}
	
	@Override
	public int onNotify(int nMsgId, tdxParam mTdxParam, int nWinId) {
		// Most cases expect exactly two parameters with a text first slot; a message of any other
		// shape is skipped without error. Every message, handled here or not, then goes to the
		// base class.
		switch(nMsgId){
			case JAMSG_SETZQDM:{
				if(mTdxParam.getParamNum() == 2 && mTdxParam.getParamTypeByNo(0)==3){
					String szGpdm = (String) mTdxParam.getParamByNo(0);//股票代码
					if(null != szGpdm){
						// Clearing first removes the name, maximum sellable, quantity and, if
						// editable, price left from the previous security; the cleared code text
						// is then set to the new value.
						CleanCtrl();
						mEditZqdm.setText(szGpdm);
					}
				}
			}break;
			case JAMSG_SETGDDM:{
				if(mTdxParam.getParamNum() == 2 && mTdxParam.getParamTypeByNo(0)==3){
					String szGddm = (String) mTdxParam.getParamByNo(0);//股东代码
					if(null != szGddm){
						mCommXzgd.setText(szGddm);
					}
				}
			}break;
			case JAMSG_SETBJFS:{
				if(mTdxParam.getParamNum() == 2 && mTdxParam.getParamTypeByNo(0)==3){
					String szBjfs = (String) mTdxParam.getParamByNo(0);//报价方式
					if(null != szBjfs){
						mCommBjfs.setText(szBjfs);
					}
				}
			}break;
			case JAMSG_SETZQMC:{
				if(mTdxParam.getParamNum() == 2 && mTdxParam.getParamTypeByNo(0)==3){
					String szZqmc = (String) mTdxParam.getParamByNo(0);//证券名称
					if(null != szZqmc){
						mTxtZqmc.setText(szZqmc);
					}
				}
			}break;
			
			case JAMSG_SETZDWT:{
				if(mTdxParam.getParamNum() == 2 && mTdxParam.getParamTypeByNo(0)==3){
					String szZdwt = (String) mTdxParam.getParamByNo(0);//最大可卖
					if(null != szZdwt){
						mTxtZdkr.setText(szZdwt);
					}
				}
			}break;
			case JAMSG_SETWTJG:{
				if(mTdxParam.getParamNum() == 2 && mTdxParam.getParamTypeByNo(0)==3){
					String szMrjg = (String) mTdxParam.getParamByNo(0);//委托价格
					if(null != szMrjg){
						mEditMrjg.setText(szMrjg);
					}
				}
				
			}break;
			case JAMSG_SETWTJGRO:{
				// The first slot holds a number as text and is parsed with Integer.parseInt, which
				// throws on non-numeric text. For example "1" locks both the price text and its
				// adjust controls, and "0" unlocks them.
				if(mTdxParam.getParamNum() == 2 && mTdxParam.getParamTypeByNo(0)==0){
					int nRO = Integer.parseInt(mTdxParam.getParamByNo(0));
					if(nRO > 0){
						mEditMrjg.SetEnableCtrl(false);
						mEditMrjg.SetAdjustEditState(false);
					}else{
						mEditMrjg.SetEnableCtrl(true);
						mEditMrjg.SetAdjustEditState(true);
					}
				}
			}break;
			case JAMSG_SETWTJGFOCUS:{
				mEditMrjg.reqViewFocus();
			}break;
			case JAMSG_SETWTSLFOCUS:{
				mEditWtsl.reqViewFocus();
			}break;
			case JAMSG_SETWTDW:{
				if(mTdxParam.getParamNum() == 2 && mTdxParam.getParamTypeByNo(0)==3){
					String szWtsl = (String) mTdxParam.getParamByNo(0);//委托单位
					if(null != szWtsl){
						mLabelWtsl.SetSuffixText(szWtsl);
					}
				}
				
			}break;
			// The focus goes back to the security code edit, the first input the user fills in.
			case JAMSG_RESETCTRLFOCUS:{//更新焦点
				mEditZqdm.requestFocus();
			}
		    break;
			case HandleMessage.TDXMSG_LABELBTN_ONCLICK:{//标签后缀点击
				// Suffix clicks carry one numeric parameter, the id of the label whose suffix was
				// pressed; ids other than the code and maximum sellable labels are ignored.
				if(mTdxParam.getParamNum() == 1 && mTdxParam.getParamTypeByNo(0)==0){
					int nSuffixId = Integer.parseInt(mTdxParam.getParamByNo(0));
					if(nSuffixId == UIJYXYMQHKVIEW_TXTZQDM){//证券代码选择
						OpenSingleDialog(nNativeViewPtr, UIJYXYMQHKVIEW_XZZQDIALOG, "选择证券", 0, null, "取消"); 
					}else if(nSuffixId == UIJYXYMQHKVIEW_TXTZDKR){
						// For example, a maximum sellable of "1200" becomes a sell quantity of
						// 1200; if no maximum has arrived yet, the quantity is set to empty.
						String szZdkr = mTxtZdkr.getText().toString().trim();
						if(null != szZdkr){
							mEditWtsl.setText(szZdkr);
						}
					}
				}
			}break;
		}
		// The base class always sees the message after this class, and its result is what the
		// caller gets.
		return super.onNotify(nMsgId, mTdxParam, nWinId);
	}
	
	@Override
	public String GetJavaViewInfo(int nID){//通过c++调用java的函数取得
		// Every value returned is trimmed text taken from a control, so an untouched field yields
		// an empty string.
		String szInfo = "";
		switch(nID){
			case INFOTYPE_GPCODE:{
				szInfo = mEditZqdm.getText().toString().trim();
			}break;
			case INFOTYPE_WTSL:{
				szInfo = mEditWtsl.getText().toString().trim();
			}break;
			case INFOTYPE_WTJG:{
				szInfo = mEditMrjg.getText().toString().trim();
			}break;
			case INFOTYPE_GPNAME:{
				szInfo = mTxtZqmc.getText().toString().trim();
			}break;
			default:{
				return super.GetJavaViewInfo(nID);
			}
		}
		return szInfo;
	}
	
	@Override
	protected void ProcessTdxEditMax(int nEditId,String szMax){//输入达到最大长度时通知
		// Slot 0 holds the edit id as numeric text (type 0) and slot 1 holds the full text (type
		// 3); they are the same two shapes onNotify reads from incoming messages.
		tdxParam mTdxParam = new tdxParam();
		mTdxParam.setTdxParam(0,0,String.valueOf(nEditId));
		mTdxParam.setTdxParam(1,3,szMax);
		OnViewNotify(JAMSG_ZQDMMAX, mTdxParam);
	}
	
	@Override
	protected void CleanCtrl(){//清空控件数据
		super.CleanCtrl();
		mEditZqdm.setText("");
		// The price is cleared only while its adjust editing is enabled, so a price that
		// JAMSG_SETWTJGRO locked keeps the value it was given.
		if(mEditMrjg.IsAdjustEditEnable()){
			mEditMrjg.setText("");
		}
		// The holder and quote mode selectors are not cleared, so the user's account and quote
		// choice carry over to the next security.
		mTxtZdkr.setText("");
		mEditWtsl.setText("");
		mTxtZqmc.setText("");
	}
	
	@Override
	protected void DisableCtrl(){//控件不可编辑
		super.DisableCtrl();
		// Making the selectors unclickable also stops their dialogs from opening while the form is
		// disabled.
		mEditZqdm.SetReadOnly(true);
		mCommXzgd.setClickable(false);
        mCommBjfs.setClickable(false);
        mEditMrjg.SetEnableCtrl(false);
        mEditWtsl.SetEnableCtrl(false);
	}
	
	@Override
	protected void EnableCtrl(){//控件可编辑
		super.EnableCtrl();
		mEditZqdm.SetReadOnly(false);
		mCommXzgd.setClickable(true);
        mCommBjfs.setClickable(true);
        // Enabling the whole form does not unlock a price that JAMSG_SETWTJGRO locked, because the
        // price is re-enabled only while its adjust editing is on.
        if(mEditMrjg.IsAdjustEditEnable()){
        	mEditMrjg.SetEnableCtrl(true);
        }
        mEditWtsl.SetEnableCtrl(true);
	}
	
	@Override
	protected void ProcessEditMaxDel(int nEditId){
		// Only the security code edit is acted on. The fields that belong to the old code are
		// cleared, as in CleanCtrl, but the code text itself is kept, and every other edit id is
		// ignored.
		if(nEditId == mEditZqdm.getId()){
			if(mEditMrjg.IsAdjustEditEnable()){
				mEditMrjg.setText("");
			}
			mTxtZdkr.setText("");
			mEditWtsl.setText("");
			mTxtZqmc.setText("");
		}
	}
}
