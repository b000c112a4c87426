/*
 * Loads and caches the app's bitmaps by name, either from drawable resources or from PNG files
 * under the "respic" tree of the user data folder. LoadSdcardPictureInfo first scans that tree and
 * records, for each picture key, the folder holding it and that it comes from the sdcard; nothing
 * is decoded until a getter asks. GetCachePic and GetPicBitmapRuntime look a name up in a
 * soft-reference cache and, on a miss or a cleared reference, reload it through LoadResPic or
 * LoadSdcardPic according to the recorded type. The three maps are shared state keyed by the same
 * names; every successful load writes the cache and type maps, and CleanCachePic empties all
 * three. Failed loads yield a white default bitmap built in the constructor.
 */
package com.syvitix.Android;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;

import com.TdxPad.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

public class tdxPicManage{
	////////////////////////////////////////////////////////////////////////////////
	//公用
	public final static String PICN_TITLEBARBKG= "bkg_topbar";
	public final static String PICN_TABSELBKG= "bkg_syzx_sel";
	public final static String PICN_MENUCLOSE= "img_menu_close";
	public final static String PICN_MENUOPEN= "img_menu_open";
	public final static String PICN_LIST_PRESSED= "bkg_listsel";
	public final static String PICN_MENU_RIGHT= "img_submenu";
	public final static String PICN_TOP_LOGO= "top_logo";
	public final static String PICN_BTN_CLOSE_NORMAL= "btn_close";	
	public final static String PICN_BTN_CLOSE_PRESSED= "btn_close_p";
	public final static String PICN_HQ_TITLE_BKG= "bkg_hq_title";
	public final static String PICN_CURB_BGK= "curb_bgk";
	public final static String PICN_PROCESS= "img_process";
	public final static String PICN_PROCESS_HL= "img_process_hl";
	
	public final static String PICN_ADDBTN_NORMAL= "addbtn_normal";
	public final static String PICN_DELETE_PRESS= "delete_press";
	public final static String PICN_DELETE_NORMAL= "delete_normal";
	public final static String PICN_LEFT_NORMAL= "left_normal";
	public final static String PICN_LEFT_PRESSED= "left_pressed";
	public final static String PICN_RIGHT_NORMAL= "right_normal";
	public final static String PICN_RIGHT_PRESSED= "right_pressed";
	public final static String PICN_PRE_NORMAL= "pre_normal";
	public final static String PICN_PRE_PRESSED= "pre_pressed";
	public final static String PICN_NEXT_NORMAL= "next_normal";
	public final static String PICN_NEXT_PRESSED= "next_pressed";
	public final static String PICN_REFRESH_NORMAL= "refresh_normal";
	public final static String PICN_REFRESH_PRESSED= "refresh_pressed";
	public final static String PICN_TRADE_NORMAL= "trade_normal";
	public final static String PICN_TRADE_PRESSED= "trade_pressed";
	
	public final static String PICN_SPIN_UP_PRESSED= "btn_spin_up_p";
	public final static String PICN_SPIN_UP_NORMAL= "btn_spin_up";
	public final static String PICN_SPIN_DOWN_PRESSED= "btn_spin_down_p";
	public final static String PICN_SPIN_DOWN_NORMAL= "btn_spin_down";
	
	public final static String PICN_HQDOWN= "img_hq_down";
	public final static String PICN_HQUP= "img_hq_up";
	
	public final static String PICN_WELCOME= "welcome";
									
	//滚动条
	public final static String PICN_SCROLLBAR_HORIZ= "scrollbar_horiz";
	public final static String PICN_SCROLLBAR_VERTI= "scrollbar_verti";	

	//对话框
	public final static String PICN_COMMBOXBKG= "commbox.9";
	public final static String PICN_COMMBOXBKG_P= "commbox_p.9";
	/**
	 * Uses the same name as the dialog box background, so both constants resolve to one cache
	 * entry and one picture.
	 */
	public final static String PICN_BTN_JYTIMESET= "commbox.9";
	public final static String PICN_BTN_JYTIMESET_P= "commbox_p.9";
	//共用资源
	public final static String PICN_BTN_RADIO_ON= "btn_radio_on";
	public final static String PICN_BTN_RADIO_OFF= "btn_radio_off";
	public final static String PICN_BTN_CHECK_ON= "btn_check_on";
	public final static String PICN_BTN_CHECK_OFF= "btn_check_off";
	public final static String PICN_EDITFOCUS="editbox_focus.9";
	public final static String PICN_EDITNORMAL="editbox_normal.9";

