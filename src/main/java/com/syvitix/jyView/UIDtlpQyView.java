/*
 * Builds a dialog that shows a text line, a labelled input for a dynamic token and three buttons,
 * then reports user actions and answers queries from the host. InitView must run first, because it
 * creates the controls that the other methods touch. GetJavaViewInfo reads the typed token, and
 * onNotify rewrites the text line and toggles the enable and disable buttons. CleanCtrl and
 * DisableCtrl reset or lock those controls. Enable and disable clicks go out through OnViewNotify,
 * cancel closes the hosting dialog, and ExitView tells the owner view to reset its open flag.
 */
package com.syvitix.jyView;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.syvitix.Android.HandleMessage;
import com.syvitix.Android.UIDialogBase;
import com.syvitix.Android.tdxParam;
import com.syvitix.Control.CTRLDlgTitle;
import com.syvitix.javaControl.tdxButton;
import com.syvitix.javaControl.tdxEditText;
import com.syvitix.javaControl.tdxLabel;
import com.syvitix.javaControl.tdxTextView;

public class UIDtlpQyView extends UIDialogBase
{
	// 消息定义
	private static final int DIALOG_VIEW 	= 0x1001;
	/**
	 * The DIALOG_ values double as view ids; DIALOG_OPEN and DIALOG_STOP are also the codes that
	 * OnViewNotify sends when those buttons are clicked.
	 */
	private static final int DIALOG_TEXT 	= 0x1002;
	private static final int DIALOG_LPTEXT 	= 0x1003;
	private static final int DIALOG_LA 		= 0x1004;
	private static final int DIALOG_EA 		= 0x1005;
	private static final int DIALOG_OPEN	= 0x1006;
	private static final int DIALOG_CLOSE 	= 0x1007;
	private static final int DIALOG_STOP	= 0x1008;

	// 消息定义
	private static final int DTLP_SETTEXT 	= 0x1009;
	/**
	 * DTLP_SETTEXT is handled in onNotify, while SY_DTLP is the info type that makes
	 * GetJavaViewInfo return the token input.
	 */
	private static final int SY_DTLP        = 0x100a;
	
	// 消息定义
	private static final int JAMSG_SETTYBTNSTAT = 0x2001;
	/**
	 * The codes that set the state of the disable button (0x2001) and the enable button (0x2002)
	 * are received in onNotify.
	 */
	private static final int JAMSG_SETQDBTNSTAT = 0x2002;
	
	/**
	 * The default of 18 lasts only until the constructor replaces it with the app's normal size.
	 */
	private float mTextSize = 18;

	private tdxLabel mLabelA 	= null;
	private tdxEditText mEditA 	= null;
	private tdxButton mImageOk 	= null;
	private tdxButton mImageNo 	= null;
	private tdxButton mImageDef = null;

	private tdxTextView lpTxt 	= null;
	
	private CTRLDlgTitle mCtrlDlgTitle = null;
	
	/**
	 * This height is shared by the text row and its two views; the constructor fixes it at four
	 * control heights, so a control height of 40 gives 160.
	 */
	private int mTextHeight = 0;
	
	// 构造函数
	public UIDtlpQyView(Context context)
	{
		super(context);
		
		// 设置各个控件大小
		mTextSize 		= myApp.GetNormalSize();
		mTextHeight 	= myApp.GetCtrlHeight() * 4;
	}

