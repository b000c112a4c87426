/*
 * Builds and fills a fund account-opening form. InitView stacks 21 rows into one vertical
 * LinearLayout and places it in the inherited mJyMainView. Each row is a tdxLabel wrapping either
 * a tdxEditText or a tdxTextView. Values arrive later through onNotify: each SET_JJKH_ message
 * writes its first string into one control, while SET_SJHM only stores a phone number that the
 * JAMSG_OPENSJYZM case passes to a verification-code dialog. The dialog's cancel and success
 * results go back out through OnViewNotify with this class's own codes. InitView must run before
 * onNotify, because every control field is null until it does.
 */
package com.syvitix.jyView;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.syvitix.Android.HandleMessage;
import com.syvitix.Android.tdxParam;
import com.syvitix.javaControl.tdxEditText;
import com.syvitix.javaControl.tdxLabel;
import com.syvitix.javaControl.tdxTextView;

/**
 * Extends UIJyBaseView, from which it takes mHandler, myApp, mJyMainView, nNativeViewPtr, the
 * SCROLL_MARGIN_ constants and the dialog helpers used below.
 */
public class UIJjKhView extends UIJyBaseView{
	/**
	 * Dialog ID passed to OpenSingleDialog when the 基金公司 row is tapped.
	 */
	private static final int UIJJKHVIEW_JJGSDIALOG 			= 4097;
	
	/**
	 * Agreement text made of an opening paragraph, seven numbered clauses and a closing line,
	 * joined with \n and indented with leading spaces.
	 */
	public static final String UIJJKHVIEW_JJKHXY="  感谢您通过示例金融网上交易系统申请基金开户，在您提交开户申请之前请仔细阅读以下条款。\n"+
			  "  1、 本网上开户系统仅适用于个人基金帐户的开立业务，机构客户请携带相关证件至示例金融各营业部办理。\n" +
			  "  2、 示例金融仅作为基金代理销售机构，对所代理基金的业绩不作任何保证和承诺。 \n" +
			  "  3、 示例金融受理各类基金交易委托业务，以基金公司注册登记机构所确认的结果为准。 请您主动关注交易委托是否成功。\n" +
			  "  4、 您已经仔细阅读过上述基金的基金契约、最新公开说明书、基金业务规则等相关基金信息，并且接受这些文件的强制性法律效力。 \n" +
			  "  5、 您了解并自愿承担基金投资可能发生的投资风险。 \n" +
			  "  6、 您自愿申请办理示例金融代理的上述基金业务，并保证所提供的信息资料真实准确、完整有效。 \n" +
			  "  7、 您在填写完网上开户申请资料后，按“开户”键确认即将构成您对所提供资料真实准确、完整有效的承诺。 \n" +
			  "  如果您完全接受上述条款，请按“接受”键进入开户页面。否则，请按“不接受”键退出";
	//字段赋值消息
	private static final int SET_JJKH_KHH 					=4097;
	/**
	 * Message codes matched in onNotify; each SET_JJKH_ code writes into one form control. The
	 * values skip 4106–4111 and 4122–4127. A new code must differ from every other case label in
	 * the onNotify switch, including the JAMSG_ and HandleMessage ones, because duplicate case
	 * labels stop compilation.
	 */
	private static final int SET_JJKH_XM 					=4098;
	private static final int SET_JJKH_ZJLX 					=4099;
	private static final int SET_JJKH_ZJHM 					=4100;
	private static final int SET_JJKH_JJGS 					=4101;
	private static final int SET_JJKH_GDDM 					=4102;
	private static final int SET_JJKH_ZDFS 					=4103;
	private static final int SET_JJKH_XB 					=4104;
	private static final int SET_JJKH_KHBZ 					=4105;	
	private static final int SET_JJKH_JJZH 					=4112;	
	private static final int SET_JJKH_DZYX 					=4113;	
	private static final int SET_JJKH_XXDZ 					=4114;	
	private static final int SET_JJKH_SJHM 					=4115;	
	private static final int SET_JJKH_YZBM 					=4116;	
	private static final int SET_JJKH_LXDH 					=4117;	
	private static final int SET_JJKH_DHDH 					=4118;	
	private static final int SET_JJKH_ZCDH 					=4119;	
	private static final int SET_JJKH_CZ 					=4120;	
	private static final int SET_JJKH_ZY 					=4121;	
	private static final int SET_JJKH_JYCD					=4128;	
	private static final int SET_JJKH_NX					=4129;
	/**
	 * Unlike the SET_JJKH_ codes, this one fills no control; onNotify keeps its string in mszSjhm
	 * for the verification dialog.
	 */
	private static final int SET_SJHM       				=4130; //验证用手机号码
	
