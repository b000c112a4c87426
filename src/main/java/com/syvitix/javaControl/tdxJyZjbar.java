/*
 * Builds a bar as a RelativeLayout of three wrapper layouts: a button on the left, a scrolling
 * text in the middle and a refresh button on the right. Both buttons forward clicks to the
 * UMobileJyCxTop set through SetReFreshTopBar and do nothing until one is set. Callers fill the
 * texts with SetBzText and SetZjXx and place the bar through GetView.
 */
package com.syvitix.javaControl;

import android.content.Context;
import android.graphics.Color;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.syvitix.Android.App;
import com.syvitix.hqControl.UMobileJyCxTop;

public class tdxJyZjbar {
	
	/**
	 * Ids used only as anchors for the RIGHT_OF and LEFT_OF rules below, so they need only be
	 * distinct within mLayout.
	 */
	private final static int TDXJYZJBAR_BTNBZ = 1 ;
	private final static int TDXJYZJBAR_TXTZJXX = 2 ;
	private final static int TDXJYZJBAR_BTNFRESH = 3 ;
	private final static int TDXJYZJBAR_LAYOUTBZ = 4 ;
	private final static int TDXJYZJBAR_LAYOUTZJXX = 5 ;
	private final static int TDXJYZJBAR_LAYOUTFRESH = 6 ;
	
	// 按钮控件
	private tdxButton mBtnBz  = null ; // 币种
	private tdxButton mBtnFresh = null; // 刷新
	
	// 文字控件
	private tdxTextView   mTxtZjxx = null ;
	
	// Layout
	private RelativeLayout mLayout = null ;
	
	private UMobileJyCxTop mJyCxTopBar = null ;
	
	private App myApp = null ;
	
	public tdxJyZjbar(Context context)
	{
		myApp = (App)context.getApplicationContext();
		// 初始化按钮
		mBtnBz = new tdxButton(context) ;
		mBtnBz.setId(TDXJYZJBAR_BTNBZ);
		mBtnBz.setOnClickListener(new OnClickListener(){ 
				@Override
				public void onClick(View v) {					
					if( mJyCxTopBar != null )
						mJyCxTopBar.OpenXzBzDlg() ;
				}});
		mBtnFresh = new tdxButton(context) ;
		mBtnFresh.setId(TDXJYZJBAR_BTNFRESH);
		mBtnFresh.setText("刷新");
		mBtnFresh.setOnClickListener(new OnClickListener(){ 
			@Override
			public void onClick(View v) {					
				if( mJyCxTopBar != null )
					mJyCxTopBar.ReFreshTop();
			}});

		// 初始化文字
		mTxtZjxx = new tdxTextView(context,1) ;
		// ScrollingMovementMethod lets content longer than the gap be scrolled by touch, and the
		// horizontal fading edge marks text cut off at the sides.
		mTxtZjxx.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
		mTxtZjxx.setId(TDXJYZJBAR_TXTZJXX);
		mTxtZjxx.setTextColor(Color.LTGRAY);
		mTxtZjxx.setHorizontalFadingEdgeEnabled(true);
		mTxtZjxx.setMovementMethod(ScrollingMovementMethod.getInstance());
		
		// 初始化布局
		mLayout = new RelativeLayout(context) ;
		RelativeLayout LayoutBtnBz   = new RelativeLayout(context) ;
		LayoutBtnBz.setId(TDXJYZJBAR_LAYOUTBZ);
		RelativeLayout LayoutTxt   = new RelativeLayout(context) ;
		LayoutTxt.setId(TDXJYZJBAR_LAYOUTZJXX);
		RelativeLayout LayoutBtnFresh   = new RelativeLayout(context) ;
		LayoutBtnFresh.setId(TDXJYZJBAR_LAYOUTFRESH);
				
		// 初始化布局结构
		LayoutParams LP_BtnBz   = new LayoutParams((int)(55*myApp.GetHRate()),LayoutParams.MATCH_PARENT) ;
		LP_BtnBz.leftMargin = 5 ;
		LayoutParams LP_Txt  = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT) ;
		LayoutParams LP_BtnFresh  = new LayoutParams((int)(40*myApp.GetHRate()),LayoutParams.MATCH_PARENT) ;
		LP_BtnFresh.rightMargin = 5 ;
		LayoutBtnBz.setLayoutParams(LP_BtnBz);
		LayoutTxt.setLayoutParams(LP_Txt); 
		LayoutBtnFresh.setLayoutParams(LP_BtnFresh);
		
		LP_BtnBz.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
		LP_Txt.addRule(RelativeLayout.RIGHT_OF, LayoutBtnBz.getId());
		LP_Txt.addRule(RelativeLayout.LEFT_OF, LayoutBtnFresh.getId()) ;
		LP_BtnFresh.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
		
		LayoutParams LP_Ctrl1  = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT) ;
		LayoutParams LP_Ctrl2  = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT) ;
		LayoutParams LP_Ctrl3  = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT) ;

		// 依附
		LayoutBtnBz.addView(mBtnBz,LP_Ctrl1);
		LayoutTxt.addView(mTxtZjxx,LP_Ctrl2);
		LayoutBtnFresh.addView(mBtnFresh,LP_Ctrl3);
		
		mLayout.addView(LayoutBtnBz);
		mLayout.addView(LayoutTxt);
		mLayout.addView(LayoutBtnFresh);
	}
	
	public void SetReFreshTopBar(UMobileJyCxTop jyCxTopBar)
	{
		mJyCxTopBar = jyCxTopBar ;
	}
	
	/**
	 * Null is ignored and leaves the previous text in place; SetZjXx below works the same way.
	 */
	public void SetBzText(String szCont)
	{
		if( szCont != null )
			mBtnBz.setText(szCont);
	}
	
	public void SetZjXx(String szCont)
	{
		if( szCont != null )
			mTxtZjxx.setText(szCont);
	}
	
	public View GetView()
	{
		return mLayout ;
	}
}
