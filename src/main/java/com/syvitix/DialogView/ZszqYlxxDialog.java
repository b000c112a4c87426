/*
 * Builds a dialog that shows a fixed red greeting line above a scrollable body of text taken from
 * a static string, and cancels itself five seconds after InitView runs. SetYlxx stores that text
 * for the whole class, and CreateContView reads it once while InitView builds the view, so it must
 * be set beforehand. InitView stacks a title strip, the content area and a button strip in a
 * RelativeLayout, and adds the title and each button only when its label field is non-null. Either
 * button, or the timer, ends by cancelling mDialog.
 */
package com.syvitix.DialogView;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.syvitix.Android.UIDialogBase;
import com.syvitix.Control.CTRLButton;
import com.syvitix.Control.CTRLDlgTitle;
import com.syvitix.javaControl.tdxTextView;

public class ZszqYlxxDialog extends UIDialogBase {

	/**
	 * Ids for the three strips; the BELOW and ABOVE rules in InitView find siblings by these ids,
	 * so the three values must differ.
	 */
	private final static int ZSZQYLXXDIALOG_TOP    				= 0x00001001;
	private final static int ZSZQYLXXSDIALOG_VIEW  				= 0x00001002;
	private final static int ZSZQYLXXDIALOG_BOTTOM 				= 0x00001003; // 底边栏
	/**
	 * Static, so one text is shared by every instance and stays until replaced; the default gives
	 * an empty body.
	 */
	private static String mszYlxx = "";

	protected tdxTextView mTextSm = null; 								// 说明
	protected tdxTextView mTextCont = null;							// 内容
	
	public ZszqYlxxDialog(Context context) {
		super(context);
	}
	
	// 设置使用协议内容
	public static void SetYlxx(String szYlxx)
	{
		// Affects only dialogs built after this call, because CreateContView copies the text into
		// mTextCont at build time. Passing null makes the later replace call throw
		// NullPointerException.
		mszYlxx = szYlxx;
	}

