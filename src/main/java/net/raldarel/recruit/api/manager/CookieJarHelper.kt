/*
 * Implements an OkHttp CookieJar that sends only cookies set by hand through setCookie and never
 * stores cookies from responses. Cookies are held as name/value pairs in a private in-memory
 * java.net CookieStore, keyed by URI.
 */
package net.raldarel.recruit.api.manager

import java.net.CookieManager
import java.net.CookieStore
import java.net.HttpCookie

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * Cookieを自分で管理するためのヘルパークラス
 */
class CookieJarHelper : CookieJar {
    private var mCookieStore: CookieStore

    init {
        // 内部でデータ管理
        mCookieStore = CookieManager().cookieStore
    }

    // CookieStoreにCookieがあれば、Requestにaddする
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        // Lookup is by the request URI. Each stored pair is re-parsed as "name=value" for that
        // URL, and pairs that Cookie.parse rejects are dropped.
        val list = mCookieStore.get((url.toUri()))
        val cookies = ArrayList<Cookie>()
        list.forEach { httpCookie ->
            val cookie = Cookie.parse(url, httpCookie.name +"=" + httpCookie.value)
            cookie?.let {
                cookies.add(it)
            }
        }
        return cookies
    }

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        // Responseに設定されていたCookieは無視
    }

    private fun putCookie(url: HttpUrl, cookie: Cookie) {
        // Only name and value are kept; attributes parsed by OkHttp are not stored.
        mCookieStore.add(url.toUri(), HttpCookie(cookie.name, cookie.value))
    }


    /**
     * Cookie設定
     */
    fun setCookie(url: String, cookieMap: Map<String, String>) {
        // If the URL cannot be parsed, no cookie is stored and no error is reported.
        val httpUrl = url.toHttpUrlOrNull()
        if (httpUrl != null) {
            if (!cookieMap.isEmpty()) {
                for (cookieEntry in cookieMap) {
                    val cookie =
                        Cookie.parse(httpUrl, cookieEntry.key + "=" + cookieEntry.value);
                    if (cookie != null) {
                        putCookie(httpUrl, cookie)
                    }
                }
            }
        }
    }

}
