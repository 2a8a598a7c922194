/*
 * Kinds of recommendation list to fetch, as four fixed values.
 */
package net.raldarel.recruit.api

/**
 * 取得するレコメンドリストの種類
 */
enum class RecommendType {
    HBASE,
    POST_DAY0,
    KEEP,
    BROWSING_HISTORY
}
