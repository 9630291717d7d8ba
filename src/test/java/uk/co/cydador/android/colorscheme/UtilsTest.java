/*
 * Covers the Utils colour readouts, font setting, dialogs and bitmap shrinking on a bare
 * Robolectric activity. Dialog checks take the latest AlertDialog from Robolectric's shadow and
 * click a button. They then idle the main looper so queued click work has run before anything is
 * asserted.
 */
package uk.co.cydador.android.colorscheme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
	/**
	 * JUnit makes a new instance for each test, so each test gets a fresh activity; the dialogs
	 * test leaves its activity finishing.
	 */
	private final Activity activity = Robolectric.setupActivity(Activity.class);

	private static AlertDialog clickLatestDialog(int button) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return dialog;
	}

	private static String message(AlertDialog dialog) {
		return shadowOf(dialog).getMessage().toString();
	}

	@Test
	public void colourReadouts() {
		int color = Color.rgb(10, 0, 255);
		assertEquals("#0A00FF", Utils.colorToHex(color));
		assertEquals("RGB 10 0 255", Utils.colorToRGB(color));
		// For red, K is 0 while M and Y are full, and black gives K 100%. For (1, 255, 255), C =
		// 254/255 ≈ 0.996, and the expected "99%" shows the percentage is cut down rather than
		// rounded up.
		assertEquals("CMYK 0% 100% 100% 0%", Utils.colorToCMYK(Color.RED));
		assertEquals("CMYK 0% 0% 0% 100%", Utils.colorToCMYK(Color.BLACK));
		assertEquals("CMYK 99% 0% 0% 0%", Utils.colorToCMYK(Color.rgb(1, 255, 255)));
	}

	@Test
	public void helveticaOnNamedTextViews() {
		LinearLayout layout = new LinearLayout(activity);
		TextView header = new TextView(activity);
		header.setId(R.id.header_text);
		TextView hex = new TextView(activity);
		hex.setId(R.id.color_hex_text);
		layout.addView(header);
		layout.addView(hex);
		activity.setContentView(layout);

		// Both overloads are exercised, one given a view root and one given the activity.
		// assertSame shows each sets the very Typeface instance that getHelvetica returns.
		Utils.applyHelvetica(layout, new int[] {R.id.header_text});
		Utils.applyHelvetica(activity, new int[] {R.id.color_hex_text});
		Typeface helvetica = Utils.getHelvetica(activity);
		assertEquals("fonts/helvetica.otf", shadowOf(helvetica).getFontDescription().getFamilyName());
		assertSame(helvetica, header.getTypeface());
		assertSame(helvetica, hex.getTypeface());
	}

	@Test
	public void dialogs() {
		Utils.activityError(activity, "boom");
		AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Unexpected error! Please contact the application developer.\n\n[boom]",
				message(error));
		// The error dialog is not cancelable, and its positive button finishes the activity.
		assertFalse(shadowOf(error).isCancelable());
		clickLatestDialog(AlertDialog.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());

		Utils.showError(activity, "No colours found");
		assertEquals("No colours found", message(ShadowAlertDialog.getLatestAlertDialog()));

		boolean[] ran = {false};
		Utils.ConfirmClickHandler confirm = new Utils.ConfirmClickHandler(activity,
				"delete this scheme", (dialog, which) -> ran[0] = true);
		// null is passed as the clicked view. The first prompt is declined with the negative
		// button, leaving the action unrun, and the second is accepted.
		confirm.onClick(null);
		// The prompt is "Are you sure you want to " followed by the given text and a question
		// mark.
		assertEquals("Are you sure you want to delete this scheme?",
				message(clickLatestDialog(AlertDialog.BUTTON_NEGATIVE)));
		assertFalse(ran[0]);
		confirm.onClick(null);
		clickLatestDialog(AlertDialog.BUTTON_POSITIVE);
		assertTrue(ran[0]);
	}

	@Test
	public void shrinkBitmapOnlyNarrowsWideBitmaps() {
		// A 1000 by 750 bitmap is scaled to width 400 with its aspect kept: 750 × 400 / 1000 =
		// 300. A bitmap 400 wide, even a tall one, comes back as the same object.
		Bitmap shrunk = Utils.shrinkBitmap(Bitmap.createBitmap(1000, 750, Bitmap.Config.ARGB_8888));
		assertEquals(400, shrunk.getWidth());
		assertEquals(300, shrunk.getHeight());
		Bitmap narrow = Bitmap.createBitmap(400, 900, Bitmap.Config.ARGB_8888);
		assertSame(narrow, Utils.shrinkBitmap(narrow));
	}
}
