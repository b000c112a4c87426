/*
 * Defines the integer message IDs that the Java layer and the native (NDK) layer use to address
 * each other. The IDs are public static final int constants grouped by numeric range. IDs from
 * 0x10000000 to 0x4FFFFFFF belong to native modules, and each module owns a block of 0x1000 values
 * that starts at a private base. IDs from 0x50000000 to 0x7FFFFFFF are Java-layer messages,
 * written as TDXMSG_JAVA_USER plus an offset. Every constant is a compile-time constant, so
 * another class that uses one keeps the old value until that class is recompiled.
 */
package com.syvitix.Android;

/**
 * Holds only static constants. A receiver sees only the number, never the name, so two names given
 * the same value could not be told apart; every value assigned here is distinct.
 */
public class HandleMessage {
	//Java层消息从TDXMSG_JAVA_USER（0x50000000）开始向后递进；NDK各模块消息从各自模块的起始ID开始向后递进。

	//定义通用消息模块的起始值

	//NDK交互层
	public static final int TDXMSG_NDK_USER = 0x10000000;
	/**
	 * This bound sits one below TDXMSG_JAVA_USER, so the native and Java ranges meet without
	 * overlapping. The native range holds 0x40000 blocks of 0x1000 values, and fifteen module
	 * bases below claim the first fifteen of them.
	 */
	public static final int TDXMSG_NDK_USER_MAX = 0x4FFFFFFF;
	/**
	 * Offset 0 is never used. Offsets 1 through 79 are each taken exactly once, though not in
	 * declaration order, so the next free Java ID is TDXMSG_JAVA_USER + 80 (0x50000050).
	 */
	public static final int TDXMSG_JAVA_USER = 0x50000000;
	/**
	 * This equals Integer.MAX_VALUE. An offset larger than 0x2FFFFFFF would silently wrap to a
	 * negative int, because Java does not reject overflow in constant expressions.
	 */
	public static final int TDXMSG_JAVA_USER_MAX = 0x7FFFFFFF;

	//NDK各模块起始值
	private static final int TDXMSG_NDK_CTRLBTNBASE = 0x10000000;
	/**
	 * Bases step by 0x1000 from 0x10000000, and the first block starts at TDXMSG_NDK_USER itself.
	 * Each module can therefore use offsets 1 to 0xFFF (4095) before it reaches the next module's
	 * base.
	 */
	private static final int TDXMSG_NDK_HQZXBASE = 0x10001000;
	private static final int TDXMSG_NDK_HQZXCONTBASE = 0x10002000;
	private static final int TDXMSG_NDK_CTRLDLGTITLEBASE = 0x10003000;
	private static final int TDXMSG_NDK_DIALOGBASE = 0x10004000;
	private static final int TDXMSG_NDK_JYWEBVIEWBASE = 0x10005000;
	private static final int TDXMSG_NDK_INITVIEWBASE = 0x10006000;
	private static final int TDXMSG_NDK_ROOTVIEWBASE = 0x10007000;
	private static final int TDXMSG_NDK_PMDCONTVIEWBASE = 0x10008000;
	private static final int TDXMSG_NDK_HOMEBASE = 0x10009000;
	private static final int TDXMSG_NDK_HOMEZXCONTBASE = 0x1000A000;
	private static final int TDXMSG_NDK_JYLOGINBASE = 0x1000B000;
	private static final int TDXMSG_NDK_JYBASE = 0x1000C000;
	private static final int TDXMSG_NDK_HQBASE = 0x1000D000;
	/**
	 * This is the last assigned block. IDs built on it run from offset 1 to 13 (up to 0x1000E00D),
	 * and no base here claims 0x1000F000 or above.
	 */
	private static final int TDXMSG_NDK_CLRCFGBASE = 0x1000E000;

