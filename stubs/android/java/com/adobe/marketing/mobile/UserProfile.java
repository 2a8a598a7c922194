// Stand-in for the Adobe mobile SDK's UserProfile extension (the SDK is not served here): only the class that
// MobileCore.registerExtensions is handed.
package com.adobe.marketing.mobile;

public class UserProfile {
    public static final Class<? extends Extension> EXTENSION = UserProfileExtension.class;

    static class UserProfileExtension extends Extension {
    }
}
