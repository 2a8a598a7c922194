package net.raldarel.recruit.util;

import android.text.TextUtils;

import java.util.Collection;
import java.util.Iterator;

/**
 * 文字列操作ユーティリティクラス
 */
public class StringUtil {

    // region 定数
    private static final String EMPTY_STRING = "";
    // endregion

    // region public

    /**
     * Checks if the CharSequence contains only whitespace.<br>
     * <p/>
     * Whitespace is defined by {@link Character#isWhitespace(char)}.<br>
     * <p/>
     *
     * <pre>
     * StringUtils.isBlank(null)      = true
     * StringUtils.isBlank("")        = true
     * StringUtils.isBlank(" ")       = true
     * StringUtils.isBlank("bob")     = false
     * StringUtils.isBlank("  bob  ") = false
     * </pre>
     *
     * @param cs the CharSequence to check, may be null
     * @return {@code true} if the CharSequence is null, empty or whitespace
     */
    public static boolean isBlank(CharSequence cs) {
        int strLen;
        // The length is read only after the null check, through the assignment inside the
        // condition.
        if ((cs == null) || ((strLen = cs.length()) == 0)) {
            return true;
        }
        for (int i = 0; i < strLen; i++) {
            // Character.isWhitespace rejects the no-break space U+00A0, so a string made only of
            // those is not blank.
            if (!Character.isWhitespace(cs.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Checks if the CharSequence contains not only whitespace.<br>
     * <p/>
     * Whitespace is defined by {@link Character#isWhitespace(char)}.<br>
     * <p/>
     *
     * <pre>
     * StringUtils.isNotBlank(null)      = false
     * StringUtils.isNotBlank("")        = false
     * StringUtils.isNotBlank(" ")       = false
     * StringUtils.isNotBlank("bob")     = true
     * StringUtils.isNotBlank("  bob  ") = true
     * </pre>
     *
     * @param cs the CharSequence to check, may be null
     * @return {@code true} if the CharSequence is not null, empty and whitespace
     * @see #isBlank
     */
    @SuppressWarnings("WeakerAccess")
    public static boolean isNotBlank(CharSequence cs) {
        return !isBlank(cs);
    }

    /**
     * Joins the elements of the provided {@code Collection} into a single String containing the
     * provided list of elements.
     * <p/>
     * No delimiter is added before or after the list. A {@code null} separator is the same as an
     * empty String(""). Null <strong>object</strong> elements are represented as empty Strings.
     *
     * <pre>
     * Collection c = ["a", "b", "c"]
     * StringUtils.join(c, "-") = a-b-c
     * StringUtils.join(c, null) = abc
     * StringUtils.join(c, "") = abc
     * </pre>
     *
     * @param collection the collection of values to join together, may be null
     * @param separator the separator character to use, null treated as ""
     * @return the joined String, {@code null} if null collection input
     */
    public static String join(Collection<?> collection, String separator) {
        if (collection == null) {
            return null;
        }

        return join(collection.iterator(), separator);
    }

    /**
     * Joins the elements of the provided array into a single String.
     * <p/>
     * A {@code null} separator is the same as an empty String(""). Null elements are represented
     * as empty Strings.
     *
     * @param array the array of values to join together, may be null
     * @param separator the separator character to use, null treated as ""
     * @return the joined String, {@code null} if null array input
     */
    public static String join(Object[] array, String separator) {
        if (array == null) {
            return null;
        }

        return join(array, separator, array.length);
    }

    /**
     * {@code null} を保持しつつ、スペースをスクイーズする。
     *
     * @param source 文字列
     * @return スペースをスクイーズした文字列
     */
    public static String squeezeSpace(String source) {
        // Only runs of two or more are replaced: "  a   b  " becomes "a b", but a single tab
        // inside "a\tb" is kept.
        return (source == null) ? null : source.replaceAll("\\s{2,}", " ").trim();
    }

    /**
     * 指定した文字列がマッチした位置の次の文字から、末尾までの文字列を取得する。
     *
     * @param source 元文字列
     * @param seek 対象文字列
     * @return 指定文字列に対してマッチした位置の次の文字から末尾までの文字列
     */
    public static String substring(String source, String seek) {
        // Null or empty input yields "", never null.
        if (TextUtils.isEmpty(source) || TextUtils.isEmpty(seek)) {
            return EMPTY_STRING;
        }

        int findIndex = source.indexOf(seek);
        return findIndex > -1 ? source.substring(findIndex + seek.length()) : EMPTY_STRING;
    }

    /**
     * 文字列の前後の空白を取り除く。
     *
     * @param source 文字列
     * @return 文字列の前後の空白を取り除いた文字列
     */
    public static String trim(String source) {
        // null and "" are returned as-is, so null stays null.
        return TextUtils.isEmpty(source) ? source : source.trim();
    }
    // endregion

    // region private method

    private static String join(Iterator<?> iterator, String separator) {
        // handle null, zero and one elements before building a buffer
        if (iterator == null) {
            return null;
        }
        // An empty iterator gives "", and a single element is returned without the separator.
        if (!iterator.hasNext()) {
            return EMPTY_STRING;
        }
        Object first = iterator.next();
        if (!iterator.hasNext()) {
            return first != null? first.toString() : EMPTY_STRING;
        }

        // The capacity is only a hint; the result is the same whatever size is given.
        StringBuilder buf = new StringBuilder(256); // Java default is 16, probably too small
        if (first != null) {
            buf.append(first);
        }

        while (iterator.hasNext()) {
            // A null separator is skipped, which behaves the same as "".
            if (separator != null) {
                buf.append(separator);
            }
            Object obj = iterator.next();
            if (obj != null) {
                buf.append(obj);
            }
        }
        return buf.toString();
    }

    private static String join(Object[] array, String separator, int count) {
        if (array == null) {
            return null;
        }
        if (separator == null) {
            separator = EMPTY_STRING;
        }
        // An empty array (count 0) gives "".
        if (count <= 0) {
            return EMPTY_STRING;
        }

        // 先頭要素の長さからバッファサイズを見積もる
        int bufSize = ((array[0] != null ? array[0].toString().length() : 16) + separator.length()) * count;
        // The capacity is estimated from the first element, with 16 used if it is null.
        // ["ab","c","def"] with "-" gives (2+1)*3=9; this is only a hint.
        StringBuilder buf = new StringBuilder(bufSize);
        for (int i = 0; i < count; i++) {
            if (i > 0) {
                buf.append(separator);
            }
            if (array[i] != null) {
                buf.append(array[i]);
            }
        }
        return buf.toString();
    }
    // endregion

}
