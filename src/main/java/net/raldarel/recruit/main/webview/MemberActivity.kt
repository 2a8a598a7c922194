/*
 * Hosts one member web view fragment built from a MemberWebViewConfig passed in the launching
 * intent, and offers back presses to that fragment first. If the "TWN_WEBVIEW_CONFIG" extra is
 * missing or has another type, onCreate returns before any fragment is placed. Unlike the detail
 * screen, it sets no theme or action bar, and it replaces the contents of member_content rather
 * than adding to them.
 */
package net.raldarel.recruit.main.webview

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import net.raldarel.recruit.R
import net.raldarel.recruit.activity.BaseActivity
import net.raldarel.recruit.main.webview.config.member.MemberWebViewConfig
import net.raldarel.recruit.main.webview.router.WebViewFragmentFactory
import net.raldarel.recruit.ui.listener.BackPressedListener

class MemberActivity : BaseActivity() {
    // ツールバーの設定
    fun initToolbar(): Toolbar? {
        // Returns the toolbar as found, or null when the layout has none, without changing it.
        return findViewById(R.id.toolbar)
    }

    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.member_content)
        if (fragment is BackPressedListener) {
            // A false result means the fragment did not consume the press, so the default back
            // behavior runs.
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
        setContentView(R.layout.member_activity)

        val fm: FragmentManager = this.supportFragmentManager
        val ft = fm.beginTransaction()
        val f: Fragment = (intent.extras
            ?.get("TWN_WEBVIEW_CONFIG") as? MemberWebViewConfig)
            ?.let { config ->
                WebViewFragmentFactory.createFragment(
                    nextConfig = config
                )
            } ?: return
        f.arguments = intent.extras
        // replace removes any fragment already in member_content before adding the new one, and no
        // tag is set.
        ft.replace(R.id.member_content, f)
        ft.commit()
    }
}
