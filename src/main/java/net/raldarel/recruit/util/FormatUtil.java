/*
 * Converts between the API's yyyyMMddHHmmss timestamp strings, Date/Calendar values and the
 * Japanese display strings used on detail, chat and history screens. It also answers deadline
 * questions such as days, hours or minutes left, and whether a posting is new, closing or expired.
 * Parsing uses strToDate or an inline SimpleDateFormat with the same pattern, in Locale.JAPAN and
 * the device's default time zone. Each use of SimpleDateFormat is a new instance, so no formatter
 * is shared between calls or threads. Parse failures end up as null, false or -1 depending on the
 * method, as noted on each.
 */
package net.raldarel.recruit.util;

import android.content.Context;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import net.raldarel.recruit.R;

public final class FormatUtil {
    /** ログ出力用 */
    private static final String TAG = "FormatUtil";

    /** 日付 → 文字列フォーマット. */
    private static final String DATE_PERIOD_API_FORMAT     = "yyyyMMddHHmmss";
    private static final String DATE_PERIOD_SQLITE_FORMAT     = "yyyy-MM-dd HH:mm:ss";
    private static final String DATE_SEARCH_CONDITION_HISTORY     = "yyyy年M月d日";
    private static final String DATE_SEACH_HISTORY_FORMAT     = "yyyy/MM/dd HH:mm";
    private static final String DATE_PERIOD_FORMAT_DETAIL_WEB = "yyyy年M月d日(E) HH:mm"; //WEB×詳細画面×ピックアップ表記
    private static final String DATE_START_PERIOD_FORMAT_DETAIL_WEB = "yyyy年M月d日"; //WEB×詳細画面×掲載開始日
    private static final String DATE_END_PERIOD_FORMAT_DETAIL_WEB = "yyyy年M月d日HH:mm"; //WEB×詳細画面×掲載終了日
    private static final String DATE_PERIOD_FORMAT_DETAIL_UPDATE = "yyyy年MM月dd日HH:mm";
    private static final String DATE_MASTER_VERSION_FORMAT = "yyyyMMdd";
    private static final String DATE_CHAT_LIST_FORMAT_DAY_OF_YEAR = "M/d(E)"; //チャットリスト表記
    private static final String DATE_CHAT_LIST_FORMAT_TIMES_OF_DAY = "H:mm"; //チャットリスト表記

    /**
     * 日付→フォーマット（年月日（曜日） 時分）.
     *
     * @param str 日付文字列
     * @return PeriodString
     * @throws java.text.ParseException パースエラー
     */
    private static String dateToFormatForPeriod(String str)
            throws ParseException {
        // Example: 20120130153000 becomes 2012年1月30日(月) 15:30. The weekday comes out in Japanese
        // because of Locale.JAPAN.
        return new SimpleDateFormat(DATE_PERIOD_FORMAT_DETAIL_WEB, Locale.JAPAN).format(strToDate(str));
    }

    /**
     * 日付→フォーマット（掲載期間開始日）. 例: 2012年1月30日
     *
     * @param str 日付文字列
     * @return StartPeriodString
     * @throws java.text.ParseException パースエラー
     */
    private static String dateToFormatForStartPeriod(String str)
            throws ParseException {
        return new SimpleDateFormat(DATE_START_PERIOD_FORMAT_DETAIL_WEB, Locale.JAPAN).format(strToDate(str));
    }

    /**
     * 日付→フォーマット（掲載期間終了日時）. 例: 2012年1月30日15:30
     *
     * @param str 日付文字列
     * @return EndPeriodString
     * @throws java.text.ParseException パースエラー
     */
    private static String dateToFormatForEndPeriod(String str)
            throws ParseException {
        return new SimpleDateFormat(DATE_END_PERIOD_FORMAT_DETAIL_WEB, Locale.JAPAN).format(strToDate(str));
    }

    /**
     * 日付→フォーマット（年月日時分）.
     *
     * @param str 日付文字列
     * @return PeriodString
     * @throws java.text.ParseException パースエラー
     */
    public static String dateToFormatForUpdate(String str)
            throws ParseException {
        return new SimpleDateFormat(DATE_PERIOD_FORMAT_DETAIL_UPDATE, Locale.JAPAN).format(strToDate(str));
    }

    /**
     * 日付→期間文字列.
     *
     * @param str 日付文字列
     * @return PeriodString、パースできない場合はnull
     */
    public static String dateToPeriod(String str) {
        // Only ParseException is caught, so a malformed string yields null. The StringBuilder adds
        // nothing beyond the formatted text.
        String period = null;
        try {
            StringBuilder formatStr = new StringBuilder();
            String dateStr = dateToFormatForPeriod(str);
            if (!TextUtils.isEmpty(dateStr)) {
                formatStr.append(dateStr);
                period = formatStr.toString();
            }
        } catch (ParseException e) {
        }
        return period;
    }

