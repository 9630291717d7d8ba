/*
 * Checks that pictures written through one DatabaseHelper survive closing it and come back byte
 * for byte from a second helper on the same application context. The rows must therefore be kept
 * in the database, not in the helper object.
 */
package uk.co.cydador.android.colorscheme;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {
	@Test
	public void storedPicturesComeBackFromANewHelper() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		ColorScheme first = new ColorScheme();
		first.sourceImage = new byte[] {1, 2, 3};
		ColorScheme second = new ColorScheme();
		second.sourceImage = new byte[] {(byte) 0xFF, 0};
		DatabaseHelper helper = new DatabaseHelper(context);
		helper.getColorSchemeDao().create(first);
		helper.getColorSchemeDao().create(second);
		helper.close();

		// Each create call fills id from the generated key, so two different ids show the second
		// row did not overwrite the first.
		assertNotEquals(first.id, second.id);
		DatabaseHelper next = new DatabaseHelper(context);
		assertArrayEquals(first.sourceImage,
				next.getColorSchemeDao().queryForId(first.id).sourceImage);
		assertArrayEquals(second.sourceImage,
				next.getColorSchemeDao().queryForId(second.id).sourceImage);
		next.close();
	}
}
