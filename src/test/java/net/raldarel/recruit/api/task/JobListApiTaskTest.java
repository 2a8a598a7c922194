/*
 * Runs the job list search task and the search count view against the servers that StubServers
 * starts before each test and stops after it. The first test builds a search condition from master
 * rows looked up by code, puts it into a default parameter object and hands it with a Result to
 * JobListApiTask, then polls until a callback has fired. The second test starts a count search on
 * SearchResultCountView and polls its count instead. Result and sleep are reused by
 * OtherApiTasksTest in the same package.
 */
package net.raldarel.recruit.api.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import net.raldarel.recruit.api.param.JobListParamDto;
import net.raldarel.recruit.api.response.Error;
import net.raldarel.recruit.api.response.JobListResultsDto;
import net.raldarel.recruit.ds.master.dao.LargeAreaDao;
import net.raldarel.recruit.ds.master.dao.MiddleJobTypeDao;
import net.raldarel.recruit.ds.master.dao.SalaryCategoryDao;
import net.raldarel.recruit.dto.SearchConditionDto;
import net.raldarel.recruit.dto.ws.ApiErrorDto;
import net.raldarel.recruit.ui.SearchResultCountView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubserver.StubServers;

/** One job search through the job list API task, against the local stand-in of the search API. */
@RunWith(RobolectricTestRunner.class)
public class JobListApiTaskTest {

    @Before
    public void startServers() throws Exception {
        StubServers.start();
    }

    @After
    public void stopServers() throws Exception {
        // Stopping in an @After pairs each start with a stop, also when the test fails, so the
        // next test's start begins from stopped servers.
        StubServers.stop();
    }

    /** Codes the app sends come from its master data (large area 041, job type 00102); the stand-in's jobs carry the same codes. */
    @Test
    public void searchByAreaAndJobTypeFromTheMasterDataFindsTheMatchingJob() {
        Context context = RuntimeEnvironment.getApplication();
        SearchConditionDto condition = new SearchConditionDto();
        condition.lArea = new LargeAreaDao(context).findByLAreaCd("041");
        // mJobType takes a list; the singleton is copied into an ArrayList so the condition holds
        // a modifiable list with the one job type found for code 00102.
        condition.mJobType = new ArrayList<>(Collections.singletonList(new MiddleJobTypeDao(context).findByMJbTypeCd("00102")));
        JobListParamDto param = JobListParamDto.newDefaultInstance(false);
        param.setParamSearchConditionDto(condition);

        Result<JobListResultsDto> result = new Result<>();
        JobListApiTask.newInstance(context).access(param, result);
        // await returns once a callback has set done, or after 200 rounds of about 50 ms (roughly
        // 10 s); it does not fail on timeout, so a search that never answers shows up as a null
        // success in the next assertion.
        result.await();

        assertNotNull(result.success);
        // resultsAvailable is the total the server reports, and exactly one job is expected for
        // area 041 with job type 00102.
        assertEquals(1, result.success.resultsAvailable);
        assertEquals("90001003", result.success.resultsInfo.get(0).rqmtId);
    }

    /** The search screens' count (SearchResultCountView) takes the number of jobs the stand-in finds for the condition. */
    @Test
    public void searchCountReachesTheCountView() {
        Context context = RuntimeEnvironment.getApplication();
        SearchResultCountView countView = new SearchResultCountView(context, new TextView(context));
        SearchConditionDto condition = new SearchConditionDto();
        condition.lArea = new LargeAreaDao(context).findByLAreaCd("041");
        condition.salary = new SalaryCategoryDao(context).findBySalRngCd("1200");

        countView.executeSearchCount(condition);
        // A count of 0 stands for "not arrived yet", so the loop idles the main looper until the
        // count is non-zero or 200 rounds of 50 ms pass; a condition matching no jobs would look
        // the same as a timeout.
        for (int i = 0; i < 200 && countView.getCount() == 0; i++) {
            ShadowLooper.idleMainLooper();
            sleep();
        }

        // Three jobs are expected for area 041 with salary code 1200.
        assertEquals(3, countView.getCount());
    }

    /** Records which callback a task called. */
    static class Result<T> implements TwnApiTask.RaldaRelApiCallBack<T> {
        /**
         * Each callback fills only its own fields and then sets done; the fields of callbacks that
         * did not run stay null.
         */
        T success;
        List<ApiErrorDto> apiErrors;
        Error error;
        String errorMessage;
        boolean done;

        @Override
        public void onSuccess(@NonNull T t) {
            success = t;
            done = true;
        }

        @Override
        public void onApiError(List<ApiErrorDto> errors) {
            apiErrors = errors;
            done = true;
        }

        @Override
        public void onError(String message, @NonNull Error errorCause) {
            errorMessage = message;
            error = errorCause;
            done = true;
        }

        /**
         * Each round idles the main looper so work posted to it can run, then waits 50 ms; the
         * final idle after the loop runs anything posted after done became true.
         */
        void await() {
            for (int i = 0; i < 200 && !done; i++) {
                ShadowLooper.idleMainLooper();
                sleep();
            }
            ShadowLooper.idleMainLooper();
        }
    }

    static void sleep() {
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            // An interrupt fails the test instead of being swallowed, so a polling loop never
            // carries on silently.
            throw new AssertionError(e);
        }
    }
}
