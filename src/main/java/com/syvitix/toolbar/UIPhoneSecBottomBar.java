/*
 * Builds a horizontal secondary bottom bar of image buttons. Which four buttons are shown depends
 * on the current view type, and a click asks the handler to open another view. The constructor
 * creates every button up front with a shared width. InitView creates the layout and fills it
 * through SetIconBtn. onClickBtn turns a button id into a TDXMSG_OPENVIEW message and then closes
 * the popup through the bottom bar set by SetBottombarView.
 */
package com.syvitix.toolbar;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.syvitix.Android.HandleMessage;
import com.syvitix.Android.UIViewBase;
import com.syvitix.Android.UIViewManage;
import com.syvitix.javaControl.tdxImageButton;

/**
 * The ids below double as view ids, so onClickBtn can tell which button fired from v.getId()
 * alone.
 */
public class UIPhoneSecBottomBar extends UIViewBase {
	/**
	 * Each button id must stay unique within this set, or two buttons would take the same branch
	 * of onClickBtn.
	 */
	private static final int UIPHONESECBOTTOMBAR_ZJLL = 1;
	private static final int UIPHONESECBOTTOMBAR_ZHPM = 2;
	private static final int UIPHONESECBOTTOMBAR_QH = 3;
	private static final int UIPHONESECBOTTOMBAR_GRSZ = 4;
	private static final int UIPHONESECBOTTOMBAR_DPZS = 5;
	private static final int UIPHONESECBOTTOMBAR_FXT = 6;
	private static final int UIPHONESECBOTTOMBAR_FST = 7;
	private static final int UIPHONESECBOTTOMBAR_XXBJ = 8;
	private static final int UIPHONESECBOTTOMBAR_CJMX = 9;
    private static final int UIPHONESECBOTTOMBAR_F10 = 10;
	private static final int ICON_WIDTH = 75;

	protected tdxImageButton mISBTN_ZJLL = null;
	protected tdxImageButton mISBTN_ZHPM = null;
	protected tdxImageButton mISBTN_QH = null;
	protected tdxImageButton mISBTN_GRSZ = null;
	protected tdxImageButton mISBTN_DPZS = null;
	protected tdxImageButton mISBTN_FXT = null;
	protected tdxImageButton mISBTN_FST = null;
    protected tdxImageButton mISBTN_XXBJ = null;
    protected tdxImageButton mISBTN_CJMX = null;
	protected tdxImageButton mISBTN_F10 = null;

	/**
	 * One LayoutParams instance is shared by every button, so changing it resizes all of them at
	 * once.
	 */
	protected LinearLayout.LayoutParams LP_IBTN = null;
	/**
	 * Must be set through SetBottombarView before any button is clicked, because onClickBtn calls
	 * it unconditionally.
	 */
	protected UIPhoneBottomBar mBottomBar = null;
	protected LinearLayout	mLayout = null;

