/*
 * A plain View that keeps the activity passed to it; in this class it draws nothing and handles no
 * input.
 */
package softKeyboard;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * The program's soft keyboard for its entry fields; the activity makes one at start and keeps it
 * in the application.
 */
public class tdxKeyBoardView extends View
{
	private Activity mActivity = null;

	public tdxKeyBoardView(Context context, Activity activity)
	{
		super(context);
		mActivity = activity;
	}
}
