/*
 * Builds a vertical order form with seven labelled rows: shareholder code, security code, security
 * name, quote mode, price, maximum financing amount and order quantity. The form talks to the rest
 * of the program through numeric codes. Taps on the choosers and label buttons open single-choice
 * dialogs with distinct ids. Inbound JAMSG_* messages in onNotify write strings into the rows.
 * GetJavaViewInfo hands trimmed field text back by info type. OnViewNotify reports a full-length
 * security code, and a price edit that loses focus triggers a request for the maximum amount.
 * Every control field stays null until InitView runs, so the notify, query and
 * Clean/Enable/Disable overrides all rely on InitView having run first.
 */
package com.syvitix.jyView;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.syvitix.Android.HandleMessage;
import com.syvitix.Android.tdxParam;
import com.syvitix.javaControl.tdxAdjustEdit;
import com.syvitix.javaControl.tdxEditText;
import com.syvitix.javaControl.tdxLabel;
import com.syvitix.javaControl.tdxTextView;

/**@ingroup TDX_ROOT
 *
 * 融资买入委托界面<br>
 */
public class UIJyXyRzmrView extends UIJyBaseView
{
    /**
     * 获取股东代码初始显示信息, 通过GetViewStringInfo()获取.<br>
     */
    private static final int GET_STR_INITGDDM = 0x4001;

    /**
     * 获取报价方式初始显示信息, 通过GetViewStringInfo()获取.<br>
     */
    private static final int GET_STR_INITBJFS = 0x4002;

    /**
     * 信息类型: 证券代码
     */
    private static final int INFOTYPE_GPCODE = 1;

    /**
     * 信息类型: 委托数量
     */
    private static final int INFOTYPE_WTSL = 2;

    /**
     * 信息类型: 委托价格
     */
    private static final int INFOTYPE_WTJG = 3;

    /**
     * 信息类型: 证券名称
     */
    private static final int INFOTYPE_GPNAME = 4;

    /**
     * 选择股东对话框
     */
    private static final int UIJYWTVIEW_XZGDDIALOG = 2;

    /**
     * 报价方式对话框
     */
    private static final int UIJYWTVIEW_BJFSDIALOG = 1;

    /**
     * 选择证券对话框
     */
    private static final int UIJYWTVIEW_XZZQDIALOG = 3;

    /**
     * 股东代码选择控件ID
     */
    private static final int UIJYXYRZMRVIEW_COMMXZGD = 2;

    /**
     * 股东代码标签ID
     */
    private static final int UIJYXYRZMRVIEW_TXTXZGD = 1;

    /**
     * 证券代码输入框ID
     */
    private static final int UIJYXYRZMRVIEW_EDITZQDM = 4;

    /**
     * 证券代码标签ID
     */
    private static final int UIJYXYRZMRVIEW_TXTZQDM = 3;

    /**
     * 报价方式选择控件ID
     */
    private static final int UIJYXYRZMRVIEW_COMMBJFS = 6;

    /**
     * 报价方式标签ID
     */
    private static final int UIJYXYRZMRVIEW_TXTBJFS = 5;

    /**
     * 委托价格输入框ID
     */
    private static final int UIJYXYRZMRVIEW_EDITMRJG = 8;

    /**
     * 委托价格标签ID
     */
    private static final int UIJYXYRZMRVIEW_TXTMRJG = 7;

    /**
     * 最大可融标签ID
     */
    private static final int UIJYXYRZMRVIEW_TXTZDKR = 9;

    /**
     * 最大可融显示控件ID
     */
    private static final int UIJYXYRZMRVIEW_EDITZDKR = 10;

    /**
     * 委托数量标签ID
     */
    private static final int UIJYXYRZMRVIEW_TXTWTSL = 11;

    /**
     * 委托数量输入框ID
     */
    private static final int UIJYXYRZMRVIEW_EDITWTSL = 12;

    /**
     * 证券名称标签ID
     */
    private static final int UIJYXYRZMRVIEW_TXTZQMC = 13;

    /**
     * 证券名称显示控件ID
     */
    private static final int UIJYXYRZMRVIEW_EDITZQMC = 14;

