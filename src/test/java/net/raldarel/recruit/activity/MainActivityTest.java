/*
 * Tests the main screen as the app reaches it: through the splash, and through the
 * push-notification trampoline `EntryPointActivity`. Before any activity is built, the app's
 * stored state is seeded directly in the app's own databases and preferences: the chosen area
 * (`storeArea`), kept jobs (`keep`) and applied jobs (`submit`). The tests then tap the bottom
 * navigation and read each tab's fragment and its WebView's last URL. Lists and splash timing
 * advance only when the main looper is idled, so the polling helpers (`waitForNext` and the list
 * loop) idle it in small steps. `storeArea` and `waitForNext` are package-visible or public, and
 * `ApplyTest` calls `storeArea`.
 */
package net.raldarel.recruit.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import net.raldarel.recruit.R;
import net.raldarel.recruit.ScreenReport;
import net.raldarel.recruit.activity.start.SplashActivity;
import net.raldarel.recruit.ds.appdata.dao.KeepDao;
import net.raldarel.recruit.ds.appdata.dao.SubmittedDao;
import net.raldarel.recruit.ds.master.dao.LargeAreaDao;
import net.raldarel.recruit.ds.master.dao.LargeAreaUnitDao;
import net.raldarel.recruit.dto.SearchConditionDto;
import net.raldarel.recruit.dto.api.JobDetailDto;
import net.raldarel.recruit.dto.api.JobListDto;
import net.raldarel.recruit.dto.master.LargeAreaDto;
import net.raldarel.recruit.fragment.OtherFragment;
import net.raldarel.recruit.fragment.SubmittedFragment;
import net.raldarel.recruit.fragment.dialog.ReportRequestDialog;
import net.raldarel.recruit.main.webview.MyListWebFragment;
import net.raldarel.recruit.util.PreferenceUtil;
import net.raldarel.recruit.util.SearchConditionHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.Date;