	//切换view界面显示消息
	public static final int TDXMSG_OPENVIEW = TDXMSG_JAVA_USER + 1;
	//显示对话框
	public static final int TDXMSG_OPENDIALOG = TDXMSG_JAVA_USER + 2;
	//对话框选择了某一行
	public static final int TDXMSG_DIALOG_SELROW = TDXMSG_JAVA_USER + 4;
	/**
	 * This is the Java-side value 0x50000005. TDXMSG_INITVIEW_LOADFIRSTVIEW further down is the
	 * native value 0x10006003, so the two similar names are not interchangeable.
	 */
	public static final int TDXMSG_LOADFIRSTVIEW = TDXMSG_JAVA_USER + 5;
	//设置跑马灯文字
	public static final int TDXMSG_SETPMDTXT = TDXMSG_JAVA_USER + 7;
	//动态切换toolbar图标显示视图类型（小图标/大图标）
	public static final int TDXMSG_SETTOOLBARTYPE = TDXMSG_JAVA_USER + 6;
	/**
	 * Declaration order does not follow offsets: offset 3 appears after 7 and 6. Finding a free
	 * offset means checking the whole class, not just the last constant.
	 */
	public static final int TDXMSG_DIALOG_CLICK  = TDXMSG_JAVA_USER + 3;
	public static final int TDXMSG_HIDEPMDONETIME = TDXMSG_JAVA_USER + 13;
	//软件盘已经被收起运行其他UI或者数据处理操作
	public static final int TDXMSG_SOFTBACK = TDXMSG_JAVA_USER + 20;
	//设置标题栏文字
	public static final int TDXMSG_SETBARTEXT = TDXMSG_JAVA_USER + 23;
	//设置系统当前时间
	public static final int TDXMSG_SETTIME = TDXMSG_JAVA_USER + 21;
	//滑动到指定的tab索引上
	public static final int TDXMSG_HLISTVIEW_TAPNO = TDXMSG_JAVA_USER + 19;
	//消息对话框确定
	public static final int TDXMSG_MSGDIALOG_PRESSOK = TDXMSG_JAVA_USER + 17;
	//取消
	public static final int TDXMSG_MSGDIALOG_PRESSCANCEL = TDXMSG_JAVA_USER + 22;
	public static final int TDXMSG_SEND_MSG = TDXMSG_JAVA_USER + 24;
	public static final int TDXMSG_SURE_MSG = TDXMSG_JAVA_USER + 26;
	//slip 按钮状态切换的消息
	public static final int TDXMSG_SLIPBTN_STATECHG = TDXMSG_JAVA_USER + 27;
	//标签按钮点击消息
	public final static int TDXMSG_LABELBTN_ONCLICK = TDXMSG_JAVA_USER + 28;
	public final static int TDXMSG_TDXEDITMAXDEL = TDXMSG_JAVA_USER + 30;
	/**
	 * This ID is built on the native CLRCFG base, not on TDXMSG_JAVA_USER, even though it sits
	 * among Java IDs. 0x1000E000 + 5 gives 0x1000E005, which lies in the native range.
	 */
	public final static int TDXMSG_CLRCFG_JYPADTOOLBARBTNTXT = TDXMSG_NDK_CLRCFGBASE + 5;
	public static final int TDXMSG_TCJY = TDXMSG_JAVA_USER + 29;
	public static final int TDXMSG_JYMAN_RESETOPENFLAG = TDXMSG_JAVA_USER + 33;
	//输入框变化
	public static final int TDXMSG_TDXEDITCHANGED = TDXMSG_JAVA_USER + 15;
	//输入框获得焦点
	public static final int TDXMSG_TDXEDITGETFOCUS = TDXMSG_JAVA_USER + 73;
	/**
	 * Offset 79, giving 0x5000004F, is the highest Java offset in the class. It is a different
	 * value from TDXMSG_ADJUSTEDIT_CHANGE further down.
	 */
	public static final int TDXMSG_ADJUSTEDITCHG = TDXMSG_JAVA_USER + 79;
	//输入框失去焦点
	public static final int TDXMSG_TDXEDITLOSTFOCUS = TDXMSG_JAVA_USER + 74;
	public static final int TDXMSG_CALL = TDXMSG_JAVA_USER + 25;
	public static final int TDXMSG_SET_PMD = TDXMSG_JAVA_USER + 32;
	public static final int TDXMSG_JYTPQR = TDXMSG_JAVA_USER + 69;
	public static final int TDXMSG_JYTPQX = TDXMSG_JAVA_USER + 70;
	public static final int TDXMSG_SJYZOK = TDXMSG_JAVA_USER + 68;
	public static final int TDXMSG_HIDEPADSYSSETDLGNOBACKBTN = TDXMSG_JAVA_USER + 71;
	public static final int TDXMSG_JYLOGINOK = TDXMSG_JAVA_USER + 72;
	public static final int TDXMSG_HIDEPADSYSSETDLG = TDXMSG_JAVA_USER + 64;
	public static final int TDXMSG_OPSYWEBVIEW = TDXMSG_JAVA_USER + 45;
	public static final int TDXMSG_TMPFULLMAINVIEW = TDXMSG_JAVA_USER + 38;
	public static final int TDXMSG_MAXSUBVIEW = TDXMSG_JAVA_USER + 40;
	public static final int TDXMSG_MAXMAINVIEW = TDXMSG_JAVA_USER + 41;
	public static final int TDXMSG_RESTORELAYOUT = TDXMSG_JAVA_USER + 39;
	public static final int TDXMSG_OPENSUBVIEW = TDXMSG_JAVA_USER + 37;
	public static final int TDXMSG_CLICKKEYBTN = TDXMSG_JAVA_USER + 36;
	public static final int TDXMSG_CLICKPMD = TDXMSG_JAVA_USER + 34;
	public static final int TDXMSG_CLICKTDXTITLEBAR = TDXMSG_JAVA_USER + 35;
	public static final int TDXMSG_CLRCFG_MENUBACKCOLOR = TDXMSG_NDK_CLRCFGBASE + 7;
	public static final int TDXMSG_CLRCFG_MENUBACKCOLORSEC = TDXMSG_NDK_CLRCFGBASE + 9;
	public static final int TDXMSG_CLRCFG_TOPBARTXT = TDXMSG_NDK_CLRCFGBASE + 6;
	public static final int TDXMSG_CLICKJYMENUITEM = TDXMSG_JAVA_USER + 18;
	public static final int TDXMSG_TABSELECTED = TDXMSG_JAVA_USER + 61;
	public static final int TDXMSG_FLING_LEFT = TDXMSG_JAVA_USER + 62;
	public static final int TDXMSG_FLING_RIGHT = TDXMSG_JAVA_USER + 63;
	/**
	 * The CTRLBTN block starts at TDXMSG_NDK_USER, so these are the lowest native IDs; offset 2
	 * gives 0x10000002. The block uses offsets 1 to 5, each once.
	 */
	public static final int TDXMSG_CTRLBTN_SETTEXT = TDXMSG_NDK_CTRLBTNBASE + 2;
	public static final int TDXMSG_CTRLBTN_SETFONT = TDXMSG_NDK_CTRLBTNBASE + 1;
	public static final int TDXMSG_SETENABLESTATE = TDXMSG_NDK_CTRLBTNBASE + 4;
	public static final int TDXMSG_CTRLBTN_CLICK = TDXMSG_NDK_CTRLBTNBASE + 3;
	public static final int TDXMSG_SETBTNRESNAME = TDXMSG_NDK_CTRLBTNBASE + 5;
	public static final int TDXMSG_CONNECTHQZZ = TDXMSG_JAVA_USER + 48;
	public static final int TDXMSG_CLRCFG_MENUTXTCOLOR = TDXMSG_NDK_CLRCFGBASE + 8;
	public static final int TDXMSG_CLRCFG_MENUTXTCOLORSEC = TDXMSG_NDK_CLRCFGBASE + 10;
	public static final int TDXMSG_CLRCFG_DLGCONTBACKCOLOR = TDXMSG_NDK_CLRCFGBASE + 11;
	/**
	 * The name stem matches TDXMSG_JYBASE_GFCXMC below, but the values differ: 0x5000004B here
	 * versus 0x1000C011 there. The next two constants likewise differ from TDXMSG_JYBASE_JJFECXSH
	 * and TDXMSG_JYBASE_JJCD.
	 */
	public static final int TDXMSG_GFCXMC = TDXMSG_JAVA_USER + 75;
	public static final int TDXMSG_JJFESH = TDXMSG_JAVA_USER + 76;
	public static final int TDXMSG_JJCD = TDXMSG_JAVA_USER + 77;
	public static final int TDXMSG_JY_HOMEPAGE = TDXMSG_JAVA_USER + 78;
	/**
	 * The CTRLDLGTITLE block uses offsets 1 to 3; SETTEXT is 0x10003002.
	 */
	public static final int TDXMSG_CTRLDLGTITLE_SETTEXT = TDXMSG_NDK_CTRLDLGTITLEBASE + 2;
	public static final int TDXMSG_CTRLDLGTITLE_SETTEXTCOLOR = TDXMSG_NDK_CTRLDLGTITLEBASE + 3;
	public static final int TDXMSG_CTRLDLGTITLE_SETFONT = TDXMSG_NDK_CTRLDLGTITLEBASE + 1;
	