	//内置共用资源
	public final static String PICN_SLIP_BKG="bkg_slip";
	public final static String PICN_SLIP_ON="bkg_slipon";
	public final static String PICN_SLIP_OFF="bkg_slipoff";

	/**
	 * A name ending in ".9" makes GetResDrawable build a nine-patch drawable, and LoadFolderPic
	 * forms such keys from files named like textbutton.9.png.
	 */
	public final static String PICN_BUTTON_NORMAL="textbutton.9";
	public final static String PICN_BUTTON_PRESSED="textbutton_p.9";
	public final static String PICN_BIND_NORMAL="btn_bind";
	public final static String PICN_BIND_PRESSED="btn_bind_p";
				///////////////////////////////////////////////////////////////////////////////////
	//OEM部分
	public final static String PICN_PAD_TOPBAR_BKG="pad_topbar_bkg";
	public final static String PICN_PAD_TOPBAR_FULL="pad_topbar_bkg_full";
	public final static String PICN_PAD_BOTTOMBARBKG= "bottombar_bkg";
	public final static String PICN_SLIBBUTTON_BKG= "slibbutton_bkg";
	public final static String PICN_SLIBBUTTON_SEL= "slibbutton_sel";
	
	public final static String PICN_DEFAULTBKG="bkg_defualt";
	public final static String PICN_TOOLBARBKG= "toolbar_bkg";
	public final static String PICN_BOTTOMBAR= "bkg_bottombar";
	
	public final static String PICN_CDSY= "btn_bottombar_sy";
	public final static String PICN_CDSY_PRESSED= "btn_bottombar_sy_p";
	public final static String PICN_CDZXG= "btn_bottombar_zxg";
	public final static String PICN_CDZXG_PRESSED= "btn_bottombar_zxg_p";
	public final static String PICN_CDPH= "btn_bottombar_ph";
	public final static String PICN_CDPH_PRESSED= "btn_bottombar_ph_p";
	public final static String PICN_CDJY= "btn_bottombar_jy";
	public final static String PICN_CDJY_PRESSED= "btn_bottombar_jy_p";
	public final static String PICN_CDZX= "btn_bottombar_zx";
	public final static String PICN_CDZX_PRESSED= "btn_bottombar_zx_p";
	public final static String PICN_MORE= "btn_bottombar_gd";
	public final static String PICN_MORE_PRESSED= "btn_bottombar_gd_p";
	
	public final static String PICN_BTNMSG_NORMAL= "btn_topbar_msg";         
	public final static String PICN_BTNMSG_PRESSED= "btn_topbar_msg_p";
	public final static String PICN_BTNDELZXG= "btn_topbar_zxgdel";
	public final static String PICN_BTNDELZXG_PRESSED= "btn_topbar_zxgdel_p";
	public final static String PICN_BTNADDZXG= "btn_topbar_zxgadd";
	public final static String PICN_BTNADDZXG_PRESSED= "btn_topbar_zxgadd_p";
	public final static String PICN_BTNFIND_NORMAL= "btn_topbar_find";
	public final static String PICN_BTNFIND_PRESSED= "btn_topbar_find_p";
	public final static String PICN_BTNF10= "btn_topbar_f10";
	public final static String PICN_BTNF10_PRESSED= "btn_topbar_f10_p";
	public final static String PICN_BTN_ZXGSC= "btn_topbar_zxgsc";
	public final static String PICN_BTN_ZXGSC_P= "btn_topbar_zxgsc_p";
	public final static String PICN_BTN_ZXGXZ= "btn_topbar_zxgxz";
	public final static String PICN_BTN_ZXGXZ_P= "btn_topbar_zxgxz_p";
	public final static String PICN_BTN_ZXG_DEL= "btn_zxg_del";
	
	public final static String PICN_BACK="btn_topbar_back";
	public final static String PICN_BACK_PRESSED="btn_topbar_back_p";
	public final static String PICN_BK="btn_bottombar_bk";
	public final static String PICN_BK_PRESSED="btn_bottombar_bk_p";
	
	public final static String PICN_SEPLINE="img_fgx_h";

