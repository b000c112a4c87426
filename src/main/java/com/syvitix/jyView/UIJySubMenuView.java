/*
 * Shows a trading submenu as a paged menu strip, framed above and below by slices cut from a
 * background bitmap. The bitmap and geometry come from setBundleData or SetSubMenuInfo before
 * InitView, which crops the two slices and stacks top image, guide view and bottom image in a
 * vertical layout. addMenuItem fills tdxMenuPage objects and hands each full page to the guide
 * view; InitView adds the page still being filled. Clicks reach onNotify and are re-posted through
 * OnViewNotify or run through JyFuncManage. Tapping either slice closes the submenu: soft-back on
 * phones, the toolbar otherwise.
 */
package com.syvitix.jyView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.syvitix.Android.HandleMessage;
import com.syvitix.Android.MyGuideView;
import com.syvitix.Android.UIViewBase;
import com.syvitix.Android.tdxParam;
import com.syvitix.javaControl.tdxJyToolBar;
import com.syvitix.javaControl.tdxMenuPage;

import java.util.HashMap;

/**
 * 交易展开子菜单界面
 *
 */
public class UIJySubMenuView extends UIViewBase {

    /**
     * This is the pixel height of the middle menu area, read from app settings. The crop
     * arithmetic in InitView subtracts it from the view height.
     */
    private int mSubMenuHeight = 0;
    private Bitmap mBackBitmap = null;
    /**
     * Of the tapped item's rectangle, InitView uses only its bottom edge, as the starting
     * top-slice height.
     */
    private Rect mRcItem = null;
    private Rect mRcViewGroup = null;
    /**
     * The constructor creates this Point so that setBundleData can write into it. SetSubMenuInfo
     * replaces it, and InitView skips cropping when it is null.
     */
    private Point mPtOffset = null;
    private ImageView mTopImage = null;
    private ImageView mBottomImage = null;
    /**
     * This stays -1 until setBundleData supplies "clickid"; InitView sends it as text with
     * SET_MAINMENUID.
     */
    private int mMainMenuId = -1;

    /**
     * The default of 20 is replaced by the app setting in the constructor.
     */
    private int mMenuNumPerPage = 20;	//一页显示的数目
    private int mMenuItemNum = 0;
    private MyGuideView mGuideview = null;
    private tdxMenuPage mMenuPage  = null;
    /**
     * This maps click id to item view; a repeated id replaces the earlier entry.
     */
    private HashMap<Integer,View> mMapView = null;
    private JyFuncManage mJyFuncManage = null;
    private tdxJyToolBar mTdxJyToolBar = null;
    LinearLayout mLayout = null;
    private View mView = null;

    /**
     * This is the smallest pixel height the bottom slice may have; below it, the top slice shrinks
     * instead.
     */
    final private static int MIN_BOTTOM_HIGH = 50;      //底部最小的高度

    private final static int MSG_CLICKMENUITEM  = 1;     //点击了某个子菜单
    private final static int MSG_CLICKACTION    = 2;        //点击非目录子菜单
    private final static int SET_MAINMENUID     = 3;        //设置主菜单ID
    private final static int MSG_UPDATEOK       = 4;        //更新子菜单完成

