/*
 * Hooks into the activity lifecycle to set up push notifications. On Android 13 and later it asks
 * for the notification permission when MainActivity is created, and on the first created activity
 * of any kind it registers notification channels once.
 */
package net.raldarel.recruit.notification

import android.Manifest
import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle
import androidx.core.app.ActivityCompat
import net.raldarel.recruit.activity.MainActivity
import net.raldarel.recruit.util.NotificationChannelHelper

class PushChannelRegistrationLifecycleHandler : Application.ActivityLifecycleCallbacks {
    /**
     * Stays true for the life of this callback instance, which limits channel setup to once per
     * registration.
     */
    private var isNotificationChannelInitialized = false

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // プッシュ通知を許可する実装はMainActivityのみで行う
        if (activity is MainActivity
            && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The rationale flag is false both before the first request and after a permanent
            // denial, so the dialog call is made only in those cases, and after a permanent denial
            // it shows no dialog. The request code 1 is passed to the activity's result callback.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.POST_NOTIFICATIONS)) {
                ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 1)
            }
        }

        // This runs for any activity type, not only MainActivity, so setup happens on whichever
        // activity is created first.
        if (!isNotificationChannelInitialized) {
            NotificationChannelHelper.init(activity)
            isNotificationChannelInitialized = true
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
