package lib.http

import java.io.IOException
import lib.core.util.http.HttpClient
import okhttp3.FormBody
import okhttp3.Request
import okhttp3.Response

enum class HttpMethod {
    GET,
    POST
}

/**
 * Request for this base URL plus path; query goes into the URL and form, if given, is the body.
 * Throws IllegalArgumentException when the joined URL is not an http(s) URL.
 */
fun String.sourceRequest(
    path: String,
    query: Map<String, Any>?,
    method: HttpMethod,
    form: FormBody? = null
): Request = requireNotNull(
    HttpClient.generateRequest(this, path, query, null, HttpClient.HttpMethod.valueOf(method.name), form)
) { "invalid url: $this $path" }

/**
 * Runs the request synchronously on the shared client.
 */
@Throws(IOException::class)
fun toCall(request: Request): Response = HttpClient.call(request)
