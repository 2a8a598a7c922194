/*
 * Builds the search result request, which also covers new listings, on the TwnApiTask base.
 * SearchResultParamDto is turned into GET query parameters. The body is parsed into
 * SearchResultResponseDto, which carries the paging counts, the job list and the ad list.
 * @JvmOverloads gives Java callers a constructor that takes only the context.
 */
package net.raldarel.recruit.api.task

import android.content.Context

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.QueryMap

import net.raldarel.recruit.api.ApiTimeout
import net.raldarel.recruit.api.param.SearchResultParamDto
import net.raldarel.recruit.api.response.SearchResultResponseDto
import net.raldarel.recruit.api.response.TwnApiBaseResponseDto

/**
 * Jo検索結果取得(新着求人含)API実行タスク.
 * @param context コンテキスト
 */
class SearchResultApiTask @JvmOverloads constructor(
    context: Context,
    timeout: ApiTimeout = ApiTimeout.DEFAULT
) :
    TwnApiTask<TwnApiBaseResponseDto<SearchResultResponseDto>, SearchResultParamDto, SearchResultResponseDto>(
        context,
        timeout
    ) {

    /**
     * Each call creates a fresh Retrofit proxy and returns an unexecuted Call, so running it and
     * handling the result are left to the caller.
     */
    override fun createCall(paramDto: SearchResultParamDto): Call<TwnApiBaseResponseDto<SearchResultResponseDto>> {
        val api = mRetrofit.create(SearchResultApi::class.java)
        return api.requestSearchResult(paramDto.toQueryMap())
    }

    /**
     * 求人・新着取得APIのリクエストインターフェース.
     */
    interface SearchResultApi {
        /**
         * 求人・新着取得APIをコールする．
         * @param params リクエストパラメータ
         * @return APIレスポンスのコール
         */
        @GET("/v1/searchResultAPI/")
        fun requestSearchResult(@QueryMap params: Map<String, String>): Call<TwnApiBaseResponseDto<SearchResultResponseDto>>
    }
}
