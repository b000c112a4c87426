/*
 * Shows the trading menu as an expandable list with a tab bar under it, backed by one list adapter
 * per tab. The four adapters and the loaded flag are static, so all instances share them. While
 * the flag is false, InitView clears the lists and asks the back end to load the menu, and
 * addMenuItem is the method that fills them. Selecting a tab rebinds the list to that tab's
 * adapter, and clicks are sent to the back end as group and child ids. Replies from the back end
 * run a menu action and close the side menu, or maximize the main view.
 */
package com.syvitix.jyView;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import com.TdxPad.R;
import com.syvitix.Android.HandleMessage;
import com.syvitix.Android.UIViewBase;
import com.syvitix.Android.tdxParam;
import com.syvitix.javaControl.tdxExpandableList;
import com.syvitix.javaControl.tdxJyToolBar;
import com.syvitix.javaControl.tdxTab;

public class UIJyTreeMenu extends UIViewBase {
	private static final int JAMSG_LOADJYMENU = 1;
	private static final int JAMSG_CLICLGROUPID = 2;
	private static final int JAMSG_CLICLCHILDID = 3;
	/**
	 * onNotify handles ids 0x1001 and up, which come from the back end; ids 1 to 3 are sent to it.
	 */
	private static final int JAMSG_GROUPCLICKACTION = 0x1001;//点击组数据表现结果
	private static final int JAMSG_FULLJYVIEW = 0x1002;
	
	private static final int MENULIST_NUM = 4;
	RelativeLayout mLayout=null;
	private ExpandableListView mJyMenuListView = null;
	private tdxTab mTab = null;
	/**
	 * Indexed by tab number 0 to 3; mSelected picks the one bound to the list view.
	 */
	private static tdxExpandableList[] mJyMenuList = null;
	/**
	 * Public and static, so the menu loads once for all instances until CleanCacheInfo clears it.
	 */
	public static boolean mLoadJyMenu = false;
	private int mSelected = 0;
	private JyFuncManage mJyFuncManage = null;

	//交易工具栏,用于关闭侧边菜单
	private tdxJyToolBar mTdxJyToolBar = null;
	
	public UIJyTreeMenu(Context context) {
		super(context);

		// Only the first constructor allocates the lists, or the first one after CleanCacheInfo.
		// Later instances reuse them, so they hold the application's context, not an activity.
		if(mJyMenuList == null){
			mJyMenuList = new tdxExpandableList[MENULIST_NUM];
		    for(int i=0;i<MENULIST_NUM;i++)
			    mJyMenuList[i] = new tdxExpandableList(context.getApplicationContext());	
		}
		
		mJyMenuListView = new ExpandableListView(context);
		mJyMenuListView.setAddStatesFromChildren(false);//不从子节点添加state
		
		mJyMenuListView.setGroupIndicator(null);
		mJyMenuListView.setCacheColorHint(0);
		mJyMenuListView.setDivider(null);//设置组终结线
		mJyMenuListView.setChildDivider(myApp.GetResDrawable("img_fgx_h"));		
		mJyMenuListView.setDividerHeight(2);
		mJyMenuListView.setDrawSelectorOnTop(false);//点击时不置于组子节点上面
		mJyMenuListView.setSelector(R.drawable.jymenuselector);
		
		mJyMenuListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener(){
			@Override
			public boolean onChildClick(ExpandableListView parent, View v,
					int groupPosition, int childPosition, long id) {
				// Positions are turned into the ids the back end uses, through the adapter of the
				// selected tab.
				int nGroupId = mJyMenuList[mSelected].GetGroupIdByPosition(groupPosition);
				int nChildId = mJyMenuList[mSelected].GetChildIdByPosition(nGroupId, childPosition);
				
				tdxParam par = new tdxParam();
				par.setTdxParam(0, 0, String.valueOf(nGroupId));
				par.setTdxParam(1, 0, String.valueOf(nChildId));
				OnViewNotify(JAMSG_CLICLCHILDID,par);
				mJyMenuListView.setSelected(false);
				// Returning false keeps the list's own click handling.
				return false;
			}			
		});
		
		mJyMenuListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener(){
			@Override
			public boolean onGroupClick(ExpandableListView parent, View v,
					int groupPosition, long id) {
				int nId = mJyMenuList[mSelected].GetGroupIdByPosition(groupPosition);
				tdxParam par = new tdxParam();
				par.setTdxParam(0, 0, String.valueOf(nId));
				OnViewNotify(JAMSG_CLICLGROUPID,par);	
				mJyMenuListView.setSelected(false);
				return false;//返回true不关闭组内下一级list
			}
		});

		mJyMenuListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener(){
			@Override
			public void onGroupExpand(int groupPosition) {
			}
		});		
		
		mJyFuncManage = new JyFuncManage(context);
	}
	
	@Override
	public View InitView(Handler ahandler, Context context) {
					
		RelativeLayout.LayoutParams LP;
		super.InitView(ahandler, context);
		mLayout = new RelativeLayout(context);
		mViewGroup = mLayout;		

		mTab = new tdxTab(context,this);
		mTab.setId(2);
		// The normal mode shows four tabs, one per list; the other two modes show a single tab.
		if(myApp.GetRootView().GetXtState(5) > 0){
			mTab.SetTabNum(1);
			mTab.SetTabText("信用", 0);
		}
		else if(myApp.IsXGMode()){
			mTab.SetTabNum(1);
			mTab.SetTabText("", 0);
		}
		else{
			mTab.SetTabNum(4);
			mTab.SetTabText("股票", 0);
			mTab.SetTabText("基金", 1);
			mTab.SetTabText("理财", 2);
			mTab.SetTabText("天添利", 3);
		}

		// All four shared lists are emptied before the load request, so a reload does not add
		// items twice.
		if(mLoadJyMenu==false){
			for(int i=0;i<MENULIST_NUM;i++)	
				mJyMenuList[i].CleanListData();
						
			OnViewNotify(JAMSG_LOADJYMENU,null);
			mLoadJyMenu = true;
		}		

		InitMenuState();			
		//layout布局
		LP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		mJyMenuListView.setId(1);
		mJyMenuListView.setLayoutParams(LP);
		
		// The tab bar is 35 units tall scaled by the vertical rate (a rate of 2 gives 70 px) and
		// pinned to the bottom; the list fills the space above it.
		RelativeLayout.LayoutParams LP_tab = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int)(35*myApp.GetVRate()));
		LP_tab.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		LP.addRule(RelativeLayout.ABOVE,mTab.getId());
		
		mLayout.addView(mJyMenuListView);
		mLayout.addView(mTab.GetView(),LP_tab);
		return mLayout;
	}
	

	@Override
	public int onNotify(int nMsgID, tdxParam param, int ctrl_ptr) {
		switch(nMsgID){
		case HandleMessage.TDXMSG_TABSELECTED:
			if(param.getParamNum() == 2 && param.getParamTypeByNo(0) == 0){
			}
			// The tab index, 0 to 3, picks the list that InitMenuState binds.
			mSelected = Integer.parseInt(param.getParamByNo(0));
			InitMenuState();
			break;	
		case JAMSG_GROUPCLICKACTION:
			if(param.getParamNum() == 2 && param.getParamTypeByNo(0) == 3 && param.getParamTypeByNo(1) == 3){
				String szAction=param.getParamByNo(0);
				String szWebpage=param.getParamByNo(1);
				// Runs the clicked group's action, then closes the side menu if SetPadJyToolBar
				// has supplied a toolbar.
				mJyFuncManage.ProcessJyAction(szAction, szWebpage, null);

				//关闭交易侧边栏
				if(mTdxJyToolBar != null)
				mTdxJyToolBar.CloseTreeMenu();
			}
			break;
		case JAMSG_FULLJYVIEW:	
			// The request is posted to the application's handler instead of being handled here.
			Message msg = new Message();	
			msg.what=HandleMessage.TDXMSG_MAXMAINVIEW;
			myApp.GetHandler().sendMessage(msg);
			break;
		}
		return super.onNotify(nMsgID, param, ctrl_ptr);
	}
	
	public void SetPadJyToolBar(tdxJyToolBar JyToolBar){
		mTdxJyToolBar = JyToolBar;
	}	
	//清空jymenu缓存信息
	public void CleanCacheInfo(){
		// Nulling the static lists makes the next constructor allocate new ones, and clearing the
		// flag makes the next InitView load the menu again.
		mLoadJyMenu = false;
		mJyMenuList = null;
	}
	
	private void InitMenuState(){
		// After the new adapter is bound, each group whose expand flag is above 0 is expanded.
		mJyMenuListView.setAdapter(mJyMenuList[mSelected]);
		for(int i=0; i<mJyMenuList[mSelected].getGroupCount(); i++){
			if(mJyMenuList[mSelected].GetExpandFlag(i)>0)
				mJyMenuListView.expandGroup(i);			
		}
	}
	
	@Override
	public void addMenuItem(String szResFile,int nClickId, String menuName,int IsCatalog,int IsFullSceen,int nUpdateFlag,int TabNo,int nExpandFlag,int nGroupId) {
		// A negative group id adds a top-level group to the list for TabNo, and TabNo 4 or more is
		// ignored. Otherwise the item is added as a child to each list where MenuInfList(nGroupId)
		// is true, so one item can land in several tabs.
		if(nGroupId < 0){
			if(TabNo < MENULIST_NUM)
				mJyMenuList[TabNo].AddGroupData(nClickId, menuName,IsCatalog,nExpandFlag);
		}
		else{
			for(int i=0;i<MENULIST_NUM;i++){
				if(mJyMenuList[i].MenuInfList(nGroupId))
					mJyMenuList[i].AddChildData(nGroupId, menuName,nClickId);
			}
		}
	}
}
