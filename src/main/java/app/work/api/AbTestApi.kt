/*
 * Sends a POST to the server's abtest/ path, passing body as query parameters and formMap as a
 * URL-encoded form. Any IOException from the call reaches the caller.
 */
package app.work.api

import sds.device.SdsSetup.ConfigInfo
import okhttp3.FormBody
import okhttp3.Response
import java.io.IOException
import lib.http.HttpMethod
import lib.http.sourceRequest
import lib.http.toCall

class AbTestApi {

    @Throws(IOException::class)
    fun postForm(
        body: Map<String, Any>?,
        formMap: Map<String, Any>
    ): Response {

        val form = FormBody.Builder().run {

            formMap.forEach {
                // Every value goes through toString, so 3L is sent as "3" and true as "true".
                add(it.key, it.value.toString())
            }
            build()
        }

        // The cast fails if serverUrl is null or not a String.
        return toCall(
            (ConfigInfo.serverUrl as String)
                .sourceRequest(
                    path = "abtest/",
                    query = body,
                    method = HttpMethod.POST,
                    form = form
                )
        )
    }
}
