/*
 * Classifies a possibly null Uri, usually one loaded in a web view, into page kinds by reading its
 * scheme, host, path segments and query parameters. Most checks either compare the whole segment
 * list with a fixed list, test only the first segment, or, for area pages, require an area name as
 * the first segment and then look at the segments after it. The class keeps no mutable state, so
 * the checks can be called in any order and each one is decided on its own. Only
 * getLAreaCodeFromPath and isTownWebURL need a Context, which they use for the area DAOs and the
 * configured API URL.
 */
package net.raldarel.recruit.main.webview.url

import android.content.Context
import android.net.Uri
import android.text.TextUtils

import net.raldarel.recruit.ds.master.dao.LargeAreaDao
import net.raldarel.recruit.ds.master.dao.MiddleAreaDao
import net.raldarel.recruit.ds.master.dao.SmallAreaDao
import net.raldarel.recruit.ds.master.dao.XSmallAreaDao
import net.raldarel.recruit.main.webview.config.WebViewAccessHelper

/**
 * Being a data class, two instances are equal exactly when their uri values are equal.
 */
data class TwnWebUrl(val uri: Uri?) {

    companion object {
        /**
         * isTelLink compares the uri scheme against this value.
         */
        const val SCHEME_TEL = "tel"

        // エリア
        private val areaNameList = listOf("hokkaidou", "tokyo", "kanagawa", "saitama", "chiba", "tochigi", "ibaraki",
            "gunma", "oosaka", "hyogo", "kyoto", "shiga", "nara", "wakayama", "aichi", "gifu", "shizuoka", "mie",
            "hokkaidou", "aomori", "akita", "yamagata", "iwate", "miyagi", "fukushima", "niigata", "yamanashi",
            "nagano", "ishikawa", "toyama", "fukui", "hiroshima", "okayama", "yamaguchi", "tottori", "shimane",
            "kagawa", "tokushima", "ehime", "kouchi", "fukuoka", "saga", "nagasaki", "kumamoto", "ooita", "miyazaki",
            "kagoshima", "okinawa"
        )

        // 検索結果判定に使うパス名
        private val emcOrPrcNm = listOf("short", "kousyuunyuu", "haken", "part")
    }

    /** hatを含むドメインのページか判定 */
    fun isHatJobPage(): Boolean {
        uri?.authority?.split(".").let {
            if (it.isNullOrEmpty()) {
                return false
            }
            // forEach is inline, so the return inside it leaves isHatJobPage directly rather than
            // only ending the current lambda.
            it.forEach { str ->
                if (str.contains("hat")) {
                    return true
                }
            }
        }
        return false
    }

    /** Indeed申し込みファイルダウンロードか判定 */
    fun isIndeedFileDownloadLink(): Boolean {
        val pathList = uri?.pathSegments?.drop(0) ?: return false

        // The host must contain the Indeed domain and the path must be exactly these three
        // segments. An extra trailing segment makes the result false.
        return isIndeedHost() && pathList == listOf("indeedapply", "applicationpreview", "attachment")
    }

    /** Indeedへのリンクか判定 */
    fun isIndeedHost(): Boolean = uri?.host?.contains("indeed.com") ?: false

    /** タウンワークの会員登録画面か判定 */
    fun isMemberRegisterPage(): Boolean {
        val pathList = uri?.pathSegments?.drop(0)
        // With no uri, pathList is null, and null never equals the list, so the result is false
        // without an elvis.
        return pathList == listOf("member", "memRegist")
    }

    /** TOP画面か判定 */
    fun isTopPage(): Boolean {
        // /kanagawa
        val pathList = uri?.pathSegments?.drop(0) ?: return false
        // A path such as "/kanagawa" gives ["kanagawa"] and returns true. "/kanagawa/x" fails the
        // size check. An empty path makes firstOrNull null, which is not in the list.
        return areaNameList.contains(pathList.firstOrNull()) && pathList.size == 1
    }

