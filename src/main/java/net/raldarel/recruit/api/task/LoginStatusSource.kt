/*
 * Declares a suspend Retrofit call for the login check endpoint, plus a factory that attaches
 * cookies to it. create first stores the caller's cookies in one shared CookieJarHelper under the
 * API URL. It then builds a client around that jar, so the cookies can accompany getLoginStatus
 * requests. Results come back wrapped in Response, and the caller checks the status itself.
 */
package net.raldarel.recruit.api.task

import android.content.Context

import okhttp3.OkHttpClient

import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.QueryMap

import retrofit2.converter.gson.GsonConverterFactory

import net.raldarel.recruit.api.OkHttpClientSingleton
import net.raldarel.recruit.api.manager.CookieJarHelper
import net.raldarel.recruit.api.response.LoginStatusResponseDto
import net.raldarel.recruit.constant.LoginStatusUriCreateHelper

/**
 * ログイン状態確認APIを呼ぶためのインターフェース.
 */
interface LoginStatusSource {

    @GET("/loginCheckAPI/")
    suspend fun getLoginStatus(@QueryMap params: Map<String, String>): Response<LoginStatusResponseDto>

    companion object {
        // This is one public jar held by the companion, so every create call writes into the same
        // instance, and other code can reach it too.
        val cookieJarHelper: CookieJarHelper = CookieJarHelper()

        fun create(context: Context, cookieMap: Map<String, String>): LoginStatusSource {
            // The cookies are registered under the same URL that becomes the base URL below.
            val url: String = LoginStatusUriCreateHelper.apiUrl.getApiUrl(context)
            cookieJarHelper.setCookie(url, cookieMap)

            val client: OkHttpClient = OkHttpClientSingleton.getInstanceWithCookieJar(cookieJarHelper)
            val retrofit: Retrofit = Retrofit.Builder()
                .baseUrl(LoginStatusUriCreateHelper.apiUrl.getApiUrl(context))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create()).build()
            return retrofit.create(LoginStatusSource::class.java)
        }
    }
}
