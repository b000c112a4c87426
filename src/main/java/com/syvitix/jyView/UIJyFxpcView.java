/*
 * Shows one risk-assessment question at a time and relays the user's answer. InitView builds a
 * question text, a radio group and an empty button row, then sends JAMSG_REQQUES to ask for
 * content. The content arrives as separate onNotify messages that set the question text, how many
 * prebuilt options are shown, their labels, and the Next button's text, state and visibility. A
 * pick is reported as JAMSG_SETCHOICE through ProcessCheckedChanged, and pressing Next sends
 * JAMSG_SETNEXT. Every message, handled here or not, is also passed to super.onNotify.
 */
package com.syvitix.jyView;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.syvitix.Android.baseContrlView;
import com.syvitix.Android.HandleMessage;
import com.syvitix.Android.tdxParam;
import com.syvitix.Control.CTRLButton;
import com.syvitix.javaControl.tdxTextView;

/**	风险评测
 *
 */
public class UIJyFxpcView extends UIJyBaseView{

	// base 控件 id
	private final static int UIJYFXPCVIEW_BTNNEXT = 16;

	// 通讯数据相关定义
	private final static int JAMSG_REQQUES	= 8193;
	private final static int JAMSG_SETNEXT	= 8194;	//下一步
	private final static int JAMSG_SETCHOICE = 8195;	//选择的内容

	private final static int SET_QUESCONT = 4097;	//问题内容
	private final static int SET_OPTIONTYPE = 4098;	//选项数量
	private final static int SET_OPTIONCONT = 4099;	//选项内容
	private final static int SET_BTNCONT = 4101;		//按钮文本内容和状态
	private final static int SET_SHOWBTN = 4102;		//是否显示按钮

	/**
	 * Index of the last option reported through JAMSG_SETCHOICE. SET_QUESCONT puts it back to -1,
	 * so the first pick on a new question is reported even when it has the same index as the pick
	 * on the previous question.
	 */
	private int mCurItem = 0;

	private tdxTextView m_TextView;

	private RadioGroup m_RadioGroup;
	/**
	 * Ten option buttons are built once and reused for every question. SET_OPTIONTYPE only changes
	 * which of them sit in the group, so at most ten options can be shown.
	 */
	private RadioButton []m_Radio = new RadioButton[10];

	private CTRLButton mBtnNext = null;			// 标准按钮
	private LinearLayout mLayoutBtn = null;

	public UIJyFxpcView(Context context) {
		super(context);

		LinearLayout.LayoutParams  LP_Radio = new LinearLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.MATCH_PARENT,
				myApp.GetCtrlHeight());

		for(int i=0; i<10; i++)
		{
			m_Radio[i] = new RadioButton(context);
			m_Radio[i].setLayoutParams(LP_Radio);
			// The id equals the array index, so the checkedId the group reports is the option
			// index that JAMSG_SETCHOICE sends.
			m_Radio[i].setId(i);
			m_Radio[i].setTextColor(myApp.GetBtnTxtColor());
		}

