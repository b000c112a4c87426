/*
 * A fund order screen that, based on a mode flag, builds one of three form layouts: subscription
 * or purchase, redemption, or conversion. setBundleData must run before InitView, because InitView
 * reads the stored flag to pick a layout builder and then reports the flag outward through
 * JAMSG_SETWTFLAG. After that, onNotify takes incoming messages that fill the display fields, move
 * focus or open pickers and dialogs, and every message is also passed to the base class.
 * GetJavaViewInfo answers text queries for the code, quantity and name, and the edit callbacks
 * tell the outside about, or clear, the fund-dependent fields. The layouts create different sets
 * of controls, so the clear, disable and enable overrides check each field for null.
 */
package com.syvitix.jyView;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.syvitix.Android.App;
import com.syvitix.Android.HandleMessage;
import com.syvitix.Android.tdxParam;
import com.syvitix.javaControl.tdxAdjustEdit;
import com.syvitix.javaControl.tdxEditText;
import com.syvitix.javaControl.tdxLabel;
import com.syvitix.javaControl.tdxTextView;

public class UIJyJjwtView extends UIJyBaseView {

    /**
     * Passed to GetViewStringInfo by the redemption and conversion builders to get the starting
     * text of the large-redemption mode field.
     */
    private static final int GET_STR_JEFS = 0x2001;

    /**
     * 认购
     */
    public final static int JJWT_RG = 0;
    /**
     * 申购
     */
    public final static int JJWT_SG = 1;
    /**
     * 赎回
     */
    public final static int JJWT_SH = 2;
    /**
     * 转换
     */
    public final static int JJWT_ZH = 3;

    /**
     * Request types that GetJavaViewInfo answers itself; any other type is passed to the base
     * class.
     */
    private final static int INFORTYPE_ZQDM = 1;
    private final static int INFORTYPE_WTFE = 2;
    private final static int INFORTYPE_ZQMC = 3;

    //私有消息区间 从0x1000开始----------------------

    private final static int JAMSG_SETZQMC = 0x1001;// 设置基金名称
    private final static int JAMSG_SETJJJZ = 0x1002;// 设置基金净值
    private final static int JAMSG_SETKYZJ = 0x1003;// 设置可用资金
    private final static int JAMSG_SETKSFE = 0x1004;// 设置可赎份额
    /**
     * JAMSG_ZQDMMAX, JAMSG_SETWTFLAG and JAMSG_SETJJCODE are sent outward through OnViewNotify,
     * while the setter and focus messages nearby are received in onNotify.
     */
    private final static int JAMSG_ZQDMMAX = 0x1005;// 证券代码编辑满
    private final static int JAMSG_SETWTFLAG = 0x1006;// 通知委托类型
    private final static int JAMSG_SETJJCODE = 0x1007;// 手动设置基金代码

    /**
     * On receipt, every control is blanked first and the new code is then written into the code
     * editor.
     */
    private final static int JAMSG_RESETZQDM = 0x1008;// 启用自定义键盘模式时，证券代码变更时调用
    private final static int JAMSG_RESETJEFS = 0x1009;// 重设巨额方式
    private final static int JAMSG_SETJJDMFOCUS = 0x100A;// 启用自定义键盘模式时,基金代码编辑获得焦点
    private final static int JAMSG_SETWTSLFOCUS = 0x100B;// 委托数量获得焦点
    private final static int JAMSG_SETZRJJDMFOCUS = 0x100C;// 转入基金代码获得焦点
    private final static int JAMSG_OPENFXTSDLG = 0x100D;// 基金买卖存在风险提示框

    //子页面根控件区间
    private final static int UIJYJJWTVIEW_XZZQDIALOG = 1;
    /**
     * JEFSDIALOG is the picker id opened by tapping the large-redemption field, and EDITJJDM and
     * EDITZRJJDM are the view ids of the source and target code editors; ProcessEditMaxDel
     * compares an incoming id with the source editor's id.
     */
    private final static int UIJYJJWTVIEW_JEFSDIALOG = 2;
    private final static int UIJYJJWTVIEW_EDITJJDM = 4;
    private final static int UIJYJJWTVIEW_LABELJEFS = 13;
    private final static int UIJYJJWTVIEW_EDITZRJJDM = 16;

