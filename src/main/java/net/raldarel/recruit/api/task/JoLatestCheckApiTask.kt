/*
 * Builds the Retrofit call for the latest-job check endpoint on top of the TwnApiTask base, which
 * supplies the context, the timeout and the inherited mRetrofit instance. The parameter DTO is
 * flattened by toQueryMap into GET query parameters, and the reply is parsed into a
 * TwnApiBaseResponseDto wrapping JoLatestCheckResultsDto.
 */
package net.raldarel.recruit.api.task

import android.content.Context

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.QueryMap

import net.raldarel.recruit.api.ApiTimeout
import net.raldarel.recruit.api.param.JoLatestCheckParamDto
import net.raldarel.recruit.api.response.JoLatestCheckResultsDto
import net.raldarel.recruit.api.response.TwnApiBaseResponseDto

/**
 * 最新求人の存否確認API実行タスク.
 * @param context コンテキスト
 */
class JoLatestCheckApiTask @JvmOverloads constructor(
    context: Context,
    timeout: ApiTimeout = ApiTimeout.DEFAULT
) :
    TwnApiTask<TwnApiBaseResponseDto<JoLatestCheckResultsDto>, JoLatestCheckParamDto, JoLatestCheckResultsDto>(
        context, timeout
    ) {
    /**
     * Creates a new proxy from mRetrofit each time and returns the Call without executing it.
     */
    override fun createCall(paramDto: JoLatestCheckParamDto): Call<TwnApiBaseResponseDto<JoLatestCheckResultsDto>> {
        val api = mRetrofit.create(JoLatestCheckApi::class.java)
        return api.requestJoLatestCheck(paramDto.toQueryMap())
    }

    interface JoLatestCheckApi {
        @GET("/joLatestCheckAPI/")
        fun requestJoLatestCheck(@QueryMap params: Map<String, String>): Call<TwnApiBaseResponseDto<JoLatestCheckResultsDto>>
    }
}
