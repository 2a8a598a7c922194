/*
 * Downloads a file from a URL that a WebView has opened, sends the WebView's cookies with the
 * request, and saves the file in a download folder under the app cache. getFileFromIndeed runs the
 * whole flow. It turns the CookieManager cookie string and the URL's query into maps, and builds a
 * Retrofit service whose cookie jar is shared by every service the factory creates. It then
 * streams the body to disk and reports the result through FileDownloadCallback. The companion
 * object also deletes saved files and builds a JavaScript URL that reads a blob URL as base64
 * inside the page.
 */
package net.raldarel.recruit.api.repository

import android.content.Context
import android.net.Uri
import android.webkit.CookieManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.raldarel.recruit.api.OkHttpClientSingleton
import net.raldarel.recruit.api.manager.CookieJarHelper
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.QueryMap
import retrofit2.http.Streaming
import retrofit2.http.Url
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

class FileDownloadFromIndeedRepository(
    private val context: Context,
    private val callback: FileDownloadCallback,
) {

    interface FileDownloadFromIASource {

        companion object {

            /**
             * Companion state, so cookies set by one create call stay in the jar used by later
             * services.
             */
            private val cookieJarHelper = CookieJarHelper()

            fun create(cookieMap: Map<String, String>, url: String): FileDownloadFromIASource {
                cookieJarHelper.apply {
                    setCookie(url, cookieMap)
                }

                val base = Uri.parse(url).buildUpon().clearQuery().build().toString() + "/"

                return Retrofit.Builder()
                    .baseUrl(base)
                    .client(OkHttpClientSingleton.getInstanceWithCookieJar(cookieJarHelper))
                    .build()
                    .create(FileDownloadFromIASource::class.java)
            }
        }

        /**
         * Streaming keeps the body unbuffered so saveFileInternalStorage can copy it in chunks.
         * Passing "" as the Url resolves to the base URL itself.
         */
        @Streaming
        @GET("")
        suspend fun getFileFromIA(
            @Url url: String,
            @QueryMap queryMap: Map<String, String>,
        ): Response<ResponseBody>
    }

    interface FileDownloadCallback {
        suspend fun downloadFinished(downloadStatus: FileDownloadStatus)
    }

    /**
     * Splits a "k=v; k2=v2" cookie header into a map. Whitespace is stripped from keys only. The
     * limit of 2 keeps any "=" inside a value, so "t=x=y" gives key "t" with value "x=y". A
     * repeated key keeps its last value. A part without "=" makes index 1 throw.
     */
    @Throws(IOException::class)
    fun getCookieMapForCookieJar(cookies: String): Map<String, String> {
        val cookieMap = mutableMapOf<String, String>()

        cookies.split(";").forEach { cookieKeyAndValue ->
            val key = cookieKeyAndValue.split("=", limit = 2)[0].filterNot { it.isWhitespace() }
            cookieMap[key] = cookieKeyAndValue.split("=", limit = 2)[1]
        }

        return cookieMap
    }

    /**
     * A parameter that repeats keeps only its first value, since getQueryParameter returns the
     * first.
     */
    fun getQueryMapFromUrl(url: String): Map<String, String> {
        return Uri.parse(url).queryParameterNames.associateWith { name ->
            Uri.parse(url).getQueryParameter(name).toString()
        }
    }

    /**
     * Returns the decoded filename parameter of the first Content-Disposition header. It returns
     * null when there is no such header or no parameter written exactly as " filename".
     */
    fun getFileNameFromHeader(response: Response<ResponseBody>): String? {
        response.headers().find {
            it.first.equals("content-disposition", ignoreCase = true)
        }?.second?.split(";")?.forEach {
            val splitKeyAndValue = it.split("=", limit = 2)
            if (splitKeyAndValue.size == 2) {
                // The leading space matches the parameter after "; ". For example, "attachment;
                // filename=a%20b.pdf" gives "a b.pdf". The header name matches in any case.
                if (splitKeyAndValue[0] == " filename") {
                    return Uri.decode(splitKeyAndValue[1])
                }
            }
        }

        return null
    }

    /**
     * Returns the raw header value, including any parameters such as a charset.
     */
    fun getMimeTypeFromHeader(response: Response<ResponseBody>): String? {
        response.headers().find {
            it.first.equals("content-type", ignoreCase = true)
        }?.second?.let {
            return it
        }

        return null
    }

    suspend fun getFileFromIndeed(url: String) {
        try {
            // The cookies come from the WebView's store, so the request carries the same session
            // as the page.
            val cookies = CookieManager.getInstance().getCookie(url)
            val cookieMap = getCookieMapForCookieJar(cookies)
            val queryMap = getQueryMapFromUrl(url)
            val service = FileDownloadFromIASource.create(cookieMap, url)
            val response = service.getFileFromIA("", queryMap)

            val fileName = getFileNameFromHeader(response)
            if (fileName == null) response.body()?.close()
            val downloadDir = File(context.cacheDir.path + "/download")
            val file = File(downloadDir, fileName)
            // The resolved path must lie inside the download folder. A name such as "../x"
            // resolves outside it and is rejected before anything is written.
            if (!file.canonicalPath.startsWith(downloadDir.canonicalPath + File.separator)) {
                response.body()?.close()
                throw IOException("Invalid file name: $fileName")
            }
            file.parentFile?.let {
                it.mkdir()
            }
            // saveFileInternalStorage logs copy errors and deletes the partial file instead of
            // rethrowing, so the existence check below decides between success and error.
            saveFileInternalStorage(response.body(), file)

            if (file.exists()) {
                callback.downloadFinished(FileDownloadStatus.Success(file, getMimeTypeFromHeader(response)))
            } else {
                callback.downloadFinished(FileDownloadStatus.Error)
            }

        } catch (e: Exception) {
            // Any exception thrown in the steps above is reported here and turned into an Error
            // callback.
            FirebaseCrashlytics.getInstance().recordException(
                Exception(FileDownloadFromIndeedRepository::class.java.name, e)
            )
            callback.downloadFinished(FileDownloadStatus.Error)
        }
    }

    /**
     * Throws when the body is null. It replaces any existing file, then copies on the IO
     * dispatcher.
     */
    private suspend fun saveFileInternalStorage(body: ResponseBody?, file: File) {
        if (body == null) {
            throw IOException("Response body is empty")
        }
        if (file.exists()) {
            file.delete()
        }

        var input: InputStream? = null
        var fileOutputStream: FileOutputStream? = null
        try {
            withContext(Dispatchers.IO) {
                input = body.byteStream()
                // アプリのキャッシュ領域へ保存
                fileOutputStream = FileOutputStream(file)
                fileOutputStream.use { output ->
                    val buffer = ByteArray(4096)
                    var read: Int
                    // Reads 4096-byte chunks until read returns -1, writing only the bytes
                    // actually read.
                    while (input?.read(buffer).also { read = it!! } != -1) {
                        output!!.write(buffer, 0, read)
                    }
                    output!!.flush()
                }
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(
                Exception(FileDownloadFromIndeedRepository::class.java.name, e)
            )
            file.delete()
        } finally {
            // Both streams are closed even after a failure. The response body is released through
            // its input stream.
            withContext(Dispatchers.IO) {
                input?.close()
                fileOutputStream?.close()
            }
        }
    }

    companion object {

        /**
         * Deletes the path if it exists. A non-empty directory is not removed, because File.delete
         * needs it to be empty.
         */
        suspend fun clearDownloadFile(targetFileDir: String) {
            withContext(Dispatchers.IO) {

                // IO thread の処理
                File(targetFileDir).takeIf { it.exists() }?.delete()
            }
        }

        // Blobでエンコードされたファイルを取得するが、ここではまだBase64ファイルが取得されるだけ
        fun getBase64StringFromBlobUrl(blobUrl: String): String {
            // Returns a javascript: URL for a WebView to load. It fetches the blob inside the page
            // and passes the resulting data URL to TWNAndroidIA.processBase64Data. On an error,
            // abort or timeout it calls onErrorBlobUrl instead. blobUrl is inserted into a
            // single-quoted JavaScript string.
            return """
                javascript: var xhr = new XMLHttpRequest();
                xhr.open('GET', '$blobUrl', true);
                xhr.setRequestHeader('Content-type','application/pdf;charset=UTF-8');
                xhr.responseType = 'blob';
                xhr.onload = function() {
                    if (200 <= this.status && this.status < 300) {
                        var blobPdf = this.response;
                        var reader = new FileReader();
                        reader.readAsDataURL(blobPdf);
                        reader.onloadend = function() {
                            base64data = reader.result;
                            TWNAndroidIA.processBase64Data(base64data);
                        }
                    }
                };
                xhr.onerror = function() {
                    TWNAndroidIA.onErrorBlobUrl();
                };
                xhr.onabort = function() {
                    TWNAndroidIA.onErrorBlobUrl();
                };
                xhr.ontimeout = function() {
                    TWNAndroidIA.onErrorBlobUrl();
                };
                xhr.send();
            """.trimIndent()
        }
    }
}
