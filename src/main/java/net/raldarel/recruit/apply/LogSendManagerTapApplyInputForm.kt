/*
 * Sends the tap-apply-input-form tracking event at most once, until reset638 clears the flag
 * again.
 */
package net.raldarel.recruit.apply

import android.content.Context
import net.raldarel.recruit.util.SiteCatalystUtil

/**
 * [SiteCatalystUtil.trackEventTapApplyInputForm] 系SiteCatalyst送信Utilクラス
 *
 * 638の送信は[reset638]が呼ばれるまで一度だけ行う。
 */
internal class LogSendManagerTapApplyInputForm {

    private var isSend638 : Boolean = false

    fun reset638() {
        isSend638 = false
    }


    /**
     * 638ログ送信
     */
    fun sendLog(context: Context) {
        //未送信の場合のみ送信する
        if (!isSend638) {
            SiteCatalystUtil.trackEventTapApplyInputForm(context)
            // The flag is set after the call, so if tracking throws it stays false and the next
            // sendLog tries again.
            isSend638 = true
        }
    }
}
