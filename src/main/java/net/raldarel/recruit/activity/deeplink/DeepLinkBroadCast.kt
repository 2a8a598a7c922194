/*
 * Decides where an incoming deep link leads. The launching activity passes itself to
 * sendBroadCastForDeeplink. That sends a local broadcast with the action packageName +
 * ".DEEPLINK". If any receiver is registered, the user must confirm in a dialog before the link is
 * handled; if none is, handling goes straight on. doContinue then stores the launch mode on the
 * application and reads the query parameters. Those parameters are sent to Site Catalyst. Finally
 * it either opens the detail web view or restarts MainActivity. The DeepLinkInfo passed in
 * supplies the page name, launch mode and referrer used along the way.
 */
package net.raldarel.recruit.activity.deeplink

import android.content.Intent
import android.net.Uri

import androidx.appcompat.app.AlertDialog
import androidx.collection.ArrayMap
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.firebase.crashlytics.FirebaseCrashlytics

import net.raldarel.recruit.R
import net.raldarel.recruit.RaldarelApplication
import net.raldarel.recruit.activity.MainActivity
import net.raldarel.recruit.ds.master.dao.LargeAreaDao
import net.raldarel.recruit.ds.master.dao.LargeAreaUnitDao
import net.raldarel.recruit.dto.SearchConditionDto
import net.raldarel.recruit.dto.master.LargeAreaDto
import net.raldarel.recruit.main.webview.DetailWebActivity
import net.raldarel.recruit.main.webview.config.TwnWebResourceRequest
import net.raldarel.recruit.main.webview.config.ViewJobWebViewConfig
import net.raldarel.recruit.main.webview.config.WebViewAccessHelper
import net.raldarel.recruit.util.PreferenceUtil
import net.raldarel.recruit.util.SiteCatalystUtil

/**
 * DeepLink を処理するための Broadcast を送信し、検知時の処理を行う
 */
class DeepLinkBroadCast(private val info: DeepLinkInfo) {

    companion object {
        /**
         * Compared with the intent data's host to choose the detail path. For example, a URI whose
         * host is appInput and whose last path segment is 123 gives joid "123".
         */
        private const val APPLY_URL = "appInput"
    }

    /**
     * DeepLink 用の Broadcast を送信し、受信側がいれば確認ダイアログを表示する
     * @param activity Activity
     */
    fun sendBroadCastForDeeplink(activity: FragmentActivity) {
        // LocalBroadcastManager.sendBroadcast returns true only when at least one registered
        // receiver matched this action. That return value is what decides whether the dialog is
        // shown.
        val broadcastManager = LocalBroadcastManager.getInstance(activity.applicationContext)
        val intent = Intent().setAction(activity.packageName + ".DEEPLINK")
        if (broadcastManager.sendBroadcast(intent)) {
            val builder = AlertDialog.Builder(activity)
            builder.setTitle(R.string.message_deeplink_confirmation_dialog_title)
            builder.setMessage(R.string.message_depplink_confirmation_dialog_message)
            builder.setCancelable(true)
            // Only the positive button continues the link. The negative button and cancelling
            // (back or tapping outside) both finish the activity, so the link is dropped.
            builder.setPositiveButton(R.string.label_positive_button) { _, _ -> doContinue(activity) }
            builder.setNegativeButton(R.string.label_negative_button) { _, _ -> activity.finish() }
            builder.setOnCancelListener { activity.finish() }
            builder.show()
        } else {
            // With no receiver there is nothing to confirm, so the link is handled at once.
            doContinue(activity)
        }
    }

    /**
     * 処理継続する
     * @param activity Activity
     */
    private fun doContinue(activity: FragmentActivity) {
        // スタートの種類をアプリに残す
        val ap = activity.application as RaldarelApplication
        // Stored on the application object, which outlives this activity; the activity is finished
        // on every path below.
        ap.launchMode = info.getLaunchMode()

        // URLパラメータを取得
        val paramMap = getParameters(activity)

        // SC送信
        sendSiteCatalyst(activity, paramMap)

        // 表示対象の詳細ID取得
        var joid = ""
        // The last path segment becomes joid. A URI with no path segment leaves joid empty.
        val uri = activity.intent.data
        if (uri != null) {
            joid = uri.lastPathSegment ?: ""
        }

        // 次画面へ遷移
        val host = activity.intent.data?.host
        // Both conditions must hold. A link with host appInput but no path segment goes to the
        // main screen instead.
        if (APPLY_URL == host && joid.isNotEmpty()) {
            // アプライ遷移
            moveToDetail(activity, joid)
        } else {
            // メイン遷移
            moveToMain(activity, paramMap)
        }
    }

    /**
     * URLパラメータを取得
     * @param activity Activity
     * @return 取得したマップ
     */
    private fun getParameters(activity: FragmentActivity): HashMap<String, List<String>> {
        // Stays empty unless the intent is ACTION_VIEW with data, so in that case both analytics
        // and the area update see no parameters.
        val paramMap = HashMap<String, List<String>>()
        val intent = activity.intent
        if (Intent.ACTION_VIEW == intent.action) {
            // URLのパラメータを取得
            val uri = intent.data
            if (uri != null) {
                val paramNames = uri.queryParameterNames
                for (key in paramNames) {
                    // Every value of a repeated key is kept in order. For example, ?ac=01&ac=02
                    // gives "ac" -> ["01", "02"].
                    val list = uri.getQueryParameters(key)
                    paramMap[key] = list
                }
            }
        }
        return paramMap
    }

