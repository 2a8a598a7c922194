/*
 * Sends show logs for carousel items as they become completely visible, judging direction by dx
 * instead of dy. Nothing is sent, either by scrolling or by checkLineAlreadyDisplayed, until
 * setCassetteVerticalComplete(true) is called, and setting it back to false stops sending again.
 * Positions are still tracked while the flag is off. Each send must pass the subclass check
 * checkVisibleLogSendView before it reaches the LogListOnlyOnceSendManager, which setRecommendLog
 * fills and resetLog clears.
 */
package net.raldarel.recruit.main

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import net.raldarel.recruit.analytics.adobe.LogListOnlyOnceSendManager

abstract class RecommendCassetteShowHorizontalEventLogger : RecyclerView.OnScrollListener() {

    /**
     * 縦カルーセルの全てのカセットが表示しきった際のフラグ
     */
    private var showVerticalComplete: Boolean = false

    private val sendOncePerOnePvLogManager = LogListOnlyOnceSendManager()

    // 前回のRecyclerView最終表示分のポジションデータ
    private var lastPositionData: PositionData = PositionData()

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val nextPositionData = PositionData(manager)

        // This gates only the sends. The position update below runs either way, so turning the
        // flag on later compares against the current layout rather than a stale one.
        if (showVerticalComplete) {
            if (lastPositionData != nextPositionData) {
                // A leftward scroll (dx < 0) that changes the first fully visible item logs that
                // item. For example, previous (4, 6) and next (3, 5) with dx -30 sends position 3.
                if (lastPositionData.isChangedFirstCompletelyVisibleItemPosition(nextPositionData, dx)) {
                    sendLog(recyclerView, nextPositionData.firstCompletelyVisibleItemPosition)
                }
                if (lastPositionData.isChangedLastCompletelyVisibleItemPosition(nextPositionData, dx)) {
                    sendLog(recyclerView, nextPositionData.lastCompletelyVisibleItemPosition)
                }
            }
        }

        lastPositionData = nextPositionData
    }

    fun setRecommendLog(position: Int, jobListItem: JobListItem, logSendRunner: LogListOnlyOnceSendManager.LogSendRunner) {
        sendOncePerOnePvLogManager.addLogSendRunner(position, jobListItem, logSendRunner)
    }

    /**
     * すでにView描画されて表示済みの状態ではScroll処理のみで表示を検知できないため、
     * 表示中の行のログ送信を手動で行う
     */
    fun checkLineAlreadyDisplayed(recyclerView: RecyclerView?) {
        val layoutManger = recyclerView?.layoutManager as? LinearLayoutManager
        if (null != recyclerView && null != layoutManger) {
            val firstPosition = layoutManger.findFirstCompletelyVisibleItemPosition()
            val lastPosition = layoutManger.findLastCompletelyVisibleItemPosition()
            // If either end is -1, the loop is skipped entirely instead of starting from 0.
            if (showVerticalComplete && firstPosition >= 0 && lastPosition >= 0) {
                for (i in firstPosition..lastPosition) {
                    sendLog(recyclerView, i)
                }
            }
        }
    }

    abstract fun checkVisibleLogSendView(recyclerView: RecyclerView, position: Int): Boolean

    private fun sendLog(recyclerView: RecyclerView, position: Int): Boolean {
        if (checkVisibleLogSendView(recyclerView, position)) {
            sendOncePerOnePvLogManager.sendLog(recyclerView.context.applicationContext, position)
            return true
        }
        return false
    }

    /**
     * ログの送信済みリフレッシュ
     */
    fun resetLog() {
        sendOncePerOnePvLogManager.resetAll()
    }

    fun setCassetteVerticalComplete(isShow: Boolean) {
        // Only changes the flag. Items already on screen are sent only when
        // checkLineAlreadyDisplayed or a later scroll runs.
        showVerticalComplete = isShow
    }

    /**
     * The initial -1 values mean the first horizontal scroll treats any valid position as changed.
     */
    private data class PositionData(val firstCompletelyVisibleItemPosition: Int = -1, val lastCompletelyVisibleItemPosition: Int = -1) {

        constructor(linearLayoutManager: LinearLayoutManager): this(linearLayoutManager.findFirstCompletelyVisibleItemPosition(), linearLayoutManager.findLastCompletelyVisibleItemPosition())

        /**
         * 完全に表示されたアイテムの位置が変わったかどうかを判定します。
         *
         * @param nextPositionData 比較対象のPositionData.
         * @param dx X軸のスクロール量
         * @return 位置が変わった場合はtrue、それ以外はfalse
         */
        fun isChangedFirstCompletelyVisibleItemPosition(nextPositionData: PositionData, dx: Int): Boolean {
            // 左方向（dx < 0）にスクロールし、位置が有効な場合のみ判定する
            if (dx < 0 && nextPositionData.firstCompletelyVisibleItemPosition >= 0) {
                // Only inequality with the previous value is checked, so a jump of several items
                // logs just the one new edge position.
                return firstCompletelyVisibleItemPosition != nextPositionData.firstCompletelyVisibleItemPosition
            }
            return false
        }

        fun isChangedLastCompletelyVisibleItemPosition(nextPositionData: PositionData, dx: Int): Boolean {
            // 右方向（dx > 0）にスクロールし、位置が有効な場合のみ判定する
            if (dx > 0 && nextPositionData.lastCompletelyVisibleItemPosition >= 0) {
                return lastCompletelyVisibleItemPosition != nextPositionData.lastCompletelyVisibleItemPosition
            }

            return false
        }
    }
}
