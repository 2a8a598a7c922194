package net.raldarel.recruit;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "net.raldarel.recruit";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "product";
    public static final int VERSION_CODE = 293;
    public static final String VERSION_NAME = "7.19.0";
}