	public final static String PICN_ZXMENU_NORMAL="bkg_zxtab_unsel";
	public final static String PICN_ZXMENU_PRESSED="bkg_zxtab_sel";
	public final static String PICN_ZXMENU_PRESSED_XG="bkg_zxtab_sel_xg";

	public final static String PICN_BKG_JYTOPBAR="jy_title_bkg";
	
	public final static String PICN_BKG_ZXMENU="bkg_zx_menu";
	public final static String PICN_MENU_BAR_BKG="bkg_menu_bar";
	
	public final static String PICN_ZXG_ADJUST="zxg_adjust";
	
	public final static String PICN_XXPK_BTN_NORMAL="bkg_xxpk_unsel";
	public final static String PICN_XXPK_BTN_PRESSED="bkg_xxpk_sel";
	
	public final static String PICN_XXPK_LEFT="img_fgx_v";
		
	public final static String PICN_TO_FST="img_ph_tofst";//去分时
	public final static String PICN_VIEW_FLAG="img_curpage";//界面标识
	public final static String PICN_VIEW_FLAG_BKG="img_pagenum";//界面标识背景
	public final static String PICN_MINE="img_fst_xxdl";   //我的帐号
	public final static String PICN_MENUBKZS="btn_sy_bkzs";   //板块指数
	public final static String PICN_MENUAH="btn_sy_ah";		  //AH股对比
	public final static String PICN_MENUQH="btn_sy_qh";	      //期货报价
	public final static String PICN_MENUDBZS="btn_sy_dpzs";   //大盘指数
	public final static String PICN_MENUHK="btn_sy_hk";       //港股报价
	public final static String PICN_MENUZHPM="btn_sy_zhpm";   //综合排名
	public final static String PICN_MENUZJLL="btn_sy_zjll";   //资金流量
	
	public final static String PICN_BTN_KEYBOARD="btn_keyboard"; 
	public final static String PICN_BTN_KEYBOARD_P="btn_keyboard_p"; 
	
	public final static String PICN_PAD_XT_PRESSED="pad_xt_pressed";  
	public final static String PICN_PAD_XT_NORMAL="pad_xt_normal";
	public final static String PICN_PAD_JY_NORMAL="pad_jy_normal";  
	public final static String PICN_PAD_JY_PRESSED="pad_jy_pressed";  
	public final static String PICN_PAD_PM_NORMAL="pad_pm_normal";  
	public final static String PICN_PAD_PM_PRESSED="pad_pm_pressed";	
	
	public final static String PICN_PAD_SMALL_NORMAL="pad_small_normal";  
	public final static String PICN_PAD_SMALL_PRESSED="pad_small_pressed";  
	public final static String PICN_PAD_LARGE_NORMAL="pad_large_normal";  
	public final static String PICN_PAD_LARGE_PRESSED="pad_large_pressed";	
	
	public final static String PICN_PAD_CFJH_NORMAL="pad_cfjh_normal";  
	public final static String PICN_PAD_CFJH_PRESSED="pad_cfjh_pressed";	
	public final static String PICN_PAD_ZX_NORMAL="pad_zx_normal";  
	public final static String PICN_PAD_ZX_PRESSED="pad_zx_pressed";	
	public final static String PICN_PAD_FW_NORMAL="pad_fw_normal";  
	public final static String PICN_PAD_FW_PRESSED="pad_fw_pressed";	
	public final static String PICN_PAD_NW_NORMAL="pad_nw_normal";  
	public final static String PICN_PAD_NW_PRESSED="pad_nw_pressed";	
	public final static String PICN_PAD_FIND_NORMAL="pad_find_normal";  
	public final static String PICN_PAD_FIND_PRESSED="pad_find_pressed";	

	public final static String PICN_PAD_ZXG_NORMAL="pad_zxg_normal";  
	public final static String PICN_PAD_ZXG_PRESSED="pad_zxg_pressed";	
	public final static String PICN_PAD_ZXG_ADD="pad_zxg_add";  
	public final static String PICN_PAD_ZXG_DEL="pad_zxg_del";	
	
