/*
 * WorkManager coroutine worker that calls updateNewArrivedAllOff on a SearchHistoryDao built from
 * the application context, then stores true under pref_key_should_check_new_arrival, logs the run
 * and returns success.
 */
package net.raldarel.recruit.task.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import net.raldarel.recruit.ds.appdata.dao.SearchHistoryDao
import net.raldarel.recruit.util.LogUtil
import net.raldarel.recruit.util.PreferenceUtil

/**
 * 検索履歴の新着フラグをOFFにする[CoroutineWorker]
 */
class SearchHistoryNewFlgOffWorker (private val appContext: Context, params: WorkerParameters)
        : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        // 検索履歴リスト内のフラグを全てOFFにする
        val dao = SearchHistoryDao(appContext)
        dao.updateNewArrivedAllOff()

        // SharedPreferencesの値を設定する
        PreferenceUtil.setBoolean(appContext, "pref_key_should_check_new_arrival", true)

        LogUtil.logging("SearchHistoryNewFlgOffWorker#doWork run.")
        return Result.success()
    }

    /**
     * The unique work name is the class's simple name, so it changes with any rename of the class;
     * callers can pass it when enqueuing this job as unique work.
     */
    companion object {
        /** ユニークワーク名 */
        val uniqueWorkName = SearchHistoryNewFlgOffWorker::class.java.simpleName
    }

}
