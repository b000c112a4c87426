/*
 * Runs the real activity in a Robolectric test with native graphics, so the views draw into an
 * actual bitmap. The test sets screen qualifiers from the style property, builds and resumes the
 * activity, drains the main looper and prints the current view from the app's view manager. It
 * then forces a full measure and layout of the window before drawing it to a PNG.
 */
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.syvitix.Android.App;
import com.syvitix.Android.TdxAndroidActivity;
import com.syvitix.Android.UIViewBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the program under Robolectric, the host: phone by default, pad with -Dstyle=pad.
 * It prints the current view and saves the window as target/screen-<style>.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp
{
	@Test
	public void start() throws Exception
	{
		String style = System.getProperty("style", "phone");
		// Any style other than "pad" counts as phone: 1280x800 dp landscape or 360x640 dp
		// portrait, and mdpi makes one dp one pixel.
		RuntimeEnvironment.setQualifiers(style.equals("pad") ? "w1280dp-h800dp-land-mdpi" : "w360dp-h640dp-port-mdpi");
		TdxAndroidActivity activity = Robolectric.buildActivity(TdxAndroidActivity.class).setup().get();
		// Runs the messages posted during setup, so the current view is settled before it is read.
		shadowOf(Looper.getMainLooper()).idle();

		// mCurView must be set by now, or this line throws NullPointerException.
		UIViewBase view = ((App)activity.getApplication()).GetViewManage().mCurView;
		System.out.println("current view: " + view.getClass().getName() + ", view type " + view.mViewType);

		// views whose layout parameters changed are measured again before the window is drawn
		View decor = activity.getWindow().getDecorView();
		ForceLayout(decor);
		// EXACTLY with the decor's current size keeps the window size from setup and only makes
		// the children lay out again.
		decor.measure(View.MeasureSpec.makeMeasureSpec(decor.getWidth(), View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(decor.getHeight(), View.MeasureSpec.EXACTLY));
		decor.layout(decor.getLeft(), decor.getTop(), decor.getRight(), decor.getBottom());
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		// A relative path, so the target folder must exist under the working directory or
		// FileOutputStream throws FileNotFoundException.
		File file = new File("target/screen-" + style + ".png");
		try (FileOutputStream out = new FileOutputStream(file))
		{
			// PNG is lossless, so the quality of 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screen: " + file.getPath());
	}

	private static void ForceLayout(View view)
	{
		view.forceLayout();
		// Goes depth first; for a leaf view the instanceof test ends the loop at once.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup)view).getChildCount(); i++)
		{
			ForceLayout(((ViewGroup)view).getChildAt(i));
		}
	}
}