		mBtnType = 2;
	}

	@Override
	public View InitView(Handler handler, Context context) {
		RelativeLayout layout = (RelativeLayout)super.InitView(handler, context);

		mHandler = handler;

		/** 2.2 定义主显示内容 */
		LinearLayout layoutScroll = new LinearLayout(context);
		layoutScroll.setOrientation(LinearLayout.VERTICAL);

		// 默认的linearlayout的孩子的 layoutparams
		LinearLayout.LayoutParams  LP_Text = new LinearLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.MATCH_PARENT,
				(int)(80*myApp.GetVRate()));

		m_TextView = new tdxTextView(context, 1);
		m_TextView.setLayoutParams(LP_Text);
		m_TextView.setText("正在获取测试内容。。。");
		m_TextView.setSingleLine(false);
		layoutScroll.addView(m_TextView);

		LinearLayout.LayoutParams  LP_RadioGroup = new LinearLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.MATCH_PARENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT);

		m_RadioGroup = new RadioGroup(context);
		m_RadioGroup.setLayoutParams(LP_RadioGroup);
		m_RadioGroup.setOrientation(LinearLayout.VERTICAL);

		m_RadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				ProcessCheckedChanged(checkedId);
			}
		});
		layoutScroll.addView(m_RadioGroup);

		LinearLayout.LayoutParams  LP_BtnNext = new LinearLayout.LayoutParams(
				(int)(130*myApp.GetHRate()),
				android.view.ViewGroup.LayoutParams.MATCH_PARENT);
		mBtnNext = new CTRLButton(context);
		((CTRLButton) mBtnNext).InitControl(mViewType + UIJYFXPCVIEW_BTNNEXT, nNativeViewPtr,
				handler, context, this);
		mBtnNext.setId(UIJYFXPCVIEW_BTNNEXT);
		mBtnNext.setLayoutParams(LP_BtnNext);

		LinearLayout.LayoutParams  LP_childlayout = new LinearLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.MATCH_PARENT,
				myApp.GetDlgBottomHeight());

		// The row starts empty and mBtnNext is only placed in it by SET_SHOWBTN, so the Next
		// button stays hidden until then.
		mLayoutBtn = new LinearLayout(context);
		mLayoutBtn.setGravity(Gravity.CENTER);
		mLayoutBtn.setOrientation(LinearLayout.HORIZONTAL);
		mLayoutBtn.setLayoutParams(LP_childlayout);

		layoutScroll.addView(mLayoutBtn);
		mJyMainView.addView(layoutScroll);

		tdxParam param=new tdxParam();
		// Content is requested only after every widget exists, because the replies handled in
		// onNotify write straight into m_TextView, m_RadioGroup and mBtnNext.
		OnViewNotify(JAMSG_REQQUES, param);

		return layout;
	}

	@Override
	public int onNotify(int nMsgid, tdxParam param, int nCtrlPtr) {

		int nRet = 0;
		baseContrlView aCtrl = null;
		switch (nMsgid) {
		case SET_QUESCONT:	//问题内容
		{
			// In this method, type 0 parameters are parsed as integers and type 3 ones are used as
			// text. A message with another count or other types is skipped here but still reaches
			// super.onNotify.
			if((param.getParamNum()==2)&&(param.getParamTypeByNo(0)==3))
			{
				// clearCheck makes the group report -1, which ProcessCheckedChanged ignores. The
				// reset of mCurItem that follows is what lets any index count as a new choice.
				m_RadioGroup.clearCheck();
				mCurItem = -1;

				String strCont;
				strCont=param.getParamByNo(0);
				if(strCont!=null){
					m_TextView.setText(strCont);
				}
			}
		}
		break;

		case SET_OPTIONTYPE:	//选项数量
		{
			if((param.getParamNum()==2)&&(param.getParamTypeByNo(0)==0)&&(param.getParamTypeByNo(1)==0))
			{
				m_RadioGroup.removeAllViews();
				// For example, nNum 4 shows buttons 0 to 3. A count above ten is cut to the ten
				// prebuilt buttons, and zero or less leaves the group empty. A non-numeric value
				// makes Integer.parseInt throw NumberFormatException.
				int nNum = Integer.parseInt(param.getParamByNo(0));
				for(int i=0; i<nNum; i++)
				{
					if(i<10){
						m_RadioGroup.addView(m_Radio[i], i);
					}
				}
			}
		}
		break;

		case SET_OPTIONCONT:	//选项内容
		{
			if((param.getParamNum()==2)&&(param.getParamTypeByNo(0)==0)&&(param.getParamTypeByNo(1)==3))
			{
				int nIndex = Integer.parseInt(param.getParamByNo(0));
				String szCont = param.getParamByNo(1);
				// An index of ten or more has no prebuilt button and is dropped.
				if(nIndex<10){
					m_Radio[nIndex].setText(szCont);
				}
			}
		}
		break;

		case SET_BTNCONT:	//按钮文本内容和状态
		{
			if((param.getParamNum()==2)&&(param.getParamTypeByNo(0)==0)&&(param.getParamTypeByNo(1)==3))
			{
				int nFlag = Integer.parseInt(param.getParamByNo(0));
				String strCont;
				strCont=param.getParamByNo(1);
				if(strCont!=null){
					mBtnNext.setText(strCont);
				}
				// A flag of 0 disables Next, and any other value enables it.
				if(nFlag==0)
				{
					mBtnNext.SetDisableState(true);
				}
				else{
					mBtnNext.SetDisableState(false);
				}
			}
		}
		break;

		case SET_SHOWBTN:	//是否显示按钮
			// An Android view can have only one parent, so the button is attached here and nowhere
			// else.
			mLayoutBtn.addView(mBtnNext);
			break;

		case HandleMessage.TDXMSG_CTRLBTN_CLICK:	//控件通知
			aCtrl = this.GetControlByHashCode(nCtrlPtr);
			if(aCtrl!=null){
				// Control ids were registered as mViewType plus the local id, so subtracting
				// mViewType gets back UIJYFXPCVIEW_BTNNEXT.
				switch (aCtrl.getCtrlID()-mViewType) {
				case UIJYFXPCVIEW_BTNNEXT:
					// The incoming param is forwarded unchanged.
					OnViewNotify(JAMSG_SETNEXT, param);
					break;

				default:
					break;
				}
			}
			break;

		default:
			break;
		}

		// Runs for every message, including those handled above.
		nRet = super.onNotify(nMsgid, param, nCtrlPtr);
		return nRet;
	}

	protected void ProcessCheckedChanged(int checkedId) {
		// A new choice enables Next and sends the index as a string; a repeated report of the
		// current id, and the -1 that clearing the group reports, are ignored.
		if(checkedId!=mCurItem && checkedId!=-1){
			mCurItem = checkedId;
			mBtnNext.SetDisableState(false);

			tdxParam param=new tdxParam();
			param.setTdxParam(0,0,String.valueOf(mCurItem));
			OnViewNotify(JAMSG_SETCHOICE, param);
		}
	}

	@Override
	protected void DisableCtrl()
	{
		super.DisableCtrl();
		mBtnNext.SetDisableState(true);
	}

	@Override
	protected void EnableCtrl()
	{
		super.EnableCtrl();
		// Next is enabled here whether or not an option has been picked.
		mBtnNext.SetDisableState(false);
	}

}