    /** エリア選択画面か判定 */
    fun isAreaSelectPage(): Boolean {
        val pathList = uri?.pathSegments?.drop(0) ?: return false
        // This guard is needed because first() below throws on an empty list.
        if (pathList.isEmpty()) {
            return false
        }

        // エリア選択のURLを、１つ目がエリア、２つ目がareaSelectを含むか
        // /kanagawa/koshin/areaSelect
        // /saitama/areaSelect
        if (areaNameList.contains(pathList.first())) {
            // Only the second segment is tested, and only as a substring. For example,
            // "/saitama/areaSelect" gives a second segment of "areaSelect", so the result is true.
            if (pathList.drop(1).firstOrNull()?.contains("areaSelect") == true) {
                return true
            }
        }

        return false
    }

    /** 簡単エリア選択画面か判定 */
    fun isSimpleSelect(): Boolean {
        val pathList = uri?.pathSegments?.drop(0) ?: return false
        if (pathList.isEmpty()) {
            return false
        }

        // エリア選択のURLを、１つ目がエリア、２つ目がsimpleSelectを含むか
        // /kanagawa/koshin/simpleSelect
        if (areaNameList.contains(pathList.first())) {
            // As in isAreaSelectPage, only the second segment is checked, using contains.
            if (pathList.drop(1).firstOrNull()?.contains("simpleSelect") == true) {
                return true
            }
        }

        return false
    }

    /** 求人選択画面か判定 */
    fun isJobSelectPage(): Boolean {
        val pathList = uri?.pathSegments?.drop(0) ?: return false
        if (pathList.isEmpty()) {
            return false
        }

        // 職種選択のURLを、１つ目がエリア、２つ目がjobSelectを含むか
        // /kanagawa/rinji/jobSelect
        // /saitama/jobSelect
        if (areaNameList.contains(pathList.first())) {
            // The result is true when the first segment is an area name and the second contains
            // "jobSelect", as in "/saitama/jobSelect".
            if (pathList.drop(1).firstOrNull()?.contains("jobSelect") == true) {
                return true
            }
        }

        return false
    }

    /** 駅ステップ画面か判定 */
    fun isRailwaySelectPage(): Boolean {
        val pathList = uri?.pathSegments?.drop(0) ?: return false
        if (pathList.isEmpty()) {
            return false
        }

        // 駅選択のURLを、１つ目がエリア、２つ目がrailwaySelectを含むか
        // /kanagawa/rinji/railwaySelect
        // /saitama/railwaySelect
        if (areaNameList.contains(pathList.first())) {
            // The same two-segment rule as jobSelect, here with "railwaySelect".
            if (pathList.drop(1).firstOrNull()?.contains("railwaySelect") == true) {
                return true
            }
        }

        return false
    }

    /** 再検索ステップ画面か判定 */
    fun isReSearchPage(): Boolean {
        // Only the first segment is matched, and it must match exactly, so "/cndLmt/anything" also
        // counts, while "/tokyo/cndLmt" does not.
        val pathList = uri?.pathSegments?.drop(0) ?: return false
        if (pathList.isEmpty()) {
            return false
        }

        // 再検索のURLを、１つ目が以下パスを含むか。その場合はこの画面のみ
        // /cndLmt
        // /jbTypeSrch
        // /msXSAreaLmt
        // /stationSrch
        return listOf("cndLmt", "jbTypeSrch", "msXSAreaLmt", "stationSrch").contains(pathList.first())
    }

