/*
 * Shows F10 text in a dialog: a scrollable text view on the left and an F10 list control on the
 * right of a content area under a top bar. The list is initialised with this dialog as owner and
 * hands text back as F10_TEXT, which onNotify places in the text view scrolled to the top. A
 * title-bar click with id 2 closes the dialog, and in phone style left and right flings ask the
 * handler to open other views. mTextView stays null until InitView runs, and onNotify skips the
 * text update in that case.
 */
package com.syvitix.DialogView;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.syvitix.Android.HandleMessage;
import com.syvitix.Android.UIDialogBase;
import com.syvitix.Android.tdxParam;
import com.syvitix.hqControl.UMobileF10;
import com.syvitix.javaControl.tdxTextView;
import com.syvitix.javaControl.tdxTitleBar;

public class F10ContDialog extends UIDialogBase {
	// 需要用到自有UID
	private static final int UIF10CONTDIALOG_TXT = 0X0001;
	private static final int UIF10CONTDIALOG_TITLE = 0X0002;
	private static final int UIF10CONTDIALOG_LIST = 0X03;
	private static final int UIF10CONTDIALOG_TOP = 0X0004;
	private static final int UIF10CONTDIALOG_VIEW = 0X0005;
	// 需要用到自有协议
	private static final int  F10_TEXT			= 0x10A0;
	private tdxTextView mTextView = null;
	private tdxTitleBar mTitleBar = null;
	public F10ContDialog(Context context) {
		super(context);
	}
	@Override
	public View InitView(Handler handler, Context context) {
		super.InitView(handler, context);
		mHandler = handler;
		
		LinearLayout layout=new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		mViewGroup=layout;
		RelativeLayout layoutTop=new RelativeLayout(context);
		layoutTop.setId(UIF10CONTDIALOG_TOP);
		RelativeLayout layoutView= new RelativeLayout(context);
		layoutView.setId(UIF10CONTDIALOG_VIEW);
		
		RelativeLayout.LayoutParams LP_Top = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, myApp.GetDlgTopHeight());
		LP_Top.addRule(RelativeLayout.ALIGN_PARENT_TOP,
				RelativeLayout.TRUE);
		layoutTop.setLayoutParams(LP_Top);
		RelativeLayout.LayoutParams LP_View = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		LP_View.addRule(RelativeLayout.BELOW, layoutTop.getId());
		// The margins set next still take effect, because they change this same params object
		// after it has been attached.
		layoutView.setLayoutParams(LP_View);
		// 设置主窗口边距
		LP_View.setMargins(2, 1,2, 1);
		//设置TITLE参数
		mTitleBar = new tdxTitleBar(context,this,3);
		mTitleBar.setId(UIF10CONTDIALOG_TITLE);
		// Empty negative-button text plus the close bitmaps; a click arrives in onNotify as
		// TDXMSG_CLICKTDXTITLEBAR, and id 2 closes the dialog.
		mTitleBar.SetNegativeBtn("");
		mTitleBar.SetResName("btn_close","btn_close_p");
		mTitleBar.SetTitle("F10信息");
		mTitleBar.SetTitleColor(mClrTitle);
		//设置内容区参数
		mTextView = new tdxTextView(context,0);
		mTextView.SetOwner(this);
		mTextView.setText("F10内容");
		mTextView.setTextSize(myApp.GetNormalSize());
		mTextView.setTextColor(mClrCont);
		mTextView.setVerticalScrollBarEnabled(true);
		mTextView.setBackgroundColor(myApp.GetZxBkgColor());
		// Scrolling movement lets long F10 text scroll inside the view; onNotify resets the scroll
		// when new text arrives.
		mTextView.setMovementMethod(ScrollingMovementMethod.getInstance()); 
		mTextView.setId(UIF10CONTDIALOG_TXT);
		//设置列表参数
		UMobileF10  f10List=new UMobileF10(context);
		// Registering this dialog as owner, with id mViewType + 3, is how the list's F10_TEXT
		// messages reach onNotify.
		f10List.InitControl(mViewType+3, nNativeViewPtr, mHandler, context, this);
		f10List.setId(UIF10CONTDIALOG_LIST);
		
