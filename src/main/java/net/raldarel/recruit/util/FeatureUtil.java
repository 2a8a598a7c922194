/*
 * Reports whether the device has location, GPS, network location or telephony hardware. It calls
 * PackageManager.hasSystemFeature by reflection and caches each answer by feature name in a static
 * map for the life of the process. A reflective failure or a null result counts as false, and that
 * false is cached as well.
 */
package net.raldarel.recruit.util;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.concurrent.ConcurrentHashMap;

public class FeatureUtil {
    /**
     * These are the platform feature names used as both the hasSystemFeature argument and the
     * cache key.
     */
    private static final String FEATURE_LOCATION = "android.hardware.location";
    private static final String FEATURE_LOCATION_GPS = "android.hardware.location.gps";
    private static final String FEATURE_LOCATION_NETWORK = "android.hardware.location.network";
    private static final String FEATURE_TELEPHONY = "android.hardware.telephony";
    private static final String METHOD_HAS_SYSTEM_FEATURE = "hasSystemFeature";

    /**
     * The map is never cleared, so an answer, including a false from a failure, stays for the
     * process lifetime; the concurrent map allows calls from several threads.
     */
    private static final ConcurrentHashMap<String, Boolean> cache = new ConcurrentHashMap<>();

    // インスタンス化不可
    protected FeatureUtil() {}

    /**
     * ジオロケーションが利用可能かチェック.
     *
     * @param context Context
     * @return PackageManager.FEATURE_LOCATION
     */
    public static boolean hasLocation(Context context) {
        // The get and the later put are not atomic, so two threads may both query the
        // PackageManager; each then stores the value it computed.
        Boolean hasLocation = cache.get(FEATURE_LOCATION);
        if (hasLocation != null) {
            return hasLocation;
        }

        hasLocation = hasSystemFeature(context, FEATURE_LOCATION);
        cache.put(FEATURE_LOCATION, hasLocation);

        return hasLocation;
    }

    /**
     * 測位が利用可能かチェック.
     *
     * @param context Context
     * @return PackageManager.FEATURE_LOCATION_GPS
     */
    public static boolean hasLocationGps(Context context) {
        Boolean hasLocationGps = cache.get(FEATURE_LOCATION_GPS);
        if (hasLocationGps != null) {
            return hasLocationGps;
        }

        hasLocationGps = hasSystemFeature(context, FEATURE_LOCATION_GPS);
        cache.put(FEATURE_LOCATION_GPS, hasLocationGps);

        return hasLocationGps;
    }

    /**
     * ネットワークを利用した測位が利用可能かチェック.
     *
     * @param context Context
     * @return PackageManager.FEATURE_LOCATION_NETWORK
     */
    public static boolean hasLocationNetwork(Context context) {
        Boolean hasLocationNetwork = cache.get(FEATURE_LOCATION_NETWORK);
        if (hasLocationNetwork != null) {
            return hasLocationNetwork;
        }

        hasLocationNetwork = hasSystemFeature(context, FEATURE_LOCATION_NETWORK);
        cache.put(FEATURE_LOCATION_NETWORK, hasLocationNetwork);

        return hasLocationNetwork;
    }

    private static boolean hasSystemFeature(Context context, String key) {
        final PackageManager packageManager = context.getPackageManager();
        // The method is looked up by name with a single String parameter; any exception from the
        // lookup or the call, such as a missing method or a failed invocation, ends in false.
        final Class[] parameterTypes = {String.class};
        try {
            final Boolean result = (Boolean) packageManager
                    .getClass()
                    .getMethod(METHOD_HAS_SYSTEM_FEATURE, parameterTypes)
                    .invoke(packageManager, key);
            // A null return is treated like a failure and gives false.
            if (result != null) {
                return result;
            }
        } catch (Exception e) {
            // 何もしない
        }
        return false;
    }

    /**
     * Follows the same cache-then-query pattern as the location checks, keyed by the telephony
     * feature name.
     */
    public static boolean hasTelephony(Context context) {
        Boolean hasTelephony = cache.get(FEATURE_TELEPHONY);
        if (hasTelephony != null) {
            return hasTelephony;
        }

        hasTelephony = hasSystemFeature(context, FEATURE_TELEPHONY);
        cache.put(FEATURE_TELEPHONY, hasTelephony);

        return hasTelephony;
    }
}
