// Stand-in for the Adobe mobile SDK's MobileCore (v2 API; the SDK is not served here). It sends nothing
// anywhere: it logs what it is handed under the tag "MobileCore".
package com.adobe.marketing.mobile;

import android.app.Application;
import android.util.Log;

import java.util.List;
import java.util.Map;

public class MobileCore {
    private static final String TAG = "MobileCore";

    public static void setApplication(Application application) {
        Log.d(TAG, "setApplication " + application.getClass().getName());
    }

    public static void configureWithAppID(String appId) {
        Log.d(TAG, "configureWithAppID " + appId);
    }

    public static void registerExtensions(List<Class<? extends Extension>> extensions, AdobeCallback<?> completion) {
        Log.d(TAG, "registerExtensions " + extensions);
        if (completion != null) {
            completion.call(null);
        }
    }

    public static void lifecycleStart(Map<String, String> additionalContextData) {
        Log.d(TAG, "lifecycleStart " + additionalContextData);
    }

    public static void lifecyclePause() {
        Log.d(TAG, "lifecyclePause");
    }

    public static void trackState(String state, Map<String, String> contextData) {
        Log.d(TAG, "trackState " + state + " " + contextData);
    }

    public static void trackAction(String action, Map<String, String> contextData) {
        Log.d(TAG, "trackAction " + action + " " + contextData);
    }
}
