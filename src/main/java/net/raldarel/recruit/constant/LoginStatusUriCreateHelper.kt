/*
 * Holds the base address for the login-status API call and builds the query for its request.
 */
package net.raldarel.recruit.constant

import net.raldarel.recruit.api.task.TwnApiTask

class LoginStatusUriCreateHelper {

    companion object {

        /**
         * API URL
         */
        val apiUrl = TwnApiTask.TwnApiUrl{ "https://www.service.example" }

        /**
         * API リクエストでKEYとして利用する値
         */
        private const val apiKey = "YOUR_API_KEY"

        /**
         * リクエストのクエリとして利用する値を生成
         *
         * @return リクエストのクエリとして利用する値
         */
        fun createQueryMap(): HashMap<String, String> {
            // A new HashMap is made on each call and holds only the key entry, so callers may add
            // parameters without affecting later queries.
            val queryMap = hashMapOf(
                "key" to apiKey
            )
            return queryMap
        }
    }

}
