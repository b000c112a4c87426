/*
 * Routes named trading actions to native trading dialogs, web pages or query screens, sending the
 * requests through a shared Android Handler and notifications to the application's root view.
 * ProcessJyAction is the entry point: it checks for the default query name, then for an .htm page,
 * then looks the name up in a string-to-ordinal map and branches on the ordinal, so InitJyFuncMap
 * and InitJyFuncIdMap must have run first. Static state is shared by every instance: the last
 * Handler given to InitView, a flag that blocks a second dialog until the root view resets it, and
 * acceptance flags for two agreement dialogs. onNotify receives the agreement and exit
 * confirmations and calls ProcessJyAction again to finish the action the user accepted.
 */
package com.syvitix.jyView;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.syvitix.Android.App;
import com.syvitix.Android.HandleMessage;
import com.syvitix.Android.RootView;
import com.syvitix.Android.UIViewBase;
import com.syvitix.Android.tdxParam;

import java.util.HashMap;

/**
 * Holds no view of its own (InitView returns null) and acts only as a dispatcher; mHandler and
 * mContext are inherited from UIViewBase and used for every message and toast.
 */
public class JyFuncManage extends UIViewBase 
{	
	/**
	 * Each constant's ordinal is the integer stored in mJyFuncMap, compared against in
	 * ProcessJyAction and passed to SetCxType, so inserting, removing or reordering constants
	 * changes the numbers sent to the root view; TM_NOITEM holds ordinal 0.
	 */
	public enum JyFunc     //交易功能
	{
		TM_NOITEM,//no
		TM_MRWT,
		TM_MRWT_PL,///批量买委托
		TM_MCWT,
		TM_MCWT_PL,///批量卖出委托
		TM_BGMRWT, //B股买入
		TM_BGMCWT, //B股卖出
		TM_CDCX,
		TM_GGGDCX,
		TM_GGGD,//港股改单
		TM_GGZHXQ,//港股转换详情
		TM_GGGPDZL,//港股通
		TM_GGZ2YZZ,//z - y	
		TM_GGZZCX, //资金转账
		TM_LSCJ,
		TM_LSWT,
		TM_GDCX,
		TM_ZQ_CX,
		TM_JGD,
		TM_DZD,
		TM_GFCX,
		TM_ZJCX,
		TM_DRWT,
		TM_DRCJ,
		TM_ETFYW,
		TM_ZJLS,
		TM_ZJMX,
		TM_PHCX,//配号查询
		TM_CJHZ,//成交汇总查询
		TM_IPOSQEDCX,//申购额度查询
		TM_IPOSQPHCX, //申购
		TM_GGXJWL,   //港股现金往来
		TM_GGGPWL,  //港股股票往来
		TM_GGHBJY,//港股换汇
		TM_GGIPO,
		TM_GGIPOSQ,//港股新股申请
		TM_GGIPOWT,//港股新股委托
		TM_GGDZJSDCX,//港股对账单查询
		TM_GGXGMM, //港股修改密码
		TM_JJRG,    //基金认购
		TM_JJSG,   //基金申购
		TM_JJSH,//基金赎回
		TM_JJKH,//基金开户
		TM_JJFXCP,
		TM_JJZH,
		TM_JJDT,
		TM_JJDTCX,
		TM_JJGSCX,  //基金公司查询
		TM_JJDMCX,  //基金代码查询
		TM_JJFECX,
		TM_JJZHCX, //基金转换查询
		TM_JJCDCX,//基金撤单查询
		TM_JJDRCJCX,//基金当日成交查询
		TM_JJLSCJCX,  //基金历史成交查询
		TM_JJDRWTCX,//基金当日委托查询
		TM_JJLSWT,  //基金历史委托查询
		TM_JJFJYDRWTCX,
		TM_JJFXXXCX,
		TM_JJFJYLSWTCX,
		TM_JJFHSZ,
		TM_JJFXPC,
		TM_JJWTCX,  //基金委托查询
		TM_JJCJCX,  //基金成交查询
		TM_KJYJJDMCX, //可交易基金代码查询
		TM_ETFWTCD, //ETF委托撤单
		TM_ETFCLCX,  //ETF持仓查询 
		TM_ETFCJCX,  //ETF成交查询
		TM_ETF_K_SG,
		TM_ETF_D_SG,  //场内ETF申购
		TM_ETF_K_SH,  //场内ETF赎回
		TM_ETF_D_SH,  //场内ETF赎回
		TM_LZMR,
		TM_LZMC,
		TM_ETF_D_XJRG, //场内ETF现金认购
		TM_ETF_D_GPRG, //场内ETF个票认购
		TM_ETF_K_XJRG, //场内ETF现金认购
		TM_ETF_K_GPRG,//场内ETF个票认购
		TM_ETF_RGCX,  //场内ETF认购查询     
		TM_ETFSGSH,	//ETF申购赎回
		TM_LCDMCX,  
		TM_LCZHCX,
		TM_LCCJCX,
		TM_LCWTCX,
		TM_LCLSCJCX,
		TM_LCLSWTCX,
		TM_LCFECX,
		TM_CYLC,
		TM_TCLC,
		TM_LCCD,
		TM_LCGSCX,
		TM_LCCDCX,
		TM_XGMM,
		TM_CHZJZH,
		TM_TCJY,
		TM_QZXQ,
		TM_Y2ZZZ,
		TM_Z2YZZ,
		TM_YHYE,    //银行余额
		TM_ZZCX,    //资金转账查询
		TM_ZJZZ,    //资金转账
		TM_ZJGJ,    //资金归集
		TM_ZJZZLSCX,  //资金转账历史查询 
		TM_ZJDBLS,    //转帐流水
		TM_MORE,  //更多功能
		TM_XJZZJHJY,  //现金增值计划交易
		TM_XJZZJHQY,  //现金增值计划签约
		TM_XJZZJHXG,  //现金增值计划修改
		TM_YYGK,  //预约快速赎回
		TM_YYGKCD,
		TM_GPCX,  //信用功能非除券商使用--股票查询
		TM_JJCX,	//信用功能非除券商使用--基金查询      
		TM_LCCX,  //信用功能非除券商使用--理财查询
		TM_YZYW, //验证业务
		TM_GFHZCX, //股份汇总查询
		TM_QHJY, //期货交易		
		TM_QHPC,    //期货品种
		TM_DTLPGL, //静默交易单腿炼平管理
		TM_QDTZ,//启动停止
		TM_LPXXCX,  //炼平信息查询
		TM_LPSJTB,   //炼平时间同步
		TM_LPSYCX,   //炼平损益查询
		TM_DYHGL,    //底仓管理
		TM_DTLPXXCX,
		TM_XYZCXXCX, //信用资产信息查询
		TM_RZMRPTCX, //融资买入普通查询
		TM_RQMCPTCX,//融券卖出普通查询
		TM_DBPBDCX,//担保品变动查询
		TM_RZRQZHXXCX,//融资融券账号信息查询
		TM_XYMCHKPTCX,//信用卖出还款普通查询
		TM_XYMRHQPTCX,//信用买入还券普通查询
		TM_XYDBZCPTCX,//信用担保证券划出普通查询
		TM_XYDBZRPTCX,//信用担保证券划入普通查询
		TM_RZMR,//融资买入
		TM_RQMC,//融券卖出
		TM_MQHQ,//买券还券
		TM_XQHQ,//现券还券
		TM_ZJHK,//直接还款
		TM_MQHK,//卖券还款
		TM_DBZQTJ,//担保证券提交
		TM_DBZQTJJZ,//担保证券调剂
		TM_XYRZHYCX,//信用融资合约查询
		TM_XYRQHYCX,//信用融券合约查询
		TM_LXYECX,//两融额度查询
		TM_RZYECX,//融资额度查询
		TM_RQYECX,//融券额度查询
		TM_FJYZHCX,//非交易账户查询
		TM_MQHQPTCX,//买券还券普通查询
		TM_MQHKPTCX,//卖券还款普通查询
		TM_XQHQPTCX,//现券还券普通查询
		TM_RZFZCX,//融资负债查询
		TM_RQFZCX,//融券负债查询
		TM_RZFZMXCX,//融资负债明细查询
		TM_RQFZMXCX,//融券负债明细查询
		TM_XYZCCX,//信用资产查询
		TM_XYFZCX,//信用负债查询
		TM_FZLSCX,//负债利息流水查询
		TM_XYBDZQCX,//信用变动证券查询
		TM_RQWLHYCX,//融券往来合约查询
		TM_RZWLHYCX,//融资往来合约查询
		TM_CNKFSJJ,//场内开放式基金
		TM_WPCHYCX,//外盘持仓查询
		TM_YPCHYCX,//原盘持仓查询
		TM_DBPZQCX,//担保品证券查询
		TM_DBPHZCX,//担保品划转查询
		TM_DBPCX,//担保品查询
		TM_DBPHZCDCX,//担保品划转撤单查询
		TM_CN_JJRG,
		TM_CN_JJHB,
		TM_CN_JJFC,
		TM_CN_JJSG,
		TM_CN_JJSH,
		TM_DRZJZZCX,//当日资金转账查询
		TM_LOGIN,//登陆
		TM_SJYZM,//手机验证码
		TM_JYWEBVIEW,//交易网址活动
		TM_GGTMR,
		TM_GGTZSMC,
		TM_GGTSGMC,
		TM_HGMRWT,
		TM_HGMCWT,
		TM_GGTZZKT,//港股通账户开通
		TM_GGTYWKS,//港股通业务开通
		TM_GGFXPC,//风险评测
	};	
	
	/**
	 * Action name that ProcessJyAction treats before any map lookup, opening the default query
	 * view instead of a dialog.
	 */
	public static final String JYFUNCMANAGE_DEFAULTCX="TM_DEFAULTCX";
	
