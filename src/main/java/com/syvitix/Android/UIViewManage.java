/*
 * Maps each view type to the class that draws it and tracks what is on screen. mCurView is the
 * main view, mSubView the pad's second pane, and mBackViews a stack of views kept alive for going
 * back. CreateUIView builds a view and swaps it in according to its mode, and GetBackUIView closes
 * the current view and restores the one under it. Dialogs from CreateUIDialog are returned without
 * being tracked here, and messages for the current view arrive through OnViewNotify and
 * ProcessMenuId.
 */
package com.syvitix.Android;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.syvitix.DialogView.BindPhoneDialog;
import com.syvitix.DialogView.F10ContDialog;
import com.syvitix.DialogView.FullTickDialog;
import com.syvitix.DialogView.GgJymmSrDialog;
import com.syvitix.DialogView.LockJyDialog;
import com.syvitix.DialogView.SetNetDialog;
import com.syvitix.DialogView.SetTimeDialog;
import com.syvitix.DialogView.SingleSelDialog;
import com.syvitix.DialogView.XtInfoDialog;
import com.syvitix.DialogView.ZsxgFxtsDialog;
import com.syvitix.DialogView.ZszqFxtsDialog;
import com.syvitix.DialogView.ZszqYlxxDialog;
import com.syvitix.View.UICWView;
import com.syvitix.View.UIHomeView;
import com.syvitix.View.UIHomeZxContView;
import com.syvitix.View.UIHqBkzsView;
import com.syvitix.View.UIHqFstView;
import com.syvitix.View.UIHqFxtView;
import com.syvitix.View.UIHqPmView;
import com.syvitix.View.UIHqXxpkView;
import com.syvitix.View.UIHqZxView;
import com.syvitix.View.UIInitView;
import com.syvitix.View.UIPadPmMaxView;
import com.syvitix.View.UIPadRichHqView;
import com.syvitix.View.UIPmdContView;
import com.syvitix.View.UIScView;
import com.syvitix.View.UISetSystemView;
import com.syvitix.View.UISyWebView;
import com.syvitix.jyView.UIDtlpQyView;
import com.syvitix.jyView.UIGgIpoSqView;
import com.syvitix.jyView.UIJjKhView;
import com.syvitix.jyView.UIJyBaseView;
import com.syvitix.jyView.UIJyCnJjView;
import com.syvitix.jyView.UIJyCxView;
import com.syvitix.jyView.UIJyEtfSgshView;
import com.syvitix.jyView.UIJyFxpcView;
import com.syvitix.jyView.UIJyGggdView;
import com.syvitix.jyView.UIJyGgtWtView;
import com.syvitix.jyView.UIJyGgxgmmView;
import com.syvitix.jyView.UIJyJjfhView;
import com.syvitix.jyView.UIJyJjwtView;
import com.syvitix.jyView.UIJyJjzhView;
import com.syvitix.jyView.UIJyLoginView;
import com.syvitix.jyView.UIJyMenuView;
import com.syvitix.jyView.UIJyPtgdcxView;
import com.syvitix.jyView.UIJySubMenuView;
import com.syvitix.jyView.UIJyTpView;
import com.syvitix.jyView.UIJyWtView;
import com.syvitix.jyView.UIJyXgmmView;
import com.syvitix.jyView.UIJyXyDbphzView;
import com.syvitix.jyView.UIJyXyMqhkView;
import com.syvitix.jyView.UIJyXyMqhqView;
import com.syvitix.jyView.UIJyXyRqmcView;
import com.syvitix.jyView.UIJyXyRzmrView;
import com.syvitix.jyView.UIJyXyXjhkView;
import com.syvitix.jyView.UIJyXyXqhqView;
import com.syvitix.jyView.UIJyY2ZView;
import com.syvitix.jyView.UIJyYhyeView;
import com.syvitix.jyView.UIJyYzmView;
import com.syvitix.jyView.UIJyZ2YView;
import com.syvitix.jyView.UIJyZjgjView;
import com.syvitix.jyView.UIJyZjzzView;
import com.syvitix.toolbar.UIBottomBar;
import com.syvitix.toolbar.UIPadBottomBar;
import com.syvitix.toolbar.UIPhoneBottomBar;
import com.syvitix.toolbar.UIPhoneTopBar;
import com.syvitix.toolbar.UITopBar;

