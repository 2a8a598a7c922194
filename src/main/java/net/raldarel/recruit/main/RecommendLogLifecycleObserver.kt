package net.raldarel.recruit.main

import androidx.lifecycle.d_2
import androidx.lifecycle.p

/**
 * onPause時に送信済みログをリセットするためのクラス
 */
class RecommendLogLifecycleObserver(private val recommendCassetteShowEventLogger: RecommendCassetteShowEventLogger) : d_2 {

    /**
     * Because this runs on every pause, rows can log again after resume.
     */
    override fun onPause(owner: p) {
        recommendCassetteShowEventLogger.resetLog()
    }

}