	//专业版部分控件消息//
	public static final int TDXMSG_INITVIEW_SETPROCESS = TDXMSG_NDK_INITVIEWBASE + 1;
	public static final int TDXMSG_INITVIEW_SETTXT = TDXMSG_NDK_INITVIEWBASE + 2;
	public static final int TDXMSG_INITVIEW_LOADFIRSTVIEW = TDXMSG_NDK_INITVIEWBASE + 3;
    public static final int TDXMSG_INITVIEW_BINDVIEW = TDXMSG_NDK_INITVIEWBASE + 4;
    public static final int TDXMSG_INITVIEW_BINDOK = TDXMSG_NDK_INITVIEWBASE + 5;
	public static final int TDXMSG_INITVIEW_CONNECTHQ = TDXMSG_NDK_INITVIEWBASE + 6;
	public static final int TDXMSG_INITVIEW_OPXZHQZZDLG = TDXMSG_NDK_INITVIEWBASE + 7;
	/**
	 * Offset 8 is skipped here, but TDXMSG_INITVIEW_EXITAPP further down takes it. Together they
	 * fill the INITVIEW block from 1 to 10.
	 */
	public static final int TDXMSG_INITVIEW_OPZSFXTS = TDXMSG_NDK_INITVIEWBASE + 9;
	public static final int TDXMSG_INITVIEW_NONETSTAT = TDXMSG_NDK_INITVIEWBASE + 10;
	/**
	 * The JYLOGIN block uses only offsets 1 and 2 (0x1000B001 and 0x1000B002).
	 */
	public static final int TDXMSG_JYLOGINBASE_SETLOGIN = TDXMSG_NDK_JYLOGINBASE + 1;
	public static final int TDXMSG_JYLOGINBASE_LOGINOK = TDXMSG_NDK_JYLOGINBASE + 2;
	