	public final static String PICN_FIXLISTBKG="bkg_sy_menu";
	public final static String PICN_SECMENU_BKG="bkg_secmenu";
	public final static String PICN_SECMENU_BJ="icon_secmenu_bj";
	public final static String PICN_SECMENU_CJMX="icon_secmenu_ticks";
	public final static String PICN_SECMENU_DPZS="icon_secmenu_dpzs";
	public final static String PICN_SECMENU_F10="icon_secmenu_f10";
	public final static String PICN_SECMENU_FST="icon_secmenu_zst";
	public final static String PICN_SECMENU_FXT="icon_secmenu_k";
	public final static String PICN_SECMENU_GRSZ="icon_secmenu_grsz";
	public final static String PICN_SECMENU_QH="icon_secmenu_qh";
	public final static String PICN_SECMENU_ZHPM="icon_secmenu_zhpm";
	public final static String PICN_SECMENU_ZJLL="icon_secmenu_zjll";
	
	public final static String PICN_MENUBKZS_PRESSED="btn_sy_bkzs_p";   //板块指数
	public final static String PICN_MENUAH_PRESSED="btn_sy_ah_p";		  //AH股对比
	public final static String PICN_MENUQH_PRESSED="btn_sy_qh_p";	      //期货报价
	public final static String PICN_MENUDBZS_PRESSED="btn_sy_dpzs_p";   //大盘指数
	public final static String PICN_MENUHK_PRESSED="btn_sy_hk_p";       //港股报价
	public final static String PICN_MENUZHPM_PRESSED="btn_sy_zhpm_p";   //综合排名
	public final static String PICN_MENUZJLL_PRESSED="btn_sy_zjll_p";   //资金流量

	public final static String PICN_FXT_GBBQ="img_fxt_gbbq";
	public final static String PICN_BTNFXTZB="btn_fxt_zb";
	public final static String PICN_BTNFXTZB_PRESSED="btn_fxt_zb_p";
	public final static String PICN_BTNFXTZQ="btn_fxt_zq";
	public final static String PICN_BTNFXTZQ_PRESSED="btn_fxt_zq_p";
	public final static String PICN_BTNFXTLS="btn_fxt_ls";
	public final static String PICN_BTNFXTLS_PRESSED="btn_fxt_ls_p";	
	
	public final static String PICN_TABSDMC_FOCUS="tabsdmc_focus";
	public final static String PICN_TABSDMC_PRESS="tabsdmc_press";
	public final static String PICN_TABSDMR_FOCUS="tabsdmr_focus";
	public final static String PICN_TABSDMR_PRESS="tabsdmr_press";
	public final static String PICN_PHLEVELBKG="bkg_ph_level";
	public final static String PICN_PHUPBKG="bkg_ph_up";
	public final static String PICN_PHDOWNBKG="bkg_ph_down";
	
	public final static String PICN_MARQUEEBKG="bkg_marquess";
	
	public final static String PICN_YY_NORMAL="btn_pyxg_yy";
	public final static String PICN_YY_PRESSED="btn_pyxg_yy_p";
	
	
	/**
	 * Folder names that LoadSdcardPictureInfo joins under respic/ to build the scan paths.
	 */
	public static final String TDXPICMAN_PADFOLDER ="pad";
	public static final String TDXPICMAN_SMODEFOLDER ="smode";
	public static final String TDXPICMAN_MMODEFOLDER ="mmode";
	public static final String TDXPICMAN_LMODEFOLDER ="lmode";
	public static final String TDXPICMAN_HMODEFOLDER ="hmode";
	public static final String TDXPICMAN_SCALINGFOLDER ="allmode";
	public static final String TDXPICMAN_PHOMEFOLDER ="phone";
	
	/**
	 * Type values stored in imageType; GetPicBitmapRuntime compares nFlag against RESPIC only, so
	 * any other value selects the sdcard path.
	 */
	public static final int TDXPICMAN_RESPIC=1;
	public static final int TDXPICMAN_SDCARDPIC=2;
	
	private Context mContext;
	private String mPicDir;
	/**
	 * Decoded bitmaps keyed by the name as requested, held softly so the garbage collector may
	 * reclaim them under memory pressure; a cleared entry is reloaded according to its recorded
	 * type.
	 */
	private Map<String,SoftReference<Bitmap>> imageCache = new HashMap<String,SoftReference<Bitmap>>();
	/**
	 * Where each name was last found or loaded from; it outlives cleared cache entries, which is
	 * how a reclaimed bitmap is found again.
	 */
	private Map<String,Integer> imageType = new HashMap<String,Integer>();
	/**
	 * Folder, ending in a slash, to which LoadSdcardPic appends the name; filled by folder scans
	 * and by loads that had to use a caller's folder.
	 */
	private Map<String,String> imagePath = new HashMap<String,String>();

