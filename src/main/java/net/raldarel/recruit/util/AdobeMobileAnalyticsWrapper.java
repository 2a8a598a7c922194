package net.raldarel.recruit.util;

import com.adobe.marketing.mobile.MobileCore;

import java.util.Map;

/**
 * adobe mobile analytics Wrapper .
 */
public class AdobeMobileAnalyticsWrapper {

    /**
     * The constructor throws so the class stays static-only.
     */
    private AdobeMobileAnalyticsWrapper() {
        throw new IllegalStateException("This class can not be instantiated.");
    }

    /**
     * ページのトラッキング（処理なし）
     * @param page ページ
     * @param data 追加情報
     */
    public static void trackState(final String page, final Map<String, String> data) {
        // 処理なし
    }

    /**
     * ユーザーアクションのトラッキング（処理なし）
     * @param action アクションの種類
     * @param data 追加情報
     */
    public static void trackAction(final String action, final Map<String, String> data) {
        // 処理なし
    }

    /**
     * Unlike trackState and trackAction, which do nothing, the ToSp variants hand page or action
     * and data on to MobileCore.
     */
    public static void trackStateToSp(final String page, final Map<String, String> data) {
        MobileCore.trackState(page, data);
    }

    public static void trackActionToSp(final String action, final Map<String, String> data) {
        MobileCore.trackAction(action, data);
    }
}
