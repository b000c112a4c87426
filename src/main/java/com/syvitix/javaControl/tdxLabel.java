/*
 * Builds a single form row: a fixed-width caption on the left, an optional suffix area (text or
 * button) on the right, and a caller-supplied control stretched between them. The row is a
 * RelativeLayout returned by GetLabelView, not this View itself, so callers add that layout to
 * their screen. The constructor creates the three sections and wires their left/right rules by id.
 * SetLabelView fills the middle and SetLabelStyle fills the suffix. Those methods mutate the
 * shared child params and the section params, then rebuild the row.
 */
package com.syvitix.javaControl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.syvitix.Android.App;
import com.syvitix.Android.HandleMessage;
import com.syvitix.Android.UIViewBase;
import com.syvitix.Android.tdxParam;

public class tdxLabel extends View {

    /**
     * Caption text; its stored colour is only applied once SetLabelText or setTextColor runs.
     */
    private tdxTextView mTxtLabel = null;
    private RelativeLayout mLayoutTdxLabel = null;
    private RelativeLayout mLayoutLabel = null;
    private RelativeLayout mLayoutView = null;
    private RelativeLayout mLayoutSuffix = null;

    /**
     * Fallback suffix width used when SetLabelStyle gets neither a width nor content; scaled once
     * by AutoAdjust.
     */
    private int mDefaultSuffixWidth = 50;
    private UIViewBase mOwnerView = null;
    private int nLabelTextColor = Color.BLACK;
    private float nLabelTextSize = 12;
    /**
     * One LayoutParams object shared by every non-text middle control and every suffix child, so
     * SetLabelHeight and SetMarginV change all of them at once.
     */
    private LinearLayout.LayoutParams  mLP_Child = null;

    /**
     * Sibling ids that the RIGHT_OF/LEFT_OF rules below refer to; they only need to be distinct
     * within this row.
     */
    private static final int TDXLABEL_LABEL = 1;
    private static final int TDXLABEL_VIEW = 2;
    private static final int TDXLABEL_SUFFIX = 3;
    /**
     * Public style codes for SetLabelStyle; any other value leaves the suffix unchanged.
     */
    public static final int TDXLABEL_NOSUFFIX = 1;
    public static final int TDXLABEL_TEXT = 2;
    public static final int TDXLABEL_BTN = 3;
    public static final int TDXLABEL_SPINUPBTN_ID = 16;
    public static final int TDXLABEL_SPINDOWNBTN_ID = 32;

    protected tdxImageButton mSpinUpBtn = null;
    protected tdxImageButton mSpinDownBtn = null;
    protected tdxTextView  mSuffixText = null;
    private  App    myApp = null;
    /**
     * Vertical margin in pixels, scaled by the vertical rate in the constructor.
     */
    private int  mMarginV = 6;

    public tdxLabel(Context context,UIViewBase aView) {
        super(context);
        myApp = (App)context.getApplicationContext();
        nLabelTextSize = myApp.GetNormalSize();
        mMarginV = (int)(mMarginV* myApp.GetVRate());
        // AutoAdjust scales mDefaultSuffixWidth in place, so it must run only once. A second call
        // compounds the rate, for example 50 to 75 to 112 at an HRate of 1.5.
        AutoAdjust();

        mLP_Child = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, myApp.GetCtrlHeight());
        mLP_Child.setMargins(10,mMarginV, 10, mMarginV);

        mOwnerView = aView;
        LinearLayout.LayoutParams LP_childlayout = new LinearLayout.LayoutParams(
                 LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        mLayoutTdxLabel = new RelativeLayout(context);
        mLayoutTdxLabel.setLayoutParams(LP_childlayout);

        RelativeLayout.LayoutParams LP_Label = new
                RelativeLayout.LayoutParams(myApp.GetLabelWidth(),
                                         myApp.GetCtrlHeight());
        RelativeLayout.LayoutParams LP_View = new
                RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,
                                            myApp.GetCtrlHeight());
        RelativeLayout.LayoutParams LP_Suffix = new
                RelativeLayout.LayoutParams(0, myApp.GetCtrlHeight());
        LP_View.setMargins(0, mMarginV, 0, mMarginV);
        LP_Suffix.setMargins(0, mMarginV, 0, mMarginV);

        mLayoutLabel = new RelativeLayout(context);
        mLayoutLabel.setId(TDXLABEL_LABEL);
        mLayoutLabel.setLayoutParams(LP_Label);
        mLayoutLabel.setGravity(Gravity.CENTER_VERTICAL);

        mLayoutView = new RelativeLayout(context);
        mLayoutView.setId(TDXLABEL_VIEW);
        mLayoutView.setLayoutParams(LP_View);
        mLayoutView.setGravity(Gravity.CENTER_VERTICAL);

