package lib.core.util.http

import java.io.IOException
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

/**
 * Builds requests and runs them synchronously; every call shares one OkHttpClient.
 */
object HttpClient {

    enum class HttpMethod {
        GET,
        POST,
        DELETE
    }

    private val client = OkHttpClient()

    /**
     * endpoint and path are joined with a single "/", so "https://a.example/" and "/device" give
     * "https://a.example/device". Query values are sent as their toString() text.
     *
     * @return the request, or null when the joined URL is not an http(s) URL
     */
    @JvmStatic
    fun generateRequest(
        endpoint: String,
        path: String,
        query: Map<String, Any>?,
        headers: Map<String, String>?,
        method: HttpMethod,
        body: RequestBody?
    ): Request? {
        val url = "${endpoint.trimEnd('/')}/${path.trimStart('/')}".toHttpUrlOrNull() ?: return null
        val builder = Request.Builder().url(url.newBuilder().apply {
            query?.forEach { addQueryParameter(it.key, it.value.toString()) }
        }.build())
        headers?.forEach { builder.header(it.key, it.value) }
        // OkHttp itself rejects a POST without a body and a GET with one.
        return builder.method(method.name, body).build()
    }

    /**
     * Runs the request on the calling thread; the caller must close the response.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun call(request: Request): Response = client.newCall(request).execute()
}
