/*
 * Queries several recommendation sources concurrently and returns their results keyed by
 * RecommendType. A Builder gathers the settings. Construction removes duplicate types and creates
 * one Recommendable per handled type, in type order. getRecommend runs every source on the IO
 * dispatcher with the shared limit, pairs results with types by position, hands the map to the
 * logger and returns it.
 */
package net.raldarel.recruit.api.repository

import android.content.Context

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

import kotlin.properties.Delegates

import net.raldarel.recruit.api.RecommendAccessDataStatus
import net.raldarel.recruit.api.RecommendType
import net.raldarel.recruit.api.manager.HbaseRecommendAccess
import net.raldarel.recruit.api.manager.RecommendJobListFilter

class RecommendRepository private constructor(
    private val context: Context,
    requestRecommendTypes: List<RecommendType>,
    private val logger: LogSendRunner,
    internal val limit: Int,
    private val hBaseRqmtIdCreator: HbaseRecommendAccess.RecommendRqmtIdCreator? = null,
    private val hbaseJobListFilter: RecommendJobListFilter? = null,
) {
    // 型が重複すると後で処理するときに正しく処理できないのでdistinctする
    private val requestRecommendTypesDistinct = requestRecommendTypes.distinct()
    /**
     * Built once at construction, so every getRecommend call reuses the same source instances.
     */
    private val recommendDeferredList = constructRecommends(requestRecommendTypesDistinct)

    private fun constructRecommends(recommendTypes: List<RecommendType>): List<Recommendable> {
        val recommends = mutableListOf<Recommendable>()
        recommendTypes.forEach { type ->
            when (type) {
                RecommendType.HBASE -> {
                    // The id creator and filter stay null when the Builder's setters were not
                    // called.
                    val hbaseRepository = HbaseRepository(context, hBaseRqmtIdCreator, hbaseJobListFilter)
                    recommends.add(hbaseRepository)
                }
                RecommendType.POST_DAY0 -> {
                    val postDay0Repository = PostDay0Repository(context)
                    recommends.add(postDay0Repository)
                }
                RecommendType.KEEP -> {
                    val keepRepository = KeepRepository(context)
                    recommends.add(keepRepository)
                }
                RecommendType.BROWSING_HISTORY -> {
                    val browsingHistoryRepository = BrowsingHistoryRepository(context)
                    recommends.add(browsingHistoryRepository)
                }else -> {}
            }
        }
        return recommends
    }

    /**
     * 求人おすすめ情報を取得する
     * @return 求人おすすめ取得結果 RecommendType がキーとなる
     */
    suspend fun getRecommend(): Map<RecommendType, RecommendAccessDataStatus> {
        // awaitAll keeps results in the order of the sources, not the order in which they
        // complete.
        val results = withContext(Dispatchers.IO) {
            recommendDeferredList.map { recommendable ->
                async { recommendable.getRecommend(limit) }
            }.awaitAll()
        }
        val recommendResultsMap = mutableMapOf<RecommendType, RecommendAccessDataStatus>()
         // Pairing by index relies on the results lining up with the distinct type list: for
         // requested [HBASE, KEEP, HBASE], the distinct list is [HBASE, KEEP], so HBASE gets
         // results[0] and KEEP gets results[1].
         requestRecommendTypesDistinct.forEach { type ->
             recommendResultsMap[type] = results[requestRecommendTypesDistinct.indexOf(type)]
         }

        // The logger runs synchronously after all sources finish, on the caller's context rather
        // than the IO dispatcher.
        logger.run(recommendResultsMap)
        return recommendResultsMap
    }

    /**
     * Receives the finished result map once per getRecommend call, before the map is returned.
     */
    interface LogSendRunner {
        fun run(recommendResults: Map<RecommendType, RecommendAccessDataStatus>)
    }

    /**
     * Context, types, logger and limit must be set before build. Otherwise, reading an unset
     * lateinit field throws UninitializedPropertyAccessException, and reading the unset notNull
     * limit throws IllegalStateException. The HBase settings are optional.
     */
    class Builder {
        private var hBaseRqmtIdCreator: HbaseRecommendAccess.RecommendRqmtIdCreator? = null
        private var hbaseJobListFilter: RecommendJobListFilter? = null
        private lateinit var requestRecommendTypes: List<RecommendType>
        private lateinit var logger: LogSendRunner
        private lateinit var context: Context
        private var limit by Delegates.notNull<Int>()

        fun setContext(context: Context): Builder {
            this.context = context
            return this
        }

        fun setHbaseJobListFilter(filter : RecommendJobListFilter): Builder {
            this.hbaseJobListFilter = filter
            return this
        }

        fun setHbaseRqmtIdCreator(idCreator: HbaseRecommendAccess.RecommendRqmtIdCreator): Builder {
            this.hBaseRqmtIdCreator = idCreator
            return this
        }

        fun setLogger(logger: LogSendRunner): Builder {
            this.logger = logger
            return this
        }
        fun setRequestRecommendType(types: List<RecommendType>): Builder {
            this.requestRecommendTypes = types
            return this
        }

        fun setLimit(limit : Int): Builder {
            this.limit = limit
            return this
        }

        fun build(): RecommendRepository {
            return RecommendRepository(context, requestRecommendTypes, logger, limit, hBaseRqmtIdCreator, hbaseJobListFilter)
        }
    }
}
