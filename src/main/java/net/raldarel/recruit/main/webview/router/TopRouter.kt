/*
 * Starts MainActivity with the next config under the "TWN_WEBVIEW_CONFIG" extra, the same key that
 * MemberRouter uses.
 */
package net.raldarel.recruit.main.webview.router

import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import net.raldarel.recruit.activity.MainActivity
import net.raldarel.recruit.main.webview.config.WebViewConfig

class TopRouter{

    companion object {
        fun transitionToTop(activity: AppCompatActivity, nextConfig: WebViewConfig) {
            val intent = Intent(activity, MainActivity::class.java).apply {
                // CLEAR_TOP closes the activities above an existing MainActivity in the task. The
                // calling activity is not finished here.
                flags = (FLAG_ACTIVITY_NEW_TASK or FLAG_ACTIVITY_CLEAR_TOP)
                putExtra("TWN_WEBVIEW_CONFIG", nextConfig)
            }
            ContextCompat.startActivity(activity, intent, null)
        }
    }
}
