/*
 * Opens the encrypted applydata.db SQLCipher database and keeps one shared helper for the process.
 * Each of the four open methods first tries the normal open. If that throws, it logs the error,
 * deletes the database file and opens again, so the helper builds a fresh file through onCreate.
 * When the file cannot be deleted, the method returns null, so callers must handle a null
 * database. Version upgrades are applied one step at a time in onUpgrade.
 */
package net.raldarel.recruit.ds.applydata.db;

import android.content.Context;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;
import net.raldarel.recruit.ds.SqlCipherMigrate;
import net.raldarel.recruit.ds.applydata.dao.ApplyDataDao;
import net.raldarel.recruit.util.LogUtil;

public final class ApplyDataSqliteOpenHelper extends SQLiteOpenHelper {

	private static final String TAG = ApplyDataSqliteOpenHelper.class.getName();

	private static final int VERSION = 2;
	private static final String DATABASE_NAME = "applydata.db";

	private static ApplyDataSqliteOpenHelper sSingleInstance = null;

	private final Context mContext;

	/**
	 * The hook from SqlCipherMigrate goes to the SQLCipher helper along with the name and version.
	 * mContext keeps only the application context, which is used later to find the file to delete.
	 */
	public ApplyDataSqliteOpenHelper(Context context) {
		super(context, DATABASE_NAME, null, VERSION, SqlCipherMigrate.APPLY_DATA_3_TO_4.getMigrateHook(context));
		mContext = context.getApplicationContext();
	}

	/**
	 * get single instance
	 * 
	 * @param context Context
	 * @return single instance
	 */
	public synchronized static ApplyDataSqliteOpenHelper getSingleInstanse(Context context) {
		// Only the first caller's context is used; later calls get the same helper whatever
		// context they pass. Being synchronized keeps two threads from building two helpers.
		if (sSingleInstance == null) {
			sSingleInstance = new ApplyDataSqliteOpenHelper(context);
		}
		return sSingleInstance;
	}


	/**
	 * If the retry after deletion also throws, that exception reaches the caller; if delete
	 * returns false, the method falls through and returns null.
	 */
	@Override
	public synchronized SQLiteDatabase getReadableDatabase(char[] password) {
		try {
			return super.getReadableDatabase(password);
		} catch (Exception e) {
			LogUtil.e("TOWN", e);
			// 開けない場合はDBファイルを削除して作り直す
			if (mContext.getDatabasePath(DATABASE_NAME).delete()) {
				return super.getReadableDatabase(password);
			}
		}
		return null;
	}

	/**
	 * Writable counterpart of the method above, with the same delete-and-retry behaviour.
	 */
	@Override
	public synchronized SQLiteDatabase getWritableDatabase(char[] password) {
		try {
			return super.getWritableDatabase(password);
		} catch (Exception e) {
			LogUtil.e("TOWN", e);
			if (mContext.getDatabasePath(DATABASE_NAME).delete()) {
				return super.getWritableDatabase(password);
			}
		}
		return null;
	}

	/**
	 * create DB
	 *
	 * @param db SQLiteDatabase
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		// The table is created inside a transaction. If execSQL throws, the error is only logged
		// and endTransaction runs without setTransactionSuccessful, so the create is rolled back
		// and onCreate still returns normally.
		db.beginTransaction();

		try {
			db.execSQL("create table ApplyData ("
					+ "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
					+ "kanji_smi text, "
					+ "hrgn_smi text, "
					+ "brth_year text, "
					+ "brth_mnth text, "
					+ "brth_dy text, "
					+ "sex_cd text, "
					+ "tel_area text, "
					+ "tel_local text, "
					+ "tel_subscriber text, "
					+ "mail_addr text, "
					+ "cur_jb_cd text, "
					+ "zip_no_upper text, "
					+ "zip_no_lower text, "
					+ "state_cd text, "
					+ "addr_txt text, "
					+ "sch_nm text, "
					+ "dept_nm text, "
					+ "edctn_cd text, "
					+ "cntct_time text, "
					+ "wrk_prd_cd text, "
					+ "apply_contact text)");

			db.setTransactionSuccessful();

		} catch (Exception e) {
			LogUtil.e(TAG, "onCreate: error occurred", e);
		} finally {
			db.endTransaction();
		}
	}

	/**
	 * update DB
	 * @param db SQLiteDatabase
	 * @param oldVersion int
	 * @param newVersion int
	 * 
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Each version after oldVersion up to newVersion runs its own step in order; for example,
		// an upgrade from 1 to 2 runs only case 2, which executes the SQL from
		// ApplyDataDao.alterAddItemRqmtRevsDt. Versions without a case do nothing.
		for (int i = oldVersion + 1 ; i <= newVersion; i++) {
			switch (i) {
			case 2:
				db.execSQL(ApplyDataDao.alterAddItemRqmtRevsDt());
				break;
			}
		}
	}

	/* (非 Javadoc)
	 * @see net.sqlcipher.database.SQLiteOpenHelper#getReadableDatabase(java.lang.String)
	 */
	@Override
	public synchronized SQLiteDatabase getReadableDatabase(String password) {
		// String-password variant with the same delete-and-retry behaviour; ApplyDataProvider
		// opens the database through this one and its writable counterpart.
		try {
			return super.getReadableDatabase(password);
		} catch (Exception e) {
			LogUtil.e("TOWN", e);
			if (mContext.getDatabasePath(DATABASE_NAME).delete()) {
				return super.getReadableDatabase(password);
			}
		}
		return null;
	}

	/* (非 Javadoc)
	 * @see net.sqlcipher.database.SQLiteOpenHelper#getWritableDatabase(java.lang.String)
	 */
	@Override
	public synchronized SQLiteDatabase getWritableDatabase(String password) {
		try {
			return super.getWritableDatabase(password);
		} catch (Exception e) {
			LogUtil.e("TOWN", e);
			if (mContext.getDatabasePath(DATABASE_NAME).delete()) {
				return super.getWritableDatabase(password);
			}
		}
		return null;
	}

}
