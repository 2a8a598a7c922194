/*
 * Builds the query parameter map for the recordApplyComplete request from three strings. The data
 * class keeps the same three values privately, but the companion function works only from its own
 * arguments.
 */
package net.raldarel.recruit.api.param

import java.util.LinkedHashMap

/**
 * recordApplyComplete用パラメーターDTO
 * @param indeedCtk
 * @param viewJobTrackingKey
 * @param key
 */
data class RecordApplyCompleteParamDto(
        private val indeedCtk: String
        , private val viewJobTrackingKey: String
        , private val key: String
) {
    companion object {
        /**
         * apiリクエストに使用するparamのmapを作成する。
         * @param ctk
         * @param viewJobTrackingKey
         * @param key
         * @return リクエスト用にparamのmapをしたもの
         */
        @JvmStatic
        fun convertRecordApplyCompleteParamToQueryMap(
                ctk: String,
                viewJobTrackingKey: String,
                key: String
        ): Map<String, String> {
            // LinkedHashMap keeps insertion order, so the map iterates as indeedCtk,
            // viewJobTrackingKey, then key.
            return LinkedHashMap<String, String>().apply {
                put("indeedCtk", ctk)
                put("viewJobTrackingKey", viewJobTrackingKey)
                put("key", key)
            }
        }
    }
}
