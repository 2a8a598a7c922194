/*
 * Lists the weekly slots at which a local push may be sent, each with its weekday, hour and
 * minute, its own alarm request code and the push types to try in order. The entry name is what
 * alarms and work requests carry, and valueOfOrNull turns it back into an entry.
 */
package net.raldarel.recruit.notification

import java.util.Calendar

/**
 * アラームの設定時間
 *
 * @param alarmRequestCode アラーム登録、解除に使用されるリクエストコード
 * @param dayOfWeek 曜日
 * @param launchHour 配信時刻（時）
 * @param launchMinute 配信時刻（分）
 * @param priorityPushList 送信優先順位の高いプッシュ通知リスト
 */
internal enum class LocalPushAlarmTime(
    val alarmRequestCode: Int,
    val dayOfWeek: Int,
    val launchHour: Int,
    val launchMinute: Int,
    val priorityPushList: List<LocalPushType>,
){

    /**
     * Request codes must stay distinct because each one keys its own PendingIntent; renaming an
     * entry leaves alarms already set with a name that valueOfOrNull no longer resolves, so those
     * deliveries are dropped.
     */
    SUNDAY_18_00(
        alarmRequestCode = 2,
        dayOfWeek = Calendar.SUNDAY,
        launchHour = 18,
        launchMinute = 0,
        priorityPushList = listOf(LocalPushType.PUBLISHED_END_REMIND),
    ),

    MONDAY_17_00(
        alarmRequestCode = 5,
        dayOfWeek = Calendar.MONDAY,
        launchHour = 17,
        launchMinute = 0,
        priorityPushList = listOf(LocalPushType.NEW_JOB_INFORMATION),
    ),

    WEDNESDAY_17_00(
        alarmRequestCode = 11,
        dayOfWeek = Calendar.WEDNESDAY,
        launchHour = 17,
        launchMinute = 0,
        priorityPushList = listOf(LocalPushType.PUBLISHED_END_REMIND),
    ),

    THURSDAY_17_00(
        alarmRequestCode = 14,
        dayOfWeek = Calendar.THURSDAY,
        launchHour = 17,
        launchMinute = 0,
        priorityPushList = listOf(LocalPushType.NEW_JOB_INFORMATION),
    ),
    ;

    companion object {
        /**
         * 文字列を[LocalPushAlarmTime]に変換する
         *
         * @param name 文字列
         * @return 該当する[LocalPushAlarmTime]があれば返す。無ければnull。
         */
        @JvmStatic
        fun valueOfOrNull(name: String): LocalPushAlarmTime? {
            // valueOf throws for a name with no matching entry; any Throwable is caught and turned
            // into null.
            return try {
                valueOf(name)
            } catch (ignore: Throwable) {
                null
            }
        }
    }
}
