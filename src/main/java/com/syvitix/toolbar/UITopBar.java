/*
 * Builds a RelativeLayout bar with an optional button pinned left and a title text centred.
 * SetTitleBtnInfo stores an action code along with the button text and shows the button only when
 * the text is not empty; a click then dispatches on the stored code. InitView must run before the
 * setters, because they use the views it creates.
 */
package com.syvitix.toolbar;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syvitix.Android.HandleMessage;
import com.syvitix.Android.UIViewBase;
import com.syvitix.javaControl.tdxButton;
import com.syvitix.jyView.JyFuncManage;

/**
 * Top bar. UIPhoneTopBar is the phone's; used as it is, this is the pad's: a title button whose
 * text and action SetTitleBtnInfo sets (1 trading, 2 the quote-server choice, 4 edit), and the
 * title text.
 */
public class UITopBar extends UIViewBase
{
	public static final int TITLEBTN_JY = 1;		// 交易
	public static final int TITLEBTN_HQZZ = 2;		// 行情主站
	public static final int TITLEBTN_EDIT = 4;		// 编辑

	protected RelativeLayout mlayout = null;
	protected tdxButton mTitleBtn = null;
	protected TextView mTitleText = null;
	protected int mTitleBtnAction = 0;

	public UITopBar(Context context, Handler ahandler)
	{
		super(context);
		// The handler is stored at construction as well as in InitView.
		mHandler = ahandler;
	}

	@Override
	public View InitView(Handler ahandler, Context context)
	{
		super.InitView(ahandler, context);
		mHandler = ahandler;
		mlayout = new RelativeLayout(context);
		mlayout.setBackgroundDrawable(myApp.GetResDrawable("pad_topbar_bkg"));
		mViewGroup = mlayout;

		mTitleBtn = new tdxButton(context);
		// INVISIBLE rather than GONE, so the button keeps its place until SetTitleBtnInfo gives it
		// text.
		mTitleBtn.setVisibility(View.INVISIBLE);
		mTitleBtn.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				OnClickTitleBtn();
			}
		});
		// Width is 120 scaled by GetHRate and cut to an int: a rate of 1.5 gives 180 px.
		RelativeLayout.LayoutParams LP_Btn = new RelativeLayout.LayoutParams((int)(120 * myApp.GetHRate()), RelativeLayout.LayoutParams.MATCH_PARENT);
		LP_Btn.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
		LP_Btn.setMargins(4, 4, 4, 4);
		mlayout.addView(mTitleBtn, LP_Btn);

		mTitleText = new TextView(context);
		mTitleText.setGravity(Gravity.CENTER);
		mTitleText.setTextColor(myApp.GetTopbarTxtColor());
		// Divided by scaledDensity because setTextSize(float) takes sp.
		mTitleText.setTextSize(myApp.GetNormalSize() / context.getResources().getDisplayMetrics().scaledDensity);
		RelativeLayout.LayoutParams LP_Text = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		LP_Text.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		mlayout.addView(mTitleText, LP_Text);
		return mlayout;
	}

	/**
	 * Empty in this class, so calling them on the pad bar changes nothing.
	 */
	public void SetToolbarType(int nViewType, int nLayoutStyle)
	{
	}

	public void SetToolBarText(String szText)
	{
		mTitleText.setText(szText);
	}

	public void SetToolBarZxg(int nAdd)
	{
	}

	public void SetTitleBtnInfo(String szText, int nAction)
	{
		mTitleBtnAction = nAction;
		mTitleBtn.setText(szText);
		// Null or empty text hides the button, but the action code is still stored; a hidden
		// button gets no clicks.
		mTitleBtn.setVisibility((szText == null || szText.length() == 0) ? View.INVISIBLE : View.VISIBLE);
	}

	public void SetTopBarPortrait()
	{
	}

	protected void OnClickTitleBtn()
	{
		// Any other code, including the starting 0, makes a click do nothing.
		switch (mTitleBtnAction)
		{
		case TITLEBTN_JY:
			// GetXtState(1) of 0 starts the login, otherwise the default query action; each click
			// makes a new JyFuncManage.
			new JyFuncManage(mContext).ProcessJyAction(myApp.GetRootView().GetXtState(1) == 0 ? "TM_LOGIN" : "TM_DEFAULTCX", null, null);
			break;
		case TITLEBTN_HQZZ:
			// Only the message id is posted, and it is handled after the click returns.
			mHandler.sendEmptyMessage(HandleMessage.TDXMSG_OPENXZHQZZDLG);
			break;
		case TITLEBTN_EDIT:
			// the current list is edited by the native side
			myApp.GetViewManage().mCurView.OnViewNotify(HandleMessage.TDXMSG_SETTOPBARTITLEBTN, null);
			break;
		}
	}
}
