/*
 * Provides the base layout and message dispatch for trading dialogs: a title bar, a scrollable
 * content area and a bottom bar of confirm and cancel buttons. InitView builds that frame, and
 * subclasses fill mJyMainView or the layout fields. InitZdyView only initializes the base and
 * leaves the whole view to the subclass. onNotify maps button clicks, popup confirm and cancel
 * results, edit events, and enable, disable and clean requests onto overridable hooks or onto
 * OnViewNotify codes, then always hands the message to the base class. A view with no hosting
 * dialog closes by posting a soft-back message to the handler.
 */
package com.syvitix.jyView;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.syvitix.Android.HandleMessage;
import com.syvitix.Android.UIDialogBase;
import com.syvitix.Android.baseContrlView;
import com.syvitix.Android.tdxParam;
import com.syvitix.Control.CTRLButton;
import com.syvitix.Control.CTRLDlgTitle;

public class UIJyBaseView extends UIDialogBase
{
	/**
	 * These are the ids of the three bars; the content bar's layout rules refer to the top and
	 * bottom ids.
	 */
	private static final int UIJYBASEVIEW_TOP  = 0x1f01;	// 标题
	private static final int UIJYBASEVIEW_VIEW = 0x1f02;	// 内容
	private static final int UIJYBASEVIEW_BOTTOM = 0x1f03;	// 按钮
	
	/**
	 * Button ids are offset by mViewType when the buttons are initialized, and onNotify subtracts
	 * it again to tell the two buttons apart.
	 */
	public static final int UIJYBASEVIEW_BTNOK = 0x0f01;	// 确定
	public static final int UIJYBASEVIEW_BTNCANCEL = 0x0f02;// 取消
	
    // 按钮
    public static final int UIJYBASEVIEW_NO       = 0x00;
	/**
	 * These values of mBtnType choose which buttons InitView adds; UIJYBASEVIEW_NO (0) adds none
	 * but keeps the empty bottom bar.
	 */
	public static final int UIJYBASEVIEW_OK 	  = 0x01;
	public static final int UIJYBASEVIEW_CANCEL   = 0x02;
	public static final int UIJYBASEVIEW_OKCANCEL = 0x03;

    // 交易对话框类型
	protected static final int DIALOG_WTQR 		= 0x3f01;
    protected static final int DIALOG_WTOK 		= 0x3f02;
    protected static final int DIALOG_RECONN 	= 0x3f03;
    protected static final int DIALOG_ERROR 	= 0x3f04;
    protected static final int DIALOG_REWTQR 	= 0x3f05;
    protected static final int DIALOG_ERRTS     = 0x3f06;
    protected static final int DIALOG_GGFXTSWTQR= 0x3f07;
    protected static final int DIALOG_JYCDOP    = 0x3f08;

    // 消息type
    protected static final int JAMSG_PRESSOKBTN 	= 0x2f01;
    protected static final int JAMSG_SENDWT		 	= 0x2f02;
    protected static final int JAMSG_LIST_STATECHANGE= 0x2f03;
    protected static final int JAMSG_SENDWTCANCEL 	= 0x2f04;
    protected static final int JAMSG_CLOSEJYDLG	 	= 0x2f05;
    protected static final int JAMSG_RECONNJY		= 0x2f06;
    protected static final int JAMSG_RESENDWT		= 0x2f07;
    protected static final int JAMSG_ENABLECTRL		= 0x2f08;
    protected static final int JAMSG_RESETCTRLFOCUS	= 0x2f09;
    protected static final int JAMSG_GGFXTSSENDWT   = 0x2f0a;

    /**
     * Content margins are given in design units and scaled in the constructor by the horizontal or
     * vertical rate.
     */
    protected int JD_MARGIN_L = 5;
	protected int JD_MARGIN_R = 5;
	protected int JD_MARGIN_T = 10;
	protected int JD_MARGIN_B = 5;
	
	protected int SCROLL_MARGIN_L = 0;
	protected int SCROLL_MARGIN_R = 0;
	protected int SCROLL_MARGIN_T = 0;
	protected int SCROLL_MARGIN_B = 0;

