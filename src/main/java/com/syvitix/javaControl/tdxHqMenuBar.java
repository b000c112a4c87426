/*
 * Puts two buttons side by side in a LinearLayout that the owner places through GetView. Each
 * button keeps a 0/1 state: a tap first reports the current state to the owner under that button's
 * control id, then flips it and relabels both buttons through SetBtnStat. The owner can also call
 * SetBtnStat to match the buttons to a pane it switched some other way.
 */
package com.syvitix.javaControl;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.syvitix.Android.HandleMessage;
import com.syvitix.Android.UIViewBase;
import com.syvitix.Android.tdxParam;

/**
 * Menu bar of the pad's quote pane: one button switches the chart (time-share / K-line, control
 * 3841), the other the quote panel (quotes / finance, control 3842). A tap tells the owner
 * 1342177307 with the state to switch by: 0 leaves the time-share chart or the quotes, 1 returns.
 */
public class tdxHqMenuBar
{
	public static final int MENUBAR_XS = 3841;	// 分时 / 分析图
	public static final int MENUBAR_BW = 3842;	// 盘口 / 财务

	private UIViewBase mOwnerView = null;
	private LinearLayout mLayout = null;
	private tdxButton mBtnXs = null;
	private tdxButton mBtnBw = null;
	private int mXsState = 0;	// 0 分时显示, 1 分析图显示
	private int mBwState = 0;	// 0 盘口显示, 1 财务显示

	public tdxHqMenuBar(Context context, UIViewBase ownerView)
	{
		mOwnerView = ownerView;
		mLayout = new LinearLayout(context);
		mBtnXs = new tdxButton(context);
		mBtnXs.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Notify runs before the flip, so the owner gets the old state: from 0 a tap sends
				// "0", then the state becomes 1 and the label turns to 分时图.
				Notify(MENUBAR_XS, mXsState);
				SetBtnStat(1 - mXsState, mBwState);
			}
		});
		mBtnBw = new tdxButton(context);
		mBtnBw.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Notify(MENUBAR_BW, mBwState);
				SetBtnStat(mXsState, 1 - mBwState);
			}
		});
		// Width 0 with weight 1 gives each button half of the bar.
		LinearLayout.LayoutParams LP = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
		mLayout.addView(mBtnXs, LP);
		// A copy of LP, so each button has its own layout parameters.
		mLayout.addView(mBtnBw, new LinearLayout.LayoutParams(LP));
		SetBtnStat(0, 0);
	}

	private void Notify(int nCtrlId, int nState)
	{
		tdxParam param = new tdxParam();
		param.setTdxParam(0, 0, String.valueOf(nState));
		// Requires the owner passed to the constructor; a null owner would throw on the first tap.
		mOwnerView.SendNotify(HandleMessage.TDXMSG_SLIPBTN_STATECHG, param, nCtrlId);
	}

	public void setId(int nId)
	{
		// The id goes on the layout, because this class is not itself a view.
		mLayout.setId(nId);
	}

	public View GetView()
	{
		return mLayout;
	}

	// each button names the pane that a tap brings
	public void SetBtnStat(int nXsState, int nBwState)
	{
		mXsState = nXsState;
		mBwState = nBwState;
		mBtnXs.setText(mXsState == 0 ? "分析图" : "分时图");
		mBtnBw.setText(mBwState == 0 ? "财务" : "盘口");
	}
}