	//对话框消息//
	public static final int TDXMSG_DIALOGNDK_SELROW = TDXMSG_NDK_DIALOGBASE + 1;
	/**
	 * The DIALOG block uses offsets 1 to 3; CLICKOK is 0x10004002.
	 */
	public static final int TDXMSG_DIALOGNDK_CLICKOK = TDXMSG_NDK_DIALOGBASE + 2;
	public static final int TDXMSG_DIALOGNDK_CLICKCANCEL = TDXMSG_NDK_DIALOGBASE + 3;
	    
	//滑动首页行情自选//
    public static final int TDXMSG_HQZX_OPENCONT = TDXMSG_NDK_HQZXBASE + 1;
    
    /**
     * The seven TDXMSG_HQZX_* IDs that follow are also built on the HQZXCONT base, not on
     * HQZXBASE. HQZXBASE therefore carries only TDXMSG_HQZX_OPENCONT (0x10001001), while the
     * HQZXCONT block runs from 1 to 8.
     */
    public static final int TDXMSG_HQZXCONT_SETCONT = TDXMSG_NDK_HQZXCONTBASE + 1;
    
    public static final int TDXMSG_HQZX_SETBKGCOLOR = TDXMSG_NDK_HQZXCONTBASE + 2;
    public static final int TDXMSG_HQZX_SETTEXTCOLOR = TDXMSG_NDK_HQZXCONTBASE + 3;
    public static final int TDXMSG_HQZX_SETFONT = TDXMSG_NDK_HQZXCONTBASE + 4;
    public static final int TDXMSG_HQZX_SETBOLD = TDXMSG_NDK_HQZXCONTBASE + 5;
    public static final int TDXMSG_HQZX_SETUNDERLINE = TDXMSG_NDK_HQZXCONTBASE + 6;
    public static final int TDXMSG_HQZX_SETTITLE = TDXMSG_NDK_HQZXCONTBASE + 7;
    
    public static final int TDXMSG_HQZX_SETSUBTITLE = TDXMSG_NDK_HQZXCONTBASE + 8;
    
     /**
      * The HOMEZXCONT block uses offsets 1 to 6, starting at 0x1000A001.
      */
     public static final int TDXMSG_HOMEZXCONTBASE_SETCONT = TDXMSG_NDK_HOMEZXCONTBASE + 1;
     
     public static final int TDXMSG_HOMEZXCONTBASE_SETBKGCOLOR = TDXMSG_NDK_HOMEZXCONTBASE + 2;
     public static final int TDXMSG_HOMEZXCONTBASE_SETTEXTCOLOR = TDXMSG_NDK_HOMEZXCONTBASE + 3;
     public static final int TDXMSG_HOMEZXCONTBASE_SETFONT = TDXMSG_NDK_HOMEZXCONTBASE + 4;
     public static final int TDXMSG_HOMEZXCONTBASE_SETBOLD = TDXMSG_NDK_HOMEZXCONTBASE + 5;
     public static final int TDXMSG_HOMEZXCONTBASE_SETUNDERLINE = TDXMSG_NDK_HOMEZXCONTBASE + 6;
     