    /**
     * 日付→詳細画面用掲載期間表記用文字列.
     *
     * @param startStr 日付文字列
     * @param endStr 日付文字列
     * @return StartPeriodString + ～ + EndPeriodString、パースできない場合はnull
     */
    public static String detailWebDateToPeriod(String startStr, String endStr) {
        String dateStr = null;
        try {
            StringBuilder sbDate = new StringBuilder(30);
            String startDate = dateToFormatForStartPeriod(startStr);
            if (!TextUtils.isEmpty(startDate)) {
                // The separator is a full-width tilde. The start shows the date only and the end
                // shows date and time, e.g. 2012年1月30日～2012年2月15日15:30. If either string fails to
                // parse, the whole result is null rather than a half-built range.
                sbDate.append(startDate).append("\uff5e");
                // startDate is reused here to hold the formatted end value.
                startDate = dateToFormatForEndPeriod(endStr);
                if (!TextUtils.isEmpty(startDate)) {
                    sbDate.append(startDate);
                    dateStr = sbDate.toString();
                }
            }
        } catch (ParseException e) {
        }
        return dateStr;
    }

    /**
     * 掲載終了までの日数を取得する.
     *
     * @param endPeriod 掲載終了日時
     * @return 掲載終了までの日数
     */
    public static int compareDay(Calendar endPeriod) {
        Calendar today = Calendar.getInstance();
        today.setTime(new Date());

        // 時刻を排除する
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);

