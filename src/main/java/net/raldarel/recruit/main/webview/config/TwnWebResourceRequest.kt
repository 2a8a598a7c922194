/*
 * Copies the fields of a WebView WebResourceRequest into a data class that implements that
 * interface and can also be written to and rebuilt from a Parcel. convertToTwnWebResourceRequest
 * takes a snapshot of a live request, and the interface getters return the stored properties.
 * writeToParcel and CREATOR.createFromParcel must use the same field order: the Uri, three boolean
 * ints, the method string, then an optional header block.
 */
package net.raldarel.recruit.main.webview.config

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.webkit.WebResourceRequest

/**
 * [WebResourceRequest]を[Parcelable]に対応させるためのdata classです。
 *
 * @param uri URL of extracted link
 * @param isMainFrame　Whether the request is for the main framework resource
 * @param redirect Whether the request was a result of a server-side redirect.
 * @param gesture Whether a gesture (such as a click) indirectly generated the request
 * @param requestMethod The method associated with the request, for example "GET".
 * @param requestHeader The headers associated with the request. For example for HTTP/S requests these can be headers
 */
data class TwnWebResourceRequest(
    val uri: Uri,
    val isMainFrame: Boolean = false,
    val redirect: Boolean = false,
    val gesture: Boolean = false,
    val requestMethod: String = "",
    val requestHeader: MutableMap<String, String>? = mutableMapOf()
) : WebResourceRequest, Parcelable {

    override fun getUrl(): Uri {
        return uri
    }

    override fun isForMainFrame(): Boolean {
        return isMainFrame
    }

    override fun isRedirect(): Boolean {
        return redirect
    }

    override fun hasGesture(): Boolean {
        return gesture
    }

    override fun getMethod(): String {
        return requestMethod
    }

    override fun getRequestHeaders(): MutableMap<String, String>? {
        return requestHeader
    }

    override fun describeContents() = 0

    /**
     * Booleans are stored as the ints 1 or 0, and createFromParcel reads them back in this exact
     * order, so any new field must be written and read at the same position.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(uri, flags)
        out.writeInt(if (isMainFrame) 1 else 0)
        out.writeInt(if (redirect) 1 else 0)
        out.writeInt(if (gesture) 1 else 0)
        out.writeString(requestMethod).also {
            // The header block starts with a presence flag: either 1, the entry count and
            // alternating key and value strings, or a lone 0 when the map is null, so a null map
            // and an empty map (1, 0) stay distinct after a round trip.
            requestHeader?.let { requestHeaders ->
                out.writeInt(1)
                out.writeInt(requestHeaders.size).also {
                    for ((key, value) in requestHeaders) {
                        out.writeString(key).also {
                            out.writeString(value)
                        }
                    }
                }
            } ?: let {
                out.writeInt(0)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TwnWebResourceRequest> = object : Parcelable.Creator<TwnWebResourceRequest> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): TwnWebResourceRequest {
                // Because of the non-null assertions, a parcel without a Uri or method string
                // throws instead of producing a request.
                val uri : Uri = parcel.readParcelable<Uri>(TwnWebResourceRequest::class.java.classLoader)!!
                val isMainFrame = parcel.readInt() != 0
                val redirect = parcel.readInt() != 0
                val gesture = parcel.readInt() != 0
                val requestMethod = parcel.readString()!!
                var requestHeaders : MutableMap<String,String>? = null
                if(parcel.readInt() != 0){
                    val count = parcel.readInt()
                    // A LinkedHashMap sized to the count keeps the headers in the order they were
                    // written.
                    val readHeaders = LinkedHashMap<String?, String?>(count)
                    for (i in 0 until count){
                        readHeaders[parcel.readString()] = parcel.readString()
                    }
                    // The map is built with nullable types because readString may return null,
                    // then cast unchecked to the non-null type the constructor takes.
                    requestHeaders = readHeaders as MutableMap<String, String>
                } else {
                    requestHeaders = null
                }
                return TwnWebResourceRequest(
                    uri,
                    isMainFrame,
                    redirect,
                    gesture,
                    requestMethod,
                    requestHeaders
                )
            }

            override fun newArray(size: Int): Array<TwnWebResourceRequest?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * A null request gives an instance with a Uri parsed from an empty string and every other
         * property at its default, so callers always get a non-null result.
         */
        fun convertToTwnWebResourceRequest(request: WebResourceRequest?): TwnWebResourceRequest {
            return request?.let { nonNullRequest ->
                TwnWebResourceRequest(
                    nonNullRequest.url,
                    nonNullRequest.isForMainFrame,
                    nonNullRequest.isRedirect,
                    nonNullRequest.hasGesture(),
                    nonNullRequest.method,
                    nonNullRequest.requestHeaders
                )
            } ?: TwnWebResourceRequest(Uri.parse(""))
        }
    }
}