import java.util.ArrayDeque;

/**
 * Creates every screen and dialog from its view type, and keeps the current view, the pad's sub
 * view, the bars and the views that can be gone back to.
 */
public class UIViewManage
{
	public static final int VIEW_INIT = 0x10010000;
	public static final int VIEW_TOPBAR = 0x10020000;
	public static final int VIEW_BOTTOMBAR = 0x10030000;
	public static final int VIEW_HOME = 537526272;
	public static final int VIEW_PADPMMAX = 587202560;
	// classes that only the native side opens, at free ids of their ranges
	public static final int VIEW_SC = 0x21000000;
	public static final int DIALOG_BINDPHONE = 0x30090000;
	public static final int JYVIEW_PTGDCX = 0x50050000;

	public static final int MODE_PUSH = 2;		// the view replaced can be gone back to
	public static final int MODE_SUB = 5;		// the pad's sub view

	public UIViewBase mCurView = null;
	public UIViewBase mSubView = null;
	/**
	 * The head of the deque is the most recently pushed view, so push and pop make it a stack.
	 */
	private ArrayDeque<UIViewBase> mBackViews = new ArrayDeque<UIViewBase>();
	private Context mContext = null;
	private Handler mHandler = null;
	private App myApp = null;
	private UITopBar mTopBar = null;
	private UIBottomBar mBottomBar = null;

	public UIViewManage(Context context, Handler aHandler)
	{
		mContext = context;
		mHandler = aHandler;
		myApp = (App)context.getApplicationContext();
	}

	public View CreateTopBar(Context context, Handler aHandler)
	{
		// Pad style gets UITopBar itself and phone style the phone subclass. The bar's type is set
		// before InitView, and the same applies to the bottom bar.
		mTopBar = myApp.IsPadStyle() ? new UITopBar(context, aHandler) : new UIPhoneTopBar(context, aHandler);
		mTopBar.mViewType = VIEW_TOPBAR;
		return mTopBar.InitView(aHandler, context);
	}

	public View CreateBottomBar(Context context, Handler aHandler)
	{
		mBottomBar = myApp.IsPadStyle() ? new UIPadBottomBar(context) : new UIPhoneBottomBar(context);
		mBottomBar.mViewType = VIEW_BOTTOMBAR;
		return mBottomBar.InitView(aHandler, context);
	}

	public UITopBar GetTopBar()
	{
		// Null until CreateTopBar has run.
		return mTopBar;
	}

	public UIBottomBar GetBottomBar()
	{
		return mBottomBar;
	}

