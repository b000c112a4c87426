/*
 * Shows a scrollable block of text under an optional title and above optional buttons, and closes
 * the dialog when either button is clicked. The constructor reads a text file line by line into
 * g_pFxts, and InitView later puts that text into a tdxTextView. Button clicks arrive through
 * onClickPosBtn and onClickNegBtn, which let the base class act first and then cancel mDialog.
 */
package com.syvitix.DialogView;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.os.Handler;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.syvitix.Android.UIDialogBase;
import com.syvitix.Control.CTRLButton;
import com.syvitix.Control.CTRLDlgTitle;
import com.syvitix.javaControl.tdxTextView;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class ZsxgFxtsDialog extends UIDialogBase{
	private static final int ZSXGFXTSDIALOG_TOP    = 0x00001001;
	private static final int ZSXGFXTSDIALOG_VIEW   = 0x00001002;
	private static final int ZSXGFXTSDIALOG_BOTTOM = 0x00001003;
	/**
	 * Text view created in InitView that displays g_pFxts.
	 */
	protected tdxTextView  mTextCont = null;
	/**
	 * Starts as an empty string so the length check in the constructor works. It stays empty if
	 * neither source can be read, which leaves the text view blank.
	 */
	protected String g_pFxts = "";
	
	public ZsxgFxtsDialog(Context context) {
		super(context);

		// user data copy first, bundled asset as fallback
		String szPath = myApp.GetUserDataPath();
		if (szPath != null) {
			try  {
				FileInputStream      fis;
				BufferedReader		 br;
				StringBuilder        sb;
				String				 strLine; 
				// The file name is appended with no separator, so the path from GetUserDataPath
				// must already end with one.
				fis = new FileInputStream( szPath + "cmccsfxjs.txt");
				br = new BufferedReader(new InputStreamReader(fis));
				sb = new StringBuilder("");
				
				// readLine strips line terminators, and each line is given "\r\n" again, so "a\nb"
				// becomes "a\r\nb\r\n" (a final line without a newline also gains one).
				while ((strLine = br.readLine()) != null)
				{
	                sb.append(strLine + "\r\n");
				}
				br.close();
				g_pFxts = sb.toString();

			} catch (FileNotFoundException e1) {
				e1.printStackTrace();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}
		// Also true when the user file exists but is empty, so an empty copy still falls back to
		// the asset.
		if(g_pFxts.length() == 0)
		{
			try
			{
			 	AssetManager am = context.getAssets();
				InputStream in = am.open("tdxCfg/cmccsfxjs.txt");	
	
				BufferedReader		 br;
				StringBuilder        sb;
				String				 strLine; 
				// With no charset given, InputStreamReader uses the platform default, which is
				// UTF-8 on Android.
				br = new BufferedReader(new InputStreamReader(in));
				sb = new StringBuilder("");
				
				while ((strLine = br.readLine()) != null)
				{
	                sb.append(strLine + "\r\n");
				}
				br.close();
				g_pFxts = sb.toString();

			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}
	}			
	@Override
	public View InitView(Handler Handler, Context context) {
		super.InitView(Handler, context);
		mHandler = Handler;
		RelativeLayout layout = new RelativeLayout(context);
	 	mViewGroup = layout;
		RelativeLayout layoutTop = new RelativeLayout(context);
		RelativeLayout layoutView = new RelativeLayout(context);
		RelativeLayout layoutBottom = new RelativeLayout(context);

		RelativeLayout.LayoutParams LP_Top = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, myApp.GetDlgTopHeight());
		RelativeLayout.LayoutParams LP_View = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
		RelativeLayout.LayoutParams LP_Bottom = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, myApp.GetDlgBottomHeight());

		layoutTop.setId(ZSXGFXTSDIALOG_TOP);
		layoutTop.setLayoutParams(LP_Top);
		layoutView.setId(ZSXGFXTSDIALOG_VIEW);
		layoutView.setLayoutParams(LP_View);
		layoutView.setBackgroundColor(mClrContBackGroud);
		layoutBottom.setId(ZSXGFXTSDIALOG_BOTTOM);
		layoutBottom.setLayoutParams(LP_Bottom);

		LP_Top.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
		LP_View.addRule(RelativeLayout.BELOW, layoutTop.getId());
		LP_View.addRule(RelativeLayout.ABOVE, layoutBottom.getId());
		LP_Bottom.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);

		layout.addView(layoutTop);
		layout.addView(layoutView);
		layout.addView(layoutBottom);

		LinearLayout.LayoutParams LP = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		LinearLayout layoutBtn = new LinearLayout(context);
		layoutBtn.setGravity(Gravity.CENTER);
		layoutBtn.setOrientation(LinearLayout.HORIZONTAL);
		layoutBtn.setLayoutParams(LP);
		LP_View.setMargins(2,1,2,5);

		if(mszTitle != null) {
			CTRLDlgTitle ctrlDlgTitle = new CTRLDlgTitle(context);
			ctrlDlgTitle.InitControl(mViewType + 3, nNativeViewPtr, Handler, context, this);
			ctrlDlgTitle.setLayoutParams(LP);
			ctrlDlgTitle.setText(mszTitle);
			// The title colour is fixed to black instead of mClrTitle.
			ctrlDlgTitle.SetTextColor(Color.BLACK);
			layoutTop.addView(ctrlDlgTitle);
		}

		LinearLayout.LayoutParams LP_Cont = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		mTextCont = new tdxTextView(context , 0);	
		mTextCont.setLayoutParams(LP_Cont);
		mTextCont.setText(g_pFxts);
		// The scrolling movement method lets the text view scroll its own content by touch without
		// a ScrollView around it.
		mTextCont.setVerticalScrollBarEnabled(true);
		mTextCont.setMovementMethod(ScrollingMovementMethod.getInstance()); 	
		layoutView.addView(mTextCont);

		if((mszPositiveBtn != null) || (mszNegativeBtn != null)) {
			if(mszPositiveBtn != null) {
				CTRLButton ctrlPositiveBtn = new CTRLButton(context);
				// Buttons get IDs mViewType + 1 (positive) and + 2 (negative), matching the
				// offsets the other dialogs use.
				ctrlPositiveBtn.InitControl(mViewType + 1, nNativeViewPtr, Handler, context, this);
				ctrlPositiveBtn.SetFont(0);
				ctrlPositiveBtn.setText(mszPositiveBtn);
				LinearLayout.LayoutParams LP_Btn = new LinearLayout.LayoutParams((int)(100 * myApp.GetHRate()), LinearLayout.LayoutParams.FILL_PARENT);
				LP_Btn.setMargins(0, 3, 10, 2);
				ctrlPositiveBtn.setLayoutParams(LP_Btn);
				layoutBtn.addView(ctrlPositiveBtn);
			}
			if(mszNegativeBtn != null) {
				CTRLButton ctrlNegativeBtn = new CTRLButton(context);
				ctrlNegativeBtn.InitControl(mViewType + 2, nNativeViewPtr, Handler, context, this);
				ctrlNegativeBtn.SetFont(0);
				ctrlNegativeBtn.setText(mszNegativeBtn);
				LinearLayout.LayoutParams LP_Btn = new LinearLayout.LayoutParams((int)(100 * myApp.GetHRate()), LinearLayout.LayoutParams.FILL_PARENT);
				LP_Btn.setMargins(10, 3, 0, 2);
				ctrlNegativeBtn.setLayoutParams(LP_Btn);
				layoutBtn.addView(ctrlNegativeBtn);
			}
			layoutBottom.addView(layoutBtn);
			// The outer background colour is applied only when a button row exists.
			layout.setBackgroundColor(mClrBackGroud);
		}
		return layout;
	}

	@Override
	protected void onClickNegBtn() {
		super.onClickNegBtn();
		mDialog.cancel();
	}

	@Override
	protected void onClickPosBtn() {
		super.onClickPosBtn();
		mDialog.cancel();
	}
}