	// UI
	public View InitView(Handler ahandler, Context context)
	{
		// The base setup runs before the handler is stored, and the token input created below is
		// given mHandler, so this assignment must come before that.
		super.InitUIView(ahandler, context);
		mHandler = ahandler;

		// 创建主View
		RelativeLayout layoutView = new RelativeLayout(context);
		layoutView.setBackgroundColor(myApp.GetDlgBkgColor());
		mViewGroup = layoutView;

		RelativeLayout.LayoutParams LP_View = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		layoutView.setId(DIALOG_VIEW);
		layoutView.setLayoutParams(LP_View);

		LinearLayout layoutContainer = new LinearLayout(context);
		layoutContainer.setOrientation(LinearLayout.VERTICAL);
		// LP is shared by the button row and the title; both get new params later from the addView
		// calls that place them.
		LinearLayout.LayoutParams LP = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

		// 按钮View
		LinearLayout layoutBtn = new LinearLayout(context);
		layoutBtn.setGravity(Gravity.CENTER);
		layoutBtn.setOrientation(LinearLayout.HORIZONTAL);
		
		layoutBtn.setLayoutParams(LP);

		// ---- 创建标题
		if (mszTitle != null)
		{
			// The title is built only when a title string is set; without it, the container starts
			// directly with the text row.
			mCtrlDlgTitle = new CTRLDlgTitle(context);
			// The title's control id is mViewType offset by 3.
			mCtrlDlgTitle.InitControl(mViewType + 3, nNativeViewPtr, ahandler, context, this);
			mCtrlDlgTitle.setLayoutParams(LP);
			mCtrlDlgTitle.setText(mszTitle);
			mCtrlDlgTitle.SetTextColor(mClrTitle);
		}
		
		// ---- 创建标签
		LinearLayout.LayoutParams LP_TextView = new LinearLayout.LayoutParams((int)(myApp.GetLabelWidth() * 0.3), mTextHeight);
		// The tag takes 30 percent of the label width, truncated to int, so a label width of 250
		// gives 75 pixels and lpTxt fills the rest of the row.
		tdxTextView mTag = new tdxTextView(context, 0);
		mTag.setId(DIALOG_TEXT);
		mTag.setLayoutParams(LP_TextView);
		mTag.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		mTag.setText("");	// 标的

		//标的名称
		LinearLayout.LayoutParams LP_Name = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, mTextHeight);
		lpTxt = new tdxTextView(context, 0);
		lpTxt.setId(DIALOG_LPTEXT);
		lpTxt.setLayoutParams(LP_Name);
		lpTxt.setGravity(Gravity.CENTER);

		// 创建标签控件
		mLabelA = new tdxLabel(context, this);
		mLabelA.setId(DIALOG_LA);
		mLabelA.setTextColor(Color.BLACK);
		mLabelA.SetLabelText("动态令牌");
		mLabelA.SetLabelStyle(2, "", 20, -1, -1);
	
		mEditA = new tdxEditText(context, this, mHandler);
		mEditA.setId(DIALOG_EA);
		mEditA.setTextSize(mTextSize);
	
		// The edit is attached to the label, and the container adds mLabelA.GetLabelView() rather
		// than the edit itself.
		mLabelA.SetLabelView(mEditA);

		// ---- 启用
		mImageOk = new tdxButton(context);
		mImageOk.setId(DIALOG_OPEN);

		mImageOk.setText("启用");
		// The platform background drawable is made fully transparent before the custom resources
		// are set; the same is done for all three buttons.
		mImageOk.getBackground().setAlpha(0);
		mImageOk.SetResName("textbutton.9", "textbutton_p.9");
	
		mImageOk.setOnClickListener(
		new OnClickListener()
		{
			public void onClick(View v)
			{
				// The click is not acted on here; its code is passed up through OnViewNotify.
				OnViewNotify(DIALOG_OPEN, null);
			}
		});

		// ---- 停用
		mImageNo = new tdxButton(context);
		mImageNo.setId(DIALOG_STOP);
		
		mImageNo.setText("停用");
		mImageNo.getBackground().setAlpha(0);
		mImageNo.SetResName("textbutton.9", "textbutton_p.9");

		mImageNo.setOnClickListener(
		new OnClickListener()
		{
			public void onClick(View v)
			{
				OnViewNotify(DIALOG_STOP, null);
			}
		});

		// ---- 取消
		mImageDef = new tdxButton(context);
		mImageDef.setId(DIALOG_CLOSE);
	
		mImageDef.setText("取消");
		mImageDef.getBackground().setAlpha(0);
		mImageDef.SetResName("textbutton.9", "textbutton_p.9");

		mImageDef.setOnClickListener(
		new OnClickListener()
		{
			public void onClick(View v)
			{
				// Cancel only closes the hosting dialog, so when the view is not shown in one, the
				// click does nothing.
				if (mDialog != null)
					mDialog.cancel();
			}
		});

		// All three buttons share one params object: 100 pixels wide, with 10 pixels on the right,
		// 3 above and 2 below.
		LinearLayout.LayoutParams LP_Btn = new LinearLayout.LayoutParams(100, LayoutParams.MATCH_PARENT);
		LP_Btn.setMargins(0, 3, 10, 2);

