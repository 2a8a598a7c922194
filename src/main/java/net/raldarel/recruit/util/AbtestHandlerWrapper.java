/*
 * Static pass-through to the SDS AbTestManager for refreshing tests and reading test-case names,
 * plus a reset that deletes the stored checked timestamp.
 */
package net.raldarel.recruit.util;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import sds.AbTestManager;

/**
 * SDS用のABテストに関するハンドラ
 */
public class AbtestHandlerWrapper {

    private static final String PREFS_NAME = "sds-abtest";
    private static final String PREFS_CHECKED_TIMESTAMP = "checked_timestamp";
    /**
     * Throwing here makes even reflective instantiation fail.
     */
    private AbtestHandlerWrapper() {
        throw new IllegalStateException("This class can not be instantiated.");
    }

    /**
     * テストケースの取得
     * @param context コンテキスト
     * @param testPatternCode テストパターンコード
     * @return テストケース文字列
     */
    public static String getTestcase(final Context context, final String testPatternCode) {
        return AbTestManager.getTestcaseName(context, testPatternCode);
    }

    /**
     * abテストのセットアップ
     * @param context コンテキスト
     * @return 結果
     */
    public static boolean init(final Context context) {
        return AbTestManager.refreshAbTests(context);
    }

    public static void reset(@NonNull Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        // commit() writes synchronously, so the calling thread blocks until the removal is saved.
        preferences.edit().remove(PREFS_CHECKED_TIMESTAMP).commit();
    }
}
