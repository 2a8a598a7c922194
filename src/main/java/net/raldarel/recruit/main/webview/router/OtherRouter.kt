/*
 * Closes the current activity and starts MainActivity with the "other" extra set to "FromMember".
 */
package net.raldarel.recruit.main.webview.router

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import net.raldarel.recruit.activity.MainActivity
import net.raldarel.recruit.main.webview.config.WebViewConfig

class OtherRouter {

    companion object {

        fun transitionToOther(activity: AppCompatActivity, nextConfig: WebViewConfig) {
            val intent = Intent(activity, MainActivity::class.java).apply {
                putExtra("other", "FromMember")
            }
            // finish only marks the activity to close, so the activity can still be used to start
            // MainActivity on the next line.
            activity.finish()
            ContextCompat.startActivity(activity, intent, null)
        }
    }
}