	// the class of each view type
	private static UIViewBase NewView(Context ctx, int nViewType)
	{
		// Several types can share one class; for example, 537133056 and 537919488 both give
		// UIHomeZxContView. The exact type is stored in mViewType by the caller afterwards.
		switch (nViewType)
		{
		case VIEW_INIT: return new UIInitView(ctx);
		case 537133056:
		case 537919488: return new UIHomeZxContView(ctx);
		case 537198592: return new UIJyWebview(ctx);
		case 537460736: return new UIHqZxView(ctx);
		case VIEW_HOME: return new UIHomeView(ctx);
		case 537591808: return new UIHqFstView(ctx);
		case 537657344: return new UIHqFxtView(ctx);
		case 537722880: return new UIHqXxpkView(ctx);
		case 537788416: return new UIPmdContView(ctx);
		case 538968064: return new UIHqBkzsView(ctx);
		case 542113792: return new UISetSystemView(ctx);
		case 549453824: return new F10ContDialog(ctx);
		case 551550976: return new UIPadRichHqView(ctx);
		case 552599552: return new UISyWebView(ctx);
		case 570425344: return new UICWView(ctx);
		case VIEW_PADPMMAX: return new UIPadPmMaxView(ctx);
		case VIEW_SC: return new UIScView(ctx);
		// dialogs
		case 805437440: return new SingleSelDialog(ctx);
		case 805765120: return new SetTimeDialog(ctx);
		case 805830656: return new SetNetDialog(ctx);
		case 806027264: return new LockJyDialog(ctx);
		case DIALOG_BINDPHONE: return new BindPhoneDialog(ctx);
		case 806354944: return new GgJymmSrDialog(ctx);
		case 807403520: return new FullTickDialog(ctx);
		case 809500672: return new ZszqFxtsDialog(ctx);
		case 810549248:
		case 811597824:
		case 812646400: return new XtInfoDialog(ctx);
		case 814743552: return new ZsxgFxtsDialog(ctx);
		case 814809088: return new ZszqYlxxDialog(ctx);
		// trade views
		case 1342242816: return new UIJyLoginView(ctx);
		case 1342308352: return new UIJyWtView(ctx);
		case 1342373888: return new UIJyMenuView(ctx);
		case 1342439424: return new UIJySubMenuView(ctx);
		case JYVIEW_PTGDCX: return new UIJyPtgdcxView(ctx);
		case 1342570496: return new UIJyCxView(ctx);
		case 1342636032: return new UIJyY2ZView(ctx);
		case 1342701568: return new UIJyZ2YView(ctx);
		case 1342767104: return new UIJyYhyeView(ctx);
		case 1342832640:
		case 1348468736: return new UIJyJjwtView(ctx);
		case 1342898176: return new UIJyXyRzmrView(ctx);
		case 1342963712: return new UIJyXyRqmcView(ctx);
		case 1343029248: return new UIJyXyMqhqView(ctx);
		case 1343094784: return new UIJyXyMqhkView(ctx);
		case 1343160320: return new UIJyXyXjhkView(ctx);
		case 1343225856: return new UIJyXyXqhqView(ctx);
		case 1343291392: return new UIJyXyDbphzView(ctx);
		case 1343356928: return new UIJyJjfhView(ctx);
		case 1343422464: return new UIJyJjzhView(ctx);
		case 1343488000:
		case 1343553536:
		case 1343619072:
		case 1343684608:
		case 1343750144: return new UIJyCnJjView(ctx);
		case 1343815680: return new UIJyXgmmView(ctx);
		case 1343881216: return new UIJyZjzzView(ctx);
		case 1343946752: return new UIJyZjgjView(ctx);
		case 1344012288: return new UIJyFxpcView(ctx);
		case 1344077824: return new UIJjKhView(ctx);
		case 1344208896: return new UIJyGggdView(ctx);
		case 1344274432: return new UIGgIpoSqView(ctx);
		case 1349517312: return new UIDtlpQyView(ctx);
		case 1352663040: return new UIJyEtfSgshView(ctx);
		case 1353711616: return new UIJyYzmView(ctx);
		case 1354760192:
		case 1357905920:
		case 1358954496: return new UIJyTpView(ctx);
		case 1356857344: return new UIJyGgxgmmView(ctx);
		case 1375731712: return new UIJyGgtWtView(ctx);
		}
		// the plain message dialog and the dialogs without a class of their own; trade dialogs
		// without one (wealth products, time sync) have the trade dialog's title, OK and Cancel;
		// quote lists are drawn by their control, by view type
		if ((nViewType & 0xF0000000) == 0x30000000)
		{
			return new UIDialogBase(ctx);
		}
		if ((nViewType & 0xF0000000) == 0x50000000)
		{
			return new UIJyBaseView(ctx);
		}
		return new UIHqPmView(ctx);
	}

