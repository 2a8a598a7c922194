package net.raldarel.recruit.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;


import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;

import net.raldarel.recruit.R;
import net.raldarel.recruit.TestNetwork;
import net.raldarel.recruit.activity.EntryPointActivity;
import net.raldarel.recruit.activity.MainActivity;
import net.raldarel.recruit.activity.PushSettingActivity;
import net.raldarel.recruit.ds.master.dao.LargeAreaDao;
import net.raldarel.recruit.dto.master.LargeAreaDto;
import net.raldarel.recruit.main.webview.MyListWebFragment;
import net.raldarel.recruit.main.webview.TwnWebViewFragment;
import net.raldarel.recruit.util.PreferenceUtil;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.List;
import java.util.concurrent.Callable;

import calvizo.pusna.rs.PusnaRs;
import calvizo.pusna.rs.PusnaRsState;
import calvizo.pusna.rs.storage.PusnaPreferences;
import stubserver.PusnaStub;
import stubserver.StubServers;

/** Remote pushes as FCM hands them to the app: the device registration with pusna, and the notifications they show. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PushTest.PlayServicesPresent.class, PushTest.FcmIssuesTokens.class},
        instrumentedPackages = {"com.google.android.gms.common", "com.google.firebase.iid"})
public class PushTest {

    /** The device has Google Play services, as the phones the app runs on do (Robolectric has none). */
    @Implements(GoogleApiAvailability.class)
    public static class PlayServicesPresent {
        @Implementation
        protected int isGooglePlayServicesAvailable(Context context) {
            return ConnectionResult.SUCCESS;
        }
    }

    /** FCM issues the app a token for its sender, as Google Play services do on a phone (Robolectric has none to ask). */
    @Implements(FirebaseInstanceId.class)
    public static class FcmIssuesTokens {
        static volatile String token;

        @Implementation
        protected String getToken(String senderId, String scope) {
            return token;
        }
    }

    @AfterClass
    public static void stopServers() throws Exception {
        StubServers.stop();
    }

    /**
     * The servers run (started once the sandbox is set up: made before Robolectric installs its TLS provider, their
     * TLS answers no handshake), and the phone is online: WorkManager runs the pusna workers (CONNECTED) on a connected
     * network Android has validated.
     */
    @Before
    public void serversAndNetwork() throws Exception {
        StubServers.start();
        TestNetwork.online();
    }

    @Test
    public void appStartRegistersTheTokenAndAttributesWithPusna() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        storeArea(context);

        Robolectric.buildActivity(MainActivity.class).setup();
        handOverToken("fcm-token-1");

        // the device is registered with the token, and the application's attribute is sent for it
        waitUntil(() -> deviceWithToken("fcm-token-1") != null && deviceWithToken("fcm-token-1").has("app")
                && deviceWithToken("fcm-token-1").getAsJsonObject("app").has("isMySearchCondition"));
        assertEquals("false", deviceWithToken("fcm-token-1").getAsJsonObject("app").get("isMySearchCondition").getAsString());
    }

    @Test
    public void chatPushShowsTheCompanyAndOpensTheAppliedTab() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        storeArea(context);

        receive("{\"pushType\":\"CHAPPIE\",\"payload\":{\"roomId\":\"room-1\",\"companyName\":\"Acme\"}}");

        Notification notification = onlyNotification(context);
        assertEquals("Acme", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        Intent main = tap(notification);
        assertTrue(main.getBooleanExtra("intent_key_from_chat_message_push", false));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.main_content) instanceof MyListWebFragment);
    }

    @Test
    public void generalPushShowsItsAlertAndOpensTheTop() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        storeArea(context);

        receive("{\"pushType\":\"gekirare\",\"message\":{\"alert\":\"New rare jobs\"}}");

        Notification notification = onlyNotification(context);
        assertEquals("New rare jobs", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent main = tap(notification);
        assertTrue(main.getBooleanExtra("intent_key_from_gekirare_push", false));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.main_content) instanceof TwnWebViewFragment);
    }

    @Test
    public void pushSwitchedOffInSettingsIsKeptStopsNotificationsAndUnregistersTheDevice() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        storeArea(context);
        Robolectric.buildActivity(MainActivity.class).setup();
        handOverToken("fcm-token-off");
        waitUntil(() -> deviceWithToken("fcm-token-off") != null);

        ActivityController<PushSettingActivity> settings = Robolectric.buildActivity(PushSettingActivity.class).setup();
        android.widget.Switch pushSwitch = settings.get().findViewById(R.id.push_setting_notification_switch);
        assertTrue(pushSwitch.isChecked());

        settings.get().findViewById(R.id.push_setting_fragment_notification_layout).performClick();
        settings.pause().resume();

        assertFalse(PusnaRs.from(context).isEnabled());
        android.widget.Switch reopened = Robolectric.buildActivity(PushSettingActivity.class).setup().get()
                .findViewById(R.id.push_setting_notification_switch);
        assertFalse(reopened.isChecked());
        settings.pause().stop();
        // the server no longer holds the device
        waitUntil(() -> deviceWithToken("fcm-token-off") == null);

        receive("{\"pushType\":\"gekirare\",\"message\":{\"alert\":\"New rare jobs\"}}");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().isEmpty());
    }

    @Test
    public void registrationStateStoredAsAnIntegerByTheOlderVersionIsKeptAfterTheUpgrade() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        storeArea(context);
        // the older version kept the registration state as an integer (2: registered) and had no named state (read as
        // NONE); written through pusna's own store, which holds its preferences once per JVM as a process does
        PusnaPreferences.INSTANCE.setState(context, 2);
        PusnaPreferences.INSTANCE.setNewState(context, PusnaRsState.NONE);

        // the first start after the upgrade converts it
        Robolectric.buildActivity(MainActivity.class).setup();

        assertEquals(PusnaRsState.REGISTERED, PusnaPreferences.INSTANCE.getNewState(context));
    }

    /** FCM issues the token for the app's sender and hands it to the messaging service. */
    private static void handOverToken(String token) throws Exception {
        FcmIssuesTokens.token = token;
        TownMessagingService service = Robolectric.buildService(TownMessagingService.class).create().get();
        // FCM calls onNewToken on its own worker thread
        Thread fcm = new Thread(() -> service.onNewToken(token));
        fcm.start();
        while (fcm.isAlive()) {
            shadowOf(Looper.getMainLooper()).idle();
            fcm.join(50);
        }
    }

    private static void receive(String message) {
        TownMessagingService service = Robolectric.buildService(TownMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("1234567890@fcm.googleapis.com").addData("message", message).build());
    }

    private static Notification onlyNotification(Context context) {
        List<Notification> notifications = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, notifications.size());
        return notifications.get(0);
    }

    /** Taps the notification: EntryPointActivity starts from its intent and hands on to the screen it names. */
    private static Intent tap(Notification notification) {
        Intent entry = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(EntryPointActivity.class.getName(), entry.getComponent().getClassName());
        Activity entryPoint = Robolectric.buildActivity(EntryPointActivity.class, entry).setup().get();
        Intent next = shadowOf(entryPoint).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    private static void storeArea(Context context) {
        LargeAreaDto lArea = new LargeAreaDao(context).findByLAreaCd("041");
        PreferenceUtil.setString(context, "pref_key_larea_code_for_webview", LargeAreaDto.getJSONString(lArea));
    }

    private static JsonObject deviceWithToken(String token) {
        for (JsonObject device : PusnaStub.devices().values()) {
            if (device.has("push") && device.getAsJsonObject("push").has("token")
                    && token.equals(device.getAsJsonObject("push").get("token").getAsString())) {
                return device;
            }
        }
        return null;
    }

    private static void waitUntil(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 300 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(condition.call());
    }
}
