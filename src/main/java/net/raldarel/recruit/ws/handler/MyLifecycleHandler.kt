package net.raldarel.recruit.ws.handler

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * アプリケーション全体のライフサイクルを管理する.
 * 現在前面にあるActivityと、アプリがフォアグラウンドかどうかを保持する.
 */
class MyLifecycleHandler : Application.ActivityLifecycleCallbacks {

    /**
     * Counts activities that are started but not yet stopped. Above zero means the app is in the
     * foreground.
     */
    private var runningActivityNum = 0

    /**
     * The last resumed activity. It is cleared when that activity is destroyed, so it is null
     * before the first resume and after the last activity has gone.
     */
    var currentActivity: Activity? = null
        private set

    /**
     * フォアグラウンドかどうか
     */
    val isForeground: Boolean
        get() = runningActivityNum > 0

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // no-op
    }

    override fun onActivityStarted(activity: Activity) {
        runningActivityNum++
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {
        // no-op
    }

    override fun onActivityStopped(activity: Activity) {
        runningActivityNum--
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // no-op
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (currentActivity === activity) {
            currentActivity = null
        }
    }
}
