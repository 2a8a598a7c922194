/*
 * Provides the recommendation API base URL and the query parameters for its requests.
 */
package net.raldarel.recruit.api.constant

import android.content.Context

import net.raldarel.recruit.api.task.TwnApiTask
import net.raldarel.recruit.util.UUIDWrapper

/**
 * 公開APIのURI作成
 */
class RecommendUriCreateHelper {
    companion object {
        /**
         * The Context argument is ignored, and the URL is fixed.
         */
        val apiUrl = TwnApiTask.TwnApiUrl { _: Context ->
            "https://api-search.example"
        }
        private val apiKey = "YOUR_API_KEY"
        private val format = RequestValues.Format.JSON.get()
        fun createQuerymap(context: Context, limit: Int): HashMap<String, String> {
            // Builds four entries: key, format, the device UUID, and limit as text; for example,
            // limit 20 becomes "20".
            val queryMap = hashMapOf("key" to apiKey, "format" to format, "uuid" to UUIDWrapper.getUUID(context), "limit" to limit.toString())
            return queryMap
        }
    }
}
