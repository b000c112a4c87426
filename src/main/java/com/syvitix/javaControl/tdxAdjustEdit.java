/*
 * Builds a numeric spin box: a tdxEditText between a down button on the left and an up button on
 * the right, all inside a RelativeLayout that callers get from GetLayoutView and place on screen.
 * Each button click focuses the edit and reads its text, treating empty or non-numeric text as 0.
 * It then steps the value up or down and writes it back, and NotifyOwnerEditChg sends
 * TDXMSG_ADJUSTEDITCHG with the edit's id to the owner view. Integer mode snaps to multiples of
 * the integer step. Float mode either adds a fixed step and formats to mFloatWs decimals or, when
 * mbUseGgMode is set, uses CalcGgWtjg's band steps.
 */
package com.syvitix.javaControl;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.syvitix.Android.App;
import com.syvitix.Android.HandleMessage;
import com.syvitix.Android.UIViewBase;

import java.util.Locale;

public class tdxAdjustEdit extends View {
	
	public static final int  TDXADJUSTEDIT_INT = 1;	//调整值类型为整型
	public static final int  TDXADJUSTEDIT_FLOAT= 2;	//调整值类型为浮点型
	
	/**
	 * Ids for the three inner RelativeLayouts, so the RIGHT_OF and LEFT_OF rules can place the
	 * edit between the buttons; they only need to be distinct within mLayoutTdxAdjustEdit.
	 */
	private static final int TDXADJUSTEDIT_SUB = 1;
	private static final int TDXADJUSTEDIT_VIEW= 2;
	private static final int TDXADJUSTEDIT_ADD = 3;
	private RelativeLayout  mLayoutTdxAdjustEdit  = null;
	private RelativeLayout  mLayoutSub =  null;
	private RelativeLayout  mLayoutView=  null;
	private RelativeLayout  mLayoutAdd =  null;
	private UIViewBase      mOwnerView = null;
	private Handler         mHandler = null;
	private tdxEditText     mEdit = null;
	protected tdxImageButton  mSpinUpBtn = null;	//向上调整
	protected tdxImageButton  mSpinDownBtn = null;	//向下调整	
	
	/**
	 * Selects how the click handlers parse and step the text; SetAdjustType only ever stores
	 * TDXADJUSTEDIT_INT or TDXADJUSTEDIT_FLOAT here.
	 */
	private int             mAdjustType = TDXADJUSTEDIT_INT;
	/**
	 * The handlers divide by this step, so SetIntStep replaces 0 with 100.
	 */
	private int             mIntAdjustStep =100;
	private float           mFloatAdjustStep = 0.01f;
	/**
	 * Decimal places for non-Gg float formatting; values 1 to 5 each have a format, and any other
	 * value falls back to two places.
	 */
	private int             mFloatWs =2;
	private boolean         mCanEditable = true;
	private App   myApp = null;
	/**
	 * Button width in pixels before AutoAdjust scales it by the app's horizontal rate.
	 */
	private int   mAdjustBtnWidth = 45;
	
	private boolean mbUseGgMode = false; //是否采用港股通的特殊调整流程
	
