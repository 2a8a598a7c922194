/*
 * Supplies the current time as a Calendar through a single shared instance, so DateUtil can be run
 * against a fixed time. After setCalendar, getNow returns copies of the stored Calendar until
 * reset restores the real clock. setCalendar and reset are package-private, so only code in this
 * package can pin the time.
 */
package net.raldarel.recruit.util;

import java.util.Calendar;

/**
 * Calendarを取得するクラス.
 *
 */
public class CalendarWrapper {

    private static CalendarWrapper sCalendarWrapper = new CalendarWrapper();

    private Calendar mCalendar;

    private CalendarWrapper() { }

    /**
     * インスタンスを取得します.
     *
     * @return インスタンス
     */
    static CalendarWrapper getInstance() {
        return sCalendarWrapper;
    }

    /**
     * 現在時刻のCalendarを返却します.<br>
     * DI的使用方法<br>
     * setCalendarが呼ばれていない場合は、Calendar.getInstanceの内容を返します.<br>
     * setCalendarの後、resetが実行されない場合はsetCalendarにセットされたものを返します.<br>
     * setCalendar, resetの後はCalendar.getInstanceの内容を返します.<br>
     *
     * @return 現在時刻(元インスタンスではなく複製を返す)
     */
    public Calendar getNow() {
        // A clone is returned so that callers such as addFromCurrentDate, which call add on the
        // result, cannot move the injected time.
        if (mCalendar != null) {
            // 元インスタンスではなく複製を返す
            return (Calendar) mCalendar.clone();
        }
        return Calendar.getInstance();
    }

    /**
     * リセットします.
     */
    void reset() {
        mCalendar = null;
    }

    /**
     * getNowで返却するインスタンスを設定します.<br>
     *
     * @param calendar インスタンス
     */
    void setCalendar(Calendar calendar) {
        mCalendar = calendar;
    }


}
