/*
 * Counts how many listed jobs have an image and how many do not, and formats both counts into a
 * string resource. It uses the normal list, or the recommend list when the normal list is empty.
 * When neither has jobs, a dedicated no-hit label is returned instead.
 */
package net.raldarel.recruit.analytics.adobe

import android.content.Context
import android.text.TextUtils

import net.raldarel.recruit.R
import net.raldarel.recruit.dto.api.JobListDto

/**
 * ログ：画像がある求人と画像がない求人の表示数
 *
 * 【ログ結果】
 * 画像あり 画像なし
 *
 */
class LogEvar152 {
    companion object {
        /**
         * 一覧中の画像あり求人と画像なし求人の数のログを取得する
         *
         * @param context  コンテキスト
         * @param normalList  通常応募可能な求人リスト
         * @param recommendList  通常の求人がない場合に対象とする求人リスト
         * @return 一覧の情報のログ
         */
        @JvmStatic
        @JvmOverloads
        fun getImageAndNoImageFromList(
            context: Context,
            normalList: List<JobListDto>,
            recommendList: List<JobListDto>? = null
        ): String {
            val targetJobList = if (normalList.isEmpty()) recommendList else normalList
            // 求人がなければ専用の文言を返す
            if (targetJobList == null || targetJobList.isEmpty()) {
                return context.getString(R.string.list_no_img_no_hit_label)
            }
            var imageNumber   = 0
            var noImageNumber = 0
            for (dto in targetJobList) {
                val imgFileNm = dto.imgFileNm

                // A job counts as having an image if its own imgFileNm is set. Otherwise the first
                // twnImg entry's imgFileNm is checked; later entries are never looked at.
                if (!TextUtils.isEmpty(imgFileNm)) {
                    imageNumber++
                } else {
                    val before = dto.twnImg
                    if (before.isNullOrEmpty()
                        || TextUtils.isEmpty(before[0].imgFileNm)) {
                        noImageNumber++
                    } else {
                        imageNumber++
                    }
                }
            }
            // The resource receives the image count first and the no-image count second.
            return context.getString(R.string.list_with_and_no_img_label, imageNumber, noImageNumber)
        }
    }
}
