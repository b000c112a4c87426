/*
 * Adds one case to UIJySubMenuView's notice handling: a click on a catalog menu item opens a new
 * view for that item instead of running it, and every other notice goes to the base class.
 */
package com.syvitix.jyView;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import com.syvitix.Android.HandleMessage;
import com.syvitix.Android.tdxParam;

/**
 * The main trade menu: pages of menu items, as UIJySubMenuView builds them, from the native
 * side's main menu. A catalog item opens its sub menu; any other item runs its action.
 */
public class UIJyMenuView extends UIJySubMenuView
{
	public UIJyMenuView(Context cxt)
	{
		super(cxt);
	}

	@Override
	public int onNotify(int nMsgID, tdxParam TdxPara, int nCtrlPtr)
	{
		// a catalog item (1342177298 with the catalog flag set) opens the sub menu of its id
		if (nMsgID == HandleMessage.TDXMSG_CLICKJYMENUITEM && TdxPara.getParamNum() >= 2 && !"0".equals(TdxPara.getParamByNo(1)))
		{
			Message msg = new Message();
			msg.what = HandleMessage.TDXMSG_OPENVIEW;
			// Posts view type 1342439424 with arg2 2 on the shared handler, the clicked id going
			// in the bundle under "clickid"; parameter 0 must be a decimal integer or parseInt
			// throws NumberFormatException.
			msg.arg1 = 1342439424;
			msg.arg2 = 2;
			Bundle data = new Bundle();
			data.putInt("clickid", Integer.parseInt(TdxPara.getParamByNo(0)));
			msg.setData(data);
			mHandler.sendMessage(msg);
			// Returns without calling the base class, so it never sees this click.
			return 1;
		}
		return super.onNotify(nMsgID, TdxPara, nCtrlPtr);
	}
}
