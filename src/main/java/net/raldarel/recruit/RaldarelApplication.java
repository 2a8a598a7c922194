/*
 * Sets up the process at start. Unless SecureUtil flags the device, it resets A/B test state,
 * configures the Adobe Mobile SDK with five extensions, initialises notification, AppsFlyer,
 * feedback, Joda-Time and announcement helpers, and registers five activity lifecycle callbacks.
 * MyLifecycleHandler is kept in a field so other code can ask for the current activity and the
 * foreground state. On a flagged device none of this setup runs, and the process ends after a
 * delay.
 */
package net.raldarel.recruit;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.adobe.marketing.mobile.Analytics;
import com.adobe.marketing.mobile.Extension;
import com.adobe.marketing.mobile.Identity;
import com.adobe.marketing.mobile.Lifecycle;
import com.adobe.marketing.mobile.MobileCore;
import com.adobe.marketing.mobile.Signal;
import com.adobe.marketing.mobile.UserProfile;

import java.util.ArrayList;
import java.util.List;

import net.danlew.android.joda.JodaTimeAndroid;
import net.raldarel.recruit.ds.appdata.dao.MySearchConditionDao;
import net.raldarel.recruit.notification.PushChannelRegistrationLifecycleHandler;
import net.raldarel.recruit.notification.RightAfterExitLifecycleHandler;
import net.raldarel.recruit.util.AbtestHandlerWrapper;
import net.raldarel.recruit.util.AppsFlyerUtil;
import net.raldarel.recruit.util.HeadUpAnnounceManager;
import net.raldarel.recruit.util.SecureUtil;
import net.raldarel.recruit.util.TwnNotificationUtil;
import net.raldarel.recruit.ws.handler.AdobeLifecycleHandler;
import net.raldarel.recruit.ws.handler.InitInspectionHandler;
import net.raldarel.recruit.ws.handler.MyLifecycleHandler;

import calvizo.pusna.rs.PusnaRs;
import calvizo.sds.util.FeedbackManager;

public class RaldarelApplication extends Application {

    public String launchMode = "default_launch";

    /**
     * Turns the stored-condition check into the text "true" or "false" for PusnaRs.addInfo; the
     * literal key used with it matches KEY_HAS_MY_SEARCH_CONDITION, so changing one means changing
     * the other.
     */
    private String hasMySearchCondition() {
        if(new MySearchConditionDao(getApplicationContext()).hasCondition()) {
            return RaldaRelConstants.VALUE_TRUE;
        }
        return RaldaRelConstants.VALUE_FALSE;
    }

    /** アプリケーション全体のライフサイクルハンドラ */
    public MyLifecycleHandler mLifecycleHandler;
    @Override
    public void onCreate() {
        super.onCreate();
        if(SecureUtil.isIllegalDevice(this)) {
            // The process is killed 5000 ms later. Until then mLifecycleHandler stays null, so
            // getCurrentActivity returns null and isAppForeground returns false.
            new Handler(Looper.getMainLooper()).postDelayed(() -> android.os.Process.killProcess(android.os.Process.myPid()), 5000);
        } else {
            AbtestHandlerWrapper.reset(this);
            // setApplication comes first because the Adobe SDK needs the application before
            // configureWithAppID and registerExtensions.
            MobileCore.setApplication(this);
            MobileCore.configureWithAppID(this.getResources().getString(R.string.adobe_launch_environment_id));
            List<Class<? extends Extension>> extensions = new ArrayList<>();
            extensions.add(Analytics.EXTENSION);
            extensions.add(UserProfile.EXTENSION);
            extensions.add(Identity.EXTENSION);
            extensions.add(Lifecycle.EXTENSION);
            extensions.add(Signal.EXTENSION);
            // The completion callback does nothing, so startup does not wait for extension
            // registration to finish.
            MobileCore.registerExtensions(extensions, o -> { });

            TwnNotificationUtil.init(this);
            AppsFlyerUtil.init(this);
            FeedbackManager.sendStoredFeedback(this);

            // アプリケーション全体のライフサイクルを管理する
            mLifecycleHandler = new MyLifecycleHandler();
            // Callbacks run in registration order, so MyLifecycleHandler sees each activity event
            // before the other four handlers.
            this.registerActivityLifecycleCallbacks(mLifecycleHandler);
            this.registerActivityLifecycleCallbacks(new InitInspectionHandler());
            this.registerActivityLifecycleCallbacks(new AdobeLifecycleHandler());
            this.registerActivityLifecycleCallbacks(new PushChannelRegistrationLifecycleHandler());
            this.registerActivityLifecycleCallbacks(new RightAfterExitLifecycleHandler());

            /** Joda-time設定 */
            JodaTimeAndroid.init(this);
            HeadUpAnnounceManager.init(getApplicationContext());

            PusnaRs.from(getApplicationContext())
                    .addInfo("isMySearchCondition", hasMySearchCondition())
                    .updateInfo();
        }
    }

    /**
     * Returns null when the handler was never set, as on a flagged device; otherwise it delegates
     * to MyLifecycleHandler.
     */
    public Activity getCurrentActivity() {
        if(mLifecycleHandler == null) {
            return null;
        }
        return mLifecycleHandler.getCurrentActivity();
    }

    public boolean isAppForeground() {
        if(mLifecycleHandler == null) {
            return false;
        }
        return mLifecycleHandler.isForeground();
    }

}
