/*
 * Builds the order-entry screen for buy and sell orders and links its controls to the native side,
 * which it reaches through OnViewNotify. setBundleData reads the launch flags from a Bundle, and
 * it must run before InitView, because InitView uses those flags to choose which rows to add and
 * which start-up notices to send. onNotify takes incoming SET_* messages and writes their values
 * into the controls. It also turns control events (focus, dialog buttons, the slip switch) into
 * outgoing JAMSG_* notices. GetJavaViewInfo lets the native side read the entered values back.
 * DisableCtrl, EnableCtrl, CleanCtrl and ProcessEditMaxDel lock, unlock or clear the same set of
 * controls.
 */
package com.syvitix.jyView;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.syvitix.Android.HandleMessage;
import com.syvitix.Android.tdxParam;
import com.syvitix.Control.CTRLTabbar;
import com.syvitix.Control.CTRLXxpk;
import com.syvitix.javaControl.slipButton;
import com.syvitix.javaControl.tdxAdjustEdit;
import com.syvitix.javaControl.tdxEditText;
import com.syvitix.javaControl.tdxLabel;
import com.syvitix.javaControl.tdxTextView;

/**
 * One screen covers plain buy/sell, batch buy/sell, B-share and HGT orders; the flags below pick
 * the variant, and InitView reads them only once.
 */
public class UIJyWtView extends UIJyBaseView {
	/**
	 * Buy/sell values held in mMmFlag; setBundleData folds the batch values 10 and 11 into 0 and 1
	 * and sets mBPlFlag instead.
	 */
	public static final int JYWT_BUY = 0;
	public static final int JYWT_SELL = 1;
	public static final int JYWT_PLBUY = 10;
	public static final int JYWT_PLSELL = 11;

	/**
	 * Bundle keys read by setBundleData.
	 */
	public static final String KEY_JYWT_HASINFO = "hasInfo";
	public static final String KEY_JYWT_GPDM = "gpdm";
	public static final String KEY_JYWT_MMFLAG = "mmflag";
	public static final String KEY_JYWT_BGWT = "bgwt";
	public static final String KEY_JYWT_HGTFLAG = "hgtflag";
	public static final String KEY_JYWT_SDJY = "sdjy";

	// 注册消息
	private static final int JAMSG_ZQDMMAX = 8193;// 证劵代码达到最大长度通知消息
	/**
	 * These codes, like JAMSG_ZQDMMAX above, go out through OnViewNotify; most carry a tdxParam,
	 * and JAMSG_GETCURSTKINFO, JAMSG_SETHGTFLAG, JAMSG_TPQR/TPQX, JAMSG_BQDM and JAMSG_REQZDWT are
	 * sent with null.
	 */
	private static final int JAMSG_INITMMFLAG = 8198;// 传入买卖类型
	private static final int JAMSG_INITGPDM = 8199;// 初始化股票代码
	private static final int JAMSG_GETZQINFO = 8200;// 证券查询
	private static final int JAMSG_SETJYMM = 8202;// 设置交易密码
	private static final int JAMSG_OPENTPDLG = 8204; // 投票对话框
	private static final int JAMSG_TPQR = 8205;// 投票确认
	private static final int JAMSG_TPQX = 8206;// 投票取消
	private static final int JAMSG_BQDM = 8209;// 补全代码
	private static final int JAMSG_SETBGWTFLAG = 8203;// 设置报价委托
	private static final int JAMSG_GETCURSTKINFO = 8207;// 获取当前最后一个证券信息
	private static final int JAMSG_SETHGTFLAG = 8211;// 设置沪港通标志为真
	private static final int JAMSG_SETOPENHTML = 8208;// 设置用html打开积分协议

	/**
	 * Sent once from InitView, and only when the view was opened in batch mode.
	 */
	private static final int JAMSG_SETPLFLAG = 8201;// 设置批量标志
	private static final int JAMSG_REQZDWT = 8210;// 最大可委托

	// 获取标签信息
	private static final int GETTAG_INT_COLOR = 16385;
	/**
	 * Query codes for GetViewInfo and GetViewStringInfo; the colour and the three label texts are
	 * fetched in InitView and fetched again on each SET_MMFLAG, so they follow the current
	 * buy/sell side.
	 */
	private static final int GETTAG_STR_JG = 16386;
	private static final int GETTAG_STR_ZDWT = 16387;
	private static final int GETTAG_STR_SL = 16388;
	private static final int GET_STR_INITGDDM = 16389;
	private static final int GET_STR_INITBJFS = 16390;
	private static final int GET_INT_OPENHTMLFLAG = 16391;

	// 获取InfoType
	private static final int INFOTYPE_GPCODE = 1;
	/**
	 * Codes answered by GetJavaViewInfo; any other code goes to the base class.
	 */
	private static final int INFOTYPE_WTSL = 2;
	private static final int INFOTYPE_WTJG = 3;
	private static final int INFOTYPE_GPNAME = 4;// 证劵名称
	private static final int INFOTYPE_PERNUM = 5;// 单笔数量

	// 设置消息
	private static final int SET_KYZJ = 4097;
	/**
	 * Incoming codes handled in onNotify; most expect a two-entry tdxParam whose entry 0 is a
	 * string (type 3) or an integer string (type 0).
	 */
	private static final int SET_GPMC = 4098;
	private static final int SET_GPDM = 4099;
	private static final int SET_WTJG = 4100;
	private static final int SET_ZDWT = 4101;
	private static final int SET_MMFLAG = 4102;
	private static final int SET_SETGDDM = 4103;
	private static final int SET_BJFS = 4104;
	private final static int SET_XXPK = 4105;
	private final static int SET_JGENABLE = 4106;

	private final static int SET_TABSTATE = 4107;

	private final static int SET_WTSL = 4108;
	private final static int SET_MSGS = 4109;// 每手股数
	private final static int SET_ZTJG = 4110;// 涨停价格
	private final static int SET_DTJG = 4111;// 跌停价格