	@Override
	public View InitView(Handler mHandle, Context context) {
		super.InitView(mHandle, context);
		mHandler = mHandle;

		RelativeLayout layout = new RelativeLayout(context);
		mViewGroup = layout;
		
		// 5秒后自动关闭对话框
        mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
            	// Posted through mHandler with a 5000 ms delay, so the dialog is cancelled five
            	// seconds after InitView even if no button is pressed.
            	mDialog.cancel();
            }
        }, 5000);

		RelativeLayout layoutTop = new RelativeLayout(context);
		RelativeLayout layoutView = new RelativeLayout(context);
		RelativeLayout layoutBottom = new RelativeLayout(context);

		// Strip heights scale the app's standard dialog bars and are truncated to int: the title
		// strip is 1.25 times the top height, the button strip 1.1 times the bottom height, e.g. a
		// 40 px top height gives 50 px.
		RelativeLayout.LayoutParams LP_Top = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,(int)(1.25 * myApp.GetDlgTopHeight()));
		RelativeLayout.LayoutParams LP_View = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
		RelativeLayout.LayoutParams LP_Bottom = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,(int)(1.1 * myApp.GetDlgBottomHeight()));

		layoutTop.setId(ZSZQYLXXDIALOG_TOP);
		layoutTop.setLayoutParams(LP_Top);

		layoutView.setId(ZSZQYLXXSDIALOG_VIEW);
		layoutView.setLayoutParams(LP_View);
		layoutView.setBackgroundColor(mClrContBackGroud);

		layoutBottom.setId(ZSZQYLXXDIALOG_BOTTOM);
		layoutBottom.setLayoutParams(LP_Bottom);

		LP_Top.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
		// Pinning the middle area between the two strips turns its MATCH_PARENT height into
		// whatever space they leave; the ids read here were set just above.
		LP_View.addRule(RelativeLayout.BELOW, layoutTop.getId());
		LP_View.addRule(RelativeLayout.ABOVE, layoutBottom.getId());
		LP_Bottom.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);

		layout.addView(layoutTop);
		layout.addView(layoutView);
		layout.addView(layoutBottom);

		//底部按钮布局
		LinearLayout.LayoutParams LP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		LinearLayout layoutBtn = new LinearLayout(context);
		layoutBtn.setGravity(Gravity.CENTER);
		layoutBtn.setOrientation(LinearLayout.HORIZONTAL);
		layoutBtn.setLayoutParams(LP);

		// Raw pixel margins, not scaled by the rate; LP_View is already attached to layoutView, so
		// they take effect at layout.
		LP_View.setMargins(2, 1, 2, 5);

		// 设置标题
		if (mszTitle != null) {
			// Each control's id is mViewType plus an offset: 1 for the positive button, 2 for the
			// negative one, 3 for the title.
			CTRLDlgTitle ctrlDlgTitle = new CTRLDlgTitle(context);
			ctrlDlgTitle.InitControl(mViewType + 3, nNativeViewPtr, mHandler, context, this);
			ctrlDlgTitle.setLayoutParams(LP);
			ctrlDlgTitle.setText(mszTitle);
			ctrlDlgTitle.SetTextColor(Color.BLACK);

			layoutTop.addView(ctrlDlgTitle);
		}
		
		// 主显示层
		View aContView = CreateContView(context);
		layoutView.addView(aContView);

		// The button strip is filled, and the outer background colour set, only when at least one
		// label exists. With both labels, two buttons 100 units wide sit centred with 15 units on
		// their facing sides, a 30-unit gap, all scaled by GetHRate.
		if (mszPositiveBtn != null || mszNegativeBtn != null) {
			if (mszPositiveBtn != null) {
				CTRLButton ctrlPositiveBtn = new CTRLButton(context);
				ctrlPositiveBtn.InitControl(mViewType +  1, nNativeViewPtr, mHandler, context, this);
				ctrlPositiveBtn.SetFont(0);
				ctrlPositiveBtn.setText(mszPositiveBtn);
				LinearLayout.LayoutParams LP_Btn = new  LinearLayout.LayoutParams((int)(100 * myApp.GetHRate()), LinearLayout.LayoutParams.MATCH_PARENT);
				LP_Btn.setMargins(0, 0, (int)(15 * myApp.GetHRate()), 0);
				ctrlPositiveBtn.setLayoutParams(LP_Btn);
				layoutBtn.addView(ctrlPositiveBtn);
			}

			if (mszNegativeBtn != null) {
				CTRLButton ctrlNegativeBtn = new CTRLButton(context);
				ctrlNegativeBtn.InitControl(mViewType +  2, nNativeViewPtr, mHandler, context, this);
				ctrlNegativeBtn.SetFont(0);
				ctrlNegativeBtn.setText(mszNegativeBtn);
				LinearLayout.LayoutParams LP_Btn = new  LinearLayout.LayoutParams((int)(100 * myApp.GetHRate()), LinearLayout.LayoutParams.MATCH_PARENT);
				LP_Btn.setMargins((int)(15 * myApp.GetHRate()), 0, 0, 0);
				ctrlNegativeBtn.setLayoutParams(LP_Btn);
				layoutBtn.addView(ctrlNegativeBtn);
			}

			layoutBottom.addView(layoutBtn);
			layout.setBackgroundColor(mClrBackGroud);
		}

		return layout;
	}
	
	// 创建显示内容
	protected View CreateContView(Context context) {
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		
		//设置说明，固定高度
		LinearLayout.LayoutParams LP_Sm = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int)(55 * myApp.GetVRate()));
		//主要内容，剩余高度全部给主要内容
		LinearLayout.LayoutParams LP_Cont = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		
		// Side inset of 18 units scaled by the horizontal rate, e.g. 36 px at a rate of 2.0,
		// applied to both text views.
		int nOffset = (int)(18 * myApp.GetHRate());
		
		//设置margin
		LP_Sm.setMargins(nOffset, 0, nOffset, 0);
		LP_Cont.setMargins(nOffset, 0, nOffset, 0);

		//说明
		mTextSm = new tdxTextView(context, 0);
		mTextSm.setTextColor(Color.RED);
		mTextSm.setTextSize(myApp.GetNormalSize() + 1);
		mTextSm.getPaint().setFakeBoldText(true);

		mTextSm.setText("您好，欢迎使用示例行情Pad");
		mTextSm.setLayoutParams(LP_Sm);
		
		//内容
		mTextCont = new tdxTextView(context, 0);
		mTextCont.setLayoutParams(LP_Cont);
		// Turns each literal backslash-r backslash-n sequence into a real CRLF, so escaped line
		// breaks in the stored text display as new lines.
		String szCont = mszYlxx.replace("\\r\\n", "\r\n");
		mTextCont.setText(szCont);
		mTextCont.setVerticalScrollBarEnabled(true);
		// Lets the body scroll inside its area when the text is taller than the space left under
		// the greeting.
		mTextCont.setMovementMethod(ScrollingMovementMethod.getInstance());

		layout.addView(mTextSm);
		layout.addView(mTextCont);

		return layout;
	}
	
	/**
	 * 点击"取消"的响应函数
	 */
	@Override
	protected void onClickNegBtn(){
		super.onClickNegBtn();
		// The base handling runs first, then the dialog is cancelled; onClickPosBtn below follows
		// the same order.
		mDialog.cancel();
	}
	
	/**
	 * 点击"确认"的响应函数
	 */
	@Override
	protected void onClickPosBtn(){
		super.onClickPosBtn();
		mDialog.cancel();
	}
}