    //自动生成区间
    private final static int UIJYJJWTVIEW_LABELJJMC = 1;
    /**
     * These values are given to controls with setId in the layout builders, except SELSGDM,
     * SELRGDM and SELSHDM, which onNotify passes to OpenSingleDialog as picker ids.
     */
    private final static int UIJYJJWTVIEW_TXTJJMC = 2;
    private final static int UIJYJJWTVIEW_LABELJJDM = 3;
    private final static int UIJYJJWTVIEW_SELSGDM = 3;
    private final static int UIJYJJWTVIEW_SELRGDM = 4;
    private final static int UIJYJJWTVIEW_LABELJJJZ = 5;
    private final static int UIJYJJWTVIEW_SELSHDM = 5;
    private final static int UIJYJJWTVIEW_LABELZRJJDM = 15;
    private final static int UIJYJJWTVIEW_TXTJJJZ = 6;
    private final static int UIJYJJWTVIEW_TXTKYJEFS = 14;
    private final static int UIJYJJWTVIEW_LABELKYZJ = 7;
    private final static int UIJYJJWTVIEW_TXTKYZJ = 8;
    private final static int UIJYJJWTVIEW_LABELKSFE = 11;
    private final static int UIJYJJWTVIEW_TXTKYKSFE = 12;
    private final static int UIJYJJWTVIEW_LABELWTFE = 9;
    private final static int UIJYJJWTVIEW_TXTKYWTFE = 10;

    // 基金名称信息显示
    private tdxTextView mTxtJjmc = null;
    // 基金代码信息显示
    private tdxEditText mEditJjdm = null;
    // 基金净值信息显示
    private tdxTextView mTxtJjjz = null;
    // 可用资金信息显示
    private tdxTextView mTxtKyzj = null;
    // 可赎份额信息显示 or 最大可转份额
    private tdxTextView mTxtKsfe = null;
    //委托份额编辑框
    private tdxAdjustEdit mTxtWtfe = null;
    //巨额方式
    private tdxTextView mCommJefs = null;
    // 转入基金代码
    private tdxEditText mEditZrJjdm = null;

    //接收弹出对话框传送的数据
    public final static String KEY_ZQDM = "zqdm";
    /**
     * Keys read by setBundleData.
     */
    public final static String KEY_WTFLAG = "wtflag";
    private String mZqdm = null;
    /**
     * Chooses the layout in InitView; it stays 0 (JJWT_RG) when no bundle arrives, and also when
     * the bundle lacks the key, because Bundle.getInt returns 0 then.
     */
    private int mJjwtFlag = 0;

    /**
     * The default 18 is replaced in the constructor and then applied with setTextSize to every
     * label value and editor.
     */
    private float mTxtSize = 18.0f;

    /**
     * 构造函数
     */
    public UIJyJjwtView(Context context) {
        super(context);

        //获取界面显示的字体大小，默认18,从app中获取
        App app = (App) context.getApplicationContext();
        // The cast requires the application context to be App; any other type throws
        // ClassCastException here.
        mTxtSize = app.GetNormalSize();
    }

    @Override
    public View InitView(Handler handler, Context context) {

        // The base class builds the root layout and the mJyMainView container that each layout
        // builder adds its column to.
        RelativeLayout rllt = (RelativeLayout) super.InitView(handler, context);
        rllt.setBackgroundColor(myApp.GetJyDlgBkgColor());

        // Must be set before the builders run, because the tdxEditText and tdxAdjustEdit
        // constructors receive mHandler.
        mHandler = handler;

        // 添加具体内容

        if (mJjwtFlag == JJWT_RG || mJjwtFlag == JJWT_SG) { //认购买入 申购买入
            InitJjRSgView(handler, context);
        } else if (mJjwtFlag == JJWT_SH) { //赎回
            InitJjShView(handler, context);
        } else if (mJjwtFlag == JJWT_ZH) {//转换
            InitJjZhView(handler, context);
        }

        //通知委托类型
        final tdxParam tdxData = new tdxParam();
        tdxData.setTdxParam(0, 0, String.valueOf(mJjwtFlag));
        OnViewNotify(JAMSG_SETWTFLAG, tdxData);

        return rllt;
    }

