/*
 * Provides a single-line, fake-bold, centred text button whose background switches between a
 * normal and a pressed drawable, both looked up by name through the App. onTouchEvent shows the
 * pressed image on ACTION_DOWN and restores the normal one on UP or CANCEL, but only while the
 * button is clickable. That lets SetDisableState keep the pressed image as a disabled look. Sizes
 * passed to setTextSize are treated as pixels.
 */
package com.syvitix.javaControl;

import android.content.Context;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.Button;

import com.syvitix.Android.App;

public class tdxButton extends Button {

	protected String mNormalRes  = null;
	protected String mPressedRes = null; 
	
	private App     myApp = null;
	
	public tdxButton(Context context) {
		super(context);
		myApp = (App) context.getApplicationContext();
		
		if(myApp.IsPhoneStyle()){
			// Goes through the overridden setTextSize below, so GetNormalSize is taken as pixels;
			// phone style is two smaller.
			this.setTextSize(myApp.GetNormalSize()-2);
		}else{
			this.setTextSize(myApp.GetNormalSize());
		}
		
		this.setGravity(Gravity.CENTER);
		
		TextPaint tp = this.getPaint();
		tp.setFakeBoldText(true);
		this.setPadding(0, 0,0, 0);
		this.setSingleLine(true);
		this.setTextColor(myApp.GetBtnTxtColor()); 
		
		SetResName("textbutton.9","textbutton_p.9");
		
	}
	
	public void SetResName(String szNormalRes,String szPressRes) {
		mNormalRes  = szNormalRes;
		mPressedRes = szPressRes;
		this.setBackgroundDrawable(myApp.GetResDrawable(mNormalRes));
	}
	
	public void SetNormalResName(String res) {
		mNormalRes = res;
		this.setBackgroundDrawable(myApp.GetResDrawable(mNormalRes));
	}
	
	public void SetPressResName(String res) {
		mPressedRes = res;
	}
	/**
	 * 设置按钮不可点击状态
	 * @param bstate true -设置为不可点击状态，否则为可点击状态
	 */
	public void SetDisableState(boolean bstate){
		if(bstate){
			this.setBackgroundDrawable(myApp.GetResDrawable(mPressedRes));
			this.setClickable(false);
		}
		else{
			this.setBackgroundDrawable(myApp.GetResDrawable(mNormalRes));
			this.setClickable(true);
		}
	}
	
	@Override  
	public boolean onTouchEvent(MotionEvent event)  
    {
		// A disabled (unclickable) button keeps its disabled look and does not count as a touch.
		if(isClickable() && event.getAction() == MotionEvent.ACTION_DOWN) {
			
			// Each press of a clickable button also calls the app's InitJyLockTime.
			myApp.InitJyLockTime();
			
			this.setBackgroundDrawable(myApp.GetResDrawable(mPressedRes));
			this.invalidate();
		}
		else if(isClickable() && (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)){
			this.setBackgroundDrawable(myApp.GetResDrawable(mNormalRes));
			this.invalidate();
		}
		
         return super.onTouchEvent(event); 
    }
 
	public void setTextSize(float size){
		// super.setTextSize works in sp, so dividing by scaledDensity makes size come out in
		// pixels: 30 at a scaledDensity of 2 becomes 15 sp, which is drawn as 30 px.
		final float scale = this.getResources().getDisplayMetrics().scaledDensity;
		super.setTextSize(size/scale);
	}
}