        mLayoutSuffix = new RelativeLayout(context);
        mLayoutSuffix.setId(TDXLABEL_SUFFIX);
        mLayoutSuffix.setLayoutParams(LP_Suffix);
        mLayoutSuffix.setGravity(Gravity.CENTER_VERTICAL);

        LP_Label.addRule(RelativeLayout.ALIGN_PARENT_LEFT,
                         RelativeLayout.TRUE);
        // The middle section is anchored between caption and suffix, so a wider suffix narrows it.
        LP_View.addRule(RelativeLayout.RIGHT_OF, mLayoutLabel.getId());
        LP_View.addRule(RelativeLayout.LEFT_OF, mLayoutSuffix.getId());
        LP_Suffix.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,
                          RelativeLayout.TRUE);

        mTxtLabel = new tdxTextView(context, 1);
        mTxtLabel.setTextSize(nLabelTextSize);
        mTxtLabel.setSingleLine(true);
        nLabelTextColor = myApp.GetJyCtrlTxtColor();
        mLayoutLabel.addView(mTxtLabel);
        mLayoutTdxLabel.addView(mLayoutLabel);
        mLayoutTdxLabel.addView(mLayoutView);
        mLayoutTdxLabel.addView(mLayoutSuffix);
    }

    /**
     * Applies one height to all three sections and to the shared child params, so existing middle
     * and suffix children follow too.
     */
    public void SetLabelHeight(int nHeight)
    {
        mLayoutLabel.getLayoutParams().height = nHeight;
        mLayoutView.getLayoutParams().height = nHeight;
        mLayoutSuffix.getLayoutParams().height = nHeight;
        mLP_Child.height = nHeight;
    }

    public void setLabelWidth(int nWidth) {
        mLayoutLabel.getLayoutParams().width = nWidth;
    }

    public void setViewWidth(int nWidth) {
        mLayoutView.getLayoutParams().width = nWidth;
    }

    public void setTextColor(int nTextColor) {
        nLabelTextColor = nTextColor;
        mTxtLabel.setTextColor(nLabelTextColor);
    }

    public void setTextSize(float fTextSize) {
        nLabelTextSize = fTextSize;
        mTxtLabel.setTextSize(nLabelTextSize);
    }

    /**
     * A colon is appended unless one is already present anywhere in the text, e.g. "Price" becomes
     * "Price:" while "a:b" stays as is. Null text is ignored.
     */
    public void SetLabelText(String szText) {
        if (szText != null) {
            String s;
            if (!szText.contains(":")) {
                s = szText + ":";
            } else {
                s = szText;
            }
            mTxtLabel.setText(s);
            mTxtLabel.setGravity(Gravity.CENTER);
            mTxtLabel.setTextColor(nLabelTextColor);
        }
    }

    public String GetLabelText()
    {
        if( mTxtLabel != null )
            return mTxtLabel.getText().toString().trim();
        else
            return "";
    }

    /**
     * Replaces whatever the middle section held; null leaves it untouched. A tdxTextView gets its
     * own full-size params with a 70 px right gap, and any other view uses the shared child
     * params.
     */
    public void SetLabelView(View aView)
    {
        if( aView != null )
        {
            mLayoutView.removeAllViews();
            if(  aView instanceof tdxTextView )
            {
                LinearLayout.LayoutParams LP_Child = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.FILL_PARENT,
                        LinearLayout.LayoutParams.FILL_PARENT);
                LP_Child.rightMargin = 70;
                mLayoutView.addView(aView, LP_Child);
            }
            else
                mLayoutView.addView(aView,mLP_Child);
        }
    }

    public void CleanLabelView()
    {
        mLayoutView.removeAllViews();
    }

    /**
     * Returns the row container that callers must insert into their own layout.
     */
    public View GetLabelView()
    {
        return mLayoutTdxLabel;
    }

    public void SetLabelStyle(int nStyle, String szCont) {
        SetLabelStyle(nStyle,szCont,-1,-1,-1);
    }

    /**
     * A value of -1 for width, colour or size means use the default. Content width is estimated as
     * glyph height times character count using the caption text size, e.g. a 20 px glyph height
     * and "Yuan" give 80.
     */
    public void SetLabelStyle(int nStyle, String szCont,int nWidth, int nTextColor,int nTextSize) {
        Paint mPaint = null;
        Paint.FontMetrics fm = null;
        int nFontSize = 0;
        int nContWidth = 0;

        if (szCont != null) {
                mPaint = new Paint();
                mPaint.setTextSize(nLabelTextSize);
                fm = mPaint.getFontMetrics();
                nFontSize = (int) Math.ceil(fm.descent - fm.top);
                nContWidth = nFontSize * szCont.length();
        }

        switch (nStyle)
        {
            // Collapses the suffix to zero width so the middle control spans to the right edge.
            case TDXLABEL_NOSUFFIX:
                mLayoutSuffix.getLayoutParams().width = 0;
                ReSetLayout();
                break;
            case TDXLABEL_TEXT:
                 // A new suffix text view replaces the reference used by SetSuffixText and
                 // GetSuffixText.
                 mSuffixText = new tdxTextView(getContext(),1);
                 if( nTextSize == -1)
                     mSuffixText.setTextSize(nLabelTextSize);
                 else mSuffixText.setTextSize(nTextSize);
                 if( nTextColor != -1)
                     mSuffixText.setTextColor(nTextColor);
                 else mSuffixText.setTextColor(myApp.GetJyCtrlTxtColor());

                 if( szCont != null )
                    mSuffixText.setText(szCont);
                 // Width priority: explicit nWidth, else estimated content width, else the default
                 // width.
                 if( nWidth == -1 ) // 后缀宽度未设
                     if (szCont == null) {
                         mLayoutSuffix.getLayoutParams().width = mDefaultSuffixWidth;
                     } else {
                         mLayoutSuffix.getLayoutParams().width = nContWidth;
                     }
                 else  mLayoutSuffix.getLayoutParams().width = nWidth;
                 mSuffixText.setSingleLine(true);
                 mSuffixText.setGravity(Gravity.CENTER_VERTICAL);
                 // Margins are reset from mMarginV here, which also changes every other view
                 // sharing these params.
                 mLP_Child.setMargins(10,mMarginV, 10, mMarginV);
                 mLayoutSuffix.addView(mSuffixText,mLP_Child);
                 ReSetLayout();
                 break;
            case TDXLABEL_BTN:
                tdxButton aBtn = new tdxButton(getContext());

                aBtn.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if( mOwnerView != null )
                        {
                             tdxParam aParam = new tdxParam();
                             // getId() here is this tdxLabel's id, not the button's, so the owner
                             // can tell which row's button was pressed.
                             aParam.setTdxParam(0, 0, String.valueOf(getId()));
                             // label button click notification
                             mOwnerView.onNotify(HandleMessage.TDXMSG_LABELBTN_ONCLICK, aParam, 0);
                        }
                    }
                });

                if( szCont != null)
                     aBtn.setText(szCont);
                if( nTextColor != -1)
                    aBtn.setTextColor(nTextColor);
                if( nTextSize == -1)
                    aBtn.setTextSize(nLabelTextSize-2);
                else aBtn.setTextSize(nTextSize);
                if( nWidth == -1 )
                {
                    if (szCont == null) {
                        mLayoutSuffix.getLayoutParams().width = mDefaultSuffixWidth;
                    } else if (myApp.GetCtrlHeight() < nContWidth) {
                        mLayoutSuffix.getLayoutParams().width = nContWidth + 5;
                    } else {
                        mLayoutSuffix.getLayoutParams().width = myApp.GetCtrlHeight() + 5;
                    }
                }
                else  mLayoutSuffix.getLayoutParams().width = nWidth;
                mLP_Child.setMargins(10,mMarginV, 10, mMarginV);
                mLayoutSuffix.addView(aBtn,mLP_Child);
                ReSetLayout();
                break;
        }
    }

    //设置不同标号时，需要重建布局
    protected void ReSetLayout() {
        // Re-adding the three sections in their original order keeps the id-based rules intact
        // while forcing a new layout with the updated widths.
        mLayoutTdxLabel.removeAllViews();
        mLayoutTdxLabel.addView(mLayoutLabel);
        mLayoutTdxLabel.addView(mLayoutView);
        mLayoutTdxLabel.addView(mLayoutSuffix);
    }

    /**
     * Only has an effect after SetLabelStyle with TDXLABEL_TEXT has created the suffix text view.
     */
    public void SetSuffixText(String szTxt)
    {
        if( mSuffixText != null )
            mSuffixText.setText(szTxt);
    }

    /**
     * Changes only the shared child params, not the section params, and the value is used as
     * given, without the vertical-rate scaling applied in the constructor.
     */
    public void SetMarginV(int marginv)
    {
        mMarginV = marginv;
        mLP_Child.topMargin = marginv;
        mLP_Child.bottomMargin = marginv;
    }

    public String GetSuffixText()
    {
        if( mSuffixText != null )
            return mSuffixText.getText().toString().trim();
        else
            return "";
    }

    public void SetInViewFocus(){}

    /**
     * Resets the caption size to the app's normal size and scales the default suffix width by the
     * horizontal rate, e.g. 50 at a rate of 1.2 becomes 60.
     */
    protected void AutoAdjust() {
        nLabelTextSize = (float) myApp.GetNormalSize();
        mDefaultSuffixWidth = (int) (mDefaultSuffixWidth * myApp.GetHRate());
    }
}
