/*
 * Defines a start and end timing contract for a screen, with a Creator that picks either the
 * recording or the no-op implementation; start must come before end for any value to be stored.
 */
package net.raldarel.recruit.analytics.adobe.common

import android.content.Context
import net.raldarel.recruit.util.NetworkUtil

interface TrackTimeManager {

    /**
     * 時間送信開始記録
     */
    fun start()

    /**
     * 時間送信終了と送信対象時間更新
     */
    fun end(context: Context?)

    /**
     * 外部からは実行可能のTrackTimeManager作成Creator
     */
    object Creator {
        /**
         * 通常TrackTimeManager作成メソッド
         */
        @JvmStatic
        fun create(context: Context, trackPage: TrackPage): TrackTimeManager {
            // Connectivity is checked only once here, so a later change in the network does not
            // switch the returned implementation.
            return if (NetworkUtil.isNetworkConnected(context)) {
                TrackTimeManagerImpl(trackPage)
            } else {
                TrackTimeManagerEmptyImpl()
            }
        }
        /**
         * Emptyの作成
         */
        @JvmStatic
        fun createEmpty(): TrackTimeManager {
            return TrackTimeManagerEmptyImpl()
        }
    }
}
