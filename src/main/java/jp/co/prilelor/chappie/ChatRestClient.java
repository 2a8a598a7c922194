package jp.co.prilelor.chappie;

import android.content.Context;

import androidx.annotation.NonNull;

import okhttp3.OkHttpClient;

import java.util.HashMap;
import java.util.Map;

import net.raldarel.recruit.api.OkHttpClientSingleton;
import net.raldarel.recruit.api.manager.CookieJarHelper;

/**
 * Builds the OkHttpClients of ChatApiRequester.
 */
class ChatRestClient {
    /**
     * Name of the cookie that carries the stored token, the same cookie the web socket handshake
     * sends.
     */
    private static final String COOKIE_AUTHORIZATION = "Authorization";

    /**
     * Client for COOKIE mode: the stored token, if any, goes out as the Authorization cookie for
     * the API server.
     */
    static OkHttpClient buildHttpClient(@NonNull Context context) {
        CookieJarHelper cookieJarHelper = new CookieJarHelper();
        ChatAuthTokenManager tokenManager = ChatAuthTokenManager.getInstance(context);
        if (tokenManager.hasToken()) {
            Map<String, String> cookies = new HashMap<>();
            cookies.put(COOKIE_AUTHORIZATION, tokenManager.getToken());
            cookieJarHelper.setCookie(new ChatEndpointManager(context).getApiServerEndpoint(), cookies);
        }
        return OkHttpClientSingleton.getInstanceWithCookieJar(cookieJarHelper);
    }

    /**
     * Client for NONE and AUTH_HEADER modes: no cookies are sent.
     */
    static OkHttpClient buildNoCookieJarHttpClient(@NonNull Context context) {
        return OkHttpClientSingleton.getInstanceClient();
    }
}
