/*
 * Drives the screens and dialogs outside the main tabs under Robolectric, each reached by clicking
 * through from MainActivity or EntryPointActivity or built straight from its own intent, then
 * checks what it stores, loads or starts. Most tests seed a stored area with
 * MainActivityTest.storeArea before building MainActivity, and the logout test runs the stub
 * servers only around its own body. The private helpers share one pattern: idle the main looper so
 * posted work runs, then read the started intent or a WebView's last loaded URL from Robolectric
 * shadows. clickWhenShown polls because some lists fill only after data loads in the background.
 */
package net.raldarel.recruit.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import net.raldarel.recruit.R;
import net.raldarel.recruit.activity.start.SplashActivity;
import net.raldarel.recruit.ScreenReport;
import net.raldarel.recruit.dto.master.LargeAreaDto;
import net.raldarel.recruit.fragment.dialog.ConfirmBackToTopDialogFragment;
import net.raldarel.recruit.fragment.dialog.DatePickerDialogFragment;
import net.raldarel.recruit.fragment.dialog.ListPickerDialogFragment;
import net.raldarel.recruit.fragment.dialog.NetErrorDialog;
import net.raldarel.recruit.fragment.onboarding.NetWorkErrorDialogFragment;
import net.raldarel.recruit.kreisel.KreiselConstants;
import net.raldarel.recruit.main.webview.MemberActivity;
import net.raldarel.recruit.main.webview.config.WebViewAccessHelper;
import net.raldarel.recruit.main.webview.config.member.LogoutWebViewConfig;
import net.raldarel.recruit.kreisel.KreiselWebViewActivity;
import net.raldarel.recruit.ui.NoAutoWrapTextView;
import net.raldarel.recruit.util.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.LinkedHashMap;

import stubserver.SearchApiStub;
import stubserver.StubServers;