	// ======================================================================
	// Function:构造函数
	// Input: context-上下文环境 | ownerView-所属视图 | handler-消息句柄
	// Output:
	// ======================================================================
	public tdxAdjustEdit(Context context,UIViewBase ownerView,Handler  handler) {
		super(context);
		
		// myApp must be set before AutoAdjust, which reads GetHRate from it.
		myApp = (App) context.getApplicationContext();
		
		// Must run before LP_Sub and LP_Add are built, otherwise the buttons keep the unscaled
		// width.
		AutoAdjust();
		
		mOwnerView = ownerView;
		mHandler = handler;
		mEdit    = new tdxEditText(context,ownerView,handler);
		
		//向上调整按钮
		mSpinUpBtn = new tdxImageButton(context);
		// Makes the button's current background fully transparent.
		mSpinUpBtn.getBackground().setAlpha(0);
		mSpinUpBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Focus moves to the edit before stepping, so the edit rather than the button
				// holds focus after the change.
				mEdit.requestFocus();
				onAddBtnClick();
			}});
		mSpinUpBtn.SetResName("btn_spin_up","btn_spin_up_p");
		
		//向下调整按钮
		mSpinDownBtn = new tdxImageButton(context);
		mSpinDownBtn.getBackground().setAlpha(0);
		mSpinDownBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				mEdit.requestFocus();
				onSubBtnClick();
			}});
		mSpinDownBtn.SetResName("btn_spin_down","btn_spin_down_p");
		
		LinearLayout.LayoutParams LP_childlayout=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                                                         	   LinearLayout.LayoutParams.MATCH_PARENT);
		mLayoutTdxAdjustEdit = new RelativeLayout(context);
		mLayoutTdxAdjustEdit.setLayoutParams(LP_childlayout);
		
		// Both buttons get the scaled fixed width and full height; LP_View fills what is left
		// between them through the rules below.
		RelativeLayout.LayoutParams LP_Sub=new RelativeLayout.LayoutParams(mAdjustBtnWidth, ViewGroup.LayoutParams.MATCH_PARENT);
		RelativeLayout.LayoutParams LP_View=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		RelativeLayout.LayoutParams LP_Add=new RelativeLayout.LayoutParams(mAdjustBtnWidth, ViewGroup.LayoutParams.MATCH_PARENT);
		
		mLayoutSub  = new RelativeLayout(context);
		mLayoutSub.setId(TDXADJUSTEDIT_SUB);
		mLayoutSub.setLayoutParams(LP_Sub);
		mLayoutSub.setGravity(Gravity.CENTER_VERTICAL);
		
		mLayoutView = new RelativeLayout(context);
		mLayoutView.setId(TDXADJUSTEDIT_VIEW);
		mLayoutView.setLayoutParams(LP_View);
		mLayoutView.setGravity(Gravity.CENTER_VERTICAL);
		
		mLayoutAdd  = new RelativeLayout(context);
		mLayoutAdd.setId(TDXADJUSTEDIT_ADD);
		mLayoutAdd.setLayoutParams(LP_Add);
		mLayoutAdd.setGravity(Gravity.CENTER_VERTICAL);
		
		LP_Sub.addRule(RelativeLayout.ALIGN_PARENT_LEFT,RelativeLayout.TRUE);
		// These rules refer to the ids set above, so those ids must be assigned before the rules
		// are added.
		LP_View.addRule(RelativeLayout.RIGHT_OF,mLayoutSub.getId());
		LP_View.addRule(RelativeLayout.LEFT_OF,mLayoutAdd.getId());
		LP_Add.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,RelativeLayout.TRUE);
		
		mLayoutSub.addView(mSpinDownBtn,LP_childlayout);
		mLayoutView.addView(mEdit,LP_childlayout);
		mLayoutAdd.addView(mSpinUpBtn,LP_childlayout);
		mLayoutTdxAdjustEdit.addView(mLayoutSub);
		mLayoutTdxAdjustEdit.addView(mLayoutView);
		mLayoutTdxAdjustEdit.addView(mLayoutAdd);
		
		// Gg stepping takes its default from the app's IsXGMode flag; SetUseGgMode can override it
		// later.
		if(myApp.IsXGMode()) mbUseGgMode = true;
		else mbUseGgMode = false;
	}
	
	public void setId(int id) {
		super.setId(id);
		if(mEdit!=null){
			// Copies the id onto the edit so that NotifyOwnerEditChg, which sends mEdit.getId(),
			// reports this control's id.
			mEdit.setId(this.getId());
		}
	}
	
	/**
	 * Sets the decimal places and resets the float step to 10^-n, e.g. 3 gives 0.001; other values
	 * get step 0.01. This overwrites any earlier SetFloatStep, so call SetFloatStep afterwards if
	 * a different step is wanted.
	 */
	public void SetFloatWs(int nXsws) {
		mFloatWs = nXsws;
		switch(mFloatWs)
		{
		case 1: mFloatAdjustStep = 0.1f;
		        break;
		case 2: mFloatAdjustStep = 0.01f;
				break;
		case 3: mFloatAdjustStep = 0.001f;
		        break;
		case 4: mFloatAdjustStep = 0.0001f;
				break;
		case 5: mFloatAdjustStep = 0.00001f;
				break;
		default:
				mFloatAdjustStep = 0.01f;
		        break;
		}
	}
	
	// ======================================================================
	// Function:设置调整类型
	// Input: nType-调整类型
	// Output:
	// ======================================================================
	public void SetAdjustType(int nType) {
		
		// Each recognised type clears the text and sets the edit's tdx type (1 for integer, 3 for
		// float); any other value leaves the type and text unchanged.
		switch(nType) {
		
		case TDXADJUSTEDIT_INT: mAdjustType = TDXADJUSTEDIT_INT;
		                        mEdit.setText("");
		                        mEdit.SetTdxType(1); 
			                    break;
		case TDXADJUSTEDIT_FLOAT:      
			                    mAdjustType = TDXADJUSTEDIT_FLOAT;
				                mEdit.setText("");
				                mEdit.SetTdxType(3); 
			                    break;
		}		
	}
	
	// ======================================================================
	// Function: 设置调整步长
	// Input: nStep -调整步长
	// Output:
	// ======================================================================
	public void SetIntStep(int nStep) {
		mIntAdjustStep = nStep;
		// A zero step would divide by zero in the click handlers, so it falls back to 100.
		if( mIntAdjustStep == 0) mIntAdjustStep = 100;
	}
	
	// ======================================================================
	// Function: 设置调整步长
	// Input: fStep -调整步长
	// Output:
	// ======================================================================
	public void SetFloatStep(float fStep) {
		// Not validated, and display still rounds to mFloatWs places: with two places a step of
		// 0.001 turns 1.23 into 1.231, which shows as "1.23" again, so clicks make no visible
		// progress.
		mFloatAdjustStep = fStep;
	}
	
	public void SetUseGgMode(boolean bFlag){
		mbUseGgMode = bFlag;
	}
	
	// ======================================================================
	// Function: 获得布局视图句柄
	// Input: 
	// Output:
	// ======================================================================
	public View GetLayoutView() {
		// Callers add this container to their layout; this View object itself is not part of it.
		return mLayoutTdxAdjustEdit;
	}
	
	public void setTextSize(float nTextSize){
		if(mEdit!=null){
			mEdit.setTextSize(nTextSize);
		}
	}
	
	public void setText(String Text){
		if(mEdit!=null){
			mEdit.setText(Text);
		}
	}

	public void setCursorVisible(boolean flag){
		if(mEdit!=null){
			mEdit.setCursorVisible(flag);
			// Besides the edit's cursor, this toggles whether both buttons are clickable, and when
			// flag is false it shows the pressed images as the disabled look.
			mSpinUpBtn.setClickable(flag);
			mSpinDownBtn.setClickable(flag);

			if(!flag){
				mSpinUpBtn.SetNormalResName("btn_spin_up_p");
				mSpinDownBtn.SetNormalResName("btn_spin_down_p");
			}else{
				mSpinUpBtn.SetNormalResName("btn_spin_up");
				mSpinDownBtn.SetNormalResName("btn_spin_down");
			}
		}
	}
	
	public Editable getText(){
		if(mEdit!=null)
		     return mEdit.getText();
		
		return null;
	}
	
	public void SetReadOnly(boolean flag){
		if(mEdit!=null){	
			mEdit.SetReadOnly(flag);
		}
	}
	
	// ======================================================================
	// Function: 向上调整按钮的点击槽函数
	// Input:
	// Output:
	// ======================================================================
	protected void onAddBtnClick() {
		
		if(mEdit!=null){
			String szCont = mEdit.getText().toString().trim();
			// Empty or non-numeric text becomes "0", so stepping up from blank gives one step,
			// e.g. 100 or 0.01.
			if(myApp!=null && !myApp.IsStringCanToNum(szCont)) szCont = "0";
			if(szCont.length() == 0)  szCont = "0";
			if(mAdjustType == TDXADJUSTEDIT_INT) {
				// Adding one step and then truncating to a multiple of it snaps to the next
				// multiple: 250 with step 100 gives 350/100*100 = 300, while 300 gives 400.
				int nNow =  (Integer.parseInt(szCont) + mIntAdjustStep)/mIntAdjustStep * mIntAdjustStep;
				mEdit.setText(String.valueOf(nNow));
				NotifyOwnerEditChg();
			}
			else if(mAdjustType == TDXADJUSTEDIT_FLOAT){
				if(mbUseGgMode == false){
					// Adds the step and formats in Locale.US so the separator is always a dot;
					// e.g. 1.23 + 0.01 with two places shows "1.24".
					float fNow = Float.parseFloat(szCont) + mFloatAdjustStep;
					switch(mFloatWs) {
					case 1: mEdit.setText(String.format(Locale.US, "%1.1f",fNow));
					        break;
				    case 2: mEdit.setText(String.format(Locale.US, "%1.2f",fNow));
						    break;		
				    case 3: mEdit.setText(String.format(Locale.US, "%1.3f",fNow));
	                        break;
				    case 4: mEdit.setText(String.format(Locale.US, "%1.4f",fNow));
				            break;
				    case 5: mEdit.setText(String.format(Locale.US, "%1.5f",fNow));
				            break;
				    default:mEdit.setText(String.format(Locale.US, "%1.2f",fNow));
                            break;
					}
				}
				else{
					// Gg mode ignores mFloatAdjustStep and mFloatWs and always shows three
					// decimals.
					double dNow = CalcGgWtjg(szCont,true); //根据港股通调整模式调整
					mEdit.setText(String.format(Locale.US, "%1.3f",dNow));
				}
				// The owner is notified once per click in either float branch.
				NotifyOwnerEditChg();
			}
		}
	}
	
	public void SetEnableCtrl(boolean bEnable) {
		
		if(bEnable == false) {
			// Goes through SetReadOnly and setCursorVisible so the edit and both buttons follow,
			// then sets this View's own focus and enabled flags.
			SetReadOnly(true);
			setCursorVisible(false);
			setFocusable(false);
			setFocusableInTouchMode(false);
			setEnabled(false);
		}
		else {
			SetReadOnly(false);
			setCursorVisible(true);
			setFocusable(true);
			setFocusableInTouchMode(true);
			setEnabled(true);
		}
	}
	
	// ======================================================================
	// Function: 设置调整数字框状态
	// Input: bState -状态bool值
	// Output:
	// ======================================================================
	public void SetAdjustEditState(boolean bState) {
		mCanEditable = bState;
	}
	
	// ======================================================================
	// Function: 查询调整数字框状态
	// Input: 
	// Output:
	// ======================================================================
	public boolean IsAdjustEditEnable() {
		return mCanEditable;
	}
	
	// ======================================================================
		// Function: 向下调整按钮的点击槽函数
		// Input:
		// Output:
		// ======================================================================
		protected void onSubBtnClick() {
			
			if(mEdit != null){
				String szCont = mEdit.getText().toString().trim();
				if(myApp!=null && !myApp.IsStringCanToNum(szCont)) szCont = "0";
				if(szCont.length() == 0) szCont = "0";
				if(mAdjustType == TDXADJUSTEDIT_INT) {
					// Integer division truncates toward zero, so 250 with step 100 gives
					// 150/100*100 = 100, and 50 gives -50/100*100 = 0.
					int nNow = (Integer.parseInt(szCont) - mIntAdjustStep)/mIntAdjustStep*mIntAdjustStep;
					if( nNow <0) nNow =0;
					mEdit.setText(String.valueOf(nNow));
					NotifyOwnerEditChg();
				}
				else if(mAdjustType == TDXADJUSTEDIT_FLOAT){
					if(mbUseGgMode == false){
						float fNow = Float.parseFloat(szCont) - mFloatAdjustStep;
						// Clamped at zero before formatting, so 0.005 minus 0.01 shows "0.00".
						if( fNow <0) fNow =0;
						switch(mFloatWs) {
						case 1: mEdit.setText(String.format(Locale.US, "%1.1f",fNow));
						        break;
					    case 2: mEdit.setText(String.format(Locale.US, "%1.2f",fNow));
							    break;		
					    case 3: mEdit.setText(String.format(Locale.US, "%1.3f",fNow));
		                        break;
					    case 4: mEdit.setText(String.format(Locale.US, "%1.4f",fNow));
					            break;
					    case 5: mEdit.setText(String.format(Locale.US, "%1.5f",fNow));
					            break;
					    default:mEdit.setText(String.format(Locale.US, "%1.2f",fNow));
                            break;
						}
					}
					else{
						// CalcGgWtjg already floors its result at zero, so this branch needs no
						// clamp.
						double dNow = CalcGgWtjg(szCont,false);
						mEdit.setText(String.format(Locale.US, "%1.3f",dNow));
					}
					NotifyOwnerEditChg();
				}
			}
		}
		
	// ======================================================================
	// Function: 自适应
	// Input:
	// Output:
	// ======================================================================
	protected void AutoAdjust() {
		// Multiplies the current width, so each extra call would scale it again.
		mAdjustBtnWidth = (int) (mAdjustBtnWidth * myApp.GetHRate());
	}
	
	//按价位区间对应的步长计算调整后的委托价格，解析失败时返回0
	protected double CalcGgWtjg(String szWtjz,boolean adflag){
		// Stays 0 if parsing throws, so the caller then shows 0.000.
		double dNowValue = 0.0;
		
		try{
			double dWtjg = Double.parseDouble(szWtjz);
			// Works in thousandths as an int; the cast truncates, so any digits past the third
			// decimal are dropped.
			int nWtjg = (int)(dWtjg*1000);
			int nStep = 1;
			
			// The step grows with the value's band, all in thousandths: 0.5 is 500 and falls in
			// the band up to 500 with step 5, while 12.0 is 12000 with step 20.
			if(nWtjg<=250){
				nStep = 1;
			}
			else if(nWtjg>250 && nWtjg<=500){
				nStep = 5;
			}
			else if(nWtjg>500 && nWtjg<=10000){
				nStep = 10;
			}
			else if(nWtjg>10000 && nWtjg<=20000){
				nStep = 20;
			}
			else if(nWtjg>20000 && nWtjg<=100000){
				nStep = 50;
			}
			else if(nWtjg>100000 && nWtjg<=200000){
				nStep = 100;
			}
			else if(nWtjg>200000 && nWtjg<=500000){
				nStep = 200;
			}
			else if(nWtjg>500000 && nWtjg<=1000000){
				nStep = 500;
			}
			else if(nWtjg>1000000 && nWtjg<=2000000){
				nStep = 1000;
			}
			else if(nWtjg>2000000 && nWtjg<=5000000){
				nStep = 2000;
			}
			else {
				nStep = 5000;
			}
			
			// Snaps down to a multiple of the band's step before moving, so 0.625 (625, step 10)
			// becomes 620 and then 630, i.e. 0.63, going up.
			nWtjg = nWtjg/nStep*nStep;
			
			// The step comes from the band of the starting value, so 0.5 goes up to 0.505 and down
			// to 0.495, both with step 5.
			if(adflag){
				nWtjg +=nStep;
			}
			else{
				nWtjg -=nStep;
			}
			
			// nWtjg is an int, so this catches any zero or negative result, e.g. stepping down
			// from 0.001.
			if(nWtjg<0.1) nWtjg =0;
			
			dNowValue = nWtjg/1000.0;
		}
		catch (Exception e) {
		}
		
		return dNowValue;
	}
	
	public void setInputType(int nType) {
		if(mEdit != null){
			mEdit.setInputType(nType);
		}
	}
	
	public void SetTdxType(int nType) {
		if(mEdit!=null){
			mEdit.SetTdxType(nType);
		}
	}
	
	public void reqViewFocus(){
		mEdit.requestFocus();
	}
	
	protected void NotifyOwnerEditChg(){
		if(mOwnerView!=null){
			// Sends the edit's id, which equals this control's id only after setId; the last two
			// arguments are always 0.
			mOwnerView.SendNotify(HandleMessage.TDXMSG_ADJUSTEDITCHG,mEdit.getId(),0,0);
		}
	}
}
