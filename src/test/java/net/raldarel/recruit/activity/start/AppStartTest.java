package net.raldarel.recruit.activity.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import net.raldarel.recruit.ScreenReport;
import net.raldarel.recruit.activity.MainActivity;
import net.raldarel.recruit.activity.onboarding.OnBoardingActivity;
import net.raldarel.recruit.fragment.onboarding.LargeAreaFragment;
import net.raldarel.recruit.fragment.onboarding.LargeAreaUnitFragment;
import net.raldarel.recruit.fragment.onboarding.OnBoardingASAppealFragment;
import net.raldarel.recruit.fragment.onboarding.OnBoardingLoginFragment;
import net.raldarel.recruit.main.webview.MemberActivity;
import net.raldarel.recruit.util.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * The app's start as Android runs it (the README's start command): the launcher's splash, the onboarding on a first
 * run (region and prefecture from the master tables), the main screen after it and straight away on the next run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void firstRunOnboardsThenSecondRunOpensMain() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        assertNull(PreferenceUtil.getSearchConditionDto(app).lArea);

        // First run: no area stored, so the splash opens the onboarding.
        Intent next = startSplash();
        // The splash sets the four weekly local-push alarms and the daily one that clears the search history's "new" marks.
        assertEquals(5, shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms().size());
        assertEquals(OnBoardingActivity.class.getName(), next.getComponent().getClassName());
        OnBoardingActivity onBoarding = Robolectric.buildActivity(OnBoardingActivity.class, next).setup().get();
        ScreenReport.show(onBoarding);

        // The self-introduction pages on by itself to the login appeal; skip goes to the choice of region.
        waitFor(onBoarding, OnBoardingLoginFragment.class);
        ScreenReport.show(onBoarding);
        tap(onBoarding, net.raldarel.recruit.R.id.skip_textview);
        waitFor(onBoarding, LargeAreaUnitFragment.class);
        ScreenReport.show(onBoarding);
        tap(onBoarding, net.raldarel.recruit.R.id.kanto_button);
        waitFor(onBoarding, LargeAreaFragment.class);
        ScreenReport.show(onBoarding);
        tap(onBoarding, net.raldarel.recruit.R.id.large_area_button_042);
        waitFor(onBoarding, OnBoardingASAppealFragment.class);
        ScreenReport.show(onBoarding);
        assertEquals("042", PreferenceUtil.getSearchConditionDto(app).lArea.lAreaCd);

        tap(onBoarding, net.raldarel.recruit.R.id.start_button);
        Intent main = shadowOf(onBoarding).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        MainActivity first = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        ScreenReport.show(first);
        // The main screen asks for POST_NOTIFICATIONS (Android 13 and later), which Android shows over it.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(first).getNextStartedActivity().getAction());

        // Second run: the stored area sends the splash straight to the main screen.
        next = startSplash();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        ScreenReport.show(Robolectric.buildActivity(MainActivity.class, next).setup().get());
    }

    @Test
    public void loginFromOnboardingOpensTheLoginPageAndAnAcceptedLoginGoesOnToTheRegions() throws Exception {
        OnBoardingActivity onBoarding = Robolectric.buildActivity(OnBoardingActivity.class, startSplash()).setup().get();
        waitFor(onBoarding, OnBoardingLoginFragment.class);
        tap(onBoarding, net.raldarel.recruit.R.id.login_with_rikupon_button);

        Intent login = shadowOf(onBoarding).getNextStartedActivity();
        assertEquals(MemberActivity.class.getName(), login.getComponent().getClassName());
        MemberActivity member = Robolectric.buildActivity(MemberActivity.class, login).setup().get();
        idle();
        ScreenReport.show(member);
        WebView web = findWebView(member.getWindow().getDecorView());
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().contains("/rlsMvBefore/?accd=22"));

        shadowOf(onBoarding).receiveResult(login, Activity.RESULT_OK, null);
        waitFor(onBoarding, LargeAreaUnitFragment.class);
    }

    @Test
    public void splashLeftAndReturnedToBeforeItMovesOnCountsTheStartOnce() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // The splash counts the start at once and stays at least a second.
        for (int i = 0; i < 200 && PreferenceUtil.getInt(app, "pref_key_number_of_starts_2") == 0; i++) {
            Thread.sleep(10);
        }

        // The person leaves the splash and comes back to it before it moves on.
        splash.pause().stop().restart().resume();
        for (int i = 0; i < 200 && shadowOf(splash.get()).getNextStartedActivity() == null; i++) {
            idle();
        }
        assertTrue(splash.get().isFinishing());
        assertEquals(1, PreferenceUtil.getInt(app, "pref_key_number_of_starts_2"));
    }

    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Intent startSplash() throws InterruptedException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ScreenReport.show(splash);
        for (int i = 0; i < 200; i++) {
            idle();
            Intent next = shadowOf(splash).getNextStartedActivity();
            if (next != null) {
                return next;
            }
        }
        throw new AssertionError("the splash opened no screen");
    }

    private static void waitFor(FragmentActivity activity, Class<? extends Fragment> page) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            idle();
            if (page.isInstance(activity.getSupportFragmentManager().findFragmentById(net.raldarel.recruit.R.id.container))) {
                return;
            }
        }
        throw new AssertionError("no " + page.getSimpleName() + " on " + activity);
    }

    private static void tap(Activity activity, int id) throws InterruptedException {
        // ClickUtil drops taps closer than 500 ms to the last one, as a person's taps are.
        Thread.sleep(500);
        activity.findViewById(id).performClick();
        idle();
    }

    /** Lets the main looper's clock move on with the time waited, so delayed posts (the splash's waits) run. */
    private static void idle() throws InterruptedException {
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        Thread.sleep(50);
    }
}