		layoutBtn.addView(mImageOk, LP_Btn);
		layoutBtn.addView(mImageNo, LP_Btn);
		layoutBtn.addView(mImageDef, LP_Btn);

		
		LinearLayout.LayoutParams LP_CS = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, mTextHeight);
		LinearLayout layoutTxt = new LinearLayout(context);
		layoutTxt.setOrientation(LinearLayout.HORIZONTAL);
		layoutTxt.setLayoutParams(LP_CS);
		layoutTxt.addView(mTag);
		layoutTxt.addView(lpTxt);
		RelativeLayout.LayoutParams LP_Top = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, myApp.GetDlgTopHeight());
		
		// ---- 标题
		if (mCtrlDlgTitle != null)
			layoutContainer.addView(mCtrlDlgTitle, LP_Top);
		layoutContainer.addView(layoutTxt, LP_CS);
		
		LinearLayout.LayoutParams LP_Ctrl = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, myApp.GetCtrlHeight());
		// The token row and the button row each get one control height, while the text row above
		// gets four.
		layoutContainer.addView(mLabelA.GetLabelView(), LP_Ctrl);
		
		layoutContainer.addView(layoutBtn, LP_Ctrl);

		layoutView.addView(layoutContainer);

		return layoutView;
	}

	// 外部接口
	public String GetJavaViewInfo(int nInfoType)
	{
		String szRetInfo = null;

		switch (nInfoType)
		{
			case SY_DTLP:
				// The token comes back with surrounding whitespace removed; this needs InitView to
				// have created mEditA.
				szRetInfo = mEditA.getText().toString().trim();
				break;
			default:
				szRetInfo = super.GetJavaViewInfo(nInfoType);
				break;
		}

		return szRetInfo;
	}

	protected void CleanCtrl()
	{
		super.CleanCtrl();

		// The token input is cleared after the base cleanup; the null check allows calls before
		// InitView.
		if (mEditA != null)
			mEditA.setText("");
	}

	protected void DisableCtrl()
	{
		super.DisableCtrl();
        // Only the enable and disable buttons are locked; the cancel button stays usable.
        if (mImageOk != null)
        	mImageOk.SetDisableState(true);
        if (mImageNo != null)
        	mImageNo.SetDisableState(true);
	}

	// 消息处理
	public int onNotify(int nMsgID, tdxParam param, int nCtrlPtr)
	{
		switch (nMsgID)
		{
			case DTLP_SETTEXT:
			{
				// The text line changes only when exactly two parameters arrive and the first has
				// type code 3; a null string leaves it unchanged.
				if (param.getParamNum() == 2)
				{
					if (param.getParamTypeByNo(0) == 3)
					{
						String strCont = param.getParamByNo(0);
						if (strCont != null)
							lpTxt.setText(strCont);
					}
				}
			}
			break;
			case JAMSG_SETTYBTNSTAT:		// 设置停用按钮状态
			{
				if (param.getParamNum() == 2)
				{
					if (param.getParamTypeByNo(0) == 0)
					{
						// A value of 0 enables the disable button and any other number disables
						// it, so "0" enables and "1" disables; a non-numeric string makes
						// Integer.parseInt throw.
						int nStat = Integer.parseInt(param.getParamByNo(0));
						if (nStat == 0)
							mImageNo.SetDisableState(false);
						else
							mImageNo.SetDisableState(true);
					}
				}
			}
			break;
			case JAMSG_SETQDBTNSTAT:		// 设置启用按钮状态
			{
				if (param.getParamNum() == 2)
				{
					if (param.getParamTypeByNo(0) == 0)
					{
						// The same rule as above applies here to the enable button.
						int nStat = Integer.parseInt(param.getParamByNo(0));
						if (nStat == 0)
							mImageOk.SetDisableState(false);
						else
							mImageOk.SetDisableState(true);
					}
				}
			}
			break;
        	default:
        		break;
		}

		// Every message, handled or not, is still passed on to the base class.
		return super.onNotify(nMsgID, param, nCtrlPtr);
	}

	public void ExitView()
	{
		super.ExitView();
		if (mOwnerView != null)
		{
			// The owner view is told to reset its open flag after the base exit, and only when an
			// owner is set.
			mOwnerView.SendNotify(HandleMessage.TDXMSG_JYMAN_RESETOPENFLAG, 0, 0, 0);
		}
	}
}
