package net.raldarel.recruit.api;

import f.z;

import java.util.concurrent.TimeUnit;

import net.raldarel.recruit.api.manager.CookieJarHelper;

/**
 * OkHttpFactory
 */
public final class OkHttpClientSingleton {
    private static z sOkHttpClient;

    /**
     * @return OkHttpClient
     */
    public static z getInstance() {
        // Created on first call, then the same instance is returned on every later call.
        if (sOkHttpClient == null) {
            sOkHttpClient = new z();
        }
        return sOkHttpClient;
    }

    /**
     * タイムアウトを設定したnewインスタンスを取得する
     * @return OkHttpClient
     */
    public static z getInstanceClient() {
        // Every timeout here comes from ApiTimeout.DEFAULT, so each is 15000 ms; the shorter
        // presets are not used.
        z client = getInstance()
                .C()
                .d(ApiTimeout.DEFAULT.getConnectTimeoutMilliseconds(), TimeUnit.MILLISECONDS)
                .M(ApiTimeout.DEFAULT.getWriteTimeoutMilliseconds(), TimeUnit.MILLISECONDS)
                .K(ApiTimeout.DEFAULT.getReadTimeoutMilliseconds(), TimeUnit.MILLISECONDS)
                .b();
        return client;
    }

    /**
     * タイムアウトとCookieJarを設定したnewインスタンスを取得する
     * @return OkHttpClient
     */
    public static z getInstanceWithCookieJar(CookieJarHelper cookieJarHelper) {

        // Same timeouts as getInstanceClient; the only addition is cookieJarHelper.
        z client = getInstance()
                .C()
                .d(ApiTimeout.DEFAULT.getConnectTimeoutMilliseconds(), TimeUnit.MILLISECONDS)
                .M(ApiTimeout.DEFAULT.getWriteTimeoutMilliseconds(), TimeUnit.MILLISECONDS)
                .K(ApiTimeout.DEFAULT.getReadTimeoutMilliseconds(), TimeUnit.MILLISECONDS)
                .e(cookieJarHelper)
                .b();
        return client;

    }
}
