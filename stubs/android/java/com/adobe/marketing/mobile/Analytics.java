// Stand-in for the Adobe mobile SDK's Analytics extension (the SDK is not served here): only the class that
// MobileCore.registerExtensions is handed.
package com.adobe.marketing.mobile;

public class Analytics {
    public static final Class<? extends Extension> EXTENSION = AnalyticsExtension.class;

    static class AnalyticsExtension extends Extension {
    }
}
