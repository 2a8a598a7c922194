// Stand-in for the Adobe mobile SDK's Extension base class (the SDK is not served here).
package com.adobe.marketing.mobile;

public abstract class Extension {
}