	/**
	 * Dialog IDs are echoed back in onNotify's first parameter, which is how the press-OK handler
	 * tells the fund-account and IPO agreements apart.
	 */
	private static final int DIALOG_TCJY = 1 ;
	private static final int DIALOG_JJKHXY = 2;
	private static final int DIALOG_IPOSQ = 3;
	/**
	 * Lazily filled by InitJyFuncMap; maps an action name to a JyFunc ordinal and is read without
	 * a null check in ProcessJyAction.
	 */
	private static HashMap<String, Integer> mJyFuncMap  = null ;
	/**
	 * Lazily filled by InitJyFuncIdMap; maps an action name to the number passed to SetCxFuncId
	 * before a web page opens, and is read without a null check, so it must be built before any
	 * web action.
	 */
	private static HashMap<String, Integer> mJyFuncIDMap  = null;
	//所有实例共用的handler
	static private Handler mStaticHandler = null ;
	/**
	 * Cleared by each dialog-opening branch in ProcessJyAction and set back to true only when
	 * onNotify receives TDXMSG_JYMAN_RESETOPENFLAG, so at most one trading dialog is opened
	 * between resets across all instances.
	 */
	private static boolean mCanOpenJYDialog = true ;
	/**
	 * Set by onNotify when the fund-account agreement is accepted and cleared again by the TM_JJKH
	 * branch as it opens the dialog, so every account opening shows the agreement first.
	 */
	private static boolean mAcceptJjkhxy = false ;	
	/**
	 * Same one-shot acceptance rule as mAcceptJjkhxy, for the Hong Kong IPO risk notice.
	 */
	private static boolean mAcceptIpoSq = false ;
	/**
	 * Caller's bundle saved while the IPO notice is shown, so onNotify can hand it back to
	 * ProcessJyAction once the notice is accepted.
	 */
	private static Bundle mIpoDataParam = null ;
	
	
	/**
	 * The value 1 here equals the arg1 that onNotify puts on the TDXMSG_TCJY message after the
	 * exit confirmation.
	 */
	public static final  int JYFUNCMANAGE_TCJY_NOACTION = 0 ;
	public static final  int JYFUNCMANAGE_TCJY_GOTOHOMEPAGE = 1 ;
	/**
	 * Assigned once in the constructor; every branch that reads layout sizes, sets the web page or
	 * reaches the root view goes through it.
	 */
	private App myApp = null ;
	
	public JyFuncManage(Context context) 
	{
		// The cast below throws ClassCastException if the application context is not an App, so
		// this class only works inside that application.
		super(context);
		myApp = (App)context.getApplicationContext();
		// An instance built after any InitView call adopts the handler stored then, so messages
		// reach the same receiver even if InitView is never called on this instance.
		if ( mStaticHandler != null )
		{
			mHandler = mStaticHandler ;
		}
	}
	
	public View InitView(Handler newHandler, Context context) 
	{
		// Stores the handler both on this instance and in the static field, so later instances
		// pick it up in their constructor; the last call wins for every instance created
		// afterwards.
		super.InitView(newHandler, context);
		mHandler = newHandler;
		mStaticHandler = newHandler ;
		return null;
	}
	
	public int onNotify(int msgID, tdxParam Param, int CtrlPtr) {
		
		// Only two messages are handled here; every message, handled or not, is still passed to
		// the base class at the end.
		switch(msgID)
		{
		case HandleMessage.TDXMSG_MSGDIALOG_PRESSOK:
			// The press-OK payload is recognized only with exactly two parameters whose first is
			// of type 0, holding the ID that was passed to OpenDialog or OpenDialogEx.
			if (Param.getParamNum() == 2) 
			{
				int nMode = Param.getParamTypeByNo(0);
				if ( nMode == 0 ) 
				{
					// Integer.parseInt throws NumberFormatException if that parameter is not a
					// decimal integer string.
					int nParam = Integer.parseInt(Param.getParamByNo(0));
					// 61448 is the ID the TM_TCJY branch gives its exit confirmation; confirming
					// it tells the handler to leave trading with arg1 set to 1.
					if ( nParam == 61448) 
					{
						if ( mHandler != null )
						{
							Message msg = new Message();
							msg.what = HandleMessage.TDXMSG_TCJY ;
							msg.arg1 = 1 ;
							mHandler.sendMessage(msg);
						}
					}
					else if ( nParam == DIALOG_JJKHXY )
					{
						// Marks the agreement as accepted before re-entering ProcessJyAction,
						// whose TM_JJKH branch sees the flag, clears it and opens the account
						// dialog; the re-entry passes no bundle, so a bundle from the first call
						// is not carried over.
						mAcceptJjkhxy = true ;
						ProcessJyAction("TM_JJKH", null , null);
					}
					else if ( nParam == DIALOG_IPOSQ )
					{
						// The bundle saved when the notice was shown is passed back, so the IPO
						// dialog receives what the original caller supplied (null if they supplied
						// none).
						mAcceptIpoSq = true ;
						ProcessJyAction("TM_GGIPOWT", null , mIpoDataParam);
					}
				}
			}
			break; 		
			// The reset message re-enables ProcessJyAction's dialog branches after a trading
			// dialog has closed; without it, later dialog requests return silently.
			case HandleMessage.TDXMSG_JYMAN_RESETOPENFLAG:
				mCanOpenJYDialog = true ;
				break ;
			default:
				break;
		}
		
		return super.onNotify(msgID, Param, CtrlPtr);
	}
	
	public static void InitJyFuncIdMap()
	{		
		//只初始化一次
		if ( mJyFuncIDMap == null )
		{
			// Several names share an ID, for example TM_DRCJ and TM_CJHZ both map to 510 and
			// TM_ZJMX and TM_ZJZZLSCX both to 1224, so those actions set the same function ID
			// before their page opens.
			mJyFuncIDMap = new HashMap<String, Integer>();
			
			mJyFuncIDMap.put("TM_CDCX", 506);  		//撤单查询
			mJyFuncIDMap.put("TM_GFCX", 502);  		//股份查询
			mJyFuncIDMap.put("TM_ZJCX", 504);  		//资金查询
			mJyFuncIDMap.put("TM_DRWT", 508);  		//当日委托
			mJyFuncIDMap.put("TM_DRCJ", 510);  		//当日成交
			mJyFuncIDMap.put("TM_CJHZ", 510);  		//成交汇总
			mJyFuncIDMap.put("TM_GDCX", 1122);  		//股东查询
			mJyFuncIDMap.put("TM_ZJMX", 1224);  		//资金明细
			mJyFuncIDMap.put("TM_PHCX", 526);  		//配号查询
			mJyFuncIDMap.put("TM_YHYE", 904);  		//银行余额
			mJyFuncIDMap.put("TM_ZJDBLS", 944);  		//转账流水
			mJyFuncIDMap.put("TM_DZD", 1132);  		//电子对帐
			mJyFuncIDMap.put("TM_JGD", 516);  		//交割单查询
			mJyFuncIDMap.put("TM_ZQ_CX", 1126);  		//债券查询
			mJyFuncIDMap.put("TM_LSCJ", 524);  		//历史成交
			mJyFuncIDMap.put("TM_LSWT", 522);  		//历史委托
			mJyFuncIDMap.put("TM_LCLSCJCX", 2204);  		//理财历史成交
			mJyFuncIDMap.put("TM_LCLSWTCX", 2202);  		//理财历史委托
			mJyFuncIDMap.put("TM_JJLSCJCX", 538);  		//基金历史成交
			mJyFuncIDMap.put("TM_JJLSWT", 534);  		//基金历史委托
			
			mJyFuncIDMap.put("TM_ZZCX", 902);  		//转帐查询
			mJyFuncIDMap.put("TM_ZJLS", 514);  		//资金流水
			mJyFuncIDMap.put("TM_JJFJYLSWTCX", 2162);  		//基金非交易历史
			mJyFuncIDMap.put("TM_ZJZZLSCX", 1224);  		//资金转账历史
			
			mJyFuncIDMap.put("TM_XYRZHYCX", 636);  		//信用融资合约
			mJyFuncIDMap.put("TM_XYRQHYCX", 638);  		//信用融券合约
			mJyFuncIDMap.put("TM_FJYZHCX", 626);  		//非交易帐户查询
			
			mJyFuncIDMap.put("TM_JJCDCX", 532);  		//基金撤单查询
			mJyFuncIDMap.put("TM_JJDRCJCX", 536);  		//基金当日成交查询
			// TM_JJCDCX and TM_JJDRWTCX both map to 532; likewise TM_XYRZHYCX and TM_RZFZMXCX
			// share 636, and TM_XYRQHYCX and TM_RQFZMXCX share 638.
			mJyFuncIDMap.put("TM_JJDRWTCX", 532);  		//基金当日委托查询
			mJyFuncIDMap.put("TM_JJFXXXCX", 2144);  		//基金风险信息查询  
			mJyFuncIDMap.put("TM_JJFJYDRWTCX", 2164);  		//基金非交易当日委托  
			
			mJyFuncIDMap.put("TM_ETFCJCX", 3018);  		//ETF成交查询
			mJyFuncIDMap.put("TM_ETFCLCX", 3020);  		//ETF持仓查询
			
			mJyFuncIDMap.put("TM_JJGSCX", 542);  		//基金公司查询
			mJyFuncIDMap.put("TM_JJDMCX", 544);  		//基金代码查询
			mJyFuncIDMap.put("TM_JJZHCX", 540);  		//基金帐户查询
			
			mJyFuncIDMap.put("TM_RQMCPTCX", 602);  		//融券卖出普通查询
			mJyFuncIDMap.put("TM_RZMRPTCX", 600);  		//融资买入普通查询
			mJyFuncIDMap.put("TM_DBPBDCX", 644);  		//担保品变动查询
			mJyFuncIDMap.put("TM_XYDBZCPTCX", 618);  		//信用担保证券划出普通查询
			mJyFuncIDMap.put("TM_XYDBZRPTCX", 616);  		//信用担保证券划入普通查询
			mJyFuncIDMap.put("TM_RQYECX", 3256);  		//融券查询
			mJyFuncIDMap.put("TM_MQHQPTCX", 606);  		//买券还券普通查询
			mJyFuncIDMap.put("TM_MQHKPTCX", 502);  		//卖券还款普通查询
			mJyFuncIDMap.put("TM_XQHQPTCX", 610);  		//现券还券普通查询
			mJyFuncIDMap.put("TM_XYZCCX", 620);  		//信用资产查询
			mJyFuncIDMap.put("TM_XYFZCX", 3210);  		//信用负债查询
			mJyFuncIDMap.put("TM_RZFZCX", 640);  		//融资负债查询
			mJyFuncIDMap.put("TM_RQFZCX", 642);  		//融券负债查询
			mJyFuncIDMap.put("TM_RZFZMXCX", 636);  		//融资负债查询明细
			mJyFuncIDMap.put("TM_RQFZMXCX", 638);  		//融券负债查询明细
			mJyFuncIDMap.put("TM_FZLSCX", 648);  		//负债利息流水查询
			mJyFuncIDMap.put("TM_DBPHZCX", 646);  		//担保品划转查询
			mJyFuncIDMap.put("TM_DBPCX", 644);  		//担保品查询
			mJyFuncIDMap.put("TM_DBPHZCDCX", 3260);  		//担保品划转撤单查询
		
			mJyFuncIDMap.put("TM_JJFECX", 546);  		//份额查询
			mJyFuncIDMap.put("TM_DRZJZZCX", 952);  		//当日资金转账
			
			mJyFuncIDMap.put("TM_JJWTCX", 2108);  		//基金委托
			mJyFuncIDMap.put("TM_JJCJCX", 2112);  		//基金成交
			mJyFuncIDMap.put("TM_KJYJJDMCX", 2166);  		//基金可交易代码
			mJyFuncIDMap.put("TM_GFHZCX", 1140);  		//股份汇总
			mJyFuncIDMap.put("TM_XJZZJHJY", 2216);
			mJyFuncIDMap.put("TM_XJZZJHQY", 2208);
			mJyFuncIDMap.put("TM_XJZZJHXG", 2216);
			mJyFuncIDMap.put("TM_YYGK", 2226);
			mJyFuncIDMap.put("TM_YYGKCD", 2234);//预约解撤
		}
	}
	
