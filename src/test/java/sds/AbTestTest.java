package sds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.constraints.trackers.Trackers;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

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
import org.robolectric.shadows.ShadowNetworkCapabilities;

import stubserver.StubServers;

/** The A/B test patterns the SDS server assigns, fetched when the app starts. */
@RunWith(RobolectricTestRunner.class)
public class AbTestTest {

    @Before
    public void servers() throws Exception {
        StubServers.start();
    }

    /**
     * The phone is online, and this start has its own WorkManager, as a phone's process has: androidx.startup sets it up
     * once per JVM, bound to the first test's Application (its files and network state), so a later test binds a fresh
     * one to its own. WorkManager then runs the SDS workers (CONNECTED) on a connected network Android has validated.
     */
    @Before
    public void online() {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        if (WorkManagerImpl.getInstance(app).getApplicationContext() != app) {
            Trackers.setInstance(null);
            Configuration configuration = new Configuration.Builder().build();
            WorkManagerImpl.setDelegate(new WorkManagerImpl(app, configuration, new WorkManagerTaskExecutor(configuration.getTaskExecutor())));
        }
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