    /**
     * 詳細画面へ遷移させる
     * @param activity Activity
     * @param joid joid
     */
    private fun moveToDetail(activity: FragmentActivity, joid: String) {
        // joid は JavaScript の文字列リテラルに埋め込むためエンコードする
        // javascript: URL は実行前に一度デコードされるため ' は二重にエンコードする
        val url = String.format(
            "javascript:location.href = '%s';",
            WebViewAccessHelper.apiUrl.getApiUrl(activity) + "/appInpt/?joid=" + Uri.encode(joid).replace("'", "%2527")
        )
        // The javascript: URL is wrapped in a request and a config, then handed to
        // DetailWebActivity under the extra key TWN_WEBVIEW_CONFIG.
        val webResourceRequest = TwnWebResourceRequest(Uri.parse(url))
        val viewJobWebViewConfig = ViewJobWebViewConfig(webResourceRequest)
        val intent = Intent(activity, DetailWebActivity::class.java)
        intent.putExtra("TWN_WEBVIEW_CONFIG", viewJobWebViewConfig)
        ContextCompat.startActivity(activity, intent, null)
        // The deep-link activity finishes right after starting the detail screen, so it is not
        // left on the back stack.
        activity.finish()
        // The raw data string, or a fixed placeholder when it is null, is attached as a custom
        // key. A non-fatal exception is then recorded, so each scheme-triggered apply entry shows
        // up in Crashlytics.
        FirebaseCrashlytics.getInstance().setCustomKey("SCHEME", activity.intent.dataString ?: "scheme is null")
        FirebaseCrashlytics.getInstance().recordException(IllegalStateException("call ApplyInput from URL scheme"))
    }

    /**
     * メイン画面へ遷移させる
     *
     * @param activity  現在のアクティビティ
     * @param paramMap  スタートURLに付与したパラメータマップ
     */
    private fun moveToMain(activity: FragmentActivity, paramMap: HashMap<String, List<String>>) {
        // パラメータに AC が存在する場合はAC更新
        if (paramMap.containsKey("ac")) {
            val lAreaDao = LargeAreaDao(activity.applicationContext)
            val lcds = paramMap["ac"]
            // Only the first "ac" value is used. When the list or its first element is null, this
            // fixed default code is used instead.
            var areaCd = "041"
            if (lcds != null && lcds[0] != null) {
                areaCd = lcds[0]
            }
            val lArea = lAreaDao.findByLAreaCd(areaCd)

            // The unit is looked up from the found area's unit code. Station, sArea and xsArea are
            // cleared so that the saved condition holds only the large area.
            val lAreaUnitDao = LargeAreaUnitDao(activity.applicationContext)
            val conditionDto = SearchConditionDto()
            conditionDto.lAreaUnit = lAreaUnitDao.findByLAreaUnitCd(lArea.lAreaUnitCd)
            conditionDto.lArea = lArea
            conditionDto.station = null
            conditionDto.sArea = null
            conditionDto.xsArea = null
            conditionDto.locationType = "0"
            PreferenceUtil.setSearchConditionDto(activity.applicationContext, conditionDto)
            // TOPのWebViewが読むLエリア
            PreferenceUtil.setString(activity.applicationContext, "pref_key_larea_code_for_webview", LargeAreaDto.getJSONString(lArea))
        }

        // メイン画面へ遷移させる
        val launchIntent = Intent(activity.applicationContext, MainActivity::class.java)
        // NEW_TASK with CLEAR_TASK removes every activity in the existing task, so MainActivity
        // starts as the only root.
        launchIntent.addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK
                or Intent.FLAG_ACTIVITY_CLEAR_TASK
        )
        activity.finish()
        activity.startActivity(launchIntent)
    }

    /**
     * Site Catalystにサマリ用のトラッキング情報を送信します
     * @param activity 呼び出し元のActivity
     * @param paramMap paramMap
     */
    private fun sendSiteCatalyst(
        activity: FragmentActivity,
        paramMap: HashMap<String, List<String>>
    ) {
        // Only keys present in the URL get an entry. Each entry holds the first value of that key.
        val params = ArrayMap<String, String?>()
        // パラメータからvid取得
        val vidKey = activity.getString(R.string.url_parameter_visitor_id)
        if (paramMap.containsKey(vidKey)) {
            val vids = paramMap[vidKey]
            params[vidKey] = vids?.get(0)
        }
        // パラメータからvc取得
        val vcKey = activity.getString(R.string.url_parameter_vos_code)
        if (paramMap.containsKey(vcKey)) {
            val vcd = paramMap[vcKey]
            params[vcKey] = vcd?.get(0)
        }
        // The extra-launch event is sent with the page name, launch mode, the collected vid/vc
        // parameters and the referrer from DeepLinkInfo. The app-indexing launch is tracked after
        // it.
        SiteCatalystUtil.trackEventExtraLaunch(
            activity.applicationContext,
            info.getEventPageName(),
            info.getLaunchMode(),
            params,
            info.getDeepLinkReferrer())
        SiteCatalystUtil.trackEventAppIndexingLaunchToSp(activity.applicationContext)
    }
}
