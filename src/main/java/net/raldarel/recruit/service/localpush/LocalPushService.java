/*
 * Cancels the alarm aimed at this job service. It builds an intent for the service, passes it
 * through the receiver's swapComponent, and cancels the broadcast alarm that matches the result.
 */
package net.raldarel.recruit.service.localpush;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import net.raldarel.recruit.JobIntentServiceBroadcastReceiver;
import net.raldarel.recruit.util.AlarmManagerUtil;

@Deprecated
public class LocalPushService extends JobIntentService {

    @Override
    protected void onHandleWork(@NonNull Intent intent) {

    }

    /**
     * アラームキャンセル
     * @param context 読み出したContext
     */
    public static void cancelAlarm(Context context) {
        Intent intent = new Intent(context, LocalPushService.class);
        JobIntentServiceBroadcastReceiver.swapComponent(context, intent);

        // The intent reaches the cancel call only after swapComponent has handled it, so whatever
        // that call sets on the intent is part of the cancellation request.
        AlarmManagerUtil.cancelBroadcastAlarm(context, -1, intent);
    }

}
