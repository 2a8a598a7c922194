/*
 * Sends a GET to the server's application/ path with queryMap as the query parameters. It returns
 * the raw OkHttp Response.
 */
package app.work.api

import sds.device.SdsSetup.ConfigInfo
import okhttp3.Response
import java.io.IOException
import lib.http.HttpMethod
import lib.http.sourceRequest
import lib.http.toCall

class ApplicationApi {

    @Throws(IOException::class)
    fun getForm(queryMap: Map<String, Any>): Response {

        // The Response is returned unclosed, so the caller owns it and must close it.
        return toCall(
            (ConfigInfo.serverUrl as String)
                .sourceRequest(
                    path = "application/",
                    query = queryMap,
                    method = HttpMethod.GET
                )
        )
    }
}
