/*
 * Follows the TwnApiTask pattern, but sends the parameters as a form-encoded POST body with a
 * fixed X-Requested-By header instead of a query string. There is no @JvmOverloads, so Java
 * callers have to pass both constructor arguments.
 */
package net.raldarel.recruit.api.task

import android.content.Context

import retrofit2.Call
import retrofit2.http.FormUrlEncoded
import retrofit2.http.FieldMap
import retrofit2.http.Headers
import retrofit2.http.POST

import net.raldarel.recruit.api.ApiTimeout
import net.raldarel.recruit.api.param.MyJobParamDto
import net.raldarel.recruit.api.response.MyJobResultsDto
import net.raldarel.recruit.api.response.TwnApiBaseResponseDto

/**
 * マイタウンワークAPI実行タスク.
 * @param context コンテキスト
 */
class MyJobApiTask(
    context: Context,
    timeout: ApiTimeout = ApiTimeout.DEFAULT
) :
    TwnApiTask<TwnApiBaseResponseDto<MyJobResultsDto>, MyJobParamDto, MyJobResultsDto>(context, timeout) {
    override fun createCall(paramDto: MyJobParamDto): Call<TwnApiBaseResponseDto<MyJobResultsDto>> {
        val api = mRetrofit.create(MyJobApi::class.java)
        return api.requestMyJob(paramDto.toQueryMap())
    }

    interface MyJobApi {
        @Headers("X-Requested-By: raldarel=true")
        @FormUrlEncoded
        @POST("/v1/myJobAPI/")
        fun requestMyJob(@FieldMap params: Map<String, String>): Call<TwnApiBaseResponseDto<MyJobResultsDto>>
    }
}
