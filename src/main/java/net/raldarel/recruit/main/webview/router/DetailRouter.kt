/*
 * Shows a config's page in the detail screen, replacing the fragment when already in
 * DetailWebActivity or starting DetailWebActivity from MainActivity; any other activity gets
 * false.
 */
package net.raldarel.recruit.main.webview.router

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import net.raldarel.recruit.R
import net.raldarel.recruit.activity.MainActivity
import net.raldarel.recruit.main.webview.DetailWebActivity
import net.raldarel.recruit.main.webview.config.WebViewConfig

/**
 * 詳細画面に遷移するためのRouter
 */
class DetailRouter {
    companion object {
        fun transitionToDetail(activity: AppCompatActivity, nextConfig: WebViewConfig): Boolean {
            when (activity) {
                is DetailWebActivity -> {
                    val fm = activity.supportFragmentManager
                    // False is returned before any transaction begins when the factory has no
                    // fragment for the config.
                    val fragment = WebViewFragmentFactory.createFragment(nextConfig) ?: return false
                    val transaction = fm.beginTransaction()
                    val bundle = Bundle()
                    // The config travels under "TWN_WEBVIEW_CONFIG" both here as a fragment
                    // argument and below as an intent extra.
                    bundle.putParcelable("TWN_WEBVIEW_CONFIG", nextConfig)
                    fragment.arguments = bundle
                    transaction.replace(R.id.detail_content, fragment)
                    // commit schedules the replace rather than running it at once, so the new
                    // fragment may not be attached yet when true is returned.
                    transaction.commit()
                    return true
                }
                is MainActivity -> {
                    val nextIntent = Intent(activity, DetailWebActivity::class.java)
                    nextIntent.putExtra("TWN_WEBVIEW_CONFIG", nextConfig)
                    ContextCompat.startActivity(activity, nextIntent, null)
                    return true
                }
                else -> return false
            }
        }
    }
}
