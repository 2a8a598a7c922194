/*
 * Checks for telephony support and splits a phone number string into three digit groups.
 * getSplitTelNumber first strips non-digits. It then peels four-digit groups off the end using
 * removeSubstring, which returns the cut range and deletes it from the source builder in place.
 * Leftover leading digits become the first group, with at most six digits.
 */
package net.raldarel.recruit.util;

import android.content.Context;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 電話番号ユーティリティ
 */
public class TelephoneUtil {

    /**
     * 電話回線機能チェック
     *
     * @param context コンテキスト
     * @return チェック結果
     */
    public static boolean checkHasPhone(Context context) {
        return FeatureUtil.hasTelephony(context);
    }

    /**
     * 電話番号分割
     *
     * @param tel 電話番号
     * @return 分割後の電話番号配列(index0:市外局番,1:市内局番,2:加入者番号)
     */
    public static String[] getSplitTelNumber(String tel) {
        String[] telArray = new String[3];
        // 数字以外の文字を除去
        if (!TextUtils.isEmpty(tel)) {
            // Every non-digit is removed, so "03-1234-5678" becomes "0312345678".
            Matcher m = Pattern.compile("[^0-9]").matcher(tel);
            tel = m.replaceAll("");
        }

        // Lengths 9 to 18 fill all three slots. Shorter numbers take the branch below. Empty or
        // longer input leaves all three entries null.
        if (!TextUtils.isEmpty(tel) && 9 <= tel.length() && tel.length() <= 18) {
            StringBuilder sourceNumber = new StringBuilder(tel);
            StringBuilder lastNumber;
            StringBuilder middleNumber;
            StringBuilder firstNumber = new StringBuilder();

            // The last four digits and then the four before them are cut. "0312345678" gives last
            // "5678", middle "1234" and source "03", so the result is ["03","1234","5678"].
            lastNumber = removeSubstring(sourceNumber, sourceNumber.length() - 4, sourceNumber.length());
            middleNumber = removeSubstring(sourceNumber, sourceNumber.length() - 4, sourceNumber.length());

            // local code
            if (sourceNumber.length() <= 6) {
                firstNumber.append(sourceNumber.toString());
            } else {
                // At most six leading digits go to the first slot. The remainder is prepended to
                // the middle group.
                firstNumber = removeSubstring(sourceNumber, 0, 6);

                // middle number
                middleNumber.insert(0, sourceNumber);
                if (middleNumber.length() > 6) {
                    // Middle digits beyond six move to the front of the last group. For 18 digits,
                    // the middle becomes 8 digits, of which 2 move, so the groups are 6, 6 and 6.
                    lastNumber.insert(0, removeSubstring(middleNumber, 6).toString());
                }
            }

            telArray[0] = firstNumber.toString();
            telArray[1] = middleNumber.toString();
            telArray[2] = lastNumber.toString();
        } else if (!TextUtils.isEmpty(tel) && tel.length() < 9) {
            StringBuilder sourceNumber = new StringBuilder(tel);
            StringBuilder lastNumber;
            StringBuilder middleNumber;

            // 9桁未満の電話番号は下4桁を加入者番号、その前までを市内局番にする
            lastNumber = removeSubstring(sourceNumber, sourceNumber.length() < 4 ? 0 : sourceNumber.length() - 4, sourceNumber.length());
            // Everything left before the last four becomes the middle group. "12345" gives ["",
            // "1", "2345"], and "123" gives ["", "", "123"].
            middleNumber = removeSubstring(sourceNumber, 0, sourceNumber.length());

            telArray[0] = "";
            telArray[1] = middleNumber.toString();
            telArray[2] = lastNumber.toString();
        }

        // The entries stay null when the input was null, empty, became empty after stripping, or
        // was longer than 18 digits.
        return telArray;
    }

    // region private method

    private static StringBuilder removeSubstring(StringBuilder fromString, int beginIndex, int endIndex) {
        StringBuilder substring = new StringBuilder().append(fromString.substring(beginIndex, endIndex));
        fromString.delete(beginIndex, endIndex);
        return substring;
    }

    private static StringBuilder removeSubstring(StringBuilder fromString, int beginIndex) {
        return removeSubstring(fromString, beginIndex, fromString.length());
    }
    // endregion
}
