/*
 * Collects a fixed set of analytics values, keyed by Adobe eVar names, once when the object is
 * constructed. Kotlin runs property initializers from top to bottom, so the UUIDs, version, A/B
 * log and push state are all resolved before parameters is built from them. Missing values become
 * empty strings rather than nulls, and with a null context the A/B and push entries are empty. As
 * a data class, equality and hashCode depend only on context.
 */
package net.raldarel.recruit.main.webview

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import net.raldarel.recruit.analytics.adobe.LogEvar56
import net.raldarel.recruit.util.AppsFlyerUtil
import net.raldarel.recruit.util.SiteCatalystUtil
import net.raldarel.recruit.util.UUIDWrapper
import calvizo.pusna.rs.PusnaRs

data class TwnWebViewCommonLog(val context: Context?) {
    companion object {
        const val APP_UUID = "eVar143"
        const val APP_VERSION = "eVar144"
        const val APPSFLYER_UUID = "eVar145"
        const val AB_IDENTIFIER1 = "eVar146"
        const val AB_IDENTIFIER2 = "eVar147"
        const val PUSH_STATE = "eVar148"
        const val APP_NAME = "Android\u30bf\u30a6\u30f3\u30ef\u30fc\u30af"
        const val PUSH_ENABLED_DEVICE_APP_ON = "On"
        const val PUSH_ENABLED_DEVICE_ON_APP_OFF = "端末On/アプリOff"
        const val PUSH_ENABLED_DEVICE_OFF_APP_ON = "端末Off/アプリOn"
        const val PUSH_ENABLED_DEVICE_OFF_APP_OFF = "Off"
    }

    /**
     * A null result from UUIDWrapper becomes an empty string, so parameters holds no null values.
     */
    private val appUuid: String = UUIDWrapper.getUUID(context) ?: ""
    /**
     * There is no separator: a version of "5.0" gives APP_NAME followed directly by "5.0".
     */
    private val appVersion: String = APP_NAME + SiteCatalystUtil.getAppVersion(context)
    private val appsFlyerId: String = AppsFlyerUtil.getAppsFlyerUID(context) ?: ""

    // ABテストの情報
    private val abIdentifier1 = context?.let {
        LogEvar56.getAbTestLog(it)
    } ?: ""
    private val abIdentifier2 = ""

    // プッシュ通知の情報
    private val pushState = context?.let { getPushStatus(it) } ?: ""

    @JvmField
    val parameters = mapOf(
        APP_UUID to appUuid,
        APP_VERSION to appVersion,
        APPSFLYER_UUID to appsFlyerId,
        AB_IDENTIFIER1 to abIdentifier1,
        AB_IDENTIFIER2 to abIdentifier2,
        PUSH_STATE to pushState
    )

    private fun getPushStatus(context: Context): String {
        // This is the system-level notification permission for the app, and the next line reads
        // the app's own push flag from PusnaRs.
        val deviceEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
        val appEnabled = PusnaRs.from(context).isEnabled
        // The two flags map to four labels; for example, device enabled with the app disabled
        // gives PUSH_ENABLED_DEVICE_ON_APP_OFF.
        return when {
            deviceEnabled && appEnabled -> PUSH_ENABLED_DEVICE_APP_ON             // 端末On/アプリOn
            deviceEnabled && !appEnabled -> PUSH_ENABLED_DEVICE_ON_APP_OFF        // 端末On/アプリOff
            !deviceEnabled && appEnabled -> PUSH_ENABLED_DEVICE_OFF_APP_ON        // 端末Off/アプリOn
            else -> PUSH_ENABLED_DEVICE_OFF_APP_OFF
        }
    }
}
