package app.work.api

import sds.device.ConfigInfo
import f.d0
import f.s
import java.io.IOException
import lib.http.HttpMethod
import lib.http.sourceRequest
import lib.http.toCall

class ReportApi {

    @Throws(IOException::class)
    fun postForm(
        body: Map<String, Any>? = null,
        formMap: Map<String, Any>
    ): d0 {

        val form = s.a().run {

            formMap.forEach {
                // Values are sent as their toString() text, so 5 becomes "5" and true becomes
                // "true".
                a(it.key, it.value.toString())
            }
            c()
        }

        // The cast throws if serverUrl is null or not a String.
        return toCall(
            (ConfigInfo.serverUrl as String)
                .sourceRequest(
                    path = "report/",
                    query = body,
                    method = HttpMethod.POST,
                    form = form
                )
        )
    }
}