        // Counts from today's local midnight, so the end's time of day matters. An end tomorrow at
        // 15:00 gives 1.625 days, floored to 1; an end earlier today gives 0; an end before
        // today's midnight gives a negative count. Dividing by 1000d makes this double division,
        // so floor rounds negatives down, e.g. -0.5 becomes -1.
        return (int) Math.floor((endPeriod.getTimeInMillis() - today.getTimeInMillis()) / (1000d * 60 * 60 * 24));
    }

    /**
     * 掲載終了までの時間を取得する.
     *
     * @param ApplyPeriod 掲載終了日時
     * @return 掲載終了までの時間
     */
    public static int compareHour(String ApplyPeriod) {
        // -1 is returned when parsing fails or when the gap is under one hour in either direction.
        int compareNum = -1;
        Calendar nowPeriodCal = Calendar.getInstance();
        Calendar applyPeriodCal = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DATE_PERIOD_API_FORMAT, Locale.JAPAN);
        Date applyDate;
        try {
            applyDate = simpleDateFormat.parse(ApplyPeriod);
            nowPeriodCal.setTime(new Date());
            applyPeriodCal.setTime(applyDate);

            // Long division truncates toward zero. 5h40m ahead gives 5; 40 minutes ahead gives 0
            // and so leaves -1; 3h20m past gives -3.
            if (((applyPeriodCal.getTimeInMillis() - nowPeriodCal.getTimeInMillis()) / (1000 * 60 * 60)) !=0) {
                // 切り捨て除算
                compareNum = (int) ((applyPeriodCal.getTimeInMillis() - nowPeriodCal.getTimeInMillis()) / (1000 * 60 * 60));
            }

        } catch (ParseException e) {
            //pass
        }
        return compareNum;
    }

    /**
     * 掲載終了までの分を取得する.
     *
     * @param ApplyPeriod 掲載終了日時
     * @return 掲載終了までの分
     */
    public static int compareMinute(String ApplyPeriod) {
        // Stays -1 unless the end is in the future and less than an hour away.
        int compareNum = -1;

       Calendar nowPeriodCal = Calendar.getInstance();
       Calendar applyPeriodCal = Calendar.getInstance();
       SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DATE_PERIOD_API_FORMAT, Locale.JAPAN);
       Date applyDate;
       try {
           applyDate = simpleDateFormat.parse(ApplyPeriod);
           nowPeriodCal.setTime(new Date());
           applyPeriodCal.setTime(applyDate);

           if (applyPeriodCal.getTimeInMillis() - nowPeriodCal.getTimeInMillis() > 0) {
               long calcmilli = applyPeriodCal.getTimeInMillis() - nowPeriodCal.getTimeInMillis();
               // 1時間未満の場合は10分単位に切り上げる
               if(calcmilli < (1000 * 60 * 60)){
                   // Whole minutes left are floored, then (m + 10) / 10 * 10 moves to the next
                   // multiple of ten, even from an exact one. So 0 to 9 minutes give 10, 20 gives
                   // 30, 23 gives 30, and 59 gives 60.
                   compareNum = (int) ((calcmilli/(1000 * 60) + 10) / 10 *10);
               }
           }

       } catch (ParseException e) {
           //pass
       }

        return compareNum;
    }

    /**
     * 文字列→日付 Date Model
     * @param str 日付文字列
     * @return Date Model
     * @throws java.text.ParseException パースエラー
     */
    private static Date strToDate(String str) throws ParseException {
        // SimpleDateFormat is lenient by default, so out-of-range fields such as month 13 roll
        // over into the next year instead of failing.
        return new SimpleDateFormat(DATE_PERIOD_API_FORMAT, Locale.JAPAN).parse(str);
    }

    /**
     * 日付→APIフォーマット文字列.
     *
     * @param date 日付
     * @return StartPeriodString
     */
    public static String dateApiString(Date date) {
        // Inverse of strToDate: produces the 14-digit API form in the default time zone.
        return new SimpleDateFormat(DATE_PERIOD_API_FORMAT, Locale.JAPAN).format(date);
    }

    /**
     * 数字かどうかの判定
     * @param value 文字列
     * @return boolean
     */
    public static boolean isNumber(String value) {
        boolean ret = false;
        try {
            // Accepts only what Integer.parseInt accepts: an optional sign and decimal digits
            // within int range. Null, empty text, spaces, decimals and values past 2147483647 all
            // give false.
            Integer.parseInt(value);
            ret = true;
        } catch (NumberFormatException e) {
            // 何もしない
        }
        return ret;
    }

    /**
     * 日付→応募日時表示用フォーマット文字列.
     *
     * @param date 日付
     * @return yyyy年MM月dd日HH:mm形式の文字列
     */
    public static String getFormatStringForAppliedDate(Date date) {
        return new SimpleDateFormat(DATE_PERIOD_FORMAT_DETAIL_UPDATE, Locale.JAPAN).format(date);
    }

    /**
     * 前後の半角・全角スペースを除いた文字列.
     *
     * @param str 文字列
     * @return Trimかけた文字列
     */
    public static String trimSpace(String str) {
        // Works like String.trim but also strips the ideographic space U+3000; any char at or
        // below ' ' counts as blank. If nothing is trimmed the same instance is returned. An
        // all-blank string gives an empty string, and null throws NullPointerException.
        char[] val = str.toCharArray();
        int st = 0;
        int len = val.length;
        while ((st < len) && ((val[st] <= ' ') || (val[st] == '\u3000'))) {
            st++;
        }
        while ((st < len) && ((val[len - 1] <= ' ') || (val[len - 1] == '\u3000'))) {
            len--;
        }
        return ((st > 0) || (len < val.length))?str.substring(st, len):str;
    }

    /**
     * ダウンロード用ＵＵＩＤ取得.
     */
    public static String getUUID(Context context) {
        // The stored preference flag decides whether IdUtil's value is returned with or without
        // its hyphens.
        if (PreferenceUtil.getBoolean(context, "pref_key_integrate_uuid")) {
            return IdUtil.getUUID(context);
        } else {
            // 未統合の場合はハイフンを除いたUUIDを返す
            return IdUtil.getUUID(context).replace("-","");
        }
    }

    /**
     * 30日以内かチェック.
     *
     * @param dateStr 対象日時文字列
     * @return 対象日時から30日以内の場合：true 30日を超えている場合：false
     */
    public static boolean isPeriodEnd30days(String dateStr) {
        Calendar fromPeriodCal = Calendar.getInstance();
        Calendar toPeriodCal = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DATE_PERIOD_API_FORMAT, Locale.JAPAN);
        Date applyDate;
        try {
            applyDate = simpleDateFormat.parse(dateStr);
            fromPeriodCal.setTime(new Date());
            toPeriodCal.setTime(applyDate);
            // True while now is earlier than the parsed time plus 30 calendar days. A null or
            // unparseable string is logged and gives false.
            toPeriodCal.add(Calendar.DATE, 30);

            return toPeriodCal.compareTo(fromPeriodCal) > 0;
        } catch (ParseException  | NullPointerException e) {
            LogUtil.e("TOWN", e);
            return false;
        }
    }

    /**
     * 掲載終了期限切れかチェック.
     *
     * @param dateStr 対象日時文字列
     * @return 掲載終了が期限切れの場合：true 期限切れでない場合：false
     */
    public static boolean isPeriodEnd(String dateStr) {
        Calendar fromPeriodCal = Calendar.getInstance();
        Calendar toPeriodCal = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DATE_PERIOD_API_FORMAT, Locale.JAPAN);
        Date applyDate;
        try {
            applyDate = simpleDateFormat.parse(dateStr);
            fromPeriodCal.setTime(new Date());
            toPeriodCal.setTime(applyDate);

            // The boundary is inclusive: a time equal to now already counts as ended. Any
            // exception, including a bad format, is logged and reported as not ended.
            return toPeriodCal.compareTo(fromPeriodCal) <= 0;
        } catch (Exception e) {
            LogUtil.e("TOWN", e);
            return false;
        }
    }

    /**
     * 新着期間内かチェック.
     *
     * @param apyperiodEndDt 対象日時
     * @return 対象日時から3日以内の場合：true それ以外の場合：false
     */
    public static boolean isNewFlag(String apyperiodEndDt) {
        Calendar systemDateCal = Calendar.getInstance();
        Calendar countDateCal = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DATE_PERIOD_API_FORMAT, Locale.JAPAN);
        Date applyDate;
        try {
            applyDate = simpleDateFormat.parse(apyperiodEndDt);
            systemDateCal.setTime(new Date());
            countDateCal.setTime(applyDate);
            // Same test as isPeriodEnd30days with a 3-day window: true until the parsed time plus
            // 3 days is reached.
            countDateCal.add(Calendar.DATE, 3);

            return countDateCal.compareTo(systemDateCal) > 0;
        } catch (ParseException  | NullPointerException e) {
            LogUtil.e("TOWN", e);
            return false;
        }
    }

    /**
     * 終了までの残りが1日未満かどうかを判定.
     *
     * @param apyperiodEndDt 掲載終了日時
     * @return 1日未満の場合：true それ以外の場合：false
     */
    public static boolean isNearByClose(String apyperiodEndDt) {
        try {
            Calendar calender = Calendar.getInstance();

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DATE_PERIOD_API_FORMAT, Locale.JAPAN);
            calender.setTime(simpleDateFormat.parse(apyperiodEndDt));
            // compareDate is exactly one calendar day earlier; the lenient Calendar turns day 0
            // into the previous month's last day. The string is parsed again below for the end
            // itself. The result is true only when now lies strictly between the two, so an end
            // already passed or more than a day away gives false.
            calender.set(Calendar.DATE, calender.get(Calendar.DATE) - 1);
            Date compareDate = calender.getTime();
            Date date = simpleDateFormat.parse(apyperiodEndDt);
            Date systemDate = new Date();

            if (systemDate.after(compareDate) && systemDate.before(date)) {
                // 1日未満の場合
                return true;
            }
        } catch (ParseException e) {
            // 例外の場合は何もしない
        }
        return false;
    }

    /**
     *  1970/01/01から経過したミリ秒を「M/d(E)」形式に変換
     *
     *  @param milliseconds 1970/01/01から経過したミリ秒
     *  @return M/d(E)形式の文字列
     */
    public static String getFormatStringForChatListDayOfYear(long milliseconds){
        // Formats in the device's default time zone, e.g. 2012年1月30日 gives 1/30(月).
        Date date = new Date();
        date.setTime(milliseconds);

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DATE_CHAT_LIST_FORMAT_DAY_OF_YEAR,Locale.JAPAN);

        return simpleDateFormat.format(date);
    }

    /**
     *  ミリ秒を、表示のためのフォーマットに変更
     *
     *  @param milliseconds 1970/01/01から経過したミリ秒
     *  @return 9:00などの表示文字
     */
    public static String getFormatStringForChatListTimesOfDay(long milliseconds){
        Date date = new Date();
        date.setTime(milliseconds);

        // The hour is not padded, so 9:05 but 13:05.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DATE_CHAT_LIST_FORMAT_TIMES_OF_DAY,Locale.JAPAN);

        return simpleDateFormat.format(date);
    }

    /**
     * 1970/01/01から経過したミリ秒の２日が同じかどうか判定
     *
     * @param firstMillisecond 比較元ミリ秒
     * @param secondMillisecond 比較先ミリ秒
     * @return boolean 同じかどうか
     */
    public static boolean equalsDateDay(long firstMillisecond,long secondMillisecond){
        // 0 is treated as no timestamp, so an unset value never matches.
        if(secondMillisecond == 0 || firstMillisecond == 0){
            return false;
        }
        String firstDate = getFormatStringForChatListDayOfYear(firstMillisecond);
        String secondDate = getFormatStringForChatListDayOfYear(secondMillisecond);
        // Compares the M/d(E) strings, so the year takes no part in the comparison.
        return firstDate.equals(secondDate);
    }

    /**
     *  チャットの期間終了判定
     *
     *  @param apyperiodEndDt 基準日時
     *  @return 基準日時から30日以上経過している場合true、それ以外false
     */
    public static boolean isChatPeriodEnd(String apyperiodEndDt) {
        Calendar fromPeriodCal = Calendar.getInstance();
        Calendar toPeriodCal = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DATE_PERIOD_API_FORMAT, Locale.JAPAN);
        Date apyDate;
        try {
            apyDate = simpleDateFormat.parse(apyperiodEndDt);
            fromPeriodCal.setTime(new Date());
            toPeriodCal.setTime(apyDate);
            // 基準日時から30日後をチャットの期間終了とする
            toPeriodCal.add(Calendar.DATE, 30);

            // Mirror image of isPeriodEnd30days: true once the parsed time plus 30 days is at or
            // before now. Any exception is logged and gives false, so unparseable input counts as
            // still open.
            return toPeriodCal.compareTo(fromPeriodCal) <= 0;
        } catch (Exception e) {
            LogUtil.e("TOWN", e);
            return false;
        }
    }

    /**
     * 「20120113132200」形式の文字列を
     * 「yyyy年M月d日の形」に変換する
     * @param conditionStr yyyyMMddHHmmss形式の文字列
     * @return 変換後の文字列、パースできない場合はnull
     */
    public static String getFormatStringForSearchConditionHistory(String conditionStr) {
        SimpleDateFormat sFormat = new SimpleDateFormat(DATE_PERIOD_API_FORMAT, Locale.JAPAN);
        try {
            Date date = sFormat.parse(conditionStr);

            sFormat  = new SimpleDateFormat(FormatUtil.DATE_SEARCH_CONDITION_HISTORY,  Locale.JAPAN);

            // Month and day are not zero-padded and the time is dropped, e.g. 20120130153000 gives
            // 2012年1月30日.
            return sFormat.format(date);
        } catch (ParseException e) {
            LogUtil.e(TAG, "getFormatStringForSearchConditionHistory", e);
            return null;
        }
    }

    /**
     * 「20120113132200」形式の文字列を
     * 「yyyy/MM/dd HH:mmの形」に変換する
     * @param timeStamp yyyyMMddHHmmss形式の文字列
     * @return 変換後の文字列、パースできない場合はnull
     */
    public static String getFormatStringForSearchHistory(String timeStamp) {
        SimpleDateFormat sFormat = new SimpleDateFormat(DATE_PERIOD_API_FORMAT, Locale.JAPAN);
        try {
            Date date = sFormat.parse(timeStamp);

            sFormat  = new SimpleDateFormat(FormatUtil.DATE_SEACH_HISTORY_FORMAT,  Locale.JAPAN);

            // Unlike the search-condition form, month and day are zero-padded and the time is
            // kept, e.g. 20120130093000 gives 2012/01/30 09:30.
            return sFormat.format(date);
        } catch (ParseException e) {
            LogUtil.e(TAG, "getFormatStringForSearchHistory", e);
            return null;
        }
    }

    /**
     * 今日の日付をyyyyMMdd形式の文字列にして返却する
     * @return yyyyMMdd形式の文字列
     */
    public static String getTodayStringFormatMasterVersion() {
        // Uses the current time in the default time zone, so the value changes at local midnight.
        return new SimpleDateFormat(DATE_MASTER_VERSION_FORMAT, Locale.JAPAN).format(new Date());
    }

    /**
     * Static helpers only; the private constructor blocks instantiation.
     */
    private FormatUtil() {
    }

    /**
     * 指定した日付・時刻を使って生年月日の文字列フォーマットを作成する
     *
     * @param context コンテキスト
     * @param year 年
     * @param month 月
     * @param day 日
     * @return フォーマット文字列
     */
    public static String getBirthdayFormat(Context context, int year, int month, int day) {
        // The resource string is the format pattern and receives year, month and day in that
        // order. The month is passed through as given, so the caller decides whether it is
        // 1-based.
        return String.format(context.getString(R.string.label_apply_fragment_selected_birth_day), year, month, day);
    }

    /**
     * 指定した日付・時刻を使って生年月日の文字列フォーマットを作成する
     *
     * @param context コンテキスト
     * @param year 年
     * @param month 月
     * @param day 日
     * @return フォーマット文字列
     */
    public static String getBirthdayFormat(Context context, String year, String month, String day) {
        // Each part must parse as an int, otherwise NumberFormatException is thrown. Leading zeros
        // vanish, e.g. 05 becomes 5 before formatting.
        return getBirthdayFormat(context, Integer.parseInt(year), Integer.parseInt(month), Integer.parseInt(day));
    }
}
