/*
 * Declares a suspend Retrofit call for the profile information endpoint. Its factory mirrors
 * LoginStatusSource: create stores the caller's cookies in a jar under the API URL. It then builds
 * a client around that jar and uses the same LoginStatusUriCreateHelper URL as the base. Results
 * come back wrapped in Response, and the caller checks the status.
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
import net.raldarel.recruit.api.response.ProfileInfoResponseDto
import net.raldarel.recruit.constant.LoginStatusUriCreateHelper

/**
 * 履歴書基本情報取得APIを呼ぶためのインターフェース
 */
interface ProfileInfoSource {

    @GET("/profileInfoAPI/")
    suspend fun getProfileInfo(@QueryMap params: Map<String, String>): Response<ProfileInfoResponseDto>

    companion object {
        // The jar is private and separate from LoginStatusSource's. Every create call here writes
        // its cookies into this one instance.
        private val cookieJarHelper: CookieJarHelper = CookieJarHelper()

        fun create(context: Context, cookieMap: Map<String, String>): ProfileInfoSource {
            val url: String = LoginStatusUriCreateHelper.apiUrl.getApiUrl(context)
            // The cookies are keyed by the same URL that is later used as the base URL, so both
            // come from a single getApiUrl lookup.
            cookieJarHelper.setCookie(url, cookieMap)
            val client: OkHttpClient = OkHttpClientSingleton.getInstanceWithCookieJar(cookieJarHelper)
            val retrofit: Retrofit = Retrofit.Builder()
                .baseUrl(LoginStatusUriCreateHelper.apiUrl.getApiUrl(context))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
            return retrofit.create(ProfileInfoSource::class.java)
        }
    }
}
