/*
 * Stores, deletes, lists and counts Feedback rows in the feedback table through a RoomDatabase.
 * The ext map goes through one MapJsonConverter, as JSON text on write and back to a map on read.
 * Every method first asserts that no suspending transaction is active. Insert and delete run
 * inside explicit transactions. The queries release their cursor and statement in finally blocks,
 * so failures do not leak them.
 */
package calvizo.sds.internal.data.persistence;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class FeedbackDao_Impl implements FeedbackDao {
    /**
     * One converter serves both the insert binding and getAll parsing, so ext is written and read
     * back in the same JSON form.
     */
    private final MapJsonConverter converter = new MapJsonConverter();

    private final RoomDatabase database;

    private final EntityInsertionAdapter<Feedback> insertionAdapter;

    private final SharedSQLiteStatement deleteStatement;

    public FeedbackDao_Impl(RoomDatabase db) {
        this.database = db;
        this.insertionAdapter = new EntityInsertionAdapter<Feedback>(db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next
                // AUTOINCREMENT id. For example, an unsaved Feedback with id 0 gets a fresh id,
                // while id 5 is inserted as 5, and OR ABORT makes the statement fail if row 5
                // already exists.
                return "INSERT OR ABORT INTO `feedback` (`opinion`,`rate`,`ext`,`id`) VALUES (?,?,?,nullif(?, 0))";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Feedback entity) {
                // Parameter indices 1 to 4 follow the column order in the INSERT query. The
                // nullable opinion, rate and ext are bound as NULL when absent.
                if (entity.getOpinion() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getOpinion());
                }
                if (entity.getRate() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, entity.getRate());
                }
                final String _tmp = converter.mapToJson(entity.getExt());
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmp);
                }
                // The id is always bound as a number; the query, not this code, maps 0 to NULL.
                statement.bindLong(4, entity.getId());
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM feedback WHERE id == ?";
            }
        };
    }

    /**
     * This DAO needs no extra type converters; SdsDatabase_Impl registers this empty list for it.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public long insert(Feedback feedback) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        // endTransaction runs in finally whether or not insertion throws; setTransactionSuccessful is
        // reached only when insertion returns normally.
        try {
            // Returns the rowid SQLite gave the new row, which is the assigned id when 0 was
            // passed in.
            long _result = this.insertionAdapter.insertAndReturnId(feedback);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void delete(int id) {
        this.database.assertNotSuspendingTransaction();
        // The shared statement is bound before the transaction begins and is always released in
        // finally so it can be reused by later calls.
        final SupportSQLiteStatement _stmt = this.deleteStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        this.database.beginTransaction();
        try {
            // Deleting an id that does not exist changes zero rows and raises no error.
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteStatement.release(_stmt);
        }
    }

    @Override
    public List<Feedback> getAll() {
        final String _sql = "SELECT * FROM feedback";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        // false means the cursor is not copied into memory first, and null means no cancellation
        // signal.
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Columns are looked up by name once, outside the loop, so the column order of SELECT
            // * does not matter; a missing column throws.
            final int _cursorIndexOfOpinion = CursorUtil.getColumnIndexOrThrow(_cursor, "opinion");
            final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
            final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final List<Feedback> _result = new ArrayList<Feedback>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _tmpOpinion;
                if (_cursor.isNull(_cursorIndexOfOpinion)) {
                    _tmpOpinion = null;
                } else {
                    _tmpOpinion = _cursor.getString(_cursorIndexOfOpinion);
                }
                final Integer _tmpRate;
                if (_cursor.isNull(_cursorIndexOfRate)) {
                    _tmpRate = null;
                } else {
                    _tmpRate = _cursor.getInt(_cursorIndexOfRate);
                }
                final String _tmpExt;
                if (_cursor.isNull(_cursorIndexOfExt)) {
                    _tmpExt = null;
                } else {
                    _tmpExt = _cursor.getString(_cursorIndexOfExt);
                }
                // The converter is called even when the stored ext is NULL, so it decides what map
                // a NULL column becomes.
                final Map<String, String> _tmpParsedExt = converter.jsonToMap(_tmpExt);
                final Feedback _item = new Feedback(_tmpOpinion, _tmpRate, _tmpParsedExt);
                // The id is read without a null check because the schema declares it NOT NULL. It
                // is set after construction because the constructor takes only three fields.
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int count() {
        // count(id) counts non-null ids, and since id is NOT NULL this equals the row count; an
        // empty table still yields one row holding 0.
        final String _sql = "SELECT count (id) FROM feedback";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
