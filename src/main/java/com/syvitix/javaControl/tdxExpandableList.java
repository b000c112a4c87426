/*
 * Adapts a list of menu groups, each holding parallel lists of child ids and names, to an
 * ExpandableListView. Callers add groups first, then children by group id, and CleanListData drops
 * everything; each change calls notifyDataSetChanged so the list refreshes. Some methods take
 * positions (the framework's methods, GetGroupIdByPosition, GetExpandFlag) and others take group
 * ids (FindGroup, AddChildData, GetChildIdByPosition), so callers must pass the right kind.
 */
package com.syvitix.javaControl;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.syvitix.Android.App;

import java.util.ArrayList;

/**
 * Groups and children of one tab of the trade tree menu, each known by its menu id.
 */
public class tdxExpandableList extends BaseExpandableListAdapter
{
	/**
	 * One group row; mChildIds and mChildNames grow together and share indexes.
	 */
	private static class MenuGroup
	{
		int mId;
		String mName;
		int mIsCatalog;
		int mExpandFlag;
		ArrayList<Integer> mChildIds = new ArrayList<Integer>();
		ArrayList<String> mChildNames = new ArrayList<String>();
	}

	private Context mContext = null;
	private App myApp = null;
	private ArrayList<MenuGroup> mGroups = new ArrayList<MenuGroup>();

	public tdxExpandableList(Context context)
	{
		mContext = context;
		myApp = (App)context.getApplicationContext();
	}

	/**
	 * Groups keep the order they are added in; a repeated id adds a second group, and lookups by
	 * id then always find the first one.
	 */
	public void AddGroupData(int nGroupId, String szName, int nIsCatalog, int nExpandFlag)
	{
		MenuGroup group = new MenuGroup();
		group.mId = nGroupId;
		group.mName = szName;
		group.mIsCatalog = nIsCatalog;
		group.mExpandFlag = nExpandFlag;
		mGroups.add(group);
		notifyDataSetChanged();
	}

	private MenuGroup FindGroup(int nGroupId)
	{
		for (MenuGroup group : mGroups)
		{
			if (group.mId == nGroupId)
			{
				return group;
			}
		}
		return null;
	}

	// whether this list holds the group
	public boolean MenuInfList(int nGroupId)
	{
		return FindGroup(nGroupId) != null;
	}

	/**
	 * Children of an unknown group id are dropped without notice.
	 */
	public void AddChildData(int nGroupId, String szName, int nClickId)
	{
		MenuGroup group = FindGroup(nGroupId);
		if (group != null)
		{
			group.mChildIds.add(nClickId);
			group.mChildNames.add(szName);
			notifyDataSetChanged();
		}
	}

	public int GetGroupIdByPosition(int nGroupPos)
	{
		return mGroups.get(nGroupPos).mId;
	}

	/**
	 * Takes a group id, not a position, unlike getChildId: an unknown id gives -1, and a bad child
	 * position throws IndexOutOfBoundsException.
	 */
	public int GetChildIdByPosition(int nGroupId, int nChildPos)
	{
		MenuGroup group = FindGroup(nGroupId);
		return (group == null) ? -1 : group.mChildIds.get(nChildPos);
	}

	public int GetExpandFlag(int nGroupPos)
	{
		return mGroups.get(nGroupPos).mExpandFlag;
	}

	public void CleanListData()
	{
		mGroups.clear();
		notifyDataSetChanged();
	}

	@Override
	public int getGroupCount()
	{
		return mGroups.size();
	}

	@Override
	public int getChildrenCount(int groupPosition)
	{
		return mGroups.get(groupPosition).mChildIds.size();
	}

	@Override
	public Object getGroup(int groupPosition)
	{
		return mGroups.get(groupPosition).mName;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition)
	{
		return mGroups.get(groupPosition).mChildNames.get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition)
	{
		return mGroups.get(groupPosition).mId;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition)
	{
		return mGroups.get(groupPosition).mChildIds.get(childPosition);
	}

	/**
	 * Returning true tells the list that ids stay tied to items, so it can keep groups expanded by
	 * id across notifyDataSetChanged.
	 */
	@Override
	public boolean hasStableIds()
	{
		return true;
	}

	/**
	 * Builds a new TextView on each call and ignores convertView; group and child rows differ only
	 * in their colours.
	 */
	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent)
	{
		TextView text = MakeText((String)getGroup(groupPosition));
		text.setBackgroundColor(myApp.GetJyMenuBackColor());
		text.setTextColor(myApp.GetJyMenuTxtColor());
		return text;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent)
	{
		TextView text = MakeText((String)getChild(groupPosition, childPosition));
		text.setBackgroundColor(myApp.GetJyMenuBackColorSec());
		text.setTextColor(myApp.GetJyMenuTxtColorSec());
		return text;
	}

	private TextView MakeText(String szText)
	{
		TextView text = new TextView(mContext);
		text.setText(szText);
		text.setGravity(Gravity.CENTER_VERTICAL);
		text.setMinHeight(myApp.GetCtrlHeight());
		// Only a left inset of twice the app's left margin; the row height comes from
		// setMinHeight.
		text.setPadding(myApp.GetMarginLeft() * 2, 0, 0, 0);
		return text;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition)
	{
		return true;
	}
}