/** The main screen as the app opens it after the splash, with an area stored by the onboarding. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    @Test
    public void tenthStartOpensTopWithReportRequestAndEachTabShowsItsContent() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        storeArea(context, "041");
        // The start counter is set to 9 before the splash runs; on this start the report request
        // dialog is expected.
        PreferenceUtil.setInt(context, "pref_key_number_of_starts_2", 9);
        // K1 and K2 are kept and K2 is also applied to, so the applied list must show K2's
        // company.
        keep(context, "K1");
        keep(context, "K2");
        submit(context, "K2");

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash chooses the next screen only after its delay, so the started intent is
        // polled.
        Intent next = waitForNext(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();

        assertNotNull(main.getSupportFragmentManager().findFragmentByTag(ReportRequestDialog.TAG));
        // The stored area 041 sends the top tab to that area's page.
        assertEquals("https://jobsite.example/Tokyo", lastUrl(main.getSupportFragmentManager().findFragmentById(R.id.main_content)));
        assertEquals(1, main.getCount());
        ScreenReport.show(main);

        main.findViewById(R.id.navigation_my_list).performClick();
        ShadowLooper.idleMainLooper();
        Fragment myList = main.getSupportFragmentManager().findFragmentById(R.id.main_content);
        assertTrue(myList instanceof MyListWebFragment);
        // My list puts a child fragment in front whose WebView loads the keep list.
        assertEquals("https://jobsite.example/keepList/", lastUrl(myList.getChildFragmentManager().getFragments().get(0)));
        ScreenReport.show(main);

        // 応募済み: the applied jobs come from SubmittedDao
        ((MyListWebFragment) myList).moveToMyJob();
        ListView applied = myList.requireView().findViewById(R.id.submitted_listview);
        // Up to 400 rounds of 50 ms (about 20 s); the applied rows arrive from `SubmittedDao`
        // asynchronously, so the loop stops as soon as K2's company appears.
        for (int i = 0; i < 400 && !listShows(applied, "company K2"); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertTrue(listShows(applied, "company K2"));
        ScreenReport.show(main);

        main.findViewById(R.id.navigation_other).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_content) instanceof OtherFragment);
        ScreenReport.show(main);
    }

    @Test
    public void pushLaunchesOpenTheirTabs() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        storeArea(context, "041");

        // Each push `LAUNCH_ACTIVITY` value picks a screen: 14, 1 and 8 open my list on tabs 1, 0
        // and 2, and 7, 9 and 10 open the top page.
        assertEquals("MyListWebFragment 1", shownFromPush(14));
        assertEquals("MyListWebFragment 0", shownFromPush(1));
        assertEquals("MyListWebFragment 2", shownFromPush(8));
        for (int top : new int[] {7, 9, 10}) {
            assertEquals("TwnWebViewFragment https://jobsite.example/Tokyo", shownFromPush(top));
        }

        // An unknown value (99) sends the trampoline to the splash instead of the main screen.
        Intent unknown = new Intent(context, EntryPointActivity.class).putExtra("LAUNCH_ACTIVITY", 99);
        Intent next = shadowOf(Robolectric.buildActivity(EntryPointActivity.class, unknown).create().get()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Opens the push's screen as Android would with the app in the background, and closes it again. */
    private static String shownFromPush(int launchActivity) {
        Intent push = new Intent(RuntimeEnvironment.getApplication(), EntryPointActivity.class)
                .putExtra("LAUNCH_MODE", "push_launch").putExtra("LAUNCH_ACTIVITY", launchActivity);
        // The trampoline finishes in onCreate, so Android never starts it.
        Intent next = shadowOf(Robolectric.buildActivity(EntryPointActivity.class, push).create().get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, next).setup();
        ShadowLooper.idleMainLooper();
        Fragment fragment = controller.get().getSupportFragmentManager().findFragmentById(R.id.main_content);
        // For my list, the shown tab is read from the `keepShowTab_2` preference; for any other
        // fragment, the WebView's last loaded URL is used.
        String shown = fragment.getClass().getSimpleName() + " " + (fragment instanceof MyListWebFragment
                ? PreferenceUtil.getString(fragment.requireContext(), "keepShowTab_2") : lastUrl(fragment));
        // The main screen is torn down so the next push builds a fresh one.
        controller.pause().stop().destroy();
        // The notification permission request of the main screen is no screen of the app.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return shown;
    }

    private static boolean listShows(ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            // Each row is serialised with Gson and searched as JSON, so the text matches any field
            // of any row type; `null` rows are skipped.
            if (item != null && new com.google.gson.Gson().toJson(item).contains(text)) {
                return true;
            }
        }
        return false;
    }

    public static LargeAreaDto storeArea(Context context, String lAreaCd) {
        LargeAreaDto lArea = new LargeAreaDao(context).findByLAreaCd(lAreaCd);
        // Stores the area both as JSON for the web pages and as the saved search condition
        // together with its area unit, as the onboarding leaves them.
        PreferenceUtil.setString(context, "pref_key_larea_code_for_webview", LargeAreaDto.getJSONString(lArea));
        SearchConditionHelper.newInstance(new SearchConditionDto())
                .saveSearchConditionDto(context, new LargeAreaUnitDao(context).findByLAreaUnitCd(lArea.lAreaUnitCd), lArea);
        return lArea;
    }

    private static void keep(Context context, String rqmtId) {
        JobListDto job = new JobListDto();
        job.rqmtId = rqmtId;
        job.catchTxt = "catch " + rqmtId;
        job.appaccptEndDt = "20991231235959";
        new KeepDao(context).insert(job);
    }

    private static void submit(Context context, String rqmtId) {
        JobDetailDto job = new JobDetailDto();
        job.rqmtId = rqmtId;
        job.rqmtCmpnyNmTxt = "company " + rqmtId;
        job.appAccptEndDt = "20991231235959";
        // Recorded as applied now, with the two optional arguments left `null`.
        new SubmittedDao(context).insert(job, new Date(), null, null);
    }

    private static String lastUrl(Fragment fragment) {
        WebView webView = fragment.requireView().findViewById(R.id.twn_webview);
        return shadowOf(webView).getLastLoadedUrl();
    }

    static Intent waitForNext(Activity activity) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            // The splash waits up to 3 s on the main looper's clock, which moves only when idled for a time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no next screen from " + activity);
    }
}
