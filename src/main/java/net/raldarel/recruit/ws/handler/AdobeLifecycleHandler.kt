/*
 * Forwards activity resume and pause to the Adobe Mobile SDK lifecycle; other activity callbacks
 * do nothing.
 */
package net.raldarel.recruit.ws.handler

import android.app.Activity
import android.app.Application
import android.os.Bundle

import com.adobe.marketing.mobile.MobileCore

class AdobeLifecycleHandler: Application.ActivityLifecycleCallbacks {
    override fun onActivityPaused(activity: Activity) {
        MobileCore.lifecyclePause()
    }
    override fun onActivityResumed(activity: Activity) {
        // The application is set on every resume so it is in place before lifecycleStart, which is
        // passed no extra context data.
        MobileCore.setApplication(activity.application)
        MobileCore.lifecycleStart(null)
}
    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }
}
