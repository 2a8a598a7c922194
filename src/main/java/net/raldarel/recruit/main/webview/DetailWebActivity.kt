/*
 * Hosts one web view fragment built from a WebViewConfig passed in the launching intent, and
 * offers back presses to that fragment before the default handling. onCreate reads the
 * "TWN_WEBVIEW_CONFIG" extra, has WebViewFragmentFactory build the fragment, gives it every intent
 * extra as its arguments and adds it to detail_content. If the extra is missing or is not a
 * WebViewConfig, onCreate returns early and the container stays empty. initToolbar is public so
 * that callers can hide the logo and, if they choose, remove the navigation icon.
 */
package net.raldarel.recruit.main.webview

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import net.raldarel.recruit.R
import net.raldarel.recruit.activity.BaseActivity
import net.raldarel.recruit.main.webview.config.WebViewConfig
import net.raldarel.recruit.main.webview.router.WebViewFragmentFactory
import net.raldarel.recruit.ui.listener.BackPressedListener

class DetailWebActivity : BaseActivity() {

    companion object {
        const val REQUEST_CODE_FROM_CHAT = 0x1113
    }

    // ツールバーの設定
    fun initToolbar(isNavigationEnabled: Boolean): Toolbar? {
        // findViewById returns null when the current layout has no view with this id; nothing is
        // changed in that case and null is returned.
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        // if file have toolbar, it will be changed.
        if (null != toolbar) {
            //ツールバーの画像を非表示化する
            val logo = toolbar.findViewById<ImageView>(R.id.toolbar_raldarel_image)
            logo.visibility = View.GONE
            if (!isNavigationEnabled) {
                toolbar.navigationIcon = null
            }
        }
        return toolbar
    }

    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.detail_content)
        // If the fragment returns true, it has handled the press and the activity does nothing
        // more; false falls through to the default behavior.
        if (fragment is BackPressedListener) {
            if (!fragment.onBackPressed()) {
                // do default implementation.
                super.onBackPressed()
            }
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Set after super.onCreate but before setContentView, so the layout is inflated with this
        // theme.
        setTheme(R.style.Theme_Twntheme_JobDetail_2614C)
        setContentView(R.layout.detail_web_activity)

        val fm: FragmentManager = this.supportFragmentManager
        val ft = fm.beginTransaction()
        // The elvis return leaves onCreate before the transaction is committed and before the
        // action bar is set up.
        val f: Fragment = (intent.extras
            ?.get("TWN_WEBVIEW_CONFIG") as? WebViewConfig)
            ?.let { config ->
                WebViewFragmentFactory.createFragment(
                    nextConfig = config
                )
            } ?: return
        // The whole extras bundle, including the config, becomes the fragment's arguments.
        f.arguments = intent.extras
        ft.add(R.id.detail_content, f, "TWN_WEBVIEW_FRAGMENT")
        ft.commit()
        // supportActionBar is null when no action bar is attached, and then the up button is not
        // set up.
        supportActionBar?.let {
            it.setHomeButtonEnabled(true)
            it.setDisplayHomeAsUpEnabled(true)
        }
    }
}
