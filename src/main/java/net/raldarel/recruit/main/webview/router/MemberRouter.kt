/*
 * Opens MemberActivity with the next config attached under the "TWN_WEBVIEW_CONFIG" extra. It
 * prefers the given result launcher, so the caller can receive a result, and otherwise starts the
 * activity from the fragment's host activity.
 */
package net.raldarel.recruit.main.webview.router

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import net.raldarel.recruit.main.webview.MemberActivity
import net.raldarel.recruit.main.webview.config.WebViewConfig

class MemberRouter {

    companion object {

        fun transitionToMember(
            fragment: Fragment?,
            nextConfig: WebViewConfig,
            launcher: ActivityResultLauncher<Intent>?
        ) {
            val intent = Intent(fragment?.activity, MemberActivity::class.java).apply {
                putExtra("TWN_WEBVIEW_CONFIG", nextConfig)
            }
            // Without a launcher, fall back to starting the activity directly
            launcher?.launch(intent)
                ?.run { return }
            // Reached only when launcher is null: launch returns Unit, so the run block above
            // returns whenever a launcher exists. A null fragment or host activity starts nothing.
            fragment?.activity?.let {
                ContextCompat.startActivity(it, intent, null)
            }
        }
    }
}
