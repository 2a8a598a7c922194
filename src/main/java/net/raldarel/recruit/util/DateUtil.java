/*
 * Holds date helpers. The day-offset and past/future checks read "now" from CalendarWrapper, so a
 * pinned test time affects them. The maintenance checks test for Sunday from 2:00 to 8:00, and the
 * end-time method moves such a time forward to 8:00 exactly. getDate parses the compact
 * yyyyMMddHHmmss format. The no-argument isSystemMaintenanceTime reads the device clock directly,
 * not CalendarWrapper.
 */
package net.raldarel.recruit.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日付関連のユーティリティ.
 *
 */
public final class DateUtil {

    /**
     * The window is half-open: hour 2 through 7 inclusive, so 7:59 is inside it and 8:00 is not.
     */
    private static final int MAINTENANCE_START_HOUR = 2;
    private static final int MAINTENANCE_END_HOUR = 8;

    public static final String SQLITE_DATE = "yyyyMMddHHmmss";

    /**
     * 指定した日数加減算した日付を取得します.
     *
     * @param value 日数
     * @param isPlus true : 加算 false : 減算
     * @return 日付
     */
    public static Date addFromCurrentDate(final int value, final boolean isPlus) {
        // getNow hands back a fresh or cloned Calendar, so adding days here never changes shared
        // state. For example, value 3 with isPlus false moves three days back, and a negative
        // value reverses the direction.
        Calendar calendar = CalendarWrapper.getInstance().getNow();
        if (isPlus) {
            calendar.add(Calendar.DAY_OF_MONTH, value);
        } else {
            calendar.add(Calendar.DAY_OF_MONTH, -value);
        }
        return calendar.getTime();
    }

    /**
     * 日付のチェック.
     * @param target 対象の日付
     * @return true:未来日or同日  false:過去日
     */
    public static boolean isFutureDate(final Date target) {
        Calendar now = CalendarWrapper.getInstance().getNow();
        // compareTo compares instants, so a target equal to now counts as future and isPastDate is
        // true only for strictly earlier times.
        Calendar targetCal = Calendar.getInstance();
        targetCal.setTime(target);
        return now.compareTo(targetCal) <= 0;
    }

    /**
     * 日付のチェック.
     *
     * @param target 対象の日付
     * @return true:過去日   false:未来日
     */
    public static boolean isPastDate(final Date target) {
        return !isFutureDate(target);
    }

    /**
     * メンテナンス時間ならばtrueを返します.
     *
     * @return true: system maintenance time
     */
    public static boolean isSystemMaintenanceTime() {
        // Uses the real clock via Calendar.getInstance, bypassing CalendarWrapper, so setCalendar
        // has no effect on this overload.
        return isSystemMaintenanceTime(Calendar.getInstance());
    }

    /**
     * メンテナンス時間ならばtrueを返します.
     *
     * @param calendar CALENDER
     * @return true: system maintenance time
     */
    public static boolean isSystemMaintenanceTime(final Calendar calendar) {
        // 日曜2:00～8:00
        return (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY
                && calendar.get(Calendar.HOUR_OF_DAY) >= MAINTENANCE_START_HOUR
                && calendar.get(Calendar.HOUR_OF_DAY) < MAINTENANCE_END_HOUR);
    }

    /**
     * メンテナンス終了時刻を取得します.
     *
     * @param calendar CALENDER
     * @return メンテナンス時間中なら終了時刻、それ以外は引数の時刻(ミリ秒)
     */
    public static long getEndTimeOfSystemMaintenance(final Calendar calendar) {
        // Copies the argument's milliseconds into a new Calendar so the caller's Calendar is left
        // unchanged.
        Calendar endTimeOfMaintenance = Calendar.getInstance();
        endTimeOfMaintenance.setTimeInMillis(calendar.getTimeInMillis());

        if (isSystemMaintenanceTime(endTimeOfMaintenance)) {
            // For example, Sunday 05:30:12 becomes Sunday 08:00:00.000 of the same day; a time
            // outside the window comes back as its own milliseconds.
            endTimeOfMaintenance.set(Calendar.HOUR_OF_DAY, MAINTENANCE_END_HOUR);
            endTimeOfMaintenance.set(Calendar.MINUTE, 0);
            endTimeOfMaintenance.set(Calendar.SECOND, 0);
            endTimeOfMaintenance.set(Calendar.MILLISECOND, 0);
        }
        return endTimeOfMaintenance.getTimeInMillis();
    }

    /**
     * yyyyMMddHHmmss型の日付をdateに変換.
     *
     * @param date yyyyMMddHHmmss型の日付文字列
     * @return 日付
     */
    public static Date getDate(final String date) {
        // A new formatter is created on each call because SimpleDateFormat is not thread-safe. A
        // parse failure is logged and yields null.
        SimpleDateFormat format = new SimpleDateFormat(SQLITE_DATE, Locale.JAPAN);
        try {
            return format.parse(date);
        } catch (ParseException e) {
            LogUtil.e("TOWN", "DateUtil#getDate:", e);
            return null;
        }
    }
}
