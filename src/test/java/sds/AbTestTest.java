/*
 * Starts the stub servers and switches the test network online before each test, and stops the
 * servers after it. The one test runs SplashActivity under Robolectric and waits until a case for
 * TABBAR_KEEP_BADGE has been stored. It then checks the stored cases of several tests, and that
 * the 5405 strategy factory hands out the pattern class that matches its stored case.
 */
package sds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;


import net.raldarel.recruit.TestNetwork;
import net.raldarel.recruit.abtest.issue5405.ApplyCompleteI2APostDay0TestPattern;
import net.raldarel.recruit.abtest.issue5405.ApplyCompleteI2aPostDay0DefaultPattern;
import net.raldarel.recruit.abtest.issue5405.ApplyCompleteI2aPostDay0StrategyFactory;
import net.raldarel.recruit.activity.start.SplashActivity;
import net.raldarel.recruit.util.AbtestHandlerWrapper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stubserver.StubServers;

/** The A/B test patterns the SDS server assigns, fetched when the app starts, choose the abtest strategies. */
@RunWith(RobolectricTestRunner.class)
public class AbTestTest {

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
    public void splashFetchesTheAssignedPatterns() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(SplashActivity.class).setup();

        String badge = null;
        // Polls at most 200 times with a 50 ms sleep, so about 10 seconds. Idling the main looper
        // each round lets callbacks posted by the splash screen run, and the loop ends as soon as
        // a case is stored.
        for (int i = 0; i < 200 && badge == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
            badge = AbtestHandlerWrapper.getTestcase(context, "TABBAR_KEEP_BADGE");
        }
        assertTrue(badge, badge.equals("3926_A") || badge.equals("3926_B"));
        assertTrue(AbtestHandlerWrapper.getTestcase(context, "JOBDET_APPLY_BTN_REFINEMENT").matches("4108_[ABCD]"));
        assertEquals(null, AbtestHandlerWrapper.getTestcase(context, "SEASON_BANNER_WFH"));
        // without the assignment, Remote Config's unfetched case gives the Y pattern
        String i2a = AbtestHandlerWrapper.getTestcase(context, "APPLIED_I2A_POSTDAY0_5405");
        // The expected class follows the stored case: 5405_B gives the test pattern, and any other
        // case gives the default pattern.
        assertEquals(i2a.equals("5405_B") ? ApplyCompleteI2APostDay0TestPattern.class : ApplyCompleteI2aPostDay0DefaultPattern.class,
                ApplyCompleteI2aPostDay0StrategyFactory.getInstance(context).getClass());
    }
}