	// 控件
	private CTRLButton mBtnOk 			= null;		//确定按钮
	
	/**
	 * This scroll view is placed inside the content bar; subclasses add their content to it.
	 */
	protected ScrollView mJyMainView 	= null;
	/**
	 * The default shows both buttons; InitView reads this value once, so it must be set before
	 * then.
	 */
	protected int mBtnType  		= UIJYBASEVIEW_OKCANCEL;
	protected RelativeLayout mLayoutTop 	= null;		// 顶部栏
	protected RelativeLayout mLayoutView 	= null;		// 内容栏
	protected RelativeLayout mLayoutBottom 	= null;		// 底部按钮栏
	protected RelativeLayout mLayoutBase	= null;		// 基础容器栏
	
	protected CTRLDlgTitle mCtrlDlgTitle = null;
	
	// 构造函数
	public UIJyBaseView(Context context)
	{
		super(context);
		
		// Scaling truncates: with a horizontal rate of 1.5, the 5-unit side margins become 7, and
		// with a vertical rate of 2, the top margin becomes 20.
		JD_MARGIN_L = (int) (JD_MARGIN_L * myApp.GetHRate());
		JD_MARGIN_R = (int) (JD_MARGIN_R * myApp.GetHRate());
		JD_MARGIN_T = (int) (JD_MARGIN_T * myApp.GetVRate());
		JD_MARGIN_B = (int) (JD_MARGIN_B * myApp.GetVRate());
	}
	
	public View InitZdyView(Handler ahandler, Context context)
	{
		// Only the base dialog is set up and null is returned, so no frame, buttons or mBtnOk are
		// created here.
		super.InitJyView(ahandler, context);
		mHandler = ahandler;
		
		return null;
	}
	
	public View InitView(Handler ahandler, Context context)
	{
		super.InitJyView(ahandler, context);
		mHandler = ahandler;

		mJyMainView = new ScrollView(context);
		RelativeLayout layout = new RelativeLayout(context);
	
		LinearLayout layoutScroll = new LinearLayout(context);
		layoutScroll.setOrientation(LinearLayout.VERTICAL);
		// The root is stored in both mViewGroup and mLayoutBase.
		mViewGroup = layout;
		mLayoutBase = layout;
		// 准备顶部标题背景
		mLayoutTop = new RelativeLayout(context);
		
		// 准备内容栏
		mLayoutView = new RelativeLayout(context);
		
		// 准备底部按钮条
		mLayoutBottom = new RelativeLayout(context);

		// 设置顶部控件属性
		RelativeLayout.LayoutParams LP_Top = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, myApp.GetDlgTopHeight());
		
		// 设置内容栏属性
		RelativeLayout.LayoutParams LP_View = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

