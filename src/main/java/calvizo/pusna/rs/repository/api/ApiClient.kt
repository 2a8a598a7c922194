/*
 * Sends the device's app info as JSON to the /device path of the configured endpoint, with POST to
 * register and DELETE to unregister, and reduces each outcome to an ApiResult. Both calls share
 * one flow: build the request through HttpClient, execute it, close a successful response, and
 * hand an unsuccessful one to mapFailure. A request that cannot be built, a null response or an
 * IOException all end as FAILED.
 */
package calvizo.pusna.rs.repository.api

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.Response
import java.io.IOException
import lib.core.util.http.HttpClient
import util.log.Logger
import calvizo.pusna.rs.AppInfo

internal class ApiClient(private val endpoint: String) {

    /**
     * SUCCESS comes only from a 2xx response; SERVER_ERROR and INVALID_REQUEST come only from the
     * 503 and 403 cases in mapFailure.
     */
    enum class ApiResult {
        SUCCESS,
        FAILED,
        INVALID_REQUEST,
        SERVER_ERROR
    }

    fun registerDevice(appInfo: AppInfo): ApiResult {
        val body = RequestBody.create("application/json".toMediaType(), appInfo.toJson())
        Logger.debug("R2PusnaRs", "[api] request: ${appInfo.toJson()}")
        val request = HttpClient.generateRequest(endpoint, "/device", null, null, HttpClient.HttpMethod.POST, body)

        // A null request skips the network call and falls through to FAILED.
        if (request != null) {
            Logger.debug("R2PusnaRs", "[api] invoke: ${request.method} <${request.url}>")
            try {
                val response = HttpClient.call(request)
                Logger.debug("R2PusnaRs", "[api] result: ${response?.request?.method} [${response?.code}]")
                if (response != null) {
                    // isSuccessful covers codes 200 to 299; the body is not read, so the response
                    // is closed here.
                    return if (response.isSuccessful) {
                        response.close()
                        ApiResult.SUCCESS
                    } else {
                        mapFailure(response)
                    }
                }
            } catch (e: IOException) {
                // Only IOException is caught; any other exception from the call reaches the
                // caller.
                Logger.warnThrowable("R2PusnaRs", e)
            }
        }
        return ApiResult.FAILED
    }

    /**
     * Mirrors registerDevice, sending the same JSON body with DELETE instead of POST.
     */
    fun unregisterDevice(appInfo: AppInfo): ApiResult {
        val body = RequestBody.create("application/json".toMediaType(), appInfo.toJson())
        Logger.debug("R2PusnaRs", "[api] request: ${appInfo.toJson()}")
        val request = HttpClient.generateRequest(endpoint, "/device", null, null, HttpClient.HttpMethod.DELETE, body)
        if (request != null) {
            Logger.debug("R2PusnaRs", "[api] invoke: ${request.method} <${request.url}>")
            try {
                val response = HttpClient.call(request)
                Logger.debug("R2PusnaRs", "[api] result: ${response?.request?.method} [${response?.code}]")
                if (response != null) {
                    return if (response.isSuccessful) {
                        response.close()
                        ApiResult.SUCCESS
                    } else {
                        mapFailure(response)
                    }
                }
            } catch (e: IOException) {
                Logger.warnThrowable("R2PusnaRs", e)
            }
        }
        return ApiResult.FAILED
    }

    /**
     * Reading the body with string() consumes it and closes it; a failure while reading is ignored
     * so the status mapping still runs. For example, 404 falls to else and gives FAILED.
     */
    private fun mapFailure(response: Response): ApiResult {
        try {
            response.body?.let {
                Logger.debug("R2PusnaRs", "[api] error: ${it.string()}")
            }
        } catch (ignore: Exception) {}
        return when(response.code) {
            503 -> ApiResult.SERVER_ERROR
            403 -> ApiResult.INVALID_REQUEST
            else -> ApiResult.FAILED
        }
    }
}