	//控件ID
	private static final int UIJJKHVIEW_TXTKHH			= 1;
	/**
	 * View IDs set with setId: labels take the TXT IDs and their controls the EDIT or COMBO IDs.
	 * The values jump 9→16, 25→32, 41→48 and 57→64, leaving the numbers in between unused.
	 */
	private static final int UIJJKHVIEW_EDITKHH			= 2;
	private static final int UIJJKHVIEW_TXTXM			= 3;
	private static final int UIJJKHVIEW_EDITXM			= 4;
	private static final int UIJJKHVIEW_TXTZJLX			= 5;
	private static final int UIJJKHVIEW_COMBOZJLX		= 6;
	private static final int UIJJKHVIEW_TXTZJHM			= 7;
	private static final int UIJJKHVIEW_EDITZJHM		= 8;
	private static final int UIJJKHVIEW_TXTJJGS			= 9;
	private static final int UIJJKHVIEW_COMBOJJGS		= 16;
	private static final int UIJJKHVIEW_TXTGDDM			= 17;
	private static final int UIJJKHVIEW_COMBOGDDM		= 18;
	private static final int UIJJKHVIEW_TXTZDFS			= 19;
	private static final int UIJJKHVIEW_COMBOZDFS		= 20;
	private static final int UIJJKHVIEW_TXTXB			= 21;
	private static final int UIJJKHVIEW_COMBOXB			= 22;
	private static final int UIJJKHVIEW_TXTKHBZ			= 23;
	private static final int UIJJKHVIEW_COMBOKHBZ		= 24;	
	private static final int UIJJKHVIEW_TXTJJZH			= 25;
	private static final int UIJJKHVIEW_EDITJJZH		= 32;
	private static final int UIJJKHVIEW_TXTDZYX			= 33;
	private static final int UIJJKHVIEW_EDITDZYX		= 34;
	private static final int UIJJKHVIEW_TXTXXDZ			= 35;
	private static final int UIJJKHVIEW_EDITXXDZ		= 36;
	private static final int UIJJKHVIEW_TXTSJHM			= 37;
	private static final int UIJJKHVIEW_EDITSJHM		= 38;
	private static final int UIJJKHVIEW_TXTYZBM			= 39;
	private static final int UIJJKHVIEW_EDITYZBM		= 40;
	private static final int UIJJKHVIEW_TXTLXDH			= 41;
	private static final int UIJJKHVIEW_EDITLXDH		= 48;
	private static final int UIJJKHVIEW_TXTDHDH			= 49;
	private static final int UIJJKHVIEW_EDITDHDH		= 50;
	private static final int UIJJKHVIEW_TXTZCDH			= 51;
	private static final int UIJJKHVIEW_EDITZCDH		= 52;
	private static final int UIJJKHVIEW_TXTCZ			= 53;
	private static final int UIJJKHVIEW_EDITCZ			= 54;
	private static final int UIJJKHVIEW_TXTZY			= 55;
	private static final int UIJJKHVIEW_COMBOZY			= 56;
	private static final int UIJJKHVIEW_TXTJYCD			= 57;
	private static final int UIJJKHVIEW_COMBOJYCD		= 64;
	private static final int UIJJKHVIEW_TXTNX			= 65;
	private static final int UIJJKHVIEW_EDITNX			= 66;	
	
