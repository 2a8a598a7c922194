package net.raldarel.recruit.main.webview.manager;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * WebViewのCookieからR2セッションIDを取得する.
 * Kotlin callers read it both as sessionId and as getSessionId(), so this stays a Java getter.
 */
public class WebViewR2SessionIdManager {

    private final Context context;

    public WebViewR2SessionIdManager(Context context) {
        this.context = context;
    }

    /**
     * R2SESSIONIDを返す.
     * @return セッションID（Cookieに無い場合は空文字）
     */
    @NonNull
    public String getSessionId() {
        return new WebViewCookieManager().getCookieValue(context, WebViewCookieManager.KEY_SESSION_ID);
    }
}
