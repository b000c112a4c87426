/*
 * Builds a row of up to three equal-width tdxTextView tabs inside a margined inner LinearLayout,
 * which callers get through GetView. The tabs have ids 1 to 3, so a click maps its id back to an
 * index and records it as the selection. It then refreshes every tab through SetTabBkg and sends
 * TDXMSG_TABSELECTED with that index to the owner. SetTabNum shows only the first n tabs.
 */
package com.syvitix.javaControl;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.syvitix.Android.App;
import com.syvitix.Android.HandleMessage;
import com.syvitix.Android.UIViewBase;

public class tdxDycyTab extends View {

	private static final int TAB_MAXNUM = 3;	//TAB最大数目
	private static final int TDXTAB_BUTTONIDSTART = 1; //选项卡控件ID开始编号
	
	private int      nTabNum = TAB_MAXNUM;	//TAB数目
	private int      nSelectedNo = 0;               //当前选择的控件编号
	
	private tdxTextView[] mTdxButtons = null;
	private LinearLayout  mLayout = null;
	private LinearLayout  mInLayout = null;
	private App          myApp = null;
	
	protected UIViewBase      mOwnerView = null;
	
	public tdxDycyTab(Context context,UIViewBase OwnerView) {
		super(context);
		
		myApp = (App) context.getApplicationContext();
		mOwnerView = OwnerView;
		
		mLayout = new LinearLayout(context);
		mLayout.setOrientation(LinearLayout.HORIZONTAL);
		
		mInLayout = new LinearLayout(context);
		mInLayout.setOrientation(LinearLayout.HORIZONTAL);
		
		LinearLayout.LayoutParams Lp_InLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		// Margins scale with the app's horizontal and vertical rates, starting from 20 and 8.
		Lp_InLayout.setMargins((int)( 20*myApp.GetHRate()), 
					           (int)(8*myApp.GetVRate()),
					           (int)(20*myApp.GetHRate()), 
					           (int)(8*myApp.GetVRate()));
		mInLayout.setLayoutParams(Lp_InLayout);
		
		LinearLayout.LayoutParams Lp_Button = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		Lp_Button.setMargins(0, 0, 0, 0);
		// Every tab shares this weight-1 params object, so the visible tabs split the width
		// evenly.
		Lp_Button.weight =1;
		
		mTdxButtons = new  tdxTextView[TAB_MAXNUM];
		for(int i=0;i<TAB_MAXNUM;i++){
			mTdxButtons[i] = new  tdxTextView(context,1);
			mTdxButtons[i].setId(TDXTAB_BUTTONIDSTART + i);
			mTdxButtons[i].setLayoutParams(Lp_Button);
			mTdxButtons[i].SetCommboxFlag(true);
			SetTabBkg(i);
			mTdxButtons[i].setOnClickListener(new  View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					ProcessClick(v);
				}
			});
			
			mInLayout.addView(mTdxButtons[i]);
		}
		
		mLayout.addView(mInLayout);
	}
	
	public View GetView(){
		return  mLayout;
	}
	
	public void SetTabText(String szCont,int nIndex){
		if(nIndex<0 || nIndex>=TAB_MAXNUM || szCont == null) return;
		
		mTdxButtons[nIndex].setText(szCont);
	}
	
	public void SetTabNum(int nNum){
		
		// Values outside 1 to 3 are ignored; hidden tabs stay built and keep their text, and
		// nSelectedNo is not reset.
		if(nNum<=0 || nNum>TAB_MAXNUM )  return;
		
		nTabNum = nNum;
		
		mInLayout.removeAllViews();
		for(int i=0;i<nNum;i++){
			mInLayout.addView(mTdxButtons[i]);
		}
		
		for(int i=0;i<nTabNum;i++){
			SetTabBkg(i);
		}
	}
	
	/**
	 * 设置控件id
	 */
	@Override
	public void setId(int id) {
		super.setId(id);
		mLayout.setId(id);
	}
	
	protected void ProcessClick(View v) {
		int nId = v.getId();
		int nNo = nId - TDXTAB_BUTTONIDSTART;
		
		// Ids outside 1 to 3 give an index outside the array and are ignored.
		if(nNo <0 || nNo>= TAB_MAXNUM ) return;
		
		nSelectedNo = nNo;
		
		for(int i=0;i<TAB_MAXNUM;i++){
			SetTabBkg(i);
		}
		
		if(mOwnerView!=null){
			mOwnerView.SendNotify(HandleMessage.TDXMSG_TABSELECTED,nSelectedNo,0,0);
		}
		
	}
	
	/**
	 * Empty here; it runs for each tab after creation, after SetTabNum and after every click, so a
	 * subclass can override it to restyle tab nCurNo against nSelectedNo.
	 */
	protected void  SetTabBkg(int nCurNo){
		
	}
	
	
}
