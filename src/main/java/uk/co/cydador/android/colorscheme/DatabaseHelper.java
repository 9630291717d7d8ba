/*
 * Opens the app's SQLite database through OrmLite and builds the ColorScheme table when the file
 * is first created. It hands out one cached DAO for ColorScheme rows keyed by Integer, which
 * activities reach through their helper.
 */
package uk.co.cydador.android.colorscheme;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {
	private static final String TAG = "DatabaseHelper";

	private static final String DATABASE_NAME = "ColorScheme.db";
	private static final int DATABASE_VERSION = 2;

	private Dao<ColorScheme, Integer> colorSchemeDao = null;

	public DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db, ConnectionSource connectionSource) {
		try {
			Log.i(TAG, "onCreate");
			TableUtils.createTable(connectionSource, ColorScheme.class);
		} catch (SQLException e) {
			Log.e(TAG, "Can't create database", e);
			// Rethrowing unchecked lets a failed table build escape onCreate, which cannot declare
			// SQLException.
			throw new RuntimeException(e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource,
			int oldVersion, int newVersion) {
	}

	public Dao<ColorScheme, Integer> getColorSchemeDao() throws SQLException {
		// The DAO is built on first request and reused by later calls.
		if (colorSchemeDao == null) {
			colorSchemeDao = getDao(ColorScheme.class);
		}
		return colorSchemeDao;
	}

	@Override
	public void close() {
		super.close();
		// Dropping the cached DAO makes the next request after close build a fresh one.
		colorSchemeDao = null;
	}
}
