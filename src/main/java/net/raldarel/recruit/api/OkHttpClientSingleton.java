/*
 * Provides OkHttp clients derived from one lazily created shared base client. getInstance returns
 * that base with OkHttp's default settings. The other two methods each derive a new client from it
 * through newBuilder, applying the 15-second DEFAULT timeouts and, in one of them, a cookie jar.
 * Derived clients share the base's connection pool and dispatcher but are not cached, so each call
 * builds another client.
 */
package net.raldarel.recruit.api;

import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

import net.raldarel.recruit.api.manager.CookieJarHelper;

/**
 * OkHttpFactory
 */
public final class OkHttpClientSingleton {
    private static OkHttpClient sOkHttpClient;

    /**
     * @return OkHttpClient
     */
    public static OkHttpClient getInstance() {
        if (sOkHttpClient == null) {
            sOkHttpClient = new OkHttpClient();
        }
        return sOkHttpClient;
    }

    /**
     * タイムアウトを設定したnewインスタンスを取得する
     * @return OkHttpClient
     */
    public static OkHttpClient getInstanceClient() {
        // Settings applied here affect only the returned client; the shared base keeps its
        // defaults.
        OkHttpClient client = getInstance()
                .newBuilder()
                .connectTimeout(ApiTimeout.DEFAULT.getConnectTimeoutMilliseconds(), TimeUnit.MILLISECONDS)
                .writeTimeout(ApiTimeout.DEFAULT.getWriteTimeoutMilliseconds(), TimeUnit.MILLISECONDS)
                .readTimeout(ApiTimeout.DEFAULT.getReadTimeoutMilliseconds(), TimeUnit.MILLISECONDS)
                .build();
        return client;
    }

    /**
     * タイムアウトとCookieJarを設定したnewインスタンスを取得する
     * @return OkHttpClient
     */
    public static OkHttpClient getInstanceWithCookieJar(CookieJarHelper cookieJarHelper) {

        // The helper becomes the client's CookieJar, so cookies for requests made through this
        // client are saved and loaded through it.
        OkHttpClient client = getInstance()
                .newBuilder()
                .connectTimeout(ApiTimeout.DEFAULT.getConnectTimeoutMilliseconds(), TimeUnit.MILLISECONDS)
                .writeTimeout(ApiTimeout.DEFAULT.getWriteTimeoutMilliseconds(), TimeUnit.MILLISECONDS)
                .readTimeout(ApiTimeout.DEFAULT.getReadTimeoutMilliseconds(), TimeUnit.MILLISECONDS)
                .cookieJar(cookieJarHelper)
                .build();
        return client;

    }
}
