/*
 * Checks two local push paths end to end inside Robolectric. FirstExitPushManager.regist or
 * SplashActivity sets the alarms; alarmsFor picks out the scheduled alarms whose saved intent
 * targets a given receiver class, the test moves the clock to an alarm's trigger time and sends
 * its PendingIntent, and waitForNotification polls the NotificationManager until a notification is
 * shown. Each test then checks the notification's text and that its content intent opens
 * EntryPointActivity.
 */
package net.raldarel.recruit.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import net.raldarel.recruit.R;
import net.raldarel.recruit.activity.EntryPointActivity;
import net.raldarel.recruit.activity.start.SplashActivity;
import net.raldarel.recruit.notification.FirstExitPushManager;
import net.raldarel.recruit.notification.LocalPushBroadcastReceiver;
import net.raldarel.recruit.notification.OneTimeLocalPushBroadcastReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowSystem;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Local pushes: the alarms the app sets, and the notifications their receivers and workers show. The local-push classes
 * read the clock Robolectric keeps (System.currentTimeMillis of instrumented classes), so a test can move it to an
 * alarm's time.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "net.raldarel.recruit.notification")
public class LocalPushTest {

    @Test
    public void firstExitAlarmShowsItsNotificationWhenTheAppIsLeft() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        FirstExitPushManager.regist(context);

        List<ShadowAlarmManager.ScheduledAlarm> oneTime = alarmsFor(context, OneTimeLocalPushBroadcastReceiver.class);
        assertEquals(1, oneTime.size());

        ring(oneTime.get(0));

        Notification notification = waitForNotification(context);
        assertEquals(context.getString(R.string.push_for_first_exit_message),
                notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent entry = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(EntryPointActivity.class.getName(), entry.getComponent().getClassName());
    }

    @Test
    public void weeklyAlarmsSetAtTheStartShowTheirNotificationAtTheirTime() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Polls up to 200 rounds of 50 ms until four weekly alarms are scheduled, idling the main
        // looper so work posted during the splash can run.
        for (int i = 0; i < 200 && alarmsFor(context, LocalPushBroadcastReceiver.class).size() < 4; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // Sunday 18:00, Monday, Wednesday and Thursday 17:00, each repeating weekly
        List<ShadowAlarmManager.ScheduledAlarm> weekly = alarmsFor(context, LocalPushBroadcastReceiver.class);
        assertEquals(4, weekly.size());
        // Finds the earliest trigger time among the alarms, while requiring each to repeat every 7
        // days (86,400,000 ms × 7 = 604,800,000 ms).
        ShadowAlarmManager.ScheduledAlarm next = weekly.get(0);
        for (ShadowAlarmManager.ScheduledAlarm alarm : weekly) {
            assertEquals(AlarmManager.INTERVAL_DAY * 7, alarm.getIntervalMs());
            if (alarm.getTriggerAtMs() < next.getTriggerAtMs()) next = alarm;
        }

        // The clock the app reads reaches the next slot; Android delivers the alarm a moment after its time.
        ShadowSystemClock.advanceBy(Duration.ofMillis(next.getTriggerAtMs() - ShadowSystem.currentTimeMillis() + 1000));
        next.operation.send();
        // Runs the work the broadcast queued on the main looper before polling for the
        // notification.
        shadowOf(Looper.getMainLooper()).idle();

        Notification notification = waitForNotification(context);
        // Monday and Thursday bring the new jobs, Sunday and Wednesday the reminder of jobs whose publication ends
        Calendar slot = Calendar.getInstance();
        slot.setTimeInMillis(next.getTriggerAtMs());
        int day = slot.get(Calendar.DAY_OF_WEEK);
        int message = day == Calendar.MONDAY || day == Calendar.THURSDAY
                ? R.string.push_for_new_job_message : R.string.push_for_publishment_end_reminder_message;
        assertEquals(context.getString(message), notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(EntryPointActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    /**
     * Keeps the scheduled alarms whose PendingIntent's saved intent names the given receiver
     * class, in the order getScheduledAlarms gives; intents without an explicit component are
     * skipped.
     */
    private static List<ShadowAlarmManager.ScheduledAlarm> alarmsFor(Context context, Class<?> receiver) {
        List<ShadowAlarmManager.ScheduledAlarm> alarms = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            if (intent.getComponent() != null && receiver.getName().equals(intent.getComponent().getClassName())) {
                alarms.add(alarm);
            }
        }
        return alarms;
    }

    /** The clock reaches the alarm's time and the alarm's broadcast goes out. */
    private static void ring(ShadowAlarmManager.ScheduledAlarm alarm) throws Exception {
        // wait is zero or negative when the alarm's time has already passed; the clock is then
        // left as it is and the broadcast is sent at once.
        long wait = alarm.getTriggerAtMs() - System.currentTimeMillis();
        if (wait > 0) ShadowSystemClock.advanceBy(Duration.ofMillis(wait));
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Notification waitForNotification(Context context) throws Exception {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Polls up to 200 rounds of 50 ms until any notification exists, then requires exactly
        // one, so a second notification posted by then fails the test.
        for (int i = 0; i < 200 && shadowOf(manager).getAllNotifications().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        List<Notification> notifications = shadowOf(manager).getAllNotifications();
        assertEquals(1, notifications.size());
        return notifications.get(0);
    }
}