	public static void InitJyFuncMap()
	{
		// Built once; a second call leaves the existing map unchanged. Any action name not put
		// here gets the "undefined" toast in ProcessJyAction, even if JyFunc has a matching
		// constant.
		if ( mJyFuncMap == null )
		{
			mJyFuncMap = new HashMap<String, Integer>() ;
			// Each value is the ordinal of the same-named constant, which is why ProcessJyAction's
			// final loop over JyFunc.values() finds a match for every name registered here.
			mJyFuncMap.put("TM_MRWT", JyFunc.TM_MRWT.ordinal() );  				//普通证券买入委托
			mJyFuncMap.put("TM_MCWT", JyFunc.TM_MCWT.ordinal());
			mJyFuncMap.put("TM_BGMRWT", JyFunc.TM_BGMRWT.ordinal() );  				//B股买入
			mJyFuncMap.put("TM_BGMCWT", JyFunc.TM_BGMCWT.ordinal());  				//B股卖出
			mJyFuncMap.put("TM_CDCX", JyFunc.TM_CDCX.ordinal());
			mJyFuncMap.put("TM_GGGDCX", JyFunc.TM_GGGDCX.ordinal());
			mJyFuncMap.put("TM_GGGD", JyFunc.TM_GGGD.ordinal());
			mJyFuncMap.put("TM_GFCX", JyFunc.TM_GFCX.ordinal());
			mJyFuncMap.put("TM_ZJCX", JyFunc.TM_ZJCX.ordinal());
			mJyFuncMap.put("TM_DRWT", JyFunc.TM_DRWT.ordinal());
			mJyFuncMap.put("TM_DRCJ", JyFunc.TM_DRCJ.ordinal());
			mJyFuncMap.put("TM_CJHZ", JyFunc.TM_CJHZ.ordinal());
			mJyFuncMap.put("TM_GDCX", JyFunc.TM_GDCX.ordinal());
			mJyFuncMap.put("TM_ZJMX", JyFunc.TM_ZJMX.ordinal());
			mJyFuncMap.put("TM_PHCX", JyFunc.TM_PHCX.ordinal());
			mJyFuncMap.put("TM_IPOSQEDCX", JyFunc.TM_IPOSQEDCX.ordinal());
			mJyFuncMap.put("TM_IPOSQPHCX", JyFunc.TM_IPOSQPHCX.ordinal());
			mJyFuncMap.put("TM_YHYE", JyFunc.TM_YHYE.ordinal());
			mJyFuncMap.put("TM_ZJDBLS", JyFunc.TM_ZJDBLS.ordinal());
			mJyFuncMap.put("TM_DZD", JyFunc.TM_DZD.ordinal());
			mJyFuncMap.put("TM_JGD", JyFunc.TM_JGD.ordinal());
			mJyFuncMap.put("TM_ZQ_CX", JyFunc.TM_ZQ_CX.ordinal());
			mJyFuncMap.put("TM_LSCJ", JyFunc.TM_LSCJ.ordinal()); 
			mJyFuncMap.put("TM_LSWT", JyFunc.TM_LSWT.ordinal());
			mJyFuncMap.put("TM_LCLSCJCX", JyFunc.TM_LCLSCJCX.ordinal()); 
			mJyFuncMap.put("TM_LCLSWTCX", JyFunc.TM_LCLSWTCX.ordinal());
			mJyFuncMap.put("TM_JJLSCJCX", JyFunc.TM_JJLSCJCX.ordinal()); 
			mJyFuncMap.put("TM_JJLSWT", JyFunc.TM_JJLSWT.ordinal());  			
			mJyFuncMap.put("TM_ZZCX", JyFunc.TM_ZZCX.ordinal());
			mJyFuncMap.put("TM_ZJLS", JyFunc.TM_ZJLS.ordinal());
			mJyFuncMap.put("TM_JJFJYLSWTCX", JyFunc.TM_JJFJYLSWTCX.ordinal());
			mJyFuncMap.put("TM_ZJZZLSCX", JyFunc.TM_ZJZZLSCX.ordinal());
			mJyFuncMap.put("TM_XYRZHYCX", JyFunc.TM_XYRZHYCX.ordinal());
			mJyFuncMap.put("TM_XYRQHYCX", JyFunc.TM_XYRQHYCX.ordinal());
			mJyFuncMap.put("TM_LXYECX", JyFunc.TM_LXYECX.ordinal());
			mJyFuncMap.put("TM_FJYZHCX", JyFunc.TM_FJYZHCX.ordinal());
			
			mJyFuncMap.put("TM_JJCDCX", JyFunc.TM_JJCDCX.ordinal());
			mJyFuncMap.put("TM_JJDRCJCX", JyFunc.TM_JJDRCJCX.ordinal());
			mJyFuncMap.put("TM_JJDRWTCX", JyFunc.TM_JJDRWTCX.ordinal());
			mJyFuncMap.put("TM_JJFXXXCX", JyFunc.TM_JJFXXXCX.ordinal());
			mJyFuncMap.put("TM_JJFJYDRWTCX", JyFunc.TM_JJFJYDRWTCX.ordinal());
			mJyFuncMap.put("TM_ETFCJCX", JyFunc.TM_ETFCJCX.ordinal());
			mJyFuncMap.put("TM_ETFCLCX", JyFunc.TM_ETFCLCX.ordinal());
			mJyFuncMap.put("TM_ETFWTCD", JyFunc.TM_ETFWTCD.ordinal());
			
			mJyFuncMap.put("TM_Y2ZZZ", JyFunc.TM_Y2ZZZ.ordinal());
			mJyFuncMap.put("TM_Z2YZZ", JyFunc.TM_Z2YZZ.ordinal());
			mJyFuncMap.put("TM_GGXJWL", JyFunc.TM_GGXJWL.ordinal());
			mJyFuncMap.put("TM_GGGPWL", JyFunc.TM_GGGPWL.ordinal());
			mJyFuncMap.put("TM_GGHBJY", JyFunc.TM_GGHBJY.ordinal());
			mJyFuncMap.put("TM_GGIPO", JyFunc.TM_GGIPO.ordinal());
			mJyFuncMap.put("TM_GGIPOSQ", JyFunc.TM_GGIPOSQ.ordinal());
			mJyFuncMap.put("TM_GGIPOWT", JyFunc.TM_GGIPOWT.ordinal());
			mJyFuncMap.put("TM_GGDZJSDCX", JyFunc.TM_GGDZJSDCX.ordinal());
			mJyFuncMap.put("TM_GGXGMM", JyFunc.TM_GGXGMM.ordinal());
			
			mJyFuncMap.put("TM_ETF_D_GPRG", JyFunc.TM_ETF_D_GPRG.ordinal());
			mJyFuncMap.put("TM_ETF_D_XJRG", JyFunc.TM_ETF_D_XJRG.ordinal());
			mJyFuncMap.put("TM_ETF_D_SH", JyFunc.TM_ETF_D_SH.ordinal());
			
			mJyFuncMap.put("TM_ETF_K_GPRG", JyFunc.TM_ETF_K_GPRG.ordinal());
			mJyFuncMap.put("TM_ETFSGSH", JyFunc.TM_ETFSGSH.ordinal());
			mJyFuncMap.put("TM_JJRG", JyFunc.TM_JJRG.ordinal());
			mJyFuncMap.put("TM_JJSG", JyFunc.TM_JJSG.ordinal());
			mJyFuncMap.put("TM_JJSH", JyFunc.TM_JJSH.ordinal());
			mJyFuncMap.put("TM_JJGSCX", JyFunc.TM_JJGSCX.ordinal());
			mJyFuncMap.put("TM_JJDMCX", JyFunc.TM_JJDMCX.ordinal());
			mJyFuncMap.put("TM_JJZHCX", JyFunc.TM_JJZHCX.ordinal());

			mJyFuncMap.put("TM_RQMCPTCX", JyFunc.TM_RQMCPTCX.ordinal());
			mJyFuncMap.put("TM_RZMRPTCX", JyFunc.TM_RZMRPTCX.ordinal());
			mJyFuncMap.put("TM_DBPBDCX", JyFunc.TM_DBPBDCX.ordinal());
			mJyFuncMap.put("TM_RZRQZHXXCX", JyFunc.TM_RZRQZHXXCX.ordinal());
			mJyFuncMap.put("TM_XYDBZCPTCX", JyFunc.TM_XYDBZCPTCX.ordinal());
			mJyFuncMap.put("TM_XYDBZRPTCX", JyFunc.TM_XYDBZRPTCX.ordinal());
			mJyFuncMap.put("TM_RQYECX", JyFunc.TM_RQYECX.ordinal());
			mJyFuncMap.put("TM_RZYECX", JyFunc.TM_RZYECX.ordinal());
			
			mJyFuncMap.put("TM_MQHQPTCX", JyFunc.TM_MQHQPTCX.ordinal());
			mJyFuncMap.put("TM_MQHKPTCX", JyFunc.TM_MQHKPTCX.ordinal());
			mJyFuncMap.put("TM_XQHQPTCX", JyFunc.TM_XQHQPTCX.ordinal());
			mJyFuncMap.put("TM_RZMR", JyFunc.TM_RZMR.ordinal());
			mJyFuncMap.put("TM_RQMC", JyFunc.TM_RQMC.ordinal());
			mJyFuncMap.put("TM_MQHQ", JyFunc.TM_MQHQ.ordinal());
			mJyFuncMap.put("TM_MQHK", JyFunc.TM_MQHK.ordinal());
			mJyFuncMap.put("TM_ZJHK", JyFunc.TM_ZJHK.ordinal());
			mJyFuncMap.put("TM_XQHQ", JyFunc.TM_XQHQ.ordinal());
			mJyFuncMap.put("TM_DBZQTJ", JyFunc.TM_DBZQTJ.ordinal());
			mJyFuncMap.put("TM_JJFHSZ", JyFunc.TM_JJFHSZ.ordinal());
			mJyFuncMap.put("TM_JJZH", JyFunc.TM_JJZH.ordinal());
			
			
			mJyFuncMap.put("TM_CN_JJHB", JyFunc.TM_CN_JJHB.ordinal());
			mJyFuncMap.put("TM_CN_JJFC", JyFunc.TM_CN_JJFC.ordinal());
			mJyFuncMap.put("TM_CN_JJRG", JyFunc.TM_CN_JJRG.ordinal());
			mJyFuncMap.put("TM_CN_JJSG", JyFunc.TM_CN_JJSG.ordinal());
			mJyFuncMap.put("TM_CN_JJSH", JyFunc.TM_CN_JJSH.ordinal());
			mJyFuncMap.put("TM_XGMM", JyFunc.TM_XGMM.ordinal());
			mJyFuncMap.put("TM_TCJY", JyFunc.TM_TCJY.ordinal());
			
			mJyFuncMap.put("TM_MRWT_PL", JyFunc.TM_MRWT_PL.ordinal());
			mJyFuncMap.put("TM_MCWT_PL", JyFunc.TM_MCWT_PL.ordinal());
			
			mJyFuncMap.put("TM_ZJZZ", JyFunc.TM_ZJZZ.ordinal());
			mJyFuncMap.put("TM_ZJGJ", JyFunc.TM_ZJGJ.ordinal());
			mJyFuncMap.put("TM_XYZCCX", JyFunc.TM_XYZCCX.ordinal());
			mJyFuncMap.put("TM_XYFZCX", JyFunc.TM_XYFZCX.ordinal());
			mJyFuncMap.put("TM_RZFZCX", JyFunc.TM_RZFZCX.ordinal());
			mJyFuncMap.put("TM_RQFZCX", JyFunc.TM_RQFZCX.ordinal());
			mJyFuncMap.put("TM_RZFZMXCX", JyFunc.TM_RZFZMXCX.ordinal());
			mJyFuncMap.put("TM_RQFZMXCX", JyFunc.TM_RQFZMXCX.ordinal());
			mJyFuncMap.put("TM_FZLSCX", JyFunc.TM_FZLSCX.ordinal());
			mJyFuncMap.put("TM_XYBDZQCX", JyFunc.TM_XYBDZQCX.ordinal());
			mJyFuncMap.put("TM_RQWLHYCX", JyFunc.TM_RQWLHYCX.ordinal());
			mJyFuncMap.put("TM_RZWLHYCX", JyFunc.TM_RZWLHYCX.ordinal());
			
			mJyFuncMap.put("TM_JJFXPC", JyFunc.TM_JJFXPC.ordinal());
			mJyFuncMap.put("TM_JJKH", JyFunc.TM_JJKH.ordinal());
			mJyFuncMap.put("TM_DBPHZCX", JyFunc.TM_DBPHZCX.ordinal());
			mJyFuncMap.put("TM_DBPCX", JyFunc.TM_DBPCX.ordinal());
			mJyFuncMap.put("TM_DBPHZCDCX", JyFunc.TM_DBPHZCDCX.ordinal());
			mJyFuncMap.put("TM_JJFECX", JyFunc.TM_JJFECX.ordinal());
			mJyFuncMap.put("TM_DRZJZZCX", JyFunc.TM_DRZJZZCX.ordinal());
			
			mJyFuncMap.put("TM_JJWTCX", JyFunc.TM_JJWTCX.ordinal());
			mJyFuncMap.put("TM_JJCJCX", JyFunc.TM_JJCJCX.ordinal());
			mJyFuncMap.put("TM_KJYJJDMCX", JyFunc.TM_KJYJJDMCX.ordinal());
			mJyFuncMap.put("TM_GFHZCX", JyFunc.TM_GFHZCX.ordinal());
			mJyFuncMap.put("TM_XJZZJHJY", JyFunc.TM_XJZZJHJY.ordinal());
			mJyFuncMap.put("TM_XJZZJHQY", JyFunc.TM_XJZZJHQY.ordinal());
			mJyFuncMap.put("TM_XJZZJHXG", JyFunc.TM_XJZZJHXG.ordinal());
			
			mJyFuncMap.put("TM_YYGK", JyFunc.TM_YYGK.ordinal());
			mJyFuncMap.put("TM_YYGKCD", JyFunc.TM_YYGKCD.ordinal());
			mJyFuncMap.put("TM_CYLC", JyFunc.TM_CYLC.ordinal());
			mJyFuncMap.put("TM_TCLC", JyFunc.TM_TCLC.ordinal());
			mJyFuncMap.put("TM_LCCD", JyFunc.TM_LCCD.ordinal());
			mJyFuncMap.put("TM_LCFECX", JyFunc.TM_LCFECX.ordinal());
			mJyFuncMap.put("TM_LCCJCX", JyFunc.TM_LCCJCX.ordinal());
			mJyFuncMap.put("TM_LCGSCX", JyFunc.TM_LCGSCX.ordinal());
			mJyFuncMap.put("TM_LCZHCX", JyFunc.TM_LCZHCX.ordinal());
			mJyFuncMap.put("TM_LCDMCX", JyFunc.TM_LCDMCX.ordinal());
			mJyFuncMap.put("TM_LCLSCJCX", JyFunc.TM_LCLSCJCX.ordinal());
			mJyFuncMap.put("TM_LCLSWTCX", JyFunc.TM_LCLSWTCX.ordinal());
			mJyFuncMap.put("TM_LCCDCX", JyFunc.TM_LCCDCX.ordinal());
			mJyFuncMap.put("TM_DTLPXXCX", JyFunc.TM_DTLPXXCX.ordinal());
			
			mJyFuncMap.put("TM_QDTZ", JyFunc.TM_QDTZ.ordinal());
			mJyFuncMap.put("TM_LPSJTB", JyFunc.TM_LPSJTB.ordinal());
			mJyFuncMap.put("TM_LPSYCX", JyFunc.TM_LPSYCX.ordinal());
			
			mJyFuncMap.put("TM_LOGIN", JyFunc.TM_LOGIN.ordinal());
			mJyFuncMap.put("TM_SJYZM", JyFunc.TM_SJYZM.ordinal());
			mJyFuncMap.put("TM_GGTMR", JyFunc.TM_GGTMR.ordinal());
			mJyFuncMap.put("TM_GGTZSMC", JyFunc.TM_GGTZSMC.ordinal());
			mJyFuncMap.put("TM_GGTSGMC", JyFunc.TM_GGTSGMC.ordinal());
			mJyFuncMap.put("TM_HGMRWT", JyFunc.TM_HGMRWT.ordinal());
			mJyFuncMap.put("TM_HGMCWT", JyFunc.TM_HGMCWT.ordinal());
			mJyFuncMap.put("TM_GGTZZKT", JyFunc.TM_GGTZZKT.ordinal());
			mJyFuncMap.put("TM_GGTYWKS", JyFunc.TM_GGTYWKS.ordinal());
			mJyFuncMap.put("TM_GGFXPC", JyFunc.TM_GGFXPC.ordinal());
		}
	}
	
