/*
 * Counts started activities to detect when the user leaves the app, and then records two analytics
 * events.
 */
package net.raldarel.recruit.notification

import android.app.Activity
import android.app.Application
import android.os.Bundle
import net.raldarel.recruit.util.SiteCatalystUtil

class RightAfterExitLifecycleHandler : Application.ActivityLifecycleCallbacks {
    /**
     * Goes up on each start and down on each stop, so it returns to zero only when no activity is
     * visible.
     */
    private var runningActivityNum = 0

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // no-op
    }

    override fun onActivityStarted(activity: Activity) {
        runningActivityNum++
    }

    override fun onActivityResumed(activity: Activity) {
        // no-op
    }

    override fun onActivityPaused(activity: Activity) {
        // no-op
    }

    /**
     * For example, A starts (1), B starts (2), A stops (1), then B stops (0), and the events are
     * sent. Stops caused by rotation are skipped because isChangingConfigurations is true.
     */
    override fun onActivityStopped(activity: Activity) {
        runningActivityNum--
        if (runningActivityNum <= 0 && !activity.isChangingConfigurations) {
            SiteCatalystUtil.trackEventSetWhenOneLeaveFromApp(activity)
            SiteCatalystUtil.trackEventSetWhenOneLeaveFromAppToSp(activity)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // no-op
    }

    override fun onActivityDestroyed(activity: Activity) {
        // no-op
    }
}
