package net.raldarel.recruit.api.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import net.raldarel.recruit.activity.TelConfirmationActivity;
import net.raldarel.recruit.api.exception.TwnHttpException;
import net.raldarel.recruit.api.param.JobDetailParamDto;
import net.raldarel.recruit.api.param.JobListParamDto;
import net.raldarel.recruit.api.response.Error;
import net.raldarel.recruit.api.response.JobDetailResultsDto;
import net.raldarel.recruit.api.response.JobListResultsDto;
import net.raldarel.recruit.dto.api.JobDetailDto;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stubserver.StubServers;

/** Requests the stand-in refuses, and a stand-in that is down: each ends in the app's own error handling. */
@RunWith(RobolectricTestRunner.class)
public class ApiTaskErrorTest {

    @Before
    public void startServers() throws Exception {
        StubServers.start();
    }

    @After
    public void stopServers() throws Exception {
        StubServers.stop();
    }

    /** An unknown job id comes back as the server's error list, through onApiError. */
    @Test
    public void refusedJobDetailEndsInTheApiErrorCallback() {
        JobListApiTaskTest.Result<JobDetailResultsDto> result = new JobListApiTaskTest.Result<>();
        new JobDetailApiTask(RuntimeEnvironment.getApplication()).access(JobDetailParamDto.newInstance("99999999", false), result);
        result.await();

        assertNull(result.success);
        assertEquals("E90001", result.apiErrors.get(0).code);
    }

    /** The phone screen checks the job is current first; a job changed since it was read opens the update dialog, not the dialer. */
    @Test
    public void outdatedJobOpensTheUpdateDialogOnThePhoneScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        JobDetailDto job = new JobDetailApiTask(context).accessSync(JobDetailParamDto.newInstance("90001001", false)).getResultsInfo().get(0);
        job.rqmtRevsDt = "20000101000000";

        TelConfirmationActivity activity = Robolectric.buildActivity(TelConfirmationActivity.class,
                TelConfirmationActivity.getIntentForStartActivity(context, job, "detail", job.getTelNumber(false), false, false, true)).setup().get();
        for (int i = 0; i < 200 && activity.getSupportFragmentManager().findFragmentByTag("UpdateAlertDialog") == null; i++) {
            ShadowLooper.idleMainLooper();
            JobListApiTaskTest.sleep();
        }

        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("UpdateAlertDialog"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** With the server down, the async call ends in onError(null, ERROR) and the sync call throws. */
    @Test
    public void serverDownEndsInTheErrorCallbackAndTheSyncCallThrows() throws Exception {
        StubServers.stop();
        Context context = RuntimeEnvironment.getApplication();

        JobListApiTaskTest.Result<JobListResultsDto> result = new JobListApiTaskTest.Result<>();
        JobListApiTask.newInstance(context).access(JobListParamDto.newDefaultInstance(false), result);
        result.await();
        assertTrue(result.done);
        assertNull(result.errorMessage);
        assertEquals(Error.ERROR, result.error);

        try {
            JobListApiTask.newInstance(context).accessSync(JobListParamDto.newDefaultInstance(false));
            fail();
        } catch (TwnHttpException expected) {
            // the app's own exception for a failed connection
        }
    }
}
