package sds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;


import net.raldarel.recruit.TestNetwork;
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

/** The A/B test patterns the SDS server assigns, fetched when the app starts. */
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
        for (int i = 0; i < 200 && badge == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
            badge = AbtestHandlerWrapper.getTestcase(context, "TABBAR_KEEP_BADGE");
        }
        assertTrue(badge, badge.equals("3926_A") || badge.equals("3926_B"));
        assertTrue(AbtestHandlerWrapper.getTestcase(context, "JOBDET_APPLY_BTN_REFINEMENT").matches("4108_[ABCD]"));
        assertEquals(null, AbtestHandlerWrapper.getTestcase(context, "SEASON_BANNER_WFH"));
    }
}
