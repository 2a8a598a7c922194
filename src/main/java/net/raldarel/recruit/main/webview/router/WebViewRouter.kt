/*
 * Turns a target WebView configuration and an already chosen transition type into an actual screen
 * change, and reports whether it was handled. Fragment-based types build a fragment from the
 * configuration, attach the configuration as its argument, swap it into the main content container
 * and record it on MainActivity as the latest search state. Intent-based types resolve a URI from
 * the configuration and launch a dial or view intent, while the remaining types hand off to
 * sibling routers. The activity is read through a weak reference on every call, so the intent and
 * activity-based branches return false once it is gone.
 */
package net.raldarel.recruit.main.webview.router

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import java.lang.ref.WeakReference

import net.raldarel.recruit.R
import net.raldarel.recruit.activity.MainActivity
import net.raldarel.recruit.main.webview.config.ROTWNWebViewConfig
import net.raldarel.recruit.main.webview.config.WebViewConfig
import net.raldarel.recruit.main.webview.config.indeed.AdnetWebViewConfig
import net.raldarel.recruit.util.StartActivityUtil
import net.raldarel.recruit.util.TelephoneUtil

/**
 * Routerのエントリーポイントをまとめたクラス
 */
class WebViewRouter(activity: AppCompatActivity) {

    //
    // メンバ変数宣言
    //

    // WeakReferenceでなければ Context を保持したくない（メモリリーク）
    private val weakActivity = WeakReference(activity)