    /** 検索結果(SERPs)画面か判定 */
    fun isSerpsPage(): Boolean {
        val pathList = uri?.pathSegments?.drop(0) ?: return false
        if (pathList.isEmpty()) {
            return false
        }

        // "基本パターン"
        // 職種・こだわり条件sxよりも汎用的なエリアのURLを優先して画面タイプを判別する
        // /kanagawa/(1つ目のpath)
        if (areaNameList.contains(pathList.first())) {
            // Once the first segment is an area name, the result is decided inside this branch and
            // the patterns further down are never tried. Each later segment is tested for these
            // prefixes as substrings, or for an exact match in emcOrPrcNm. For example,
            // "/kanagawa/jc_001" matches "jc_", and "/tokyo/short" matches exactly.
            pathList.drop(1).forEach {
                if (listOf("ct_ma", "ct_sa", "tw_sa", "sc_ss", "jc_", "jmc_", "emc_", "prc_", "brdc_", "kwd_", "tdc_").find { word -> it.contains(word) } != null) {
                    return true
                }
                if (emcOrPrcNm.contains(it)) {
                    return true
                }
            }
            // An area-first path with no matching later segment returns false here, even
            // "/tokyo/joSrchRsltList".
            return false
        }

        // "職種からパターン" または 1つ目のpathに jc_ などを含む
        // /jc_1234 など
        if (listOf("jc_", "prc_", "fcc_", "uvc_", "kwd_", "lc_", "tdc_").find { pathList.first().contains(it) } != null) {
            // This point is reached only when the first segment is not an area name. The prefixes
            // are searched within that first segment alone, so "/jc_1234/x" is true.
            return true
        }

        // "新着案件パターン/railwaysパターン" 1つ目のpathがrailway
        // /railway/lc_123/lc_234など
        if (pathList.first() == "railway") {
            // The path must be "railway" followed by a second segment that contains "lc_". Later
            // segments are not examined.
            if (pathList.drop(1).firstOrNull()?.contains("lc_") == true) {
                return true
            }
        }

        // "URL直リンク(ショートカット化したURL)" サーチ画面
        // /joSrchRsltList?... とqueryparameter
        if (pathList.first() == "joSrchRsltList") {
            // Any query string is accepted; only the first segment is checked.
            return true
        }

        return false
    }

    /** 詳細画面か判定 */
    fun isDetailPage(): Boolean {
        val pathList = uri?.pathSegments?.drop(0)
        // A null segment list gives a null firstOrNull, which does not equal "detail".
        return pathList?.firstOrNull() == "detail"
    }

    /** クリップ一覧か判定 */
    fun isKeepListPage(): Boolean {
        val pathList = uri?.pathSegments?.drop(0) ?: return false
        if (pathList.isEmpty()) {
            return false
        }
        if (pathList.first() == "keepList") {
            return true
        }
        return false
    }

    /** 申込み完了画面か判定 */
    fun isApplyCompletePage(): Boolean {
        val pathList = uri?.pathSegments?.drop(0)
        return pathList?.firstOrNull() == "applyComplete"
    }

    /** 申込み入力画面か判定 */
    fun isApplyInputPage(): Boolean {
        val pathList = uri?.pathSegments?.drop(0) ?: return false
        if (pathList.isEmpty()) {
            return false
        }
        if (pathList.first() == "appInpt") {
            return true
        }
        return false
    }

    /** マイページか判定 */
    fun isMyPage(): Boolean {
        val pathList = uri?.pathSegments?.drop(0)
        // The path must be exactly ["myPage"]; "/myPage/x" is false.
        return pathList == listOf("myPage")
    }

    /** 応募済み一覧か判定 */
    fun isMyJobPage(): Boolean {
        val pathList = uri?.pathSegments?.drop(0) ?: return false
        if (pathList.isEmpty()) {
            return false
        }
        if (pathList.first() == "appDoneList") {
            return true
        }
        return false
    }

    /** 会員登録確認画面か判定 */
    fun isConfirmSubscriptionPage(): Boolean {
        val pathList = uri?.pathSegments?.drop(0)
        return pathList == listOf("member", "memRegist", "confirm")
    }

    /** 会員情報入力画面か判定 */
    fun isInputMemberInfoPage(): Boolean {
        val pathList = uri?.pathSegments?.drop(0)
        return pathList == listOf("member", "memRegist", "memInput")
    }

    /** 認証キー入力(会員登録)画面か判定 */
    fun isInputAuthKeyPage(): Boolean {
        val pathList = uri?.pathSegments?.drop(0)
        return pathList == listOf("member", "memRegist", "authInput")
    }

    /** 電話応募画面か判定 */
    fun isTelApplyPage(): Boolean {
        val pathList = uri?.pathSegments?.drop(0)
        return pathList?.firstOrNull() == "telApp"
    }

    /** TOWNWORKの登録済みメールアドレス存在エラー画面判定 */
    fun isMailDuplicateErrorPage(): Boolean {
        val pathList = uri?.pathSegments?.drop(0)
        return pathList == listOf("member", "mailDupErr")
    }

    /** 会員情報確認(RALDAREL)画面か判定 */
    fun isConfirmTwnSubscriptionPage(): Boolean {
        val pathList = uri?.pathSegments?.drop(0)
        return pathList == listOf("member", "memInfoMustAdd", "confirm")
    }