    /**
     * 设置股东代码
     */
    private static final int JAMSG_SETGDDM = 4098;

    /**
     * 设置证券名称
     */
    private static final int JAMSG_SETZQMC = 4100;

    /**
     * 设置报价方式
     */
    private static final int JAMSG_SETBJFS = 4099;

    /**
     * 设置委托价格
     */
    private static final int JAMSG_SETWTJG = 4097;

    /**
     * 设置证券代码
     */
    private static final int JAMSG_SETZQDM = 4105;

    /**
     * 设置最大可融
     */
    private static final int JAMSG_SETZDWT = 4101;

    /**
     * 设置委托数量
     */
    private static final int JAMSG_SETWTSL = 4102;

    /**
     * 编辑框输入达到最大长度
     */
    private static final int JAMSG_ZQDMMAX = 4103;

    /**
     * 融资利率
     */
    private static final int JAMSG_SETRZLL = 4107;

    /**
     * 设置委托价格只读
     */
    private static final int JAMSG_SETWTJGRO = 4104;

    private static final int JAMSG_JGENABLE = 4106;

    /**
     * 委托数量获取焦点
     */
    private static final int JAMSG_SETWTSLFOCUS = 4110;

    /**
     * 委托价格获取焦点
     */
    private static final int JAMSG_SETWTJGFOCUS = 4109;

    /**
     * 请求最大可融
     */
    private static final int JAMSG_REQZDWT = 4108;

    /**
     * 设置委托数量单位
     */
    private static final int JAMSG_SETWTDW = 4111;

    /**
     * 股东代码选择控件<br>
     */
    private tdxTextView mCommXzgd = null;

    /**
     * 证券代码输入框<br>
     */
    private tdxEditText mEditZqdm = null;

    /**
     * 报价方式选择控件<br>
     */
    private tdxTextView mCommBjfs = null;

    /**
     * 委托价格输入框<br>
     */
    private tdxAdjustEdit mEditMrjg = null;

    /**
     * 最大可融显示控件<br>
     */
    private tdxTextView mTxtZdkr = null;

    /**
     * 委托数量输入框<br>
     */
    private tdxAdjustEdit mEditWtsl = null;

    /**
     * 证券名称显示控件<br>
     */
    private tdxTextView mTxtZqmc = null;

    /**
     * 委托数量标签<br>
     */
    private tdxLabel mLabelWtsl = null;

    /**
     * 构造函数<br>
     *
     * @param context 应用程序上下文
     */
    public UIJyXyRzmrView(Context context)
    {
        // Only the base view is set up here; each control is created later in InitView.
        super(context);
    }

    /**
     * 创建融资买入界面控件<br>
     *
     * @param handler 消息处理对象
     * @param context 应用程序上下文
     * @return 根布局View
     */
    @Override
    public View InitView(Handler handler, Context context)
    {

        // The text size is read once and applied to every input and display control, so all rows
        // share one font size.
        float nTxtSize = myApp.GetNormalSize();
        // The cast assumes the base InitView returns a RelativeLayout. That root is what this
        // method returns, but the rows themselves go into mJyMainView at the end.
        RelativeLayout relayout = (RelativeLayout) super.InitView(handler, context);//parentLayout布局
        // mHandler must be set before the edits are built, because the tdxEditText and
        // tdxAdjustEdit constructors below receive this.mHandler at the moment they are called.
        mHandler = handler;

        LinearLayout layoutScroll = new LinearLayout(context);
        layoutScroll.setOrientation(LinearLayout.VERTICAL);
        // One LayoutParams object is shared by every row: full width, height from
        // myApp.GetCtrlHeight(), and the same scroll margins on all four sides.
        LinearLayout.LayoutParams LP_childlayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, myApp.GetCtrlHeight());
        LP_childlayout.setMargins(SCROLL_MARGIN_L, SCROLL_MARGIN_T, SCROLL_MARGIN_R, SCROLL_MARGIN_B);

