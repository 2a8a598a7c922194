/*
 * Caches the recommended tab's results as a UTF-8 JSON file in app-private storage, valid for four
 * hours from the file's last modification. fetch returns null when the file is missing, expired or
 * unreadable, and deletes the file in the last two cases. currentTime is fixed at construction.
 */
package net.raldarel.recruit.ds.recommend

import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.util.Date
import net.raldarel.recruit.api.response.PostDay0ResultsDto

/**
 * 【クラス概要】
 * 推奨タブ(PostDay0)用ローカルDataSource
 */
class LocalPostDay0DataSource(
    val context: Context,
    override val currentTime: Date = Date(System.currentTimeMillis())
) : RecommendCacheable {

    private val gson = Gson()

    /**
     * 【メソッド概要】
     * キャッシュの有効期限を取得する
     *
     * @return キャッシュの有効期限
     */
    private fun getExpireDatetime(): Date {
        // キャッシュファイル
        val file = File(context.filesDir, FILENAME)
        // 最終更新日時
        val lastModifiedDatetime = file.lastModified()
        // 最終更新日時 + 4時間
        return Date(lastModifiedDatetime + EXPIRE_HOUR * 60 * 60 * 1000)
    }

    /**
     * 【メソッド概要】
     * キャッシュファイルの存在有無を確認する
     *
     * @return 存在している場合true
     */
    private fun isExistsCacheFile(): Boolean {
        return File(context.filesDir, FILENAME).exists()
    }

    override fun delete() {
        // ファイルが存在する場合のみ削除
        if (isExistsCacheFile()) {
            context.deleteFile(FILENAME)
        }
    }

    override fun fetch(): List<PostDay0ResultsDto>? {
        if (!isExistsCacheFile()) return null
        // 現在日時が期限を過ぎている場合キャッシュを削除
        if (currentTime >= getExpireDatetime()) {
            // Example: a file modified at 10:00 expires at 14:00, and a currentTime of exactly
            // 14:00 already counts as expired because the check is >=.
            delete()
            return null
        }

        return try {
            // The TypeToken keeps the generic element type, so Gson builds PostDay0ResultsDto
            // elements.
            val typeToken = object : TypeToken<List<PostDay0ResultsDto>>() {}.type
            gson.fromJson<Any>(
                BufferedReader(InputStreamReader(context.openFileInput(FILENAME), Charsets.UTF_8)).use { it.readText() },
                typeToken
            ) as List<PostDay0ResultsDto>
        } catch(e: Exception) {
            // パースに失敗した場合はCrashlyticsにExceptionを飛ばして、キャッシュ削除
            FirebaseCrashlytics.getInstance().recordException(e)
            // Any read or parse failure removes the file, so the next fetch returns null without
            // retrying it.
            delete()
            null
        }
    }

    @Throws(IOException::class)
    override fun save(results: List<PostDay0ResultsDto>?) {
        // MODE_PRIVATE replaces the old content, and the write updates lastModified, which
        // restarts the four-hour window.
        context.openFileOutput(FILENAME, Context.MODE_PRIVATE).use {
            // Null results are stored as an empty JSON array, so a later fetch within the window
            // returns an empty list rather than null.
            it.write(gson.toJson(results ?: listOf<PostDay0ResultsDto>()).toByteArray(Charsets.UTF_8))
        }
    }

    companion object {
        private const val EXPIRE_HOUR = 4L
        private const val FILENAME = "joblist_cache.json"
    }
}
