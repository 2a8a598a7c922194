/*
 * Provides two string helpers: an equality check that treats null and "" as the same, and
 * conversion of a string list to JSON array text.
 */
package net.raldarel.recruit.util;

import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * データベース操作処理
 *
 */
public class DatabaseUtil {

    /**
     * 比較を行う.
     *
     * @param str1 比較する文字列
     * @param str2 比較する文字列
     * @return boolean true:同一である false:同一でない
     */
    public static boolean equalsString(final String str1, final String str2) {
        // 片方のみ空ならfalse、両方空か文字列が同じならtrue
        if ((TextUtils.isEmpty(str1) && !TextUtils.isEmpty(str2))
                || (!TextUtils.isEmpty(str1) && TextUtils.isEmpty(str2))) {
            // Past this point the two strings are either both empty or both non-empty, so the next
            // test is true only when both are empty, which makes null and "" compare as equal.
            return false;
        }
        if (TextUtils.isEmpty(str1) || TextUtils.isEmpty(str2)) {
            return true;
        }
        return str1.equals(str2);
    }

    /**
     * json形式で出力します.
     *
     * @param arrayList 文字列リスト
     * @return jsonArry（String）
     */
    public static String getJSONString(final ArrayList<String> arrayList) {
        // A null list gives null rather than "[]", while an empty list gives "[]".
        if (arrayList == null) {
            return null;
        }
        JSONArray jsonObj = new JSONArray();
        for (String str : arrayList) {
            jsonObj.put(str);
        }
        return jsonObj.toString();
    }
}
