package net.raldarel.recruit;

import androidx.startup.InitializationProvider;
import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.constraints.trackers.Trackers;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.google.firebase.provider.FirebaseInitProvider;

import org.robolectric.Robolectric;

/**
 * The app's Application as Android starts it: Android creates the manifest's content providers (androidx.startup's
 * InitializationProvider, which sets up WorkManager, and FirebaseInitProvider) before Application.onCreate, while
 * Robolectric creates a provider only when it is first queried. This creates those two first, and gives each test's
 * Application its own WorkManager, as each start of the app on a phone has. robolectric.properties
 * names this class as the tests' application.
 */
public class TestRaldarelApplication extends RaldarelApplication {
    @Override
    public void onCreate() {
        // Android names the app's process after its package (Robolectric leaves the name null); WorkManager runs
        // work only in the process of that name
        getApplicationInfo().processName = getPackageName();
        Robolectric.setupContentProvider(InitializationProvider.class, "net.raldarel.recruit.androidx-startup");
        // WorkManager is set up once per JVM, bound to the first test's Application (its files and network state);
        // a phone's process has its own, so a later test binds a fresh one to its own
        if (WorkManagerImpl.getInstance(this).getApplicationContext() != this) {
            Trackers.setInstance(null);
            Configuration configuration = new Configuration.Builder().build();
            WorkManagerImpl.setDelegate(new WorkManagerImpl(this, configuration, new WorkManagerTaskExecutor(configuration.getTaskExecutor())));
        }
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "net.raldarel.recruit.firebaseinitprovider");
        super.onCreate();
    }
}
