/*
 * Prints what ImageViewActivity ends up showing instead of asserting, so a run reports the result
 * for any file given, whether or not it decodes as an image. Output is a "shown:" line, giving
 * either the bitmap's width and height or "nothing", plus a "dialog:" line when an alert is open.
 */
package uk.co.cydador.android.colorscheme;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.nio.file.Files;
import java.nio.file.Paths;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as its list screen would: mvn -q test -Dtest=ShowImage -Dimage=PICTURE stores
 * the picture as a new ColorScheme and shows it in ImageViewActivity. Without -Dimage the activity
 * starts with no id.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowImage {
	@Test
	public void show() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = new Intent(context, ImageViewActivity.class);
		String image = System.getProperty("image");
		if (image != null) {
			ColorScheme scheme = new ColorScheme();
			scheme.sourceImage = Files.readAllBytes(Paths.get(image));
			DatabaseHelper helper = new DatabaseHelper(context);
			helper.getColorSchemeDao().create(scheme);
			// Closing this helper before the activity starts leaves the activity to open its own
			// connection to the stored row.
			helper.close();
			intent.putExtra(Utils.COLORSCHEME_INTENT_ID, scheme.id);
		}
		ActivityController<ImageViewActivity> controller =
				Robolectric.buildActivity(ImageViewActivity.class, intent).setup();
		ImageView imageView = controller.get().findViewById(R.id.source_image);
		BitmapDrawable shown = (BitmapDrawable) imageView.getDrawable();
		// A drawable without a bitmap is reported the same as no drawable; a 640 by 480 picture
		// prints "shown: 640x480".
		System.out.println(shown == null || shown.getBitmap() == null ? "shown: nothing"
				: "shown: " + shown.getBitmap().getWidth() + "x" + shown.getBitmap().getHeight());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		if (dialog != null && dialog.isShowing())
			System.out.println("dialog: " + shadowOf(dialog).getMessage().toString().replace('\n', ' '));
		controller.destroy();
	}
}
