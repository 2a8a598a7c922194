package net.raldarel.recruit;

import androidx.startup.InitializationProvider;

import com.google.firebase.provider.FirebaseInitProvider;

import org.robolectric.Robolectric;

/**
 * The app's Application as Android starts it: Android creates the manifest's content providers (androidx.startup's
 * InitializationProvider, which sets up WorkManager, and FirebaseInitProvider) before Application.onCreate, while
 * Robolectric creates a provider only when it is first queried. This creates those two first. robolectric.properties
 * names this class as the tests' application.
 */
public class TestRaldarelApplication extends RaldarelApplication {
    @Override
    public void onCreate() {
        // Android names the app's process after its package (Robolectric leaves the name null); WorkManager runs
        // work only in the process of that name
        getApplicationInfo().processName = getPackageName();
        Robolectric.setupContentProvider(InitializationProvider.class, "net.raldarel.recruit.androidx-startup");
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "net.raldarel.recruit.firebaseinitprovider");
        super.onCreate();
    }
}