	/**
	 * 打开交易网页
	 * @param actionName       //功能
	 * @param strWebPage       //网址
	 */
	public void OpenWeb(String actionName, String strWebPage)
	{
		// Returns without any effect when no page is given; otherwise records the function ID and
		// page on App, opens the web view and labels the top bar with actionName.
		if ( strWebPage == null )
		{
			return ;
		}
		// A null actionName leaves whatever function ID was set earlier in place; a name missing
		// from mJyFuncIDMap sets -1 instead.
		if ( actionName != null )
		{
			Integer nActionValue = mJyFuncIDMap.get(actionName);
			if ( nActionValue != null )
			{
				myApp.SetCxFuncId(nActionValue);
			}
			else
			{
				myApp.SetCxFuncId(-1);
			}
		}
		// The page is stored on App before the view is opened, since the view opened next reads it
		// from there rather than from the message.
		myApp.SetWebPage(strWebPage);
		
		//进入交易网址活动
		if(myApp.IsPhoneStyle())//手机状态进入交易WebView
		{
			// On phone layout the web view is opened as a separate view through the shared
			// handler; arg1 and arg2 select the view and are passed on unchanged.
			Message msg = new Message();
			msg.what = HandleMessage.TDXMSG_OPENVIEW ;
			msg.arg1 = 537198592 ;
			msg.arg2 = 2 ;
			mHandler.sendMessage(msg);
		}
		else
		{
			// On other layouts no view is opened here; the root view is told to show the web-view
			// query type in place.
			SetCxType(JyFunc.TM_JYWEBVIEW.ordinal());
		}
		// The top-bar label is sent on both layouts and may be null when actionName is null.
		tdxParam Param = new tdxParam();
		Param.setTdxParam(0, 3, actionName);
		myApp.GetRootView().OnViewNotify ( RootView.MSG_SETJYCXTOPBARINFO,Param);
	}
	
