/*
 * Ends the current activity so control returns to the screen that launched it. Only an
 * OnBoardingLoginWebViewConfig gets an explicit result: RESULT_OK when isRlsMvAfter is true and
 * isAccessDenied is not true, otherwise RESULT_CANCELED. Any other config finishes without setting
 * a result here.
 */
package net.raldarel.recruit.main.webview.router

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import androidx.appcompat.app.AppCompatActivity
import net.raldarel.recruit.main.webview.config.OnBoardingLoginWebViewConfig
import net.raldarel.recruit.main.webview.config.WebViewConfig

class LargeAreaRouter {

    companion object {

        fun transitionToLargeArea(activity: AppCompatActivity, nextConfig: WebViewConfig) {
            if (nextConfig is OnBoardingLoginWebViewConfig) {
                if (nextConfig.isRlsMvAfter == true && nextConfig.isAccessDenied != true) {
                    activity.setResult(RESULT_OK)
                } else {
                    activity.setResult(RESULT_CANCELED)
                }
            }
            // finish runs for every config, after any result is set, so the launching screen
            // receives whatever result was chosen above.
            activity.finish()
        }
    }
}
