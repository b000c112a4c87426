/*
 * Bridges a native view layer and the Android UI. Native code calls onNotify with a message id, a
 * tdxParam list and a control pointer. Each handled id checks its parameter count and types, then
 * posts a Message to the handler stored by SetRootViewInfo, opens a dialog, or starts an Intent. A
 * handled case whose parameters don't match returns 0 at once; every other path continues to the
 * base class onNotify. SetRootViewInfo must run first, because posting uses its handler and the
 * dialog calls use the static ROOTVIEWID it sets.
 */
package com.syvitix.Android;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.syvitix.jyView.JyFuncManage;

public class RootView extends UIViewBase
{
    /**
     * Message ids in the 0x2000 range that this view routes to itself through OnViewNotify, as
     * ExitJy, UpDownZxgFile and the dialog button handling in onNotify do.
     */
    public final static int MSG_SETCXTYPE = 0x2001;
    public final static int MSG_REQJJXX = 0x2002;
    public final static int MSG_TCJY = 0x2003;
    public final static int MSG_ZSREFRESH = 0x2004;
    public final static int MSG_SETTOPBARBTN = (0x2005);
    public final static int MSG_CONNECTHQ = (0x2006);
    public final static int MSG_UPDOWNZXGFILE = (0x2007);
    public final static int MSG_CZZXGFILE = (0x2008);
    public final static int MSG_EXITAPP = (0x2009);
    public final static int MSG_REFRESHJYCX = (0x200A);
    public final static int MSG_LOGINNEXTJYZZQR = (0x200C);   //登录下一交易帐号的确认
    public final static int MSG_LOGINNEXTJYZZQX = (0x200D);   //登录下一交易帐号的取消
    public final static int MSG_ASKEXITAPP = (0x200E);
    public final static int MSG_CLEANJYZH = (0x200F);        //清除交易账号
    public final static int MSG_INITJYLOCKTIME = (0x2010);    //初始化交易锁屏时间
    public final static int MSG_LOGINNEXTHQZZQR = (0x2012);
    public final static int MSG_SETJYCXTOPBARINFO = (0x200B);

    public final static int SETCXTYPECOMM_QZSX = 0x1001;

    /**
     * Dialog ids compared with the first parameter of TDXMSG_MSGDIALOG_PRESSOK and
     * TDXMSG_MSGDIALOG_PRESSCANCEL to choose which follow-up action runs.
     */
    public static final int DLGROOTVIEW_LOGINNEXTJYZZ = (0x3001);   //登录下一交易账号
    public static final int DLGROOTVIEW_EXITJY = (0x3002);          //退出交易
    public static final int DLGROOTVIEW_CHGJYZH = (0x3003);
    public static final int DLGROOTVIEW_LOGINNEXTHQZZ = (0x3004);   //登录下一行情账号

    public static class XTState  //系统状态信息
    {
        public final static int XTTYPE_JYSTATE = 1;

        public final static int XTSTATE_UNDEFINE = -1;        //未定义
        public final static int XTSTATE_JYOFFLINE = 0;        //交易非联网状态
        public final static int XTSTATE_JYONLINE = 1;        //交易联网状态
    }


    //code for GetXtState
    public static final int SYS_JYONLINE = (0x0001);     //交易联网登录
    public static final int SYS_JYOFFLINE = (0x0000);    //交易未联网登录
    /**
     * Query codes passed as nAskType to GetXtState, which hands them unchanged to native code. The
     * SYS_STR_ codes are used with GetViewStringInfo instead, as onNotify does with
     * SYS_STR_CURDOMAIN and SYS_STR_CURKHH.
     */
    public static final int SYS_JYLONGINSTAT = (1);      //交易登录状态，联网登录，非联网登录等
    public static final int SYS_JYLOCKSTAT = (2);       //交易锁屏状态
    public static final int SYS_JYPTZHNUM = (3);        //交易普通登录账户个数
    public static final int SYS_STR_CURDOMAIN = (0x1001); //当前域名，IP地址
    public static final int SYS_STR_WEBGDDMINFO = (0x1002); //网上交易股东代码信息

    public static final int SYS_CURSTKZSFLAG = 4;    //当前个股指数标识
    public static final int SYS_JYXYFLAG = 5;        //交易协议通过标识信息
    public static final int SYS_FINDFASTZZ = 6;      //是否快速找到证书
    public static final int SYS_HQBACKCLR = 7;      //行情背景颜色
    public static final int SYS_ZXTITLECLR = 8;    //资讯标题颜色
    public static final int SYS_USEJYMM = 9;    //是否使用交易密码
    public static final int SYS_ISMZ = 10;   //是否名字开户
    public static final int SYS_JGFLAG = 11;//机构标识


