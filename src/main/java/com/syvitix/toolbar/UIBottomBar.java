/*
 * Gives the bottom bars a common type with empty hooks that subclasses override, so calling one of
 * them here does nothing. The constructor creates the JyFuncManage that subclasses use to start
 * trade actions.
 */
package com.syvitix.toolbar;

import android.content.Context;
import android.view.View;

import com.syvitix.Android.UIViewBase;
import com.syvitix.jyView.JyFuncManage;

/**
 * Base of the bottom bars (UIPadBottomBar, UIPhoneBottomBar): their buttons, the focus that
 * follows the current screen, and the trade functions they start.
 */
public class UIBottomBar extends UIViewBase
{
	protected JyFuncManage mJyManage = null;

	public UIBottomBar(Context context)
	{
		super(context);
		mJyManage = new JyFuncManage(context);
	}

	/**
	 * Empty here: a bar that does not override these hooks ignores clicks and focus changes.
	 */
	protected void OnClickImageBtn(View v)
	{
	}

	public void SetFocusBtn(int nViewType)
	{
	}

	public void SetZsInfo(String szZsInfo, int nNum)
	{
	}

	public void UnSetBtnFocus()
	{
	}

	public void SetLastFocusBtnSel()
	{
	}

	// a tap on the button with this id
	public void SoftClickBtn(int nId)
	{
	}
}
