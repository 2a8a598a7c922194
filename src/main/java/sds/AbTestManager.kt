/*
 * Keeps an in-memory map of A/B test definitions keyed by test id, filled from JSON held in
 * AbTestPrefs, and answers testcase-name lookups from it. fetchAbTests decides whether to schedule
 * a background fetch through WorkScheduler. It schedules one only when the map is empty or the
 * stored check timestamp is at least cacheMillis old. When the work reports SUCCEEDED, the map is
 * reloaded from preferences and the caller's callback is told. A FAILED report calls onError with
 * no exception.
 */
package sds

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import androidx.work.WorkInfo
import calvizo.sds.internal.data.persistence.AbTestPrefs
import calvizo.sds.internal.gson.JsonConverter
import calvizo.sds.model.AbTestResponse
import sds.device.SdsSetup
import sds.device.SdsUtils
import app.work.WorkScheduler
import util.log.Logger
import java.util.Date
import java.util.concurrent.ConcurrentHashMap

/**
 * Manager class to get A/B test definitions.
 */
@SuppressLint("LogNotTimber")
object AbTestManager {

    private val abTestCache = ConcurrentHashMap<String, AbTestResponse.AbTest>()

    /**
     * One day in milliseconds (24 * 60 * 60 * 1000 = 86,400,000); it is the staleness threshold
     * and is also passed to the scheduler.
     */
    private var cacheMillis: Long = (24 * 60 * 60 * 1000).toLong()

    @JvmStatic
    fun getTestcaseName(context: Context, testId: String): String? {
        val abTest = getCachedTest(context, testId)
        // Returns null both for an unknown testId and for a test whose testcaseName is null or
        // empty.
        return if (abTest != null && !TextUtils.isEmpty(abTest.testcaseName)) {
            abTest.testcaseName
        } else {
            null
        }
    }

    /**
     * Gets AbTest cache by testId.
     *
     * @param context    Context.
     * @param testId    Test ID.
     * @return Cached test, or null.
     */
    private fun getCachedTest(context: Context, testId: String) : AbTestResponse.AbTest? {
        // Preferences are read again on every lookup while the map stays empty, for example when
        // nothing has been stored yet.
        if (abTestCache.size == 0) { // キャッシュがなければ読み込み
            loadCache(context)
        }
        return abTestCache[testId]
    }

    @JvmStatic
    fun refreshAbTests(context: Context): Boolean {
        return fetchAbTests(context)
    }

    // Loads the cache and schedules fetching when the cache is empty or older than cacheMillis.
    @JvmStatic
    fun fetchAbTests(context: Context, callback: AbTestCallback? = null, force : Boolean = false) : Boolean {
        // Holding the object's lock keeps the timestamp check, the timestamp write and the
        // scheduling together, so concurrent callers cannot both pass the staleness test.
        synchronized(this) {
            if (SdsUtils.isCalledFromApplicationClass(context)) {
                throw IllegalStateException("Can not call configure from application class.")
            }
            // Runs before any fetch so app and device info exist for the work; init does nothing
            // after its first run.
            SdsSetup.init(context);
            loadCache(context)

            val now = System.currentTimeMillis()
            val checked = AbTestPrefs.getCheckedTimestamp(context)
            // Example: checked at 10:00 and now 09:00 the next day gives 23 hours, less than
            // cacheMillis, so a non-empty cache skips the fetch.
            if ((abTestCache.size <= 0 || now - checked >= cacheMillis)) { // キャッシュ無し・期限切れ等の場合は取得
                // Written before the work finishes, so a failed fetch still suppresses new
                // attempts until cacheMillis has passed.
                AbTestPrefs.setCheckedTimestamp(context, now)
                WorkScheduler(context).scheduleAbTest(force, cacheMillis) {
                    onWorkFinished(context, callback, it)
                }
                // True means a fetch was scheduled, not that it succeeded.
                return true

            } else {
                Logger.debug("R2Sds", "Abort getting AbTest : Previous Checking at " + Date(checked))
            }
        }
        return false // AbTestを取得しなかった
    }

    private fun onWorkFinished(context: Context, callback: AbTestCallback?, workInfo: WorkInfo) {
        // Only the two end states act; other states reported to this method are ignored.
        when (workInfo.state) {
            WorkInfo.State.SUCCEEDED -> {
                loadCache(context)
                callback?.onSuccess()
            }
            WorkInfo.State.FAILED -> {
                callback?.onError(null)
            }
            else -> {}
        }
    }

    private fun loadCache(context: Context) {
        val abTests = AbTestPrefs.getAbTests(context)
        // JSON is parsed as a list of AbTest; a null result leaves the map unchanged.
        val list = JsonConverter.fromJson(abTests, JsonConverter.listTypeOf(AbTestResponse.AbTest::class.java)) as List<AbTestResponse.AbTest>?
        if (list != null) {
            for (test in list) {
                val testId = test.testId
                // Tests without an id are skipped. Entries are only added or overwritten, never
                // removed, so a test missing from newer stored JSON stays in the map.
                if (testId != null) {
                    abTestCache[testId] = test
                    Logger.debug("R2Sds", "Put AbTest data to cache: $test")
                }
            }
        }
    }

    interface AbTestCallback {
        fun onSuccess()
        fun onError(e: Exception?)
    }
}