/** The screens and dialogs outside the main tabs, each opened from where the app opens it (or its own intent). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RemainingScreensTest {

    /**
     * Starts with area "041" stored, picks "042" from the Kanto group of the area screen and
     * checks that both area preferences now hold "042" and that the top's WebView has loaded the
     * page for the new area.
     */
    @Test
    public void changingTheAreaFromTheTopStoresItAndTheTopFollows() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        MainActivityTest.storeArea(context, "041");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Lets the top finish its first load and menu setup before the header's menu item is
        // clicked.
        ShadowLooper.idleMainLooper();

        // The area name in the top's header opens the area choice.
        shadowOf(main).clickMenuItem(1);
        // The area screen is started for a result, so this record keeps the request intent that
        // receiveResult needs later to route the answer back.
        ShadowActivity.IntentForResult choice = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(TotalSearchLargeAreaActivity.class.getName(), choice.intent.getComponent().getClassName());
        // Pauses and stops the top as the platform does while another activity covers it; start
        // and resume further down bring it back after the result arrives.
        controller.pause().stop();
        TotalSearchLargeAreaActivity areas = Robolectric.buildActivity(TotalSearchLargeAreaActivity.class, choice.intent).setup().get();
        // The Kanto header must be tapped first for its prefecture rows to show; those rows are
        // then found by resource name through getId.
        clickWhenShown(areas, R.id.large_area_unit_fragment_kanto_layout);
        ScreenReport.show(areas);
        clickWhenShown(areas, getId(areas, "large_area_layout_042"));
        // Choosing a prefecture finishes the area screen, so its result code and result intent are
        // set and can be handed back.
        assertTrue(areas.isFinishing());

        // Delivers the result before the top restarts, so the resumed top works from the new area.
        shadowOf(main).receiveResult(choice.intent, shadowOf(areas).getResultCode(), shadowOf(areas).getResultIntent());
        controller.start().resume();
        ShadowLooper.idleMainLooper();
        // Both stores are checked: the search condition's area and the WebView's area preference,
        // which holds a serialized LargeAreaDto read back with getObjectFromString.
        assertEquals("042", PreferenceUtil.getSearchConditionDto(context).lArea.lAreaCd);
        assertEquals("042", LargeAreaDto.getObjectFromString(PreferenceUtil.getString(context, "pref_key_larea_code_for_webview")).lAreaCd);
        assertEquals("https://jobsite.example/Kanagawa", shadowOf((WebView) main.findViewById(R.id.twn_webview)).getLastLoadedUrl());
    }

    /**
     * The "other" extra opens MainActivity on its Other tab; the license row there starts
     * LicenseActivity, which loads the license page from the app's assets.
     */
    @Test
    public void otherTabOpensLicenses() {
        MainActivityTest.storeArea(RuntimeEnvironment.getApplication(), "041");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("other", "")).setup().get();
        ShadowLooper.idleMainLooper();

        main.findViewById(R.id.other_app_info_table_raw_license_textview).performClick();
        LicenseActivity license = Robolectric.buildActivity(LicenseActivity.class, nextOf(main, LicenseActivity.class)).setup().get();
        assertEquals("file:///android_asset/html/license.html", lastUrl(license, R.id.license_webview));
        ScreenReport.show(license);
    }

    /**
     * Logs the session in on the stub search API and sets the matching cookie, so the Other tab's
     * login check shows the member area; tapping logout must start MemberActivity with a
     * LogoutWebViewConfig and load its page.
     */
    @Test
    public void otherTabLogsOutAMember() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        MainActivityTest.storeArea(context, "041");
        StubServers.start();
        try {
            SearchApiStub.login("member-session");
            // The cookie's value must equal the session passed to SearchApiStub.login, and it is
            // set on the app's configured API URL so it goes with the app's own requests.
            CookieManager.getInstance().setCookie(WebViewAccessHelper.Companion.getApiUrl().getApiUrl(context), "R2SESSIONID=member-session");
            MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("other", "")).setup().get();
            // the member area shows once loginCheckAPI answers that the session is logged in
            clickWhenShown(main, R.id.other_member_info_table_raw_logout_textview);
            Intent logout = nextOf(main, MemberActivity.class);
            assertTrue(logout.getParcelableExtra("TWN_WEBVIEW_CONFIG") instanceof LogoutWebViewConfig);
            MemberActivity member = Robolectric.buildActivity(MemberActivity.class, logout).setup().get();
            ShadowLooper.idleMainLooper();
            assertEquals("https://jobsite.example/rlsMvBefore/?accd=26", lastUrl(member, R.id.member_webview));
            ScreenReport.show(member);
        } finally {
            StubServers.stop();
        }
    }

    /**
     * Routes several launch values through EntryPointActivity and checks the extra each started
     * intent carries; value 99 must lead to SplashActivity instead.
     */
    @Test
    public void entryPointHandsEachLaunchValueToItsScreen() {
        Context context = RuntimeEnvironment.getApplication();
        MainActivityTest.storeArea(context, "041");
        // The false default makes a missing extra fail the check instead of passing it.
        assertEquals(true, routed(14).getBooleanExtra("intent_key_browsing_history", false));
        assertTrue(routed(1).hasExtra("keepList"));
        assertEquals(true, routed(7).getBooleanExtra("intent_key_is_check_new_arrived", false));
        assertEquals(true, routed(10).getBooleanExtra("intent_key_from_gekirare_push", false));
        assertEquals(SplashActivity.class.getName(), routed(99).getComponent().getClassName());

        // the history route opens the my-list tab on its browsing-history page
        MainActivity main = Robolectric.buildActivity(MainActivity.class, routed(14)).setup().get();
        // Builds MainActivity from the routed intent itself, so the extra is checked for its
        // effect on the screen and not only for being present.
        ShadowLooper.idleMainLooper();
        assertEquals(1, ((ViewPager) main.findViewById(R.id.keep_history_viewpager)).getCurrentItem());
    }

    /**
     * Builds EntryPointActivity for one launch value, requires it to finish itself and returns the
     * intent it started; the controller is destroyed afterwards so entry activities do not build
     * up across calls.
     */
    private static Intent routed(int launchActivity) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EntryPointActivity.class).putExtra("LAUNCH_ACTIVITY", launchActivity);
        // a notification tapped while the app is not running: the entry point is the task's root
        ActivityController<EntryPointActivity> controller = Robolectric.buildActivity(EntryPointActivity.class, intent);
        // The task-root flag has to be set before setup(), which runs create, start and resume in
        // one go.
        shadowOf(controller.get()).setIsTaskRoot(true);
        Activity entry = controller.setup().get();
        assertTrue(entry.isFinishing());
        Intent next = shadowOf(entry).getNextStartedActivity();
        controller.pause().stop().destroy();
        return next;
    }

    /**
     * Screens with no way in from the app are built from the intents they accept and checked for
     * what they store or load.
     */
    @Test
    public void screensNothingInTheAppStartsOpenFromTheirOwnIntents() throws Exception {
        Context context = RuntimeEnvironment.getApplication();

        LargeAreaActivity largeArea = Robolectric.buildActivity(LargeAreaActivity.class, new Intent(context, LargeAreaActivity.class)).setup().get();
        clickWhenShown(largeArea, R.id.large_area_unit_fragment_hokaido_layout);
        // Hokkaido has one prefecture: chosen at once.
        assertTrue(largeArea.isFinishing());
        // With a single prefecture there is no second list, so the stored area is checked right
        // after the tap.
        assertEquals("101", LargeAreaDto.getObjectFromString(PreferenceUtil.getString(context, "pref_key_larea_code_for_webview")).lAreaCd);

        FragmentActivity simple = Robolectric.buildActivity(SimpleWebViewActivity.class,
                new Intent(context, SimpleWebViewActivity.class).putExtra("args_key_string_title", "Help").putExtra("args_key_url", "https://help.jobsite.example/s/")).setup().get();
        assertEquals("https://help.jobsite.example/s/", lastUrl(simple, R.id.webview_fragment_webview));
        ScreenReport.show(simple);

        // The loaded URL has to carry the form's number and the e_88712 parameter with its value
        // "abc".
        Intent kreiselIntent = new KreiselWebViewActivity.IntentBuilder(KreiselConstants.FormId.SPRING_CAMPAIGN)
                .addRequestParam(KreiselConstants.RequestParamKey.E_88712, "abc").build(context);
        FragmentActivity kreisel = Robolectric.buildActivity(KreiselWebViewActivity.class, kreiselIntent).setup().get();
        assertEquals("https://krs.bz/example-app/m?f=4663&e_88712=abc", lastUrl(kreisel, R.id.kreisel_web_view_content));

        // A view rather than a screen, so it is made directly; text set on it must read back
        // unchanged.
        NoAutoWrapTextView text = new NoAutoWrapTextView(simple);
        text.setText("abc");
        assertEquals("abc", text.getText().toString());
    }

    /**
     * Shows each dialog fragment over a live MainActivity; factories that ask for a target
     * fragment get the fragment in main_content.
     */
    @Test
    public void dialogsShow() {
        MainActivityTest.storeArea(RuntimeEnvironment.getApplication(), "041");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        Fragment host = main.getSupportFragmentManager().findFragmentById(R.id.main_content);
        // LinkedHashMap keeps insertion order, so the picker receives "1" before "2".
        LinkedHashMap<String, String> codes = new LinkedHashMap<>();
        codes.put("1", "one");
        codes.put("2", "two");

        assertShows(main, ConfirmBackToTopDialogFragment.getInstance());
        assertShows(main, DatePickerDialogFragment.getInstance(host, 1, 2000, 1, 2));
        assertShows(main, ListPickerDialogFragment.getInstanse(host, 2, R.string.title_areaselect, codes, "2"));
        assertShows(main, NetErrorDialog.newInstance(null));
        assertShows(main, NetWorkErrorDialogFragment.newInstance());
    }

    /**
     * Shows the dialog, idles so the show transaction commits and creates its Dialog, asserts it
     * is showing with the dialog's class name as the message, then dismisses and idles again so
     * the next dialog shown under the same "dialog" tag is alone.
     */
    private static void assertShows(FragmentActivity activity, DialogFragment dialog) {
        dialog.show(activity.getSupportFragmentManager(), "dialog");
        ShadowLooper.idleMainLooper();
        Dialog shown = dialog.getDialog();
        assertTrue(dialog.getClass().getSimpleName(), shown != null && shown.isShowing());
        dialog.dismiss();
        ShadowLooper.idleMainLooper();
    }

    /** Waits for the master tables to load into the list, then taps the entry. */
    private static void clickWhenShown(Activity activity, int id) throws InterruptedException {
        // Up to 200 rounds, each moving the main looper 50 ms ahead and then sleeping 50 ms, so
        // background loads get real time while their posted results still run; that allows about
        // 10 s in total.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            View view = activity.findViewById(id);
            // A view may already be in the layout before it is visible or has a listener, so all
            // three conditions must hold before it is clicked.
            if (view != null && view.isShown() && view.hasOnClickListeners()) {
                view.performClick();
                // Runs whatever the click posted before returning, so the caller sees its effects.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("not shown: " + activity.getResources().getResourceName(id));
    }

    /**
     * getIdentifier returns 0 when no id has that name.
     */
    private static int getId(Activity activity, String name) {
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }

    /**
     * Takes the next started intent off the shadow's queue, so a second call sees the one after
     * it.
     */
    private static Intent nextOf(Activity activity, Class<?> expected) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * The URL the shadowed WebView was last told to load.
     */
    private static String lastUrl(Activity activity, int webViewId) {
        return shadowOf((WebView) activity.findViewById(webViewId)).getLastLoadedUrl();
    }
}