	//消息
	private static final int JAMSG_OPENSJYZM =8193;
	/**
	 * Outgoing code, sent through OnViewNotify when HandleMessage.TDXMSG_CANCELSJYZ arrives.
	 * JAMSG_OPENSJYZM, just above, is the incoming code that onNotify answers by opening the
	 * dialog.
	 */
	private static final int JAMSG_TSYZSJH =8194;
	/**
	 * Outgoing counterpart of HandleMessage.TDXMSG_SJYZOK, forwarded with a null payload; it is a
	 * separate constant from that one.
	 */
	private static final int JAMSG_SJYZOK =8195;
	/**
	 * Phone number for verification, written only by SET_SJHM. If JAMSG_OPENSJYZM arrives first,
	 * the dialog receives this initial value unchanged.
	 */
	private String mszSjhm = "";
	/**
	 * Control fields are assigned in InitView and written by onNotify. InitView calls
	 * SetReadOnly(true) on mEditKhh and mEditXm only; the other tdxEditText fields are left
	 * editable.
	 */
	private tdxEditText mEditKhh = null; //客户号
	private tdxEditText mEditXm = null;	//姓名
	/**
	 * The mCombo fields are tdxTextView rather than edit boxes, and their text changes through
	 * onNotify. In this class only mComboJjgs gets a click listener.
	 */
	private tdxTextView mComboZjlx = null;
	private tdxEditText mEditZjhm = null;
	private tdxTextView mComboJjgs = null;
	private tdxTextView mComboGddm = null;
	private tdxTextView mComboZdfs = null;
	private tdxTextView mComboXb = null;
	private tdxTextView mComboKhbz = null;		
	private tdxEditText mEditJjzh = null;
	private tdxEditText mEditDzyx = null;
	private tdxEditText mEditXxdz = null;
	private tdxEditText mEditSjhm = null;
	private tdxEditText mEditYzbm = null;
	private tdxEditText mEditLxdh = null;
	private tdxEditText mEditDhdh = null;
	private tdxEditText mEditZcdh = null;
	private tdxEditText mEditCz = null;			//传真
	private tdxTextView mComboZy = null;		//职业
	private tdxTextView mComboJycd = null;		//教育程度
	private tdxEditText mEditNx = null;			//年薪
	
	/**
	 * Only forwards the context; no control exists until InitView runs.
	 */
	public UIJjKhView(Context context) {
		super(context);
	}

	
	/**
	 * Takes the base layout from super.InitView and casts it to RelativeLayout, so the base must
	 * return that type or the cast throws ClassCastException. Rows appear top to bottom in the
	 * order the code adds them, and the method returns the base layout, not the new column.
	 */
	@Override
	public View InitView(Handler handler , Context context)
	{
		RelativeLayout MainLayout = (RelativeLayout) super.InitView(handler, context);
		// Keeps the handler in the inherited field; the same handler is also passed to every
		// tdxEditText constructor below.
		mHandler = handler;
		
		//控件默认文字大小
		float nTxtSize = myApp.GetNormalSize();
		
		// One vertical column holds all 21 rows. It joins mJyMainView only at the end of this
		// method, after the last row is added.
		LinearLayout layoutScroll = new LinearLayout(context);
		layoutScroll.setOrientation(LinearLayout.VERTICAL);
		// One LayoutParams object is reused for every addView: full width, height from
		// myApp.GetCtrlHeight() and margins from the base constants. Views keep a reference to the
		// params they were added with, so changing this object later would change all rows at
		// once.
		LinearLayout.LayoutParams LP_childlayout = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				myApp.GetCtrlHeight());
		LP_childlayout.setMargins(SCROLL_MARGIN_L,SCROLL_MARGIN_T,SCROLL_MARGIN_R,SCROLL_MARGIN_B);
		//客户号
		tdxLabel LabelKhh = new tdxLabel(context,this);
		// Row pattern repeated for every field: the label gets its TXT ID and text, and the
		// control gets its own ID and the shared text size. SetLabelView then attaches the
		// control, and GetLabelView() supplies the combined view that goes into the column.
		LabelKhh.setId(UIJJKHVIEW_TXTKHH);
		LabelKhh.SetLabelText("客   户   号");
				
		mEditKhh = new tdxEditText(context,this,handler);
		mEditKhh.setId(UIJJKHVIEW_EDITKHH);
		mEditKhh.setTextSize(nTxtSize);
		// Read-only here; this box gets its value from SET_JJKH_KHH in onNotify rather than from
		// typing.
		mEditKhh.SetReadOnly(true);
		LabelKhh.SetLabelView(mEditKhh);
				
		// addView order fixes the screen order; moving a block moves its row.
		layoutScroll.addView(LabelKhh.GetLabelView(), LP_childlayout);
		//姓名
		tdxLabel LabelXm = new tdxLabel(context,this);
		LabelXm.setId(UIJJKHVIEW_TXTXM);
		LabelXm.SetLabelText("姓 \t 名");
		
		mEditXm = new tdxEditText(context,this,handler);
		mEditXm.setId(UIJJKHVIEW_EDITXM);
		mEditXm.setTextSize(nTxtSize);
		// Same treatment for the name row, which is filled by SET_JJKH_XM.
		mEditXm.SetReadOnly(true);
		LabelXm.SetLabelView(mEditXm);
		