    public static final int SYS_STR_BASE64KHH = 0x1003;    //加密前账号
    public static final int SYS_STR_CURJYMM = 0x1004;    //交易密码
    public static final int SYS_STR_KHH = 0x1005;    //可信任客户号账号
    public static final int SYS_STR_CURKHH = 0x1006;    //当前客户号账号


    public static final int SYS_CURSTKGP = 0;        //当前个股
    public static final int SYS_CURSTKZS = 1;        //当前个股对应指数

    public static final int SELJSON_TYPE_SCXZ = 1;   //市场选择json串

    /**
     * Static, so it is shared by every RootView instance; the latest SetRootViewInfo call decides
     * which id all the dialog openers receive.
     */
    public static int ROOTVIEWID = 0;
    /**
     * Last text and flag received through TDXMSG_ROOTVIEW_SETBAR, kept for GetTopBarInfo and
     * IsAddZxg. They start as an empty string and 0, so IsAddZxg is true before any SETBAR
     * arrives.
     */
    private String mStrTopBarInfo = "";
    private int mInZxg = 0;

    /**
     * Created on first use by InitProDlg and reused after that; the PRODLG cases in onNotify do
     * nothing while it is still null.
     */
    private ProgressDialog mProDlg = null;

    public RootView(Context context)
    {
        super(context);
        mViewType = 0;
    }


    /**
     * Shows a horizontal progress dialog whose max and progress both start at 0. Native code then
     * sets the range and value through TDXMSG_ROOTVIEW_PRODLGMAX and PRODLGVALUE, and closes it
     * with PRODLGCLOSE. A second call reuses the same dialog and resets it to 0 of 0.
     */
    public void InitProDlg()
    {
        if (null == mProDlg)
        {
            mProDlg = new ProgressDialog(mContext);
        }

        //设置进度条风格为水平进度条
        mProDlg.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mProDlg.setProgress(0);
        mProDlg.setMax(0);
        //设置ProgressDialog 的进度条是否不明确
        mProDlg.setIndeterminate(false);
        mProDlg.show();

        // The listener is empty, so a user cancel only dismisses the dialog and sends nothing back
        // to native code.
        mProDlg.setOnCancelListener(new DialogInterface.OnCancelListener()
        {
            @Override
            public void onCancel(DialogInterface dialog)
            {
            }
        });
    }


    //记录mhandle和nid
    public void SetRootViewInfo(Handler aHandler, int nPtr)
    {
        // Must run before any onNotify case that posts a message, since every post goes through
        // mHandler; nNativeViewPtr is also the view pointer that the native wrappers below pass
        // on.
        mHandler = aHandler;
        nNativeViewPtr = nPtr;
        ROOTVIEWID = nNativeViewPtr;
    }


