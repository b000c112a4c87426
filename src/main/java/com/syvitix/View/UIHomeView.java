/*
 * Builds the home screen as three stacked regions: a horizontal icon list at the top, a
 * UMobileHomeTopFst band below it, and a UMobileHomeZx region filling the rest down to the bottom.
 * onNotify turns the TDXMSG_HOMEBASE_OPENZXCONT notification from the child controls into a
 * TDXMSG_OPENVIEW message posted to mHandler, and then passes every message on to the base class.
 */
package com.syvitix.View;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import com.syvitix.Android.HandleMessage;
import com.syvitix.Android.UIViewBase;
import com.syvitix.Android.tdxParam;
import com.syvitix.hqControl.UMobileHomeTopFst;
import com.syvitix.hqControl.UMobileHomeZx;
import com.syvitix.javaControl.HorizontalListView;
import com.syvitix.javaControl.ImageAdapter;

//主界面
public class UIHomeView extends UIViewBase {
    /**
     * Ids that serve as BELOW anchors; setId has to run before the addRule calls that read
     * getId().
     */
    private static final int UIHOMEVIEW_SCLIST = 1 ;				//自选股列表
    private static final int UIHOMEVIEW_ZSLIST = 2 ;				//指数k线
    private static final int UIHOMEVIEW_HOMEZX = 3;                 //首页资讯

    public UIHomeView(Context context) {
        super(context);
    }

    @Override
    public View InitView(Handler ahandler, Context context) {
        super.InitView(ahandler, context);
        mHandler = ahandler;

        RelativeLayout layout = new RelativeLayout(context);
        mViewGroup = layout;
        layout.setBackgroundDrawable(myApp.GetResDrawable("bkg_defualt"));

        //自选股列表高度
        RelativeLayout.LayoutParams LP_scList = new RelativeLayout.LayoutParams( RelativeLayout.LayoutParams.MATCH_PARENT, myApp.GetHomeListHeight());
        // -1 is the value of RelativeLayout.TRUE, so this pins the list to the parent's top.
        LP_scList.addRule( RelativeLayout.ALIGN_PARENT_TOP, -1);

        Bitmap iconBitmap = myApp.GetPicMan().GetCachePic("btn_sy_zjll");
        // Centres the cached icon vertically within the list height, e.g. a 120 px list and an 80
        // px icon give a 20 px top margin. The bitmap must already be in the picture cache, since
        // getHeight is called on it directly.
        LP_scList.topMargin = (myApp.GetHomeListHeight() - iconBitmap.getHeight()) / 2;

        //指数二层列表高度
        RelativeLayout.LayoutParams LP_zsList = new RelativeLayout.LayoutParams( RelativeLayout.LayoutParams.MATCH_PARENT, myApp.GetHomeListHeight() - 10);

        //首页资讯高度，剩余高度全部给首页资讯
        RelativeLayout.LayoutParams LP_HomeZx = new RelativeLayout.LayoutParams( RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Anchored to the parent's bottom here and below aTopFst further down, so this region
        // takes all the height between the band and the bottom.
        LP_HomeZx.addRule( RelativeLayout.ALIGN_PARENT_BOTTOM, -1);

        HorizontalListView listview = new HorizontalListView(context, mHandler);
         listview.setBackgroundDrawable(myApp.GetResDrawable("bkg_defualt"));
        listview.setAdapter(new ImageAdapter(context));
        listview.setId(UIHOMEVIEW_SCLIST);
        listview.setLayoutParams(LP_scList);

        UMobileHomeTopFst aTopFst = new UMobileHomeTopFst(context);
        // The two controls get ids mViewType + 2 and mViewType + 3.
        aTopFst.InitControl(mViewType +2, nNativeViewPtr, mHandler, context ,this);
        aTopFst.setId(UIHOMEVIEW_ZSLIST);
        aTopFst.setLayoutParams(LP_zsList);

        UMobileHomeZx aHomeZx = new UMobileHomeZx(context);
        aHomeZx.InitControl(mViewType+3,nNativeViewPtr,mHandler,context,this);
        aHomeZx.setId(UIHOMEVIEW_HOMEZX);
        aHomeZx.setLayoutParams(LP_HomeZx);

        //设置各个控件相对位置
        LP_zsList.addRule( RelativeLayout.BELOW, listview.getId());
        LP_HomeZx.addRule( RelativeLayout.BELOW, aTopFst.getId());

        //三个控件添加到主布局
        layout.addView(listview);
        layout.addView(aTopFst);
        layout.addView(aHomeZx.GetAddView());

        return layout;
    }

    /**
     * 控件通知回调函数
     * @param nMsgID 控件触发的消息id
     * @param param 传递的参数
     * @param nCtrlPtr 用来区分子功能模块的ID
     */
    @Override
    public int onNotify(int nMsgID, tdxParam param, int nCtrlPtr) {
        switch(nMsgID){
            case HandleMessage.TDXMSG_HOMEBASE_OPENZXCONT:{
                Message msg = new Message();
                msg.what = HandleMessage.TDXMSG_OPENVIEW;
                // arg1 and arg2 go to the handler unchanged; their meaning is set wherever
                // TDXMSG_OPENVIEW is handled.
                msg.arg1 = 537919488;
                msg.arg2 = 2;
                mHandler.sendMessage(msg);
                break;
            }
        }

        // Reached for every message, including the one handled above, so the base class still sees
        // it.
        return super.onNotify(nMsgID,param,nCtrlPtr);
    }

}