	public UIViewBase CreateUIView(Context context, int nViewType, int nMode)
	{
		UIViewBase aView = NewView(context, nViewType);
		// The type is set only after construction, so a constructor cannot rely on mViewType.
		aView.mViewType = nViewType;
		// A sub view replaces only the previous sub view, which is closed; mCurView and the back
		// stack are left alone.
		if (nMode == MODE_SUB)
		{
			CloseView(mSubView);
			mSubView = aView;
			return aView;
		}
		if (mCurView != null)
		{
			// Only push mode keeps the old view, deactivated but not exited, for GetBackUIView.
			// The init view is never kept, so going back never returns to it, and every other mode
			// closes the old view.
			if (nMode == MODE_PUSH && mCurView.mViewType != VIEW_INIT)
			{
				mCurView.tdxUnActivity();
				mBackViews.push(mCurView);
			}
			else
			{
				CloseView(mCurView);
			}
		}
		mCurView = aView;
		return aView;
	}

	/**
	 * Deactivates before exiting, and ignores null so callers need no check.
	 */
	private static void CloseView(UIViewBase aView)
	{
		if (aView != null)
		{
			aView.tdxUnActivity();
			aView.ExitView();
		}
	}

	public static UIDialogBase CreateUIDialog(Context context, int nViewType, int nDialogId, int nReqViewPtr)
	{
		UIViewBase aView = NewView(context, nViewType);
		// A type whose class is not a UIDialogBase still yields a dialog, the plain message
		// dialog, and the view made first is dropped.
		UIDialogBase aDialog = (aView instanceof UIDialogBase) ? (UIDialogBase)aView : new UIDialogBase(context);
		aDialog.mViewType = nViewType;
		aDialog.mDialogId = nDialogId;
		// Static and not recorded: the dialog goes into neither mCurView nor the back stack.
		aDialog.mReqViewPtr = nReqViewPtr;
		return aDialog;
	}

	public int GetFirstViewId()
	{
		return myApp.IsPadStyle() ? VIEW_PADPMMAX : VIEW_HOME;
	}

	// 3: the current view was left and the one before it is current again; 2: nothing to go back to
	public int GetBackUIView()
	{
		if (mBackViews.isEmpty())
		{
			return 2;
		}
		// The view being left is closed for good, not kept; the sub view is not touched.
		CloseView(mCurView);
		mCurView = mBackViews.pop();
		return 3;
	}

	public UIViewBase GetSubView()
	{
		return mSubView;
	}

	// the sub view was already left by the caller
	public void InitSubView()
	{
		// Drops the reference without calling tdxUnActivity or ExitView, unlike the MODE_SUB path
		// of CreateUIView.
		mSubView = null;
	}

	public UIViewBase GetViewByType(int nViewType)
	{
		// The search order is current, sub, top bar, bottom bar, then the back stack from the most
		// recent. When a type appears twice, the first match wins.
		UIViewBase[] views = { mCurView, mSubView, mTopBar, mBottomBar };
		for (UIViewBase aView : views)
		{
			if (aView != null && aView.mViewType == nViewType)
			{
				return aView;
			}
		}
		for (UIViewBase aView : mBackViews)
		{
			if (aView.mViewType == nViewType)
			{
				return aView;
			}
		}
		return null;
	}

	// a dialog click that the native side reports goes to the current view
	public void OnViewNotify(Message msg)
	{
		if (mCurView != null)
		{
			// what, arg1 and arg2 are passed on unchanged; with no current view the message is
			// dropped.
			mCurView.SendNotify(msg.what, msg.arg1, msg.arg2, 0);
		}
	}

	public void ProcessMenuId(int nMenuId)
	{
		if (mCurView != null)
		{
			// The menu id travels as the first argument of TDXMSG_SELMENUITEM; nothing happens
			// when there is no current view.
			mCurView.SendNotify(HandleMessage.TDXMSG_SELMENUITEM, nMenuId, 0, 0);
		}
	}
}