     //跑马灯
     public static final int TDXMSG_PMDCONTVIEW_SETPMDTXT = TDXMSG_NDK_PMDCONTVIEWBASE + 1;
     /**
      * Offsets 2 to 6 follow the same name order as the HQZX and HOMEZXCONT groups, so each
      * group's SETFONT is its base + 4 (0x10008004 here).
      */
     public static final int TDXMSG_PMDCONTVIEW_SETBKGCOLOR = TDXMSG_NDK_PMDCONTVIEWBASE + 2;
     public static final int TDXMSG_PMDCONTVIEW_SETTEXTCOLOR = TDXMSG_NDK_PMDCONTVIEWBASE + 3;
     public static final int TDXMSG_PMDCONTVIEW_SETFONT = TDXMSG_NDK_PMDCONTVIEWBASE + 4;
     public static final int TDXMSG_PMDCONTVIEW_SETBOLD = TDXMSG_NDK_PMDCONTVIEWBASE + 5;
     public static final int TDXMSG_PMDCONTVIEW_SETUNDERLINE = TDXMSG_NDK_PMDCONTVIEWBASE + 6;
     
     
     //行情模块消息
     public static final int TDXMSG_HQBASE_SETNETLISTSEL = TDXMSG_NDK_HQBASE + 20;
     public static final int TDXMSG_HQBASE_RESETSTK = TDXMSG_NDK_HQBASE + 1;
     public static final int TDXMSG_HQBASE_SETHQCTRLSHOWSTAT = TDXMSG_NDK_HQBASE + 4;
     public static final int TDXMSG_HQBASE_SETPMMENUBARCONT = TDXMSG_NDK_HQBASE + 5;
     //当ndk修改了当前选中的stk，会给应用层发送一个消息告知应用层将TxtView上面的label进行一个改变
     public static final int TDXMSG_HQBASE_CHGCURSTK = TDXMSG_NDK_HQBASE + 10;
     public static final int TDXMSG_HQBASE_DLGZXGCZQR = TDXMSG_NDK_HQBASE + 9;
     public static final int TDXMSG_HQBASE_SETHQZXTABNUM = TDXMSG_NDK_HQBASE + 13;
     public static final int TDXMSG_HQBASE_SETHQZXTABTXT = TDXMSG_NDK_HQBASE + 14;
     public static final int TDXMSG_HQBASE_SETHQZXLIST = TDXMSG_NDK_HQBASE + 15;
     
     /**
      * The HOME block has a single ID, 0x10009001.
      */
     public static final int TDXMSG_HOMEBASE_OPENZXCONT = TDXMSG_NDK_HOMEBASE + 1;
     
     /**
      * The JYWEBVIEW block has only offsets 1 and 2, the SET ID first.
      */
     public static final int TDXMSG_JYWEBVIEW_SETJSONDATA = TDXMSG_NDK_JYWEBVIEWBASE + 1;
     public static final int TDXMSG_JYWEBVIEW_GETJSONDATA = TDXMSG_NDK_JYWEBVIEWBASE + 2;

     //综合交易基础消息
     public static final int TDXMSG_JYBASE_DISABLECTRL = TDXMSG_NDK_JYBASE + 1;
     public static final int TDXMSG_JYBASE_ENABLECTRL = TDXMSG_NDK_JYBASE + 2;
     public static final int TDXMSG_JYBASE_CDCONFIRM = TDXMSG_NDK_JYBASE + 4;
     public static final int TDXMSG_JYBASE_TOPBARINFO = TDXMSG_NDK_JYBASE + 6;
     public static final int TDXMSG_JYBASE_SETJYMM = TDXMSG_NDK_JYBASE + 5;
     public static final int TDXMSG_JYBASE_CHGGGDZJSD = TDXMSG_NDK_JYBASE + 16;
     
   	/**
   	 * ROOTVIEW IDs are scattered throughout the class. Together they cover offsets 1 to 24 with no
   	 * repeats; this one is 0x10007010.
   	 */
   	public static final int TDXMSG_ROOTVIEW_PRODLGOPEN=TDXMSG_NDK_ROOTVIEWBASE+16;
    /**
     * This is offset 6 of the HQ block, 0x1000D006.
     */
    public static final int TDXMSG_HQBASE_PMMENUBARREFRESH = TDXMSG_NDK_HQBASE + 6;
        
    //行情自选快速设置组合//
    public static final int TDXMSG_ROOTVIEW_FASTZZSET = TDXMSG_NDK_ROOTVIEWBASE+18;
    public static final int TDXMSG_ROOTVIEW_OPENVIEW = TDXMSG_NDK_ROOTVIEWBASE+19;
    public static final int TDXMSG_ROOTVIEW_LOGINJY = TDXMSG_NDK_ROOTVIEWBASE+20;
    
    //打开交易委托界面
    public static final int TDXMSG_ROOTVIEW_OPENJYWT = TDXMSG_NDK_ROOTVIEWBASE+21;
    
    public static final int TDXMSG_ROOTVIEW_OPENZSTSXXDLG = TDXMSG_NDK_ROOTVIEWBASE+22;
    
