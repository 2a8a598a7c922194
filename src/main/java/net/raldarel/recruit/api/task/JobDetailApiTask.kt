/*
 * Builds the job detail request the same way: JobDetailParamDto becomes GET query parameters on
 * the versioned path, and the body parses into TwnApiBaseResponseDto<JobDetailResultsDto>. With
 * @JvmOverloads, Java callers can omit the timeout, which then falls back to ApiTimeout.DEFAULT.
 */
package net.raldarel.recruit.api.task

import android.content.Context

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.QueryMap

import net.raldarel.recruit.api.ApiTimeout
import net.raldarel.recruit.api.param.JobDetailParamDto
import net.raldarel.recruit.api.response.JobDetailResultsDto
import net.raldarel.recruit.api.response.TwnApiBaseResponseDto

/**
 * 求人詳細情報API実行タスク.
 * @param context コンテキスト
 */
class JobDetailApiTask @JvmOverloads constructor(
    context: Context,
    timeout: ApiTimeout = ApiTimeout.DEFAULT
) :
    TwnApiTask<TwnApiBaseResponseDto<JobDetailResultsDto>, JobDetailParamDto, JobDetailResultsDto>(context, timeout) {
    /**
     * Returns a new Call built from the inherited mRetrofit but does not run it.
     */
    override fun createCall(paramDto: JobDetailParamDto): Call<TwnApiBaseResponseDto<JobDetailResultsDto>> {
        val api = mRetrofit.create(JoDetApi::class.java)
        return api.requestJoDet(paramDto.toQueryMap())
    }

    interface JoDetApi {
        /**
         * The leading slash makes Retrofit resolve this against the host root and drop any path in
         * the base URL.
         */
        @GET("/v1/joDetAPI/")
        fun requestJoDet(@QueryMap params: Map<String, String>): Call<TwnApiBaseResponseDto<JobDetailResultsDto>>
    }
}
