/*
 * Returns job recommendations from a local cache when one is present, otherwise from the API, and
 * caches the API result for later calls. The outcome is RecommendSuccess with at most limit jobs,
 * RecommendApiError for a non-OK status, or RecommendError for any thrown exception.
 */
package net.raldarel.recruit.api.repository

import android.content.Context

import net.raldarel.recruit.api.RecommendAccessDataStatus
import net.raldarel.recruit.api.RecommendApiError
import net.raldarel.recruit.api.RecommendError
import net.raldarel.recruit.api.RecommendSuccess
import net.raldarel.recruit.api.constant.RecommendUriCreateHelper
import net.raldarel.recruit.api.task.PostDay0DataSource
import net.raldarel.recruit.ds.recommend.LocalPostDay0DataSource
import net.raldarel.recruit.ds.recommend.RecommendCacheable

class PostDay0Repository(
    private val context: Context,
    private val apiSource: PostDay0DataSource = PostDay0DataSource.create(context),
    private val localSource : RecommendCacheable = LocalPostDay0DataSource(context)
) : Recommendable  {

    override suspend fun getRecommend(limit: Int): RecommendAccessDataStatus {
        try {
            // ローカルにデータがあれば取得
            localSource.fetch()?.let { data ->
                return RecommendSuccess(data.map { it.job }.take(limit))
            }
            // apiアクセス
            val queryMap = RecommendUriCreateHelper.createQuerymap(context, RECOMMEND_LIMIT)
            val response = apiSource.getRecommend(queryMap)
            return if (response.body()?.results?.status == "OK") {
                // The full resultsInfo is saved before truncation: with limit 10 and 30 results,
                // 30 are cached and 10 returned, and a later call takes 10 from the cache.
                localSource.save(response.body()?.results?.resultsInfo)
                // A null body or null resultsInfo yields a success with an empty list.
                val job = response.body()?.results?.resultsInfo?.map { it.job }?.take(limit) ?: listOf()
                RecommendSuccess(job)
            } else {
                RecommendApiError
            }
        } catch (e: Exception) {
            return RecommendError(e)
        }
    }

    companion object {
        // ローカルにデータがなかった場合はAPIから多めに取得しキャッシュする
        const val RECOMMEND_LIMIT = 30
    }
}