	/**
	 * Returned in place of any picture that can't be found or decoded; it is never put in the
	 * cache, so a later call tries the load again.
	 */
	private Bitmap mDefaultBitmap=null;
	private BitmapDrawable mDefaultDrawable=null;

	private App myApp=null;
	
	/**
	 * The context's application object must be an App, or the cast fails; the default bitmap is
	 * decoded once here from the white_bkg resource.
	 */
	public tdxPicManage(Context c)
	{
		mContext=c;
		myApp = (App) mContext.getApplicationContext();
		
		mDefaultBitmap=BitmapFactory.decodeResource(mContext.getResources(), R.drawable.white_bkg);
		mDefaultDrawable=new BitmapDrawable(mContext.getResources(),mDefaultBitmap);
	}
	public void LoadCachePicture()
	{
		
	}
	/**
	 * Scans the sdcard picture folders from general to specific: "allmode" first, then the pad or
	 * phone subfolder, then "respic" itself and its pad or phone subfolder, then the show-mode
	 * folder and its pad or phone subfolder. Later scans
	 * overwrite earlier entries, so the most specific folder wins. Nothing is decoded here; only
	 * names, folders and types are recorded. Always returns 1.
	 */
	public int LoadSdcardPictureInfo()
	{  
		// mPicDir is a field and is left holding the last folder scanned after this returns.
		mPicDir=myApp.GetUserDataPath()+"respic/";
		mPicDir+=TDXPICMAN_SCALINGFOLDER+"/";
		LoadFolderPic(mPicDir);

		//加载缩放通用屏
		if(myApp.IsPadStyle()==true)
			mPicDir+=TDXPICMAN_PADFOLDER+"/";
		else
			mPicDir+=TDXPICMAN_PHOMEFOLDER+"/";
		LoadFolderPic(mPicDir);
		
		//加载屏幕通用屏
		mPicDir=myApp.GetUserDataPath()+"respic/";
		LoadFolderPic(mPicDir);
		//加载屏幕通用屏
		if(myApp.IsPadStyle()==true)
			mPicDir+=TDXPICMAN_PADFOLDER+"/";
		else
			mPicDir+=TDXPICMAN_PHOMEFOLDER+"/";
		LoadFolderPic(mPicDir);
		
		//加载屏幕专用屏
		mPicDir=myApp.GetUserDataPath()+"respic/";
		// Show modes 1 to 4 pick smode, mmode, lmode or hmode, and any other value falls back to
		// mmode; for a pad in mode 3 the last two scans are respic/lmode/ and respic/lmode/pad/.
		switch(myApp.GetShowMode())
		{
			case 1:
				mPicDir+=TDXPICMAN_SMODEFOLDER+"/";
				break;
			case 2:	
				mPicDir+=TDXPICMAN_MMODEFOLDER+"/";
				break;
			case 3:	
				mPicDir+=TDXPICMAN_LMODEFOLDER+"/";
				break;
			case 4:	
				mPicDir+=TDXPICMAN_HMODEFOLDER+"/";
				break;
			default:
				mPicDir+=TDXPICMAN_MMODEFOLDER+"/";
		}
		
		LoadFolderPic(mPicDir);
		//加载屏幕专用屏
		if(myApp.IsPadStyle()==true)
			mPicDir+=TDXPICMAN_PADFOLDER+"/";
		else
			mPicDir+=TDXPICMAN_PHOMEFOLDER+"/";
		LoadFolderPic(mPicDir);
		
		return 1;
	}
	/**
	 * 加载文件夹图片到列表
	 * @param szFolder 目录名
	 */
	protected void LoadFolderPic(String szFolder)
	{
		if(szFolder!=null)
		{
			File file=new File(szFolder);
			// listFiles gives null when the folder doesn't exist or can't be read, so a missing
			// folder is skipped without error.
			File []files = file.listFiles();
			if (files != null) 
			{
				for (File files_f : files)
				{
					if(files_f!=null)
					{
						String myfilename=files_f.getName();
						if(myfilename!=null)
						{
							// Any name containing ".png" anywhere passes, not only names ending
							// with it.
							if(myfilename.contains(".png")!=true)
								continue;

							// Splitting at the first dot turns "btn_close.png" into key
							// "btn_close", and "commbox.9.png" into "commbox", which the next step
							// extends to "commbox.9" to match the nine-patch constants.
							String[] namearray=myfilename.split("\\.",2);
							String PicKeyString=namearray[0];

							if(myfilename.contains(".9.png")==true)
							{
								PicKeyString+=".9";
							}
							

							// A key already found in an earlier folder is overwritten here, which
							// gives later, more specific folders precedence.
							imagePath.put(PicKeyString, szFolder);
							imageType.put(PicKeyString, TDXPICMAN_SDCARDPIC);
						}
					}
				}
			}
		}
	}
	