    /**
     * 画面遷移処理
     * Content+Fragmentを経由する場合分けと画面遷移を行う
     *
     * @param nextConfig : 次遷移先
     * @param parentFragment : 現在のFragment
     * @param transitionType : 画面遷移種別
     *
     */
    fun transition(
        nextConfig: WebViewConfig,
        transitionType: TransitionType,
        parentFragment: Fragment?
    ): Boolean {
        // True means the request was handled even when nothing visible happens (no phone, no
        // receiving app); false comes only from a missing fragment, activity or URI, from the
        // detail router, or from a type with no branch here.
        when (transitionType) {
            // 通常遷移(スタックする)
            TransitionType.Replace -> {
                // FragmentManagerを保持したくないため都度取り出す
                val fragmentManager = weakActivity.get()?.supportFragmentManager
                // The fragment is created before the manager is checked, so a null fragment
                // returns false even with a live activity; if the activity is gone instead, the
                // transaction is skipped but true is still returned.
                val fragment = WebViewFragmentFactory.createFragment(nextConfig) ?: return false
                // Fragment遷移(通常遷移:スタックする)
                fragmentManager?.beginTransaction()?.apply {
                    val bundle = Bundle().apply {
                        // The configuration is passed as a Parcelable fragment argument so it is
                        // kept with the fragment's saved state rather than in a field.
                        putParcelable("TWN_WEBVIEW_CONFIG", nextConfig)
                    }
                    fragment.arguments = bundle
                    replace(R.id.main_content, fragment)
                    // The back-stack entry is the only difference from NoStack: back restores the
                    // previous fragment in main_content.
                    addToBackStack(null)
                }?.commit()
                // 現在のTabの情報を保存する
                parentFragment?.activity?.let {
                    // The tab state is read from the parent fragment's activity, not the weak
                    // reference, and only a MainActivity host records it; other hosts skip the
                    // bookkeeping.
                    if (it is MainActivity) {
                        it.setLatestShowSearchTab(TAB_IDX_SEARCH)
                        it.setSerpsWebViewConfig(nextConfig)
                    }
                }
                return true
            }

            // 通常遷移(スタックしない)
            TransitionType.NoStack -> {
                // FragmentManagerを保持したくないため都度取り出す
                val fragmentManager =
                    weakActivity.get()?.supportFragmentManager
                // No back-stack entry is added here, so back skips past the replaced fragment.
                val fragment = WebViewFragmentFactory.createFragment(nextConfig) ?: return false
                // Fragment遷移
                fragmentManager?.beginTransaction()?.apply {
                    val bundle = Bundle().apply {
                        putParcelable("TWN_WEBVIEW_CONFIG", nextConfig)
                    }
                    fragment.arguments = bundle
                    // Fragmentを遷移する
                    this.replace(R.id.main_content, fragment)
                }?.commit()
                // 現在のTabの情報を保存する
                parentFragment?.activity?.let {
                    if (it is MainActivity) {
                        it.setLatestShowSearchTab(TAB_IDX_SEARCH)
                        it.setSerpsWebViewConfig(nextConfig)
                    }
                }
                return true
            }

            // 電話かけをする場合
            TransitionType.Tel -> {
                val activity = weakActivity.get() ?: return false
                // ROTWN configurations build their request with the activity, Adnet ones use a URI
                // that may be null, and any other configuration type yields no URL and returns
                // false; the same lookup is repeated in the link and browser branches.
                val url = when (nextConfig) {
                    is ROTWNWebViewConfig -> nextConfig.initUrlTWN.getRequest(activity).url
                    is AdnetWebViewConfig -> nextConfig.initUrl.urlRequest?.uri
                    else -> null
                } ?: return false

                // TEL設定チェック
                val hasTelPhone = TelephoneUtil.checkHasPhone(activity)
                // A device without telephony is treated as handled: true is returned without
                // opening anything.
                if (!hasTelPhone) return true
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call.
                val telIntent = Intent(Intent.ACTION_DIAL, url)
                //特定intentを呼び出しできるアプリがない場合のチェック
                if (!StartActivityUtil.isExistReceiveApplications(activity, telIntent)) return true
                // TEL遷移
                ContextCompat.startActivity(activity, telIntent, null)
                return true
            }

            // 端末アプリを起動する場合
            TransitionType.HttpUrlLink -> {
                val activity = weakActivity.get() ?: return false
                val url = when (nextConfig) {
                    is ROTWNWebViewConfig -> nextConfig.initUrlTWN.getRequest(activity).url
                    is AdnetWebViewConfig -> nextConfig.initUrl.urlRequest?.uri
                    else -> null
                } ?: return false
                // 端末アプリへ遷移
                val intentWeb = Intent(Intent.ACTION_VIEW, url)
                // 端末アプリ遷移(受け取れるアプリがない場合は何もしない)
                try {
                    // ActivityNotFoundException is swallowed, so a missing handler still returns
                    // true.
                    ContextCompat.startActivity(activity, intentWeb, null)
                } catch (e: ActivityNotFoundException) {
                }
                return true
            }

            // キープリスト画面を開く場合
            TransitionType.KeepList -> {
                // KeepList, MyJob and Member do not need the activity here and always report true,
                // passing the parent fragment on even when it is null.
                KeepListRouter.transitionToKeepList(parentFragment)
                return true
            }

            // MyJob画面を開く場合
            TransitionType.MyJob -> {
                MyJobRouter.transitionToMyJob(parentFragment)
                return true
            }

            // 外部ブラウザを開く場合
            TransitionType.ExternalBrowser -> {
                // This builds the same ACTION_VIEW intent as HttpUrlLink; the two types differ
                // only in how the factory selects them.
                val activity = weakActivity.get() ?: return false
                val url = when (nextConfig) {
                    is ROTWNWebViewConfig -> nextConfig.initUrlTWN.getRequest(activity).url
                    is AdnetWebViewConfig -> nextConfig.initUrl.urlRequest?.uri
                    else -> null
                } ?: return false
                // 外部ブラウザへ遷移
                val intentWeb = Intent(Intent.ACTION_VIEW, url)
                // 外部ブラウザ遷移(受け取れるアプリがない場合は何もしない)
                try {
                    ContextCompat.startActivity(activity, intentWeb, null)
                } catch (e: ActivityNotFoundException) {
                }
                return true
            }

            TransitionType.Detail -> {
                val activity = weakActivity.get() ?: return false
                // This is the only branch whose result comes from another router rather than a
                // fixed true.
                return DetailRouter.transitionToDetail(activity, nextConfig)
            }

            TransitionType.Member -> {
                MemberRouter.transitionToMember(parentFragment, nextConfig, null)
                return true
            }

            TransitionType.Top -> {
                val activity = weakActivity.get() ?: return false
                TopRouter.transitionToTop(activity, nextConfig)
                return true
            }

            TransitionType.Other -> {
                val activity = weakActivity.get() ?: return false
                OtherRouter.transitionToOther(activity, nextConfig)
                return true
            }

            TransitionType.OnBoardingLogin -> {
                val activity = weakActivity.get() ?: return false
                // OnBoardingLogin is routed to the large-area router.
                LargeAreaRouter.transitionToLargeArea(activity, nextConfig)
                return true
            }

            else -> return false
        }
    }

    /**
     * The tab key is stored on MainActivity whenever a search results fragment is shown via
     * Replace or NoStack.
     */
    companion object {

        // TABインデックス
        private const val TAB_IDX_SEARCH = "TAB_SEARCH"
    }

}
