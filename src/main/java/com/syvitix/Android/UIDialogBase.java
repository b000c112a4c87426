/*
 * Builds a dialog body as a vertical frame: an optional scaled title bar, a content view filling
 * the middle, and a bar of up to two buttons. Each button's control id is the view type plus a
 * fixed offset. Callers set the texts with SetMessageDialog, and the owner, id and Dialog, before
 * InitView. A click comes back through onNotify, which turns the control id back into its offset
 * and calls onClickPosBtn or onClickNegBtn. Subclasses pass their own content view to
 * InitDialogView.
 */
package com.syvitix.Android;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.syvitix.Control.CTRLButton;
import com.syvitix.Control.CTRLDlgTitle;

/**
 * Base of every dialog. Used as it is, it is the plain message dialog (view type 805371904):
 * title (control offset 3), text, and one or two buttons (offsets 1 and 2). A button tells the
 * owner (1342177297 OK, 1342177302 cancel, with the dialog id), tells the native side the same,
 * and closes the dialog.
 */
public class UIDialogBase extends UIViewBase
{
	public static final int DIALOG_BTNPOSITIVE = 1;
	public static final int DIALOG_BTNNEGATIVE = 2;
	public static final int DIALOG_TITLE = 3;

	protected Dialog mDialog = null;
	protected String mszTitle = null;
	protected String mszCont = null;
	protected String mszPositiveBtn = null;
	protected String mszNegativeBtn = null;
	protected int mClrTitle;
	protected int mClrCont;
	protected int mClrBackGroud;
	protected int mClrContBackGroud;
	protected UIViewBase mOwnerView = null;
	protected int mDialogId = 0;
	protected int mReqViewPtr = 0;
	protected int mListType = 0;
	protected int mDefaultChoice = 0;
	protected int mTitleHigh = 40;
	protected int mDialogHeight = 0;
	protected int mDialogWidth = 0;
	protected int mMARGINV;
	private TextView mTextCont = null;

	public UIDialogBase(Context context)
	{
		super(context);
		// Colours are copied from App here, so App colour changes after construction do not reach
		// this dialog. SetFontColor can still change the title and text colours until InitView
		// runs.
		mClrTitle = myApp.GetDlgTitleTxtColor();
		mClrCont = myApp.GetDlgTextColor();
		mClrBackGroud = myApp.GetDlgBkgColor();
		mClrContBackGroud = myApp.GetDlgContBackGroud();
		// A vertical margin of 5 design pixels; with mVRate 1.6 it is 8.
		mMARGINV = (int)(5 * myApp.GetVRate());
	}

	public void SetMessageDialog(String szTitle, String szCont, String szPositiveBtn, String szNegativeBtn)
	{
		mszTitle = szTitle;
		mszCont = szCont;
		mszPositiveBtn = szPositiveBtn;
		mszNegativeBtn = szNegativeBtn;
	}

	public void SetTitleHigh(int nHigh)
	{
		mTitleHigh = nHigh;
	}

	public void SetDialogSize(int nHeight, int nWidth)
	{
		mDialogHeight = nHeight;
		mDialogWidth = nWidth;
	}

	public void SetOwnerView(UIViewBase aOwner)
	{
		mOwnerView = aOwner;
	}

	public void SetDialog(Dialog aDialog)
	{
		mDialog = aDialog;
	}

	public Dialog GetDialog()
	{
		return mDialog;
	}

	public void SetFontColor(int nTitleColor, int nContColor)
	{
		mClrTitle = nTitleColor;
		mClrCont = nContColor;
	}

	public void SetListDialInfo(int nListType, int nDefaultChoice)
	{
		mListType = nListType;
		mDefaultChoice = nDefaultChoice;
	}

	/**
	 * Before InitView only the string is stored, to be shown later; after InitView the visible
	 * text changes at once.
	 */
	public void SetCont(String szCont)
	{
		mszCont = szCont;
		if (mTextCont != null)
		{
			mTextCont.setText(szCont);
		}
	}

	// the native view of a trade dialog, without the message dialog's content
	public View InitJyView(Handler ahandler, Context context)
	{
		return super.InitView(ahandler, context);
	}

	/**
	 * Like InitJyView, it skips the message frame and returns only the base view.
	 */
	public View InitUIView(Handler ahandler, Context context)
	{
		return super.InitView(ahandler, context);
	}

	@Override
	public View InitView(Handler ahandler, Context context)
	{
		// The base view's own result is dropped; the caller gets the frame built below.
		super.InitView(ahandler, context);
		ScrollView scroll = new ScrollView(context);
		scroll.setBackgroundColor(mClrContBackGroud);
		mTextCont = new TextView(context);
		mTextCont.setTextColor(mClrCont);
		mTextCont.setTextSize(18);
		mTextCont.setPadding(myApp.GetMarginLeft(), mMARGINV, myApp.GetMarginRight(), mMARGINV);
		mTextCont.setText(mszCont);
		scroll.addView(mTextCont);
		return InitDialogView(ahandler, context, scroll);
	}

