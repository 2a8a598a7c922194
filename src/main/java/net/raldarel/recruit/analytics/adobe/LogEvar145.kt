/*
 * Counts how many listed jobs get the red deadline ribbon and returns the count as a string. It
 * falls back to the recommend list only when the normal list is empty. No jobs gives "0". Each job
 * is checked in order: already-submitted jobs are never counted. A job whose acceptance period has
 * ended is counted without further checks. Any other job is counted only if it is not long-term,
 * not Hatalike, and checkRemainDays gives three days or fewer.
 */
package net.raldarel.recruit.analytics.adobe

import android.content.Context
import android.text.TextUtils

import net.raldarel.recruit.ds.appdata.dao.SubmittedDao
import net.raldarel.recruit.dto.api.JobListDto
import net.raldarel.recruit.util.FormatUtil
import net.raldarel.recruit.util.HatalikeUtil

/**
 * 掲載終了の4日前～前日に赤文字リボンをつけた数のログ
 *
 * 【仕様】
 * リボンをつけた求人の数をカウントする。
 * 求人が無い場合・リストが取得できなかった場合は「0」を登録する
 *
 * 【リボンの判定】
 * ・既に応募済みの求人は付けない。（DBを参照）
 * ・応募受付が終了しているものは付ける
 * ・有効期限の4日前～前日のものにつける（掲載終了日時を参照）
 * ・長期採用情報は赤リボンつけない
 * ・ハタライケつけない
 */
class LogEvar145 {
    companion object {
        private const val THREE_DAYS    = 3
        private const val ZERO_RESULT   = "0"
        private const val LONG_TERM_RQMT_FLAG_ON = "1"
        private const val HOUR_OF_DAY   = 24

        /**
         * 掲載終了の4日前～前日の赤文字リボンついた各数のログを取得する
         *
         * @param context  コンテキスト
         * @param normalList  通常応募可能な求人
         * @param recommendList  通常の求人がない場合に対象とする求人
         * @return 掲載終了の4日前～前日の赤文字リボンついた各数のログ
         */
        @JvmStatic
        @JvmOverloads
        fun getNumberOfRedDeadlineCassette(
            context: Context,
            normalList: List<JobListDto>,
            recommendList: List<JobListDto>? = null): String {
            // If normalList is empty and recommendList is null or empty, the result is "0".
            val targetJobList = if (normalList.isEmpty()) recommendList else normalList
            // 求人がなければ0を返す
            if (targetJobList == null || targetJobList.isEmpty()) return ZERO_RESULT

            val submittedDao = SubmittedDao(context)
            /**
             * 赤リボンを0でリセット
             */
            var numberOfRedDeadlineCassettes = 0

            for (dto in targetJobList) {
                // 既に応募済みのものはつけない
                if (submittedDao.isSubmitted(dto.rqmtId)) continue
                // 応募受付が終了していないものは条件で判定する
                if (!FormatUtil.isPeriodEnd(dto.appaccptEndDt)) {
                    // 長期採用情報はつけない
                    if (TextUtils.equals(dto.longTermRqmtF, LONG_TERM_RQMT_FLAG_ON)) continue
                    // ハタライケはつけない
                    if (HatalikeUtil.isHatalike(dto.mediaCtgryCd)) continue
                    // A result of exactly 3 still counts; only 4 or more is skipped.
                    if (checkRemainDays(dto.pubmtEndDtTxt) > THREE_DAYS) continue
                }
                // 赤リボンを付ける
                numberOfRedDeadlineCassettes = numberOfRedDeadlineCassettes + 1
            }
            return numberOfRedDeadlineCassettes.toString()
        }

        /**
         * 掲載終了時間まで残り時間の「日」を判定
         *
         * 1～23時間は0日、それ以外は残り時間を24時間で割った日数とする
         *
         * @param endDate  掲載終了日時
         * @return 残り日
         */
        fun checkRemainDays(endDate: String): Int {
            // Integer division drops the remainder of the hour value from FormatUtil.compareHour.
            // For example, 23 hours gives 0 via the range check, 95 gives 3 (counted) and 96 gives
            // 4 (skipped). Kotlin division truncates toward zero, so -30 gives -1.
            val remainHours = FormatUtil.compareHour(endDate)
            // 1～23時間は0日にする
            if (remainHours in 1..(HOUR_OF_DAY - 1)) return 0
            return remainHours / HOUR_OF_DAY
        }
    }
}