		//设置底部按钮属性
		RelativeLayout.LayoutParams LP_Bottom = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, myApp.GetDlgBottomHeight());
		RelativeLayout.LayoutParams LP_MyView = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		mJyMainView.setLayoutParams(LP_MyView);
		
		// 设置顶部属性，并加入到主view中
		mLayoutTop.setId(UIJYBASEVIEW_TOP);
		mLayoutTop.setLayoutParams(LP_Top);
		
		// 设置内容属性，并加入到主view中
		mLayoutView.setId(UIJYBASEVIEW_VIEW);
		mLayoutView.setLayoutParams(LP_View);
		
		// 设置底部属性，并加入到主view中
		mLayoutBottom.setId(UIJYBASEVIEW_BOTTOM);
		mLayoutBottom.setLayoutParams(LP_Bottom);
		
		LP_Top.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
		// The content bar is pinned between the top and bottom bars, so it takes whatever height
		// they leave; its margins come from the scaled JD_ values.
		LP_View.addRule(RelativeLayout.BELOW, mLayoutTop.getId());
		LP_View.addRule(RelativeLayout.ABOVE, mLayoutBottom.getId());
		
		LP_View.setMargins(JD_MARGIN_L, JD_MARGIN_T, JD_MARGIN_R, JD_MARGIN_B);
		LP_Bottom.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        
		layout.addView(mLayoutTop);
		layout.addView(mLayoutView);
		layout.addView(mLayoutBottom);
		
		// 定义底部按钮布局
		LinearLayout.LayoutParams LP_childlayout = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, myApp.GetDlgBottomHeight());
		LinearLayout.LayoutParams LP = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// 按钮布局
		LinearLayout layoutBtn = new LinearLayout(context);
		layoutBtn.setGravity(Gravity.CENTER);
		layoutBtn.setOrientation(LinearLayout.HORIZONTAL);
		layoutBtn.setLayoutParams(LP_childlayout);
		
		// 创建标题
		if (mszTitle != null)
		{
			mCtrlDlgTitle = new CTRLDlgTitle(context);
			mCtrlDlgTitle.InitControl(mViewType + 3, nNativeViewPtr, ahandler, context, this);
			mCtrlDlgTitle.setLayoutParams(LP);
			mCtrlDlgTitle.setText(mszTitle);
			mCtrlDlgTitle.SetTextColor(mClrTitle);
			mLayoutTop.addView(mCtrlDlgTitle);
		}
		else
		{
			// Without a title, the top bar collapses to zero height; LP_Top is already attached to
			// mLayoutTop, so changing its field takes effect at layout time.
			LP_Top.height = 0;
		}
		
		mBtnOk = new CTRLButton(context);
		// The OK button's control id is mViewType plus UIJYBASEVIEW_BTNOK; with an mViewType of
		// 0x5000 it is 0x5f01, which onNotify reduces back to 0x0f01.
		mBtnOk.InitControl(mViewType + UIJYBASEVIEW_BTNOK, nNativeViewPtr, ahandler, context, this);
		mBtnOk.setId(UIJYBASEVIEW_BTNOK);
		mBtnOk.setText("确定");
		// Each button is 90 units wide, scaled by the horizontal rate, with 10 scaled units
		// between them, split as a right margin on OK and a left margin on cancel.
		LinearLayout.LayoutParams LP_BtnOK = new LinearLayout.LayoutParams((int)(90 * myApp.GetHRate()), LinearLayout.LayoutParams.WRAP_CONTENT);
		LP_BtnOK.setMargins(0, 0, (int)(10 * myApp.GetHRate()), 0);
		mBtnOk.setLayoutParams(LP_BtnOK);
		
		// Cancel is kept only in this local variable; OK is held in mBtnOk because DisableCtrl and
		// EnableCtrl toggle it.
		CTRLButton BtnCancel = new CTRLButton(context);
		BtnCancel.InitControl(mViewType + UIJYBASEVIEW_BTNCANCEL, nNativeViewPtr, ahandler, context, this);
		BtnCancel.setId(UIJYBASEVIEW_BTNCANCEL);
		BtnCancel.setText("取消");
		LinearLayout.LayoutParams LP_BtnCance = new LinearLayout.LayoutParams((int)(90*myApp.GetHRate()), LinearLayout.LayoutParams.WRAP_CONTENT);
		LP_BtnCance.setMargins((int)(10*myApp.GetHRate()), 0, 0, 0);
		BtnCancel.setLayoutParams(LP_BtnCance);

		
		// Any mBtnType other than the three handled values adds no buttons.
		if (mBtnType == UIJYBASEVIEW_OKCANCEL)
		{
			layoutBtn.addView(mBtnOk);
			layoutBtn.addView(BtnCancel);
		}
		else if (mBtnType == UIJYBASEVIEW_OK)
		{
			layoutBtn.addView(mBtnOk);
		}
		else if (mBtnType == UIJYBASEVIEW_CANCEL)
		{
			layoutBtn.addView(BtnCancel);
		}
		mLayoutBottom.addView(layoutBtn);
		mLayoutView.addView(mJyMainView);
		
		// The content bar is painted opaque white over the root's dialog background, which then
		// shows only in the margins and bars.
		mLayoutView.setBackgroundColor(0xFFFFFFFF);
		layout.setBackgroundColor(myApp.GetJyDlgBkgColor());
		return layout;
	}
	

	// 消息处理
	public int onNotify(int nMsgID, tdxParam param, int nCtrlPtr)
	{
		switch (nMsgID)
		{
			case HandleMessage.TDXMSG_CTRLBTN_CLICK:			// 控件点击
			{
				// nCtrlPtr is matched against the registered controls by hash code; an unknown
				// sender is ignored.
				baseContrlView aCtrl = GetControlByHashCode(nCtrlPtr);
				if (aCtrl != null)
				{
					int nID = aCtrl.getCtrlID() - mViewType;
					switch (nID)
					{
						case UIJYBASEVIEW_BTNOK:
						{
							ProcessBtnOk(param);
						}
						break;
						case UIJYBASEVIEW_BTNCANCEL:
						{
							ProcessBtnCancel(param);
						}
						break;
					}
				}
			}
			break;
			case JAMSG_CLOSEJYDLG:			// 关闭对话框界面
			{
				if (mDialog != null)
					mDialog.cancel();
			}
			break;
			case HandleMessage.TDXMSG_MSGDIALOG_PRESSOK:				// 对话框确定
			{
				if (param.getParamNum() == 2)
				{
					if (param.getParamTypeByNo(0) == 0)
					{
						// The first parameter carries the popup id as a number; messages with
						// another count or type are ignored, and a non-numeric id makes
						// Integer.parseInt throw.
						int nDialogID = Integer.parseInt(param.getParamByNo(0));
						switch (nDialogID)
						{
							case DIALOG_WTQR:
							{
								OnViewNotify(JAMSG_SENDWT, param);
							}
							break;
							case DIALOG_WTOK:
							{
								// When this view is in a dialog, confirming this popup closes it;
								// otherwise a soft-back message is posted to the handler.
								if (mDialog != null)
									mDialog.cancel();
								else
								{
									Message msg = new Message();
									msg.what = HandleMessage.TDXMSG_SOFTBACK;
									mHandler.sendMessage(msg);
								}
							}
							break;
							case DIALOG_RECONN:
							{
								OnViewNotify(JAMSG_RECONNJY, param);
							}
							break;
							case DIALOG_ERROR:
							{
								// Error popups go to the ProcessJyRecError hook, which is empty
								// here.
								ProcessJyRecError();
							}
							break;
							case DIALOG_REWTQR:
							{
								OnViewNotify(JAMSG_RESENDWT, param);
							}
							break;
							case DIALOG_ERRTS:
							{
								OnViewNotify(JAMSG_ENABLECTRL, param);
							}
							break;
							case DIALOG_GGFXTSWTQR:
							{
								OnViewNotify(JAMSG_GGFXTSSENDWT, param);
							}
							break;
						}
					}
				}
			}
			break;
			case HandleMessage.TDXMSG_MSGDIALOG_PRESSCANCEL:				// 对话框取消
			{
				if (param.getParamNum() == 2)
				{
					if (param.getParamTypeByNo(0) == 0)
					{
						int nDialogID = Integer.parseInt(param.getParamByNo(0));
						switch (nDialogID)
						{
							// Cancelling either order-confirm popup sends a cancel notice and then
							// re-enters onNotify with JAMSG_RESETCTRLFOCUS; this class has no case
							// for that code, so it reaches the base class unless a subclass
							// override handles it.
							case DIALOG_WTQR:
							case DIALOG_GGFXTSWTQR:
							{
								// 通知向单据发送取消
								OnViewNotify(JAMSG_SENDWTCANCEL, param);
								onNotify(JAMSG_RESETCTRLFOCUS, param, 0);	// 重置按键焦点
							}
							break;
						}
					}
				}
			}
			break;
			case HandleMessage.TDXMSG_TDXEDITCHANGED:
			{
				if (param.getParamNum() == 2)
				{
					// A numeric edit id (type 0) and a string (type 3) are both required before
					// the hook is called; the max-delete case below checks only the id.
					if ((param.getParamTypeByNo(0) == 0) && (param.getParamTypeByNo(1) == 3))
					{
						int nEditId = Integer.parseInt(param.getParamByNo(0));
						String szData = param.getParamByNo(1);
						ProcessTdxEditChange(nEditId, szData);
					}
				}
			}
			break;
			case HandleMessage.TDXMSG_TDXEDITMAX:
			{
				if (param.getParamNum() == 2)
				{
					if ((param.getParamTypeByNo(0) == 0) && (param.getParamTypeByNo(1) == 3))
					{
						int nEditId = Integer.parseInt(param.getParamByNo(0));
						String szData = param.getParamByNo(1);
						ProcessTdxEditMax(nEditId, szData);
					}
				}
			}
			break;
			case HandleMessage.TDXMSG_TDXEDITMAXDEL:
			{
				if (param.getParamNum() == 2)
				{
					if (param.getParamTypeByNo(0) == 0) 
					{
						int nEditId = Integer.parseInt(param.getParamByNo(0));
						ProcessEditMaxDel(nEditId);
					}
				}
			}
			break;
			case HandleMessage.TDXMSG_DIALOGNDK_SELROW:	//控件通知消息
			{
				// List row selection is passed on unchanged as a state-change notice.
				OnViewNotify(JAMSG_LIST_STATECHANGE,param);
			}
			break;
			case HandleMessage.TDXMSG_JYBASE_DISABLECTRL:	// Disable所有控件
			{
				DisableCtrl();
			}
			break;
			case HandleMessage.TDXMSG_JYBASE_ENABLECTRL:		// Enable所有控件
			{
				EnableCtrl();
			}
			break;
			case HandleMessage.TDXMSG_JYBASE_CLEANCTRL:		// Clean 所有控件
			{
				CleanCtrl();
			}
			break;
		}

		return super.onNotify(nMsgID, param, nCtrlPtr);
	}
	
	public void ExitView()
	{
		super.ExitView();
		if (mOwnerView != null)
		{
			// Once the base exit has run, the owner view, if any, is told to reset its open flag.
			mOwnerView.SendNotify(HandleMessage.TDXMSG_JYMAN_RESETOPENFLAG, 0, 0, 0);
		}
	}
	
	protected void DisableCtrl()
	{
		// mBtnOk is assigned only in InitView, so this method and EnableCtrl rely on InitView
		// having run; only the OK button is locked, and cancel stays usable.
		mBtnOk.SetDisableState(true);
	}

	protected void EnableCtrl()
	{
		mBtnOk.SetDisableState(false);
	}

	protected void CleanCtrl()
	{
		
	}

	// 取消按钮触发
	protected void ProcessBtnCancel(tdxParam param)
    {
    	// The OK button is re-enabled first, then the hosting dialog is closed or, without one, a
    	// soft-back message is posted to the handler.
    	EnableCtrl();
        if (mDialog != null)
            mDialog.cancel();
        else
        {
            Message msg = new Message();
            msg.what = HandleMessage.TDXMSG_SOFTBACK;
            mHandler.sendMessage(msg);
        }
    }

	protected void ProcessBtnOk(tdxParam param)
	{
		// OK is not acted on here; it becomes JAMSG_PRESSOKBTN for other code to handle.
		OnViewNotify(JAMSG_PRESSOKBTN, param);
	}
	/**
	 * These empty defaults are the hooks that subclasses override to react to the edit events
	 * dispatched from onNotify.
	 */
	protected void ProcessTdxEditChange(int nEditId, String szData)
	{}
	protected void ProcessTdxEditMax(int nEditId, String szData)
	{}
	protected void ProcessEditMaxDel(int nEditId)
	{}
	
    //交易部分废单错单处理
	protected void ProcessJyRecError()
    {
    }
	
    /**
     * 打开交易密码输入对话框
     */
    public void OpenGgjymmsrDlg(int DialogId)
    {
        // The popup is placed over the main view: x is the screen width minus the main view width,
        // so a 1280-wide screen with a 960-wide main view gives x 320. y starts below the top bar,
        // and the height is 300 units times the vertical rate.
        int nXPos = myApp.GetWidth() - myApp.GetMainViewWidth();
        int nYPos = myApp.GetTopBarHeight();
        int nWidth = myApp.GetMainViewWidth();
        int nHeight = (int)(myApp.GetVRate() * 300);
        OpenHqDialogEx(nNativeViewPtr, DialogId, 806354944, "交易密码输入",
                -1, "确定", "取消", -1, 0, nXPos, nYPos, nWidth, nHeight, 1.0f);
    }
}
