package net.raldarel.recruit.ds

import android.content.Context
import android.text.TextUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SQLiteDatabaseHook
import net.raldarel.recruit.util.PreferenceUtil

/**
 * 【クラス概要】
 * SqlCipherのマイグレーションを行うHookを生成するenum
 */
enum class SqlCipherMigrate (private val prefKey: String){

    /**
     * Each constant needs its own preference key, so each database's migration is tracked
     * separately.
     */
    CHAT_3_TO_4("pref_key_3608_chat_database_migrate_3_to_4"),

    APPLY_DATA_3_TO_4("pref_key_3608_apply_database_migrate_3_to_4");

    /**
     * 【メソッド概要】
     * マイグレーション実行用のHookを生成
     *
     * @param context アプリコンテキスト。フラグ更新に利用
     * @return マイグレーションを行うHook。行う必要のない場合はNull
     */
    fun getMigrateHook(context: Context): SQLiteDatabaseHook? {

        // マイグレーションが行われているかを確認
        return if (!PreferenceUtil.getBoolean(context, prefKey, false)) {
            object : SQLiteDatabaseHook {
                override fun preKey(database: SQLiteDatabase?) {}

                /**
                 * postKey runs after the key has been applied, which is the point at which
                 * cipher_migrate can act on the opened database.
                 */
                override fun postKey(database: SQLiteDatabase?) {
                    // マイグレーションを実行
                    val cursor = database?.query("PRAGMA cipher_migrate")
                    // クエリ結果を取得
                    val migrateResultValue = if (cursor != null) {
                        cursor.moveToFirst()
                        val value = cursor.getString(0)
                        cursor.close()
                        value
                    } else {
                        ""
                    }

                    // 「0」が返ってくれば正常に終了
                    if (!TextUtils.equals(migrateResultValue, "0")) {
                        // 「0」以外はエラー値。CrashlyticsにExceptionを飛ばす
                        FirebaseCrashlytics.getInstance().recordException(IllegalStateException("SqlCipher migrate is fail. Migrate result value is $migrateResultValue ."))
                    }

                    // 実行フラグを更新
                    PreferenceUtil.setBoolean(context, prefKey, true)
                }
            }
        } else {
            // マイグレーションは終わっているので何もしない
            null
        }

    }

}
