// Stand-in for the Adobe mobile SDK's Lifecycle extension (the SDK is not served here): only the class that
// MobileCore.registerExtensions is handed.
package com.adobe.marketing.mobile;

public class Lifecycle {
    public static final Class<? extends Extension> EXTENSION = LifecycleExtension.class;

    static class LifecycleExtension extends Extension {
    }
}
