package uk.co.cydador.android.colorscheme;

import android.os.Bundle;
import android.widget.ImageView;

import com.j256.ormlite.android.apptools.OrmLiteBaseActivity;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

public class ImageViewActivity extends OrmLiteBaseActivity<DatabaseHelper> {
	private Dao<ColorScheme, Integer> dao;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// activityError only shows a dialog and returns, so onCreate carries on after any failure
		// here, with no lookup when there is no DAO.
		try {
			dao = getHelper().getColorSchemeDao();
		} catch (SQLException e) {
			e.printStackTrace();
			Utils.activityError(this, "Error fetching the requested image.");
		}

		// Stays null on every error path.
		ColorScheme scheme = null;

		// -1 marks a missing extra, so only ids of 0 and up are looked up.
		int id = getIntent().getIntExtra(Utils.COLORSCHEME_INTENT_ID, -1);
		if (dao != null && id > -1)
			try {
				scheme = dao.queryForId(id);
			} catch (SQLException e) {
				e.printStackTrace();
				Utils.activityError(this, "Error fetching the requested "
						+ "image.");
			}
		else if (dao != null)
			Utils.activityError(this, "Error: no image to display!");

		// The layout is set on every path, including after an error dialog was shown.
		setContentView(R.layout.imageviewactivity);

		ImageView imageView = findViewById(R.id.source_image);
		// The error dialog finishes the activity; only show an image if one was loaded
		if (scheme != null)
			imageView.setImageBitmap(Utils.fetchBitmap(scheme));
	}
}
