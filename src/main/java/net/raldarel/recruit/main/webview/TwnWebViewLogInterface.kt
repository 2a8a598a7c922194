/*
 * Bridges page JavaScript to native analytics through methods marked @JavascriptInterface, which a
 * WebView calls on a background thread once the object has been registered. The AppsFlyer method
 * takes four required keys from a JSON query; the Firebase method logs a PPC apply completion;
 * sendLogForApp turns a flat JSON string map into an Adobe state or action call with the common
 * parameters added. Each bridge method returns quietly when context is null, and it records
 * failures to Crashlytics wrapped in IllegalStateException rather than letting them reach the
 * page.
 */
package net.raldarel.recruit.main.webview

import android.content.Context
import android.webkit.JavascriptInterface
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import net.raldarel.recruit.analytics.firebase.FirebaseAnalyticsSender
import net.raldarel.recruit.util.AdobeMobileAnalyticsWrapper
import net.raldarel.recruit.util.AppsFlyerUtil

class TwnWebViewLogInterface(private val context: Context?) {
    private val gson = Gson()

    companion object {
        private const val LOG_KEY_SLC = "slc"
        private const val LOG_KEY_PRC = "prc"
        private const val LOG_KEY_EMC = "emc"
        private const val LOG_KEY_JC = "jc"
        private const val ACTION_NAME = "LogNo768"
    }

    /**
     * Copies only slc, prc, emc and jc and drops every other key; for example,
     * {"slc":"a","prc":1,"emc":"b","jc":"c","x":2} gives four entries, with prc as the Double 1.0
     * because Gson reads numbers into Any as Double. An empty string makes fromJson return null,
     * so the cast throws and the caller records the exception.
     */
    fun getApplyCompleteLogParameters(jsonString: String): MutableMap<String, Any> {
        @Suppress("UNCHECKED_CAST")
        val rawMap = Gson().fromJson(
            jsonString,
            object : TypeToken<Map<String, Any>>() {}.type
        ) as Map<String, Any?>

        return HashMap<String, Any>().apply {
            // also returns the value it was given, so the throw happens only when the key is
            // absent or its value is null; the first missing key stops the parse.
            rawMap[LOG_KEY_SLC]?.also { put(LOG_KEY_SLC, it) } ?: throw IllegalArgumentException("Key 'slc' is missing")
            rawMap[LOG_KEY_PRC]?.also { put(LOG_KEY_PRC, it) } ?: throw IllegalArgumentException("Key 'prc' is missing")
            rawMap[LOG_KEY_EMC]?.also { put(LOG_KEY_EMC, it) } ?: throw IllegalArgumentException("Key 'emc' is missing")
            rawMap[LOG_KEY_JC]?.also { put(LOG_KEY_JC, it) } ?: throw IllegalArgumentException("Key 'jc' is missing")
        }
    }

    /**
     * PPC応募完了時にAppsflyerログを送信
     * @param query application log code
     */
    @JavascriptInterface
    fun sendAppsflyerApplyCompleteEvent(query: String) {
        // Assigning to a non-null local also makes the context usable inside the try block.
        val context = this.context ?: return
        try {
            val eventParameters = getApplyCompleteLogParameters(query)
            AppsFlyerUtil.trackApplyCompletePPC(
                context,
                eventParameters
            )
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(IllegalStateException(e))
        }
    }

    /**
     * PPC応募完了時にFirebaseログを送信
     */
    @JavascriptInterface
    fun sendFirebaseApplyCompleteEvent() {
        val context = this.context ?: return
        try {
            FirebaseAnalyticsSender.logEventForCompletePPC(context)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(IllegalStateException(e))
        }
    }

    /**
     * アプリのアドビアナリティクスにログを送信
     * @param query analytics log parameter
     */
    @JavascriptInterface
    fun sendLogForApp(query: String) {
        val context = this.context ?: return
        try {
            val typeToken = object : TypeToken<Map<String, String?>>() {}.type
            // toMutableMap makes a copy, which lets the special keys below be removed.
            val map = gson.fromJson<Map<String, String?>>(query, typeToken).toMutableMap()

            val pageName = map["pageName"]
            val products = map["products"]
            val events = map["events"]
            // toBoolean on a nullable String is true only for "true" in any letter case, so a
            // missing isPageView counts as false.
            val isStateReport = map["isPageView"].toBoolean()

            // These keys are taken out so that they are not sent as ordinary context data.
            map.remove("pageName")
            map.remove("isPageView")
            map.remove("products")
            map.remove("events")

            // productsとeventsが存在する場合、マップに追加
            if (products != null) map["&&products"] = products
            if (events != null) map["&&events"] = events

            // This is checked before the common parameters are added, so it reflects only page
            // values; a query holding only pageName and isPageView "false" leaves an empty map,
            // and nothing is sent.
            val hasActionParam = map.isNotEmpty()

            // 共通ログパラメータを付与
            map.putAll(TwnWebViewCommonLog(context).parameters)

            // A page view takes priority even when action parameters exist, and since there is no
            // else branch, nothing is sent when neither case applies.
            when {
                isStateReport -> {
                    // ステート計測でSPのみ
                    AdobeMobileAnalyticsWrapper.trackStateToSp(pageName, map)
                }

                hasActionParam -> {
                    // アクション計測でSPのみ
                    AdobeMobileAnalyticsWrapper.trackActionToSp(ACTION_NAME, map)
                }
            }
        } catch (e: Throwable) {
            // Unlike the other bridge methods, this catches every Throwable, including errors.
            FirebaseCrashlytics.getInstance().recordException(IllegalStateException(e))
        }
    }
}
