/*
 * Implements TrackTimeManager with both calls doing nothing, so callers can time unconditionally
 * while nothing is recorded.
 */
package net.raldarel.recruit.analytics.adobe.common

import android.content.Context

class TrackTimeManagerEmptyImpl : TrackTimeManager {

    /**
     * 時間計測開始
     */
    override fun start() {
        // do nothing
    }

    /**
     * 時間計測終了と送信対象時間の更新
     */
    override fun end(context: Context?) {
        // do nothing
    }
}