		layoutScroll.addView(LabelXm.GetLabelView(), LP_childlayout);
		
		//证件类型
		tdxLabel LabelZjlx = new tdxLabel(context,this);
		LabelZjlx.setId(UIJJKHVIEW_TXTZJLX);
		LabelZjlx.SetLabelText("证件类型");
		
		// Every tdxTextView row in this view passes 1 as the second constructor argument.
		mComboZjlx = new tdxTextView(context,1);
		mComboZjlx.setId(UIJJKHVIEW_COMBOZJLX);
		mComboZjlx.setTextSize(nTxtSize);
				
		LabelZjlx.SetLabelView( mComboZjlx);
		
		layoutScroll.addView(LabelZjlx.GetLabelView(), LP_childlayout);
		
		//证件号码
		tdxLabel LabelZjhm = new tdxLabel(context,this);
		LabelZjhm.setId(UIJJKHVIEW_TXTZJHM);
		LabelZjhm.SetLabelText("证件号码");
				
		mEditZjhm = new tdxEditText(context,this,handler);
		mEditZjhm.setId(UIJJKHVIEW_EDITZJHM);
		mEditZjhm.setTextSize(nTxtSize);
				
		LabelZjhm.SetLabelView(mEditZjhm);
				
		layoutScroll.addView(LabelZjhm.GetLabelView(), LP_childlayout);
				
		//基金公司
		tdxLabel LabelJjgs= new tdxLabel(context,this);
		LabelJjgs.setId(UIJJKHVIEW_TXTJJGS);
		LabelJjgs.SetLabelText("基金公司");
		
