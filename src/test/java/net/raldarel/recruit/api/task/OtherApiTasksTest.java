/*
 * Drives the job detail task and then the phone confirmation screen in one flow, and calls the
 * recommendation id creator, all against the servers StubServers starts and stops around each
 * test. The detail test reuses JobListApiTaskTest.Result to wait for the task, takes the first
 * job, builds TelConfirmationActivity's start intent from it and polls the activity for a started
 * dialer intent.
 */
package net.raldarel.recruit.api.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import net.raldarel.recruit.activity.TelConfirmationActivity;
import net.raldarel.recruit.api.manager.HBaseRqmtIdCreator;
import net.raldarel.recruit.api.param.JobDetailParamDto;
import net.raldarel.recruit.api.response.JobDetailResultsDto;
import net.raldarel.recruit.dto.api.JobDetailDto;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import stubserver.StubServers;

/** The job detail, latest-check and recommendation (hbase) tasks against the local stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OtherApiTasksTest {

    @Before
    public void startServers() throws Exception {
        StubServers.start();
    }

    @After
    public void stopServers() throws Exception {
        StubServers.stop();
    }

    /** A job's detail, then the phone screen's latest check: an unchanged job goes on to the dialer with the job's number. */
    @Test
    public void currentJobGoesFromDetailToTheDialer() {
        Context context = RuntimeEnvironment.getApplication();
        JobListApiTaskTest.Result<JobDetailResultsDto> result = new JobListApiTaskTest.Result<>();
        new JobDetailApiTask(context).access(JobDetailParamDto.newInstance("90001001", false), result);
        result.await();
        // result.success is null if the task did not succeed within await's wait, so this line
        // then fails with a NullPointerException instead of an assertion message.
        JobDetailDto job = result.success.getResultsInfo().get(0);
        assertEquals("カフェ・スタンド新宿店", job.rqmtCmpnyNmTxt);

        TelConfirmationActivity activity = Robolectric.buildActivity(TelConfirmationActivity.class,
                TelConfirmationActivity.getIntentForStartActivity(context, job, "detail", job.getTelNumber(false), false, false, true)).setup().get();
        Intent dial = null;
        // Polls up to 200 rounds of 50 ms for the activity to start another activity; dial stays
        // null on timeout and the assertion below then throws.
        for (int i = 0; i < 200 && dial == null; i++) {
            ShadowLooper.idleMainLooper();
            JobListApiTaskTest.sleep();
            dial = shadowOf(activity).getNextStartedActivity();
        }

        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:03-5555-1000", dial.getDataString());
    }

    /** The recommendation list (hbaseAPI, a body without the results envelope) is read and stored as job ids. */
    @Test
    public void recommendedJobIdsComeFromTheHbaseApi() {
        // createRqmtIdList runs directly on the test thread, and the test only requires that at
        // least one id comes back.
        List<String> ids = new HBaseRqmtIdCreator(RuntimeEnvironment.getApplication()).createRqmtIdList();

        assertFalse(ids.isEmpty());
    }
}