    /** 会員情報入力(RALDAREL)画面か判定 */
    fun isStartTwnSubscriptionPage(): Boolean {
        val pathList = uri?.pathSegments?.drop(0)
        return pathList == listOf("member", "memInfoMustAdd")
    }


    /** 利用停止(RALDAREL)完了画面か判定 */
    fun isCompleteTwnUnsubscriptionPage(): Boolean {
        val pathList = uri?.pathSegments?.drop(0)
        return pathList == listOf("stpUseCmpltn")
    }

    /** 利用停止(RALDAREL)画面か判定 */
    fun isStartTwnUnsubscriptionPage(): Boolean {
        val pathList = uri?.pathSegments?.drop(0)
        return pathList == listOf("stpUse")
    }

    /** 利用停止(RALDAREL)確認画面か判定 */
    fun isConfirmTwnUnsubscriptionPage(): Boolean {
        val pathList = uri?.pathSegments?.drop(0)
        return pathList == listOf("stpUseCnfrm")
    }


    /** HTTP直リンクか判定 */
    fun isHttpLinkPage(): Boolean {
        return uri?.scheme == "http"
    }

    /** TELリンクか判定 */
    fun isTelLink(): Boolean {
        return uri?.scheme == SCHEME_TEL
    }

    /** 会員認証画面か判定 */
    fun isLoginPage(): Boolean {
        val pathList = uri?.pathSegments?.drop(0) ?: return false
        // Two login paths are accepted, and each must match exactly.
        return pathList == listOf("member", "OAuthLogin") || pathList == listOf("member", "OIDCLogin")
    }

    /** ログアウト画面か判定 */
    fun isLogoutPage(): Boolean {
        val pathList = uri?.pathSegments?.drop(0)
        return pathList == listOf("member", "logout")
    }

    /** 既存ユーザ登録画面か判定 */
    fun isMemberInCompLoginPage(): Boolean {
        val pathList = uri?.pathSegments?.drop(0)
        return pathList == listOf("member", "inCompLogin")
    }

    /** 会員リマインダー画面か判定 */
    fun isMemberRemindPage(): Boolean {
        val pathList = uri?.pathSegments?.drop(0)
        return pathList == listOf("member", "remind")
    }

    /** 会員情報画面か判定 */
    fun isMemberInfo(): Boolean {
        val pathList = uri?.pathSegments?.drop(0)
        return pathList == listOf("mbrInfo")
    }

    /** 会員情報編集画面か判定　（パスワード設定） */
    fun isMemberPasswordChangePage(): Boolean {
        val pathList = uri?.pathSegments?.drop(0)
        return pathList == listOf("member", "mbPasswdChg")
    }

    /** 会員情報変更のエラー画面か判定 */
    fun isMemberInfoValidateErrorPage(): Boolean {
        val pathList = uri?.pathSegments?.drop(0)
        return pathList == listOf("profileErr")
    }

    /** リクルートポイント会員登録／ログイン画面か判定（リクルートポイントのリンク） */
    fun isReqponMemberInfoChangePage(): Boolean {
        val pathList = uri?.pathSegments?.drop(0) ?: return false
        // After the elvis return above, uri is smart-cast to non-null. Both the exact path and
        // this query value must match for a true result.
        return pathList == listOf<String>("rlsMvBefore") && uri.getQueryParameter("accd") == "25"
    }

    /** リクルートポイント会員登録／ログイン画面の後画面か判定（タウンワークのリンク） */
    fun isReqponLoginAfter(): Boolean {
        val pathList = uri?.pathSegments?.drop(0)
        return pathList == listOf<String>("rlsMvAfter")
    }

