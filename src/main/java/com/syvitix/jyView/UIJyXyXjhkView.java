/*
 * Builds a repayment form with five rows: a currency chooser, available funds, withdrawable funds,
 * an amount-due display with a "全部" button, and a repayment amount edit. InitView builds the rows
 * and then sends JAMSG_REQKYZJ with an empty tdxParam. onNotify then fills the displays from
 * string-typed messages, and its label-button case copies the amount due into the repayment edit.
 * GetJavaViewInfo returns the trimmed repayment amount for info type 1 and defers every other type
 * to the base view. The controls exist only after InitView, so notify handling and the
 * enable/disable overrides depend on it having run.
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
import com.syvitix.javaControl.tdxLabel;
import com.syvitix.javaControl.tdxTextView;

/**@ingroup TDX_ROOT
 *
 * 现金还款界面<br>
 */
public class UIJyXyXjhkView extends UIJyBaseView
{
    /**
     * This code is passed to GetViewStringInfo in InitView to get the currency text shown first;
     * JAMSG_SETBZ later replaces it.
     */
    private static final int GET_STR_INITBZ= 0x4001;

    /**
     * 信息类型: 还款金额
     */
    private static final int INFOTYPE_HKJE = 1;

    /**
     * 选择币种对话框
     */
    private static final int UIJYWTVIEW_BZDIALOG = 1;

    /**
     * 币种选择控件ID
     */
    private static final int UIJYXYXJHKVIEW_COMMXZBZ = 2;

    /**
     * 币种标签ID
     */
    private static final int UIJYXYXJHKVIEW_TXTXZBZ = 1;

    /**
     * 可用资金标签ID
     */
    private static final int UIJYXYXJHKVIEW_TXTKYZJ = 3;

    /**
     * 可用资金显示控件ID
     */
    private static final int UIJYXYXJHKVIEW_COMMKYZJ = 4;

    /**
     * 需还款额标签ID
     */
    private static final int UIJYXYXJHKVIEW_TXTXHKE = 5;

    /**
     * 需还款额显示控件ID
     */
    private static final int UIJYXYXJHKVIEW_COMMXHKE = 6;

    /**
     * 还款金额标签ID
     */
    private static final int UIJYXYXJHKVIEW_TXTHKJE = 7;

    /**
     * 还款金额输入框ID
     */
    private static final int UIJYXYXJHKVIEW_COMMHKJE = 8;

    /**
     * 可取资金标签ID
     */
    private static final int UIJYXYXJHKVIEW_LABELKQZJ = 9;

    /**
     * 可取资金显示控件ID
     */
    private static final int UIJYXYXJHKVIEW_TXTKQZJ = 10;

    /**
     * 设置可用金额<br>
     */
    private static final int JAMSG_SETKYJE = 4097;

    /**
     * 设置需还款额<br>
     */
    private static final int JAMSG_SETXHKE = 4098;

    /**
     * 设置币种<br>
     */
    private static final int JAMSG_SETBZ = 4099;

    /**
     * 请求可用资金
     */
    private static final int JAMSG_REQKYZJ = 4100;

    /**
     * 设置可取资金
     */
    private static final int JAMSG_SETKQZJ = 4101;

    /**
     * 币种选择控件
     */
    private tdxTextView mCommXzbz = null;

    /**
     * 可用资金显示控件
     */
    private tdxTextView mTxtKyzj = null;

    /**
     * 需还款额显示控件
     */
    private tdxTextView mTxtXhke = null;

    /**
     * 还款金额输入框
     */
    private tdxAdjustEdit mEditHkje = null;

    /**
     * 可取资金显示控件
     */
    private tdxTextView mTxtKqzj = null;

    /**
     * 构造函数<br>
     *
     * @param context 应用程序上下文
     */
    public UIJyXyXjhkView(Context context)
    {
        // Only the base view is set up here; the controls are created in InitView.
        super(context);
    }

