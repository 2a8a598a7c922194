/*
 * Filters out repeated taps by comparing System.currentTimeMillis against the last accepted tap
 * time, which is kept in static fields. General clicks and bottom-navigation taps use separate
 * timestamps, so one kind never blocks the other. Each check returns true and records the time
 * when the required gap has passed, and otherwise returns false.
 */
package net.raldarel.recruit.util;

/**
 * 2重クリック防止しています.
 *
 */
public class ClickUtil {
    private static final long CLICK_DELAY = 500;
    private static final long CLICK_DELAY_FOR_BOTTOM = 500;

    /**
     * These are static and shared by every caller in the process. A rejected tap does not update
     * them, so the window runs from the last accepted tap: if a tap is accepted at 1000, a tap at
     * 1300 is rejected and a tap at 1500 is accepted, because 1500 - 1000 = 500 is not < 500.
     */
    private static long mOldClickTime;
    private static long mOldClickTimeForBottom;

    /**
     * クリックイベントが短時間に連続発生されたか否かの判定.
     *
     * @return true 時間外の場合、 false:クリックイベントが短時間に連続発生された場合
     */
    public static boolean isClickEvent() {
        return isClickEvent(CLICK_DELAY);
    }

    /**
     * ボトムバータブアイテムの２重タップ防止用.
     *
     * @return true 時間外の場合、 false:クリックイベントが短時間に連続発生された場合
     */
    public static boolean isClickEventForBottomNavigation() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - mOldClickTimeForBottom < CLICK_DELAY_FOR_BOTTOM) {
            return false;
        } else {
            ClickUtil.mOldClickTimeForBottom = currentTime;
            return true;
        }
    }

    /**
     * クリックイベントが短時間に連続発生されたか否かの判定.
     * 引数の時間で判定
     *
     * @param delay milliseconds
     * @return true 時間外の場合、 false:クリックイベントが短時間に連続発生された場合
     */
    public static boolean isClickEvent(final long delay) {
        long currentTime = System.currentTimeMillis();
        // A custom delay is measured against the same mOldClickTime as the default 500 ms check,
        // so mixing both overloads shares one history.
        if (currentTime - mOldClickTime < delay) {
            return false;
        } else {
            ClickUtil.mOldClickTime = currentTime;
            return true;
        }
    }

}
