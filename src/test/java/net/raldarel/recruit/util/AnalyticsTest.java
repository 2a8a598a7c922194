package net.raldarel.recruit.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;

import net.raldarel.recruit.R;
import net.raldarel.recruit.activity.MainActivity;
import net.raldarel.recruit.activity.MainActivityTest;
import net.raldarel.recruit.activity.onboarding.OnBoardingActivity;
import net.raldarel.recruit.activity.start.SplashActivity;
import net.raldarel.recruit.fragment.onboarding.LargeAreaUnitFragment;
import net.raldarel.recruit.fragment.onboarding.OnBoardingLoginFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

/**
 * The analytics hits of the app's start, as MobileCore (the Adobe stand-in, tag "MobileCore") receives them: the boot
 * from the splash, the onboarding's page views and its skip tap, and the hit sent when the person leaves the app (and
 * not when a screen is only made anew, as on turning the phone).
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    @Test
    public void bootOnboardingAndLeavingReachMobileCore() throws Exception {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        waitUntil(() -> shadowOf(splash.get()).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertLogged("trackAction LogNo1 {", "eVar149=default_launch");

        ActivityController<OnBoardingActivity> onBoarding = Robolectric.buildActivity(OnBoardingActivity.class, next).setup();
        splash.pause().stop().destroy();
        waitUntil(() -> onBoarding.get().getSupportFragmentManager().findFragmentById(R.id.container) instanceof OnBoardingLoginFragment);
        assertLogged("trackState AP_オンボーディング開始 {", "prop46=");
        assertLogged("trackState AP_オンボーディングログイン画面 {", "prop46=");

        Thread.sleep(500); // ClickUtil drops taps closer than 500 ms to the last one
        onBoarding.get().findViewById(R.id.skip_textview).performClick();
        waitUntil(() -> onBoarding.get().getSupportFragmentManager().findFragmentById(R.id.container) instanceof LargeAreaUnitFragment);
        assertLogged("trackAction LogNo777 {", "prop4=AP_オンボーディングログイン画面>TAP_SKIP");

        // The person leaves the app: the last activity stops.
        onBoarding.pause().stop();
        assertLogged("lifecyclePause", "");
        assertLogged("trackAction LogNo722 {", "events=event211");
    }

    @Test
    public void turningTheMainScreenSendsNoLeavingHit() throws Exception {
        MainActivityTest.storeArea(RuntimeEnvironment.getApplication(), "041");
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        waitUntil(() -> shadowOf(splash.get()).peekNextStartedActivity() != null);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash.get()).getNextStartedActivity()).setup();
        splash.pause().stop().destroy();

        // The person turns the phone: the main screen is made anew for the new orientation.
        Configuration turned = new Configuration(main.get().getResources().getConfiguration());
        turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
        main.configurationChange(turned);
        assertNotLogged("trackAction LogNo722 {");

        main.pause().stop();
        assertLogged("trackAction LogNo722 {", "events=event211");
    }

    private static void assertNotLogged(String start) {
        List<String> messages = mobileCoreMessages();
        assertFalse(start + " in " + messages, messages.stream().anyMatch(message -> message.startsWith(start)));
    }

    private static void assertLogged(String start, String part) {
        List<String> messages = mobileCoreMessages();
        assertTrue(start + " ... " + part + " in " + messages,
                messages.stream().anyMatch(message -> message.startsWith(start) && message.contains(part)));
    }

    private static List<String> mobileCoreMessages() {
        return ShadowLog.getLogsForTag("MobileCore").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    /** Lets the main looper's clock move on with the time waited, so delayed posts (the splash's waits) run. */
    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }
}
