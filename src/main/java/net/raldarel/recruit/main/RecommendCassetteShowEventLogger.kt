/*
 * Sends show logs for list rows as they become completely visible while a RecyclerView with a
 * LinearLayoutManager scrolls vertically. Each scroll event compares the new first and last
 * completely visible positions with the previous ones. Scrolling up reports the new top row, and
 * scrolling down reports the new bottom row. Every send is first approved by the subclass through
 * checkVisibleLogSendView and then goes to the LogListOnlyOnceSendManager, which setRecommendLog
 * fills and resetLog clears.
 */
package net.raldarel.recruit.main

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import net.raldarel.recruit.analytics.adobe.LogListOnlyOnceSendManager

abstract class RecommendCassetteShowEventLogger : RecyclerView.OnScrollListener() {

    /**
     * Shared by setRecommendLog, sendLog and resetLog, so registrations and sends all go through
     * this one instance.
     */
    private val sendOncePerOnePvLogManager = LogListOnlyOnceSendManager()

    // 前回のRecyclerView最終表示分のポジションデータ
    private var lastPositionData: PositionData = PositionData()

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Any other layout manager makes the event a no-op, and lastPositionData is then left
        // unchanged.
        val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val nextPositionData = PositionData(manager)
        if (lastPositionData != nextPositionData) {
            // 上方向へのスクロールで先頭の完全表示アイテムが変化したかを検知
            if (lastPositionData.isChangedFirstCompletelyVisibleItemPosition(nextPositionData, dy)) {
                sendLog(recyclerView, nextPositionData.firstCompletelyVisibleItemPosition)
            }
            // 下方向へのスクロールで末尾の完全表示アイテムが変化したかを検知
            if (lastPositionData.isChangedLastCompletelyVisibleItemPosition(nextPositionData, dy)) {
                sendLog(recyclerView, nextPositionData.lastCompletelyVisibleItemPosition)
            }
        }
        // Stored even when nothing was sent, so the next event compares against the latest layout
        // rather than the last logged one.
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
            // A first position of -1 (NO_POSITION) is raised to 0, and a last position of -1 gives
            // an empty range such as 0..-1. With first 3 and last 6, rows 3 to 6 are each sent.
            for (i in maxOf(firstPosition, 0)..lastPosition) {
                sendLog(recyclerView, i)
            }
        }
    }

    abstract fun checkVisibleLogSendView(recyclerView: RecyclerView, position: Int): Boolean

    /**
     * Neither caller in this class uses the Boolean result.
     */
    private fun sendLog(recyclerView: RecyclerView, position: Int): Boolean {
        if (checkVisibleLogSendView(recyclerView, position)) {
            sendOncePerOnePvLogManager.sendLog(recyclerView.context.applicationContext, position)
            return true
        }
        return false
    }

    fun resetLog() {
        sendOncePerOnePvLogManager.resetAll()
    }

    /**
     * The defaults of -1 match RecyclerView.NO_POSITION, so the first scroll counts any real
     * position as a change. For example, previous (2, 5) and next (3, 6) with dy 40 sends only
     * position 6.
     */
    private data class PositionData(val firstCompletelyVisibleItemPosition: Int = -1, val lastCompletelyVisibleItemPosition: Int = -1) {

        constructor(linearLayoutManager: LinearLayoutManager): this(linearLayoutManager.findFirstCompletelyVisibleItemPosition(), linearLayoutManager.findLastCompletelyVisibleItemPosition())

        /**
         * 完全に表示されたアイテムの位置が変わったかどうかを判定します。
         * 
         * @param nextPositionData 比較対象のPositionData.
         * @param dy Y軸のスクロール量
         * @return 位置が変わった場合はtrue、それ以外はfalse
         */
        fun isChangedFirstCompletelyVisibleItemPosition(nextPositionData: PositionData, dy: Int): Boolean {
            // 上方向（dy < 0）にスクロールした場合のみ判定する
            if(dy < 0) {
                return nextPositionData.firstCompletelyVisibleItemPosition != RecyclerView.NO_POSITION &&
                    firstCompletelyVisibleItemPosition != nextPositionData.firstCompletelyVisibleItemPosition
            }

            return false
        }

        fun isChangedLastCompletelyVisibleItemPosition(nextPositionData: PositionData, dy: Int): Boolean {
            // 下方向（dy > 0）にスクロールした場合のみ判定する
            if(dy > 0) {
                return nextPositionData.lastCompletelyVisibleItemPosition != RecyclerView.NO_POSITION &&
                    lastCompletelyVisibleItemPosition != nextPositionData.lastCompletelyVisibleItemPosition
            }

            return false
        }
    }
}
