/*
 * Shared helpers for the activities: they decode stored image bytes, apply a font cached from
 * assets, show alert dialogs, format colours as hex, RGB and CMYK text, and shrink wide bitmaps.
 * All members are static, and the only state is the lazily loaded typeface.
 */
package uk.co.cydador.android.colorscheme;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.google.android.apps.analytics.GoogleAnalyticsTracker;

public class Utils {
	public static final String COLORSCHEME_INTENT_ID =
			"uk.co.cydador.android.colorscheme.id";

	private static Typeface helvetica = null;

	/**
	 * Decodes the whole stored byte array; BitmapFactory yields null when the bytes are not a
	 * readable image.
	 */
	public static Bitmap fetchBitmap(ColorScheme scheme) {
		byte[] b = scheme.sourceImage;
		return BitmapFactory.decodeByteArray( b, 0, b.length );
	}

	public static GoogleAnalyticsTracker getTracker(Context context) {
		GoogleAnalyticsTracker tracker = GoogleAnalyticsTracker.getInstance();
		tracker.start("UA-00000000-0", context);
		return tracker;
	}

	/**
	 * The typeface is loaded from assets on the first call and the same object is returned
	 * afterwards.
	 */
	public static Typeface getHelvetica(Context context) {
		if(helvetica == null)
			helvetica = Typeface.createFromAsset(context.getAssets(),
					"fonts/helvetica.otf");
		return helvetica;

	}

	/**
	 * Each id must resolve to a TextView inside parent.
	 */
	public static void applyHelvetica(View parent, int[] textResources) {
		for(int r : textResources) {
			TextView tv = parent.findViewById(r);
			tv.setTypeface(getHelvetica(parent.getContext()));
		}
	}

	public static void applyHelvetica(Activity activity, int[] textResources) {
		applyHelvetica(activity.getWindow().getDecorView(), textResources);
	}

	/**
	 * The dialog cannot be cancelled, and OK finishes the activity; show() returns at once, so the
	 * caller keeps running until the user taps OK.
	 */
	public static void activityError(final Activity activity, String errorMessage) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setMessage("Unexpected error! Please contact the"
				+ " application developer.\n\n[" + errorMessage + "]")
				.setCancelable(false)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						activity.finish();
					}
				});
		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * OK only dismisses the dialog, leaving the current screen open.
	 */
	public static void showError(Context context, String errorMessage) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage(errorMessage).setCancelable(false)
				.setPositiveButton("OK",
						new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
					}
				});
		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * For example, the action "delete" gives "Are you sure you want to delete?"; Yes runs
	 * onYesHandler and Cancel only dismisses.
	 */
	public static void showConfirmation(Context context,
			String action,
			DialogInterface.OnClickListener onYesHandler) {
		String text = String.format("Are you sure you want to %s?", action);
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage(text).setCancelable(false)
			.setPositiveButton("Yes", onYesHandler)
			.setNegativeButton("Cancel", null);
		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Defers the confirmation dialog until the view it is attached to is clicked.
	 */
	public static class ConfirmClickHandler implements View.OnClickListener {
		private Context context;
		private String action;
		private DialogInterface.OnClickListener handler;

		public ConfirmClickHandler(Context context,
				String action,
				DialogInterface.OnClickListener onYesHandler) {
			this.context = context;
			this.action = action;
			this.handler = onYesHandler;
		}

		@Override
		public void onClick(View v) {
			showConfirmation(context, action, handler);
		}
	}

	/**
	 * Pads to two upper-case digits for components 0 to 255, so 10 gives "0A".
	 */
	private static String toHex(int component) {
		if(component == 0)
			return "00";
		else
			return (component < 16 ? "0" : "")
					+ Integer.toHexString(component).toUpperCase();
	}

	private static String toPercentage(float ratio) {
		// The cast truncates, so 0.498 gives "49%".
		return String.valueOf((int) (ratio * 100)) + "%";
	}

	public static String colorToHex(int color) {
		return String.format("#%s%s%s",
				toHex(Color.red(color)),
				toHex(Color.green(color)),
				toHex(Color.blue(color)));
	}

	public static String colorToRGB(int color) {
		return String.format("RGB %d %d %d",
				Color.red(color),
				Color.green(color),
				Color.blue(color));
	}

	/**
	 * Black is one minus the largest channel, and each other ink is scaled by what black leaves.
	 * For example, RGB 255 128 0 gives black 0, cyan 0, magenta 0.498 and yellow 1, which prints
	 * as "CMYK 0% 49% 100% 0%".
	 */
	public static String colorToCMYK(int color) {
		float r = Color.red(color) / 255.0f;
		float g = Color.green(color) / 255.0f;
		float b = Color.blue(color) / 255.0f;

		float black = Math.min(1.f - b, Math.min(1.f - r, 1.f - g));
		float c = (1.f - r - black) / (1.0f - black);
		float m = (1.f - g - black) / (1.0f - black);
		float y = (1.f - b - black) / (1.0f - black);

		return String.format("CMYK %s %s %s %s",
				toPercentage(c),
				toPercentage(m),
				toPercentage(y),
				toPercentage(black));
	}

	public static Bitmap shrinkBitmap(Bitmap bmp) {
		int w = bmp.getWidth();
		int h = bmp.getHeight();
		// Only bitmaps wider than 400 are scaled, keeping the aspect ratio, so 800x600 becomes
		// 400x300. Narrower bitmaps are returned as the same object.
		if(w > 400) {
			float scaleFactor = 400.0f / w;

			int dstWidth   = (int) (w * scaleFactor);
			int dstHeight  = (int) (h * scaleFactor);

			//Make a scaled version
			bmp = Bitmap.createScaledBitmap(bmp, dstWidth, dstHeight, true);
		}
		return bmp;
	}

}