    /**
     * 创建现金还款界面控件<br>
     *
     * @param handler 消息处理对象
     * @param context 应用程序上下文
     * @return 根布局View
     */
    @Override
    public View InitView(Handler handler, Context context)
    {

        float nTxtSize = myApp.GetNormalSize();
        RelativeLayout relayout = (RelativeLayout) super.InitView(handler, context);//parentLayout布局
        // mHandler is assigned before the repayment edit is built, because its constructor
        // receives this.mHandler at the call.
        mHandler = handler;

        LinearLayout layoutScroll = new LinearLayout(context);
        layoutScroll.setOrientation(LinearLayout.VERTICAL);
        // One LayoutParams object is shared by every row: full width, control height from myApp,
        // and the common scroll margins.
        LinearLayout.LayoutParams LP_childlayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, myApp.GetCtrlHeight());
        LP_childlayout.setMargins(SCROLL_MARGIN_L, SCROLL_MARGIN_T, SCROLL_MARGIN_R, SCROLL_MARGIN_B);

        tdxLabel LabelXzbz = new tdxLabel(context, this);
        LabelXzbz.setId(UIJYXYXJHKVIEW_TXTXZBZ);
        LabelXzbz.SetLabelText("币    种");
        mCommXzbz = new tdxTextView(context, 1);
        mCommXzbz.setId(UIJYXYXJHKVIEW_COMMXZBZ);
        mCommXzbz.setTextSize(nTxtSize);
        mCommXzbz.setText(GetViewStringInfo(GET_STR_INITBZ));
        mCommXzbz.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Dialog id 1 is the only dialog this form opens.
                OpenSingleDialog(nNativeViewPtr,UIJYWTVIEW_BZDIALOG,
                        "选择币种",0,null,"取消");
            }
        });
        LabelXzbz.SetLabelView(mCommXzbz);
        layoutScroll.addView(LabelXzbz.GetLabelView(), LP_childlayout);

        tdxLabel LabelKyzj = new tdxLabel(context, this);
        LabelKyzj.setId(UIJYXYXJHKVIEW_TXTKYZJ);
        LabelKyzj.SetLabelText("可用资金");
        mTxtKyzj = new tdxTextView(context, 1);
        mTxtKyzj.setId(UIJYXYXJHKVIEW_COMMKYZJ);
        mTxtKyzj.setTextSize(nTxtSize);
        LabelKyzj.SetLabelView(mTxtKyzj);
        layoutScroll.addView(LabelKyzj.GetLabelView(), LP_childlayout);

        tdxLabel labelKQZJ = new tdxLabel(context, this);
        labelKQZJ.setId(UIJYXYXJHKVIEW_LABELKQZJ);
        labelKQZJ.SetLabelText("可取资金");
        mTxtKqzj = new tdxTextView(context, 1);
        mTxtKqzj.setId(UIJYXYXJHKVIEW_TXTKQZJ);
        mTxtKqzj.setTextSize(nTxtSize);
        labelKQZJ.SetLabelView(mTxtKqzj);
        layoutScroll.addView(labelKQZJ.GetLabelView(), LP_childlayout);

        tdxLabel LabelXhke = new tdxLabel(context, this);
        LabelXhke.setId(UIJYXYXJHKVIEW_TXTXHKE);
        LabelXhke.SetLabelText("需还款额");
        // Style 3 adds a "全部" button to the amount-due label. Its click arrives in onNotify as
        // TDXMSG_LABELBTN_ONCLICK carrying id 5.
        LabelXhke.SetLabelStyle(3,"全部");
        mTxtXhke = new tdxTextView(context, 1);
        mTxtXhke.setId(UIJYXYXJHKVIEW_COMMXHKE);
        mTxtXhke.setTextSize(nTxtSize);
        LabelXhke.SetLabelView(mTxtXhke);
        layoutScroll.addView(LabelXhke.GetLabelView(), LP_childlayout);

        tdxLabel LabelHkje = new tdxLabel(context, this);
        LabelHkje.setId(UIJYXYXJHKVIEW_TXTHKJE);
        LabelHkje.SetLabelText("还款金额");
        mEditHkje = new tdxAdjustEdit(context, this, this.mHandler);
        mEditHkje.setId(UIJYXYXJHKVIEW_COMMHKJE);
        // The adjust and input types match those of the price edit on the financing buy form.
        mEditHkje.SetAdjustType(2);
        mEditHkje.setTextSize(nTxtSize);
        mEditHkje.SetTdxType(3);
        LabelHkje.SetLabelView(mEditHkje.GetLayoutView());
        layoutScroll.addView(LabelHkje.GetLabelView(), LP_childlayout);

        mJyMainView.addView(layoutScroll);

        // The request for available funds is the last step, after every display control is created
        // and added. Any update that later reaches onNotify therefore finds its target in place.
        tdxParam param = new tdxParam();
        OnViewNotify(JAMSG_REQKYZJ,param);

        return relayout;
    }

    /**
     * 处理通知消息<br>
     */
    @Override
    public int onNotify(int what, tdxParam param, int nPtr)
    {
        switch (what)
        {
            case JAMSG_SETKYJE:
                // Each setter case requires exactly two entries with a string-typed first entry;
                // anything else leaves the display unchanged. The second entry is not read.
                if (param.getParamNum() == 2 && param.getParamTypeByNo(0) == 3)
                {
                    String strCont = param.getParamByNo(0);
                    if (strCont != null)
                        mTxtKyzj.setText(strCont);
                }
                break;
            case JAMSG_SETXHKE:
                if (param.getParamNum() == 2 && param.getParamTypeByNo(0) == 3)
                {
                    String strCont = param.getParamByNo(0);
                    if (strCont != null)
                        mTxtXhke.setText(strCont);
                }
                break;
            case JAMSG_SETBZ:
                if (param.getParamNum() == 2 && param.getParamTypeByNo(0) == 3)
                {
                    String strCont = param.getParamByNo(0);
                    if (strCont != null)
                        mCommXzbz.setText(strCont);
                }
                break;
            case JAMSG_SETKQZJ:
                if (param.getParamNum() == 2 && param.getParamTypeByNo(0) == 3)
                {
                    String strCont = param.getParamByNo(0);
                    if (strCont != null)
                        mTxtKqzj.setText(strCont);
                }
                break;
            case JAMSG_RESETCTRLFOCUS://还款金额输入框获取焦点
                // Focus goes to the repayment amount edit when the base view signals
                // JAMSG_RESETCTRLFOCUS.
                mEditHkje.reqViewFocus();
                break;
            case HandleMessage.TDXMSG_LABELBTN_ONCLICK://标签按钮点击, 参数为标签ID
                if (param.getParamNum() == 1 && param.getParamTypeByNo(0) == 0)
                {
                    int nId = Integer.parseInt(param.getParamByNo(0));
                    // Only the amount-due label (id 5) acts. Its trimmed text is copied as-is, so
                    // "3500.00" due becomes a repayment amount of "3500.00".
                    if(nId == UIJYXYXJHKVIEW_TXTXHKE) {
                        String szXhke = mTxtXhke.getText().toString().trim();
                        if(szXhke != null)
                        {
                            mEditHkje.setText(szXhke);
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
        String szInfo = "";
        switch (nInitFrom)
        {
            case INFOTYPE_HKJE:
                // Type 1 yields the trimmed repayment amount; other types go to the base view.
                szInfo = mEditHkje.getText().toString().trim();
                break;
            default:
                szInfo = super.GetJavaViewInfo(nInitFrom);
        }
        return szInfo;
    }
    /**
     * 虚拟函数执行默认禁用控件操作<br>
     * 重载函数执行个性化禁用控件操作<br>
     */
    @Override
    protected void DisableCtrl()
    {
        super.DisableCtrl();
        // Only the repayment edit is disabled here; the currency chooser keeps its click listener.
        mEditHkje.SetEnableCtrl(false);
    }

    /**
     * 虚拟函数执行默认启用控件操作<br>
     * 重载函数执行个性化启用控件操作<br>
     */
    @Override
    protected void EnableCtrl()
    {
        super.EnableCtrl();
        // Re-enabling likewise touches only the repayment edit.
        mEditHkje.SetEnableCtrl(true);
    }
}
