/*
 * Shares one API URL object whose lambda returns the fixed site address.
 */
package net.raldarel.recruit.main.webview.config

import net.raldarel.recruit.api.task.TwnApiTask

/**
 *　WebViewに通信する際の補助
 */
class WebViewAccessHelper {
    companion object {
        val apiUrl = TwnApiTask.TwnApiUrl { "https://jobsite.example" }
    }
}
