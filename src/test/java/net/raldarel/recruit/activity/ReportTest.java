/*
 * Drives the feedback flow from MainActivity's Other tab into ReportActivity under Robolectric,
 * with stub servers started before each test and stopped after it and the network reported online.
 * A nine-character text must raise the minimum-length error dialog and send nothing; a longer text
 * of the request type, once confirmed, must arrive at SdsStub with the stored area and the chosen
 * type. Both dialogs are found by fragment tag after idling the main looper.
 */
package net.raldarel.recruit.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;


import net.raldarel.recruit.R;
import net.raldarel.recruit.ScreenReport;
import net.raldarel.recruit.TestNetwork;
import net.raldarel.recruit.dto.master.LargeAreaDto;
import net.raldarel.recruit.fragment.dialog.ReportFinishedDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.Map;

import stubserver.SdsStub;
import stubserver.StubServers;

/** The feedback form, opened from the main screen's Other tab: an opinion goes to the SDS server, a too short one does not. */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {

    @Before
    public void servers() throws Exception {
        StubServers.start();
    }

    @Before
    public void online() {
        TestNetwork.online();
    }

    @After
    public void stopServers() throws Exception {
        StubServers.stop();
    }

    @Test
    public void shortOpinionShowsTheErrorAndSendsNothingThenAnOpinionReachesTheServer() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        LargeAreaDto lArea = MainActivityTest.storeArea(context, "041");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drops intents started while MainActivity was set up, so the next one read is the one the
        // bug row starts.
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.navigation_other).performClick();
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.other_app_bug).performClick();
        Intent report = shadowOf(main).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class, report).setup().get();
        EditText text = activity.findViewById(R.id.report_activity_edittext);

        // Nine characters are under the minimum of ten: the error dialog, no confirmation.
        text.setText("too short");
        activity.findViewById(R.id.report_activity_send_button).performClick();
        AlertDialog error = shownDialog(activity);
        assertEquals(context.getString(R.string.label_report_activity_minimum_limit_error_dialog_message),
                ((TextView) error.findViewById(android.R.id.message)).getText().toString());
        ScreenReport.show(activity);
        // The negative button closes the error and leaves the form open for a second attempt.
        error.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();

        text.setText("The search screen is hard to read.");
        // Selects the request report type, which the server must later receive as
        // exItems(report_type).
        activity.findViewById(R.id.report_activity_request_button).performClick();
        activity.findViewById(R.id.report_activity_send_button).performClick();
        // The send button first asks for confirmation; only the positive button sends the opinion
        // and shows ReportFinishedDialog.
        shownDialog(activity).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(ReportFinishedDialog.class,
                activity.getSupportFragmentManager().findFragmentByTag(ReportFinishedDialog.TAG).getClass());

        // Sending happens off the main thread, so the stub's list is polled up to 200 times at 50
        // ms intervals, about 10 s, before the count is checked.
        List<Map<String, String>> opinions = SdsStub.opinions();
        for (int i = 0; i < 200 && opinions.isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertEquals(1, opinions.size());
        Map<String, String> opinion = opinions.get(0);
        assertEquals("The search screen is hard to read.", opinion.get("opinionInfo"));
        assertEquals(context.getString(R.string.label_report_activity_report_type_request), opinion.get("exItems(report_type)"));
        // The area sent is the name of the area stored at the start, not its code; no rate field
        // is expected in this form's request.
        assertEquals(lArea.lAreaNm, opinion.get("exItems(l_area)"));
        assertEquals("0", opinion.get("exItems(keep)"));
        assertNull(opinion.get("rate"));
    }

    /**
     * Idles first so the dialog fragment's show transaction commits; the error and the
     * confirmation share the "SimpleDialog" tag, so this returns whichever of them is showing now.
     */
    private static AlertDialog shownDialog(ReportActivity activity) {
        ShadowLooper.idleMainLooper();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("SimpleDialog");
        return (AlertDialog) dialog.getDialog();
    }
}
