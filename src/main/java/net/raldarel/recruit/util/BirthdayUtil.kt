/*
 * Computes an age in whole years from year, month and day strings, returning null when any part is
 * null or empty, is not numeric, or names a date that does not exist. Both dates are formatted as
 * yyyyMMdd integers, so subtracting them and dividing by 10000 drops the month-day part.
 */
package net.raldarel.recruit.util

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class BirthdayUtil {
    companion object {
        private val TAG: String = BirthdayUtil::class.java.simpleName
        private const val CHANGE_DIGIT_TO_YEAR = 10000

        /**
         * 生年月日から年齢を算出するメソッド。
         * @param year 年
         * @param month 月
         * @param day 日
         * @return 年齢
         */
        @JvmStatic
        fun calcAge(year: String?, month: String?, day: String?): Int? {
            var age: Int? = null
            if (!year.isNullOrEmpty() && !month.isNullOrEmpty() && !day.isNullOrEmpty()) {
                try {
                    // 誕生年月日
                    val birthday = CalendarWrapper.getInstance().now.apply {
                        isLenient = false // 存在しない日付を例外として扱う

                        set(Calendar.YEAR, year.toInt())
                        set(Calendar.MONTH, convertCalenderMonth(month.toInt()))
                        set(Calendar.DAY_OF_MONTH, day.toInt())
                    }

                    // 今日の日付
                    val current = CalendarWrapper.getInstance().now

                    @SuppressLint("SimpleDateFormat") val sdf = SimpleDateFormat(
                        "yyyyMMdd",
                        Locale.JAPAN
                    )

                    val currentValue = sdf.format(current.time).toInt()
                    // Reading birthday.time makes the non-lenient calendar check its fields, so an
                    // impossible day such as 31 in a 30-day month throws IllegalArgumentException
                    // here.
                    val birthdayValue = sdf.format(birthday.time).toInt()

                    // A difference of 239999 gives 23 and 240000 gives 24, so a year counts only
                    // once the month and day are reached.
                    val diff = (currentValue - birthdayValue) / CHANGE_DIGIT_TO_YEAR
                    age = diff
                } catch (e: NumberFormatException) {
                    LogUtil.e(TAG, "can not cast.", e)
                } catch (e: IllegalArgumentException) {
                    LogUtil.e(TAG, "not exist date.", e)
                }
            }
            return age
        }

        @JvmStatic
        fun convertCalenderMonth(month: Int): Int {
            // Calendar months are zero-based, so month 1 becomes 0.
            return month - 1
        }
    }
}