    /**
     * Resolves the large-area code for the page. A Context is needed to build the DAOs, and the
     * method returns null when the context, the uri, or a matching record is missing.
     */
    fun getLAreaCodeFromPath(context: Context?): String? {
        if (context == null) {
            return null
        }

        val pathList = uri?.pathSegments?.drop(0) ?: return null

        // URL直リンク(ショートカット化したURL)の検索結果パターン("/joSrchRsltList?ma=xxxx"など)の場合は特別処理。
        if (pathList.firstOrNull() == "joSrchRsltList") {
            // The first query parameter that is present decides the result, in this order. "ac" is
            // returned as it is, without any lookup. The others are resolved through the matching
            // DAO to that record's lAreaCd, which is null if no record is found. For example,
            // "?sac=X&xsac=Y" uses only the SmallAreaDao lookup for X.
            return when {
                uri.getQueryParameter("ac") != null -> uri.getQueryParameter("ac")
                uri.getQueryParameter("mac") != null -> MiddleAreaDao(context).findByMAreaCd(uri.getQueryParameter("mac"))?.lAreaCd
                uri.getQueryParameter("sac") != null -> SmallAreaDao(context).findBySAreaCd(uri.getQueryParameter("sac"))?.lAreaCd
                uri.getQueryParameter("xsac") != null -> XSmallAreaDao(context).findByXSAreaCd(uri.getQueryParameter("xsac"))?.lAreaCd
                else -> null
            }
        }

        // URLの1つ目のパスからlAreaを特定。
        val lAreaDto = LargeAreaDao(context).findAll().find { it.lAreaEngNm == pathList.firstOrNull() } ?: return null

        // This line is reached only when some large-area record's lAreaEngNm exactly equals the
        // first path segment, such as "kanagawa" for "/kanagawa/jc_1". An empty or unmatched path
        // has already returned null through the elvis.
        return lAreaDto.lAreaCd
    }

    /** アクセス権限の拒否返却か判定 */
    fun isAccessDeniedLink(): Boolean = TextUtils.equals("access_denied", uri?.getQueryParameter("error"))

    /** viewjob画面か判定 */
    fun isViewJobForAdnetPage(): Boolean = uri?.pathSegments?.drop(0)?.firstOrNull() == "viewjob"

    /**
     * Compares only the hosts, so scheme, port and path are ignored. The base URL is read again
     * from WebViewAccessHelper on every call.
     */
    fun isTownWebURL(context: Context): Boolean {
        val baseUrl = Uri.parse(WebViewAccessHelper.apiUrl.getApiUrl(context))
        return uri?.host == baseUrl?.host
    }

    /**
     * Returns null when the "joid" parameter is absent.
     */
    fun extractRqmtId(): String? = uri?.getQueryParameter("joid")
    fun extractViewJobTrackingKey(): String? = uri?.getQueryParameter("viewJobTrackingKey")

    /** Indeed利用規約 */
    fun isIndeedTerms(): Boolean {
        // Unlike isIndeedHost, the host must match exactly, and then only the first path segment
        // is checked.
        if (uri?.host == "jp.indeed.com") {
            return uri?.pathSegments?.drop(0)?.firstOrNull() == "legal"
        }
        return false
    }

    /** Indeedプライバシーポリシー */
    fun isIndeedPolicy(): Boolean {
        if (uri?.host == "hrtechprivacy.com") {
            // The path must be exactly these three segments on this exact host.
            return uri?.pathSegments?.drop(0) == listOf("ja", "brands", "about-indeed")
        }
        return false
    }

    /** Indeedヘルプページ */
    fun isIndeedHelp(): Boolean {
        if (uri?.host == "support.indeed.com") {
            // The path must be exactly ["hc", "ja"], so deeper help pages return false.
            return uri?.pathSegments?.drop(0) == listOf("hc", "ja")
        }
        return false
    }

    /** リクルート利用規約 */
    fun isRecruitTerms(): Boolean {
        if (uri?.host == "cdn.p.recruit.co.jp") {
            // The host must match exactly, and any path whose first segment is "terms" is
            // accepted.
            return uri?.pathSegments?.drop(0)?.firstOrNull() == "terms"
        }
        return false
    }

    /** レジュメに関わるドメインか判定 */
    fun isResumeHost(): Boolean = uri?.host?.contains("resume.recruit.co.jp") ?: false

    /** リクエポンヘルプ画面か判定 */
    fun isReqponHelpPage(): Boolean = uri?.host == "help.point.recruit.co.jp"

    /** リクエポンに関わるドメインか判定 */
    fun isReqponHost(): Boolean = uri?.host?.contains("point.recruit.co.jp") ?: false

    /** Rootドメインのみか判定 */
    fun isRootPage(): Boolean {
        // True for a uri with no path segments at all, and false when the uri is null.
        return uri?.pathSegments?.drop(0)?.isEmpty() ?: false
    }
}
