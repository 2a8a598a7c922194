/*
 * Reads a named value out of the cookie string the platform CookieManager holds for the app's API
 * URL, and keeps the cookie names and fixed values the web view code uses.
 */
package net.raldarel.recruit.main.webview.manager

import android.content.Context
import android.text.TextUtils
import android.webkit.CookieManager

import net.raldarel.recruit.main.webview.config.WebViewAccessHelper

class WebViewCookieManager {

    fun getCookieValue(context: Context, key: String): String {
        val cookie = CookieManager.getInstance().getCookie(WebViewAccessHelper.apiUrl.getApiUrl(context))
        // A name that merely ends with the key, such as "xctk=1", passes this check, but the
        // startsWith filter below then finds no pair and gives "".
        if (!TextUtils.isEmpty(cookie) && cookie.contains("$key=")) {
            // For "a=1; ctk=xyz; b=2" and key "ctk", the pair whose name is exactly "ctk"
            // gives "xyz".
            return cookie.split(";").map { it.trim() }
                .firstOrNull { it.startsWith("$key=") }?.substring(key.length + 1) ?: ""
        }
        return ""
    }

    companion object {
        /** R2SESSIONID */
        const val KEY_SESSION_ID: String = "R2SESSIONID"

        /** ユーザーエージェント判定 */
        const val UACC_KEY: String = "uacc"

        /** ユーザーエージェント判定値 */
        const val UACC_VALUE: String = "03"

        /** ウェブ受取設定cookie */
        const val KEY_CTK: String = "ctk"

        /** cookieキーが存在しない */
        const val NOT_EXIST_KEY_VALUE: String = ""
    }
}
