/*
 * An AdapterView that lays out one child per adapter item side by side and scrolls them with a
 * GestureDetector. setAdapter and every data change rebuild all children through FillItems.
 * onMeasure sizes the children, and onLayout places them shifted left by mScrollX. A tap finds the
 * child under the finger and posts an open-view message to the handler, so the adapter must be set
 * before any touch.
 */
package com.syvitix.javaControl;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import com.syvitix.Android.HandleMessage;

/**
 * Row of items that scrolls sideways. A tap on an item opens the screen whose view type is the
 * item's id (1342177281, arg2 2).
 */
public class HorizontalListView extends AdapterView<ListAdapter>
{
	private ListAdapter mAdapter = null;
	private Handler mHandler = null;
	private int mScrollX = 0;
	private GestureDetector mGesture = null;
	/**
	 * Any change in the adapter's data rebuilds every child from scratch.
	 */
	private DataSetObserver mObserver = new DataSetObserver()
	{
		@Override
		public void onChanged()
		{
			FillItems();
		}
	};

	public HorizontalListView(Context context, Handler handler)
	{
		super(context);
		mHandler = handler;
		mGesture = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener()
		{
			@Override
			public boolean onDown(MotionEvent e)
			{
				// Returning true for the down event keeps the detector receiving the following
				// move and up events.
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
			{
				// The content width is the last child's right edge plus the current offset,
				// because the children are already shifted left by mScrollX.
				int nWidth = getChildCount() > 0 ? getChildAt(getChildCount() - 1).getRight() + mScrollX : 0;
				// The offset is clamped between 0 and content width minus view width: with 900 px
				// of content, a 600 px view, an offset of 280 and a distanceX of 50, it becomes
				// 300 rather than 330.
				mScrollX = Math.max(0, Math.min(mScrollX + (int)distanceX, Math.max(0, nWidth - getWidth())));
				requestLayout();
				return true;
			}

			@Override
			public boolean onSingleTapUp(MotionEvent e)
			{
				for (int i = 0; i < getChildCount(); i++)
				{
					View child = getChildAt(i);
					// The child bounds already include the scroll shift, so the tap's x is
					// compared with them directly.
					if (e.getX() >= child.getLeft() && e.getX() < child.getRight())
					{
						OnItemTap(child, i);
						return true;
					}
				}
				return false;
			}
		});
	}

	private void OnItemTap(View child, int position)
	{
		long nViewType = mAdapter.getItemId(position);
		// performItemClick runs any OnItemClickListener before the message is posted.
		performItemClick(child, position, nViewType);
		Message msg = new Message();
		msg.what = HandleMessage.TDXMSG_OPENVIEW;
		msg.arg1 = (int)nViewType;
		msg.arg2 = 2;
		mHandler.sendMessage(msg);
	}

	@Override
	public ListAdapter getAdapter()
	{
		return mAdapter;
	}

	@Override
	public void setAdapter(ListAdapter adapter)
	{
		if (mAdapter != null)
		{
			mAdapter.unregisterDataSetObserver(mObserver);
		}
		mAdapter = adapter;
		mAdapter.registerDataSetObserver(mObserver);
		FillItems();
	}

	private void FillItems()
	{
		removeAllViewsInLayout();
		for (int i = 0; i < mAdapter.getCount(); i++)
		{
			// With a null convertView, the adapter builds a new view for every item.
			View child = mAdapter.getView(i, null, this);
			// addViewInLayout does not request a layout for each child; the single requestLayout
			// below covers them all.
			addViewInLayout(child, -1, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT), true);
		}
		requestLayout();
	}

	@Override
	public View getSelectedView()
	{
		return null;
	}

	@Override
	public void setSelection(int position)
	{
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int nHeight = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.AT_MOST);
		for (int i = 0; i < getChildCount(); i++)
		{
			// Each child chooses its own width and may be at most as tall as this view.
			getChildAt(i).measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), nHeight);
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom)
	{
		super.onLayout(changed, left, top, right, bottom);
		// Kept at least 1 so an empty list never divides by zero.
		int nCount = Math.max(getChildCount(), 1);
		int nLeft = -mScrollX;
		for (int i = 0; i < getChildCount(); i++)
		{
			View child = getChildAt(i);
			// the items share the width, or keep their own when they are wider
			int nWidth = Math.max(child.getMeasuredWidth(), (right - left) / nCount);
			// Each child starts where the previous one ended: in a 600 px view, three children
			// measured at 150 px get 200 px each, while a child measured at 250 px keeps its 250
			// px.
			child.layout(nLeft, 0, nLeft + nWidth, child.getMeasuredHeight());
			nLeft += nWidth;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// Every touch goes to the detector, and its result decides whether this view keeps the
		// gesture.
		return mGesture.onTouchEvent(event);
	}
}
