package calvizo.pusna.rs

import android.content.Context

/**
 * 通知設定.
 * 有効/無効の状態は PusnaRs が保持する.
 */
class NotificationSetting private constructor(private val context: Context) {

    /**
     * プッシュ通知の有効化を確認.
     * @return true: 有効 false: 無効
     */
    fun isEnabled(): Boolean = PusnaRs.from(context).isEnabled

    companion object {
        /**
         * インスタンスを取得する.
         * @param context `Context`
         * @return 通知設定
         */
        @JvmStatic
        fun from(context: Context): NotificationSetting = NotificationSetting(context.applicationContext)
    }
}
