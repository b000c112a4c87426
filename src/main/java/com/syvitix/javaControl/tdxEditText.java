/*
 * Routes every edit of an EditText two ways: synchronous SendNotify calls on the owner view, and
 * Messages posted to the shared handler. afterTextChanged drives OnTextChange, which compares the
 * new length with the last one to see a full entry being shortened, then notifies and posts.
 * SetTdxLen both installs a length filter and turns on the full and shortened checks; while the
 * limit is 0 those checks never fire.
 */
package com.syvitix.javaControl;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.syvitix.Android.App;
import com.syvitix.Android.HandleMessage;
import com.syvitix.Android.UIViewBase;
import com.syvitix.Android.tdxPicManage;

/**
 * Entry field of the forms. Each change is posted as 1342177295 and reaching the length set by
 * SetTdxLen as 1342177296 (arg1 the field's id, obj the owner, "text" the text); shortening a full
 * entry tells the owner 1342177310 at once. Each change (1342177311), the enter key (1342177354) and
 * taking the focus (1342177353) go straight to the owner with the field's id as the third argument.
 */
public class tdxEditText extends EditText
{
	public static final int TDXEDIT_DIGIT = 1;	// 数字
	public static final int TDXEDIT_PRICE = 3;	// 价格
	public static final int TDXEDIT_CODE = 4;	// 代码

	private UIViewBase mOwnerView = null;
	private Handler mHandler = null;
	private App myApp = null;
	/**
	 * 0 means no limit; only SetTdxLen changes it.
	 */
	private int mMaxLen = 0;
	/**
	 * Length at the previous change, compared by OnTextChange with the new length.
	 */
	private int mLastLen = 0;

	public tdxEditText(Context context, UIViewBase ownerView, Handler handler)
	{
		super(context);
		myApp = (App)context.getApplicationContext();
		mOwnerView = ownerView;
		mHandler = handler;
		setSingleLine(true);
		setBackgroundDrawable(myApp.GetResDrawable(tdxPicManage.PICN_EDITNORMAL));
		// the picture's drawable brings no padding box, and the theme's vertical padding would
		// push the text out of a control-high field
		setPadding(getPaddingLeft(), 0, getPaddingRight(), 0);
		// the box picture is light whatever the theme, so the text takes the forms' text colour
		setTextColor(myApp.GetJyCtrlTxtColor());
		// setTextSize(float) reads its argument in sp, so dividing by scaledDensity makes a pixel
		// value from GetNormalSize come out at that many pixels.
		setTextSize(myApp.GetNormalSize() / getResources().getDisplayMetrics().scaledDensity);
		addTextChangedListener(new TextWatcher()
		{
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
			}

			@Override
			public void afterTextChanged(Editable s)
			{
				OnTextChange(s.toString());
			}
		});
		setOnEditorActionListener(new TextView.OnEditorActionListener()
		{
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
			{
				// Any editor action, not only done or next, sends TDXMSG_TDXEDITLOSTFOCUS;
				// returning false lets the default handling of the action go on.
				NotifyOwner(HandleMessage.TDXMSG_TDXEDITLOSTFOCUS);
				return false;
			}
		});
	}

	@Override
	protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect)
	{
		super.onFocusChanged(focused, direction, previouslyFocusedRect);
		// Only gaining focus is reported; losing focus sends nothing.
		if (focused)
		{
			NotifyOwner(HandleMessage.TDXMSG_TDXEDITGETFOCUS);
		}
	}

	private void NotifyOwner(int nMsgId)
	{
		if (mOwnerView != null)
		{
			// The field's id goes both as the parameter and as the control argument.
			mOwnerView.SendNotify(nMsgId, getId(), getText().toString(), getId());
		}
	}

	private void OnTextChange(String szText)
	{
		int nLen = szText.length();
		// Worked out before mLastLen is updated: with mMaxLen 6, typing the sixth digit gives nLen
		// 6 and bFull true.
		boolean bFull = mMaxLen > 0 && nLen >= mMaxLen;
		// Fires only when the previous text was at the limit and the new text is below it: with a
		// limit of 6, going from 6 characters to 5 sends TDXMSG_TDXEDITMAXDEL, but going from 5 to
		// 4 does not.
		if (mMaxLen > 0 && mLastLen >= mMaxLen && nLen < mMaxLen && mOwnerView != null)
		{
			mOwnerView.SendNotify(HandleMessage.TDXMSG_TDXEDITMAXDEL, getId(), szText, 0);
		}
		mLastLen = nLen;
		// The order is fixed: the owner's synchronous change notice comes first, then
		// TDXMSG_TDXEDITCHANGED is queued ahead of TDXMSG_TDXEDITMAX, so handlers see the change
		// before the full notice.
		NotifyOwner(HandleMessage.TDXMSG_ADJUSTEDIT_CHANGE);
		PostText(HandleMessage.TDXMSG_TDXEDITCHANGED, szText);
		if (bFull)
		{
			PostText(HandleMessage.TDXMSG_TDXEDITMAX, szText);
		}
	}

	private void PostText(int nWhat, String szText)
	{
		// With no handler, only the owner notifications happen.
		if (mHandler == null)
		{
			return;
		}
		Message msg = new Message();
		msg.what = nWhat;
		msg.arg1 = getId();
		// obj carries the owner view, while the text goes in the bundle under "text", not in obj.
		msg.obj = mOwnerView;
		Bundle data = new Bundle();
		data.putString("text", szText);
		msg.setData(data);
		mHandler.sendMessage(msg);
	}

	public void SetReadOnly(boolean bReadOnly)
	{
		// Read-only works by refusing focus, so there is no focus notice and no cursor; setText
		// still changes the text and still fires every change notice.
		setFocusable(!bReadOnly);
		setFocusableInTouchMode(!bReadOnly);
		setCursorVisible(!bReadOnly);
	}

	public void SetTdxLen(int nLen)
	{
		mMaxLen = nLen;
		// Replaces the whole filter array with this one length filter.
		setFilters(new InputFilter[] { new InputFilter.LengthFilter(nLen) });
	}

	public void SetTdxType(int nType)
	{
		// Digit and code fields get the same number keyboard, and price adds the decimal flag so a
		// point can be typed; any other value, such as 0 or 2, gives plain text.
		switch (nType)
		{
		case TDXEDIT_DIGIT:
			setInputType(InputType.TYPE_CLASS_NUMBER);
			break;
		case TDXEDIT_PRICE:
			setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
			break;
		case TDXEDIT_CODE:
			setInputType(InputType.TYPE_CLASS_NUMBER);
			break;
		default:
			setInputType(InputType.TYPE_CLASS_TEXT);
			break;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		if (event.getAction() == MotionEvent.ACTION_DOWN)
		{
			// Every touch-down calls InitJyLockTime before the normal touch handling runs.
			myApp.InitJyLockTime();
		}
		return super.onTouchEvent(event);
	}
}