	private final static int SET_LABELJG = 4112;// 委托价格属性
	private final static int SET_LABELZDWT = 4113;// 最大可委托属性
	private final static int SET_LABELWTSL = 4114;// 委托数量属性

	private final static int SET_WTDW = 4115;// 委托单位
	private final static int SET_ZQDMFOCUS = 4116;// 证券代码焦点
	private final static int SET_WTJGFOCUS = 4117;// 委托价格焦点
	private final static int SET_WTSLFOCUS = 4118;// 委托数量焦点

	private final static int SET_AASTOCKURL = 4119;// AAStock地址
	private final static int SET_BGFLAG = 4120;// B股标志位,设置为bgwt
	private final static int SET_WTJGXSWS = 4121;// 委托价格小数位数

	// ///////////////////////////////
	// Component ID & ViewID
	// //////////////////////////////
	private final static int UIJYWTVIEW_TABBAR = 1;
	/**
	 * Dialog IDs; UIJYWTVIEW_GGJYMMSR and DIALOG_WTQR are matched in the dialog OK/cancel handlers
	 * of onNotify.
	 */
	private final static int UIJYWTVIEW_XZGDDIALOG = 2;
	private final static int UIJYWTVIEW_BJFSDIALOG = 1;

	/**
	 * View IDs set with setId; onNotify compares lCallBack with EDITZQDM, EDITSL and TXTZDJY, and
	 * with the getId of the price and quantity edits.
	 */
	private final static int UIJYWTVIEW_EDITZQDM = 2;
	private final static int UIJYWTVIEW_TXTZQMC = 3;
	private final static int UIJYWTVIEW_CTRLXXPK = 4;// 最新{五档}
	private final static int UIJYWTVIEW_GGJYMMSR = 3;

	private final static int UIJYWTVIEW_TXTMMFLAG = 5;
	private final static int UIJYWTVIEW_TXTGDDM = 6;// 股东代码文本
	private final static int UIJYWTVIEW_COMMGDDM = 7;
	private final static int UIJYWTVIEW_TXTBJFS = 8;
	private final static int UIJYWTVIEW_COMMBJFS = 9;// 报价方式框
	private final static int UIJYWTVIEW_TXTJG = 10;// 价格文本
	private final static int UIJYWTVIEW_EDITJG = 11;// 价格数值
	private final static int UIJYWTVIEW_TXTSL = 12;// 数量文本
	private final static int UIJYWTVIEW_EDITSL = 13;// 数量数值

	private final static int UIJYWTVIEW_TXTKYZJ = 14;
	private final static int UIJYWTVIEW_EDITKYZJ = 15;
	private final static int UIJYWTVIEW_TXTZDJY = 16;// 最大可委托文本
	private final static int UIJYWTVIEW_EDITZDJY = 17;// 最大可委托数值

	private final static int UIJYWTVIEW_TXTJDBSL = 18;// 单笔数量文本
	private final static int UIJYWTVIEW_EDITDBSL = 19;// 单笔数量数值
	private final static int UIJYWTVIEW_TXTJYJE = 18;// 交易金额文本
	private final static int UIJYWTVIEW_EDITJYJE = 19;// 交易金额
	private final static int UIJYWTVIEW_LABELMSGS = 20;// 每手股数
	private final static int UIJYWTVIEW_TXTMSGS = 21;

	private final static int UIJYWTVIEW_LABELZTJG = 22;// 涨停价格
	private final static int UIJYWTVIEW_TXTZTJG = 23;// 涨停价格
	private final static int UIJYWTVIEW_LABELDTJG = 24;// 跌停价格
	private final static int UIJYWTVIEW_TXTDTJG = 25;// 跌停价格

	private final static int UIJYWTVIEW_TXTBCZH = 26;// AAStock 标签
	private final static int UIJYWTVIEW_BTNBCZH = 27;// AAStock 开关按钮

	/**
	 * Taken from the Bundle; it picks the sell layout (buying-power row hidden) and the title, and
	 * InitView passes it on as the first JAMSG_INITMMFLAG.
	 */
	private int mMmFlag = 0;// 买卖标志
	/**
	 * True for batch orders; it adds the per-order quantity row and sends JAMSG_SETPLFLAG.
	 */
	private boolean mBPlFlag = false;
	private String mStrGpdm = null;
	private boolean mBHasInfo = false;
	/**
	 * Set from the Bundle, from a 6-character code not starting with '6', or by SET_BGFLAG; it
	 * forces a code length of 6 and hides the lot-size row.
	 */
	private boolean mBIsBgwt = false;
	/**
	 * When set, the tab bar is moved into mLayoutTop at a fixed height, and with no preset code
	 * the view asks for the current security's info.
	 */
	private boolean mSdjyFlag = false;
	/**
	 * Set from the Bundle or from a 6-character code starting with '6'; it hides the buying-power
	 * and AAStock rows.
	 */
	private boolean mbIsHgt = false;

	// Component
	private CTRLTabbar mTabbar = null;
	private tdxEditText mEditZqdm = null; // 证券代码
	private tdxAdjustEdit mEditWtJg = null; // 委托价格
	private tdxAdjustEdit mEditWtSl = null; // 委托数量
	private tdxAdjustEdit mEditDbsl = null;// 单笔数量
	private tdxTextView mEditKyzj = null;// 可用资金
	private tdxTextView mEditZdjy = null; // 最大可买or卖
	private tdxTextView mEditJyje = null;// 交易金额
	private tdxTextView mCommBjfs = null;// 报价方式
	private tdxTextView mCommGddm = null;// 股东代码
	private tdxTextView mTextMsgs = null;
	private tdxTextView mTxtZtjg = null;
	private tdxTextView mTxtDtjg = null;
	private tdxLabel mLabelZqmc = null;
	private tdxLabel mLabelWtjg = null;
	private tdxLabel mLabelWtsl = null;
	private tdxLabel mLabelZdjy = null;
	private tdxLabel mLabelJyje = null;

	private CTRLXxpk mCtrlXxpk = null;
	/**
	 * Label colour for the current side, re-read on SET_MMFLAG.
	 */
	private int mTagColor = 0;

