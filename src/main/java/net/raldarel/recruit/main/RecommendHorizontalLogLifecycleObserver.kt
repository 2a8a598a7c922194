/*
 * Resets the horizontal logger's sent-log state through resetLog each time the lifecycle this
 * observer is added to pauses.
 */
package net.raldarel.recruit.main

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * onPause時に送信済みログをリセットするためのクラス
 */
class RecommendHorizontalLogLifecycleObserver(private val recommendCassetteShowHorizontalEventLogger: RecommendCassetteShowHorizontalEventLogger) : DefaultLifecycleObserver {

    override fun onPause(owner: LifecycleOwner) {
        recommendCassetteShowHorizontalEventLogger.resetLog()
    }

}
