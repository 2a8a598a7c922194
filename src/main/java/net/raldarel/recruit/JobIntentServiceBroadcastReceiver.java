/*
 * Reroutes a service-bound intent through this receiver, which then enqueues it on
 * JobIntentService for the service named in the saved extra.
 */
package net.raldarel.recruit;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

public class JobIntentServiceBroadcastReceiver extends BroadcastReceiver {
    private static final String INTENT_KEY_START_SERVICE_COMPONENT = "intent_key_start_service_component";

    /**
     * Call before sending: the intent's original target is stored as an extra, then replaced by
     * this receiver.
     */
    public static void swapComponent(Context context, Intent intent) {
        intent.putExtra(INTENT_KEY_START_SERVICE_COMPONENT, intent.getComponent());
        intent.setComponent(new ComponentName(context, JobIntentServiceBroadcastReceiver.class));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ComponentName componentName = intent.<ComponentName>getParcelableExtra(INTENT_KEY_START_SERVICE_COMPONENT);
        // An intent that never went through swapComponent has no saved component and is dropped.
        if (componentName != null) {
            // The job ID is the component's hashCode, so all work for one service shares a single
            // ID.
            JobIntentService.enqueueWork(context, componentName, componentName.hashCode(), intent);
        }
    }
}
