/*
 * Sends the NO_756 log through a LogOnlyOnceSendManager once two facts have been seen, possibly
 * over separate sendEvent calls: the list passed the recommend label, and a recommend count
 * arrived. Both are kept in fields, so they may arrive in either order. For example, (manager,
 * true) followed by (manager, false, 5) sends on the second call. If the weakly held context has
 * been collected, a call does nothing.
 */
package net.raldarel.recruit.analytics.adobe

import android.content.Context
import java.lang.ref.WeakReference

class LogNo756SendManager(context: Context) {
    companion object {
        // 最新の一覧データからおすすめ件数を取得できなかった場合のリターン値
        const val DEFAULT_RESULTS_RECOMMEND_COUNT = -1
    }

    // 各処理からコンテキストにアクセス不可なので、ここで持ち続ける
    private val weakContext = WeakReference(context)
    // おすすめラベルを越えたらtrueになる
    private var hitAboveTheRecommend = false
    // 最新の一覧データで取得したおすすめ件数
    private var resultsRecommendCount = DEFAULT_RESULTS_RECOMMEND_COUNT

    /**
     * イベントチェックを行い、すべてのイベントを取得ができたらログ送信を行う
     * @param logSendManager LogOnlyOnceSendManagerのインスタンス
     * @param isAboveTheRecommend おすすめラベルを越えた場合はtrue。 falseの場合は現在の値を維持
     * @param resultsRecommendCount おすすめ件数。 -1の場合は現在の値を維持
     */
    @JvmOverloads
    fun sendEvent(
            logSendManager: LogOnlyOnceSendManager?,
            isAboveTheRecommend: Boolean = false,
            resultsRecommendCount: Int = DEFAULT_RESULTS_RECOMMEND_COUNT
    ) {
        val context = weakContext.get() ?: return

        if(isAboveTheRecommend){
            // Only a true argument is written, so the flag latches and a later false never clears
            // it.
            hitAboveTheRecommend = isAboveTheRecommend
        }
        // Any count of 0 or more replaces the stored one, so 0 is a real count; -1 keeps the
        // current value.
        if(resultsRecommendCount > -1) {
            this.resultsRecommendCount = resultsRecommendCount
        }
        if(!hitAboveTheRecommend) {
            // おすすめラベルを越えていない場合なのでなにもしない
            return
        }
        if(this.resultsRecommendCount == DEFAULT_RESULTS_RECOMMEND_COUNT) {
            // おすすめ件数が取得できていない場合もなにもしない
            return
        }
        // Calls made after both conditions hold reach the manager each time, and the manager's
        // once-only flag decides whether the runner fires again.
        logSendManager?.sendLog(context, LogOnlyOnceSendType.NO_756)
    }

}