    public UIJySubMenuView(Context cxt) {
        super(cxt);
        mMenuNumPerPage = myApp.GetJyMenuNumPerPage();
        mSubMenuHeight = myApp.GetSubMenuHeight();
        mGuideview      = new MyGuideView(cxt);
        mMenuPage       = new tdxMenuPage(cxt, this);
        mMapView	= new HashMap<Integer, View>();
        mTopImage = new ImageView(cxt);
        mBottomImage    = new ImageView(cxt);
        // With ImageView alpha on a 0–255 scale, 100 draws both slices partly transparent.
        mTopImage.setAlpha(100);
        mBottomImage.setAlpha(100);

        mTopImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyClickImageView(v);
            }
        });

        mBottomImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                MyClickImageView(v);
            }
        });
        mPtOffset = new Point();
    }

    @Override
    public View InitView(Handler ahandler, Context context) {
        super.InitView(ahandler,context);
        // The action manager gets the same handler, so actions run from MSG_CLICKACTION report
        // through it.
        mJyFuncManage = new JyFuncManage(context);
        mJyFuncManage.InitView(ahandler,context);

        mHandler = ahandler;

        mLayout = new LinearLayout(context);
        mLayout.setBackgroundColor(Color.BLACK);
        mViewGroup = mLayout;
        mLayout.setOrientation(LinearLayout.VERTICAL);

        LinearLayout.LayoutParams LP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        //切割背景图
        if ( mBackBitmap == null || mRcItem == null
                || mRcViewGroup == null || mPtOffset == null)
        {
            //参数错误，不显示
        } else
        {
            int nViewHeight = mRcViewGroup.bottom-mRcViewGroup.top ;
            int nTopHeight = mRcItem.bottom ;
            int nWidth = mRcViewGroup.right-mRcViewGroup.left ;

            Point ptTop = new Point();
            Point ptBottom = new Point();

            int nOldTopHeight = nTopHeight;
            // For example, with view height 800, item bottom 300 and submenu height 400, the
            // bottom is 100, which is above 50. The top stays 300, ptTop.y is 0, and ptBottom.y is
            // min(300, 700) = 300.
            int nBottomHeight = nViewHeight-nTopHeight-mSubMenuHeight;  //默认剩余的长度为底部

            //如果底部高度小于等于设定的最小值，则表示总体高度不够了.那么应该把头部减少下
            if (nBottomHeight <= MIN_BOTTOM_HIGH)
            {
                nBottomHeight = MIN_BOTTOM_HIGH ;   //设置底部为最小界限
                nTopHeight = nViewHeight-nBottomHeight-mSubMenuHeight ;
            }

            ptTop.x = 0 ;
            // The top crop window moves down by as much as the top slice shrank, so that slice
            // still ends at the item's lower edge (150+350 = 500).
            ptTop.y = nOldTopHeight - nTopHeight;
            ptBottom.x = 0;
            // The bottom crop starts at the item's lower edge, or higher when the minimum bottom
            // strip would run past the view's bottom.
            ptBottom.y = Math.min(nOldTopHeight, nViewHeight - nBottomHeight);

            LinearLayout.LayoutParams LP_Top        = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, nTopHeight);
            LinearLayout.LayoutParams LP_Middle     = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, mSubMenuHeight);
            LinearLayout.LayoutParams LP_Bottom     = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, nBottomHeight);

            // A recycled bitmap skips cropping and leaves the images unchanged. createBitmap
            // throws if a crop rectangle falls outside the bitmap.
            if (!mBackBitmap.isRecycled())
            {
                //切割上下
                Bitmap topBmp       = Bitmap.createBitmap(mBackBitmap,ptTop.x,      ptTop.y,     nWidth,nTopHeight);
                Bitmap bottomBmp    = Bitmap.createBitmap(mBackBitmap,ptBottom.x,ptBottom.y,nWidth,nBottomHeight);

                //设置参数
                mTopImage.setLayoutParams(LP_Top);
                mTopImage.setImageBitmap(topBmp);
                mBottomImage.setLayoutParams(LP_Bottom);
                mBottomImage.setImageBitmap(bottomBmp);
            }
        }
        //设置主菜单ID
        tdxParam TdxPara = new tdxParam();
        // The menu id travels as the text of parameter 0 for the SET_MAINMENUID handler.
        TdxPara.setTdxParam(0, 0, String.valueOf(mMainMenuId));
        OnViewNotify(SET_MAINMENUID, TdxPara);

        //添加到指南中
        mGuideview.AddView(mMenuPage.GetPageView());
        View aView = mGuideview.InitView(ahandler,context);
        mLayout.addView(mTopImage);
        mLayout.addView(aView);
        mLayout.addView(mBottomImage);

        // The guide view is kept so that tdxActivity can re-add the same instance.
        mView = aView;
        mViewGroup = mLayout;

        return mViewGroup;
    }

    //Activity之间的跳转将数据传递到新的界面
    @Override
    public void setBundleData(Bundle data)
    {
        if(null != data)
        {
            // Bundle.getInt returns 0 for a missing key, so an absent "clickid" sets the id to 0,
            // not -1. The offset is written into the existing Point.
            mBackBitmap = (Bitmap)data.getParcelable("bitmap");
            mRcItem = (Rect) data.getParcelable("rcitem");
            mPtOffset.x = data.getInt("ptoffsetX");
            mPtOffset.y = data.getInt("ptoffsetY");
            mRcViewGroup = (Rect) data.getParcelable("rcviewgroup");
            mMainMenuId  = data.getInt("clickid");
        }
    }

    /**
     *  设置子菜单Informatino
     * @param bitmap        主菜单界面bitmap (受影响的时候)
     * @param rcItem        主菜单点中的区域
     * @param rcViewGroup   主菜单整个区域
     * @param ptOffset      子菜单左上角偏移位置
     */
    public void SetSubMenuInfo(Bitmap bitmap,Rect rcItem, Rect rcViewGroup,Point ptOffset){
        // InitView reads these stored references, so this must be called before it.
        mBackBitmap = bitmap;
        mRcItem = rcItem;
        mRcViewGroup = rcViewGroup;
        mPtOffset = ptOffset;
    }

    /**
     * Phones post a soft-back message to the handler. Other styles close through the toolbar, so
     * SetPadJyToolBar must have been called.
     */
    protected void MyClickImageView(View v){
        if (myApp.IsPhoneStyle()){
            //手机版
            Message msg = new Message();
            msg.what = HandleMessage.TDXMSG_SOFTBACK;
            mHandler.sendMessage(msg);
        } else {
            mTdxJyToolBar.CloseJySubMenu();
        }
    }
    @Override
    public int onNotify(int nMsgID, tdxParam TdxPara, int nCtrlPtr) {
        switch (nMsgID)
        {
            case HandleMessage.TDXMSG_CLICKJYMENUITEM :
                // tdxMenuItem sends the item's text as a third parameter
                if (TdxPara.getParamNum() >= 2
                    && TdxPara.getParamTypeByNo(0) == 0  //子菜单ID
                    && TdxPara.getParamTypeByNo(1) == 0) //是否为目录标志
                         {
                            // Both parameters are parsed as ints, and the whole TdxPara, including
                            // any extra parameters, is re-posted.
                            int nClickId =  Integer.parseInt(TdxPara.getParamByNo(0));
                            int nCatalogFlag =  Integer.parseInt(TdxPara.getParamByNo(1));
                            //目录不响应，有滑动样式，方便查看
                            if (nCatalogFlag == 0 )
                            {
                                OnViewNotify(MSG_CLICKMENUITEM, TdxPara);
                            }
                        }
                break;
            case MSG_CLICKACTION :
                // The message needs exactly three parameters: an int flag, an action string and a
                // web-resource string.
                if (TdxPara.getParamNum() == 3
                        && TdxPara.getParamTypeByNo(0) == 0  //是否为目录标志
                        && TdxPara.getParamTypeByNo(1) == 3 //子菜单的Action
                        && TdxPara.getParamTypeByNo(2) == 3) //子菜单的网页资源
                         {
                             int nCatalogFlag =  Integer.parseInt(TdxPara.getParamByNo(0));
                             String szAction = TdxPara.getParamByNo(1);
                             String szWebpages = TdxPara.getParamByNo(2);
                            //目录不响应，有滑动样式，方便查看
                            if (nCatalogFlag == 0 )
                            {
                                mJyFuncManage.ProcessJyAction(szAction, szWebpages ,null);
                                // In pad style, every toolbar popup is closed after the action
                                // runs.
                                if (myApp.IsPadStyle())
                                    mTdxJyToolBar.CloseAllPop();
                            }
                        }
                break;
            case  MSG_UPDATEOK :
                // Exactly two int parameters are needed; their values are not read, and the page
                // only resets its item images.
                if (TdxPara.getParamNum() == 2
                        && TdxPara.getParamTypeByNo(0) == 0  //子菜单ID
                        && TdxPara.getParamTypeByNo(1) == 0) //重置子菜单ID
                         {
                            if (mMenuPage != null)
                            {
                                mMenuPage.ResetItemImage();
                            }
                        }
                 break;
            case HandleMessage.TDXMSG_DIALOG_CANCEL :
                // After a dialog is cancelled, touch focus returns to the shown view.
                GetShowView().requestFocusFromTouch();
                break;
            default:
                break;
        }

        // Every message, handled or not, also reaches the base class.
        return super.onNotify(nMsgID, TdxPara, nCtrlPtr);
    }

    @Override
    public void addMenuItem(String szResFile, int nClickId, String menuName, int IsCatalog ,int IsFullScreen,int nUpdateFlag, int TabNo ,int nExpandFlag ,int nGroupId)
    {
        // For example, with 20 items per page, 45 items yield two full pages added here, and a
        // page of 5 that InitView adds.
        if (mMenuPage.GetMenuItemNum() >= mMenuNumPerPage) {
            mGuideview.AddView(mMenuPage.GetPageView());
            mMenuPage = null;
        }
        if(mMenuPage == null) {
            mMenuPage = new tdxMenuPage(mContext, this);
        }
        // This is a running total across all pages, not the count on the current page.
        mMenuItemNum++;

        // The text colour is set before each item is added, so that item is drawn white.
        mMenuPage.SetItemTextColor(Color.WHITE);    //白色样式
        View ItemView = mMenuPage.addMenuItem(szResFile, nClickId, menuName, IsCatalog,IsFullScreen,nUpdateFlag);
        mMapView.put(nClickId, ItemView);
    }

    public void SetPadJyToolBar(tdxJyToolBar JyToolBar)
    {
        mTdxJyToolBar = JyToolBar;
    }

    @Override
    public void tdxActivity()
    {
        super.tdxActivity();
        //重新添加子视图
        mLayout.removeAllViews();
        mLayout.addView(mTopImage);
        mLayout.addView(mView);
        mLayout.addView(mBottomImage);
        mMenuPage.GetPageView().requestFocusFromTouch();
        mMenuPage.GetPageView().setPressed(true);
    }

}
