package uk.co.cydador.android.colorscheme;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

/**
 * A row of the ColorScheme table: the picture that a scheme was taken from.
 */
public class ColorScheme {
	@DatabaseField(generatedId = true)
	Integer id;

	@DatabaseField(dataType = DataType.BYTE_ARRAY)
	byte[] sourceImage;
}
