package net.raldarel.recruit.ws.handler

import android.app.Activity
import android.app.Application
import android.os.Bundle

import net.raldarel.recruit.activity.start.SplashActivity
import net.raldarel.recruit.util.FirebaseRemoteConfigWrapper

/**
 * 起動時の初期確認を行う.
 * Remote Config を取得し、A/Bテスト値とWebViewのDOM情報を準備する.
 */
class InitInspectionHandler : Application.ActivityLifecycleCallbacks {

    /**
     * Set once the first activity of the process has started the fetch.
     */
    private var isRemoteConfigRequested = false

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // The first activity of the process fetches, and so does every SplashActivity, because the
        // splash waits for the completion broadcast of this fetch. The broadcast arrives
        // asynchronously, after the splash has registered its receiver in onCreate.
        if (!isRemoteConfigRequested || activity is SplashActivity) {
            FirebaseRemoteConfigWrapper().init(activity)
            isRemoteConfigRequested = true
        }
    }

    override fun onActivityStarted(activity: Activity) {
        // no-op
    }

    override fun onActivityResumed(activity: Activity) {
        // no-op
    }

    override fun onActivityPaused(activity: Activity) {
        // no-op
    }

    override fun onActivityStopped(activity: Activity) {
        // no-op
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // no-op
    }

    override fun onActivityDestroyed(activity: Activity) {
        // no-op
    }
}