    public static final int TDXMSG_ROOTVIEW_OPENWYTC = TDXMSG_NDK_ROOTVIEWBASE+23;
    public static final int TDXMSG_ROOTVIEW_OPENWURL= TDXMSG_NDK_ROOTVIEWBASE+24;
    /**
     * These two are built on TDXMSG_JAVA_USER (0x5000003A and 0x5000003B).
     * TDXMSG_JYBASE_SETJYTOOLBAR_PREBTN and _NEXTBTN further down are native values (0x1000C009
     * and 0x1000C00A).
     */
    public static final int TDXMSG_JYTOOLBAR_PREBTNCLICK = TDXMSG_JAVA_USER+58;
    public static final int TDXMSG_JYTOOLBAR_NEXTBTNCLICK = TDXMSG_JAVA_USER+59;
    public static final int TDXMSG_ROOTVIEW_JYDLG= TDXMSG_NDK_ROOTVIEWBASE+12;
 //调整编辑行变化//
     public static final int TDXMSG_ADJUSTEDIT_CHANGE = TDXMSG_JAVA_USER+31;
    
     public static final int TDXMSG_ROOTVIEW_SETPMD=TDXMSG_NDK_ROOTVIEWBASE+1;

     public static final int TDXMSG_ROOTVIEW_DIALOGCLICK=TDXMSG_NDK_ROOTVIEWBASE+7;
     public static final int TDXMSG_ROOTVIEW_DIALOG=TDXMSG_NDK_ROOTVIEWBASE+5;
     
     //行情全局设置//
     public static final int TDXMSG_ROOTVIEW_SETSYS=TDXMSG_NDK_ROOTVIEWBASE+3;
     
     public static final int TDXMSG_ROOTVIEW_CHGVIEW=TDXMSG_NDK_ROOTVIEWBASE+2;
     
     public static final int TDXMSG_ROOTVIEW_CALL=TDXMSG_NDK_ROOTVIEWBASE+9;
     
     public static final int TDXMSG_ROOTVIEW_PRODLGVALUE=TDXMSG_NDK_ROOTVIEWBASE+14;
     
     public static final int TDXMSG_ROOTVIEW_PRODLGCLOSE=TDXMSG_NDK_ROOTVIEWBASE+15;
     
     public static final int TDXMSG_ROOTVIEW_SETDLG=TDXMSG_NDK_ROOTVIEWBASE+17;
     
     /**
      * TURNPAGE is offset 12 and MULTICDCONFIRM is 11, so their order here is the reverse of their
      * values.
      */
     public static final int TDXMSG_JYBASE_TURNPAGE = TDXMSG_NDK_JYBASE + 12;
     public static final int TDXMSG_JYBASE_MULTICDCONFIRM = TDXMSG_NDK_JYBASE + 11;
     
     public static final int TDXMSG_JYBASE_SHOWCXTOOLBAR = TDXMSG_NDK_JYBASE + 13;
     public static final int TDXMSG_JYBASE_SETJYTOOLBAR_OPBTN = TDXMSG_NDK_JYBASE + 8;
   //设置页码信息
     public static final int TDXMSG_JYBASE_SETPAGEINFO = TDXMSG_NDK_JYBASE + 7;
     public static final int TDXMSG_JYBASE_TCJYJMCZ = TDXMSG_NDK_JYBASE + 14;
     public static final int TDXMSG_JYBASE_IPOCDCONFIRM = TDXMSG_NDK_JYBASE + 15;
     
     public static final int TDXMSG_JYBASE_GFCXMC=TDXMSG_NDK_JYBASE+17;
     public static final int TDXMSG_JYBASE_JJFECXSH=TDXMSG_NDK_JYBASE+18;
     public static final int TDXMSG_JYBASE_JJCD=TDXMSG_NDK_JYBASE+19;
  //重置查询日期
     public static final int TDXMSG_JYBASE_RESETCXDATE = TDXMSG_NDK_JYBASE + 20;
     public static final int TDXMSG_JYBASE_SETZJXX = TDXMSG_NDK_JYBASE + 21;
     
     public static final int TDXMSG_JYBASE_SETBZ = TDXMSG_NDK_JYBASE + 22;
     
     public static final int TDXMSG_JYBASE_ZSFXTSPROCESSED = TDXMSG_NDK_JYBASE + 23;
     /**ROOTVIEW begin **/
     //切换首页
     public static final int TDXMSG_ROOTVIEW_HOME = TDXMSG_NDK_ROOTVIEWBASE+4;
     public static final int TDXMSG_ROOTVIEW_BKZSSUB = TDXMSG_NDK_ROOTVIEWBASE+6;
     //动态tablebar
     public static final int TDXMSG_PMTB_BTNAR = TDXMSG_JAVA_USER + 51;
     //退出app
     public static final int TDXMSG_ROOTVIEW_EXIT=TDXMSG_NDK_ROOTVIEWBASE+10;
     //行情栏目
     public static final int TDXMSG_ROOTVIEW_HQMINE=TDXMSG_NDK_ROOTVIEWBASE+11;
     
