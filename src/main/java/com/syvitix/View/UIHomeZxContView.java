/*
 * Hosts one UMobileHomeZxCont that fills a white vertical layout, and applies styling commands
 * delivered through onNotify to it. Every command must carry exactly two parameters: the text
 * command reads parameter 1, and the others read parameter 0 and parse it as an int. A command
 * with the wrong count or type returns 0 without reaching the base class. Accepted commands and
 * unknown messages both go on to super.onNotify.
 */
package com.syvitix.View;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import com.syvitix.Android.HandleMessage;
import com.syvitix.Android.UIViewBase;
import com.syvitix.Android.tdxParam;
import com.syvitix.hqControl.UMobileHomeZxCont;

public class UIHomeZxContView extends UIViewBase {
    private static final int UIHOMEZXCONTVIEW_ZXCONT = 1 ;		//首页资讯

    private UMobileHomeZxCont mHomeZxCont = null;	            //资讯内容
    private LinearLayout mlayoutCont = null;
    public UIHomeZxContView(Context context) {
        super(context);
    }

    @Override
    public View InitView(Handler ahandler, Context context) {
        super.InitView(ahandler, context);
        mHandler = ahandler;
        mlayoutCont = new LinearLayout(context);
        mlayoutCont.setOrientation(LinearLayout.VERTICAL);
        mViewGroup = mlayoutCont;

        //主要内容，剩余高度全部给主要内容
        LinearLayout.LayoutParams LP_ZxCont = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Kept in a field so onNotify can reach it; onNotify checks it for null, so commands that
        // arrive before InitView are ignored.
        mHomeZxCont = new UMobileHomeZxCont(context);
        mHomeZxCont.InitControl(mViewType + 1, nNativeViewPtr, mHandler, context, this);
        mHomeZxCont.setId(UIHOMEZXCONTVIEW_ZXCONT);
        mHomeZxCont.setLayoutParams(LP_ZxCont);

        mlayoutCont.setBackgroundColor(Color.WHITE);
        // The params are passed again with addView, so the view returned by GetAddView fills the
        // layout.
        mlayoutCont.addView(mHomeZxCont.GetAddView(), LP_ZxCont);
        return mlayoutCont;
    }

    @Override
    public int onNotify(int nMsgID, tdxParam param, int nCtrlPtr) {
        switch (nMsgID){
            case HandleMessage.TDXMSG_HOMEZXCONTBASE_SETCONT:{
                // Needs exactly two parameters with type code 3 at index 1; anything else returns
                // 0 and the base class never sees the message.
                if(param.getParamNum() != 2 || param.getParamTypeByNo(1) != 3) {
                    return 0;
                }
                String szCont = param.getParamByNo(1);
                if(mHomeZxCont != null) {
                    mHomeZxCont.SetTextCont(szCont);
                }
                break;
            }
            case HandleMessage.TDXMSG_HOMEZXCONTBASE_SETTEXTCOLOR:{
                // The colour, background, bold, underline and font commands share this check: two
                // parameters, type code 0 at index 0. Integer.parseInt throws
                // NumberFormatException on text that is not a decimal int, and nothing here
                // catches it.
                if (param.getParamNum() != 2 || param.getParamTypeByNo(0) != 0) {
                    return 0;
                }
                int nTextColor = Integer.parseInt(param.getParamByNo(0));
                if (mHomeZxCont != null) {
                    mHomeZxCont.SetTextColor(nTextColor);
                }
                break;
            }
            case HandleMessage.TDXMSG_HOMEZXCONTBASE_SETBKGCOLOR:{
                if (param.getParamNum() != 2 || param.getParamTypeByNo(0) != 0) {
                    return 0;
                }
                int nTextBkgColor = Integer.parseInt(param.getParamByNo(0));
                if (mHomeZxCont != null) {
                    mHomeZxCont.SetTextBkgColor(nTextBkgColor);
                }
                break;
            }
            case HandleMessage.TDXMSG_HOMEZXCONTBASE_SETBOLD: {
                if (param.getParamNum() != 2 || param.getParamTypeByNo(0) != 0) {
                    return 0;
                }

                int nTextBold = Integer.parseInt(param.getParamByNo(0));
                if (mHomeZxCont != null) {
                    // Any non-zero value turns bold on: "2" and "-1" both give true, and only "0"
                    // gives false.
                    if (nTextBold == 0) {
                        mHomeZxCont.SetTextBold(false);
                    } else {
                        mHomeZxCont.SetTextBold(true);
                    }
                }
                break;
            }
            case HandleMessage.TDXMSG_HOMEZXCONTBASE_SETUNDERLINE: {
                if (param.getParamNum() != 2 || param.getParamTypeByNo(0) != 0) {
                    return 0;
                }
                Integer.parseInt(param.getParamByNo(0));

                break;
            }
            case HandleMessage.TDXMSG_HOMEZXCONTBASE_SETFONT: {
                if (param.getParamNum() != 2 || param.getParamTypeByNo(0) != 0) {
                    return 0;
                }
                int nTextFont = Integer.parseInt(param.getParamByNo(0));
                if (mHomeZxCont != null) {
                    // The parsed value goes to SetTextSize unchanged.
                    mHomeZxCont.SetTextSize(nTextFont);
                }
                break;
            }
            // Unrecognised messages go straight to the base class without any parameter check.
            default: return super.onNotify(nMsgID,param,nCtrlPtr);
        }

        return super.onNotify(nMsgID,param,nCtrlPtr);
    }
}