    /**
     * Dispatches native callbacks by nMsgID. Entries whose getParamTypeByNo is 0 are parsed with
     * Integer.parseInt; type 3 entries are read as strings. A handled case with mismatched
     * parameters returns 0 and skips the base class; unknown ids and most successful cases end in
     * super.onNotify. A type-0 entry that is not a decimal integer makes parseInt throw
     * NumberFormatException out of this method.
     */
    @Override
    public int onNotify(int nMsgID, tdxParam param, int nCtrlPtr)
    {

        switch (nMsgID)
        {
            case MSG_ZSREFRESH:
            {
                // Needs exactly two parameters, an integer and a text; any other shape returns 0
                // before the base class sees it.
                if (2 != param.getParamNum())
                {
                    return 0;
                }

                if (0 == param.getParamTypeByNo(0) && 3 == param.getParamTypeByNo(1))
                {

                    int nNum = Integer.parseInt(param.getParamByNo(0));
                    String szZsInfo = param.getParamByNo(1);

                    // The integer goes in arg1 and the text under key ZSINFO, for the handler's
                    // TDXMSG_SETBOTTOMBARZS branch.
                    Message msg = new Message();
                    msg.what = HandleMessage.TDXMSG_SETBOTTOMBARZS;
                    msg.arg1 = nNum;
                    Bundle aBundle = new Bundle();
                    aBundle.putString("ZSINFO", szZsInfo);
                    msg.setData(aBundle);
                    mHandler.sendMessage(msg);
                }
                else
                {
                    return 0;
                }
            }
            break;
            case MSG_SETTOPBARBTN:
            {
                Message msg = new Message();
                msg.what = HandleMessage.TDXMSG_SETTOPBARTITLEBTN;
                msg.arg1 = 2;
                Bundle data = new Bundle();
                // The domain is read through the application's root view rather than this
                // instance. Both branches store under titlebtn, so a null domain is passed on as a
                // null string.
                String szDomain = myApp.GetRootView().GetViewStringInfo(SYS_STR_CURDOMAIN);
                if (null != szDomain)
                {
                    data.putString("titlebtn", szDomain);
                } else
                {
                    data.putString("titlebtn", null);
                }
                msg.setData(data);
                mHandler.sendMessage(msg);
            }
            break;

            case MSG_EXITAPP:
            {
                // Posts the exit at once with no confirmation; MSG_ASKEXITAPP below asks the user
                // first.
                Message mymsg = new Message();
                mymsg.what = HandleMessage.TDXMSG_EXITAPP;
                mHandler.sendMessage(mymsg);
            }
            break;

            case MSG_ASKEXITAPP:
            {
                // Nothing is posted here; only the confirmation dialog from OpenAskExitDlg is
                // shown.
                OpenAskExitDlg();
            }
            break;

            case HandleMessage.TDXMSG_ROOTVIEW_SETPMD:
            {
                // Only the second parameter's type is checked and only it is used. A null text
                // posts nothing but still continues to the base class.
                if (2 == param.getParamNum() && 3 == param.getParamTypeByNo(1))
                {
                    String szTxt = param.getParamByNo(1);
                    if (null != szTxt)
                    {
                        Message msg = new Message();
                        msg.what = HandleMessage.TDXMSG_SETPMDTXT;
                        Bundle bundle = new Bundle();
                        bundle.putString("txt", szTxt);
                        msg.setData(bundle);
                        mHandler.sendMessage(msg);
                    }
                } else
                {
                    return 0;
                }
            }
            break;

            case HandleMessage.TDXMSG_ROOTVIEW_CHGVIEW:
            case HandleMessage.TDXMSG_ROOTVIEW_SETSYS:
            case HandleMessage.TDXMSG_ROOTVIEW_HOME:
            case HandleMessage.TDXMSG_ROOTVIEW_BKZSSUB:
            {
                // Four ids share one path. Phone style opens a view with both integers; otherwise
                // a sub-view opens with the first integer and a fixed arg2 of 5, and the second
                // parameter is dropped.
                if (2 == param.getParamNum() && 0 == param.getParamTypeByNo(0)
                        && 0 == param.getParamTypeByNo(1))
                {
                    Message msg = new Message();
                    if (myApp.IsPhoneStyle())
                    {
                        msg.what = HandleMessage.TDXMSG_OPENVIEW;
                        msg.arg1 = Integer.parseInt(param.getParamByNo(0));
                        msg.arg2 = Integer.parseInt(param.getParamByNo(1));
                    } else
                    {
                        msg.what = HandleMessage.TDXMSG_OPENSUBVIEW;
                        msg.arg1 = Integer.parseInt(param.getParamByNo(0));
                        msg.arg2 = 5;
                    }
                    mHandler.sendMessage(msg);
                } else
                {
                    return 0;
                }
            }
            break;

            case HandleMessage.TDXMSG_ROOTVIEW_DIALOG:    //打开行情对话框
            {
                if (2 == param.getParamNum() && 0 == param.getParamTypeByNo(0)
                        && 0 == param.getParamTypeByNo(1))
                {
                    // This Message is never posted; it only holds the two parsed ids, and arg1
                    // selects the dialog opened below.
                    Message msg = new Message();
                    msg.what = HandleMessage.TDXMSG_OPENDIALOG;
                    msg.arg1 = Integer.parseInt(param.getParamByNo(0));
                    msg.arg2 = Integer.parseInt(param.getParamByNo(1));

                    // The defaults place the dialog over the main view, between the top and bottom
                    // bars. Example: an 800-high screen 1280 wide, a 960 main view, a 60 top bar
                    // and a 40 bottom bar give a start of (320, 60) and a size of 960x700.
                    int nXPos = myApp.GetWidth() - myApp.GetMainViewWidth();
                    int nYPos = myApp.GetTopBarHeight();
                    int nWidth = myApp.GetMainViewWidth();
                    int nHeight = myApp.GetHeight() - myApp.GetTopBarHeight() - myApp.GetBottomBarHeight();
                    int nBackClr = Color.rgb(240, 240, 240);
                    // Phone style keeps the main view width but moves to the top-left corner and
                    // takes the full screen height. Other styles take all four values from
                    // tdxDialogPosMan, reading the Rect's right and bottom as width and height,
                    // not as edges.
                    if (myApp.IsPhoneStyle())
                    {
                        nXPos = 0;
                        nYPos = 0;
                        nHeight = myApp.GetHeight();
                    } else
                    {
                        Rect DialogPosInfo = tdxDialogPosMan.GetHqDialogSize(msg.arg1);
                        nXPos = DialogPosInfo.left;
                        nYPos = DialogPosInfo.top;
                        nWidth = DialogPosInfo.right;
                        nHeight = DialogPosInfo.bottom;
                    }

                    // Each listed id opens its dialog with a fixed title and fixed button labels;
                    // an id not listed opens nothing and still reaches the base class.
                    if (msg.arg1 == 4099)
                    {
                        OpenHqDialogEx(ROOTVIEWID, 4099, 810549248, "网络状态", 0, null, "取消",
                                nBackClr, 0, nXPos, nYPos, nWidth, nHeight, 1.0F);
                    } else if (msg.arg1 == 4100)
                    {
                        OpenHqDialogEx(ROOTVIEWID, 4100, 811597824, "流量信息", 0, null, "取消",
                                nBackClr, 0, nXPos, nYPos, nWidth, nHeight, 1.0F);
                    } else if (msg.arg1 == 4101)
                    {
                        OpenHqDialogEx(ROOTVIEWID, 4101, 812646400, "关于系统", 0, null, "取消",
                                nBackClr, 0, nXPos, nYPos, nWidth, nHeight, 1.0F);
                    } else if (msg.arg1 == 4102)
                    {
                        OpenHqDialogEx(ROOTVIEWID, 4102, 805437440, "设置周期", 0, null, "取消",
                                nBackClr, 262144, nXPos, nYPos, nWidth, nHeight, 1.0F);
                    } else if (msg.arg1 == 4103)
                    {
                        OpenHqDialogEx(ROOTVIEWID, 4103, 805437440, "设置指标", 0, null, "取消",
                                nBackClr, 0, nXPos, nYPos, nWidth, nHeight, 1.0F);
                    } else if (msg.arg1 == 4104)
                    {
                        OpenHqDialogEx(ROOTVIEWID, 4104, 805634048, "历史分时图", 0, null, "取消",
                                nBackClr, 0, nXPos, nYPos, nWidth, nHeight, 1.0F);
                    } else if (msg.arg1 == 4105)
                    {
                        OpenHqDialogEx(ROOTVIEWID, 4105, 805699584, "设置跑马灯", 0, "确定", "取消",
                                nBackClr, 0, nXPos, nYPos, nWidth, nHeight, 1.0F);
                    } else if (msg.arg1 == 4112)
                    {
                        OpenHqDialogEx(ROOTVIEWID, 4112, 805830656, "参数设置", 0, "确定", "取消",
                                nBackClr, 0, nXPos, nYPos, nWidth, nHeight, 1.0F);
                    } else if (msg.arg1 == 4128)
                    {
                        OpenHqDialogEx(ROOTVIEWID, 4128, 805437440, "币种设置", 0, null, "取消",
                                nBackClr, 0, nXPos, nYPos, nWidth, nHeight, 1.0F);
                    } else if (msg.arg1 == 4176)
                    {
                        OpenHqDialogEx(ROOTVIEWID, 4176, 806027264, "锁定交易", 0, "确定", "取消",
                                nBackClr, 0, nXPos, nYPos, nWidth, nHeight, 1.0F);
                    } else if (msg.arg1 == 4352)
                    {
                        // OpenHqDialog takes no position or size, so the layout computed above is
                        // not applied to this dialog.
                        OpenHqDialog(ROOTVIEWID, 4352, 807403520, "详细分笔", 0, null, "取消");
                    } else if (msg.arg1 == 4608)
                    {
                        OpenHqDialogEx(ROOTVIEWID, 4608, 808452096, "设置指标参数", 0, null, "取消",
                                nBackClr, 0, nXPos, nYPos, nWidth, nHeight, 1.0F);
                    } else if (msg.arg1 == 4864)
                    {
                        OpenHqDialogEx(ROOTVIEWID, 4864, 805437440, "复权设置", 0, null, "取消",
                                nBackClr, 0, nXPos, nYPos, nWidth, nHeight, 1.0F);
                    } else if (msg.arg1 == 5120)
                    {
                        Dialog mdlg = OpenHqDialogEx(ROOTVIEWID, 5120, 805437440, "选择行情主站", 0, null, "取消",
                                nBackClr, 0, nXPos, nYPos, nWidth, nHeight, 1.0F);
                        // Made non-cancelable so the back key and outside taps cannot dismiss it,
                        // and the user has to press a button. The null check covers OpenHqDialogEx
                        // returning no dialog.
                        if (null != mdlg)
                        {
                            mdlg.setCancelable(false);
                        }
                    } else if (msg.arg1 == 5376)
                    {
                        Dialog mdlg = OpenHqDialogEx(ROOTVIEWID, 5376, 809500672, "免责声明", 0, "同意", "不同意",
                                nBackClr, 0, nXPos, nYPos, nWidth, nHeight, 1.0F);
                        if (null != mdlg)
                        {
                            mdlg.setCancelable(false);
                        }
                    } else if (msg.arg1 == 6656)
                    {
                        Dialog mdlg = OpenHqDialogEx(ROOTVIEWID, 6656, 814809088, "温馨提示", 0, "确定", null,
                                nBackClr, 0, nXPos, nYPos, nWidth, nHeight, 1.0F);
                        if (null != mdlg)
                        {
                            mdlg.setCancelable(false);
                        }
                    }
                } else
                {
                    return 0;
                }
            }
            break;

            case HandleMessage.TDXMSG_ROOTVIEW_DIALOGCLICK:
            {
                if (2 == param.getParamNum() && 0 == param.getParamTypeByNo(0)
                        && 0 == param.getParamTypeByNo(1))
                {
                    // Relays the two integers unchanged as arg1 and arg2 of TDXMSG_DIALOG_CLICK.
                    Message msg = new Message();
                    msg.what = HandleMessage.TDXMSG_DIALOG_CLICK;
                    msg.arg1 = Integer.parseInt(param.getParamByNo(0));
                    msg.arg2 = Integer.parseInt(param.getParamByNo(1));
                    mHandler.sendMessage(msg);
                } else
                {
                    return 0;
                }
            }
            break;

            case HandleMessage.TDXMSG_ROOTVIEW_SETBAR:
            {
                if (2 == param.getParamNum() && 0 == param.getParamTypeByNo(0)
                        && 3 == param.getParamTypeByNo(1))
                {
                    // bIn is stored as an int flag, where 0 makes IsAddZxg return true. Both
                    // values are saved before posting, so later getter calls match what the
                    // handler was sent.
                    int bIn = Integer.parseInt(param.getParamByNo(0));
                    String szTxt = param.getParamByNo(1);
                    if (null != szTxt)
                    {
                        mStrTopBarInfo = szTxt;
                        mInZxg = bIn;
                        Message msg = new Message();
                        msg.what = HandleMessage.TDXMSG_SETBARTEXT;
                        Bundle bundle = new Bundle();
                        bundle.putString("txt", szTxt);
                        bundle.putInt("int", bIn);
                        msg.setData(bundle);
                        mHandler.sendMessage(msg);
                    }
                } else
                {
                    return 0;
                }
            }
            break;

            case HandleMessage.TDXMSG_ROOTVIEW_CALL:
            {
                // The first parameter must be type 0 but is not used; only the text is forwarded,
                // under key txt.
                if (2 == param.getParamNum() && 0 == param.getParamTypeByNo(0)
                        && 3 == param.getParamTypeByNo(1))
                {
                    String szTxt = param.getParamByNo(1);
                    if (null != szTxt)
                    {
                        Message msg = new Message();
                        msg.what = HandleMessage.TDXMSG_CALL;
                        Bundle bundle = new Bundle();
                        bundle.putString("txt", szTxt);
                        msg.setData(bundle);
                        mHandler.sendMessage(msg);
                    }
                } else
                {
                    return 0;
                }
            }
            break;

            case HandleMessage.TDXMSG_ROOTVIEW_HQMINE:
            {
                if (2 == param.getParamNum() && 0 == param.getParamTypeByNo(0)
                        && 0 == param.getParamTypeByNo(1))
                {
                    // Phone style opens a view from both integers; other styles open a fixed
                    // dialog and ignore both parameters.
                    if (myApp.IsPhoneStyle())
                    {
                        Message msg = new Message();
                        msg.what = HandleMessage.TDXMSG_OPENVIEW;
                        msg.arg1 = Integer.parseInt(param.getParamByNo(0));
                        msg.arg2 = Integer.parseInt(param.getParamByNo(1));
                        mHandler.sendMessage(msg);
                    } else
                    {
                        OpenHqDialog(ROOTVIEWID, 4240, 806289408, "信息地雷信息", 0, null, "取消");
                    }
                } else
                {
                    return 0;
                }
            }
            break;

            case HandleMessage.TDXMSG_ROOTVIEW_JYDLG:  //JyIndex TminLogin
            {
                // Only the first parameter's type is checked. The second is read as a string, and
                // its length decides whether a gpdm entry goes in the bundle, so an empty code is
                // left out. mmflag is set to 1 before a new JyFuncManage runs the action named by
                // tmCode.
                if (2 == param.getParamNum() && 3 == param.getParamTypeByNo(0))
                {
                    String tmCode = param.getParamByNo(0);
                    String strGpcode = param.getParamByNo(1);
                    if (null != tmCode)
                    {
                        Bundle data1 = new Bundle();
                        data1.putInt("mmflag", 1);
                        if ( strGpcode.length() > 0 )
                            data1.putString("gpdm", strGpcode);

                        JyFuncManage jyManage = new JyFuncManage(mContext);
                        jyManage.ProcessJyAction(tmCode, null, data1);
                    }
                } else
                {
                    return 0;
                }
            }
            break;
            case HandleMessage.TDXMSG_ROOTVIEW_PRODLGMAX:
            {
                // Before InitProDlg has created the dialog, the update is ignored, the parameters
                // go unchecked, and the call continues to the base class.
                if (null != mProDlg)
                {
                    if (2 == param.getParamNum()
                            && 0 == param.getParamTypeByNo(0)
                            && 0 == param.getParamTypeByNo(1))
                    {
                        mProDlg.setMax(Integer.parseInt(param.getParamByNo(0)));
                    } else
                    {
                        return 0;
                    }
                }
            }
            break;

            case HandleMessage.TDXMSG_ROOTVIEW_PRODLGVALUE:
            {
                if (null != mProDlg)
                {
                    if (2 == param.getParamNum()
                            && 0 == param.getParamTypeByNo(0)
                            && 0 == param.getParamTypeByNo(1))
                    {
                        mProDlg.setProgress(Integer.parseInt(param.getParamByNo(0)));
                    } else
                    {
                        return 0;
                    }
                }
            }
            break;

            case HandleMessage.TDXMSG_ROOTVIEW_PRODLGCLOSE:
            {
                if (null != mProDlg)
                {
                    // cancel dismisses the dialog but keeps the instance, so a later PRODLGOPEN
                    // reuses it.
                    mProDlg.cancel();
                }
            }
            break;

            case HandleMessage.TDXMSG_ROOTVIEW_PRODLGOPEN:
            {
                InitProDlg();
            }
            break;

            case HandleMessage.TDXMSG_ROOTVIEW_SETDLG:
            {
                if (2 == param.getParamNum() && 0 == param.getParamTypeByNo(0)
                        && 0 == param.getParamTypeByNo(1))
                {
                    Integer.parseInt(param.getParamByNo(0));
                    Integer.parseInt(param.getParamByNo(1));
                } else
                {
                    return 0;
                }
            }
            break;

            case HandleMessage.TDXMSG_ROOTVIEW_OPENVIEW:
            {
                // Unlike the other view-opening cases, this one checks no count or type; callers
                // must supply two integer parameters.
                Message msg = new Message();
                msg.what = HandleMessage.TDXMSG_OPENVIEW;
                msg.arg1 = Integer.parseInt(param.getParamByNo(0));
                msg.arg2 = Integer.parseInt(param.getParamByNo(1));
                mHandler.sendMessage(msg);
            }
            break;

            case HandleMessage.TDXMSG_ROOTVIEW_OPENZSTSXXDLG:  //弹出提示框
            {
                // A mismatch breaks out of the switch, so unlike the other cases it still reaches
                // the base class instead of returning 0.
                if (2 != param.getParamNum() || 0 != param.getParamTypeByNo(0))
                {
                    break;
                }
                int nTsxxNo = Integer.parseInt(param.getParamByNo(0));
                // The bundle carries an empty content string and the parsed message number;
                // OpenJyDialog receives it with a fixed id and title.
                Bundle dataParam = new Bundle();
                dataParam.putString("cont", "");
                dataParam.putInt("tsxxno", nTsxxNo);
                this.OpenJyDialog(0, 0, "提示信息", 1357905920, dataParam);
            }
            break;

            case HandleMessage.TDXMSG_ROOTVIEW_OPENWYTC:
            {
                // The main view is maximized first. The SYS_STR_CURKHH value is then put into the
                // address format and stored with myApp.SetUrl, and a fixed view is opened. A null
                // value becomes an empty string, so the format never prints null.
                Message msg1 = new Message();
                msg1.what = HandleMessage.TDXMSG_MAXMAINVIEW;
                mHandler.sendMessage(msg1);

                String szKhh = GetViewStringInfo(SYS_STR_CURKHH);
                if (null == szKhh)
                {
                    szKhh = "";
                }
                String szUrl = String.format("http://feedback.example/helpcontroller/feedback?khh=%s&softcode=zszy_pad", szKhh);
                myApp.SetUrl(szUrl);

                Message msg = new Message();
                msg.what = HandleMessage.TDXMSG_OPENVIEW;
                msg.arg1 = 552599552;
                msg.arg2 = 4;
                mHandler.sendMessage(msg);
            }
            break;

            case HandleMessage.TDXMSG_ROOTVIEW_OPENWURL:    //用浏览器打开链接
            {
                // Only the second parameter is read, with no count or type check. A null or empty
                // address opens nothing; otherwise Android picks an app for ACTION_VIEW.
                String Url = param.getParamByNo(1);

                if (null != Url && !Url.isEmpty())
                {

                    Uri uri = Uri.parse(Url);

                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);

                    mContext.startActivity(intent);
                }
            }
            break;

            case HandleMessage.TDXMSG_JYBASE_TCJYJMCZ:
            {
                mHandler.sendEmptyMessage(HandleMessage.TDXMSG_TCJYYMKZ);
            }
            break;

            case HandleMessage.TDXMSG_DIALOG_CLICK:
            {
                // Passes the same parameters on through OnViewNotify under the
                // TDXMSG_ROOTVIEW_DIALOGCLICK id.
                OnViewNotify(HandleMessage.TDXMSG_ROOTVIEW_DIALOGCLICK, param);
            }
            break;

            case HandleMessage.TDXMSG_MSGDIALOG_PRESSOK:
            {
                // The first parameter is the id of the dialog whose OK was pressed; ids not listed
                // here do nothing.
                switch (Integer.parseInt(param.getParamByNo(0)))
                {
                    case DLGROOTVIEW_LOGINNEXTJYZZ:
                    {
                        OnViewNotify(MSG_LOGINNEXTJYZZQR, param);
                    }
                    break;
                    // Leaving and switching both post TDXMSG_TCJY with arg1 1 and hide the pad
                    // settings dialog. Switching then starts TM_LOGIN, so the login begins only
                    // after the exit request is queued.
                    case DLGROOTVIEW_EXITJY:
                    {
                        Message setCxType = new Message();
                        setCxType.what = HandleMessage.TDXMSG_TCJY;
                        setCxType.arg1 = 1;

                        mHandler.sendMessage(setCxType);
                        mHandler.sendEmptyMessage(HandleMessage.TDXMSG_HIDEPADSYSSETDLG);
                    }
                    break;
                    case DLGROOTVIEW_CHGJYZH:
                    {
                        Message setCxType = new Message();
                        setCxType.what = HandleMessage.TDXMSG_TCJY;
                        setCxType.arg1 = 1;

                        mHandler.sendMessage(setCxType);
                        mHandler.sendEmptyMessage(HandleMessage.TDXMSG_HIDEPADSYSSETDLG);

                        JyFuncManage aJyManage = new JyFuncManage(mContext);
                        aJyManage.ProcessJyAction("TM_LOGIN", null, null);
                    }
                    break;
                    case DLGROOTVIEW_LOGINNEXTHQZZ:
                    {
                        OnViewNotify(MSG_LOGINNEXTHQZZQR, param);
                    }
                    break;
                    case HandleMessage.TDXMSG_HQBASE_DLGZXGCZQR:
                    {
                        OnViewNotify(MSG_CZZXGFILE, param);
                    }
                    break;
                    default:
                        break;
                }
            }
            break;

            case HandleMessage.TDXMSG_MSGDIALOG_PRESSCANCEL:
            {
                // Only the next-account dialog reacts to cancel, which it reports as
                // MSG_LOGINNEXTJYZZQX.
                switch (Integer.parseInt(param.getParamByNo(0)))
                {
                    case DLGROOTVIEW_LOGINNEXTJYZZ:
                    {
                        OnViewNotify(MSG_LOGINNEXTJYZZQX, param);
                    }
                    break;
                    default:
                        break;
                }
            }
            break;

            case HandleMessage.TDXMSG_CLICKPMD:
            {
                // Phone style opens a fixed view; other styles open a fixed dialog instead.
                if (myApp.IsPhoneStyle())
                {
                    Message msg = new Message();
                    msg.what = HandleMessage.TDXMSG_OPENVIEW;
                    msg.arg1 = 537788416;
                    msg.arg2 = 2;
                    mHandler.sendMessage(msg);
                } else
                {
                    OpenHqDialog(ROOTVIEWID, 4208, 806158336, "跑马灯信息", 0, null, "取消");
                }
            }
            break;

            default:
                break;
        }
        return super.onNotify(nMsgID, param, nCtrlPtr);
    }

    /**
     * Returns the last SETBAR text, or an empty string before any has arrived.
     */
    public String GetTopBarInfo()
    {
        return mStrTopBarInfo;
    }

    /**
     * True when the stored SETBAR flag is 0, including before any SETBAR message; any nonzero flag
     * gives false.
     */
    public boolean IsAddZxg()
    {
        return !(0 != mInZxg);
    }

    /**
     * nType takes values such as SELJSON_TYPE_SCXZ; the pointer from SetRootViewInfo tells native
     * code which view to query.
     */
    public String GetSelJson(int nType)
    {
        return nativeGetSelJson(nType, nNativeViewPtr);

    }

    /**
     * Native code never receives null: a null message is replaced with the literal text NULL.
     */
    public void NotifyNdkRoot(int nCode, String strMsg)
    {
        if (null == strMsg)
        {
            nativeNotifyNdkRoot(nCode, "NULL", nNativeViewPtr);
        }
        else    nativeNotifyNdkRoot(nCode, strMsg, nNativeViewPtr);
    }

    /**
     * Unlike the other native wrappers, this passes no view pointer, only the SYS_ query code.
     */
    public int GetXtState(int nAskType)
    {
        return nativeGetXtState(nAskType);
    }

    /**
     * Requests leaving through MSG_TCJY with an empty parameter list.
     */
    public void ExitJy()
    {
        tdxParam param = new tdxParam();
        OnViewNotify(MSG_TCJY, param);
    }

    public String GetCurCode()
    {
        // Falls back to 999999 when native code returns null, so callers always get a non-null
        // code.
        String code = nativeGetCurCode();
        if (code == null)
        {
            code = "999999";
        }
        return code;
    }

    public int UpDownZxgFile(int nUpFlag)
    {
        tdxParam param = new tdxParam();
        // The flag becomes the single string parameter of MSG_UPDOWNZXGFILE; the method returns 1
        // whatever the handling does.
        param.setTdxParam(0, 0, String.valueOf(nUpFlag));
        OnViewNotify(MSG_UPDOWNZXGFILE, param);
        return 1;
    }

    public boolean IsJyMenuNeedUpdate(int nId)
    {
        // Only a positive native result counts as needing an update; 0 or a negative value gives
        // false.
        int rc = nativeIsJyMenuNeedUpdate(nId);
        return rc > 0;
    }

    public void OpenAskExitDlg()
    {
        // 5632 is not one of the DLGROOTVIEW_ ids, so the PRESSOK switch in onNotify takes no
        // action for this dialog.
        this.OpenDialog(5632, "提示", "确定退出程序？", "确定", "取消");
    }


    ///*****platform SDK function******
    private native String nativeGetSelJson(int nType, int nViewPtr);

    /**
     * Implemented in native code; the methods that take nViewPtr receive nNativeViewPtr as set by
     * SetRootViewInfo.
     */
    private native String nativeGetCurCode();

    private native int nativeGetXtState(int nAskType);

    private native void nativeNotifyNdkRoot(int nCode, String strMsg, int nViewPtr);

    private native int nativeIsJyMenuNeedUpdate(int nId);
}
