/*
 * Represents one icon-and-caption cell of a grid menu, built from the inflated menuitem layout
 * with an image, a spacer line and a caption. The icon, spacer and caption are sized from the
 * screen width and the normal font height. SetMenuItemInfo loads the icon from the user data
 * picture folder, falls back to the built-in icon, and can overlay an update badge.
 * OnGridViewClick forwards the click to the owner view and, in pad style, posts a maximise
 * message.
 */
package com.syvitix.javaControl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.TdxPad.R;
import com.syvitix.Android.App;
import com.syvitix.Android.HandleMessage;
import com.syvitix.Android.UIViewBase;
import com.syvitix.Android.tdxParam;

public class tdxMenuItem extends View{

	private ImageView mImage = null;
	private TextView  mText = null;
	private TextView  mSpaceText = null;
	/**
	 * Stays -1 until SetMenuItemInfo stores the caller's id.
	 */
	private int nClickId = -1; //点击该菜单项时代表的nID
	private int mFullScreen = 0;
	private View mLayoutView = null;
	private UIViewBase mOwnerView = null;
	private int mIsCataLog = 0;
	/**
	 * File name kept so ResetImage can reload the icon later.
	 */
	private String mStrPic = null;
	private int mUpdateFlag = 0;
	private boolean mbState = false;
	private App   myApp = null;

	public tdxMenuItem(Context context,UIViewBase OwnerView) {
		super(context);
		myApp = (App)context.getApplicationContext();
		mOwnerView = OwnerView;
		mLayoutView = LayoutInflater.from(context).inflate(
				R.layout.menuitem, null);
        mLayoutView.setClickable(false);
		mImage = (ImageView)mLayoutView.findViewById(R.id.ItemImage);         
        mImage.setClickable(false);

       /*获取当前文字的高度*/
        int nFontHeight = getFontHeight((int)myApp.GetPaintNormalSize());
        // Icon limit is a quarter of the screen width, matching the grid column width, minus 30
        // scaled px, e.g. width 800 at rate 1 gives 170.
        int nIconHeight = myApp.GetWidth() / 4 - (int)(30*myApp.GetHRate());/*计算功能菜单图标所需宽度*/
        mSpaceText = (TextView)mLayoutView.findViewById(R.id.ItemSpace);
        mSpaceText.setClickable(false);
        mSpaceText.setTextColor(Color.WHITE);
        // Spacer is 0.3 and caption 1.2 font heights tall, e.g. a font height of 20 gives 6 and
        // 24.
        mSpaceText.getLayoutParams().height = (int)(nFontHeight * 0.3);

        //限制图标的最大高度和宽度
        mImage.setAdjustViewBounds(true);
        mImage.setMaxHeight(nIconHeight);
        mImage.setMaxWidth(nIconHeight);

		mText = (TextView)mLayoutView.findViewById(R.id.ItemText);
        mText.setClickable(false);
		mText.setTextColor(myApp.GetJyCtrlTxtColor());
		mText.setTextSize(myApp.GetNormalSize());
        mText.getLayoutParams().height = (int)(1.2* nFontHeight);
	}

    /*  功能:获取当前文字的高度 */
    public int getFontHeight(int fontSize) {
        if (fontSize < 0){
            return 0;
        } else {
            Paint paint = new Paint();
            paint.setTextSize(fontSize);
            Paint.FontMetrics fm = paint.getFontMetrics();
            return (int) Math.ceil(fm.descent - fm.top);
        }
    }

	public void SetTextColor(int nColor) {
		mText.setTextColor(nColor);
	}

	/**
	 * Reloads the stored picture without the update badge. It does nothing if SetMenuItemInfo
	 * never got a file name.
	 */
	public void ResetImage() {
		if (mStrPic != null)
		{
			
			String fullName =  myApp.GetUserDataPath();

			Bitmap bmp = BitmapFactory.decodeFile(
					fullName + "picture/" + mStrPic);
			mImage.setImageBitmap(bmp);
		}
	}

	public void SetMenuItemInfo(String szbmpFile, int clickId,
			String szMenuName, int IsCatalog,int nFullScreen, int nUpdateFlag) {
		if (null != szbmpFile) {

			mStrPic = szbmpFile;
			
			String fullName =  myApp.GetUserDataPath();

			Bitmap bmp = BitmapFactory.decodeFile(
					fullName + "picture/" + szbmpFile);

			if (bmp != null) {
				// A nonzero update flag layers update_flag.png over the icon. The badge is inset a
				// sixth of the icon width from each side and a third of its height from the
				// bottom, e.g. a 60x60 icon puts it at x 10 to 50, y 0 to 40.
				if (0 != nUpdateFlag) {
					String strPath = myApp.GetUserDataPath()
							+ "picture/" + "update_flag.png";
					
					 Bitmap bitmapNew = BitmapFactory.decodeFile(strPath);
					 
					Drawable []array = new Drawable[2];
					array[0] = new BitmapDrawable(bmp);
					array[1] = new BitmapDrawable(bitmapNew);
					LayerDrawable	dArr = new LayerDrawable(array);
			        dArr.setLayerInset(0,0,0,0,0);
			        dArr.setLayerInset(1,bmp.getWidth()/6,0,bmp.getWidth()/6,bmp.getHeight()/3);
				    mImage.setImageDrawable(dArr);
				} else {
					mImage.setImageBitmap(bmp);
				}
			}
			else
			{
				mImage.setImageResource(R.drawable.icon);
			}

		} else {
			mImage.setImageResource(R.drawable.icon);
		}

		nClickId = clickId;
		mFullScreen = nFullScreen;
		mIsCataLog = IsCatalog;
		mUpdateFlag = nUpdateFlag;
		// A null name keeps the caption from the inflated layout.
		if (null != szMenuName)
			mText.setText(szMenuName);
	}

	public View GetItemView() {
		return mLayoutView;
	}

	public int GetCatalogFlag() {
		return mIsCataLog;
	}

	public int GetClickId() {
		return nClickId;
	}

	/**
	 * Full screen is only requested in pad style and only when the stored flag is positive.
	 */
	public boolean isNeedFullScreen() {
		if (myApp.IsPadStyle() && mFullScreen > 0)
			return true;
		else
			return false;
	}

	public void OnGridViewClick() {
		// Both the owner notification and the maximise message are skipped when no owner view was
		// given.
		if (mOwnerView != null) {
			tdxParam Param = new tdxParam();

			// Slots 0 to 2 carry the click id, the catalog flag and the trimmed caption text.
			Param.setTdxParam(0, 0, String.valueOf(nClickId));
			Param.setTdxParam(1, 0, String.valueOf(mIsCataLog));
			Param.setTdxParam(2, 3, mText.getText().toString().trim());
			// grid view item click notification
			mOwnerView.SendNotify(HandleMessage.TDXMSG_CLICKJYMENUITEM, Param, 0);
			
			if(isNeedFullScreen())
			{
				Message msg = new Message();
				// switch between full and half screen
				msg.what = HandleMessage.TDXMSG_MAXMAINVIEW;
				myApp.GetHandler().sendMessage(msg);
			}
		}
	}

}
