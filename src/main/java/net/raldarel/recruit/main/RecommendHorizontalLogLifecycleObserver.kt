package net.raldarel.recruit.main

import androidx.lifecycle.d_2
import androidx.lifecycle.p

/**
 * onPause時に送信済みログをリセットするためのクラス
 */
class RecommendHorizontalLogLifecycleObserver(private val recommendCassetteShowHorizontalEventLogger: RecommendCassetteShowHorizontalEventLogger) : d_2 {

    /**
     * Because this runs on every pause, items can log again after the screen resumes.
     */
    override fun onPause(owner: p) {
        recommendCassetteShowHorizontalEventLogger.resetLog()
    }

}