	/**
	 * Own params object for the buying-power row, so that setting its height to 0 on the sell side
	 * hides only that row and not the others sharing LP_childlayout.
	 */
	private LinearLayout.LayoutParams LP_kyzj = null;

	public UIJyWtView(Context context) {
		super(context);
	}

	/**
	 * Builds the rows in display order inside one vertical layout, then sends the start-up
	 * notices; it returns the root layout made by the base class.
	 */
	@Override
	public View InitView(android.os.Handler handler, Context context) {
		RelativeLayout rLayout = (RelativeLayout) super.InitView(handler, context);
		mHandler = handler;
		float txtSize = myApp.GetNormalSize();

		// ////////////////////////
		// 创建控件
		// ////////////////////////
		LinearLayout LLayout_Scroll = new LinearLayout(context);
		LLayout_Scroll.setOrientation(LinearLayout.VERTICAL);

		// Fetched before any label is built, because the price, quantity and maximum labels use
		// it.
		mTagColor = GetViewInfo(GETTAG_INT_COLOR);
		LinearLayout.LayoutParams LP_childlayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				myApp.GetCtrlHeight());
		LP_childlayout.setMargins(SCROLL_MARGIN_L, SCROLL_MARGIN_T, SCROLL_MARGIN_R,
				SCROLL_MARGIN_B);
		LP_kyzj = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, myApp.GetCtrlHeight());

		mTabbar = new CTRLTabbar(context);
		mTabbar.InitControl(mViewType + 1, nNativeViewPtr, handler, context, this);
		mTabbar.setId(UIJYWTVIEW_TABBAR);
		// Replaces the top area's content with the tab bar only in this mode; otherwise the tab
		// bar is created but not added here.
		if (mSdjyFlag) {
			LinearLayout.LayoutParams LP_sdjy = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
					(int) (35 * myApp.GetVRate()));
			mTabbar.setLayoutParams(LP_sdjy);
			mLayoutTop.removeAllViews();
			mLayoutTop.addView(mTabbar);
		}
		// 股东代码
		tdxLabel LabelGddm = new tdxLabel(context, this);
		LabelGddm.setId(UIJYWTVIEW_TXTGDDM);
		LabelGddm.SetLabelText("股东代码");
		mCommGddm = new tdxTextView(context, 1);
		mCommGddm.setId(UIJYWTVIEW_COMMGDDM);
		mCommGddm.setTextSize(txtSize);
		mCommGddm.setText(GetViewStringInfo(GET_STR_INITGDDM));
		mCommGddm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the holder-account chooser; the row becomes unclickable in DisableCtrl.
				OpenSingleDialog(nNativeViewPtr, UIJYWTVIEW_XZGDDIALOG, "选择股东", 0, null, "取消");
			}
		});

		LabelGddm.SetLabelView(mCommGddm);
		// The holder-account row exists but is left out of the layout in XG mode.
		if (!myApp.IsXGMode()) {
			LLayout_Scroll.addView(LabelGddm.GetLabelView(), LP_childlayout);
		}

		mLabelZqmc = new tdxLabel(context, this);
		mLabelZqmc.setId(UIJYWTVIEW_TXTZQMC);
		mLabelZqmc.SetLabelText("证券代码");
		mLabelZqmc.SetLabelStyle(2, "", (int) (100 * myApp.GetHRate()), -1, -1);

		mEditZqdm = new tdxEditText(context, this, mHandler);
		mEditZqdm.setId(UIJYWTVIEW_EDITZQDM);
		// Code length comes from the app, but is overridden to 6 for B-share and HGT orders.
		mEditZqdm.SetTdxLen(myApp.GetGpdmLen());
		if (mBIsBgwt || mbIsHgt) {
			mEditZqdm.SetTdxLen(6);
		}
		mEditZqdm.setTextSize(txtSize);
		mEditZqdm.SetTdxType(4);
		mLabelZqmc.SetLabelView(mEditZqdm);

		LLayout_Scroll.addView(mLabelZqmc.GetLabelView(), LP_childlayout);

		LinearLayout.LayoutParams LP_Xxpklayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				(int) (1.6 * myApp.GetCtrlHeight()));
		mCtrlXxpk = new CTRLXxpk(context);
		mCtrlXxpk.InitControl(mViewType + 4, nNativeViewPtr, handler, context, this);
		mCtrlXxpk.setId(UIJYWTVIEW_CTRLXXPK);
		mCtrlXxpk.setLayoutParams(LP_Xxpklayout);

		mLabelWtjg = new tdxLabel(context, this);
		mLabelWtjg.setId(UIJYWTVIEW_TXTJG);
		mLabelWtjg.setTextColor(mTagColor);
		mLabelWtjg.SetLabelText(GetViewStringInfo(GETTAG_STR_JG));
		mLabelWtjg.SetLabelStyle(2, "元", (int) (30 * myApp.GetHRate()), -1, -1);

		mEditWtJg = new tdxAdjustEdit(context, this, mHandler);
		mEditWtJg.setId(UIJYWTVIEW_EDITJG);
		mEditWtJg.setTextSize(txtSize);
		mEditWtJg.SetAdjustType(2);
		mEditWtJg.SetTdxType(3);
		// The label wraps the adjust edit's layout view, not the bare edit, so the edit's adjust
		// parts move along with it.
		mLabelWtjg.SetLabelView(mEditWtJg.GetLayoutView());

		LLayout_Scroll.addView(mLabelWtjg.GetLabelView(), LP_childlayout);

		// 涨停 跌停 价格文本
		LinearLayout zdtLayout = new LinearLayout(context);
		zdtLayout.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout.LayoutParams LP_zdtlayout = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		// Both halves share this weight of 1, so the limit-up and limit-down cells split the row
		// equally.
		LP_zdtlayout.weight = 1;
		tdxLabel LabelZtjg = new tdxLabel(context, this);
		LabelZtjg.setId(UIJYWTVIEW_LABELZTJG);
		LabelZtjg.SetLabelText("参考涨停");
		mTxtZtjg = new tdxTextView(context, 1);
		mTxtZtjg.setId(UIJYWTVIEW_TXTZTJG);
		mTxtZtjg.setBackgroundDrawable(myApp.GetResDrawable("editbox_normal.9"));
		LabelZtjg.SetLabelView(mTxtZtjg);

		// 跌停价格
		tdxLabel Labeldtjg = new tdxLabel(context, this);
		Labeldtjg.setId(UIJYWTVIEW_LABELDTJG);
		Labeldtjg.SetLabelText("参考跌停");
		mTxtDtjg = new tdxTextView(context, 1);
		mTxtDtjg.setId(UIJYWTVIEW_TXTDTJG);
		mTxtDtjg.setBackgroundDrawable(myApp.GetResDrawable("editbox_normal.9"));
		Labeldtjg.SetLabelView(mTxtDtjg);

		zdtLayout.addView(LabelZtjg.GetLabelView(), LP_zdtlayout);
		zdtLayout.addView(Labeldtjg.GetLabelView(), LP_zdtlayout);
		// Limit prices are hidden in XG mode unless the order is B-share or HGT.
		if (!myApp.IsXGMode() || mBIsBgwt || mbIsHgt) {
			LLayout_Scroll.addView(zdtLayout, LP_childlayout);
		}

		// 报价方式
		tdxLabel LabelBjfs = new tdxLabel(context, this);
		LabelBjfs.setId(UIJYWTVIEW_TXTBJFS);
		LabelBjfs.SetLabelText("报价方式");
		mCommBjfs = new tdxTextView(context, 1);
		mCommBjfs.setId(UIJYWTVIEW_COMMBJFS);
		mCommBjfs.setTextSize(txtSize);
		mCommBjfs.setText(GetViewStringInfo(GET_STR_INITBJFS));
		mCommBjfs.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				OpenSingleDialog(nNativeViewPtr, UIJYWTVIEW_BJFSDIALOG, "报价方式", 0, null, "取消");
			}
		});
		LabelBjfs.SetLabelView(mCommBjfs);
		LLayout_Scroll.addView(LabelBjfs.GetLabelView(), LP_childlayout);

		tdxLabel LabelMsgs = new tdxLabel(context, this);
		LabelMsgs.setId(UIJYWTVIEW_LABELMSGS);
		LabelMsgs.SetLabelText("每手股数");
		mTextMsgs = new tdxTextView(context, 1);
		mTextMsgs.setId(UIJYWTVIEW_TXTMSGS);
		LabelMsgs.SetLabelView(mTextMsgs);
		// The lot-size row shows only in XG mode for non-B-share orders; SET_MSGS fills it and
		// also sets the quantity step.
		if (myApp.IsXGMode() && !mBIsBgwt) {
			LLayout_Scroll.addView(LabelMsgs.GetLabelView(), LP_childlayout);
		}

		mLabelZdjy = new tdxLabel(context, this);
		mLabelZdjy.setId(UIJYWTVIEW_TXTZDJY);
		mLabelZdjy.setTextColor(mTagColor);
		mLabelZdjy.SetLabelText(GetViewStringInfo(GETTAG_STR_ZDWT));
		// The mortgage-value suffix is used only for an XG-mode, non-HGT buy when system state 10
		// is positive; every other case gets the "全部" style.
		if (myApp.IsXGMode() && !mbIsHgt && myApp.GetRootView().GetXtState(10) > 0
				&& mMmFlag == JYWT_BUY) {
			mLabelZdjy.SetLabelStyle(2, "含按揭值", (int) (80 * myApp.GetHRate()), -1, -1);
		} else {
			mLabelZdjy.SetLabelStyle(3, "全部");
		}
		mEditZdjy = new tdxTextView(context, 1);
		mEditZdjy.setId(UIJYWTVIEW_EDITZDJY);
		mLabelZdjy.SetLabelView(mEditZdjy);

		LLayout_Scroll.addView(mLabelZdjy.GetLabelView(), LP_childlayout);

		// 委托数量
		mLabelWtsl = new tdxLabel(context, this);
		mLabelWtsl.setId(UIJYWTVIEW_TXTSL);
		mLabelWtsl.setTextColor(mTagColor);
		mLabelWtsl.SetLabelText(GetViewStringInfo(GETTAG_STR_SL));
		mLabelWtsl.SetLabelStyle(2, "股", (int) (30 * myApp.GetHRate()), -1, -1);
		mEditWtSl = new tdxAdjustEdit(context, this, mHandler);
		mEditWtSl.setId(UIJYWTVIEW_EDITSL);
		mEditWtSl.setTextSize(txtSize);
		mEditWtSl.SetTdxType(1);
		mLabelWtsl.SetLabelView(mEditWtSl.GetLayoutView());

		LLayout_Scroll.addView(mLabelWtsl.GetLabelView(), LP_childlayout);

		// 单笔数量
		tdxLabel LabelDbsl = new tdxLabel(context, this);
		LabelDbsl.setId(UIJYWTVIEW_TXTJDBSL);
		LabelDbsl.SetLabelText("单笔数量");
		mEditDbsl = new tdxAdjustEdit(context, this, mHandler);
		mEditDbsl.setId(UIJYWTVIEW_EDITDBSL);
		mEditDbsl.setTextSize(txtSize);
		mEditDbsl.SetTdxType(1);
		// Per-order quantity moves in steps of 1, while the main quantity step is reset later by
		// SET_MSGS.
		mEditDbsl.SetIntStep(1);
		// The per-order row and the batch notice exist only in batch mode, and GetJavaViewInfo's
		// INFOTYPE_PERNUM reads this edit.
		if (mBPlFlag) {
			LabelDbsl.SetLabelView(mEditDbsl.GetLayoutView());
			LLayout_Scroll.addView(LabelDbsl.GetLabelView());
			tdxParam tParam = new tdxParam();
			OnViewNotify(JAMSG_SETPLFLAG, tParam);
		}

		tdxLabel LabelKyzj = new tdxLabel(context, this);
		LabelKyzj.setId(UIJYWTVIEW_TXTKYZJ);
		LabelKyzj.SetLabelText("总购买力");

		mEditKyzj = new tdxTextView(context, 1);
		mEditKyzj.setId(UIJYWTVIEW_EDITKYZJ);
		LabelKyzj.SetLabelView(mEditKyzj);
		// Buying power shows only in XG mode for non-HGT orders.
		if (myApp.IsXGMode() && !mbIsHgt) {
			LLayout_Scroll.addView(LabelKyzj.GetLabelView(), LP_kyzj);

			if (myApp.GetRootView().GetXtState(10) > 0) {
				LabelKyzj.SetLabelStyle(2, "含按揭值", (int) (80 * myApp.GetHRate()), -1, -1);
			}
		}
		// On the sell side the row collapses to zero height; SET_MMFLAG restores it when the side
		// switches to buy.
		if (mMmFlag == JYWT_SELL) {
			LP_kyzj.height = 0;
		}

		// 交易金额
		mLabelJyje = new tdxLabel(context, this);
		mLabelJyje.setId(UIJYWTVIEW_TXTJYJE);
		mLabelJyje.SetLabelText("交易金额");
		mEditJyje = new tdxTextView(context, 1);
		mEditJyje.setId(UIJYWTVIEW_EDITJYJE);
		mLabelJyje.SetLabelView(mEditJyje);

		tdxLabel txtBczh = new tdxLabel(context, this);
		txtBczh.setId(UIJYWTVIEW_TXTBCZH);
		txtBczh.SetLabelText(" AAStock:");
		slipButton sBtnBczh = new slipButton(this, context);
		sBtnBczh.setId(UIJYWTVIEW_BTNBCZH);
		// The switch starts on only when the native side reports 1; any other value leaves it off.
		int nFlag = GetViewInfo(GET_INT_OPENHTMLFLAG);
		if (nFlag == 1) {
			sBtnBczh.SetSlipState(true);
		} else {
			sBtnBczh.SetSlipState(false);
		}

		txtBczh.SetLabelView(sBtnBczh);
		LinearLayout.LayoutParams LP_Bczh = new LinearLayout.LayoutParams((int) (myApp.GetLabelWidth() * 2.5),
				myApp.GetCtrlHeight());

		mJyMainView.addView(LLayout_Scroll);

		// 初始化一次买卖类型
		if (mBHasInfo) {
			// With preset info the view only asks for the security info; otherwise it sends the
			// side, sets the tab bar, and passes a preset code (or asks for the current stock in
			// mSdjyFlag mode).
			tdxParam tParam = new tdxParam();
			OnViewNotify(JAMSG_GETZQINFO, tParam);
		} else {
			mTabbar.SetMmFlag(mMmFlag);
			tdxParam tParam = new tdxParam();
			// Entry 0 with type 0 carries the side as an integer string, matching the type-0
			// checks in onNotify.
			tParam.setTdxParam(0, 0, String.valueOf(mMmFlag));
			OnViewNotify(JAMSG_INITMMFLAG, tParam);
			// 初始化证券代码
			if (mStrGpdm != null) {
				tdxParam stkParam = new tdxParam();
				stkParam.setTdxParam(0, 3, mStrGpdm);
				// The code is written into the edit before JAMSG_INITGPDM is sent, so the native
				// reply finds the code already in place.
				mEditZqdm.setText(mStrGpdm);
				OnViewNotify(JAMSG_INITGPDM, stkParam);
			} else {
				if (mSdjyFlag) {
					OnViewNotify(JAMSG_GETCURSTKINFO, null);
				}
			}
		}

		// Added after the start-up notices, so the AAStock row ends up last in the list.
		if (myApp.IsXGMode() && !mBIsBgwt && !mbIsHgt) {
			LLayout_Scroll.addView(txtBczh.GetLabelView(), LP_Bczh);
		}
		// B-share and HGT flags are told to the native side only after the start-up notices.
		if (mBIsBgwt) {
			tdxParam tParam = new tdxParam();
			OnViewNotify(JAMSG_SETBGWTFLAG, tParam);
		}

		if (mbIsHgt) {
			OnViewNotify(JAMSG_SETHGTFLAG, null);
		}

		rLayout.setFocusable(true);
		return rLayout;
	}

	/*
	 * 函数介绍：处理c++层及控件发来的通知消息
	 */
	@Override
	public int onNotify(int nMessageID, tdxParam param, int lCallBack) {
		// Every handled message runs its own branch and then still reaches super.onNotify at the
		// end; only branches that return 0 skip the base class.
		String strCont = null;
		switch (nMessageID) {
		case SET_GPMC:
			// Each setter ignores messages without exactly two entries or with the wrong type in
			// entry 0, and also ignores a null string.
			if (param.getParamNum() == 2 && param.getParamTypeByNo(0) == 3) {
				strCont = param.getParamByNo(0);
				if (strCont != null) {
					mLabelZqmc.SetSuffixText(strCont);
				}
			}
			break;
		case SET_GPDM:
			if (param.getParamNum() == 2 && param.getParamTypeByNo(0) == 3) {
				strCont = param.getParamByNo(0);
				if (strCont != null) {
					mEditZqdm.setText(strCont);
				}
			}
			break;
		case SET_WTJG:
			if (param.getParamNum() == 2 && param.getParamTypeByNo(0) == 3) {
				strCont = param.getParamByNo(0);
				if (strCont != null) {
					mEditWtJg.setText(strCont);
				}
			}
			break;
		case SET_ZDWT:// 最大可买,最大可卖
			if (param.getParamNum() == 2 && param.getParamTypeByNo(0) == 3) {
				strCont = param.getParamByNo(0);
				if (strCont != null) {
					mEditZdjy.setText(strCont);
				}
			}
			break;
		case SET_KYZJ:// 可用资金,可用股份
			if (param.getParamNum() == 2 && param.getParamTypeByNo(0) == 3) {
				strCont = param.getParamByNo(0);
				if (mEditKyzj != null && strCont != null) {
					mEditKyzj.setText(strCont);
				}
			}
			break;
		case SET_MMFLAG:
			// With value 1 (sell) the buying-power row height becomes 0; any other value restores
			// it. requestLayout is needed because the params are changed in place, after which the
			// colour and label texts are re-read for the new side.
			if (param.getParamNum() == 2 && param.getParamTypeByNo(0) == 0) {
				int nMm = Integer.parseInt(param.getParamByNo(0));
				if (nMm == JYWT_SELL) {
					LP_kyzj.height = 0;
				} else
					LP_kyzj.height = myApp.GetCtrlHeight();
				mJyMainView.requestLayout();
				mTagColor = GetViewInfo(GETTAG_INT_COLOR);
				mLabelWtjg.setTextColor(mTagColor);
				mLabelWtjg.SetLabelText(GetViewStringInfo(GETTAG_STR_JG));
				mLabelWtsl.setTextColor(mTagColor);
				mLabelWtsl.SetLabelText(GetViewStringInfo(GETTAG_STR_SL));
				mLabelZdjy.setTextColor(mTagColor);
				mLabelZdjy.SetLabelText(GetViewStringInfo(GETTAG_STR_ZDWT));
			}
			break;
		case SET_SETGDDM:
			if (param.getParamNum() == 2 && param.getParamTypeByNo(0) == 3) {
				strCont = param.getParamByNo(0);
				if (strCont != null) {
					mCommGddm.setText(strCont);
				}
			}
			break;
		case SET_BJFS:
			if (param.getParamNum() == 2 && param.getParamTypeByNo(0) == 3) {
				strCont = param.getParamByNo(0);
				if (strCont != null) {
					mCommBjfs.setText(strCont);
				}
			}
			break;
		case SET_TABSTATE:
			// Only moves the tab bar selection, without reloading labels as SET_MMFLAG does.
			if (param.getParamNum() == 2 && param.getParamTypeByNo(0) == 0) {
				int mmflag = Integer.parseInt(param.getParamByNo(0));
				mTabbar.SetMmFlag(mmflag);
			}
			break;
		case SET_XXPK:
			if (param.getParamNum() == 2 && param.getParamTypeByNo(0) == 0
					&& param.getParamTypeByNo(1) == 3) {
				// Entry 0 is an integer code and entry 1 a string; both must match their types
				// before the quote panel is updated.
				int SetCode = Integer.parseInt(param.getParamByNo(0));
				String szCode = param.getParamByNo(1);
				mCtrlXxpk.SetStkInfo(SetCode, szCode);
			}
			break;
		case SET_JGENABLE:// 委托价格是否可编辑
			if (param.getParamNum() == 2 && param.getParamTypeByNo(0) == 0) {
				int diableflag = Integer.parseInt(param.getParamByNo(0));
				// A positive value locks both the price edit and its adjust state; EnableCtrl and
				// CleanCtrl later check that state and leave a locked price alone.
				if (diableflag > 0) {
					mEditWtJg.SetEnableCtrl(false);
					mEditWtJg.SetAdjustEditState(false);
				} else {
					mEditWtJg.SetAdjustEditState(true);
					mEditWtJg.SetEnableCtrl(true);
				}
			}
			break;
		case SET_WTSL:
			if (param.getParamNum() == 2 && param.getParamTypeByNo(0) == 3) {
				strCont = param.getParamByNo(0);
				if (strCont != null) {
					mEditWtSl.setText(strCont);
				}
			}
			break;
		case SET_MSGS:
			if (param.getParamNum() == 2 && param.getParamTypeByNo(0) == 3) {
				strCont = param.getParamByNo(0);
				if (strCont != null) {
					// Example: "100" shows 100 and makes the quantity step 100; "0" is ignored, so
					// the step never becomes 0.
					int nStep = Integer.parseInt(strCont);
					if (nStep != 0) {
						mTextMsgs.setText(strCont);
						mEditWtSl.SetIntStep(nStep);
					}
				}
			}
			break;
		case SET_ZTJG:// 设置涨停价格
			if (param.getParamNum() == 2 && param.getParamTypeByNo(0) == 3) {
				strCont = param.getParamByNo(0);
				if (strCont != null) {
					mTxtZtjg.setText(strCont);
				}
			}
			break;
		case SET_DTJG:// 设置跌停价格
			if (param.getParamNum() == 2 && param.getParamTypeByNo(0) == 3) {
				strCont = param.getParamByNo(0);
				if (strCont != null) {
					mTxtDtjg.setText(strCont);
				}
			}
			break;
		case SET_LABELJG: // 设置委托价格属性
			if (param.getParamNum() == 2 && param.getParamTypeByNo(0) == 3) {
				strCont = param.getParamByNo(0);
				if (strCont != null) {
					mLabelWtjg.SetLabelText(strCont);
				}
			}
			break;
		case SET_LABELZDWT:// 设置最大可委托属性(可买，可卖，可委托)
			if (param.getParamNum() == 2 && param.getParamTypeByNo(0) == 3) {
				strCont = param.getParamByNo(0);
				if (strCont != null) {
					mLabelZdjy.SetLabelText(strCont);
				}
			}
			break;
		case SET_LABELWTSL:// 设置委托数量属性
			if (param.getParamNum() == 2 && param.getParamTypeByNo(0) == 3) {
				strCont = param.getParamByNo(0);
				if (strCont != null) {
					mLabelWtsl.SetLabelText(strCont);
				}
			}
			break;
		case SET_WTDW: // 设置委托单位(股)
			if (param.getParamNum() == 2 && param.getParamTypeByNo(0) == 3) {
				strCont = param.getParamByNo(0);
				if (strCont != null) {
					mLabelWtsl.SetSuffixText(strCont);
				}
			}
			break;
		case SET_WTJGFOCUS:// 委托价格焦点
			mEditWtJg.reqViewFocus();
			break;
		case SET_WTSLFOCUS:// 委托数量焦点
			mEditWtSl.reqViewFocus();
			break;
		case SET_AASTOCKURL:// AAStock地址
			if (param.getParamNum() == 2 && param.getParamTypeByNo(0) == 3) {
				strCont = param.getParamByNo(0);
				if (strCont != null) {
					myApp.SetUrl(strCont);
				}
			}
			break;
		case SET_BGFLAG:// b股标志位
			mBIsBgwt = true;
			break;
		case SET_WTJGXSWS:
			if (param.getParamNum() == 2 && param.getParamTypeByNo(0) == 0) {
				// Sets the number of decimal places the price edit keeps.
				int nXsws = Integer.parseInt(param.getParamByNo(0));
				mEditWtJg.SetFloatWs(nXsws);
			}
			break;
		case JAMSG_OPENTPDLG: {
			if (param.getParamNum() == 2 && param.getParamTypeByNo(0) == 3) {
				String szCont = param.getParamByNo(0);
				Bundle dataParam = new Bundle();
				dataParam.putString("cont", szCont);
				OpenJyDialog(0, 0, "投票", 1354760192, dataParam);
			}
		}
			break;
		case HandleMessage.TDXMSG_JYTPQX: {// 投票取消
			OnViewNotify(JAMSG_TPQX, null);
		}
			break;
		case HandleMessage.TDXMSG_JYTPQR: {// 投票确认
			OnViewNotify(JAMSG_TPQR, null);
		}
			break;
		case JAMSG_RESETCTRLFOCUS:
			mEditZqdm.requestFocus();
			break;
		case HandleMessage.TDXMSG_ADJUSTEDIT_CHANGE:
			if (mEditWtJg != null && mEditWtSl != null) {
				// Only price or quantity edits count; changes from other adjust edits return 0 and
				// skip the base class.
				if (mEditWtJg.getId() != lCallBack && mEditWtSl.getId() != lCallBack)
					return 0;
				String strJg = mEditWtJg.getText().toString().trim();
				String strSl = mEditWtSl.getText().toString().trim();
				if (myApp.IsStringCanToNum(strJg) && myApp.IsStringCanToNum(strSl)) {
					try {
						// Example: price "10.5" and quantity "200" give "2100.00"; if either text
						// is not numeric, the amount is left unchanged.
						mEditJyje.setText(String.format("%1.2f", Double.parseDouble(strJg) * Double.parseDouble(strSl)));
					} catch (Exception ex) {
						mEditJyje.setText("");
					}
				}
				break;
			}
			return 0;
		case HandleMessage.TDXMSG_TDXEDITLOSTFOCUS:
			switch (lCallBack) {
			case UIJYWTVIEW_EDITZQDM:
				if (myApp.IsXGMode()) {
					// In XG mode, a non-B-share code shorter than 5 characters asks the native
					// side to complete it when the edit loses focus.
					if (!mBIsBgwt && mEditZqdm.getText().toString().trim().length() < 5) {
						OnViewNotify(JAMSG_BQDM, null);
					}
				}
				break;
			}
			break;
		case HandleMessage.TDXMSG_MSGDIALOG_PRESSOK: {
			if (param.getParamNum() == 2 && param.getParamTypeByNo(0) == 0) {
				int nDialogId = Integer.parseInt(param.getParamByNo(0));
				switch (nDialogId) {
				// The password is handed over before the order is sent, and returning 0 keeps the
				// base class from handling this OK press.
				case UIJYWTVIEW_GGJYMMSR: {
					String szJyMm = param.getParamByNo(1);
					tdxParam ptParam = new tdxParam();
					ptParam.setTdxParam(0, 3, szJyMm);
					OnViewNotify(JAMSG_SETJYMM, ptParam);
					OnViewNotify(JAMSG_SENDWT, param);
					return 0;
				}
				case DIALOG_WTQR:
					// When system state 9 is positive, order confirmation first opens the password
					// dialog instead of passing the OK press to the base class.
					if (myApp.GetRootView().GetXtState(9) > 0) {
						OpenGgjymmsrDlg(UIJYWTVIEW_GGJYMMSR);
						return 0;
					}
					break;
				}
			}
		}
			break;
		case HandleMessage.TDXMSG_MSGDIALOG_PRESSCANCEL: {
			if (param.getParamNum() == 2 && param.getParamTypeByNo(0) == 0) {
				int nDialogId = Integer.parseInt(param.getParamByNo(0));
				switch (nDialogId) {
				case UIJYWTVIEW_GGJYMMSR:
					// Cancelling the password dialog tells the native side to drop the pending
					// order, and then the base class also runs.
					OnViewNotify(JAMSG_SENDWTCANCEL, param);
					break;
				}
			}
		}
			break;
		case HandleMessage.TDXMSG_SLIPBTN_STATECHG: {
			if (param.getParamNum() == 1 && param.getParamTypeByNo(0) == 0) {
				Integer.parseInt(param.getParamByNo(0));
				// The whole switch parameter is forwarded, so the native side gets the new switch
				// state.
				OnViewNotify(JAMSG_SETOPENHTML, param);
			}
		}
			break;
		case HandleMessage.TDXMSG_LABELBTN_ONCLICK: {
			if (param.getParamNum() == 1 && param.getParamTypeByNo(0) == 0) {
				int nId = Integer.parseInt(param.getParamByNo(0));
				switch (nId) {
				// Tapping the maximum-quantity label copies the shown maximum into the quantity
				// edit.
				case UIJYWTVIEW_TXTZDJY:// 最大可委托点击
					String szCont = mEditZdjy.getText().toString().trim();
					if (szCont != null) {
						mEditWtSl.setText(szCont);
					}
					break;
				}
			}
		}
			break;
		case HandleMessage.TDXMSG_TDXEDITGETFOCUS: {
			switch (lCallBack) {
			// Focus on the quantity edit requests a fresh maximum quantity; focus on any other
			// edit goes straight to the base class.
			case UIJYWTVIEW_EDITSL: {
				OnViewNotify(JAMSG_REQZDWT, null);
			}
				break;
			default:
				return super.onNotify(nMessageID, param, lCallBack);
			}
		}
			break;
		default:
			return super.onNotify(nMessageID, param, lCallBack);
		}
		return super.onNotify(nMessageID, param, lCallBack);
	}

	/**
	 * Returns the trimmed text of the code, price, quantity, per-order quantity or name-suffix
	 * control; other codes are answered by the base class.
	 */
	@Override
	public String GetJavaViewInfo(int nInfoType) {
		switch (nInfoType) {
		case INFOTYPE_GPCODE:
			return mEditZqdm.getText().toString().trim();
		case INFOTYPE_WTJG:
			return mEditWtJg.getText().toString().trim();
		case INFOTYPE_WTSL:
			return mEditWtSl.getText().toString().trim();
		case INFOTYPE_GPNAME:
			return mLabelZqmc.GetSuffixText().toString().trim();
		case INFOTYPE_PERNUM:
			return mEditDbsl.getText().toString().trim();
		default:
			return super.GetJavaViewInfo(nInfoType);
		}
	}

	/**
	 * Locks every input the user can change here; EnableCtrl reverses each step.
	 */
	@Override
	protected void DisableCtrl() {
		super.DisableCtrl();
		mCtrlXxpk.SetDisableState(true);
		mTabbar.SetDisableState(true);
		mEditZqdm.SetReadOnly(true);
		mEditWtJg.SetEnableCtrl(false);
		mEditDbsl.SetReadOnly(true);
		mEditWtSl.SetEnableCtrl(false);
		mCommBjfs.setClickable(false);
		mCommGddm.setClickable(false);
	}

	@Override
	protected void EnableCtrl() {
		super.EnableCtrl();
		mCtrlXxpk.SetDisableState(false);
		mTabbar.SetDisableState(false);
		mEditZqdm.SetReadOnly(false);
		// The price is re-enabled only if SET_JGENABLE has not locked its adjust state.
		if (mEditWtJg.IsAdjustEditEnable()) {
			mEditWtJg.SetEnableCtrl(true);
		}
		mEditWtSl.SetEnableCtrl(true);
		mEditDbsl.SetReadOnly(false);
		mCommBjfs.setClickable(true);
		mCommGddm.setClickable(true);
	}

	/**
	 * Clears all security-related fields, including the code; a locked price is kept, as in
	 * EnableCtrl.
	 */
	@Override
	protected void CleanCtrl() {
		super.CleanCtrl();
		mEditZqdm.setText("");
		mCtrlXxpk.CleanStkInfo();
		if (mEditWtJg.IsAdjustEditEnable()) {
			mEditWtJg.setText("");
		}
		mEditWtSl.setText("");
		mEditDbsl.setText("");
		mLabelZqmc.SetSuffixText("");
		mTextMsgs.setText("");
		mEditZdjy.setText("");
		mTxtZtjg.setText("");
		mTxtDtjg.setText("");
	}

	/**
	 * A null Bundle leaves all defaults; missing keys read as 0, false or null, so the default
	 * side is buy.
	 */
	@Override
	public void setBundleData(Bundle bData) {
		if (bData != null) {
			mMmFlag = bData.getInt(KEY_JYWT_MMFLAG);
			mStrGpdm = bData.getString(KEY_JYWT_GPDM);
			mBHasInfo = bData.getBoolean(KEY_JYWT_HASINFO);
			mBIsBgwt = bData.getBoolean(KEY_JYWT_BGWT);
			mbIsHgt = bData.getBoolean(KEY_JYWT_HGTFLAG);
			mSdjyFlag = bData.getBoolean(KEY_JYWT_SDJY);

			// 批量买或者批量卖
			if (mMmFlag == JYWT_PLBUY || mMmFlag == JYWT_PLSELL) {
				// Batch values are folded into plain buy or sell, so later code only ever compares
				// mMmFlag with 0 or 1.
				mBPlFlag = true;
				// 根据批量买卖接口 转化标志位
				if (mMmFlag == JYWT_PLBUY)
					mMmFlag = JYWT_BUY;
				else
					mMmFlag = JYWT_SELL;
			}
			// 沪股通或B股交易
			if (mStrGpdm != null && mStrGpdm.length() == 6) {
				// A 6-character preset code switches the mode: a code starting with '6' sets HGT,
				// any other sets B-share, and the title follows the side (1 means sell). These
				// flags are only ever set here, never cleared.
				if (mStrGpdm.charAt(0) == '6') {
					mbIsHgt = true;
					if (mMmFlag == 1)
						mszTitle = "沪股卖出";
					else
						mszTitle = "沪股买入";
				} else {
					mBIsBgwt = true;
					if (mMmFlag == 1)
						mszTitle = "B股卖出";
					else
						mszTitle = "B股买入";
				}
			}
		}
	}

	/**
	 * Edit changes need no handling in this view.
	 */
	@Override
	protected void ProcessTdxEditChange(int nEditId, String szData) {
		// 无需处理
	}

	/**
	 * Called when an edit reaches its maximum length; it sends the edit's ID as an integer and its
	 * text as a string so the native side can look up the code.
	 */
	@Override
	protected void ProcessTdxEditMax(int nEditId, String szData) {
		// 发送消息给c++层
		tdxParam tParam = new tdxParam();
		tParam.setTdxParam(0, 0, String.valueOf(nEditId));
		tParam.setTdxParam(1, 3, szData);
		OnViewNotify(JAMSG_ZQDMMAX, tParam);
	}

	/**
	 * Deleting from a full-length code clears the fields that belonged to the old security but
	 * keeps the code text itself; this differs from CleanCtrl, which also clears the code and
	 * calls the base class.
	 */
	@Override
	protected void ProcessEditMaxDel(int nEditId) {
		if (nEditId == UIJYWTVIEW_EDITZQDM) {
			// 证券相关信息清空
			mCtrlXxpk.CleanStkInfo();
			if (mEditWtJg.IsAdjustEditEnable()) {
				mEditWtJg.setText("");
			}
			mEditWtSl.setText("");
			mEditDbsl.setText("");
			mLabelZqmc.SetSuffixText("");// 标题
			mTextMsgs.setText("");// 每手
			mEditZdjy.setText("");// 最大可委托
			mTxtZtjg.setText("");// 涨停价
			mTxtDtjg.setText("");// 跌停
		}
	}
}
