/*
 * Drives ImageViewActivity under Robolectric with the intent the list screen would send. The tests
 * cover a stored picture, a missing id extra, an id with no row, and a DAO that throws. Each test
 * goes through start, which keeps the controller so that destroy in @After can tear the activity
 * down. Pictures are stored beforehand through a directly created DatabaseHelper, which is closed
 * before the activity opens its own.
 */
package uk.co.cydador.android.colorscheme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.sql.SQLException;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class ImageViewActivityTest {
	private final Context context = RuntimeEnvironment.getApplication();
	private ActivityController<ImageViewActivity> controller;

	/** Starts the activity as the list screen does, with the id extra when it is given. */
	private ImageViewActivity start(Integer id) {
		Intent intent = new Intent(context, ImageViewActivity.class);
		// The extra is left off entirely rather than set to null, which is what gives the no-id
		// case.
		if (id != null)
			intent.putExtra(Utils.COLORSCHEME_INTENT_ID, id);
		controller = Robolectric.buildActivity(ImageViewActivity.class, intent);
		return controller.setup().get();
	}

	private ImageView sourceImage() {
		return controller.get().findViewById(R.id.source_image);
	}

	// OpenHelperManager keeps the helper in a static field: destroying the activity releases it.
	@After
	public void destroy() {
		controller.destroy();
	}

	@Test
	public void showsTheStoredPicture() throws Exception {
		// A one-colour 30 by 20 image encoded as PNG lets the test check the decoded size and a
		// sampled pixel, whichever pixel is picked.
		BufferedImage picture = new BufferedImage(30, 20, BufferedImage.TYPE_INT_RGB);
		for (int x = 0; x < 30; x++)
			for (int y = 0; y < 20; y++)
				picture.setRGB(x, y, 0x3366CC);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(picture, "png", png);
		ColorScheme scheme = new ColorScheme();
		scheme.sourceImage = png.toByteArray();
		// create fills scheme.id, which then becomes the id extra passed to start.
		DatabaseHelper helper = new DatabaseHelper(context);
		helper.getColorSchemeDao().create(scheme);
		helper.close();

		start(scheme.id);
		Bitmap shown = ((BitmapDrawable) sourceImage().getDrawable()).getBitmap();
		assertEquals(30, shown.getWidth());
		assertEquals(20, shown.getHeight());
		assertEquals("#3366CC", Utils.colorToHex(shown.getPixel(5, 5)));
	}

	@Test
	public void withoutAnIdTheErrorDialogFinishesTheActivity() {
		ImageViewActivity activity = start(null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(dialog).getMessage().toString()
				.endsWith("[Error: no image to display!]"));
		assertNull(sourceImage().getDrawable());

		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Work queued by the click runs only when the main looper is idled, so this must happen
		// before isFinishing is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void anUnknownIdShowsNothing() {
		start(42);
		assertNull(sourceImage().getDrawable());
		// No row with id 42 is created here, so the activity shows neither a picture nor a dialog.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void aFailedDaoShowsTheErrorInsteadOfCrashing() {
		// Registering this helper with OpenHelperManager before start hands the activity a helper
		// whose getColorSchemeDao throws.
		OpenHelperManager.setHelper(new DatabaseHelper(context) {
			@Override
			public Dao<ColorScheme, Integer> getColorSchemeDao() throws SQLException {
				throw new SQLException("no DAO");
			}
		});
		// The id only needs to be present, because the DAO throws before any row is looked up.
		start(1);
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()
				.endsWith("[Error fetching the requested image.]"));
		assertNull(sourceImage().getDrawable());
	}
}
