/*
 * Declares a suspend form-POST call that sends tracking key parameters with a fixed X-Requested-By
 * header. Its factory uses the client from OkHttpClientSingleton.getInstanceClient and adds no
 * cookie jar or timeout changes. @JvmStatic lets Java call RecordApplyCompleteSource.create
 * without going through Companion. The status comes back in Response for the caller to inspect.
 */
package net.raldarel.recruit.api.task

import android.content.Context

import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.FormUrlEncoded
import retrofit2.http.FieldMap
import retrofit2.http.Headers
import retrofit2.http.POST

import retrofit2.converter.gson.GsonConverterFactory

import net.raldarel.recruit.api.OkHttpClientSingleton
import net.raldarel.recruit.api.response.RecordApplyCompleteResponseDto
import net.raldarel.recruit.constant.RecordApplyCompleteHelper

/**
 * 応募完了画面にてトラックキー送信APIを呼ぶためのインターフェース
 */
interface RecordApplyCompleteSource {

    @FormUrlEncoded
    @Headers("X-Requested-By: raldarel=true")
    @POST("/v1/recordApplyCompleteAPI/")
    suspend fun sendTrackingKey(@FieldMap params: Map<String, String>): Response<RecordApplyCompleteResponseDto>

    companion object {

        @JvmStatic
        fun create(context: Context): RecordApplyCompleteSource {
            val client = OkHttpClientSingleton.getInstanceClient()
            val retrofit: Retrofit = Retrofit.Builder()
                .baseUrl(RecordApplyCompleteHelper.apiUrl.getApiUrl(context))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
            return retrofit.create(RecordApplyCompleteSource::class.java)
        }
    }
}