     /**
      * This is Java ID 0x50000031. TDXMSG_INITVIEW_OPXZHQZZDLG, with a similar name, is native
      * 0x10006007.
      */
     public static final int TDXMSG_OPENXZHQZZDLG = TDXMSG_JAVA_USER + 49;
     
     public static final int TDXMSG_SETTOPBARTITLEBTN = TDXMSG_JAVA_USER + 46;
     
     public static final int TDXMSG_SETORIENTATION = TDXMSG_JAVA_USER + 47;
     
     public static final int TDXMSG_EXITAPP = TDXMSG_JAVA_USER + 50;
     
     /**
      * This is Java ID 0x50000034, while TDXMSG_INITVIEW_OPZSFXTS is native 0x10006009.
      */
     public static final int TDXMSG_OPZSFXTS = TDXMSG_JAVA_USER + 52;
     
     public static final int TDXMSG_SENDJYJSREQ = TDXMSG_JAVA_USER + 12;
     
     public static final int TDXMSG_SELMENUITEM = TDXMSG_JAVA_USER + 10;
     
     /**
      * GETSELJSON and SETSELJSON take the consecutive offsets 8 and 9 (0x50000008 and 0x50000009).
      */
     public static final int TDXMSG_GETSELJSON = TDXMSG_JAVA_USER + 8;
     public static final int TDXMSG_SETSELJSON = TDXMSG_JAVA_USER + 9;
     public static final int TDXMSG_OPENMENUDIALOG = TDXMSG_JAVA_USER + 11;
     //动态tablebar
     public static final int TDXMSG_RESETTOPBAR = TDXMSG_JAVA_USER + 54;
     public static final int TDXMSG_UNSETBOTTOMBARFOCUSBTN = TDXMSG_JAVA_USER + 55;
     public static final int TDXMSG_SETBOTTOMBARLASTFOCUSBTN = TDXMSG_JAVA_USER + 56;
     
     //关闭兼容模式窗口
     public static final int TDXMSG_CLOSESUBVIEW = TDXMSG_JAVA_USER + 44;
     
     public static final int TDXMSG_TSNONET = TDXMSG_JAVA_USER + 66;
     
     public static final int TDXMSG_TCJYYMKZ = TDXMSG_JAVA_USER + 65;
     
     public static final int TDXMSG_CHGSUBVIEWSTAT = TDXMSG_JAVA_USER + 53;
     
     public static final int TDXMSG_CANCELSJYZ = TDXMSG_JAVA_USER + 67;
     
     /**
      * These are declared as 3 then 2; together with RESETSTK they fill HQ offsets 1 to 3.
      */
     public static final int TDXMSG_HQBASE_SETHQPZXG = TDXMSG_NDK_HQBASE + 3;
     public static final int TDXMSG_HQBASE_SETHQPMSC = TDXMSG_NDK_HQBASE + 2;
     
     //行情模块消息
     //设置行情模块顶部跑马灯
     	public static final int TDXMSG_HQBASE_SETPMDTITLE=TDXMSG_NDK_HQBASE+16;
     //设置行情模块顶部跑马灯追加
     	public static final int TDXMSG_HQBASE_SETPMDSUBTITLE=TDXMSG_NDK_HQBASE+17;
     	public static final int TDXMSG_HQBASE_SETPMDLISTZONE=TDXMSG_NDK_HQBASE+18;
     	/**
     	 * Offset 23 is the highest HQ offset in this group; the pad-settings IDs below continue
     	 * from 24.
     	 */
     	public static final int TDXMSG_HQBASE_SETSMALLTYPE=TDXMSG_NDK_HQBASE+23;
     	
     	public static final int TDXMSG_HQBASE_SETHOMEZXTAB=TDXMSG_NDK_HQBASE+11;
     	public static final int TDXMSG_HQBASE_SETHOMEZXPAGE=TDXMSG_NDK_HQBASE+12;
    //显示隐藏跑马灯
     	public static final int TDXMSG_HQBASE_SHOWPMDBTN = TDXMSG_NDK_HQBASE + 22;
     	/**
     	 * This is the Java value 0x5000003C. The HQBASE_SHOWPMDBTN just above is native
     	 * 0x1000D016.
     	 */
     	public static final int TDXMSG_SHOWPMDBTN = TDXMSG_JAVA_USER + 60;
     	
     	public static final int TDXMSG_ROOTVIEW_SETBAR = TDXMSG_NDK_ROOTVIEWBASE + 8;
     	/**
     	 * PREV is offset 8 and NEXT is offset 7. That is the reverse of the JYBASE toolbar pair
     	 * below, where PREVBTN is 9 and NEXTBTN is 10.
     	 */
     	public final static int TDXMSG_HQBASE_PMMENUBARPREV=TDXMSG_NDK_HQBASE +8;
     	public final static int TDXMSG_HQBASE_PMMENUBARNEXT=TDXMSG_NDK_HQBASE +7;
     	