	/**
	 * Creates all ten buttons eagerly, even those the current view will not show. SetIconBtn can
	 * then swap them in and out without rebuilding anything.
	 */
	public UIPhoneSecBottomBar(Context context) {
		super(context);

		// Integer division gives each of the four visible buttons a quarter of the screen width; a
		// width of 1080 gives 270 per button, and any remainder pixels go unused.
		LP_IBTN = new LinearLayout.LayoutParams(myApp.GetWidth() / 4, LinearLayout.LayoutParams.MATCH_PARENT);

		// Every button follows the same pattern: icon resource, id from the constants above, the
		// shared layout params, and a listener that forwards to onClickBtn.
		mISBTN_ZJLL = new tdxImageButton(context);
		mISBTN_ZJLL.SetResName("icon_secmenu_zjll", "icon_secmenu_zjll");
		mISBTN_ZJLL.setId(UIPHONESECBOTTOMBAR_ZJLL);
		mISBTN_ZJLL.setLayoutParams(LP_IBTN);
		mISBTN_ZJLL.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onClickBtn(v);
			}
		});

		mISBTN_ZHPM = new tdxImageButton(context);
		mISBTN_ZHPM.SetResName("icon_secmenu_zhpm", "icon_secmenu_zhpm");
		mISBTN_ZHPM.setId(UIPHONESECBOTTOMBAR_ZHPM);
		mISBTN_ZHPM.setLayoutParams(LP_IBTN);
		mISBTN_ZHPM.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onClickBtn(v);
			} 
		});

		mISBTN_QH = new tdxImageButton(context);
		mISBTN_QH.SetResName("icon_secmenu_qh", "icon_secmenu_qh");
		mISBTN_QH.setId(UIPHONESECBOTTOMBAR_QH);
		mISBTN_QH.setLayoutParams(LP_IBTN);
		mISBTN_QH.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onClickBtn(v);
			}
		});

		mISBTN_GRSZ = new tdxImageButton(context);
		mISBTN_GRSZ.SetResName("icon_secmenu_grsz", "icon_secmenu_grsz");
		mISBTN_GRSZ.setId(UIPHONESECBOTTOMBAR_GRSZ);
		mISBTN_GRSZ.setLayoutParams(LP_IBTN);
		mISBTN_GRSZ.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onClickBtn(v);
			} 
		});

		mISBTN_DPZS = new tdxImageButton(context);
		mISBTN_DPZS.SetResName("icon_secmenu_dpzs", "icon_secmenu_dpzs");
		mISBTN_DPZS.setId(UIPHONESECBOTTOMBAR_DPZS);
		mISBTN_DPZS.setLayoutParams(LP_IBTN);
		mISBTN_DPZS.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onClickBtn(v);
			} 
		});

		mISBTN_FXT = new tdxImageButton(context);
		mISBTN_FXT.SetResName("icon_secmenu_k", "icon_secmenu_k");
		mISBTN_FXT.setId(UIPHONESECBOTTOMBAR_FXT);
		mISBTN_FXT.setLayoutParams(LP_IBTN);
		mISBTN_FXT.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onClickBtn(v);
			} 
		});

		mISBTN_FST = new tdxImageButton(context);
		mISBTN_FST.SetResName("icon_secmenu_zst", "icon_secmenu_zst");
		mISBTN_FST.setId(UIPHONESECBOTTOMBAR_FST);
		mISBTN_FST.setLayoutParams(LP_IBTN);
		mISBTN_FST.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onClickBtn(v);
			} 
		});

		mISBTN_XXBJ = new tdxImageButton(context);
		mISBTN_XXBJ.SetResName("icon_secmenu_bj", "icon_secmenu_bj");
		mISBTN_XXBJ.setId(UIPHONESECBOTTOMBAR_XXBJ);
		mISBTN_XXBJ.setLayoutParams(LP_IBTN);
		mISBTN_XXBJ.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onClickBtn(v);
			} 
		});

		mISBTN_CJMX = new tdxImageButton(context);
		mISBTN_CJMX.SetResName("icon_secmenu_ticks", "icon_secmenu_ticks");
		mISBTN_CJMX.setId(UIPHONESECBOTTOMBAR_CJMX);
		mISBTN_CJMX.setLayoutParams(LP_IBTN);
		mISBTN_CJMX.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onClickBtn(v);
			} 
		});
        //个股资料
        mISBTN_F10 = new tdxImageButton(context);
        mISBTN_F10.SetResName("icon_secmenu_f10", "icon_secmenu_f10");
        mISBTN_F10.setId(UIPHONESECBOTTOMBAR_F10);
        mISBTN_F10.setLayoutParams(LP_IBTN);
        mISBTN_F10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickBtn(v);
            }
        });
	}

	/**
	 * Calls the base initialisation first, then builds the layout. The layout must exist before
	 * SetIconBtn, which adds children to mLayout.
	 */
	@Override
	public View InitView(Handler handler, Context context) {
		super.InitView(handler, context);

		mLayout = new LinearLayout(context);
		mLayout.setOrientation(LinearLayout.HORIZONTAL);
		mLayout.setGravity(Gravity.CENTER);
		// Exposes the new layout as the base class's view group, so the root view and the bar's
		// container are the same object.
		mViewGroup = mLayout;

		SetIconBtn();

		return mLayout;
	}

	/**
	 * Stores the bar whose popup is closed after each click; passing null makes the next click
	 * throw.
	 */
	public void SetBottombarView(UIPhoneBottomBar aBottomBar)
	{
		mBottomBar = aBottomBar;
	}

	// Picks the four buttons shown for the current view type
	protected void SetIconBtn()
	{
		// Clearing first keeps repeated calls from stacking duplicates. It also avoids adding a
		// view that already has a parent, which LinearLayout rejects with an exception.
		mLayout.removeAllViews();
		// Reads the view type at call time; in this code that happens only from InitView, so the
		// bar reflects the view current at initialisation.
		int nViewId = myApp.GetViewManage().mCurView.mViewType;
		switch(nViewId)
		{
			case UIViewManage.VIEW_HOME:
				mLayout.addView(mISBTN_ZJLL);
				mLayout.addView(mISBTN_ZHPM);
				mLayout.addView(mISBTN_DPZS);
				mLayout.addView(mISBTN_GRSZ);
				break;
			// Each of these three cases leaves out the button whose click opens this same view
			// type and includes buttons for the other two. For example, in view 537591808 the FST
			// button, which sends 537591808, is absent, while FXT is present.
			case 537591808:
				mLayout.addView(mISBTN_FXT);
				mLayout.addView(mISBTN_XXBJ);
                mLayout.addView(mISBTN_CJMX);
                mLayout.addView(mISBTN_F10);
				break;
			case 537657344:
				mLayout.addView(mISBTN_FST);
				mLayout.addView(mISBTN_XXBJ);
                mLayout.addView(mISBTN_CJMX);
                mLayout.addView(mISBTN_F10);
				break;
            case 537722880:
                mLayout.addView(mISBTN_FST);
                mLayout.addView(mISBTN_FXT);
                mLayout.addView(mISBTN_CJMX);
                mLayout.addView(mISBTN_F10);
                break;
			// Any other view type, including unknown ones, falls back to the same four buttons as
			// the home view.
			default:
				mLayout.addView(mISBTN_ZJLL);
				mLayout.addView(mISBTN_ZHPM);
				mLayout.addView(mISBTN_DPZS);
				mLayout.addView(mISBTN_GRSZ);
				break;
		}
	}
	/**
	 * Dispatches on the id assigned in the constructor. Each handled case fills what with the
	 * open-view command, arg1 with the target view value and arg2 with a per-button number before
	 * sending to mHandler, which must be non-null.
	 */
	protected void onClickBtn(View v)
	{
		Message tempMsg = null;
		int nId = v.getId();
		switch(nId)
		{
		case UIPHONESECBOTTOMBAR_ZJLL:
            //资金流向
			tempMsg = new Message();
			// A fresh Message per click is sent once and never reused here.
			tempMsg.what = HandleMessage.TDXMSG_OPENVIEW;
			tempMsg.arg1 = 547356672;
			tempMsg.arg2 = 4;
			mHandler.sendMessage(tempMsg);
			break;
		case UIPHONESECBOTTOMBAR_ZHPM:
			//综合排名
			tempMsg = new Message();
			tempMsg.what = HandleMessage.TDXMSG_OPENVIEW;
			tempMsg.arg1 = 540016640;
			tempMsg.arg2 = 4;
			mHandler.sendMessage(tempMsg);
			break;
		case UIPHONESECBOTTOMBAR_QH:
			break;
		case UIPHONESECBOTTOMBAR_GRSZ:
			//个人设置
			tempMsg = new Message();
			tempMsg.what = HandleMessage.TDXMSG_OPENVIEW;
			tempMsg.arg1 = 542113792;
			tempMsg.arg2 = 4;
			mHandler.sendMessage(tempMsg);
			break;
		case UIPHONESECBOTTOMBAR_DPZS:
			//大盘指数
			tempMsg = new Message();
			tempMsg.what = HandleMessage.TDXMSG_OPENVIEW;
			tempMsg.arg1 = 544210944;
			tempMsg.arg2 = 4;
			mHandler.sendMessage(tempMsg);
			break;
		case UIPHONESECBOTTOMBAR_FXT:
			//分析图
			tempMsg = new Message();
			tempMsg.what = HandleMessage.TDXMSG_OPENVIEW;
			// This value equals a case label in SetIconBtn, so opening it gives the bar a
			// different set of buttons the next time it is built.
			tempMsg.arg1 = 537657344;
			tempMsg.arg2 = 1;
			mHandler.sendMessage(tempMsg);
			break;
		case UIPHONESECBOTTOMBAR_FST:
			//分时图
			tempMsg = new Message();
			tempMsg.what = HandleMessage.TDXMSG_OPENVIEW;
			tempMsg.arg1 = 537591808;
			tempMsg.arg2 = 1;
			mHandler.sendMessage(tempMsg);
			break;
		case UIPHONESECBOTTOMBAR_XXBJ:
			//闪电报价
			tempMsg = new Message();
			tempMsg.what = HandleMessage.TDXMSG_OPENVIEW;
			tempMsg.arg1 = 537722880;
			tempMsg.arg2 = 1;
			mHandler.sendMessage(tempMsg);
			break;
		case UIPHONESECBOTTOMBAR_CJMX:
			//成交明细
			tempMsg = new Message();
			tempMsg.what = HandleMessage.TDXMSG_OPENVIEW;
			tempMsg.arg1 = 620756992;
			tempMsg.arg2 = 2;
			mHandler.sendMessage(tempMsg);
			break;
		case UIPHONESECBOTTOMBAR_F10:
			//个股资料
			tempMsg = new Message();
			tempMsg.what = HandleMessage.TDXMSG_OPENVIEW;
			tempMsg.arg1 = 549453824;
			tempMsg.arg2 = 2;
			mHandler.sendMessage(tempMsg);
			break;
		default:
			break;
		}
		// Runs after every id, including unhandled ones and the branch that sends nothing, so any
		// click closes the popup.
		mBottomBar.ClosePupoView();
	}
}
