package tdxnative;

import android.os.SystemClock;

import com.syvitix.Android.App;
import com.syvitix.Android.RootView;
import com.syvitix.Android.UIDialogBase;
import com.syvitix.Android.UIViewBase;
import com.syvitix.Android.tdxParam;
import com.syvitix.jyView.UIJyBaseView;
import com.syvitix.jyView.UIJySubMenuView;
import com.syvitix.jyView.UIJyTreeMenu;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the native library: the views' native methods. It numbers the views, answers
 * the trade login, the trade dialogs' confirm and result boxes and the trade menus, reports a
 * dialog's button to the view that asked for the dialog, and logs every request; everything else
 * gets the plain answer.
 */
@Implements(UIViewBase.class)
public class ShadowUIViewBase
{
	static final int VIEW_JYLOGIN = 1342242816;
	static final int JAMSG_PRESSOKBTN = 0x2F01;
	static final int JAMSG_SENDWT = 0x2F02;
	static final int DIALOG_WTQR = 0x3f01;
	static final int DIALOG_WTOK = 0x3f02;
	static final int DIALOG_ERROR = 0x3f04;
	static final int DIALOG_EXITAPP = 5632;
	static final int STYLE_OKCANCEL = 65536;
	static final int STYLE_OK = 131072;

	private static final Map<UIViewBase, NativeCore.Request> mPending = new HashMap<UIViewBase, NativeCore.Request>();

	@RealObject
	protected UIViewBase mRealView;

	@Implementation
	protected int nativeInitView(int nViewType, UIViewBase javaObj)
	{
		NativeCore.Log("nativeInitView", nViewType);
		NativeCore.mViews.put(++NativeCore.mLastViewPtr, javaObj);
		return NativeCore.mLastViewPtr;
	}

	@Implementation
	protected void nativeFirstCreateView()
	{
		NativeCore.Log("nativeFirstCreateView");
	}

	@Implementation
	protected void nativeDestroyView(int nViewPtr)
	{
		NativeCore.Log("nativeDestroyView", mRealView.mViewType);
		NativeCore.mViews.remove(nViewPtr);
		mPending.remove(mRealView);
	}

	@Implementation
	protected int nativeGetViewInfo(int nInfoType, int nViewPtr)
	{
		NativeCore.Log("nativeGetViewInfo", nInfoType, mRealView.mViewType);
		return UIViewBase.INVALID_VIEWINFO_DATA;
	}

	@Implementation
	protected String nativeGetViewStringInfo(int nStringInfoType, int nViewPtr)
	{
		NativeCore.Log("nativeGetViewStringInfo", nStringInfoType, mRealView.mViewType);
		if (mRealView.mViewType == VIEW_JYLOGIN && nStringInfoType == 0x4008)
		{
			return String.format("%04d", NativeCore.mRandom.nextInt(10000));
		}
		if (mRealView instanceof RootView && NativeCore.IsLoggedIn())
		{
			switch (nStringInfoType)
			{
			case 0x1006:
				return NativeCore.mAccount;
			case 0x1004:
			case 16597:
				return NativeCore.mPassword;
			}
		}
		return UIViewBase.INVALID_VIEWINFO_SRING;
	}

	@Implementation
	protected int nativeOnViewNotify(int nMsgId, tdxParam param, int nViewPtr)
	{
		NativeCore.Request req = NativeCore.Log("nativeOnViewNotify", nMsgId, param, mRealView.mViewType);
		if (mRealView instanceof RootView)
		{
			if (nMsgId == RootView.MSG_TCJY)
			{
				NativeCore.mAccount = null;
				NativeCore.mPassword = null;
			}
			else if (nMsgId == RootView.MSG_INITJYLOCKTIME && !NativeCore.IsLocked())
			{
				NativeCore.mLockStart = SystemClock.uptimeMillis();
			}
		}
		else if (mRealView.mViewType == VIEW_JYLOGIN)
		{
			if (nMsgId == JAMSG_PRESSOKBTN)
			{
				Login();
			}
		}
		else if (mRealView instanceof UIJyBaseView)
		{
			TradeDialog(nMsgId, req);
		}
		else if (mRealView instanceof UIJyTreeMenu)
		{
			TreeMenu(nMsgId, param);
		}
		else if (mRealView instanceof UIJySubMenuView)
		{
			SubMenu(nMsgId, param);
		}
		else if (mRealView instanceof UIDialogBase && nMsgId == 1342177297
				&& String.valueOf(DIALOG_EXITAPP).equals(param.getParamByNo(0)))
		{
			// the exit prompt answered OK
			((App)mRealView.myApp).GetRootView().onNotify(RootView.MSG_EXITAPP, new tdxParam(), 0);
		}
		if (mRealView instanceof UIDialogBase && (nMsgId == 1342177297 || nMsgId == 1342177302))
		{
			// a dialog's button goes back to the view that asked for the dialog
			UIViewBase owner = ReflectionHelpers.getField(mRealView, "mOwnerView");
			if (owner != null && !(owner instanceof RootView))
			{
				owner.onNotify(0x50000003, NativeCore.Param(Integer.parseInt(param.getParamByNo(0)), nMsgId == 1342177297 ? 1 : 2), 0);
			}
		}
		return 0;
	}

