/*
 * Supplies the home screen's shortcut grid: each position pairs a normal and a pressed picture
 * name from ICONS with a view type from VIEW_TYPES. getView builds an ImageView whose state list
 * shows the pressed picture while it is touched, and getItemId gives the view type. Both arrays
 * are read by the same position while getCount uses only ICONS.length, so they must keep the same
 * length and order.
 */
package com.syvitix.javaControl;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.syvitix.Android.App;
import com.syvitix.Android.tdxPicManage;

/**
 * Shortcut icons of the home screen; each item's id is the view type that its screen opens with.
 */
public class ImageAdapter extends BaseAdapter
{
	private static final String[][] ICONS = {
		{ tdxPicManage.PICN_MENUZJLL, tdxPicManage.PICN_MENUZJLL_PRESSED },	// 资金流量
		{ tdxPicManage.PICN_MENUZHPM, tdxPicManage.PICN_MENUZHPM_PRESSED },	// 综合排名
		{ tdxPicManage.PICN_MENUDBZS, tdxPicManage.PICN_MENUDBZS_PRESSED },	// 大盘指数
		{ tdxPicManage.PICN_MENUQH, tdxPicManage.PICN_MENUQH_PRESSED },		// 期货报价
		{ tdxPicManage.PICN_MENUHK, tdxPicManage.PICN_MENUHK_PRESSED },		// 港股报价
		{ tdxPicManage.PICN_MENUAH, tdxPicManage.PICN_MENUAH_PRESSED },		// AH股对比
		{ tdxPicManage.PICN_MENUBKZS, tdxPicManage.PICN_MENUBKZS_PRESSED },	// 板块指数
	};
	/**
	 * Parallel to ICONS: position 0 gives item id 547356672, position 6 gives 538968064.
	 */
	private static final int[] VIEW_TYPES = { 547356672, 540016640, 544210944, 546308096, 545259520, 541065216, 538968064 };

	private Context mContext = null;
	private App myApp = null;

	public ImageAdapter(Context context)
	{
		mContext = context;
		myApp = (App)context.getApplicationContext();
	}

	@Override
	public int getCount()
	{
		return ICONS.length;
	}

	@Override
	public Object getItem(int position)
	{
		return ICONS[position][0];
	}

	@Override
	public long getItemId(int position)
	{
		return VIEW_TYPES[position];
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// convertView is ignored, so every call allocates a new ImageView and a new drawable.
		ImageView image = new ImageView(mContext);
		StateListDrawable icon = new StateListDrawable();
		// The pressed state must be added before the empty state set, because a StateListDrawable
		// takes the first entry that matches and an empty set matches every state; in the other
		// order the pressed picture would never show.
		icon.addState(new int[] { android.R.attr.state_pressed }, myApp.GetResDrawable(ICONS[position][1]));
		icon.addState(new int[] {}, myApp.GetResDrawable(ICONS[position][0]));
		image.setImageDrawable(icon);
		return image;
	}
}