    @Override
    public void setBundleData(Bundle bdData) {
        // With a null bundle the flag and code keep their current values.
        if (bdData != null) {
            mJjwtFlag = bdData.getInt(KEY_WTFLAG);
            mZqdm = bdData.getString(KEY_ZQDM);
        }
    }

    @Override
    public int onNotify(int wParam, tdxParam lParam, int nHandle) {
        String strCont = null;
        switch (wParam) {
            case JAMSG_SETZQMC:
                // Each setter case uses the same guard: exactly two parameters with parameter 0 of
                // type 3, and the text is written only when it is non-null; anything else is
                // ignored.
                if (lParam.getParamNum() == 2
                        && lParam.getParamTypeByNo(0) == 3) {
                    strCont = lParam.getParamByNo(0);
                    if (strCont != null)
                        mTxtJjmc.setText(strCont);
                }

                break;
            case JAMSG_SETJJJZ:
                if (lParam.getParamNum() == 2
                        && lParam.getParamTypeByNo(0) == 3) {
                    strCont = lParam.getParamByNo(0);
                    if (strCont != null)
                        mTxtJjjz.setText(strCont);
                }
                break;
            case JAMSG_RESETZQDM:
                if (lParam.getParamNum() == 2
                        && lParam.getParamTypeByNo(0) == 3) {
                    strCont = lParam.getParamByNo(0);
                    if (strCont != null) {
                        // CleanCtrl also blanks the code editor, so it must run before setText;
                        // reversing the order would erase the new code along with the previous
                        // fund's name, net value, amounts, quantity and target code.
                        CleanCtrl();
                        mEditJjdm.setText(strCont);
                    }
                }
                break;
            case JAMSG_RESETJEFS:
                if (lParam.getParamNum() == 2
                        && lParam.getParamTypeByNo(0) == 3) {
                    strCont = lParam.getParamByNo(0);
                    if (strCont != null)
                        mCommJefs.setText(strCont);
                }
                break;
            case JAMSG_SETKYZJ:
                if (lParam.getParamNum() == 2
                        && lParam.getParamTypeByNo(0) == 3) {
                    strCont = lParam.getParamByNo(0);
                    if (strCont != null)
                        mTxtKyzj.setText(strCont);
                }
                break;
            case JAMSG_SETKSFE:
                if (lParam.getParamNum() == 2
                        && lParam.getParamTypeByNo(0) == 3) {
                    strCont = lParam.getParamByNo(0);
                    if (strCont != null)
                        mTxtKsfe.setText(strCont);
                }
                break;
            case JAMSG_SETWTSLFOCUS://启用自定义键盘模式
                // Moves focus into the quantity editor.
                mTxtWtfe.reqViewFocus();
                break;
            case JAMSG_SETZRJJDMFOCUS:
                mEditZrJjdm.requestFocus();
                break;
            case JAMSG_OPENFXTSDLG:
                // Parameter 0 is parsed as an int, which throws NumberFormatException if it is not
                // numeric; it is bundled with the type-3 text in parameter 1 under "riskflag" and
                // "cont" and passed to OpenJyDialog.
                if (lParam.getParamNum() == 2
                        && lParam.getParamTypeByNo(0) == 0
                        && lParam.getParamTypeByNo(1) == 3) {
                    int nRiskFlag = Integer.parseInt(lParam.getParamByNo(0));
                    String szCont = lParam.getParamByNo(1);
                    Bundle dataParam = new Bundle();
                    dataParam.putInt("riskflag", nRiskFlag);
                    dataParam.putString("cont", szCont);
                    OpenJyDialog(0, 0, "", 1358954496, dataParam);
                }
                break;
            // This message is forwarded unchanged as JAMSG_SETJJCODE.
            case 4192:
                OnViewNotify(JAMSG_SETJJCODE, lParam);
                break;
            // JAMSG_RESETCTRLFOCUS comes from the base class; it gives focus back to the code
            // editor.
            case JAMSG_RESETCTRLFOCUS:
                mEditJjdm.requestFocus();
                break;
            case HandleMessage.TDXMSG_LABELBTN_ONCLICK: {

                // Only a single type-0 parameter equal to 3 opens a code picker; its dialog id and
                // title follow the mode, and conversion mode opens nothing.
                if (lParam.getParamNum() == 1
                        && lParam.getParamTypeByNo(0) == 0) {
                    int nSelFlag = Integer.parseInt(lParam.getParamByNo(0));
                    if (nSelFlag == 3) {
                        //弹出代码选择对话框
                        if (mJjwtFlag == JJWT_SG) {
                            String szSelTitle = "选择申购代码";
                            OpenSingleDialog(nNativeViewPtr, UIJYJJWTVIEW_SELSGDM, szSelTitle, 0, null, "取消");
                        } else if (mJjwtFlag == JJWT_RG) {
                            String szSelTitle = "选择认购代码";
                            OpenSingleDialog(nNativeViewPtr, UIJYJJWTVIEW_SELRGDM, szSelTitle, 0, null, "取消");
                        } else if (mJjwtFlag == JJWT_SH) {
                            String szSelTitle = "选择赎回代码";
                            OpenSingleDialog(nNativeViewPtr, UIJYJJWTVIEW_SELSHDM, szSelTitle, 0, null, "取消");
                        }
                    }
                }
            }
                break;
            default:
                break;
        }
        return super.onNotify(wParam, lParam, nHandle);
    }

