// Stand-in for the Adobe mobile SDK's Signal extension (the SDK is not served here): only the class that
// MobileCore.registerExtensions is handed.
package com.adobe.marketing.mobile;

public class Signal {
    public static final Class<? extends Extension> EXTENSION = SignalExtension.class;

    static class SignalExtension extends Extension {
    }
}
