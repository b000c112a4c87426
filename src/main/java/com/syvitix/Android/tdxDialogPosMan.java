/*
 * Sizes a quote dialog to 80% of the main view's width and 80% of the height between the bars,
 * centred in that area; nDialogId does not change the result. For example, a width of 1280, a main
 * width of 1000, a height of 800 and bars of 60 each give x 380, y 128 and a size of 800 by 544.
 */
package com.syvitix.Android;

import android.graphics.Rect;

/**
 * Place of the pad's quote dialogs. The Rect is read as (x, y, width, height): the dialog sits
 * over the main view, right of the left pane and below the top bar.
 */
public class tdxDialogPosMan
{
	public static Rect GetHqDialogSize(int nDialogId)
	{
		App app = App.GetApp();
		int nWidth = (int)(app.GetMainViewWidth() * 0.8);
		int nHeight = (int)((app.GetHeight() - app.GetTopBarHeight() - app.GetBottomBarHeight()) * 0.8);
		int nX = app.GetWidth() - app.GetMainViewWidth() + (app.GetMainViewWidth() - nWidth) / 2;
		int nY = app.GetTopBarHeight() + (app.GetHeight() - app.GetTopBarHeight() - app.GetBottomBarHeight() - nHeight) / 2;
		return new Rect(nX, nY, nWidth, nHeight);
	}
}
