/*
 * Shows menu items in an auto-fit GridView whose columns are a quarter of the screen width.
 * addMenuItem creates a tdxMenuItem and appends both its layout view and the item itself to two
 * lists in the adapter, so one index refers to the same entry in both. The grid displays the
 * layout views, and a click looks up the item at the same position to run its click handling.
 * ResetItemImage walks the items and reloads icons the root view marks as needing an update.
 */
package com.syvitix.javaControl;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.TdxPad.R;
import com.syvitix.Android.App;
import com.syvitix.Android.UIViewBase;

import java.util.ArrayList;

public class tdxMenuPage extends View {

	private GridView mGridview = null;
	private UIViewBase mOwnerView = null;
	private MenuAdapter mMyAdapter = null;
	private int mItemColor = Color.BLACK;
	private App myApp = null;
	private int mPosition = -1;

	public tdxMenuPage(Context context,UIViewBase ownerView) {
		super(context);
		myApp = (App)context.getApplicationContext();
		mOwnerView = ownerView;
		mGridview = new GridView(context);
		mGridview.setColumnWidth(myApp.GetWidth() / 4);
		mGridview.setStretchMode(GridView.STRETCH_SPACING_UNIFORM);
		mGridview.setNumColumns(GridView.AUTO_FIT);
		mMyAdapter = new MenuAdapter(context);
		mGridview.setAdapter(mMyAdapter);
		mGridview.setSelector(R.drawable.jymenuselector);

		mGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// Records the last clicked position; the selection is cleared afterwards so no
				// cell stays highlighted.
				mPosition = position;
				tdxMenuItem aItemView = (tdxMenuItem)mMyAdapter.GetItemView(position);
				if( aItemView != null )
				{
					aItemView.OnGridViewClick();
					mGridview.setSelection(-1);
				}
			}
		});
	}

	public class MenuAdapter extends BaseAdapter {
		/**
		 * Views the grid displays, kept index-aligned with mItemView, which holds the tdxMenuItem
		 * objects.
		 */
		private ArrayList<View> mItemViewLayout = null;
		private ArrayList<View> mItemView = null;
		private Context mContext;

		public MenuAdapter(Context Context) {
			mContext = Context;
			mItemViewLayout = new ArrayList<View>();
			mItemView = new ArrayList<View>();
		}

		public void AddMenuItem(View aItemView) {
			mItemViewLayout.add(aItemView);
		}

		@Override
		public int getCount() {
			return mItemViewLayout.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			return mItemViewLayout.get(position);

		}

		public void AddItemView(View aView) {
			mItemView.add(aView);
		}

		/**
		 * Out-of-range indexes return null instead of throwing.
		 */
		public View GetItemView(int nIndex) {
			if (nIndex >= 0 && mItemView.size() > nIndex)
				return mItemView.get(nIndex);
			else
				return null;
		}
	}

	/**
	 * The colour set by SetItemTextColor is applied here, so it only affects items added after it
	 * is set. Both adapter lists grow together so positions stay aligned.
	 */
	public View addMenuItem(String szResFile, int nClickId,
			String menuName, int IsCatalog, int nFullScreen,int nUpdateFlag) {
        tdxMenuItem Item = new tdxMenuItem(getContext(),mOwnerView);
        Item.SetTextColor(mItemColor);
        Item.SetMenuItemInfo(szResFile, nClickId, menuName,IsCatalog,nFullScreen,nUpdateFlag);
        mMyAdapter.AddMenuItem(Item.GetItemView());
        mMyAdapter.AddItemView(Item);
        Item.setClickable(false);
        return Item.GetItemView();
	}

	public void ResetItemImage() {
		// Loops over the displayed count and relies on the item list having the same length.
		for (int i = 0; i < mMyAdapter.getCount(); i++) {
			tdxMenuItem aItemView = (tdxMenuItem) mMyAdapter.GetItemView(i);
			if (aItemView != null) {
				int nId = aItemView.GetClickId();
				if (myApp.GetRootView().IsJyMenuNeedUpdate(
						nId))
					aItemView.ResetImage();
			}
		}
	}

	public void SetItemTextColor(int nColor) {
		mItemColor = nColor;
	}

	public int GetMenuItemNum() {
		return mMyAdapter.getCount();
	}

	public View GetPageView() {
		return mGridview;
	}
}
