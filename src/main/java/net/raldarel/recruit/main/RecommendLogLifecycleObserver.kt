/*
 * Clears the vertical logger's sent-log state through resetLog each time the lifecycle it is
 * registered with pauses.
 */
package net.raldarel.recruit.main

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * onPause時に送信済みログをリセットするためのクラス
 */
class RecommendLogLifecycleObserver(private val recommendCassetteShowEventLogger: RecommendCassetteShowEventLogger) : DefaultLifecycleObserver {

    override fun onPause(owner: LifecycleOwner) {
        recommendCassetteShowEventLogger.resetLog()
    }

}