    @Override
    public String GetJavaViewInfo(int nRequestType) {
        // Each answer is the control's text with surrounding whitespace trimmed, so " 123 " comes
        // back as "123".
        String strResult = null;
        switch (nRequestType) {
            case INFORTYPE_ZQDM:
                strResult = mEditJjdm.getText().toString().trim();
                break;
            case INFORTYPE_WTFE:
                strResult = mTxtWtfe.getText().toString().trim();
                break;
            case INFORTYPE_ZQMC:
                strResult = mTxtJjmc.getText().toString().trim();
                break;
            default:
                strResult = super.GetJavaViewInfo(nRequestType);
                break;
        }
        return strResult;
    }


    @Override
    protected void ProcessTdxEditMax(int nEditId, String szData) {
        // Parameter 0 holds the editor id as type 0 and parameter 1 holds its text as type 3;
        // these go out as JAMSG_ZQDMMAX.
        tdxParam tdxData = new tdxParam();
        tdxData.setTdxParam(0, 0, String.valueOf(nEditId));
        tdxData.setTdxParam(1, 3, szData);
        OnViewNotify(JAMSG_ZQDMMAX, tdxData);
    }

    /**
     * 认购/申购基金界面布局
     */
    private View InitJjRSgView(Handler handler, Context context) {
        // Each row is a tdxLabel wrapping a value view, added with one shared LayoutParams of full
        // width and the App control height; this builder has five rows: name, code, net value,
        // available funds and quantity.
        LinearLayout layoutScroll = new LinearLayout(context);
        layoutScroll.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams LP_childlayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, myApp.GetCtrlHeight());
        LP_childlayout.setMargins(SCROLL_MARGIN_L, SCROLL_MARGIN_T,
                SCROLL_MARGIN_R, SCROLL_MARGIN_B);
        // 第一行
        tdxLabel txtJjmc = new tdxLabel(context, this);
        txtJjmc.setId(UIJYJJWTVIEW_LABELJJMC);
        txtJjmc.SetLabelText("基金名称");
        mTxtJjmc = new tdxTextView(context, 1);
        mTxtJjmc.setId(UIJYJJWTVIEW_TXTJJMC);
        mTxtJjmc.setTextSize(mTxtSize);
        txtJjmc.SetLabelView(mTxtJjmc);
        layoutScroll.addView(txtJjmc.GetLabelView(), LP_childlayout);
        // 第二行
        tdxLabel txtJjdm = new tdxLabel(context, this);
        txtJjdm.setId(UIJYJJWTVIEW_LABELJJDM);
        txtJjdm.SetLabelStyle(3, "搜索");
        txtJjdm.SetLabelText("基金代码");
        mEditJjdm = new tdxEditText(context, this, mHandler);
        mEditJjdm.setId(UIJYJJWTVIEW_EDITJJDM);
        mEditJjdm.setTextSize(mTxtSize);
        // Limits the code editor to 6 characters.
        mEditJjdm.SetTdxLen(6);
        mEditJjdm.SetTdxType(4);
        txtJjdm.SetLabelView(mEditJjdm);
        layoutScroll.addView(txtJjdm.GetLabelView(), LP_childlayout);
        // 第三行
        tdxLabel txtJjjz = new tdxLabel(context, this);
        txtJjjz.setId(UIJYJJWTVIEW_LABELJJJZ);
        txtJjjz.SetLabelText("基金净值");
        txtJjjz.SetLabelStyle(2, "元");
        mTxtJjjz = new tdxTextView(context, 1);
        mTxtJjjz.setId(UIJYJJWTVIEW_TXTJJJZ);
        mTxtJjjz.setTextSize(mTxtSize);
        txtJjjz.SetLabelView(mTxtJjjz);
        layoutScroll.addView(txtJjjz.GetLabelView(), LP_childlayout);
        // 第四行
        tdxLabel txtKyzj = new tdxLabel(context, this);
        txtKyzj.setId(UIJYJJWTVIEW_LABELKYZJ);
        txtKyzj.SetLabelText("可用资金");
        mTxtKyzj = new tdxTextView(context, 1);
        mTxtKyzj.setId(UIJYJJWTVIEW_TXTKYZJ);
        mTxtKyzj.setTextSize(mTxtSize);
        txtKyzj.SetLabelView(mTxtKyzj);
        layoutScroll.addView(txtKyzj.GetLabelView(), LP_childlayout);
        // 第五行
        tdxLabel txtRgfe = new tdxLabel(context, this);// 认购申购界面显示
        txtRgfe.setId(UIJYJJWTVIEW_LABELWTFE);
        // Only JJWT_RG and JJWT_SG reach this builder, so anything other than subscription is
        // labelled as purchase.
        if (mJjwtFlag == JJWT_RG) {
            txtRgfe.SetLabelText("认购份额");
        } else {
            txtRgfe.SetLabelText("申购份额");
        }
        mTxtWtfe = new tdxAdjustEdit(context, this, mHandler);
        mTxtWtfe.setId(UIJYJJWTVIEW_TXTKYWTFE);
        mTxtWtfe.setTextSize(mTxtSize);
        mTxtWtfe.SetAdjustType(2);
        mTxtWtfe.SetTdxType(3);
        // The quantity editor adjusts in steps of 100.
        mTxtWtfe.SetFloatStep(100.0f);
        txtRgfe.SetLabelView(mTxtWtfe.GetLayoutView());
        layoutScroll.addView(txtRgfe.GetLabelView(), LP_childlayout);

