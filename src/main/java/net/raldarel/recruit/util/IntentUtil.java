/*
 * Builds an ACTION_VIEW intent for a URL, or returns null when the URL is null or empty or no
 * installed app can receive it.
 */
package net.raldarel.recruit.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * インテント生成クラス<br>
 */
public class IntentUtil {

    /**
     * アクションView用のIntentを生成する<br>
     * できたIntentはコンテキストからスタート可能かを調べて、インテントを生成
     * 
     * @param context コンテキスト
     * @param url URL文字列
     * @return インテント
     */
    public static Intent actionViewIntent(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        // Null is also returned when no receiver exists, so callers must check the result before
        // starting it.
        if (StartActivityUtil.isExistReceiveApplications(context, Uri.parse(url))) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        }
        return null;
    }

}