		mComboJjgs = new tdxTextView(context,1);
		mComboJjgs.setId(UIJJKHVIEW_COMBOJJGS);
		mComboJjgs.setTextSize(nTxtSize);
		// The only row with its own click handling. A tap opens a single-choice dialog identified
		// by UIJJKHVIEW_JJGSDIALOG for the native view at nNativeViewPtr.
		mComboJjgs.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
            	// After the ID come the title 基金公司, a 0 and a null whose roles OpenSingleDialog
            	// defines, and "取消" as the cancel text.
            	OpenSingleDialog(nNativeViewPtr, 
            			UIJJKHVIEW_JJGSDIALOG, 
						"基金公司", 
						0, 
            			null , "取消" );
            };
         });
		
		LabelJjgs.SetLabelView( mComboJjgs);
		layoutScroll.addView(LabelJjgs.GetLabelView(), LP_childlayout);
		
		//股东代码
		tdxLabel LabelGddm= new tdxLabel(context,this);
		LabelGddm.setId(UIJJKHVIEW_TXTGDDM);
		LabelGddm.SetLabelText("股东代码:");
		
		mComboGddm = new tdxTextView(context,1);
		mComboGddm.setId(UIJJKHVIEW_COMBOGDDM);
		mComboGddm.setTextSize(nTxtSize);
				
		LabelGddm.SetLabelView( mComboGddm);
		layoutScroll.addView(LabelGddm.GetLabelView(), LP_childlayout);
		
		//账单方式
		tdxLabel LabelZdfs= new tdxLabel(context,this);
		LabelZdfs.setId(UIJJKHVIEW_TXTZDFS);
		LabelZdfs.SetLabelText("账单方式");
				
		mComboZdfs= new tdxTextView(context,1);
		mComboZdfs.setId(UIJJKHVIEW_COMBOZDFS);
		mComboZdfs.setTextSize(nTxtSize);
				
		LabelZdfs.SetLabelView( mComboZdfs);
		layoutScroll.addView(LabelZdfs.GetLabelView(), LP_childlayout);
				
		//性别
		tdxLabel LabelXb = new tdxLabel(context,this);
		LabelXb.setId(UIJJKHVIEW_TXTXB);
		LabelXb.SetLabelText("性 \t别");
		
		mComboXb= new tdxTextView(context,1);
		mComboXb.setId(UIJJKHVIEW_COMBOXB);
		mComboXb.setTextSize(nTxtSize);
			
		LabelXb.SetLabelView(mComboXb);
		layoutScroll.addView(LabelXb.GetLabelView(), LP_childlayout);
			
		//开户标志
		tdxLabel LabelKhbz = new tdxLabel(context,this);
		LabelKhbz.setId(UIJJKHVIEW_TXTKHBZ);
		LabelKhbz.SetLabelText("开户标识");
				
		mComboKhbz= new tdxTextView(context,1);
		mComboKhbz.setId(UIJJKHVIEW_COMBOKHBZ);
		mComboKhbz.setTextSize(nTxtSize);
				
		LabelKhbz.SetLabelView(mComboKhbz);
		layoutScroll.addView(LabelKhbz.GetLabelView(), LP_childlayout);
				
		//基金账号
		tdxLabel LabelJjzh = new tdxLabel(context,this);
		LabelJjzh.setId(UIJJKHVIEW_TXTJJZH);
		LabelJjzh.SetLabelText("基金账号");
				
		mEditJjzh = new tdxEditText(context,this,handler);
		mEditJjzh.setId(UIJJKHVIEW_EDITJJZH);
		mEditJjzh.setTextSize(nTxtSize);
		
		LabelJjzh.SetLabelView(mEditJjzh);
				
		layoutScroll.addView(LabelJjzh.GetLabelView(), LP_childlayout);
		
		//电子邮箱
		tdxLabel LabelDzyx = new tdxLabel(context,this);
		LabelDzyx.setId(UIJJKHVIEW_TXTDZYX);
		LabelDzyx.SetLabelText("电子邮箱");
				
		mEditDzyx = new tdxEditText(context,this,handler);
		mEditDzyx.setId(UIJJKHVIEW_EDITDZYX);
		mEditDzyx.setTextSize(nTxtSize);
		
		LabelDzyx.SetLabelView(mEditDzyx);
				
		layoutScroll.addView(LabelDzyx.GetLabelView(), LP_childlayout);
		
		//详细地址
		tdxLabel LabelXxdz = new tdxLabel(context,this);
		LabelXxdz.setId(UIJJKHVIEW_TXTXXDZ);
		LabelXxdz.SetLabelText("详细地址");
						
		mEditXxdz = new tdxEditText(context,this,handler);
		mEditXxdz.setId(UIJJKHVIEW_EDITXXDZ);
		mEditXxdz.setTextSize(nTxtSize);	
		LabelXxdz.SetLabelView(mEditXxdz);
						
		layoutScroll.addView(LabelXxdz.GetLabelView(), LP_childlayout);
		
		//手机号码
		tdxLabel LabelSjhm = new tdxLabel(context,this);
		LabelSjhm.setId(UIJJKHVIEW_TXTSJHM);
		LabelSjhm.SetLabelText("手机号码");
										
		// SET_JJKH_SJHM writes this box. Verification does not read it; it uses the separate
		// number that SET_SJHM stores in mszSjhm.
		mEditSjhm = new tdxEditText(context,this,handler);
		mEditSjhm.setId(UIJJKHVIEW_EDITSJHM);
		mEditSjhm.setTextSize(nTxtSize);	
		
		LabelSjhm.SetLabelView(mEditSjhm);				
		layoutScroll.addView(LabelSjhm.GetLabelView(), LP_childlayout);
										
		//邮政编码
		tdxLabel LabelYzbm = new tdxLabel(context,this);
		LabelYzbm.setId(UIJJKHVIEW_TXTYZBM);
		LabelYzbm.SetLabelText("邮政编码");
												
		mEditYzbm = new tdxEditText(context,this,handler);
		mEditYzbm.setId(UIJJKHVIEW_EDITYZBM);
		mEditYzbm.setTextSize(nTxtSize);	
		LabelYzbm.SetLabelView(mEditYzbm);										
		layoutScroll.addView(LabelYzbm.GetLabelView(), LP_childlayout);
												
		//联系电话
		tdxLabel LabelLxdh = new tdxLabel(context,this);
		LabelLxdh.setId(UIJJKHVIEW_TXTLXDH);
		LabelLxdh.SetLabelText("联系电话");
														
		mEditLxdh = new tdxEditText(context,this,handler);
		mEditLxdh.setId(UIJJKHVIEW_EDITLXDH);
		mEditLxdh.setTextSize(nTxtSize);
		LabelLxdh.SetLabelView(mEditLxdh);										
		layoutScroll.addView(LabelLxdh.GetLabelView(), LP_childlayout);
								
		//单位电话
		tdxLabel LabelDhdh = new tdxLabel(context,this);
		LabelDhdh.setId(UIJJKHVIEW_TXTDHDH);
		LabelDhdh.SetLabelText("单位电话");
										
		mEditDhdh = new tdxEditText(context,this,handler);
		mEditDhdh.setId(UIJJKHVIEW_EDITDHDH);
		mEditDhdh.setTextSize(nTxtSize);	
		LabelDhdh.SetLabelView(mEditDhdh);										
		layoutScroll.addView(LabelDhdh.GetLabelView(), LP_childlayout);										
												
		//住宅电话
		tdxLabel LabelZcdh = new tdxLabel(context,this);
		LabelZcdh.setId(UIJJKHVIEW_TXTZCDH);
		LabelZcdh.SetLabelText("住宅电话");
																
		mEditZcdh = new tdxEditText(context,this,handler);
		mEditZcdh.setId(UIJJKHVIEW_EDITZCDH);
		mEditZcdh.setTextSize(nTxtSize);	
		LabelZcdh.SetLabelView(mEditZcdh);										
		layoutScroll.addView(LabelZcdh.GetLabelView(), LP_childlayout);
										
		//传     真
 		tdxLabel LabelCz = new tdxLabel(context,this);
		LabelCz.setId(UIJJKHVIEW_TXTCZ);
		LabelCz.SetLabelText("传 \t 真");
 						
		mEditCz = new tdxEditText(context,this,handler);
		mEditCz.setId(UIJJKHVIEW_EDITCZ);
		mEditCz.setTextSize(nTxtSize);	
		LabelCz.SetLabelView(mEditCz);										
		layoutScroll.addView(LabelCz.GetLabelView(), LP_childlayout);
										
		//职     业
		tdxLabel LabelZy = new tdxLabel(context,this);
		LabelZy.setId(UIJJKHVIEW_TXTZY);
		LabelZy.SetLabelText("职  \t业");
														
		mComboZy= new tdxTextView(context,1);
		mComboZy.setId(UIJJKHVIEW_COMBOZY);
		mComboZy.setTextSize(nTxtSize);
											
		LabelZy.SetLabelView(mComboZy);
										
		layoutScroll.addView(LabelZy.GetLabelView(), LP_childlayout);
		
		//教育程度
		tdxLabel LabelJycd = new tdxLabel(context,this);
		LabelJycd.setId(UIJJKHVIEW_TXTJYCD);
		LabelJycd.SetLabelText("教育程度");
															
		mComboJycd = new tdxTextView(context,1);
		mComboJycd.setId(UIJJKHVIEW_COMBOJYCD);
		mComboJycd.setTextSize(nTxtSize);
										
		LabelJycd.SetLabelView( mComboJycd);
										
		layoutScroll.addView(LabelJycd.GetLabelView(), LP_childlayout);
		
		//年     薪
		tdxLabel LabelNx = new tdxLabel(context,this);
		LabelNx.setId(UIJJKHVIEW_TXTNX);
		LabelNx.SetLabelText("年 \t 薪");
														
		mEditNx= new tdxEditText(context,this,handler);
		mEditNx.setId(UIJJKHVIEW_EDITNX);
		mEditNx.setTextSize(nTxtSize);
											
		LabelNx.SetLabelView( mEditNx);
											
		layoutScroll.addView(LabelNx.GetLabelView(), LP_childlayout);
		
		// Attached last, so all rows are built before the column enters the base container.
		mJyMainView.addView(layoutScroll);
		
		// Returning the base layout keeps whatever super.InitView placed around mJyMainView.
		return MainLayout;
	}

	/**
	 * The Bundle is ignored; this view gets its data through onNotify instead.
	 */
	@Override
	public void setBundleData(Bundle bd) {
	}

	/**
	 * Dispatches on nMenuID. For the SET_ codes, the param block must hold exactly two entries
	 * with entry 0 of type 3; otherwise the message is dropped without error and the control keeps
	 * its old text. Example: SET_JJKH_ZJHM with two params, the first "abc" of type 3, sets
	 * mEditZjhm to "abc". The same message with three params changes nothing.
	 */
	@Override
	public int onNotify(int nMenuID, tdxParam param , int nType) {
		String strCont;
		// No case returns early. After any case, and for an unknown code, control falls through to
		// super.onNotify, and its result is returned.
		switch (nMenuID) {
		case SET_JJKH_KHH:						//客户号
			if (param.getParamNum() == 2 && param.getParamTypeByNo(0) == 3) {
				strCont = param.getParamByNo(0);
				// A null value is skipped, so the field keeps its previous text instead of being
				// overwritten.
				if (strCont != null) {
					mEditKhh.setText(strCont);
				}
			}
			break;
		case SET_JJKH_XM:						//姓名
			if (param.getParamNum() == 2 && param.getParamTypeByNo(0) == 3) {
				strCont = param.getParamByNo(0);
				if (strCont != null) {
					mEditXm.setText(strCont);
				}
			}
			break;
		case SET_JJKH_ZJLX:						//证件类型
			if (param.getParamNum() == 2 && param.getParamTypeByNo(0) == 3) {
				strCont = param.getParamByNo(0);
				if (strCont != null) {
					mComboZjlx.setText(strCont);
				}
			}
			break;
		case SET_JJKH_ZJHM:						//证件号码
			if (param.getParamNum() == 2 && param.getParamTypeByNo(0) == 3) {
				strCont = param.getParamByNo(0);
				if (strCont != null) {
					mEditZjhm.setText(strCont);
				}
			}
			break;
		case SET_JJKH_JJGS:						//基金公司
			if (param.getParamNum() == 2 && param.getParamTypeByNo(0) == 3) {
				strCont = param.getParamByNo(0);
				if (strCont != null) {
					mComboJjgs.setText(strCont);
				}
			}
			break;
		case SET_JJKH_GDDM:						//股东代码
			if (param.getParamNum() == 2 && param.getParamTypeByNo(0) == 3) {
				strCont = param.getParamByNo(0);
				if (strCont != null) {
					mComboGddm.setText(strCont);
				}
			}
			break;
		case SET_JJKH_ZDFS:						//账单方式
			if (param.getParamNum() == 2 && param.getParamTypeByNo(0) == 3) {
				strCont = param.getParamByNo(0);
				if (strCont != null) {
					mComboZdfs.setText(strCont);
				}
			}
			break;
		case SET_JJKH_XB:						//性别
			if (param.getParamNum() == 2 && param.getParamTypeByNo(0) == 3) {
				strCont = param.getParamByNo(0);
				if (strCont != null) {
					mComboXb.setText(strCont);
				}
			}
			break;
		case SET_JJKH_KHBZ:						//开户标志
			if (param.getParamNum() == 2 && param.getParamTypeByNo(0) == 3) {
				strCont = param.getParamByNo(0);
				if (strCont != null) {
					mComboKhbz.setText(strCont);
				}
			}
			break;
		case SET_JJKH_JJZH:						//基金账号
			if (param.getParamNum() == 2 && param.getParamTypeByNo(0) == 3) {
				strCont = param.getParamByNo(0);
				if (strCont != null) {
					mEditJjzh.setText(strCont);
				}
			}
			break;
		case SET_JJKH_DZYX:						//电子邮箱
			if (param.getParamNum() == 2 && param.getParamTypeByNo(0) == 3) {
				strCont = param.getParamByNo(0);
				if (strCont != null) {
					mEditDzyx.setText(strCont);
				}
			}
			break;
		case SET_JJKH_XXDZ:						//详细地址
			if (param.getParamNum() == 2 && param.getParamTypeByNo(0) == 3) {
				strCont = param.getParamByNo(0);
				if (strCont != null) {
					mEditXxdz.setText(strCont);
				}
			}
			break;
		case SET_JJKH_SJHM:						//手机号码
			if (param.getParamNum() == 2 && param.getParamTypeByNo(0) == 3) {
				strCont = param.getParamByNo(0);
				if (strCont != null) {
					mEditSjhm.setText(strCont);
				}
			}
			break;
		case SET_JJKH_YZBM:						//邮政编码
			if (param.getParamNum() == 2 && param.getParamTypeByNo(0) == 3) {
				strCont = param.getParamByNo(0);
				if (strCont != null) {
					mEditYzbm.setText(strCont);
				}
			}
			break;
		case SET_JJKH_LXDH:						//联系电话
			if (param.getParamNum() == 2 && param.getParamTypeByNo(0) == 3) {
				strCont = param.getParamByNo(0);
				if (strCont != null) {
					mEditLxdh.setText(strCont);
				}
			}
			break;
		case SET_JJKH_DHDH:						//单位电话
			if (param.getParamNum() == 2 && param.getParamTypeByNo(0) == 3) {
				strCont = param.getParamByNo(0);
				if (strCont != null) {
					mEditDhdh.setText(strCont);
				}
			}
			break;
		case SET_JJKH_ZCDH:						//住宅电话
			if (param.getParamNum() == 2 && param.getParamTypeByNo(0) == 3) {
				strCont = param.getParamByNo(0);
				if (strCont != null) {
					mEditZcdh.setText(strCont);
				}
			}
			break;
		case SET_JJKH_CZ:						//传真
			if (param.getParamNum() == 2 && param.getParamTypeByNo(0) == 3) {
				strCont = param.getParamByNo(0);
				if (strCont != null) {
					mEditCz.setText(strCont);
				}
			}
			break;
		case SET_JJKH_ZY:						//职业
			if (param.getParamNum() == 2 && param.getParamTypeByNo(0) == 3) {
				strCont = param.getParamByNo(0);
				if (strCont != null) {
					mComboZy.setText(strCont);
				}
			}
			break;
		case SET_JJKH_JYCD:						//教育程度
			if (param.getParamNum() == 2 && param.getParamTypeByNo(0) == 3) {
				strCont = param.getParamByNo(0);
				if (strCont != null) {
					mComboJycd.setText(strCont);
				}
			}
			break;
		case SET_JJKH_NX:						//年薪
			if (param.getParamNum() == 2 && param.getParamTypeByNo(0) == 3) {
				strCont = param.getParamByNo(0);
				if (strCont != null) {
					mEditNx.setText(strCont);
				}
			}
			break;
		// Stores rather than displays; the number waits in mszSjhm until JAMSG_OPENSJYZM. SET_SJHM
		// must therefore come first for the dialog to get it. The same two-param, type 3 check
		// applies here.
		case SET_SJHM:						//验证用手机号码
			if (param.getParamNum() == 2 && param.getParamTypeByNo(0) == 3) {
				strCont = param.getParamByNo(0);
				if (strCont != null) {
					mszSjhm = strCont;
				}
			}
			break;
		case JAMSG_OPENSJYZM: //根据该手机号打开手机验证码输入弹窗
			// A new Bundle is built on each request, with the stored number under the key "sjhm".
			Bundle data = new Bundle();
			data.putString("sjhm", mszSjhm);
			// Passes 0, 0, the title 手机验证码, a fixed numeric code and the Bundle to the inherited
			// OpenJyDialog.
			OpenJyDialog(0,0,"手机验证码", 1353711616, data);
			
			break;
		// When the dialog is cancelled, it is reported outward as JAMSG_TSYZSJH with no payload;
		// this view changes nothing itself.
		case HandleMessage.TDXMSG_CANCELSJYZ:
			OnViewNotify(JAMSG_TSYZSJH, null);
			break;
		// Success from the dialog is translated into this class's JAMSG_SJYZOK code, again with a
		// null payload.
		case HandleMessage.TDXMSG_SJYZOK:
			OnViewNotify(JAMSG_SJYZOK, null);
			break;
		}
		// Runs for handled and unhandled codes alike, so the base also sees every message this
		// switch already acted on.
		return super.onNotify(nMenuID, param , nType);
	}
	
	/**
	 * Adds no view-specific info; every info type is answered by the base.
	 */
	@Override
	public String GetJavaViewInfo(int nInfoType) {
		
		return super.GetJavaViewInfo(nInfoType);
	}
	/**
	 * Delegates fully; this override disables none of its own fields itself, so only what the base
	 * does applies.
	 */
	@Override
	protected void DisableCtrl() {
		
		super.DisableCtrl();
	}
	/**
	 * Mirror of DisableCtrl: base behavior only.
	 */
	@Override
	protected void EnableCtrl() {
		
		super.EnableCtrl();
	}
	/**
	 * Text changes in the edit boxes trigger nothing in this view.
	 */
	@Override
	protected void ProcessTdxEditChange(int nEditId, String szData) {
		
		
	}
	/**
	 * Packs the edit's ID as a decimal string into slot 0 with type 0, and the text into slot 1
	 * with type 3. Example: nEditId 38 (UIJJKHVIEW_EDITSJHM) and text "abc" give "38" in slot 0
	 * and "abc" in slot 1.
	 */
	@Override
	protected void ProcessTdxEditMax(int nEditId, String szData) {
		tdxParam param = new tdxParam();
		// String.valueOf turns the int ID into text, since slot 0 holds a string.
		param.setTdxParam(0, 0, String.valueOf(nEditId));
		param.setTdxParam(1, 3, szData);	
	}
	/**
	 * No handling; the call has no effect in this view.
	 */
	@Override
	protected void ProcessEditMaxDel(int nEditId) {
		
		
	}
	/**
	 * Delegates to the base. Neither the values written by onNotify nor mszSjhm are reset here.
	 */
	@Override
	protected void CleanCtrl() {
		
		super.CleanCtrl();		
	}

}