	// the dialog's frame: the title, the content, and the one or two buttons
	protected View InitDialogView(Handler ahandler, Context context, View content)
	{
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setBackgroundColor(mClrBackGroud);
		// From here mViewGroup refers to this frame, not to what the base InitView made.
		mViewGroup = layout;

		if (mszTitle != null)
		{
			CTRLDlgTitle title = new CTRLDlgTitle(context);
			title.InitControl(mViewType + DIALOG_TITLE, nNativeViewPtr, ahandler, context, this);
			title.setText(mszTitle);
			title.SetTextColor(mClrTitle);
			// mTitleHigh is in design pixels, so the default 40 with mVRate 1.6 gives a 64-pixel
			// title.
			layout.addView(title, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int)(mTitleHigh * myApp.GetVRate())));
		}
		// Zero height with weight 1 lets the content take all the height that the title and button
		// bar leave.
		layout.addView(content, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f));

		LinearLayout layoutBtn = new LinearLayout(context);
		layoutBtn.setGravity(Gravity.CENTER);
		AddButton(layoutBtn, mszPositiveBtn, DIALOG_BTNPOSITIVE, ahandler, context);
		AddButton(layoutBtn, mszNegativeBtn, DIALOG_BTNNEGATIVE, ahandler, context);
		// The button bar is added even when both button texts are null, so it still takes its full
		// height.
		layout.addView(layoutBtn, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, myApp.GetDlgBottomHeight()));
		return layout;
	}

	private void AddButton(LinearLayout layoutBtn, String szText, int nOffset, Handler ahandler, Context context)
	{
		if (szText == null)
		{
			return;
		}
		CTRLButton btn = new CTRLButton(context);
		// Control id = view type + offset. For view type 805371904 the OK button gets 805371905
		// and Cancel gets 805371906, which onNotify subtracts back to 1 and 2.
		btn.InitControl(mViewType + nOffset, nNativeViewPtr, ahandler, context, this);
		btn.SetFont(0);
		btn.setText(szText);
		LinearLayout.LayoutParams LP = new LinearLayout.LayoutParams((int)(100 * myApp.GetHRate()), LayoutParams.MATCH_PARENT);
		// Side margins are a fixed 10 pixels and are not scaled; the width is 100 design pixels
		// scaled by mHRate.
		LP.setMargins(10, mMARGINV, 10, mMARGINV);
		layoutBtn.addView(btn, LP);
	}

	@Override
	public int onNotify(int nMsgID, tdxParam param, int nCtrlPtr)
	{
		// a dialog class that handles the clicks in its own onNotify gets no second notice here
		if (nMsgID == baseContrlView.TDXMSG_CTRLBTN_CLICK && !HandlesClicksItself())
		{
			baseContrlView aCtrl = GetControlByHashCode(nCtrlPtr);
			if (aCtrl != null)
			{
				// Any other offset, such as the title's 3, goes only to the base handler.
				switch (aCtrl.getCtrlID() - mViewType)
				{
				case DIALOG_BTNPOSITIVE:
					onClickPosBtn();
					break;
				case DIALOG_BTNNEGATIVE:
					onClickNegBtn();
					break;
				}
			}
		}
		return super.onNotify(nMsgID, param, nCtrlPtr);
	}

	private boolean HandlesClicksItself()
	{
		try
		{
			// getMethod returns the most derived public override. Any subclass that declares its
			// own onNotify therefore makes this true, even if that override calls back into this
			// one.
			return getClass().getMethod("onNotify", int.class, tdxParam.class, int.class).getDeclaringClass() != UIDialogBase.class;
		}
		catch (NoSuchMethodException e)
		{
			return false;
		}
	}

	protected void onClickPosBtn()
	{
		Reply(HandleMessage.TDXMSG_MSGDIALOG_PRESSOK);
	}

	protected void onClickNegBtn()
	{
		Reply(HandleMessage.TDXMSG_MSGDIALOG_PRESSCANCEL);
	}

	private void Reply(int nMsgId)
	{
		tdxParam param = new tdxParam();
		// Slot 0 carries the dialog id as text and slot 1 the string "0".
		param.setTdxParam(0, 0, String.valueOf(mDialogId));
		param.setTdxParam(1, 0, "0");
		if (mOwnerView != null)
		{
			// The owner is told first, then the native side, and the Dialog is cancelled last.
			// With no Dialog set, both notices are still sent.
			mOwnerView.SendNotify(nMsgId, mDialogId, 0, 0);
		}
		OnViewNotify(nMsgId, param);
		if (mDialog != null)
		{
			mDialog.cancel();
		}
	}

	// a list dialog; its items are the native side's, like those of the other OpenSingleDialog
	protected Dialog OpenSingleDialog(int nReqViewPtr, int nDialogId, String szTitle, int ndefaultChoice,
			Object szList, String szNegativeBtn)
	{
		return OpenSingleDialog(nReqViewPtr, nDialogId, szTitle, ndefaultChoice, (String)null, szNegativeBtn);
	}
}
