/*
 * Builds and drives an IPO application form. InitView stacks caption/value rows in a vertical
 * LinearLayout inside the base view's mJyMainView. onNotify fills those rows from numbered SET_
 * messages that carry string params, and turns OK presses on the prompt, confirm and password
 * dialogs into further JAMSG_ notices sent through OnViewNotify. setBundleData stores the stock
 * code and an IPO flag, and InitView reads both, so the bundle must be applied before the view is
 * built. GetJavaViewInfo hands the current code back to callers that ask for INFOTYPE_GPCODE.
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
import com.syvitix.javaControl.tdxLabel;
import com.syvitix.javaControl.tdxTextView;

public class UIGgIpoSqView extends UIJyBaseView {
	private tdxTextView mTxtGpmc=null;
	private tdxTextView mTxtGpdm=null;
	private tdxTextView mTxtGslj=null;
	private tdxTextView mEditSqzs=null;
	private tdxTextView mTxtJezs=null;
	private tdxTextView mCommSgfs=null;
	private tdxTextView mTxtRzzs=null;
	private tdxTextView mTxtRzbl=null;
	private tdxTextView mTxtSqfy=null;
	private tdxTextView mTxtYjkx=null;
	private tdxTextView mTxtKyzj=null;
	private tdxTextView mTxtSbsx=null;
	private tdxTextView mTxtZdsq=null;
	private tdxTextView mTxtYxbs=null;
	private tdxTextView mTxtZgzc=null;
	private tdxTextView mTxtMzsm=null;
    /**
     * Code shown in the 股票代码 row and returned for INFOTYPE_GPCODE. It starts empty, is replaced
     * from the bundle (null when the bundle has no "gpdm" key), and is replaced again by SET_ZQDM
     * messages.
     */
    private String mszGpdm="";
    /**
     * Read from the bundle under KEY_IPOGDBZ; when true, InitView sends JAMSG_SETIPOGGBZ once
     * every row has been built.
     */
    private boolean mbIpoGg=false;
	//控件ID
	private static final int UIGGIPOSQVIEW_LABELGPMC=1;
	private static final int UIGGIPOSQVIEW_TXTGPMC=2;
	private static final int UIGGIPOSQVIEW_LABELGPDM=3;
	private static final int UIGGIPOSQVIEW_TXTGPDM=4;
	private static final int UIGGIPOSQVIEW_LABELGSLJ=5;
	private static final int UIGGIPOSQVIEW_TXTGSLJ=6;
	private static final int UIGGIPOSQVIEW_LABELSQZS=7;
	private static final int UIGGIPOSQVIEW_EDITSQZS=8;
	private static final int UIGGIPOSQVIEW_LABELJEZS=9;
	private static final int UIGGIPOSQVIEW_TXTJEZS=10;
	private static final int UIGGIPOSQVIEW_LABELSGFS=11;
	private static final int UIGGIPOSQVIEW_COMMSGFS=12;
	private static final int UIGGIPOSQVIEW_LABELRZZS=13;
	private static final int UIGGIPOSQVIEW_TXTRZZS=14;
	private static final int UIGGIPOSQVIEW_LABELRZBL=15;
	private static final int UIGGIPOSQVIEW_TXTRZBL=16;
	private static final int UIGGIPOSQVIEW_LABELSQFY=17;
	private static final int UIGGIPOSQVIEW_TXTSQFY=18;
	private static final int UIGGIPOSQVIEW_LABELYJKX=19;
	private static final int UIGGIPOSQVIEW_TXTYJKX=20;
	private static final int UIGGIPOSQVIEW_LABELKYZJ=21;
	private static final int UIGGIPOSQVIEW_TXTKYZJ=22;
	private static final int UIGGIPOSQVIEW_LABELSBSX=23;
	private static final int UIGGIPOSQVIEW_TXTSBSX=24;
	private static final int UIGGIPOSQVIEW_LABELZDSQ=25;
	private static final int UIGGIPOSQVIEW_TXTZDSQ=26;
	private static final int UIGGIPOSQVIEW_LABELYXBS=27;
	private static final int UIGGIPOSQVIEW_TXTYXBS=28;
	/**
	 * The ID sequence jumps from 28 to 30 here. The disclaimer view has an ID but no caption
	 * label, so it has no LABEL constant.
	 */
	private static final int UIGGIPOSQVIEW_LABELZGZC=30;
	private static final int UIGGIPOSQVIEW_TXTZGZC=31;
	private static final int UIGGIPOSQVIEW_TXTMZSM=32;
			
	//帧信息Key
	public static final String KEY_IPOGDBZ="ipobz";
	
	//帧信息数据类型
	private final static int INFOTYPE_GPCODE=1;
	//请求帧ID
	private static final int JAMSG_REQZQXX=8193;   //请求证券信息
	/**
	 * JAMSG_REQZQXX is sent from InitView and SETIPOGGBZ at its end. OPENIPOQRDLG, SETJYMM and
	 * SETWTREQ are sent from the dialog-OK branch of onNotify.
	 */
	private static final int JAMSG_OPENIPOQRDLG=8194;   //打开IPO确认框
	private static final int JAMSG_SETJYMM=8195;      //交易密码
	private static final int JAMSG_SETIPOGGBZ=8196;      //设置IPO公告标志
	private static final int JAMSG_SETWTREQ=8197;		//设置委托请求
	
	//对话框ID
	private static final int UIGGIPOSQVIEW_SQZSDLG=16385;
	/**
	 * Dialog IDs that onNotify compares with the number in param slot 0 of a PRESSOK message.
	 * SQZSDLG and SGFSDLG are the ones opened by the row click handlers.
	 */
	private static final int UIGGIPOSQVIEW_SGFSDLG=16386;
	private static final int UIGGIPOSQVIEW_IPOTSDLG=16387;   //IPO提示对话框
	private static final int UIGGIPOSQVIEW_IPOQRDLG=16388;  //IPO确认对话框
	private static final int UIGGIPOSQVIEW_JYMMSRDLG=16389; //交易密码输入
	
	//设置提示数据（与C对应）
	private static final int SET_ZQMC=0x1001;
	/**
	 * Message IDs handled directly in onNotify. Each must carry exactly two params, with the text
	 * in slot 1, except SET_ZQDM, which reads slot 0.
	 */
	private static final int SET_GSLJ=0x1002;
	private static final int SET_JEZS=0x1003;
	private static final int SET_RZZS=0x1004;
	private static final int SET_RZBL=0x1005;
	private static final int SET_SQFY=0x1006;
	private static final int SET_YJKX=0x1007;
	private static final int SET_KYZJ=0x1008;
	private static final int SET_SBSX=0x1009;
	private static final int SET_ZDSQ=0x100a;
	private static final int SET_YXBS=0x100b;
	private static final int SET_ZGZC=0x100c;
	private static final int SET_SQGS=0x100d;
	private static final int SET_SGFS=0x100e;
	private static final int SET_ZQDM=0x100f;
	
	/**
	 * 请求数据
	 */
	//----------------------------------------------------
	//申购方式
	private static final int GET_SGFS=0x3001;
	//----------------------------------------------------
	//备注
	public static final String UIGGIPOSQVIEW_FXTS="        服务条款及声明\r\n" +
			"1.  本网站是属于示例经纪行（简称“示例经纪”），而不是属于有关证券发行公司（「发行公司」）或其代理人。本网站不是获有关发行公司或其代理人授权的。就透过本网站申购证券而言，示例经纪会以阁下之代理人的身份就有关在香港联合交易所有限公司（「联交所」）新上市及/或发行的证券作出不可撤回的申请。\r\n" +
			"2.  如阁下有意根据发行公司的招股章程就首次公开发售作出证券认购申请，并透过本网站作出该申购，阁下必须确保在作出申购前阁下已阅读该招股章程。在本网站之《招股章程》部分可能载有有关查阅的整套电子招股章程（包括以中英文两种语言编写的版本）方法，阁下务必查阅并根据该招股章程载有的资料作出投资决定。重要声明：任何数据如并非在本网站之《新股认购》部分提供，即不构成为有关电子招股章程的一部分，而有关的证券纯粹是按照该电子招股章程所载数据而发售的。\r\n" +
			"3.  在本网站刊载的招股章程并不构成在香港以外任何司法地区收购、购买或认购证券的邀约或意图。在香港境外的人士不得视此等招股章程为申购证券的邀约或意图，除非该人士的所在区域不需要该等邀约或意图须在附合任何注册或其它的法律及规例规定的情况下方可合法进行。参阅本网站所刊载的招股章程，阁下会被视为已确认得悉上述的立场，并表示及保证阅下该等文件没有违反阁下所在的司法地区的任何法例。\r\n" +
			"4.  如发行公司或其代理人的网站同时载有电子招股章程，该发行公司或其代理人的网址会载于本网站内，以供参阅。\r\n" +
			"5.  电子招股章程的书面版本或只读光盘版本可在有关发行公司所指定的地点索取。索取招股章程的地点详载于招股章程内有关如何申请在香港发售证券的部分。客户亦可在香港交易所(www.hkex.com.hk)网站阅览有关招股章程并根据该招股章程载有的资料作出投资决定。\r\n" +
			"6.  阁下确认已获提供充足的机会接触有关的招股章程及当中所披露的信息并根据该招股章程载有的资料作出投资决定。\r\n" +
			"7.  如阁下有意根据发行公司的招股章程就首次公开发售作出证券认购申请，并透过本网站作出该申购，阁下必须确保在作出申购前阁下已阅读该招股章程并根据该招股章程载有的资料作出投资决定。\r\n" +
			"8.  阁下确认阁下已阅读及明白所有载于有关招股章程及/或销售文件部分内管辖该新上市及/或发行的证券及申购该证券之条款及条件，阁下并同意受到该等条款及条件所约束。\r\n" +
			"9.  阁下向示例经纪保证所有阁下于网上申请所提供的所有数据均是真实和准确的。\r\n" +
			"10.  阁下明白除非得到示例经纪事先同意，证券申请一经提交，便可能无法推翻、更改或撤回。\r\n" +
			"11.  阁下同意向示例经纪作出新上市及/或发行证券申请人（不论是向有关证券的发行人、发起人、承销人或配售代理人、联交所或任何其它有关监管机构或人士）需要作出的所有陈述、保证和承诺。\r\n" +
			"12.  阁下声明和保证，并授权示例经纪通过任何申请表格（或以其它方式）向联交所和任何其它适合人士披露和保证，为受益予阁下或阁下在申请中载明的受益人士，示例经纪作为阁下代理人作出的任何申请是阁下或示例经纪代表阁下作出唯一的申请或打算作出唯一的申请。阁下确认和接受，就示例经纪作为阁下代理人作出的任何申请而言，示例经纪和有关证券的发行人、发起人、承销人或配售代理人、联交所或任何其它有关监管机构或人士将会依赖上述声明和保证。如示例经纪认为有任何理由相信阁下有向发行人提交重复或多份认购申请，则该有关申请将会被拒绝。\r\n" +
			"13.  阁下承诺按示例经纪不时绝对酌情决定的法律和监管规定及市场惯例的要求，向示例经纪提供数据并采取额外的步骤和作出额外的陈述、保证和承诺。\r\n" +
			"14.  示例经纪保留权利拒绝任何申请，包括那些不符合申请程序或附有不正确数据输入的申请。\r\n" +
			"15.  除非及直至阁下已收到示例经纪以电子或书面形式发出信息，表示确认收到阁下的申购，否则示例经纪不得被视为已收到阁下的申购。\r\n" +
			"16.  阁下明白由示例经纪发出确认收到阁下证券申请的通知并不构成示例经纪就该申请将会被获得处理的保证或确认。示例经纪只会在阁下按照前述程序缴付申请款项后才处理阁下之申请。\r\n" +
			"17.  阁下明白阁下的申购可能全部或部份获接纳或不获接纳，但受制于示例经纪或其代理人在公平基准原则下的酌情决定。阁下明白示例经纪公布的为最终决定及对所有申请人具有约束力。\r\n" +
			"18.  阁下须明白电子传送不一定是一种可靠的通讯方法，透过互联网络申购证券时可能出现传送延迟、中断及停顿的情况及通讯中之误解或错误的风险。阁下准备接受此等风险。\r\n" +
			"19.  阁下明白如透过电子服务申购证券，阁下需承担受使用电子服务有关风险包括计算机软件或硬件故障的风险。电子故障有可能导致阁下的申购未能处理并使阁下未能与发行人建立有效的法律申购协议。\r\n" +
			"20. 阁下明白证券价格有时可能会非常波动。证券价格可升可跌，甚至变成毫无价值。买卖证券未必一定能够赚取利润，反而可能会招致损失。阁下在作出任何投资决定之前，应须明了证券市场的风险情况，自行评估本身承受风险的意愿及能力，须要时不妨征询独立财务的意见。\r\n" +
			"21.  阁下明白如示例经纪因任何理由相信电子公开认购之文件或收集与处理申购之情程序被擅改，阁下的申购将不会被接纳。\r\n" +
			"22.  倘若本协议的中文本与英文本在解释或意义方面有任何岐义，阁下和示例经纪同意应以英文本为准。\r\n" +
			"申购证券之付款程序\r\n" +
			"阁下须在截止付款日期前将全数的申购股款或孖展申购的按金连同有关的费用及征费（「交易金额」），将交易金额以现金方式存入阁下户口内。示例经纪将按招股章程所载的付款扣除日期在阁户口内扣除交易金额。如阁下未能在截止付款日期前完成存入交易金额致户口并维持足够交易金额在户口内，认购申请将不会被获得处理。\r\n" +
			"新股配售之详细资料及余款退还之细节\r\n" +
			"有关新股配售之详细资料及余款退还之细节，阁下可参阅申请招股章程，招股章程各条款(如适用)将沿用于此项申请。\r\n" +
			"免责声明:\r\n" +
			"示例经纪尽力确保所提供之数据准确及可靠，但不保证该等数据之准确性及可靠性，亦不对任何因资料不确或遗漏所引致之损失或损害承担任何责任(不论是民事侵权行为责任或合约责任或其他责任)。\r\n" +
			"\r\n" +
			"\r\n" +
			"\r\n" +
			"本人/吾等谨此向示例经纪确认及声明:\r\n" +
			"1. 本人/吾等符合申购证券资格\r\n" +
			"2. 本人/吾等确认本人/我们已获提供充足机会接触有关的招股章程及当中所披露的信息\r\n" +
			"3. 本人/吾等已阅读及明白本网站所载列有关申购证券的条件及条款及申请程序，并同意受其所约束。";

	/**
	 * 构建窗体
	 */
	public UIGgIpoSqView(Context context) {
		// Only forwards the context; no views exist until InitView runs.
		super(context);
	}
	
	/**
	 * Returns the layout produced by the base InitView after storing the handler. The rows go into
	 * mJyMainView from the base class rather than into the returned layout directly.
	 */
	@Override
	public View InitView(Handler hand,Context context)
	{
		myApp.GetNormalSize();
		RelativeLayout mainLayout=(RelativeLayout)super.InitView(hand, context);
		mainLayout.setBackgroundColor(myApp.GetJyDlgBkgColor());//窗体背景颜色
		mHandler=hand;

		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		
		// One params object is shared by every row: full width, the app's control height and the
		// SCROLL_MARGIN_* margins, so changing it changes all rows at once.
		LinearLayout.LayoutParams LP_childlayout = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, myApp.GetCtrlHeight());
		LP_childlayout.setMargins(SCROLL_MARGIN_L, SCROLL_MARGIN_T, SCROLL_MARGIN_R, SCROLL_MARGIN_B);
		
		//股票名称
		tdxLabel LabelGpmc = new tdxLabel(context,this);
		LabelGpmc.setId(UIGGIPOSQVIEW_LABELGPMC);
		LabelGpmc.SetLabelText("股票名称:");
		
		// What is added to the column is the view returned by GetLabelView after SetLabelView
		// attaches this value view, not the value view by itself.
		mTxtGpmc=new tdxTextView(context,1);
		mTxtGpmc.setId(UIGGIPOSQVIEW_TXTGPMC);
		LabelGpmc.SetLabelView(mTxtGpmc);
		layout.addView(LabelGpmc.GetLabelView(),LP_childlayout);
		
		//股票代码
		tdxLabel LabelGpdm= new tdxLabel(context,this);
		LabelGpdm.setId(UIGGIPOSQVIEW_LABELGPDM);
		LabelGpdm.SetLabelText("股票代码:");
		mTxtGpdm=new tdxTextView(context,1);
		mTxtGpdm.setId(UIGGIPOSQVIEW_TXTGPDM);
		LabelGpdm.SetLabelView(mTxtGpdm);
		layout.addView(LabelGpdm.GetLabelView(),LP_childlayout);
		// Only skipped when setBundleData stored null for a missing "gpdm". Otherwise the code is
		// shown and JAMSG_REQZQXX is sent with an empty param before the remaining rows are
		// created.
		if(mszGpdm!=null)
		{
			mTxtGpdm.setText(mszGpdm);
			tdxParam param=new tdxParam();
			this.OnViewNotify(JAMSG_REQZQXX, param);
		}
				
		//公司链接
		tdxLabel LabelGslj= new tdxLabel(context,this);
		LabelGslj.setId(UIGGIPOSQVIEW_LABELGSLJ);
		LabelGslj.SetLabelText("公司链接:");
		mTxtGslj=new tdxTextView(context,1);
		mTxtGslj.setId(UIGGIPOSQVIEW_TXTGSLJ);
		LabelGslj.SetLabelView(mTxtGslj);
		layout.addView(LabelGslj.GetLabelView(),LP_childlayout);
		
		//申请总数
		tdxLabel LabelSqzs= new tdxLabel(context,this);
		LabelSqzs.setId(UIGGIPOSQVIEW_LABELSQZS);
		LabelSqzs.SetLabelText("申请总数:");
		mEditSqzs =new tdxTextView(context,1);
		mEditSqzs.setId(UIGGIPOSQVIEW_EDITSQZS);
		// Tapping the apply-count value opens single dialog SQZSDLG with the 申请数量 title, a null
		// item list, index 0 and a 取消 button, tied to this view's nNativeViewPtr.
		mEditSqzs.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				String [] szList=null;
				OpenSingleDialog(nNativeViewPtr,UIGGIPOSQVIEW_SQZSDLG
						,"申请数量",0,szList,"取消");
			}
		});
		LabelSqzs.SetLabelView(mEditSqzs);
		layout.addView(LabelSqzs.GetLabelView(),LP_childlayout);		
		
        //金额总数
		tdxLabel LabelJezs= new tdxLabel(context,this);
		LabelJezs.setId(UIGGIPOSQVIEW_LABELJEZS);
		LabelJezs.SetLabelText("金额总数:");
		mTxtJezs=new tdxTextView(context,1);			
		mTxtJezs.setId(UIGGIPOSQVIEW_TXTJEZS);
		LabelJezs.SetLabelView(mTxtJezs);
		layout.addView(LabelJezs.GetLabelView(),LP_childlayout);
		
		
		//申购方式
		tdxLabel LabelSgfs= new tdxLabel(context,this);
		LabelSgfs.setId(UIGGIPOSQVIEW_LABELSGFS);
		LabelSgfs.SetLabelText("申购方式:");
		mCommSgfs=new tdxTextView(context,1);
		mCommSgfs.setId(UIGGIPOSQVIEW_COMMSGFS);		
		// The starting text comes from the base view's GetViewStringInfo for GET_SGFS. A later
		// SET_SGFS message replaces it.
		mCommSgfs.setText(GetViewStringInfo(GET_SGFS));
		LabelSgfs.SetLabelView(mCommSgfs);
		
		// Same dialog call as the apply-count row, but with dialog ID SGFSDLG and the 申请方式 title.
		mCommSgfs.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String [] szList=null;
				OpenSingleDialog(nNativeViewPtr,UIGGIPOSQVIEW_SGFSDLG
						,"申请方式",0,szList,"取消");
			}
		});
		layout.addView(LabelSgfs.GetLabelView(),LP_childlayout);
		
		//融资总数
		tdxLabel LabelRzzs= new tdxLabel(context,this);
		LabelRzzs.setId(UIGGIPOSQVIEW_LABELRZZS);
		LabelRzzs.SetLabelText("融资总数:");
		mTxtRzzs=new tdxTextView(context,1);
		mTxtRzzs.setId(UIGGIPOSQVIEW_TXTRZZS);
		LabelRzzs.SetLabelView(mTxtRzzs);
		layout.addView(LabelRzzs.GetLabelView(),LP_childlayout);
		
		//融资比例
		tdxLabel LabelRzbl= new tdxLabel(context,this);
		LabelRzbl.setId(UIGGIPOSQVIEW_LABELRZBL);
		LabelRzbl.SetLabelText("融资比例%:");
		mTxtRzbl=new tdxTextView(context,1);
		mTxtRzbl.setId(UIGGIPOSQVIEW_TXTRZBL);
		LabelRzbl.SetLabelView(mTxtRzbl);
		layout.addView(LabelRzbl.GetLabelView(),LP_childlayout);
		
		//申请费用
		tdxLabel LabelSqfy= new tdxLabel(context,this);
		LabelSqfy.setId(UIGGIPOSQVIEW_LABELSQFY);
		LabelSqfy.SetLabelText("申请费用:");
		mTxtSqfy=new tdxTextView(context,1);
		mTxtSqfy.setId(UIGGIPOSQVIEW_TXTSQFY);
		LabelSqfy.SetLabelView(mTxtSqfy);
		layout.addView(LabelSqfy.GetLabelView(),LP_childlayout);
		
		//应交款项
		tdxLabel LabelYjkx= new tdxLabel(context,this);
		LabelYjkx.setId(UIGGIPOSQVIEW_LABELYJKX);
		LabelYjkx.SetLabelText("应交款项:");
		mTxtYjkx=new tdxTextView(context,1);
		mTxtYjkx.setId(UIGGIPOSQVIEW_TXTYJKX);
		LabelYjkx.SetLabelView(mTxtYjkx);
		layout.addView(LabelYjkx.GetLabelView(),LP_childlayout);
		
		//可用资金
		tdxLabel LabelKyzj= new tdxLabel(context,this);
		LabelKyzj.setId(UIGGIPOSQVIEW_LABELKYZJ);
		LabelKyzj.SetLabelText("可用资金:");
		mTxtKyzj=new tdxTextView(context,1);
		mTxtKyzj.setId(UIGGIPOSQVIEW_TXTKYZJ);
		LabelKyzj.SetLabelView(mTxtKyzj);
		layout.addView(LabelKyzj.GetLabelView(),LP_childlayout);
		
		//申报上限
		tdxLabel LabelSbsx= new tdxLabel(context,this);
		LabelSbsx.setId(UIGGIPOSQVIEW_LABELSBSX);
		LabelSbsx.SetLabelText("申报上限:");
		mTxtSbsx=new tdxTextView(context,1);
		mTxtSbsx.setId(UIGGIPOSQVIEW_TXTSBSX);
		LabelSbsx.SetLabelView(mTxtSbsx);
		layout.addView(LabelSbsx.GetLabelView(),LP_childlayout);
		
		//最多申请
		tdxLabel LabelZdsq= new tdxLabel(context,this);
		LabelZdsq.setId(UIGGIPOSQVIEW_LABELZDSQ);
		LabelZdsq.SetLabelText("最多申请:");
		mTxtZdsq=new tdxTextView(context,1);
		mTxtZdsq.setId(UIGGIPOSQVIEW_TXTZDSQ);
		LabelZdsq.SetLabelView(mTxtZdsq);
		layout.addView(LabelZdsq.GetLabelView(),LP_childlayout);
		
		//有效倍数
		tdxLabel LabelYxbs= new tdxLabel(context,this);
		LabelYxbs.setId(UIGGIPOSQVIEW_LABELYXBS);
		LabelYxbs.SetLabelText("有效倍数:");
		mTxtYxbs=new tdxTextView(context,1);
		mTxtYxbs.setId(UIGGIPOSQVIEW_TXTYXBS);
		LabelYxbs.SetLabelView(mTxtYxbs);
		layout.addView(LabelYxbs.GetLabelView(),LP_childlayout);
		
		
		//招股章程
		tdxLabel LabelZgzc= new tdxLabel(context,this);
		LabelZgzc.setId(UIGGIPOSQVIEW_LABELZGZC);
		LabelZgzc.SetLabelText("招股章程:");
		mTxtZgzc=new tdxTextView(context,1);
		mTxtZgzc.setId(UIGGIPOSQVIEW_TXTZGZC);
		LabelZgzc.SetLabelView(mTxtZgzc);
		layout.addView(LabelZgzc.GetLabelView(),LP_childlayout);

		//免责声明
		mTxtMzsm=new tdxTextView(context,1);
		mTxtMzsm.setId(UIGGIPOSQVIEW_TXTMZSM);
		layout.addView(mTxtMzsm,LP_childlayout);
		
		// Adds the finished column once, after all fourteen rows exist.
		mJyMainView.addView(layout);
		
		// Sent last, so any notice raised by it runs after every row field has been assigned.
		if(mbIpoGg)
		{
			//设置IPO公告标志
			this.OnViewNotify(JAMSG_SETIPOGGBZ, null);
		}
		
		return mainLayout;		
	}
	
	/*
	 * 消息响应  
	 */
	@Override 
	public int onNotify(int nMsgID,tdxParam param, int nCtrlPtr) {	
		switch(nMsgID)
		{
		case HandleMessage.TDXMSG_MSGDIALOG_PRESSOK:        //对话框返回数据
			// Slot 0 holds the dialog ID as decimal text; for example, "16388" selects the confirm
			// branch. Integer.parseInt throws NumberFormatException if the text is not numeric,
			// and every branch below still ends in super.onNotify.
			int nDialogId = Integer.parseInt(param.getParamByNo(0));
			switch (nDialogId) {
			case UIGGIPOSQVIEW_IPOTSDLG:
				tdxParam aParam=new tdxParam();
				// OK on the IPO prompt dialog moves the flow on to the confirm dialog, sent with
				// an empty param.
				this.OnViewNotify(JAMSG_OPENIPOQRDLG, aParam);//打开IPO确认框
				return super.onNotify(nMsgID,param, nCtrlPtr);
				
			case UIGGIPOSQVIEW_IPOQRDLG:
				// OK on the confirm dialog sends the order request with a null param.
				OnViewNotify(JAMSG_SETWTREQ,null);
				return super.onNotify(nMsgID,param, nCtrlPtr);

			case UIGGIPOSQVIEW_JYMMSRDLG:
				// The typed password arrives in slot 1 and is repacked into slot 0 with type 3
				// before JAMSG_SETJYMM is sent.
				String szJyMm=param.getParamByNo(1);
				tdxParam mmParam=new tdxParam();
				mmParam.setTdxParam(0, 3, szJyMm);
				OnViewNotify(JAMSG_SETJYMM,mmParam);//交易密码
				return super.onNotify(nMsgID,param, nCtrlPtr);


			default:
				return super.onNotify(nMsgID,param, nCtrlPtr);
			}			
			
		case SET_ZQMC:           //设置名称
			// Every SET_ case follows this pattern. If the param count is not 2 or slot 1 is not
			// type 3, it returns 0 and skips super.onNotify. On success, break falls through to
			// super.onNotify. Example: two params with slot 1 of type 3 holding "ABC" puts ABC in
			// the name row.
			if(param.getParamNum()!=2)
				return 0;
			if(param.getParamTypeByNo(1)==3)
			{
				String szCont=param.getParamByNo(1);
				mTxtGpmc.setText(szCont);
			}
			else
				return 0;
			break;
		case SET_ZQDM:			 //设置代码
			if(param.getParamNum()!=2)
				return 0;
			// Unlike the other cases, the text is taken from slot 0 while two params are still
			// required. It is also stored in mszGpdm, so GetJavaViewInfo returns the new code.
			if(param.getParamTypeByNo(0)==3)
			{
				mszGpdm=param.getParamByNo(0);
				mTxtGpdm.setText(mszGpdm);
			}
			else
				return 0;
			break;
			
		case SET_GSLJ:           //设置公司链接
			if(param.getParamNum()!=2)
				return 0;
			if(param.getParamTypeByNo(1)==3)
			{
				String szCont=param.getParamByNo(1);
				mTxtGslj.setText(szCont);
			}
			else
				return 0;
			break;
		case SET_JEZS:			//设置金额总数
			if(param.getParamNum()!=2)
				return 0;
			if(param.getParamTypeByNo(1)==3)
			{
				String szCont=param.getParamByNo(1);
				mTxtJezs.setText(szCont);
			}
			else
				return 0;
			break;
		case SET_RZZS:			//设置融资总数
			if(param.getParamNum()!=2)
				return 0;
			if(param.getParamTypeByNo(1)==3)
			{
				String szCont=param.getParamByNo(1);
				mTxtRzzs.setText(szCont);
			}
			else
				return 0;
			break;
		case SET_RZBL:			//融资比例
			if(param.getParamNum()!=2)
				return 0;
			if(param.getParamTypeByNo(1)==3)
			{
				String szCont=param.getParamByNo(1);
				mTxtRzbl.setText(szCont);
			}
			else
				return 0;
			break;
		case SET_SQFY:			//设置申请费用
			if(param.getParamNum()!=2)
				return 0;
			if(param.getParamTypeByNo(1)==3)
			{
				String szCont=param.getParamByNo(1);
				mTxtSqfy.setText(szCont);
			}
			else
				return 0;
			break;
		case SET_YJKX:			//设置应交款项
			if(param.getParamNum()!=2)
				return 0;
			if(param.getParamTypeByNo(1)==3)
			{
				String szCont=param.getParamByNo(1);
				mTxtYjkx.setText(szCont);
			}
			else
				return 0;
			break;
		case SET_KYZJ:			//设置可用资金
			if(param.getParamNum()!=2)
				return 0;
			if(param.getParamTypeByNo(1)==3)
			{
				String szCont=param.getParamByNo(1);
				mTxtKyzj.setText(szCont);
			}
			else
				return 0;
			break;
		case SET_SBSX:			//设置申报上限
			if(param.getParamNum()!=2)
				return 0;
			if(param.getParamTypeByNo(1)==3)
			{
				String szCont=param.getParamByNo(1);
				mTxtSbsx.setText(szCont);
			}
			else
				return 0;
			break;
		case SET_ZDSQ:			//设置最多申请
			if(param.getParamNum()!=2)
				return 0;
			if(param.getParamTypeByNo(1)==3)
			{
				String szCont=param.getParamByNo(1);
				mTxtZdsq.setText(szCont);
			}
			else
				return 0;
			break;
		case SET_YXBS:          //设置有效倍数
			if(param.getParamNum()!=2)
				return 0;
			if(param.getParamTypeByNo(1)==3)
			{
				String szCont=param.getParamByNo(1);
				mTxtYxbs.setText(szCont);
			}
			else
				return 0;
			break;
		case SET_ZGZC:          //设置招股章程
			if(param.getParamNum()!=2)
				return 0;
			if(param.getParamTypeByNo(1)==3)
			{
				String szCont=param.getParamByNo(1);
				mTxtZgzc.setText(szCont);
			}
			else
				return 0;
			break;
			
		// SET_SQGS fills the apply-count row and SET_SGFS the apply-mode row, the same two rows
		// whose taps open dialogs.
		case SET_SQGS:			//申请总数
			if(param.getParamNum()!=2)
				return 0;
			if(param.getParamTypeByNo(1)==3)
			{
				String szCont=param.getParamByNo(1);
				mEditSqzs.setText(szCont);
			}
			else
				return 0;
			break;
		case SET_SGFS:			//申购方式
			if(param.getParamNum()!=2)
				return 0;
			if(param.getParamTypeByNo(1)==3)
			{
				String szCont=param.getParamByNo(1);
				mCommSgfs.setText(szCont);
			}
			else
				return 0;
			break;
		// IDs not listed here, including other dialog messages, go straight to the base handler.
		default:
			break;
		}
		
		return super.onNotify(nMsgID,param, nCtrlPtr);
	}
	
	/*
	 * 获取视图信息
	 */
	@Override
	public String GetJavaViewInfo(int nInfoType)
	{
		// For INFOTYPE_GPCODE this returns mszGpdm, which may be empty or null, as described at
		// its field. Every other type is answered by the base view.
		String szInfo="";
		switch(nInfoType)
		{
		case INFOTYPE_GPCODE:
			szInfo=mszGpdm;
			break;
		default:
			szInfo=super.GetJavaViewInfo(nInfoType);
			break;
		}
		return szInfo;
		
	}
	
	/**
	 * Applies the base bundle handling first, then stores the code and IPO flag for InitView to
	 * read. A null bundle leaves both fields at their current values.
	 */
	@Override
	public void setBundleData(Bundle bundle)
	{
		super.setBundleData(bundle);
		if(bundle!=null)
		{
			// Bundle.getString gives null for a missing key, and getBoolean on the next line gives
			// false, so a bundle without these keys clears the code and disables the IPO notice.
			mszGpdm=bundle.getString("gpdm");
			mbIpoGg=bundle.getBoolean(KEY_IPOGDBZ);
		}
	}
}
