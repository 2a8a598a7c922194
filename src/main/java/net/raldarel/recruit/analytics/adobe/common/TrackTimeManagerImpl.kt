/*
 * Measures elapsed milliseconds between start and end and widens the stored shortest and longest
 * durations for its TrackPage.
 */
package net.raldarel.recruit.analytics.adobe.common

import android.content.Context

class TrackTimeManagerImpl(private val trackPage: TrackPage) : TrackTimeManager {

    /**
     * Zero means not started; end resets it to zero, so a second end without a new start stores
     * nothing.
     */
    private var startTime = 0L

    /**
     * 時間計測開始
     */
    override fun start() {
        startTime = System.currentTimeMillis()
    }

    /**
     * 時間計測終了と送信対象時間の更新
     */
    override fun end(context: Context?) {
        if (context == null) {
            return
        }
        // start()が呼び出されていない場合は何もしない
        if (startTime == TIME_DEFAULT) {
            return
        }
        val sp = context.getSharedPreferences("common_info", Context.MODE_PRIVATE)
        // 画面起動時間
        val nowTime = System.currentTimeMillis() - startTime
        var sendMin = sp.getLong(trackPage.prefKeyMin, 0L)
        // A stored zero counts as unset: with min 500, max 900 and elapsed 300, min becomes 300
        // and max stays 900.
        if (nowTime < sendMin || sendMin == 0L) {
            sp.edit().putLong(trackPage.prefKeyMin, nowTime).apply()
        }
        var sendMax = sp.getLong(trackPage.prefKeyMax, 0L)
        if (nowTime > sendMax || sendMax == 0L) {
            sp.edit().putLong(trackPage.prefKeyMax, nowTime).apply()
        }
        startTime = TIME_DEFAULT
    }

    companion object {
        // start デフォルト値
        private const val TIME_DEFAULT = 0L
    }
}
