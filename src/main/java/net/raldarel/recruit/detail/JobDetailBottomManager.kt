/*
 * Reports whether the detail bottom view is in the in-app apply state and, only in that state,
 * reads a job's watch-detail count through the view's context.
 */
package net.raldarel.recruit.detail

import net.raldarel.recruit.ds.appdata.dao.DoubleTakeRecommendDao
import net.raldarel.recruit.ui.DetailBottomView

class JobDetailBottomManager (private var detailBottomView: DetailBottomView? = null) {

    /**
     * 渡された求人IDのwatchDetailCountを取得
     * @param rqmId 求人ID
     * @return 渡された求人IDのWatchDetailCount（アプリ内応募できない場合は0）
     */
    fun getNumberWatched(rqmId: String): Int = when {
        // The result is 0 when the view is in another state, when the view is null, or when its
        // context is null.
        isAbleToApplyInApp() ->
            detailBottomView?.context?.run {
                DoubleTakeRecommendDao(this).getWatchDetailCount(rqmId)
            } ?: 0
        else -> 0
    }

    /**
     * 現在の状態がアプリ内応募可能な状態かを返却する。
     * @return アプリ内応募可能な状態かどうか
     */
    fun isAbleToApplyInApp(): Boolean {
        return detailBottomView?.status == DetailBottomView.DetailBottomStatus.ABLE_TO_APPLY_IF_INPUT
    }
}
