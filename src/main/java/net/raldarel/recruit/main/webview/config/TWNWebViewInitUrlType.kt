/*
 * Builds the first request a web view loads, with one variant per start page. Each getRequest
 * joins the API base URL from WebViewAccessHelper.apiUrl with a fixed path or query, and sets that
 * text as the Crashlytics custom key AfterWebViewURL before returning. Most variants wrap the
 * result in a TwnWebResourceRequest. Top, and Link when it has no request, go through makeTopUrl,
 * which reads the stored large-area code from preferences. Login and Link carry caller data, while
 * the other variants are stateless objects.
 */
package net.raldarel.recruit.main.webview.config

import android.content.Context
import android.net.Uri
import android.os.Parcelable
import android.webkit.WebResourceRequest

import com.google.firebase.crashlytics.FirebaseCrashlytics

import kotlinx.parcelize.Parcelize

import net.raldarel.recruit.dto.master.LargeAreaDto
import net.raldarel.recruit.util.PreferenceUtil

/**
 * Callers pick a variant and call getRequest with a Context, which is needed for both the base URL
 * and the preference lookup.
 */
sealed class TWNWebViewInitUrlType {
    abstract fun getRequest(context: Context): WebResourceRequest

    object Top : TWNWebViewInitUrlType() {
        override fun getRequest(context: Context): WebResourceRequest {
            // makeTopUrl runs once for the Crashlytics key and again for the request, so the
            // preference is read twice per call.
            FirebaseCrashlytics.getInstance().setCustomKey("AfterWebViewURL", makeTopUrl(context))

            return TwnWebResourceRequest(Uri.parse(makeTopUrl(context)))
        }
    }

    object KeepList : TWNWebViewInitUrlType() {
        override fun getRequest(context: Context): WebResourceRequest {
            FirebaseCrashlytics.getInstance()
                .setCustomKey("AfterWebViewURL", "${WebViewAccessHelper.apiUrl.getApiUrl(context)}/keepList/")

            return TwnWebResourceRequest(Uri.parse("${WebViewAccessHelper.apiUrl.getApiUrl(context)}/keepList/"))
        }
    }

    object ViewHistoryTWN : TWNWebViewInitUrlType() {
        override fun getRequest(context: Context): WebResourceRequest {
            FirebaseCrashlytics.getInstance()
                .setCustomKey("AfterWebViewURL", "${WebViewAccessHelper.apiUrl.getApiUrl(context)}/viewDoneList/")

            return TwnWebResourceRequest(
                Uri.parse("${WebViewAccessHelper.apiUrl.getApiUrl(context)}/viewDoneList/")
            )
        }
    }

    object Member : TWNWebViewInitUrlType() {
        override fun getRequest(context: Context): WebResourceRequest {
            FirebaseCrashlytics.getInstance()
                .setCustomKey("AfterWebViewURL", "${WebViewAccessHelper.apiUrl.getApiUrl(context)}/mbrInfo/")

            return TwnWebResourceRequest(Uri.parse("${WebViewAccessHelper.apiUrl.getApiUrl(context)}/mbrInfo/"))
        }
    }

    /**
     * Logout, OnBoardingLogin and Register all open rlsMvBefore and differ only in the accd value
     * passed in the query.
     */
    object Logout : TWNWebViewInitUrlType() {
        override fun getRequest(context: Context): WebResourceRequest {
            FirebaseCrashlytics.getInstance()
                .setCustomKey("AfterWebViewURL", "${WebViewAccessHelper.apiUrl.getApiUrl(context)}/rlsMvBefore/?accd=26")

            return TwnWebResourceRequest(
                Uri.parse("${WebViewAccessHelper.apiUrl.getApiUrl(context)}/rlsMvBefore/?accd=26")
            )
        }
    }

    object StartTwnUnsubscription : TWNWebViewInitUrlType() {
        override fun getRequest(context: Context): WebResourceRequest {
            FirebaseCrashlytics.getInstance()
                .setCustomKey("AfterWebViewURL", "${WebViewAccessHelper.apiUrl.getApiUrl(context)}/stpUse/")

            return TwnWebResourceRequest(Uri.parse("${WebViewAccessHelper.apiUrl.getApiUrl(context)}/stpUse/"))
        }
    }

    object OnBoardingLogin : TWNWebViewInitUrlType() {
        override fun getRequest(context: Context): WebResourceRequest {
            FirebaseCrashlytics.getInstance()
                .setCustomKey("AfterWebViewURL", "${WebViewAccessHelper.apiUrl.getApiUrl(context)}/rlsMvBefore/?accd=22")

            return TwnWebResourceRequest(
                Uri.parse("${WebViewAccessHelper.apiUrl.getApiUrl(context)}/rlsMvBefore/?accd=22")
            )
        }
    }


    object Register : TWNWebViewInitUrlType() {
        override fun getRequest(context: Context): WebResourceRequest {
            FirebaseCrashlytics.getInstance()
                .setCustomKey("AfterWebViewURL", "${WebViewAccessHelper.apiUrl.getApiUrl(context)}/rlsMvBefore/?accd=21")

            return TwnWebResourceRequest(
                Uri.parse("${WebViewAccessHelper.apiUrl.getApiUrl(context)}/rlsMvBefore/?accd=21")
            )
        }
    }

    /**
     * Unlike the object variants, Login holds per-call data and so is a class that is built for
     * each use.
     */
    class Login(
        val rqmtId: String?,
        private val viewJobTrackingKey: String?,
    ) : TWNWebViewInitUrlType() {
        override fun getRequest(context: Context): WebResourceRequest {
            val builder = StringBuilder()
            // The values are added to the string as given, without encoding; for example rqmtId
            // "123" with key "k1" gives
            // <base>/rlsMvBefore/?joid=123&accd=41&viewJobTrackingKey=k1.
            builder.append("${WebViewAccessHelper.apiUrl.getApiUrl(context)}/rlsMvBefore/?joid=${rqmtId}&accd=41")
            // The tracking parameter is added only when a key is present, so a null key leaves the
            // URL ending at accd=41.
            viewJobTrackingKey?.let {
                builder.append("&viewJobTrackingKey=$it")
            }

            FirebaseCrashlytics.getInstance().setCustomKey("AfterWebViewURL", "$builder")

            return TwnWebResourceRequest(
                Uri.parse("${builder}")
            )
        }
    }

    @Parcelize
    data class Link(val request: TwnWebResourceRequest?) : TWNWebViewInitUrlType(), Parcelable {
        override fun getRequest(context: Context): WebResourceRequest {
            // The key holds the request's string form, which is the text null when no request is
            // held, even though the top page is then loaded.
            FirebaseCrashlytics.getInstance()
                .setCustomKey("AfterWebViewURL", "$request")

            // Without a request, fall back to the top page
            return request ?: TwnWebResourceRequest(Uri.parse(makeTopUrl(context)))
        }
    }

    /**
     * The path is the English area name of the LargeAreaDto found for the stored code; if
     * lAreaEngNm is "abc", the result is <base>/abc.
     */
    fun makeTopUrl(context: Context): String {
        val areaCode = PreferenceUtil.getString(context, "pref_key_larea_code_for_webview")
        val lAreaEngNm = LargeAreaDto.getObjectFromString(areaCode).lAreaEngNm

        return "${WebViewAccessHelper.apiUrl.getApiUrl(context)}/${lAreaEngNm}"
    }


}
