/*
 * Declares a suspend Retrofit call for the recommendation endpoint, with its own timeouts. create
 * takes the shared OkHttpClientSingleton instance and derives a new client through newBuilder. The
 * 10-second limits therefore apply only to this interface, while the connection pool stays shared.
 * The base URL comes from RecommendUriCreateHelper, and responses are returned wrapped in
 * Response.
 */
package net.raldarel.recruit.api.task

import android.content.Context

import okhttp3.OkHttpClient

import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.QueryMap

import retrofit2.converter.gson.GsonConverterFactory

import java.util.concurrent.TimeUnit

import net.raldarel.recruit.api.OkHttpClientSingleton
import net.raldarel.recruit.api.constant.RecommendUriCreateHelper
import net.raldarel.recruit.api.response.PostDay0ResponseDto

/**
 * 応募時ピンポイントレコメンドAPIを呼ぶためのインターフェース.
 */
interface PostDay0DataSource {

    @GET("/v1/i2aListAPI/")
    suspend fun getRecommend(@QueryMap params: Map<String, String>): Response<PostDay0ResponseDto>

    companion object {
        // The value is in milliseconds, so 10000 gives 10 seconds each for the connect, write and
        // read timeouts.
        const val TIMEOUT = 10000L

        fun create(context: Context): PostDay0DataSource {
            // newBuilder copies the singleton's settings into a new client and leaves the
            // singleton itself unchanged.
            val client: OkHttpClient = OkHttpClientSingleton.getInstance().newBuilder()
                .connectTimeout(TIMEOUT, TimeUnit.MILLISECONDS)
                .writeTimeout(TIMEOUT, TimeUnit.MILLISECONDS)
                .readTimeout(TIMEOUT, TimeUnit.MILLISECONDS)
                .build()
            val retrofit: Retrofit =
                Retrofit.Builder()
                    .baseUrl(RecommendUriCreateHelper.apiUrl.getApiUrl(context))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
            return retrofit.create(PostDay0DataSource::class.java)
        }
    }
}