		// 添加到各区域
		RelativeLayout.LayoutParams LP_Title = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		mTitleBar.getView().setLayoutParams(LP_Title);
		// In pad style the title bar goes into the top region and the whole dialog takes the
		// background. In phone style the title bar is never added, so the top region stays an
		// empty bar of dialog-top height.
		if(myApp.IsPadStyle())
		{
			layoutTop.addView(mTitleBar.getView());
			layout.setBackgroundColor(myApp.GetZxBkgColor());
		}
		else
		{
			LP_Title.bottomMargin = 2;
			
			layoutView.setBackgroundColor(myApp.GetZxBkgColor());
		}
		

		//设置 文本框大小
		RelativeLayout.LayoutParams LP_F10Txt = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		LP_F10Txt.setMargins(myApp.GetMarginLeft(), myApp.GetMarginTop(),
				myApp.GetMarginRight()/2, myApp.GetMarginButtom());
		// The text view sits left of the list, whose right alignment and fixed width are set
		// below; its right margin is half the app margin.
		LP_F10Txt.addRule(RelativeLayout.LEFT_OF,f10List.getId());
		mTextView.setLayoutParams(LP_F10Txt);
		
		//设置List 参数
		RelativeLayout.LayoutParams LP_pmdLst;
		if(myApp.IsPadStyle())
		{
			// List width scales with the horizontal rate, e.g. a rate of 1.5 gives 360 px in pad
			// style and 180 px otherwise.
			LP_pmdLst =  new RelativeLayout.LayoutParams((int)(240*myApp.GetHRate()), LayoutParams.FILL_PARENT);
		}
		else
		{
			LP_pmdLst =  new RelativeLayout.LayoutParams((int)(120*myApp.GetHRate()), LayoutParams.FILL_PARENT);
		}
		
		
		LP_pmdLst.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,RelativeLayout.TRUE);
		f10List.setLayoutParams(LP_pmdLst);
		
		layoutView.addView(f10List);
		layoutView.addView(mTextView);
		LinearLayout.LayoutParams LP_over = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		RelativeLayout layoutOverlap = new RelativeLayout(context);
		layoutOverlap.setGravity(Gravity.NO_GRAVITY);
		layoutOverlap.addView(layoutView, LP_over);
		
		RelativeLayout.LayoutParams LP_Bottom = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, (int)(12*myApp.GetVRate()));
		LP_Bottom.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		layout.addView(layoutTop);
		layout.addView(layoutOverlap);
		return  mViewGroup;
	}
	//处理返回来的数据到界面上显示
	@Override
	public int onNotify(int nMsgID, tdxParam aParam, int nHashCode) {	
		int nState=1;
		switch (nMsgID) {
		// Flings navigate only in phone style, each opening a fixed view code with arg2 of 1;
		// other styles pass them straight to the base class.
		case HandleMessage.TDXMSG_FLING_LEFT:
			if(myApp.IsPhoneStyle()){
				Message msg = new Message();					
				msg.what = HandleMessage.TDXMSG_OPENVIEW;
				msg.arg1 = 537591808;//参数0
				msg.arg2 = 1;//参数1
				mHandler.sendMessage(msg);
			}
			break;
		case HandleMessage.TDXMSG_FLING_RIGHT:
			if(myApp.IsPhoneStyle()){
				Message msg = new Message();
				msg.what = HandleMessage.TDXMSG_OPENVIEW;
				msg.arg1 = 537722880;//参数0
				msg.arg2 = 1;//参数1
				mHandler.sendMessage(msg);
			}
			break;	
		case F10_TEXT://处理CTRLF10列表返回的文本
			//判断协议
			if(aParam.getParamNum() == 2 && aParam.getParamTypeByNo(1) == 3){

				String pmdTxt = aParam.getParamByNo(1);
				if(null != pmdTxt
						&& null != mTextView)
				{
					// Scrolls back to the top before replacing the text, so new content is not
					// shown at the old scroll offset.
					mTextView.scrollTo(0, 0);
					mTextView.setText(pmdTxt);
				}
			}

			// Returns 1 directly, so F10 text never reaches the base class.
			return nState;
		case HandleMessage.TDXMSG_CLICKTDXTITLEBAR://处理BTN的返回
			if(aParam.getParamNum() == 2 && aParam.getParamTypeByNo(0) == 0){
				// Slot 0 carries the clicked button id as a string; 2 is the close button and
				// cancels the dialog.
				int  nCtrlId = Integer.parseInt(aParam.getParamByNo(0));
				switch (nCtrlId) {				
				case 2:
					mDialog.cancel();
					break;
				default:
					break;
				}
			}
			break;
		}
		return	super.onNotify(nMsgID,aParam,nHashCode);
	}
	@Override
	public void ExitView() {
		super.ExitView();
	}
};
