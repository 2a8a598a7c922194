// Stand-in for the Adobe mobile SDK's Identity extension (the SDK is not served here). There is no
// Experience Cloud here, so getExperienceCloudId logs the request and never calls back.
package com.adobe.marketing.mobile;

import android.util.Log;

public class Identity {
    public static final Class<? extends Extension> EXTENSION = IdentityExtension.class;

    public static void getExperienceCloudId(AdobeCallback<String> callback) {
        Log.d("MobileCore", "getExperienceCloudId requested");
    }

    static class IdentityExtension extends Extension {
    }
}
