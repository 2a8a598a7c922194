// Stand-in for SQLCipher's SQLiteDatabaseHook (see SQLiteDatabase). With no cipher there is no keying step,
// so SQLiteOpenHelper never calls a hook.
package net.sqlcipher.database;

public interface SQLiteDatabaseHook {
    void preKey(SQLiteDatabase database);

    void postKey(SQLiteDatabase database);
}