     	public static final int TDXMSG_ROOTVIEW_PRODLGMAX = TDXMSG_NDK_ROOTVIEWBASE + 13;
     	/**
     	 * This is native 0x10006008. It differs from TDXMSG_EXITAPP (0x50000032) and from
     	 * TDXMSG_ROOTVIEW_EXIT (0x1000700A).
     	 */
     	public static final int TDXMSG_INITVIEW_EXITAPP = TDXMSG_NDK_INITVIEWBASE + 8;
     	
     	/**
     	 * These fill JYBASE offsets 9 and 10, between SETJYTOOLBAR_OPBTN at 8 and MULTICDCONFIRM
     	 * at 11.
     	 */
     	public static final int TDXMSG_JYBASE_SETJYTOOLBAR_PREBTN = TDXMSG_NDK_JYBASE + 9;
        public static final int TDXMSG_JYBASE_SETJYTOOLBAR_NEXTBTN = TDXMSG_NDK_JYBASE + 10;
     
        /**
         * With the CLRCFG IDs declared earlier, offsets 1 to 13 of this block are each used once;
         * ZXTXT at offset 1 is 0x1000E001.
         */
        public static final int TDXMSG_CLRCFG_BTNTXT = TDXMSG_NDK_CLRCFGBASE + 3;
        public static final int TDXMSG_CLRCFG_BTNPRESSEDTXT = TDXMSG_NDK_CLRCFGBASE + 4;
        public static final int TDXMSG_CLRCFG_ZXTXT = TDXMSG_NDK_CLRCFGBASE + 1;
        public static final int TDXMSG_CLRCFG_ZXBKG = TDXMSG_NDK_CLRCFGBASE + 2;
        
        public static final int TDXMSG_CLRCFG_JYLABELTEXTCOLOR = TDXMSG_NDK_CLRCFGBASE + 12;
        
        public static final int TDXMSG_CLRCFG_ZXPMDTEXTCOLOR = TDXMSG_NDK_CLRCFGBASE + 13;
        
        /**
         * HQ offsets 24 to 28 are declared here out of order, running from 27 and 28 back to 24.
         */
        public static final int TDXMSG_HQBASE_HIDEPADSYS = TDXMSG_NDK_HQBASE + 27;
        public static final int TDXMSG_HQBASE_OPENJYLOGINDLG = TDXMSG_NDK_HQBASE + 28;
        public static final int TDXMSG_HQBASE_PADSYSSETSHOW = TDXMSG_NDK_HQBASE + 24;
        public static final int TDXMSG_HQBASE_PADSYSJYLISTH = TDXMSG_NDK_HQBASE + 25;
        public static final int TDXMSG_HQBASE_PADSYSJYLABELT = TDXMSG_NDK_HQBASE + 26;
        
        public static final int TDXMSG_HQBASE_SETNETLISTHIGH = TDXMSG_NDK_HQBASE + 19;
        
        public static final int TDXMSG_HQBASE_CHGSUBVIEWSTAT = TDXMSG_NDK_HQBASE + 21;
        
        /**
         * Offset 29 (0x1000D01D) is the highest HQ offset, so a new HQ ID would take offset 30
         * (0x1000D01E).
         */
        public static final int TDXMSG_HQBASE_RESETLIST = TDXMSG_NDK_HQBASE + 29;
        
        /**
         * This is offset 16 (0x50000010), a different value from TDXMSG_TDXEDITMAXDEL at offset
         * 30.
         */
        public static final int TDXMSG_TDXEDITMAX = TDXMSG_JAVA_USER + 16;
        
        public static final int TDXMSG_OPENCDOPDLG = TDXMSG_JAVA_USER + 57;       
        
        /**
         * Offset 3 fills the gap between DISABLECTRL (1), ENABLECTRL (2) and CDCONFIRM (4).
         */
        public static final int TDXMSG_JYBASE_CLEANCTRL = TDXMSG_NDK_JYBASE + 3;
        
        /**
         * This is 0x5000002B. It is distinct from TDXMSG_MSGDIALOG_PRESSCANCEL (0x50000016) and
         * from the native TDXMSG_DIALOGNDK_CLICKCANCEL (0x10004003).
         */
        public static final int TDXMSG_DIALOG_CANCEL = TDXMSG_JAVA_USER + 43;
         
        public static final int TDXMSG_JYLOGINCANCEL = TDXMSG_JAVA_USER + 14;
        
        /**
         * This is the last declared constant, but its offset 42 (0x5000002A) is not the highest;
         * offset 79 still marks the top of the Java IDs in use.
         */
        public static final int TDXMSG_SETBOTTOMBARZS = TDXMSG_JAVA_USER + 42;
}
