/*
 * Builds a two-field form inside the base trading view's content area: an account edit box and a
 * digits-only password box, each in a labelled row. Other code reads the typed values back through
 * GetJavaViewInfo with info type 1 or 2. When notification 4097 arrives, the view records success
 * and closes any open dialog. On exit, that flag makes it launch the "TM_DBZQTJ" action through a
 * new JyFuncManage. DisableCtrl and EnableCtrl switch both boxes between read-only and editable
 * along with the base controls.
 */
package com.syvitix.jyView;

import android.content.Context;
import android.os.Handler;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.syvitix.Android.tdxParam;
import com.syvitix.javaControl.tdxEditText;
import com.syvitix.javaControl.tdxLabel;

/**
 * 普通股东查询界面
 *
 */
public class UIJyPtgdcxView extends UIJyBaseView{
    /**
     * Both edit boxes are created in InitView and stay null until then, which is why DisableCtrl
     * and EnableCtrl check for null.
     */
    private tdxEditText mEditPtzjzh = null;
    private tdxEditText mEditPtzhmm = null;

    //界面控件ID
    private final static int UIJYXGMMVIEW_LABELPTZJZH = 1;      //标签－普通资金账号
    /**
     * These values are passed to setId on the two label rows and their edit boxes.
     */
    private final static int UIJYXGMMVIEW_EDITPTZJZH = 2;       //编辑框-普通资金账号
    private final static int UIJYXGMMVIEW_LABELPTZHMM= 3;       //标签-普通账号密码
    private final static int UIJYXGMMVIEW_EDITPTZHMM = 4;        //编辑框-普通账号密码

    /**
     * GetJavaViewInfo answers these two info types itself and passes any other type to the base
     * class.
     */
    private final static int INFOTYPE_PTZJZH        = 1;        //参数类型 - 普通股东查询资金账号
    private final static int INFOTYPE_PTZHMM        = 2;        //参数类型 - 普通股东查询资金账号密码

    private final static int JAMSG_PTGDCXOK         = 4097;     //消息ID - 查询成功消息

    /**
     * Only onNotify sets this, on message 4097, and nothing here clears it; ExitView reads it to
     * decide whether to start the follow-up action.
     */
    private boolean mOpenDbtjFlag   = false;


    public UIJyPtgdcxView(Context cxt) {
        super(cxt);
    }

    @Override
    public View InitView(Handler ahandler, Context context) {
        // This app-wide normal font size is applied to both edit boxes.
        float nTxtSize = (float) myApp.GetNormalSize();

        // The base InitView builds the outer RelativeLayout that this method returns; the two rows
        // are added to mJyMainView instead.
        RelativeLayout layout = (RelativeLayout)super.InitView(ahandler, context);
        mHandler = ahandler;
        LinearLayout layoutScroll = new LinearLayout(context);
        layoutScroll.setOrientation(LinearLayout.VERTICAL);
        // Both rows share this one params object: full width, the app's control height, and the
        // scroll margins.
        LinearLayout.LayoutParams LP_childlayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, myApp.GetCtrlHeight());
        LP_childlayout.setMargins(SCROLL_MARGIN_L, SCROLL_MARGIN_T, SCROLL_MARGIN_R, SCROLL_MARGIN_B);

        //普通资金账号
        tdxLabel LabelPtzjzh = new tdxLabel(context, this);
        LabelPtzjzh.setId(UIJYXGMMVIEW_LABELPTZJZH);
        LabelPtzjzh.setLabelWidth(150);
        LabelPtzjzh.SetLabelText("普通资金账号");
        mEditPtzjzh=new tdxEditText(context, this, mHandler);
        mEditPtzjzh.setId(UIJYXGMMVIEW_EDITPTZJZH);
        mEditPtzjzh.setTextSize(nTxtSize);
        // SetLabelView pairs the edit box with its label, and GetLabelView returns that combined
        // row for adding.
        LabelPtzjzh.SetLabelView(mEditPtzjzh);
        layoutScroll.addView(LabelPtzjzh.GetLabelView(), LP_childlayout);

        //普通账号密码
        tdxLabel LabelPtzhmm = new tdxLabel(context, this);
        LabelPtzhmm.setId(UIJYXGMMVIEW_LABELPTZHMM);
        LabelPtzhmm.setLabelWidth(150);
        LabelPtzhmm.SetLabelText("普通账号密码");
        mEditPtzhmm=new tdxEditText(context, this, mHandler);
        mEditPtzhmm.setId(UIJYXGMMVIEW_EDITPTZHMM);
        mEditPtzhmm.setTextSize(nTxtSize);
        // The typed characters are masked, and the next line's number-class password input type
        // limits entry to digits.
        mEditPtzhmm.setTransformationMethod(PasswordTransformationMethod.getInstance());
        mEditPtzhmm.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        LabelPtzhmm.SetLabelView(mEditPtzhmm);
        layoutScroll.addView(LabelPtzhmm.GetLabelView(), LP_childlayout);

        mJyMainView.addView(layoutScroll);
        return layout;
    }

    @Override
    public void ExitView() {
        // The base exit runs first, and the action is started only after a successful query.
        super.ExitView();
        if (mOpenDbtjFlag)
        {
            JyFuncManage  Jfm = new JyFuncManage(mContext);
            Jfm.ProcessJyAction("TM_DBZQTJ",null,null);
        }
    }

    @Override
    public int onNotify(int nMsgID, tdxParam TdxPara, int nCtrlPtr) {
        switch (nMsgID)
        {
            case JAMSG_PTGDCXOK :         //查询成功
                mOpenDbtjFlag = true;
                // Any open dialog is closed, and the message still reaches the base class below.
                if (mDialog!=null) mDialog.cancel();
                break;
            default:
                break;
        }
        return super.onNotify(nMsgID, TdxPara, nCtrlPtr);
    }

    @Override
    public String GetJavaViewInfo(int nInfoType)
    {
        String szRetVal = "";
        switch (nInfoType)
        {
            //普通资金账号
            case INFOTYPE_PTZJZH :
                // The text is trimmed, so " 123 " gives "123"; InitView must have run first, since
                // the boxes are created there.
                szRetVal = mEditPtzjzh.getText().toString().trim();
                break;
            //普通账号密码
            case INFOTYPE_PTZHMM  :
                szRetVal = mEditPtzhmm.getText().toString().trim();
                break;
            default:
                szRetVal = super.GetJavaViewInfo(nInfoType);
                break;
        }
        return szRetVal;
    }


    //使控件不可用
    protected void DisableCtrl()
    {
        super.DisableCtrl();
        // The null checks let this run safely before InitView has created the boxes.
        if (mEditPtzjzh!=null)  mEditPtzjzh.SetReadOnly(true);
        if (mEditPtzhmm!=null)  mEditPtzhmm.SetReadOnly(true);
    }

    //使控件可用
    protected void EnableCtrl()
    {
        super.EnableCtrl();
        if (mEditPtzjzh!=null)  mEditPtzjzh.SetReadOnly(false);
        if (mEditPtzhmm!=null)  mEditPtzhmm.SetReadOnly(false);
    }

}
