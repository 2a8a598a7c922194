/*
 * Builds the master SQLite database from SQL scripts in the assets folder "sql", with one
 * statement per line. Creation runs all collected lines in one transaction. Any version change
 * drops every user table and replays the scripts instead of migrating. One shared helper reaches
 * the assets through its stored context.
 */
package net.raldarel.recruit.ds.master.db;

import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.raldarel.recruit.util.LogUtil;

public final class MasterOpenHelper extends SQLiteOpenHelper {
    private static MasterOpenHelper instance = null;
    private final Context mContext;
    private static final String DATABASE_NAME = "raldarel_master_20140601.db";
    private static final int DATABASE_VERSION = 34;
    private static final String SELECT_ALL_TABLE_NAME = "SELECT name FROM sqlite_master WHERE type='table' AND name NOT LIKE 'sqlite_%' AND name NOT LIKE 'android_%'";
    private static final String DROP_TABLE_FORMAT = "DROP TABLE IF EXISTS %s";
    /**
     * Transaction lines in the scripts are skipped because execSqlList opens its own transaction,
     * and SQLite does not allow a nested BEGIN.
     */
    private static final List<String> NEGLECT_LIST = Arrays.asList("BEGIN TRANSACTION;", "COMMIT;");

    private MasterOpenHelper(@NonNull final Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        mContext = context;
    }

    private void createTables(@NonNull final SQLiteDatabase db) {
        execSqlList(db, getSqlList());
    }

    private void dropTables(@NonNull final SQLiteDatabase db) {
        final Cursor cursor = db.rawQuery(SELECT_ALL_TABLE_NAME, null);
        final List<String> sqlList = new ArrayList<>();
        while (cursor.moveToNext()) {
            sqlList.add(cursor.getString(0));
        }
        // The cursor is fully read and closed before any DROP runs, so sqlite_master is not
        // changed while it is still being read.
        cursor.close();
        for (final String sql : sqlList) {
            db.execSQL(String.format(DROP_TABLE_FORMAT, sql));
        }
    }

    /**
     * All statements commit together or not at all. An exception skips setTransactionSuccessful,
     * so endTransaction rolls everything back, and the exception is logged and rethrown. An empty
     * list returns at once without opening a transaction.
     */
    private void execSqlList(@NonNull final SQLiteDatabase db, @NonNull final List<String> sqlList) {
        if (sqlList.isEmpty()) {
            return;
        }
        db.beginTransaction();
        try {
            for (final String sql : sqlList) {
                db.execSQL(sql);
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            LogUtil.e("TOWN", e);
            throw e;
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Synchronized so that concurrent first calls create only one helper; later calls reuse it and
     * ignore the context they pass.
     */
    public static synchronized MasterOpenHelper getInstance(@NonNull final Context context) {
        if (instance == null) {
            instance = new MasterOpenHelper(context);
        }
        return instance;
    }

    /**
     * Collects every non-empty line of every file under assets/sql. A failed listing yields no
     * lines. A failed file is logged and skipped, but the lines already read from it are kept.
     */
    @NonNull
    private List<String> getSqlList() {
        final List<String> sqlList = new ArrayList<>();
        final AssetManager assets = mContext.getResources().getAssets();
        String[] fileNames = null;
        try {
            fileNames = assets.list("sql");
        } catch (Exception e) {
            LogUtil.e("TOWN", e);
        }
        if (fileNames == null) {
            fileNames = new String[0];
        }
        for (final String fileName : fileNames) {
            try (final BufferedReader reader = new BufferedReader(new InputStreamReader(assets.open("sql/" + fileName), StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    // Each remaining line becomes one execSQL call, so every statement in the
                    // scripts must sit on a single line.
                    if (TextUtils.isEmpty(line) || (NEGLECT_LIST.contains(line))) {
                        continue;
                    }
                    sqlList.add(line);
                }
            } catch (Exception e) {
                LogUtil.e("TOWN", e);
            }
        }
        return sqlList;
    }

    @Override
    public void onCreate(final SQLiteDatabase db) {
        createTables(db);
    }

    @Override
    public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
        // Whatever oldVersion and newVersion are, all user tables are wiped and rebuilt from the
        // assets, so raising DATABASE_VERSION forces the bundled data to reload.
        dropTables(db);
        createTables(db);
    }
}
