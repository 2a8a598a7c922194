/*
 * Defines the share targets of the detail screen with their icon and label. It filters them down
 * to the ones usable on the current device and keeps their declaration order.
 */
package net.raldarel.recruit.constant

import android.app.Activity
import android.net.Uri
import net.raldarel.recruit.R
import net.raldarel.recruit.util.ShareUtil
import net.raldarel.recruit.util.StartActivityUtil

/**
 * 詳細画面のシェア種類
 */
enum class DetailShareType(
    /**
     * シェア種別毎のアイコン
     */
    val iconResId: Int,
    /**
     * シェア種別毎の表示文言
     */
    val title: String
) {
    TWITTER(R.drawable.icon_tw, "Twitter"),
    LINE(R.drawable.icon_line, "LINE"),
    MAIL(R.drawable.icon_mail, "メール"),
    URL_COPY(R.drawable.icon_copy_url, "URLをコピー")
    ;

    companion object {
        /**
         * メーラーの起動判定等に使用
         */
        private const val URI_START_APP_MAILER = "mailto:"

        /**
         * 現在端末で利用可能なシェア種別の一覧をリストとして取得
         *
         * @return 利用可能なシェア種別一覧
         */
        @JvmStatic
        fun getList(activity: Activity?): List<DetailShareType> {
            // Without an activity none of the checks can run, so no target is offered.
            if (activity == null) return listOf()
            val list = mutableListOf<DetailShareType>()
            values().forEach {
                when (it) {
                    TWITTER -> if (ShareUtil.isInstalledTwitter(activity)) list.add(it)
                    LINE -> if (ShareUtil.isInstalledLine(activity)) list.add(it)
                    // Mail is offered only when some app is found for a mailto: Uri. URL_COPY
                    // falls to the else branch and is always kept.
                    MAIL -> if (StartActivityUtil.isExistReceiveApplications(activity, Uri.parse(URI_START_APP_MAILER))) list.add(it)
                    else -> list.add(it)
                }
            }
            return list
        }
    }

}
