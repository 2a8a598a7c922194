package net.raldarel.recruit.util

import android.content.Context
import com.appsflyer.AppsFlyerLib

/**
 * AppsFlyerの計測全般に関するラッパークラスです。
 */
class AppsFlyerLibWrapper {
  companion object {

    /**
     * 任意のイベントを測定する際に使用します。
     * @param context [Context]
     * @param eventName イベント名
     * @param eventValues イベントに関する情報（nullable）
     */
    @JvmStatic
    fun trackEvent(context: Context?, eventName: String, eventValues: Map<String, Any>?) {
      // A null context skips the event silently, and only the application context is passed on,
      // never an activity.
      context?.let {
        AppsFlyerLib.getInstance().logEvent(context.applicationContext, eventName, eventValues)
      }
    }
  }
}