        // InitView ignores the returned layout; the layout reaches the screen only through this
        // addView.
        mJyMainView.addView(layoutScroll);
        return layoutScroll;
    }

    /**
     * 赎回基金界面布局
     */
    private View InitJjShView(Handler handler, Context context) {
        // Same rows as the subscription layout up to available funds, followed by redeemable
        // shares, a quantity editor and the large-redemption mode field.
        LinearLayout layoutScroll = new LinearLayout(context);
        layoutScroll.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams LP_childlayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, myApp.GetCtrlHeight());
        LP_childlayout.setMargins(SCROLL_MARGIN_L, SCROLL_MARGIN_T,
                SCROLL_MARGIN_R, SCROLL_MARGIN_B);
        // 第一行
        tdxLabel txtJjmc = new tdxLabel(context, this);
        txtJjmc.setId(UIJYJJWTVIEW_LABELJJMC);
        txtJjmc.SetLabelText("基金名称");
        mTxtJjmc = new tdxTextView(context, 1);
        mTxtJjmc.setId(UIJYJJWTVIEW_TXTJJMC);
        mTxtJjmc.setTextSize(mTxtSize);
        txtJjmc.SetLabelView(mTxtJjmc);
        layoutScroll.addView(txtJjmc.GetLabelView(), LP_childlayout);
        // 第二行
        tdxLabel txtJjdm = new tdxLabel(context, this);
        txtJjdm.setId(UIJYJJWTVIEW_LABELJJDM);
        txtJjdm.SetLabelStyle(3, "搜索");
        txtJjdm.SetLabelText("基金代码");
        mEditJjdm = new tdxEditText(context, this, mHandler);
        mEditJjdm.setId(UIJYJJWTVIEW_EDITJJDM);
        mEditJjdm.setTextSize(mTxtSize);
        mEditJjdm.SetTdxLen(6);
        mEditJjdm.SetTdxType(4);
        txtJjdm.SetLabelView(mEditJjdm);
        layoutScroll.addView(txtJjdm.GetLabelView(), LP_childlayout);
        // 第三行
        tdxLabel txtJjjz = new tdxLabel(context, this);
        txtJjjz.setId(UIJYJJWTVIEW_LABELJJJZ);
        txtJjjz.SetLabelText("基金净值");
        mTxtJjjz = new tdxTextView(context, 1);
        mTxtJjjz.setId(UIJYJJWTVIEW_TXTJJJZ);
        mTxtJjjz.setTextSize(mTxtSize);
        txtJjjz.SetLabelView(mTxtJjjz);
        layoutScroll.addView(txtJjjz.GetLabelView(), LP_childlayout);
        // 第四行
        tdxLabel txtKyzj = new tdxLabel(context, this);
        txtKyzj.setId(UIJYJJWTVIEW_LABELKYZJ);
        txtKyzj.SetLabelText("可用资金");
        mTxtKyzj = new tdxTextView(context, 1);
        mTxtKyzj.setId(UIJYJJWTVIEW_TXTKYZJ);
        mTxtKyzj.setTextSize(mTxtSize);
        txtKyzj.SetLabelView(mTxtKyzj);
        layoutScroll.addView(txtKyzj.GetLabelView(), LP_childlayout);
        // 第五行

        tdxLabel txtKsfe = new tdxLabel(context, this);
        txtKsfe.setId(UIJYJJWTVIEW_LABELKSFE);
        txtKsfe.SetLabelText("可赎份额");
        mTxtKsfe = new tdxTextView(context, 1);
        mTxtKsfe.setId(UIJYJJWTVIEW_TXTKYKSFE);
        mTxtKsfe.setTextSize(mTxtSize);
        txtKsfe.SetLabelView(mTxtKsfe);
        layoutScroll.addView(txtKsfe.GetLabelView(), LP_childlayout);
        // 第5.5行 委托份额
        tdxLabel txtWtfe = new tdxLabel(context, this);
        txtWtfe.setId(UIJYJJWTVIEW_LABELWTFE);
        txtWtfe.SetLabelText("委托份额");
        mTxtWtfe = new tdxAdjustEdit(context, this, mHandler);
        mTxtWtfe.setId(UIJYJJWTVIEW_TXTKYWTFE);
        mTxtWtfe.setTextSize(mTxtSize);
        mTxtWtfe.SetAdjustType(2);
        mTxtWtfe.SetTdxType(3);
        mTxtWtfe.SetFloatStep(100.0f);
        txtWtfe.SetLabelView(mTxtWtfe.GetLayoutView());
        layoutScroll.addView(txtWtfe.GetLabelView(), LP_childlayout);
        // 第六行 巨额方式
        tdxLabel txtJefs = new tdxLabel(context, this);
        txtJefs.setId(UIJYJJWTVIEW_LABELJEFS);
        txtJefs.SetLabelText("巨额方式");
        mCommJefs = new tdxTextView(context, 1);
        mCommJefs.setId(UIJYJJWTVIEW_TXTKYJEFS);
        mCommJefs.setTextSize(mTxtSize);
        // Starting text comes from GetViewStringInfo; JAMSG_RESETJEFS in onNotify later overwrites
        // it.
        mCommJefs.setText(GetViewStringInfo(GET_STR_JEFS));
        // Tapping the mode field opens the JEFSDIALOG picker; DisableCtrl makes the field
        // non-clickable, so the picker cannot open while the controls are disabled.
        mCommJefs.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                String szSelTitle = "巨额方式";
                OpenSingleDialog(nNativeViewPtr, UIJYJJWTVIEW_JEFSDIALOG, szSelTitle, 0, null, "取消");
            }
        });
        txtJefs.SetLabelView(mCommJefs);
        layoutScroll.addView(txtJefs.GetLabelView(), LP_childlayout);
        //将添加的所有View 放入界面中
        mJyMainView.addView(layoutScroll);
        return layoutScroll;
    }


    /**
     * 转换基金
     */

    private View InitJjZhView(Handler handler, Context context) {
        // Has no name, net value or available funds rows, so those fields stay null in this mode;
        // mTxtKsfe is reused here for the maximum convertible shares.
        LinearLayout layoutScroll = new LinearLayout(context);
        layoutScroll.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams LP_childlayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, myApp.GetCtrlHeight());
        LP_childlayout.setMargins(SCROLL_MARGIN_L, SCROLL_MARGIN_T,
                SCROLL_MARGIN_R, SCROLL_MARGIN_B);
        // 第一行
        // 转换描画
        tdxLabel txtJjdm = new tdxLabel(context, this);
        txtJjdm.setId(UIJYJJWTVIEW_LABELJJDM);
        txtJjdm.SetLabelText("转出代码");
        mEditJjdm = new tdxEditText(context, this, mHandler);
        mEditJjdm.setId(UIJYJJWTVIEW_EDITJJDM);
        mEditJjdm.setTextSize(mTxtSize);
        mEditJjdm.SetTdxLen(6);
        // Unlike the other layouts, this code editor gets no SetTdxType, and the target code
        // editor below gets no length limit.
        txtJjdm.SetLabelView(mEditJjdm);
        layoutScroll.addView(txtJjdm.GetLabelView(), LP_childlayout);
        // 第二行
        tdxLabel txtZrJjdm = new tdxLabel(context, this);
        txtZrJjdm.setId(UIJYJJWTVIEW_LABELZRJJDM);
        txtZrJjdm.SetLabelText("转入代码");
        mEditZrJjdm = new tdxEditText(context, this, mHandler);
        mEditZrJjdm.setId(UIJYJJWTVIEW_EDITZRJJDM);
        mEditZrJjdm.setTextSize(mTxtSize);
        txtZrJjdm.SetLabelView(mEditZrJjdm);
        layoutScroll.addView(txtZrJjdm.GetLabelView(), LP_childlayout);
        // 第三行
        tdxLabel txtZdkz = new tdxLabel(context, this);
        txtZdkz.setId(UIJYJJWTVIEW_LABELKSFE);
        txtZdkz.SetLabelText("最大可转");
        mTxtKsfe = new tdxTextView(context, 1);
        mTxtKsfe.setId(UIJYJJWTVIEW_TXTKYKSFE);
        mTxtKsfe.setTextSize(mTxtSize);
        txtZdkz.SetLabelView(mTxtKsfe);
        layoutScroll.addView(txtZdkz.GetLabelView(), LP_childlayout);
        // 第5.5行 委托份额
        tdxLabel txtWtfe = new tdxLabel(context, this);
        txtWtfe.setId(UIJYJJWTVIEW_LABELWTFE);
        txtWtfe.SetLabelText("委托份额");
        mTxtWtfe = new tdxAdjustEdit(context, this, mHandler);
        mTxtWtfe.setId(UIJYJJWTVIEW_TXTKYWTFE);
        mTxtWtfe.setTextSize(mTxtSize);
        // The quantity editor here gets no adjust type, input type or step.
        txtWtfe.SetLabelView(mTxtWtfe.GetLayoutView());
        layoutScroll.addView(txtWtfe.GetLabelView(), LP_childlayout);
        // 第六行 巨额方式
        tdxLabel txtJefs = new tdxLabel(context, this);
        txtJefs.setId(UIJYJJWTVIEW_LABELJEFS);
        txtJefs.SetLabelText("巨额方式");
        mCommJefs = new tdxTextView(context, 1);
        mCommJefs.setId(UIJYJJWTVIEW_TXTKYJEFS);
        mCommJefs.setTextSize(mTxtSize);
        // This mode field has no click listener, so no picker opens from it in conversion mode.
        mCommJefs.setText(GetViewStringInfo(GET_STR_JEFS));
        txtJefs.SetLabelView(mCommJefs);
        layoutScroll.addView(txtJefs.GetLabelView(), LP_childlayout);
        //将添加的所有View 放入界面中
        mJyMainView.addView(layoutScroll);
        return layoutScroll;
    }

    @Override
    protected void CleanCtrl() {
        // Each field is checked for null because each layout creates only some of them; mCommJefs
        // is not blanked, so it keeps its mode text.
        super.CleanCtrl();
        if (mTxtJjmc != null)
            mTxtJjmc.setText("");
        if (mEditJjdm != null)
            mEditJjdm.setText("");
        if (mTxtJjjz != null)
            mTxtJjjz.setText("");
        if (mTxtKyzj != null)
            mTxtKyzj.setText("");
        if (mTxtKsfe != null)
            mTxtKsfe.setText("");
        if (mTxtWtfe != null)
            mTxtWtfe.setText("");
        if (mEditZrJjdm != null)
            mEditZrJjdm.setText("");

    }

    @Override
    protected void DisableCtrl() {
        // Makes both code editors and the quantity editor read-only and stops the mode field from
        // responding to taps; EnableCtrl reverses each of these steps.
        super.DisableCtrl();
        if (mEditJjdm != null)
            mEditJjdm.SetReadOnly(true);
        if (mTxtWtfe != null)
            mTxtWtfe.SetReadOnly(true);
        if (mCommJefs != null)
            mCommJefs.setClickable(false);
        if (mEditZrJjdm != null) {
            mEditZrJjdm.SetReadOnly(true);
        }

    }

    @Override
    protected void EnableCtrl() {
        super.EnableCtrl();
        if (mEditJjdm != null)
            mEditJjdm.SetReadOnly(false);
        if (mTxtWtfe != null)
            mTxtWtfe.SetReadOnly(false);
        if (mCommJefs != null)
            mCommJefs.setClickable(true);
        if (mEditZrJjdm != null) {
            mEditZrJjdm.SetReadOnly(false);
        }
    }

    @Override
    protected void ProcessEditMaxDel(int nEditId) {
        // Acts only for the source code editor: it blanks every fund-dependent value and the
        // target code, but keeps the code editor's own text and the mode field.
        if (mEditJjdm.getId() == nEditId) {
            // 证券代码改变,则清理
            if (mTxtJjmc != null)
                mTxtJjmc.setText("");
            if (mTxtJjjz != null)
                mTxtJjjz.setText("");
            if (mTxtKyzj != null) {
                mTxtKyzj.setText("");
            }
            if (mTxtKsfe != null)
                mTxtKsfe.setText("");
            if (mTxtWtfe != null)
                mTxtWtfe.setText("");
            if (mEditZrJjdm != null)
                mEditZrJjdm.setText("");
        }
    }
}
