/*
 * Robolectric tests that start MainActivity against stub servers and check what SDS responses make
 * the app show, plus the round trip of a stored crash report. Each screen test loads a JSON
 * response into SdsStub, stores an area and builds the activity. It then polls the main looper
 * until the expected dialog fragment or list adapter appears. The two @Before methods start the
 * stub servers, reset the check throttle and switch the network online, and @After stops the
 * servers.
 */
package calvizo.sds.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Process;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;


import net.raldarel.recruit.R;
import net.raldarel.recruit.TestNetwork;
import net.raldarel.recruit.activity.MainActivity;
import net.raldarel.recruit.activity.MainActivityTest;
import net.raldarel.recruit.dto.SdsNotificationDto;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;
import java.util.Map;

import calvizo.sds.notification.SDSDialogFragment;
import stubserver.SdsStub;
import stubserver.StubServers;

/** What the SDS server tells the app at its start (version notices, level-2 notices on the top), and the crash reports the app sends it. */
@RunWith(RobolectricTestRunner.class)
public class NoticeAndReportTest {

    @Before
    public void servers() throws Exception {
        StubServers.start();
        // The check runs at most once in five minutes per process; each test here is a new start.
        NotificationUtil.resetLastCheck();
    }

    @Before
    public void online() {
        TestNetwork.online();
    }

    @After
    public void stopServers() throws Exception {
        StubServers.stop();
    }

    /**
     * A response with one version entry and no notifications; the first two tests expect it to
     * produce a dialog that cannot be cancelled and has only a positive button.
     */
    private static final String FORCED_VERSION = "{\"app_id\": \"raldarel-android\", \"upd_tm\": \"2024-04-01T10:00:00+09:00\", \"notification\": [],"
            + " \"version\": [{\"app_version\": \"7.20.0\", \"versionup_cd\": \"2\", \"versionup_message\": \"Please update.\", \"locale\": \"ja_JP\"}]}";

    /**
     * Polls up to 200 rounds, idling the main looper and sleeping 50 ms each round. It gives up
     * after about 10 seconds and returns null. If several SDSDialogFragments are present, the last
     * one in the list is kept.
     */
    private static SDSDialogFragment waitForNotice(MainActivity main) throws InterruptedException {
        SDSDialogFragment notice = null;
        for (int i = 0; i < 200 && notice == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof SDSDialogFragment) {
                    notice = (SDSDialogFragment) fragment;
                }
            }
        }
        return notice;
    }

    @Test
    public void forcedVersionNoticeShowsItsDialogAndItsButtonStopsTheApp() throws Exception {
        SdsStub.setApplication(FORCED_VERSION);
        Context context = RuntimeEnvironment.getApplication();
        MainActivityTest.storeArea(context, "041");

        // setup() drives the activity through create, start and resume before the polling begins.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SDSDialogFragment notice = waitForNotice(main);
        AlertDialog dialog = (AlertDialog) notice.getDialog();
        assertEquals("Please update.", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertFalse(notice.isCancelable());
        // No way out but the store button.
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());

        // The click is expected to kill the process; ShadowProcess records the kill instead of
        // ending the test JVM.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void forcedVersionNoticeRebuiltWithTheScreenStillHasItsButton() throws Exception {
        SdsStub.setApplication(FORCED_VERSION);
        MainActivityTest.storeArea(RuntimeEnvironment.getApplication(), "041");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        waitForNotice(controller.get());

        // The throttle is not reset between the two activities, so the second wait expects the
        // dialog fragment carried over by recreation to still show its positive button.
        controller.recreate();
        AlertDialog dialog = (AlertDialog) waitForNotice(controller.get()).getDialog();
        assertEquals(View.VISIBLE, dialog.getButton(DialogInterface.BUTTON_POSITIVE).getVisibility());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void levelTwoNoticeShowsItsItemsOnTheTopAtOnce() throws Exception {
        // The content value is JSON placed inside a JSON string, hence the doubled escaping; once
        // unescaped, it holds a resultsInfo array of two items.
        String content = "{\\\"resultsInfo\\\": [{\\\"message\\\": \\\"Maintenance tonight\\\", \\\"url\\\": \\\"https://jobsite.example/info/1\\\"},"
                + " {\\\"message\\\": \\\"New feature\\\", \\\"url\\\": \\\"https://jobsite.example/info/2\\\"}]}";
        SdsStub.setApplication("{\"app_id\": \"raldarel-android\", \"upd_tm\": \"2024-04-01T10:00:00+09:00\", \"version\": [], \"notification\": [{\"number\": \"2\","
                + " \"version_from\": \"0.0.0\", \"version_to\": \"99.99.99\", \"term_from\": \"2024-01-01T00:00:00+09:00\", \"term_to\": \"2099-12-31T23:59:59+09:00\","
                + " \"locale\": \"ja_JP\", \"data\": [{\"name\": \"level\", \"value\": \"2\"}, {\"name\": \"content\", \"value\": \"" + content + "\"}]}]}");
        MainActivityTest.storeArea(RuntimeEnvironment.getApplication(), "041");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = main.findViewById(R.id.twn_webview_sds_list);
        // The same 10-second polling budget as waitForNotice, ending when the list gets an
        // adapter.
        for (int i = 0; i < 200 && list.getAdapter() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(2, list.getAdapter().getCount());
        // Items follow the resultsInfo order, so index 1 is the second entry.
        assertEquals("New feature", ((SdsNotificationDto.ResultsInfo) list.getAdapter().getItem(1)).message);
    }

    @Test
    public void crashStoredAtOneRunIsPostedAtTheNext() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The exception is uncaught on a plain thread, so it reaches the default handler, which
        // the test expects to write R2REPORT.txt to the app's files directory.
        Thread crashing = new Thread(() -> {
            throw new IllegalStateException("boom");
        });
        crashing.start();
        crashing.join();
        File stored = app.getFileStreamPath("R2REPORT.txt");
        assertTrue(stored.exists());

        // The next start: RaldarelApplication.onCreate hands on what the last run stored.
        FeedbackManager.sendStoredFeedback(app);
        // The stored file is expected to be deleted once the report is posted, so its
        // disappearance ends the polling.
        for (int i = 0; i < 200 && stored.exists(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertEquals(1, SdsStub.reports().size());
        Map<String, String> report = SdsStub.reports().get(0);
        assertEquals("java.lang.IllegalStateException: boom", report.get("errorName"));
        // The stack trace itself is the assertion message, so a failure prints what was sent.
        assertTrue(report.get("stackTrace"), report.get("stackTrace").contains("at calvizo.sds.util.NoticeAndReportTest"));
        assertEquals("719000", report.get("versionCode"));
        assertFalse(stored.exists());
    }
}