        tdxLabel LabelXzgd = new tdxLabel(context, this);
        LabelXzgd.setId(UIJYXYRZMRVIEW_TXTXZGD);
        LabelXzgd.SetLabelText("股东代码");
        mCommXzgd = new tdxTextView(context, 1);
        mCommXzgd.setId(UIJYXYRZMRVIEW_COMMXZGD);
        mCommXzgd.setTextSize(nTxtSize);
        // The starting shareholder text comes from GetViewStringInfo(GET_STR_INITGDDM); a later
        // JAMSG_SETGDDM message overwrites it.
        mCommXzgd.setText(GetViewStringInfo(GET_STR_INITGDDM));
        mCommXzgd.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The dialog id differs per chooser (shareholder 2, quote mode 1, security 3), so
                // a result can be matched to the dialog that produced it.
                OpenSingleDialog(nNativeViewPtr,UIJYWTVIEW_XZGDDIALOG,
                        "选择股东",0,null,"取消");
            }
        });
        LabelXzgd.SetLabelView(mCommXzgd);
        layoutScroll.addView(LabelXzgd.GetLabelView(), LP_childlayout);

        tdxLabel LabelZqdm = new tdxLabel(context, this);
        LabelZqdm.setId(UIJYXYRZMRVIEW_TXTZQDM);
        LabelZqdm.SetLabelText("证券代码");
        // Style 3 with "选择" adds a button to the label. Its click returns to onNotify as
        // TDXMSG_LABELBTN_ONCLICK carrying this label's id, 3, which opens the security dialog.
        LabelZqdm.SetLabelStyle(3,"选择");
        mEditZqdm = new tdxEditText(context, this, this.mHandler);
        mEditZqdm.setId(UIJYXYRZMRVIEW_EDITZQDM);
        mEditZqdm.setTextSize(nTxtSize);
        // Input is capped at 6 characters. ProcessTdxEditMax below forwards this edit's id and
        // text as JAMSG_ZQDMMAX once that length is reached.
        mEditZqdm.SetTdxLen(6);
        mEditZqdm.SetTdxType(4);
        LabelZqdm.SetLabelView(mEditZqdm);
        layoutScroll.addView(LabelZqdm.GetLabelView(), LP_childlayout);

        tdxLabel LabelZqmc = new tdxLabel(context, this);
        LabelZqmc.setId(UIJYXYRZMRVIEW_TXTZQMC);
        LabelZqmc.SetLabelText("证券名称");
        // This display is filled only by JAMSG_SETZQMC, and GetJavaViewInfo(INFOTYPE_GPNAME) reads
        // it back.
        mTxtZqmc = new tdxTextView(context, 1);
        mTxtZqmc.setId(UIJYXYRZMRVIEW_EDITZQMC);
        mTxtZqmc.setTextSize(nTxtSize);
        LabelZqmc.SetLabelView(mTxtZqmc);
        layoutScroll.addView(LabelZqmc.GetLabelView(), LP_childlayout);

        tdxLabel LabelBjfs = new tdxLabel(context, this);
        LabelBjfs.setId(UIJYXYRZMRVIEW_TXTBJFS);
        LabelBjfs.SetLabelText("报价方式");
        mCommBjfs = new tdxTextView(context, 1);
        mCommBjfs.setId(UIJYXYRZMRVIEW_COMMBJFS);
        mCommBjfs.setTextSize(nTxtSize);
        // The starting quote mode comes from GetViewStringInfo(GET_STR_INITBJFS) and is replaced
        // by JAMSG_SETBJFS.
        mCommBjfs.setText(GetViewStringInfo(GET_STR_INITBJFS));
        mCommBjfs.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                OpenSingleDialog(nNativeViewPtr,UIJYWTVIEW_BJFSDIALOG,
                        "报价方式",0,null,"取消");
            }
        });
        LabelBjfs.SetLabelView(mCommBjfs);
        layoutScroll.addView(LabelBjfs.GetLabelView(), LP_childlayout);

        tdxLabel LabelMrjg = new tdxLabel(context, this);
        LabelMrjg.setId(UIJYXYRZMRVIEW_TXTMRJG);
        LabelMrjg.SetLabelText("委托价格");
        // The width of the "元" suffix scales with the screen. For example, a GetHRate() of 1.5
        // gives (int)(30*1.5) = 45.
        LabelMrjg.SetLabelStyle(2,"元",(int)(30*myApp.GetHRate()),-1,-1);
        mEditMrjg = new tdxAdjustEdit(context, this, this.mHandler);
        mEditMrjg.setId(UIJYXYRZMRVIEW_EDITMRJG);
        mEditMrjg.setTextSize(nTxtSize);
        mEditMrjg.SetAdjustType(2);
        mEditMrjg.SetTdxType(3);
        // The label hosts the wrapper from GetLayoutView() rather than the edit itself. The edit's
        // id, 8, is what the lost-focus case in onNotify compares nPtr against.
        LabelMrjg.SetLabelView(mEditMrjg.GetLayoutView());
        layoutScroll.addView(LabelMrjg.GetLabelView(), LP_childlayout);

        tdxLabel LabelZdkr = new tdxLabel(context, this);
        LabelZdkr.setId(UIJYXYRZMRVIEW_TXTZDKR);
        LabelZdkr.SetLabelText("最大可融");
        // The "全部" button on this row copies the displayed maximum into the quantity edit; see the
        // TDXMSG_LABELBTN_ONCLICK case.
        LabelZdkr.SetLabelStyle(3,"全部");
        mTxtZdkr = new tdxTextView(context, 1);
        mTxtZdkr.setId(UIJYXYRZMRVIEW_EDITZDKR);
        mTxtZdkr.setTextSize(nTxtSize);
        LabelZdkr.SetLabelView(mTxtZdkr);
        layoutScroll.addView(LabelZdkr.GetLabelView(), LP_childlayout);

        // This is the only label kept in a field, because JAMSG_SETWTDW later replaces its "股"
        // suffix with a unit string.
        mLabelWtsl = new tdxLabel(context, this);
        mLabelWtsl.setId(UIJYXYRZMRVIEW_TXTWTSL);
        mLabelWtsl.SetLabelText("委托数量");
        mLabelWtsl.SetLabelStyle(2,"股",(int)(30*myApp.GetHRate()),-1,-1);
        mEditWtsl = new tdxAdjustEdit(context, this, this.mHandler);
        mEditWtsl.setId(UIJYXYRZMRVIEW_EDITWTSL);
        mEditWtsl.setTextSize(nTxtSize);
        mEditWtsl.SetTdxType(1);
        mLabelWtsl.SetLabelView(mEditWtsl.GetLayoutView());
        layoutScroll.addView(mLabelWtsl.GetLabelView(), LP_childlayout);

        // The finished column goes into mJyMainView, which the base view provides; relayout stays
        // the returned root.
        mJyMainView.addView(layoutScroll);
        return relayout;
    }

    /**
     * 处理通知消息<br>
     */
    @Override
    public int onNotify(int what, tdxParam param, int nPtr)
    {
        // Each case only updates local controls. After the switch, every message, handled here or
        // not, is also passed to super.onNotify, and its result is returned.
        switch (what)
        {
            case JAMSG_SETGDDM:
                // Each setter case accepts only a tdxParam with exactly two entries whose first
                // entry has type 3 (a string); any other shape is ignored without error. The
                // second entry is never read.
                if (param.getParamNum() == 2 && param.getParamTypeByNo(0) == 3)
                {
                    String strCont = param.getParamByNo(0);
                    if (strCont != null)
                        mCommXzgd.setText(strCont);
                }
                break;
            case JAMSG_SETBJFS:
                if (param.getParamNum() == 2 && param.getParamTypeByNo(0) == 3)
                {
                    String strCont = param.getParamByNo(0);
                    if (strCont != null)
                        mCommBjfs.setText(strCont);
                }
                break;
            case JAMSG_SETZQMC:
                if (param.getParamNum() == 2 && param.getParamTypeByNo(0) == 3)
                {
                    String strCont = param.getParamByNo(0);
                    if (strCont != null)
                        mTxtZqmc.setText(strCont);
                }
                break;
            case JAMSG_SETZDWT:
                if (param.getParamNum() == 2 && param.getParamTypeByNo(0) == 3)
                {
                    String strCont = param.getParamByNo(0);
                    if (strCont != null)
                        mTxtZdkr.setText(strCont);
                }
                break;
            case JAMSG_SETWTSL:
                if (param.getParamNum() == 2 && param.getParamTypeByNo(0) == 3)
                {
                    String strCont = param.getParamByNo(0);
                    if (strCont != null)
                        mEditWtsl.setText(strCont);
                }
                break;
            case JAMSG_SETWTJG:
                if (param.getParamNum() == 2 && param.getParamTypeByNo(0) == 3)
                {
                    String strCont = param.getParamByNo(0);
                    if (strCont != null)
                        mEditMrjg.setText(strCont);
                }
                break;
            case JAMSG_SETZQDM:
                if (param.getParamNum() == 2 && param.getParamTypeByNo(0) == 3)
                {
                    String strCont = param.getParamByNo(0);
                    if (strCont != null)
                    {
                        // The dependent fields are cleared before the new code is written.
                        // Reversing the two calls would let CleanCtrl blank the code that was just
                        // set.
                        CleanCtrl();
                        mEditZqdm.setText(strCont);
                    }
                }
                break;
            case JAMSG_SETWTDW:
                if (param.getParamNum() == 2 && param.getParamTypeByNo(0) == 3)
                {
                    String strCont = param.getParamByNo(0);
                    if (strCont != null)
                        mLabelWtsl.SetSuffixText(strCont);
                }
                break;
            case JAMSG_SETWTSLFOCUS:
                mEditWtsl.reqViewFocus();
                break;
            case JAMSG_SETWTJGFOCUS:
                mEditMrjg.reqViewFocus();
                break;
            case JAMSG_SETWTJGRO:
                // Here the first entry must have type 0 (an integer as text). A flag such as "1"
                // locks both the price edit and its adjust state; "0" or a negative value unlocks
                // them.
                if (param.getParamNum() == 2 && param.getParamTypeByNo(0) == 0)
                {
                    int nFlag = Integer.parseInt(param.getParamByNo(0));
                    if (nFlag > 0)
                    {
                        mEditMrjg.SetEnableCtrl(false);
                        mEditMrjg.SetAdjustEditState(false);
                    }else
                    {
                        mEditMrjg.SetEnableCtrl(true);
                        mEditMrjg.SetAdjustEditState(true);
                    }
                }
                break;
            case JAMSG_RESETCTRLFOCUS://证券代码输入框获取焦点
                // The security code edit takes focus when the base view signals
                // JAMSG_RESETCTRLFOCUS.
                mEditZqdm.requestFocus();
                break;
            case HandleMessage.TDXMSG_TDXEDITLOSTFOCUS://委托价格编辑框事件时请求最大可融
                // For this message nPtr holds the edit id. Only the price edit (8) losing focus
                // sends JAMSG_REQZDWT, with a null param.
                if (nPtr == UIJYXYRZMRVIEW_EDITMRJG)
                {
                    OnViewNotify(JAMSG_REQZDWT,null);
                }
                break;
            case HandleMessage.TDXMSG_LABELBTN_ONCLICK://标签按钮点击, 参数为标签ID
                if (param.getParamNum() == 1 && param.getParamTypeByNo(0) == 0)
                {
                    // The label id comes in as an integer-typed string. Id 3 (security code) opens
                    // dialog 3; id 9 (maximum financing) copies the displayed maximum into
                    // quantity, so "1200" shown becomes quantity "1200".
                    int nId = Integer.parseInt(param.getParamByNo(0));
                    if(nId == UIJYXYRZMRVIEW_TXTZQDM) {
                        OpenSingleDialog(nNativeViewPtr, UIJYWTVIEW_XZZQDIALOG,
                                "选择证券", 0, null, "取消");
                    }else if(nId == UIJYXYRZMRVIEW_TXTZDKR)
                    {
                        String szDkr = mTxtZdkr.getText().toString().trim();
                        if(szDkr != null)
                        {
                            mEditWtsl.setText(szDkr);
                        }
                    }
                }
                break;
        }
        return super.onNotify(what, param, nPtr);
    }

    /**
     * 按信息类型返回界面输入内容<br>
     */
    @Override
    public String GetJavaViewInfo(int nInitFrom)
    {
        // Types 1–4 return the trimmed text of their control, so "  100 " comes back as "100". Any
        // other type is answered by the base view.
        String szInfo = "";
        switch (nInitFrom)
        {
            case INFOTYPE_GPCODE:
                szInfo = mEditZqdm.getText().toString().trim();
                break;
            case INFOTYPE_GPNAME:
                szInfo = mTxtZqmc.getText().toString().trim();
                break;
            case INFOTYPE_WTSL:
                szInfo = mEditWtsl.getText().toString().trim();
                break;
            case INFOTYPE_WTJG:
                szInfo = mEditMrjg.getText().toString().trim();
                break;
            default:
                szInfo = super.GetJavaViewInfo(nInitFrom);
        }
        return szInfo;
    }

    /**
     * 编辑框输入达到最大长度时通知编辑框ID和内容<br>
     */
    @Override
    protected void ProcessTdxEditMax(int nEditId,String strCont)
    {
        // Entry 0 is type 0 and holds the edit id in decimal; entry 1 is type 3 and holds the
        // content. These are the same type codes that onNotify checks on inbound messages.
        tdxParam param = new tdxParam();
        param.setTdxParam(0,0,String.valueOf(nEditId));
        param.setTdxParam(1,3,strCont);
        OnViewNotify(JAMSG_ZQDMMAX,param);
    }

    /**
     * 虚拟函数执行默认清除控件操作<br>
     * 重载函数执行个性化清除控件操作<br>
     */
    @Override
    protected void CleanCtrl()//清除交易页面控件
    {
        // The base view clears first; then this form blanks its own fields.
        super.CleanCtrl();
        mEditZqdm.setText("");
        // The price is cleared only while its adjust state is enabled, so a price locked by
        // JAMSG_SETWTJGRO survives the clear.
        if(mEditMrjg.IsAdjustEditEnable())
        {
            mEditMrjg.setText("");
        }
        mTxtZdkr.setText("");
        mEditWtsl.setText("");
        mTxtZqmc.setText("");
    }
    /**
     * 虚拟函数执行默认禁用控件操作<br>
     * 重载函数执行个性化禁用控件操作<br>
     */
    @Override
    protected void DisableCtrl()
    {
        super.DisableCtrl();
        // The code edit becomes read-only, both choosers stop taking taps, and the price and
        // quantity edits are disabled.
        mEditZqdm.SetReadOnly(true);
        mCommXzgd.setClickable(false);
        mCommBjfs.setClickable(false);
        mEditMrjg.SetEnableCtrl(false);
        mEditWtsl.SetEnableCtrl(false);
    }

    /**
     * 虚拟函数执行默认启用控件操作<br>
     * 重载函数执行个性化启用控件操作<br>
     */
    @Override
    protected void EnableCtrl()
    {
        super.EnableCtrl();
        mEditZqdm.SetReadOnly(false);
        mCommXzgd.setClickable(true);
        mCommBjfs.setClickable(true);
        // The price edit is re-enabled only when its adjust state allows it, so EnableCtrl never
        // undoes a JAMSG_SETWTJGRO lock.
        if(mEditMrjg.IsAdjustEditEnable()) {
            mEditMrjg.SetEnableCtrl(true);
        }
        mEditWtsl.SetEnableCtrl(true);
    }

    /**
     * 证券代码编辑框内容删除时 清除关联控件内容<br>
     */
    @Override
    protected void ProcessEditMaxDel(int nId)
    {
        // Only the security code edit triggers this. It clears the same dependents as CleanCtrl,
        // but keeps the code, shareholder and quote mode.
        if(nId == mEditZqdm.getId()) {
            if(mEditMrjg.IsAdjustEditEnable()) {
                mEditMrjg.setText("");
            }
            mTxtZdkr.setText("");
            mEditWtsl.setText("");
            mTxtZqmc.setText("");
        }
    }
}