	/**
	 * 处理交易的操作
	 * @param actionName       //功能
	 * @param strWebPage       //网址(含.htm时打开网页)
	 * @param dataParam        //传给交易对话框的参数
	 */
	public void ProcessJyAction(String actionName, String strWebPage, Bundle dataParam)
	{
		//默认查询页面
		if ( actionName != null && actionName.compareTo(JYFUNCMANAGE_DEFAULTCX) == 0 )
		{
			// ProcessJyAction tries, in order, the default query name, a web page containing .htm,
			// then the ordinal from mJyFuncMap; this first case opens the query view through the
			// handler and returns before any map is read.
			Message msg = new Message();
			msg.what = HandleMessage.TDXMSG_OPENVIEW ;
			msg.arg1 = 1342570496 ;
			msg.arg2 = 4 ;
			mHandler.sendMessage(msg);
			return ;
		}
		
		// Any page string containing .htm takes the web route whatever the action name; this
		// repeats OpenWeb's steps, so a change to one route usually needs the same change in the
		// other.
		if ( strWebPage != null && strWebPage.contains(".htm"))
		{
			if ( actionName != null )
			{
				Integer nActionValue = mJyFuncIDMap.get(actionName);
				if ( nActionValue != null )
				{
					myApp.SetCxFuncId(nActionValue);
				}
				else
				{
					myApp.SetCxFuncId(-1);
				}
			}
			myApp.SetWebPage(strWebPage);
			
			//进入交易网址活动
			if(myApp.IsPhoneStyle())//手机状态进入交易WebView
			{
				Message msg = new Message();
				msg.what = HandleMessage.TDXMSG_OPENVIEW ;
				msg.arg1 = 537198592 ;
				msg.arg2 = 2 ;
				mHandler.sendMessage(msg);
			}
			else
			{
				SetCxType(JyFunc.TM_JYWEBVIEW.ordinal());
			}
			tdxParam Param = new tdxParam();
			Param.setTdxParam(0, 3, actionName);
			myApp.GetRootView().OnViewNotify ( RootView.MSG_SETJYCXTOPBARINFO,Param);
			return ;
		}		
		// A null actionName reaches this lookup when strWebPage holds no .htm; HashMap.get(null)
		// returns null here, so it ends in the "undefined" toast.
		Integer nNumAction = mJyFuncMap.get(actionName) ;
		if ( nNumAction == null )
		{
			Toast.makeText(mContext, "该功能未定义！",Toast.LENGTH_SHORT).show();
			return ;
		}	
		// Branches below compare this ordinal against JyFunc constants; each branch returns on its
		// own, and any ordinal without a branch falls to the query handling at the end.
		int nAction  = nNumAction ;
		// The login dialog is not guarded by mCanOpenJYDialog and does not clear it, unlike the
		// trading dialogs below.
		if ( JyFunc.TM_LOGIN.ordinal() == nAction )
		{
			// Example: screen 1000 high, top bar 80, bottom bar 100 gives a height of 1000 - 80 -
			// (int)220.0 = 700.
			int nWidth =  myApp.GetMainViewWidth();
			int nHeight = myApp.GetHeight()  - myApp.GetTopBarHeight()
									- (int)(2.2 * myApp.GetBottomBarHeight()) ; 
			// The dialog is right-aligned: with a screen 1000 wide and a main view 600 wide it
			// starts at x = 400; y = (int)(1.85 * 80) = 148 for a top bar of 80.
			int nXPos = myApp.GetWidth() - nWidth  ;
			int nYPos = (int)(1.85 * myApp.GetTopBarHeight());
			OpenJyDialog ( 0, 0 ,"登录", 1342242816,
    			nXPos, nYPos, nWidth, nHeight, 1.0f ,dataParam );
		}		
		else if(JyFunc.TM_GGTZZKT.ordinal() == nAction)
		{
			// The page argument has no .htm, but OpenWeb only requires it to be non-null, so the
			// name itself is stored as the page.
			OpenWeb("TM_GGTZZKT", "TM_GGTZZKT");

		}
		else if(JyFunc.TM_GGTYWKS.ordinal() == nAction)
		{
			// The value read from the root view is appended unescaped to the query string before
			// the page opens.
			String sKhh = myApp.GetRootView().GetViewStringInfo(4102);
			String ggtywksWebUrl = "https://wj.broker.example/mobilewj/index.html?btype=4&stype=6&op=1&showtitle=false&s=2&khh="+sKhh+"&r_rul=";
			OpenWeb("TM_GGTYWKS", ggtywksWebUrl);
		}
		else if(JyFunc.TM_GGFXPC.ordinal() == nAction)
		{
			String sKhh = myApp.GetRootView().GetViewStringInfo(4102);
			// The integer state read from the root view is appended as its decimal text after the
			// value above.
			int khlb = myApp.GetRootView().GetXtState(11);
			String ggFxpcWebUrl = "https://wj.broker.example/mobilewj/index.html?btype=4&stype=1&op=1&showtitle=false&s=2&khh="+sKhh+"&khlb="+khlb+"&r_rul=";
			OpenWeb("TM_GGFXPC", ggFxpcWebUrl);
		}
		else if ( JyFunc.TM_MRWT.ordinal() == nAction )
		{					
			// A dialog is already pending until the root view sends the reset message, so this
			// request is dropped without notice.
			if ( mCanOpenJYDialog == false )
			{
				return ;
			}
			// Cleared before any dialog call, so a second tap before the reset is ignored even if
			// opening this one takes time.
			mCanOpenJYDialog = false ;
			// When not in Hong Kong stock mode the position query type is set here and again in
			// the else branch below, so the root view receives the same notification twice.
			if ( !myApp.IsXGMode())
			{
				SetCxType(JyFunc.TM_GFCX.ordinal());
			}
			// A fresh bundle is used only when the caller passes none; otherwise the caller's
			// bundle is reused and changed in place.
			Bundle data  = new Bundle();
			data.putInt("mmflag", 0 );
			if ( dataParam == null )
			{
				dataParam = 	data	;
			}
			// mmflag 0 is written into the caller's bundle too, overwriting any value it held, so
			// this dialog always opens as a buy.
			dataParam.putInt("mmflag", 0 );
			String strCaption = "买入";
			if ( myApp.IsXGMode() )
			{
				strCaption = "港股买入";
			}else
			{
				SetCxType(JyFunc.TM_GFCX.ordinal());
			}
			// The buy and sell branches share this window number; mmflag in the bundle is what
			// selects the direction.
			int windowName = 1342308352;
			OpenJyDialog(0, 0, strCaption, windowName,dataParam);	
		}
		else if ( JyFunc.TM_MRWT_PL.ordinal() == nAction)
		{
			if(mCanOpenJYDialog == false){
				return ;
			}
			mCanOpenJYDialog = false ;
			if ( !myApp.IsXGMode())
			{
				SetCxType(JyFunc.TM_GFCX.ordinal());
			}
			Bundle data  = new Bundle();
			// Unlike the single buy, mmflag 10 is set only on the new bundle; a caller-supplied
			// bundle is passed as it is, without mmflag added.
			data.putInt("mmflag", 10 );
			if ( dataParam == null )
			{
				dataParam = 	data	;
			}
			String strCaption = "批量买入";
			int windowName = 1342308352;
			OpenJyDialog(0, 0, strCaption, windowName,dataParam);
		}
		else if ( JyFunc.TM_MCWT_PL.ordinal() == nAction)
		{
			if(mCanOpenJYDialog == false){
				return ;
			}
			mCanOpenJYDialog = false ;
			if ( !myApp.IsXGMode())
			{
				SetCxType(JyFunc.TM_GFCX.ordinal());
			}
			Bundle data  = new Bundle();
			// Batch sell follows the batch-buy rule, with mmflag 11 set only when the caller
			// passed no bundle.
			data.putInt("mmflag", 11 );
			if ( dataParam == null )
			{
				dataParam = 	data	;
			}
			String strCaption = "批量卖出";
			int windowName = 1342308352;
			OpenJyDialog(0, 0, strCaption, windowName,dataParam);
		}
		else if ( JyFunc.TM_MCWT.ordinal() == nAction )
		{
			if ( mCanOpenJYDialog == false )
			{
				return ;
			}
			mCanOpenJYDialog = false ;
			if ( !myApp.IsXGMode())
			{
				SetCxType(JyFunc.TM_GFCX.ordinal());
			}
			Bundle data = new Bundle();
			// mmflag 1 marks a sell and is written into the caller's bundle as well at the next
			// step.
			data.putInt("mmflag", 1 );
			if ( dataParam == null )
			{
				dataParam = 	data	;
			}
			dataParam.putInt("mmflag", 1 );
			String strCaption = "卖出";
			if ( myApp.IsXGMode() )
			{
				strCaption = "港股卖出";
			}else
			{
				SetCxType(JyFunc.TM_GFCX.ordinal());
			}
			int windowName = 1342308352;
			OpenJyDialog(0, 0, strCaption, windowName,dataParam);			
		}
		else if(JyFunc.TM_GGTMR.ordinal() == nAction)
		{
			// The three Stock Connect branches share one window number and differ only in
			// ggtwtflag: 1 buy, 2 board-lot sell, 3 odd-lot sell.
			if ( mCanOpenJYDialog == false )
			{
				return ;
			}
			
			mCanOpenJYDialog = false;
			if(!myApp.IsXGMode())
				SetCxType(JyFunc.TM_GFCX.ordinal());
			
			Bundle data = new Bundle();
			data.putInt("ggtwtflag", 1);
			if ( dataParam == null )
			{
				dataParam = data;
			}
			// Written into the caller's bundle too, overwriting any ggtwtflag it carried.
			dataParam.putInt("ggtwtflag", 1);
			String strCaption = "买入(港股通)";
			// Sent on every layout mode, so outside Hong Kong mode the position query type reaches
			// the root view twice.
			SetCxType(JyFunc.TM_GFCX.ordinal());
			int windowName = 1375731712;
			OpenJyDialog(0, 0, strCaption, windowName,dataParam);	
		}
		else if(JyFunc.TM_GGTZSMC.ordinal() == nAction)
		{
			if ( mCanOpenJYDialog == false )
			{
				return ;
			}
			
			mCanOpenJYDialog = false;
			if(!myApp.IsXGMode())
				SetCxType(JyFunc.TM_GFCX.ordinal());
			
			Bundle data = new Bundle();
			data.putInt("ggtwtflag", 2);
			if ( dataParam == null )
			{
				dataParam = data;
			}
			dataParam.putInt("ggtwtflag", 2);
			String strCaption = "整手卖出(港股通)";
			SetCxType(JyFunc.TM_GFCX.ordinal());
			int windowName = 1375731712;
			OpenJyDialog(0, 0, strCaption, windowName,dataParam);	
		}
		else if(JyFunc.TM_GGTSGMC.ordinal() == nAction)
		{
			if ( mCanOpenJYDialog == false )
			{
				return ;
			}
			
			mCanOpenJYDialog = false;
			if(!myApp.IsXGMode())
				SetCxType(JyFunc.TM_GFCX.ordinal());
			
			Bundle data = new Bundle();
			data.putInt("ggtwtflag", 3);
			if ( dataParam == null )
			{
				dataParam = data;
			}
			dataParam.putInt("ggtwtflag", 3);
			String strCaption = "碎股手卖出(港股通)";
			SetCxType(JyFunc.TM_GFCX.ordinal());
			int windowName = 1375731712;
			OpenJyDialog(0, 0, strCaption, windowName,dataParam);		
		}
		else if(JyFunc.TM_HGMRWT.ordinal() == nAction )
		{
			if ( mCanOpenJYDialog == false )
			{
				return ;
			}
			mCanOpenJYDialog = false ;
			if ( !myApp.IsXGMode())
			{
				SetCxType(JyFunc.TM_GFCX.ordinal());
			}
			Bundle data = new Bundle();
			// mmflag and hgtflag are set only on the new bundle; a caller-supplied bundle is used
			// without them.
			data.putInt("mmflag", 0 );
			data.putBoolean("hgtflag", true);//沪港通
			if ( dataParam == null )
			{
				dataParam = 	data	;
			}
			String strCaption = "沪股买入";
			int windowName = 1342308352;
			OpenJyDialog(0, 0, strCaption, windowName,dataParam);	
		}
		else if(JyFunc.TM_HGMCWT.ordinal() == nAction )
		{
			if ( mCanOpenJYDialog == false )
			{
				return ;
			}
			mCanOpenJYDialog = false ;
			if ( !myApp.IsXGMode())
			{
				SetCxType(JyFunc.TM_GFCX.ordinal());
			}
			Bundle data = new Bundle();
			data.putInt("mmflag", 1 );
			data.putBoolean("hgtflag", true);//沪港通
			if ( dataParam == null )
			{
				dataParam = 	data	;
			}
			String strCaption = "沪股卖出";
			int windowName = 1342308352;
			OpenJyDialog(0, 0, strCaption, windowName,dataParam);			
		}
		else if(JyFunc.TM_BGMRWT.ordinal() == nAction )
		{
			if ( mCanOpenJYDialog == false )
			{
				return ;
			}
			mCanOpenJYDialog = false ;
			if ( !myApp.IsXGMode())
			{
				SetCxType(JyFunc.TM_GFCX.ordinal());
			}
			// B-share buy and sell reuse the ordinary order window; the bgwt flag, present only on
			// the new bundle, marks the order as a B-share one.
			Bundle data = new Bundle();
			data.putInt("mmflag", 0 );
			data.putBoolean("bgwt", true);//B股委托标记
			if ( dataParam == null )
			{
				dataParam = 	data	;
			}
			String strCaption = "B股买入";
			int windowName = 1342308352;
			OpenJyDialog(0, 0, strCaption, windowName,dataParam);	
		}
		else if ( JyFunc.TM_BGMCWT.ordinal() == nAction )
		{
			if ( mCanOpenJYDialog == false )
			{
				return ;
			}
			mCanOpenJYDialog = false ;
			if ( !myApp.IsXGMode())
			{
				SetCxType(JyFunc.TM_GFCX.ordinal());
			}
			Bundle data = new Bundle();
			data.putInt("mmflag", 1 );
			data.putBoolean("bgwt", true);
			if ( dataParam == null )
			{
				dataParam = 	data	;
			}
			String strCaption = "B股卖出";
			
			int windowName = 1342308352;
			OpenJyDialog(0, 0, strCaption, windowName,dataParam);			
		}
		else if(JyFunc.TM_GGIPOWT.ordinal() == nAction )//港股新股委托
		{
			if ( mCanOpenJYDialog == false )
			{
				return ;
			}
			// The first request shows the risk notice instead of the dialog and leaves
			// mCanOpenJYDialog set, so the request re-entered from onNotify after acceptance
			// passes the guard above.
			if( !mAcceptIpoSq )
			{//显示新股申购风险提示
				// Saved for onNotify, because accepting the notice re-enters ProcessJyAction with
				// this stored bundle rather than the caller's.
				mIpoDataParam = dataParam ;
				// Shown as the body of the DIALOG_IPOSQ notice; the dialog's first button, which
				// sends press-OK, is the acceptance that onNotify handles.
				String strIpoXy =
						"        服务条款及声明\r\n" +
						"1.  本网站是属于示例券商有限公司（简称“示例券商”），而不是属于有关证券发行公司（「发行公司」）或其代理人。本网站不是获有关发行公司或其代理人授权的。就透过本网站申购证券而言，示例券商会以阁下之代理人的身份就有关在香港联合交易所有限公司（「联交所」）新上市及/或发行的证券作出不可撤回的申请。\r\n" +
						"2.  如阁下有意根据发行公司的招股章程就首次公开发售作出证券认购申请，并透过本网站作出该申购，阁下必须确保在作出申购前阁下已阅读该招股章程。在本网站之《招股章程》部分可能载有有关查阅的整套电子招股章程（包括以中英文两种语言编写的版本）方法，阁下务必查阅并根据该招股章程载有的资料作出投资决定。重要声明：任何数据如并非在本网站之《新股认购》部分提供，即不构成为有关电子招股章程的一部分，而有关的证券纯粹是按照该电子招股章程所载数据而发售的。\r\n" +
						"3.  在本网站刊载的招股章程并不构成在香港以外任何司法地区收购、购买或认购证券的邀约或意图。在香港境外的人士不得视此等招股章程为申购证券的邀约或意图，除非该人士的所在区域不需要该等邀约或意图须在附合任何注册或其它的法律及规例规定的情况下方可合法进行。参阅本网站所刊载的招股章程，阁下会被视为已确认得悉上述的立场，并表示及保证阅下该等文件没有违反阁下所在的司法地区的任何法例。\r\n" +
						"4.  如发行公司或其代理人的网站同时载有电子招股章程，该发行公司或其代理人的网址会载于本网站内，以供参阅。\r\n" +
						"5.  电子招股章程的书面版本或只读光盘版本可在有关发行公司所指定的地点索取。索取招股章程的地点详载于招股章程内有关如何申请在香港发售证券的部分。客户亦可在香港交易所(www.hkex.com.hk)网站阅览有关招股章程并根据该招股章程载有的资料作出投资决定。\r\n" +
						"6.  阁下确认已获提供充足的机会接触有关的招股章程及当中所披露的信息并根据该招股章程载有的资料作出投资决定。\r\n" +
						"7.  如阁下有意根据发行公司的招股章程就首次公开发售作出证券认购申请，并透过本网站作出该申购，阁下必须确保在作出申购前阁下已阅读该招股章程并根据该招股章程载有的资料作出投资决定。\r\n" +
						"8.  阁下确认阁下已阅读及明白所有载于有关招股章程及/或销售文件部分内管辖该新上市及/或发行的证券及申购该证券之条款及条件，阁下并同意受到该等条款及条件所约束。\r\n" +
						"9.  阁下向示例券商保证所有阁下于网上申请所提供的所有数据均是真实和准确的。\r\n" +
						"10.  阁下明白除非得到示例券商事先同意，证券申请一经提交，便可能无法推翻、更改或撤回。\r\n" +
						"11.  阁下同意向示例券商作出新上市及/或发行证券申请人（不论是向有关证券的发行人、发起人、承销人或配售代理人、联交所或任何其它有关监管机构或人士）需要作出的所有陈述、保证和承诺。\r\n" +
						"12.  阁下声明和保证，并授权示例券商通过任何申请表格（或以其它方式）向联交所和任何其它适合人士披露和保证，为受益予阁下或阁下在申请中载明的受益人士，示例券商作为阁下代理人作出的任何申请是阁下或示例券商代表阁下作出唯一的申请或打算作出唯一的申请。阁下确认和接受，就示例券商作为阁下代理人作出的任何申请而言，示例券商和有关证券的发行人、发起人、承销人或配售代理人、联交所或任何其它有关监管机构或人士将会依赖上述声明和保证。如示例券商认为有任何理由相信阁下有向发行人提交重复或多份认购申请，则该有关申请将会被拒绝。\r\n" +
						"13.  阁下承诺按示例券商不时绝对酌情决定的法律和监管规定及市场惯例的要求，向示例券商提供数据并采取额外的步骤和作出额外的陈述、保证和承诺。\r\n" +
						"14.  示例券商保留权利拒绝任何申请，包括那些不符合申请程序或附有不正确数据输入的申请。\r\n" +
						"15.  除非及直至阁下已收到示例券商以电子或书面形式发出信息，表示确认收到阁下的申购，否则示例券商不得被视为已收到阁下的申购。\r\n" +
						"16.  阁下明白由示例券商发出确认收到阁下证券申请的通知并不构成示例券商就该申请将会被获得处理的保证或确认。示例券商只会在阁下按照前述程序缴付申请款项后才处理阁下之申请。\r\n" +
						"17.  阁下明白阁下的申购可能全部或部份获接纳或不获接纳，但受制于示例券商或其代理人在公平基准原则下的酌情决定。阁下明白示例券商公布的为最终决定及对所有申请人具有约束力。\r\n" +
						"18.  阁下须明白电子传送不一定是一种可靠的通讯方法，透过互联网络申购证券时可能出现传送延迟、中断及停顿的情况及通讯中之误解或错误的风险。阁下准备接受此等风险。\r\n" +
						"19.  阁下明白如透过电子服务申购证券，阁下需承担受使用电子服务有关风险包括计算机软件或硬件故障的风险。电子故障有可能导致阁下的申购未能处理并使阁下未能与发行人建立有效的法律申购协议。\r\n" +
						"20. 阁下明白证券价格有时可能会非常波动。证券价格可升可跌，甚至变成毫无价值。买卖证券未必一定能够赚取利润，反而可能会招致损失。阁下在作出任何投资决定之前，应须明了证券市场的风险情况，自行评估本身承受风险的意愿及能力，须要时不妨征询独立财务的意见。\r\n" +
						"21.  阁下明白如示例券商因任何理由相信电子公开认购之文件或收集与处理申购之情程序被擅改，阁下的申购将不会被接纳。\r\n" +
						"22.  倘若本协议的中文本与英文本在解释或意义方面有任何歧义，阁下和示例券商同意应以英文本为准。\r\n" +
						"申购证券之付款程序\r\n" +
						"阁下须在截止付款日期前将全数的申购股款或孖展申购的按金连同有关的费用及征费（「交易金额」），将交易金额以现金方式存入阁下户口内。示例券商将按招股章程所载的付款扣除日期在阁户口内扣除交易金额。如阁下未能在截止付款日期前完成存入交易金额致户口并维持足够交易金额在户口内，认购申请将不会被获得处理。\r\n" +
						"新股配售之详细资料及余款退还之细节\r\n" +
						"有关新股配售之详细资料及余款退还之细节，阁下可参阅申请招股章程，招股章程各条款(如适用)将沿用于此项申请。\r\n" +
						"免责声明:\r\n" +
						"示例券商尽力确保所提供之数据准确及可靠，但不保证该等数据之准确性及可靠性，亦不对任何因资料不确或遗漏所引致之损失或损害承担任何责任(不论是民事侵权行为责任或合约责任或其他责任)。\r\n" +
						"\r\n" +
						"\r\n" +
						"\r\n" +
						"本人/吾等谨此向示例券商确认及声明:\r\n" +
						"1. 本人/吾等符合申购证券资格\r\n" +
						"2. 本人/吾等确认本人/我们已获提供充足机会接触有关的招股章程及当中所披露的信息\r\n" +
						"3. 本人/吾等已阅读及明白本网站所载列有关申购证券的条件及条款及申请程序，并同意受其所约束。";
				// Pad layout sizes the dialog from a 700 by 400 base scaled by the screen rates;
				// with rates of 1.5 and 1.2 that is 1050 by 480. Other layouts fill the screen.
				if( myApp.IsPadStyle() )
				{	
					int w=(int)(700*myApp.GetHRate());
					int h=(int)(400*myApp.GetVRate());
					OpenDialogEx
					(
							DIALOG_IPOSQ,
							"风险提示",
							strIpoXy,
							"接受", "不接受",
							-1,Color.BLACK,-1,-1,
							w,h,1.0f
					);
				}
				else
				{
					OpenDialogEx
					(
							DIALOG_IPOSQ,
							"风险提示",
							strIpoXy,
							"接受", "不接受",
							-1,Color.BLACK,-1,-1,
							myApp.GetWidth(),myApp.GetHeight(),1.0f
					);
				}
			}
			else
			{
				// Acceptance is consumed here, so the next IPO request shows the notice again.
				mAcceptIpoSq = false ;
				mCanOpenJYDialog = false ;
				OpenJyDialog(0, 0, "IPO申请", 1344274432, dataParam);
			}
		}
		else if ( JyFunc.TM_GGGD.ordinal() == nAction )
		{
			if ( mCanOpenJYDialog == false )
			{
				return ;
			}
			mCanOpenJYDialog = false ;
			String strCaption = "港股改单";
			int windowName = 1344208896 ;
			OpenJyDialog(0, 0, strCaption, windowName,dataParam);			
		}
		else if ( JyFunc.TM_GGDZJSDCX.ordinal() == nAction )
		{
			// Only switches the query type; no dialog opens, so the open guard is neither checked
			// nor cleared.
			SetCxType(JyFunc.TM_GGDZJSDCX.ordinal());
		}
		else if ( JyFunc.TM_GGXGMM.ordinal() == nAction )
		{
			if ( mCanOpenJYDialog == false )
			{
				return ;
			}
			mCanOpenJYDialog = false ;
			OpenJyDialog(0, 0, "修改密码", 1356857344, dataParam);
		}
		else if ( JyFunc.TM_YHYE.ordinal() == nAction )
		{
			if ( mCanOpenJYDialog == false )
			{
				return ;
			}
			mCanOpenJYDialog= false ;
			String strCaption = "银行余额";
			int windowName = 1342767104;
			OpenJyDialog(0, 0, strCaption, windowName,dataParam);		
		}
		else if ( JyFunc.TM_Y2ZZZ.ordinal() == nAction )
		{
			if ( mCanOpenJYDialog == false )
			{
				return ;
			}
			mCanOpenJYDialog= false ;
			String strCaption = "银证转账";
			int windowName = 1342636032;
			OpenJyDialog(0, 0, strCaption, windowName,dataParam);
		}
		else if ( JyFunc.TM_Z2YZZ.ordinal() == nAction )
		{
			if ( mCanOpenJYDialog == false )
			{
				return ;
			}
			mCanOpenJYDialog= false ;
			String strCaption = "银证转账";
			int windowName = 1342701568;
			OpenJyDialog(0, 0, strCaption, windowName,dataParam);
		}
		else if(JyFunc.TM_JJRG.ordinal() == nAction)//基金认购
		{
			if ( mCanOpenJYDialog == false )
			{
				return ;
			}
			mCanOpenJYDialog = false ;     
			// The second argument is passed through SetCxType as the second parameter of
			// MSG_SETCXTYPE in place of the default -1; subscription below sends 0 and redemption
			// 4097.
			SetCxType(JyFunc.TM_JJDMCX.ordinal(), 1);
			Bundle data = new Bundle();
			// wtflag selects the fund operation inside the shared fund window: 0 for initial
			// subscription, 1 for subscription, 2 for redemption, each set only on a new bundle.
			data.putInt("wtflag", 0);
			if ( dataParam == null ){
				dataParam= data;
			}
			OpenJyDialog(0, 0, "基金认购", 1342832640, dataParam);	
		}
		else if(JyFunc.TM_JJSG.ordinal() == nAction)//基金申购
		{
			if ( mCanOpenJYDialog == false )
			{
				return ;
			}
			mCanOpenJYDialog = false ;     
			SetCxType(JyFunc.TM_JJDMCX.ordinal(), 0);
			Bundle data = new Bundle();
			data.putInt("wtflag", 1);
			if ( dataParam == null ){
				dataParam= data;
			}
			OpenJyDialog(0, 0, "基金申购", 1342832640, dataParam);	
		}
		else if(JyFunc.TM_JJSH.ordinal() == nAction)//赎回
		{
			if ( mCanOpenJYDialog == false )
			{
				return ;
			}
			mCanOpenJYDialog = false ;
			Bundle data = new Bundle();
			data.putInt("wtflag", 2);
			if ( dataParam == null )
			{
				dataParam = data ;
			}
			// Redemption, dividend setting and conversion all show the fund holdings query with
			// the same second argument before their dialog opens.
			SetCxType(JyFunc.TM_JJFECX.ordinal(), 4097);
			OpenJyDialog(0, 0, "基金赎回", 1342832640, dataParam);	
		}
		else if(JyFunc.TM_RZMR.ordinal() == nAction)//融资买入
		{
			if(mCanOpenJYDialog == false ){
				return;
			}
			mCanOpenJYDialog = false ;
			// Each margin branch first switches the root view to its matching query type; direct
			// repayment below opens its dialog without one.
			SetCxType(JyFunc.TM_RZMRPTCX.ordinal());
			OpenJyDialog(0, 0, "融资买入", 1342898176, dataParam);	
			
		}
		else if(JyFunc.TM_RQMC.ordinal() == nAction)//融券卖出
		{
			if(mCanOpenJYDialog == false ){
				return;
			}
			mCanOpenJYDialog = false ;
			SetCxType(JyFunc.TM_RQMCPTCX.ordinal());
			OpenJyDialog(0, 0, "融券卖出", 1342963712, dataParam);	
			
		}
		else if(JyFunc.TM_MQHQ.ordinal() == nAction)//买券还券
		{
			if(mCanOpenJYDialog == false ){
				return;
			}
			mCanOpenJYDialog = false ;
			SetCxType(JyFunc.TM_MQHQPTCX.ordinal());
			OpenJyDialog(0, 0, "买券还券", 1343029248, dataParam);	
			
		}
		else if(JyFunc.TM_MQHK.ordinal() == nAction)//卖券还款
		{
			if(mCanOpenJYDialog == false ){
				return;
			}
			mCanOpenJYDialog = false ;
			SetCxType(JyFunc.TM_MQHKPTCX.ordinal());
			OpenJyDialog(0, 0, "卖券还款", 1343094784, dataParam);	
			
		}
		else if(JyFunc.TM_ZJHK.ordinal() == nAction)//直接还款
		{
			if(mCanOpenJYDialog == false ){
				return;
			}
			mCanOpenJYDialog = false ;
			OpenJyDialog(0, 0, "直接还款", 1343160320, dataParam);	
			
		}
		else if(JyFunc.TM_XQHQ.ordinal() == nAction)//现券还券
		{
			if(mCanOpenJYDialog == false ){
				return;
			}
			mCanOpenJYDialog = false ;
			SetCxType(JyFunc.TM_XQHQPTCX.ordinal());
			OpenJyDialog(0, 0, "现券还券", 1343225856, dataParam);	
			
		}
		else if(JyFunc.TM_DBZQTJ.ordinal() == nAction )//担保证券提交
		{
			if(mCanOpenJYDialog == false ){
				return;
			}
			mCanOpenJYDialog = false ;
			// Two query-type notifications are sent in this order, the transfer-out type first and
			// the transfer-in type second.
			SetCxType(JyFunc.TM_XYDBZCPTCX.ordinal());
			SetCxType(JyFunc.TM_XYDBZRPTCX.ordinal());
			OpenJyDialog(0, 0, "担保证券提交", 1343291392, dataParam);	
		}
		else if(JyFunc.TM_JJFHSZ.ordinal() == nAction )//基金分红设置
		{
			if(mCanOpenJYDialog == false ){
				return;
			}
			mCanOpenJYDialog = false ;
			SetCxType(JyFunc.TM_JJFECX.ordinal(), 4097);
			OpenJyDialog(0, 0, "基金分红", 1343356928, dataParam);	
		}
		else if(JyFunc.TM_JJZH.ordinal() == nAction )//基金转换
		{
			if(mCanOpenJYDialog == false ){
				return;
			}
			mCanOpenJYDialog = false ;
			SetCxType(JyFunc.TM_JJFECX.ordinal(), 4097);
			OpenJyDialog(0, 0, "基金转换", 1343422464, dataParam);
		}
		else if(JyFunc.TM_CN_JJHB.ordinal() == nAction )//基金合并
		{
			if(mCanOpenJYDialog == false ){
				return;
			}
			mCanOpenJYDialog = false ;
			Bundle data = new Bundle();
			// The exchange-fund branches use cnjjjytype 1 to 5 for merge, split, initial
			// subscription, subscription and redemption, each on its own window number and set
			// only on a new bundle.
			data.putInt("cnjjjytype", 1);
			if ( dataParam == null ){
				dataParam= data;
			}
			OpenJyDialog(0, 0, "基金合并", 1343488000, dataParam);
		}
		else if(JyFunc.TM_CN_JJFC.ordinal() == nAction )//基金分拆
		{
			if(mCanOpenJYDialog == false ){
				return;
			}
			mCanOpenJYDialog = false ;
			Bundle data = new Bundle();
			data.putInt("cnjjjytype", 2);
			if ( dataParam == null ){
				dataParam= data;
			}
			OpenJyDialog(0, 0, "基金分拆", 1343553536, dataParam);
		}
		else if(JyFunc.TM_CN_JJRG.ordinal() == nAction )//场内基金认购
		{
			if(mCanOpenJYDialog == false ){
				return;
			}
			mCanOpenJYDialog = false ;
			Bundle data = new Bundle();
			data.putInt("cnjjjytype", 3);
			if ( dataParam == null ){
				dataParam= data;
			}
			OpenJyDialog(0, 0, "基金认购", 1343619072, dataParam);
		}
		else if(JyFunc.TM_CN_JJSG.ordinal() == nAction )//场内基金申购
		{
			if(mCanOpenJYDialog == false ){
				return;
			}
			mCanOpenJYDialog = false ;
			Bundle data = new Bundle();
			data.putInt("cnjjjytype", 4);
			if ( dataParam == null ){
				dataParam= data;
			}
			OpenJyDialog(0, 0, "基金申购", 1343684608, dataParam);
		}
		else if(JyFunc.TM_CN_JJSH.ordinal() == nAction )//场内基金赎回
		{
			if(mCanOpenJYDialog == false ){
				return;
			}
			mCanOpenJYDialog = false ;
			Bundle data = new Bundle();
			data.putInt("cnjjjytype", 5);
			if ( dataParam == null ){
				dataParam= data;
			}
			OpenJyDialog(0, 0, "基金赎回", 1343750144, dataParam);
		}
		
		//基金开户
		else if(JyFunc.TM_JJKH.ordinal() == nAction )
		{
			if(mCanOpenJYDialog == false ){
				return;
			}
			// Same two-step flow as the IPO notice: the first request shows the agreement with ID
			// DIALOG_JJKHXY, and onNotify re-enters this branch once it is accepted.
			if( !mAcceptJjkhxy )
			{//显示基金开户协议
				
				// Pad layout scales a 700 by 400 base by the screen rates; other layouts use the
				// full screen size.
				if( myApp.IsPadStyle() )
				{	
					int w=(int)(700*myApp.GetHRate());
					int h=(int)(400*myApp.GetVRate());
					OpenDialogEx
					(
							DIALOG_JJKHXY,
							"开户协议",
							"  感谢您通过示例金融网上交易系统申请基金开户，在您提交开户申请之前请仔细阅读以下条款。\n" +
							"  1、 本网上开户系统仅适用于个人基金帐户的开立业务，机构客户请携带相关证件至示例金融各营业部办理。\n" +
							"  2、 示例金融仅作为基金代理销售机构，对所代理基金的业绩不作任何保证和承诺。 \n" +
							"  3、 示例金融受理各类基金交易委托业务，以基金公司注册登记机构所确认的结果为准。 请您主动关注交易委托是否成功。\n" +
							"  4、 您已经仔细阅读过上述基金的基金契约、最新公开说明书、基金业务规则等相关基金信息，并且接受这些文件的强制性法律效力。 \n" +
							"  5、 您了解并自愿承担基金投资可能发生的投资风险。 \n" +

							"  6、 您自愿申请办理示例金融代理的上述基金业务，并保证所提供的信息资料真实准确、完整有效。 \n" +
							"  7、 您在填写完网上开户申请资料后，按“开户”键确认即将构成您对所提供资料真实准确、完整有效的承诺。 \n" +
							"  如果您完全接受上述条款，请按“接受”键进入开户页面。否则，请按“不接受”键退出",
							"接受", "不接受",
							-1,Color.BLACK,-1,-1,
							w,h,1.0f
					);
				}
				else
				{
					OpenDialogEx
					(
							DIALOG_JJKHXY,
							"开户协议",
							"  感谢您通过示例金融网上交易系统申请基金开户，在您提交开户申请之前请仔细阅读以下条款。\n" +
							"  1、 本网上开户系统仅适用于个人基金帐户的开立业务，机构客户请携带相关证件至示例金融各营业部办理。\n" +
							"  2、 示例金融仅作为基金代理销售机构，对所代理基金的业绩不作任何保证和承诺。 \n" +
							"  3、 示例金融受理各类基金交易委托业务，以基金公司注册登记机构所确认的结果为准。 请您主动关注交易委托是否成功。\n" +
							"  4、 您已经仔细阅读过上述基金的基金契约、最新公开说明书、基金业务规则等相关基金信息，并且接受这些文件的强制性法律效力。 \n" +
							"  5、 您了解并自愿承担基金投资可能发生的投资风险。 \n" +

							"  6、 您自愿申请办理示例金融代理的上述基金业务，并保证所提供的信息资料真实准确、完整有效。 \n" +
							"  7、 您在填写完网上开户申请资料后，按“开户”键确认即将构成您对所提供资料真实准确、完整有效的承诺。 \n" +
							"  如果您完全接受上述条款，请按“接受”键进入开户页面。否则，请按“不接受”键退出",
							"接受", "不接受",
							-1,Color.BLACK,-1,-1,
							myApp.GetWidth(),myApp.GetHeight(),1.0f
					);
				}
			}
			else
			{
				// Acceptance is consumed and the guard cleared in one step, so neither the
				// agreement nor the dialog can be reused without a new request.
				mAcceptJjkhxy = false ;
				mCanOpenJYDialog = false ;   			
				// The fund company query is shown behind the account dialog.
				SetCxType(JyFunc.TM_JJGSCX.ordinal());
				OpenJyDialog(0, 0, "基金开户", 1344077824, dataParam);	
			}
		}
		//风险评测
		else if(JyFunc.TM_JJFXPC.ordinal() == nAction )
		{
			if(mCanOpenJYDialog == false ){
				return;
			}
			mCanOpenJYDialog = false ;
			OpenJyDialog(0, 0, "风险评测", 1344012288, dataParam);	
		}
		else if(JyFunc.TM_XGMM.ordinal() == nAction )
		{
			if(mCanOpenJYDialog == false ){
				return;
			}
			mCanOpenJYDialog = false ;
			OpenJyDialog(0, 0, "修改密码", 1343815680, dataParam);
		}
		else if (JyFunc.TM_ZJZZ.ordinal() == nAction )//资金转账
		{		
			if ( mCanOpenJYDialog == false )
			{
				return ;
			}
			mCanOpenJYDialog = false ;
			OpenJyDialog(0, 0, "资金转账", 1343881216, dataParam);
		}
		else if (JyFunc.TM_ZJGJ.ordinal() == nAction )//资金归集
		{		
			if ( mCanOpenJYDialog == false )
			{
				return ;
			}
			mCanOpenJYDialog = false ;
			OpenJyDialog(0, 0, "资金归集", 1343946752, dataParam);
		}
		else if(JyFunc.TM_TCJY.ordinal() == nAction )
		{					
			// The exit confirmation checks the guard but does not clear it, since onNotify, not a
			// trading dialog, handles its answer.
			if ( mCanOpenJYDialog == false )
			{
				return ;
			}
			// The dialog ID 61448 must match the value onNotify tests; on pad the box is 320 by
			// 180 scaled, for example 480 by 270 at rates of 1.5.
			if ( myApp.IsPadStyle() )
			{
				int w=(int) (320 * myApp.GetHRate() );
				int h=(int) (180 * myApp.GetVRate() );
				OpenDialogEx ( 61448, "退出交易","确定退出当前交易？", 
						"确定", "取消" ,-1,Color.BLACK,-1,-1,w,h,1.0f);
			}
			else
			{
				OpenDialog( 61448, "退出交易","确定退出当前交易？", 
						"确定", "取消" );
			}		
		}
		//理财
		else if(JyFunc.TM_CYLC.ordinal() == nAction )
		{			
			if ( mCanOpenJYDialog == false )
			{
				return ;
			}
			mCanOpenJYDialog = false ;			
			Bundle data = new Bundle();
			// Joining and leaving the wealth product share one window and differ in wtflag, 1 to
			// join and 2 to leave, set only on a new bundle.
			data.putInt("wtflag",  1);
			if ( dataParam == null )
			{
				dataParam = data ;
			}
			SetCxType(JyFunc.TM_LCDMCX.ordinal());


			OpenJyDialog(0, 0, "参与理财", 
					1348468736, dataParam);
		}
		else if(JyFunc.TM_TCLC.ordinal() == nAction )
		{	
			if ( mCanOpenJYDialog == false )
			{
				return ;
			}
			mCanOpenJYDialog = false ;			
			Bundle data = new Bundle();
			data.putInt("wtflag",  2);
			if ( dataParam == null )
			{
				dataParam = data ;
			}
			SetCxType(JyFunc.TM_LCFECX.ordinal());

			OpenJyDialog(0, 0, "退出理财", 
					1348468736, dataParam);	
		}
		else if(JyFunc.TM_QDTZ.ordinal()==nAction)//炼平管理-启动停止
		{
			if ( mCanOpenJYDialog == false )
			{
				return ;
			}
			mCanOpenJYDialog = false ;			
			// This branch, the time sync branch and the ETF branch each set the same query type
			// before opening their own window.
			SetCxType(JyFunc.TM_DTLPXXCX.ordinal());
			OpenJyDialog(0, 0, "启用/停用", 
					1349517312, dataParam);
		}
		else if(JyFunc.TM_LPSJTB.ordinal()==nAction)//炼平管理-时间同步
		{
			if ( mCanOpenJYDialog == false )
			{
				return ;
			}
			mCanOpenJYDialog = false ;			
			SetCxType(JyFunc.TM_DTLPXXCX.ordinal());
			OpenJyDialog(0, 0, "时间同步", 
					1350565888, dataParam);
		}
		else if(JyFunc.TM_ETFSGSH.ordinal()==nAction)//ETF申购赎回
		{
			if ( mCanOpenJYDialog == false )
			{
				return ;
			}
			mCanOpenJYDialog = false ;			
			SetCxType(JyFunc.TM_DTLPXXCX.ordinal());
			OpenJyDialog(0, 0, "ETF申购赎回", 
					1352663040, dataParam);
		}
		else {			
			//其余功能按查询处理
			for( JyFunc s: JyFunc.values() ){
				// Any ordinal reaching here is handled as a query; since every map value is an
				// ordinal, a name registered in InitJyFuncMap always matches one constant.
				if( nAction  == s.ordinal() )
				{
					// The query type is set on every layout; only phone layout also opens the
					// query view and labels the top bar, the others show the query in the current
					// view.
					SetCxType(nAction);					
					if(myApp.IsPhoneStyle())//手机状态进入交易查询
					{
						Message msg = new Message();
						msg.what = HandleMessage.TDXMSG_OPENVIEW ;
						msg.arg1 = 1342570496 ;
						msg.arg2 = 2 ;
						mHandler.sendMessage(msg);
						tdxParam Param = new tdxParam();
						Param.setTdxParam(0, 3, actionName);
						myApp.GetRootView().OnViewNotify ( RootView.MSG_SETJYCXTOPBARINFO,Param);
					}
					// Returns after the first match, so the toast below runs only when no
					// constant's ordinal equals nAction.
					return ;
				}
			}
			Toast.makeText(mContext, "该功能未定义！",Toast.LENGTH_SHORT).show();
		}
	}
	
	protected void SetCxType(int nCxType)
	{
		// myApp is set in the constructor, so this check only matters if construction did not
		// complete; the notification then is skipped.
		if ( myApp != null )
		{
			tdxParam Param = new tdxParam();
			
			Param.setTdxParam(0, 0, String.valueOf(nCxType));
			// -1 stands for the absent second value; the two-argument overload sends the caller's
			// value in the same slot.
			Param.setTdxParam(1, 0, String.valueOf(-1));
			myApp.GetRootView().OnViewNotify ( RootView.MSG_SETCXTYPE,Param);
		}
	}
	
	protected void SetCxType(int nCxType, int Comm)
	{
		if ( myApp != null )
		{
			tdxParam Param = new tdxParam();
			
			Param.setTdxParam(0, 0, String.valueOf(nCxType));
			// Both overloads send the same two-parameter MSG_SETCXTYPE shape, so the root view
			// reads the type from slot 0 and this value from slot 1.
			Param.setTdxParam(1, 0, String.valueOf(Comm));
			myApp.GetRootView().OnViewNotify ( RootView.MSG_SETCXTYPE,Param);
		}
	}
	
}
