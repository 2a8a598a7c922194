/*
 * Keeps only the alarm cancellation of a timer service. onHandleWork does nothing, and cancelAlarm
 * rebuilds the broadcast pending intent with request code 1 so that AlarmManager can drop an alarm
 * that was registered with an equal one.
 */
package net.raldarel.recruit.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import net.raldarel.recruit.JobIntentServiceBroadcastReceiver;

/**
 * タイマーサービス.<br />
 * <br />
 * 時間が来ると発動するサービス<br />
 *
 */
@Deprecated
public class TimerService extends JobIntentService {

    /**
     * Request code shared with the pending intent the alarm is matched against.
     */
    private static final int NEW_ARRIVAL_REQUEST_CODE = 1;

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        // 何も処理しない
    }

    /**
     * アラームキャンセル.<br />
     * 
     * @param context コンテキスト<br />
     */
    public static void cancelAlarm(Context context) {
        Intent intent = new Intent(context, TimerService.class);
        // AlarmManager.cancel removes only alarms whose pending intent matches this one in request
        // code and intent, so these steps must match how the alarm was set.
        JobIntentServiceBroadcastReceiver.swapComponent(context, intent);
        PendingIntent pending = PendingIntent.getBroadcast(context, NEW_ARRIVAL_REQUEST_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(ALARM_SERVICE);
        // Without an alarm service nothing is cancelled and no error is raised.
        if (alarmManager != null) {
            alarmManager.cancel(pending);
        }

    }
}
