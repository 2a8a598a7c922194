/*
 * Holds DROP TABLE statements for two tables, exposing only the SQL and keeping the table names
 * private.
 */
package net.raldarel.recruit.ds.appdata.dao

/**
 * 【クラス概要】
 * DBから削除されるテーブル操作用のDao
 */
internal object DropTableDao {

    private const val HALFWAY_REMINDER_TABLE_NAME = "halfway_reminder_for_webapply"

    /**
     * Neither statement uses IF EXISTS, so running it when the table is absent fails.
     */
    const val HALFWAY_REMINDER_TABLE_DROP_SQL = "DROP TABLE $HALFWAY_REMINDER_TABLE_NAME"

    private const val CACHE_DETAILS_TABLE_NAME = "cache_details"

    const val CACHE_DETAILS_TABLE_DROP_SQL = "DROP TABLE $CACHE_DETAILS_TABLE_NAME"

}