	private void Login()
	{
		String szAccount = mRealView.GetJavaViewInfo(1);
		String szPassword = mRealView.GetJavaViewInfo(2);
		if (szAccount == null || szAccount.isEmpty())
		{
			NativeCore.OpenDialog(mRealView, DIALOG_ERROR, "提示", "请输入账号！", STYLE_OK);
		}
		else if (szPassword == null || szPassword.isEmpty())
		{
			NativeCore.OpenDialog(mRealView, DIALOG_ERROR, "提示", "请输入交易密码！", STYLE_OK);
		}
		else
		{
			NativeCore.mAccount = szAccount;
			NativeCore.mPassword = szPassword;
			NativeCore.mLockStart = SystemClock.uptimeMillis();
			mRealView.onNotify(268480514, new tdxParam(), 0);
		}
	}

	// the order's fields, as GetJavaViewInfo(1), (2) ... give them
	private String Fields()
	{
		StringBuilder text = new StringBuilder();
		for (int i = 1; ; i++)
		{
			String szValue = mRealView.GetJavaViewInfo(i);
			if (szValue == null || szValue.equals(UIViewBase.INVALID_VIEWINFO_SRING))
			{
				return text.toString();
			}
			text.append(i).append(": ").append(szValue).append("\r\n");
		}
	}

	private void TradeDialog(int nMsgId, NativeCore.Request req)
	{
		if (nMsgId == JAMSG_PRESSOKBTN)
		{
			String szFields = Fields();
			req.mParams.clear();
			req.mParams.add(szFields);
			mPending.put(mRealView, req);
			NativeCore.OpenDialog(mRealView, DIALOG_WTQR, "委托确认", szFields, STYLE_OKCANCEL);
		}
		else if (nMsgId == JAMSG_SENDWT && mPending.containsKey(mRealView))
		{
			NativeCore.Request order = mPending.remove(mRealView);
			order.mbSent = true;
			NativeCore.OpenDialog(mRealView, DIALOG_WTOK, "委托结果", "委托已发送\r\n" + order.mParams.get(0), STYLE_OK);
		}
	}

	private void TreeMenu(int nMsgId, tdxParam param)
	{
		if (nMsgId == 1)
		{
			for (NativeCore.MenuEntry entry : NativeCore.Menu())
			{
				boolean bGroup = entry.mGroupId < 0;
				mRealView.addMenuItem(null, entry.mId, entry.mName, bGroup ? 1 : 0, 0, 0, NativeCore.TabOf(entry),
						bGroup ? 1 : 0, entry.mGroupId);
			}
		}
		else if (nMsgId == 3)
		{
			NativeCore.MenuEntry entry = NativeCore.FindMenu(Integer.parseInt(param.getParamByNo(1)));
			if (entry != null && entry.mAction != null)
			{
				mRealView.onNotify(0x1001, NativeCore.Param(entry.mAction, entry.mPage), 0);
			}
		}
	}

	private void SubMenu(int nMsgId, tdxParam param)
	{
		if (nMsgId == 3)
		{
			// -1: the main menu, which lists the groups; else the items of that group
			int nMainId = Integer.parseInt(param.getParamByNo(0));
			for (NativeCore.MenuEntry entry : NativeCore.Menu())
			{
				if (nMainId < 0 ? entry.mGroupId < 0 : entry.mGroupId == nMainId)
				{
					mRealView.addMenuItem(null, entry.mId, entry.mName, nMainId < 0 ? 1 : 0, 0, 0, NativeCore.TabOf(entry), 0, nMainId);
				}
			}
		}
		else if (nMsgId == 1)
		{
			NativeCore.MenuEntry entry = NativeCore.FindMenu(Integer.parseInt(param.getParamByNo(0)));
			if (entry != null && entry.mAction != null)
			{
				mRealView.onNotify(2, NativeCore.Param(0, entry.mAction, entry.mPage), 0);
			}
		}
	}
}