	/**
	 * Caches the decoded resource under the name exactly as given, so "a" and "a.png" become
	 * separate entries for the same resource.
	 */
	public Bitmap LoadResPic(String szPicName)
	{
		Bitmap pic=null;

		if(szPicName==null)
			return mDefaultBitmap;

		Resources resources=mContext.getResources();
		// Resources are looked up by name among the drawables of package "com.syvitix.AndroidZSXG"; an
		// id of 0 means no such resource.
		// A nine-patch "name.9" is the resource "name", and so is a "name.png" asked for at runtime.
		int id=resources.getIdentifier(szPicName.replace(".9", "").replace(".png", ""), "drawable", "com.syvitix.AndroidZSXG");

		if(id==0)
			return mDefaultBitmap;

		pic=BitmapFactory.decodeResource(resources, id);

		if(pic==null)
			return mDefaultBitmap;

		SoftReference<Bitmap> softBitmap = new SoftReference<Bitmap>(pic);

		imageCache.put(szPicName, softBitmap);
		imageType.put(szPicName, TDXPICMAN_RESPIC);

		return pic;
	}
	
	/**
	 * A folder recorded by the scan takes precedence over szPath; szPath is used, and then
	 * remembered, only when the name has no recorded folder.
	 */
	public Bitmap LoadSdcardPic(String szPath,String szPicName)
	{
		String szFullPicName=null;	
		Bitmap pic=null;
		boolean bNeedRecordPath=false;
		
		if(szPicName==null)
			return mDefaultBitmap;
		
		szFullPicName=imagePath.get(szPicName);
		if(szFullPicName==null)
		{
			//未记录路径，直接用传入的路径加载图片
			if(szPath!=null)
			{
				szFullPicName=szPath;
				bNeedRecordPath=true;
			}
			else
			{
				//资源中没找到
				return mDefaultBitmap;
			}
		}
		
		// Example: key "commbox.9" recorded in ".../respic/allmode/" gives
		// ".../respic/allmode/commbox.9.png"; a name that already holds ".png" is used as is.
		szFullPicName+=szPicName;

		if(szFullPicName.contains(".png")!=true)
		{
			szFullPicName+=".png";
		}
		
		FileInputStream fis = null;
		try {
			// A missing file returns the default without touching any map, so the next request
			// tries the file again.
			fis = new FileInputStream(new File(szFullPicName)); 
		} catch (FileNotFoundException e) 
		{
			//图片找不到
			e.printStackTrace();
			return mDefaultBitmap;
		}

		// The stream is closed after decoding whether or not decoding worked; a file that isn't a
		// decodable image gives null and thus the default.
		pic=BitmapFactory.decodeStream(fis);
		try {
			fis.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		if(pic==null)
			return mDefaultBitmap;

		SoftReference<Bitmap> softBitmap = new SoftReference<Bitmap>(pic);

		imageCache.put(szPicName, softBitmap);
		imageType.put(szPicName, TDXPICMAN_SDCARDPIC);
		
		// Remembering the folder lets later calls that pass a null szPath, such as those from
		// GetCachePic, still find the file.
		if(bNeedRecordPath==true)
		{
			imagePath.put(szPicName, szPath);
		}

		return pic;
	}

	/**
	 * Resolves a name through the cache; a name with neither a cache entry nor a recorded type is
	 * tried as a resource, so sdcard pictures are found here only after a scan or an earlier
	 * sdcard load has recorded them.
	 */
	public Bitmap  GetCachePic(String szPicName)
	{
		Bitmap pic=null;
		if(szPicName==null)
			return mDefaultBitmap;

		SoftReference<Bitmap> softBitmap=imageCache.get(szPicName);
		if(softBitmap==null)
		{
			Integer Type=imageType.get(szPicName);
			// A name that no scan or load has recorded is looked up among the resources.
			if(Type==null)
			{
				return LoadResPic(szPicName);
			}
			if(Type==TDXPICMAN_RESPIC)
				pic=LoadResPic(szPicName);
			else
				pic=LoadSdcardPic(null,szPicName);
		}
		else
		{
			pic=softBitmap.get();
			if(pic==null)
			{
				Integer Type=imageType.get(szPicName);
				if(Type==null)
				{
					return mDefaultBitmap;
				}
				if(Type==TDXPICMAN_RESPIC)
					pic=LoadResPic(szPicName);
				else
					pic=LoadSdcardPic(null,szPicName);
			}
		}
		return pic;
	}
	
	/**
	 * The name is normalized to end in ".png" before any lookup, so its keys differ from the
	 * scan's keys: "logo" becomes "logo.png", which the scan never records, so an sdcard load here
	 * depends on szPath.
	 */
	public Bitmap GetPicBitmapRuntime(String szPath,String szPicName,int nFlag)
	{
		Bitmap pic=null;
		
		if(szPicName==null)
			return mDefaultBitmap;
		
		if(szPicName.contains(".png")!=true)
		{
			szPicName+=".png";
		}
			
		SoftReference<Bitmap> softBitmap = imageCache.get(szPicName);
		Integer Type=imageType.get(szPicName);
		if(Type==null)
		{
			//判断是内置还是外部
			if(nFlag==TDXPICMAN_RESPIC)
			{
				pic=LoadResPic(szPicName);
			}
			else
			{
				//外部通过照片名称
				pic=LoadSdcardPic(szPath,szPicName);
			}
			
		}
		else
		{
			if(softBitmap==null)
			{
				if(Type==TDXPICMAN_RESPIC)
				{
					pic=LoadResPic(szPicName);
				}
				else
				{
					pic=LoadSdcardPic(szPath,szPicName);
				}
			}
			else
			{
				pic=softBitmap.get();
				if(pic==null)
				{
					if(Type==TDXPICMAN_RESPIC)
						pic=LoadResPic(szPicName);
					else
						pic=LoadSdcardPic(szPath,szPicName);
				}
			}
		}
		
		return pic;
	}
	
	/**
	 * Wraps the bitmap in a new BitmapDrawable on each call; unlike GetResDrawable, names
	 * containing ".9" get no nine-patch handling here.
	 */
	public Drawable GetCacheDrawable(String szPicName)
	{
		Bitmap pic=null;
		pic=GetCachePic(szPicName);
		if(pic!=null)
		{
			return new BitmapDrawable(mContext.getResources(),pic);
		}

		return null;
	}

	/**
	 * Returns a NinePatchDrawable for names containing ".9" and a plain BitmapDrawable for all
	 * other names, falling back to the shared default drawable.
	 */
	public Drawable GetResDrawable(String szPicName)
	{
		Bitmap pic=null;
		
		pic=GetCachePic(szPicName);

		if(szPicName.contains(".9")==true)//.9图片按NinePatch处理
		{
			if(pic!=null)
			{
				// A bitmap decoded without nine-patch data returns a null chunk, and then the
				// default drawable is used instead of stretching the raw image.
				byte[] chunk = pic.getNinePatchChunk();
				if(chunk==null)
					return mDefaultDrawable;
				NinePatch.isNinePatchChunk(chunk);
				// The empty Rect gives the drawable zero padding.
				return new NinePatchDrawable(pic, chunk,new Rect(),null);
			}
		}
		else
		{
			if(pic!=null)
			{
				BitmapDrawable bd = new BitmapDrawable(mContext.getResources(),pic);
				return bd;
			}
		}
			
		return mDefaultDrawable;
	}
	
	/**
	 * Clearing imageType and imagePath as well forgets every scanned sdcard folder, so until
	 * LoadSdcardPictureInfo runs again GetCachePic treats every name as a resource.
	 */
	public void CleanCachePic()
	{
		imageCache.clear();
		imageType.clear();
		imagePath.clear();
		// This only asks the runtime to collect and finalize; when the bitmaps are actually
		// reclaimed is left to the runtime.
		System.gc(); 
        System.runFinalization();
	}
}
