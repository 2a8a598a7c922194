/*
 * Defines a Room database with a single feedback table at schema version 1, and hands out one
 * lazily created FeedbackDao_Impl. createOpenHelper wires a RoomOpenHelper delegate that creates,
 * drops and validates the schema and forwards create, open and destructive-migration events to
 * mCallbacks. createInvalidationTracker limits change tracking to the feedback table.
 * clearAllTables empties that table and then compacts the file.
 */
package calvizo.sds.internal.data.persistence;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SdsDatabase_Impl extends SdsDatabase {
    /**
     * volatile makes a DAO published by one thread fully visible to others in the double-checked
     * lock below.
     */
    private volatile FeedbackDao feedbackDao;

    @Override
    public FeedbackDao dao() {
        // The unlocked check is the fast path. The second check inside synchronized stops two
        // threads that both saw null from creating two instances.
        if (feedbackDao != null) {
            return feedbackDao;
        } else {
            synchronized(this) {
                if(feedbackDao == null) {
                    feedbackDao = new FeedbackDao_Impl(this);
                }
                return feedbackDao;
            }
        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables and no views, so the tracker observes only the feedback
        // table.
        HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "feedback");
    }

    @Override
    public void clearAllTables() {
        // Calls from the main thread are rejected before any database work starts.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `feedback`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The WAL is checkpointed in FULL mode even if the delete failed. The cursor is closed
            // at once because only the side effect is needed.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM runs only when no transaction is still open, since SQLite does not allow
            // VACUUM inside a transaction.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The 1 passed to Delegate is the schema version.
        final RoomOpenHelper openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // id is filled by AUTOINCREMENT and the other columns allow NULL. This statement
                // must stay in step with the expected columns built in onValidateSchema.
                db.execSQL("CREATE TABLE IF NOT EXISTS `feedback` (`opinion` TEXT, `rate` INTEGER, `ext` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 stores the identity hash, which is the same string passed as the first
                // hash argument to RoomOpenHelper below.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cfb2b4e5888fab7b089052e6f5bfdaef')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // The table is dropped first, then onDestructiveMigration is called on each element
                // of mCallbacks when mCallbacks is non-null.
                db.execSQL("DROP TABLE IF EXISTS `feedback`");
                if (SdsDatabase_Impl.this.mCallbacks != null) {
                    int size = SdsDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        SdsDatabase_Impl.this.mCallbacks.get(i).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase db) {
                if (SdsDatabase_Impl.this.mCallbacks != null) {
                    int size = SdsDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        SdsDatabase_Impl.this.mCallbacks.get(i).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // db is stored and the invalidation tracker initialized before onOpen is called on each
                // element of mCallbacks.
                SdsDatabase_Impl.this.mDatabase = db;
                SdsDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (SdsDatabase_Impl.this.mCallbacks != null) {
                    int size = SdsDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        SdsDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // FTS sync triggers are dropped before any migration runs.
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Checks that the existing feedback table matches the expected schema
            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // The Column arguments are name, type, notNull, primary-key position, default
                // value and created-from. Only id is NOT NULL and is key position 1.
                final HashMap<String, TableInfo.Column> colTime = new HashMap<String, TableInfo.Column>(4);
                colTime.put("opinion", new TableInfo.Column("opinion", "TEXT", false, 0, null, 1));
                colTime.put("rate", new TableInfo.Column("rate", "INTEGER", false, 0, null, 1));
                colTime.put("ext", new TableInfo.Column("ext", "TEXT", false, 0, null, 1));
                colTime.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                // No foreign keys or indices are expected, so any such object in the file makes
                // the comparison below fail.
                final HashSet<TableInfo.ForeignKey> _foreignKeysMap = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _shimIndices = new HashSet<TableInfo.Index>(0);
                final TableInfo _shimColtime = new TableInfo("feedback", colTime, _foreignKeysMap, _shimIndices);
                // Reads the actual table layout from the file and compares it with the expected
                // one using equals.
                final TableInfo _shimTime = TableInfo.read(db, "feedback");
                if (!_shimColtime.equals(_shimTime)) {
                    // The failure message includes both the expected and the found table
                    // descriptions, to make a mismatch easy to diagnose.
                    return new RoomOpenHelper.ValidationResult(false, "feedback(calvizo.sds.internal.data.persistence.Feedback).\n"
                            + " Expected:\n" + _shimColtime + "\n"
                            + " Found:\n" + _shimTime);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "cfb2b4e5888fab7b089052e6f5bfdaef", "003a9b80173f6e357ad05a4d3b38846b");
        // The database file name comes from the Room configuration, and the RoomOpenHelper
        // receives the SQLite lifecycle callbacks.
        final SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(openHelper)
                .build();
        final SupportSQLiteOpenHelper helper = config.sqliteOpenHelperFactory.create(sqliteConfig);
        return helper;
    }

    @Override
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        // No auto-migrations are defined, which matches the empty spec set below.
        return Arrays.asList();
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Each DAO is mapped to the converters it needs; here the list is empty.
        _typeConvertersMap.put(FeedbackDao.class, FeedbackDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }
}
