/*
 * Obtains one current location fix through the fused location provider. startRequestingLocation
 * checks the device features, then creates a new instance held in a static field and starts it.
 * The instance first checks location settings. On success it checks permission and requests
 * updates, and the first result stops updates and goes to the callback's onSuccess. On a settings
 * failure it either starts a resolution dialog, whose result returns to the activity with
 * REQUEST_CHECK_SETTINGS, or reports ERROR_CONFIGURATION_OFF. A static flag rejects overlapping
 * requests, and cancelRequestingLocation stops the latest instance.
 */
package net.raldarel.recruit.service;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.location.Location;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import net.raldarel.recruit.util.FeatureUtil;
import net.raldarel.recruit.util.LogUtil;
import net.raldarel.recruit.util.PermissionsUtil;

/**
 * ロケーションサービスのクラス.<br/>
 */
public class LocationService {

    private static final String TAG = LocationService.class.getSimpleName();
    /** 位置情報設定が無い場合のエラー番号. */
    public static final int ERROR_CONFIGURATION_OFF = -1;
    /** 位置情報機能が使えない場合のエラー番号. */
    public static final int ERROR_DEVICE_NOT_SUPPORTED = -2;

    private static final long UPDATE_INTERVAL_IN_MILLISECONDS = 10000;
    /**
     * This is half of the 10000 ms update interval, so 5000 ms.
     */
    private static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = UPDATE_INTERVAL_IN_MILLISECONDS / 2;
    /**
     * Request code the activity receives in onActivityResult after the settings resolution dialog
     * started in the failure listener.
     */
    public static final int REQUEST_CHECK_SETTINGS = 999;
    /**
     * Holds the latest instance for cancelRequestingLocation, and lets stopLocationUpdates'
     * completion check whether it still belongs to the current request.
     */
    private static volatile LocationService sLocationService;
    private Activity mActivity;
    private LocationRequest mLocationRequest;
    private FusedLocationProviderClient mFusedLocationClient;
    private SettingsClient mSettingsClient;
    private LocationSettingsRequest mLocationSettingsRequest;
    private LocationCallback mLocationCallback;
    private Location mCurrentLocation;
    /**
     * The flag is static so that the guard in the static startRequestingLocation covers all
     * instances. It is true from startLocationUpdates until stopLocationUpdates runs.
     */
    private static boolean mRequestingLocationUpdates;
    /**
     * The constructor sets this to 0 before createLocationRequest reads it, so requests use high
     * accuracy.
     */
    private int priority;
    private LocationServiceCallback mCallback;

    private LocationService(LocationServiceCallback callback, Activity activity) {
        mCallback = callback;
        this.mActivity = activity;
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(activity);
        mSettingsClient = LocationServices.getSettingsClient(activity);
        this.priority = 0;
        // Order matters here: the location request has to exist before
        // buildLocationSettingsRequest, which embeds mLocationRequest in the settings check.
        createLocationCallback();
        createLocationRequest();
        buildLocationSettingsRequest();
    }

    /**
     * LocationSettingsRequestを作成.
     */
    private void buildLocationSettingsRequest() {
        mLocationSettingsRequest = new LocationSettingsRequest.Builder()
                .setAlwaysShow(true)
                .addLocationRequest(mLocationRequest).build();
    }

    /**
     * 位置情報の取得を中断する.
     */
    public static void cancelRequestingLocation() {
        // nullの時は位置情報の取得が行われていないので何もしない
        if (sLocationService != null) {
            sLocationService.stopLocationUpdates();
        }
    }

    /**
     * LocationCallbackを生成.
     */
    private void createLocationCallback() {
        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                // Only the last location of the first result is used. Updates are stopped before
                // onSuccess, so the request ends after this fix.
                mCurrentLocation = locationResult.getLastLocation();
                stopLocationUpdates();
                mCallback.onSuccess(mCurrentLocation);
            }
        };
    }

    /**
     * LocationRequestを生成します.
     */
    private void createLocationRequest() {
        mLocationRequest = new LocationRequest();
        // Maps 0 to high accuracy, 1 to balanced power, 2 to low power and any other value to no
        // power. For example, priority 1 gives PRIORITY_BALANCED_POWER_ACCURACY.
        if (priority == 0) {
            mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        } else if (priority == 1) {
            mLocationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        } else if (priority == 2) {
            mLocationRequest.setPriority(LocationRequest.PRIORITY_LOW_POWER);
        } else {
            mLocationRequest.setPriority(LocationRequest.PRIORITY_NO_POWER);
        }
        mLocationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);
    }

    /**
     * 位置情報の取得を開始する.
     */
    private void startLocationUpdates() {
        // The flag is set before the asynchronous settings check, so a second
        // startRequestingLocation made while the check is running returns at once.
        mRequestingLocationUpdates = true;
        mSettingsClient
                .checkLocationSettings(mLocationSettingsRequest)
                .addOnSuccessListener(mActivity, new OnSuccessListener<LocationSettingsResponse>() {
                    @Override
                    public void onSuccess(final LocationSettingsResponse locationSettingsResponse) {

                        // 位置情報パーミッションを確認する
                        if (!PermissionsUtil.checkPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION) && !PermissionsUtil.checkPermission(mActivity, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                            stopLocationUpdates();
                            PermissionsUtil.requestLocationPermission(mActivity);
                        } else {
                            // onRequestStart fires only after the settings and permission checks
                            // pass, just before updates are requested.
                            mCallback.onRequestStart();
                            //noinspection MissingPermission
                            mFusedLocationClient.requestLocationUpdates(mLocationRequest,
                                    mLocationCallback, Looper.myLooper());
                        }
                    }
                })
                .addOnFailureListener(mActivity, new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {

                        // The flag is cleared before the status code is examined, so that after
                        // any failure, including a shown dialog, a new request can begin.
                        stopLocationUpdates();
                        int statusCode = ((ApiException) e).getStatusCode();
                        switch (statusCode) {
                            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                // 位置情報サービスが無効だが、locationSettingRequestの変更ダイアログで修正できる.
                                try {
                                    // Show the dialog by calling startResolutionForResult(), and check the
                                    // result in onActivityResult().
                                    ResolvableApiException rae = (ResolvableApiException) e;
                                    // The outcome reaches the activity as REQUEST_CHECK_SETTINGS
                                    // (999). Starting the request again after the user changes
                                    // settings is left to the caller.
                                    rae.startResolutionForResult(mActivity, REQUEST_CHECK_SETTINGS);
                                } catch (IntentSender.SendIntentException sie) {
                                    LogUtil.e(TAG, sie);
                                }
                                break;
                            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                                // 位置情報設定を変更できない場合はエラーとする
                                mCallback.onError(ERROR_CONFIGURATION_OFF);
                                break;
                            // Any other status ends the request without calling the callback.
                            default:
                                break;
                        }
                    }
                });
    }

    /**
     * 位置情報の取得を開始する.
     *
     * @param context  コンテキスト
     * @param callback コールバック
     * @param activity アクティビティ
     */
    @SuppressWarnings("squid:S2885")
    public static synchronized void startRequestingLocation(Context context, LocationServiceCallback callback, Activity activity) {
        // A start made while a request is active is ignored, and the callback passed in is never
        // called.
        if (mRequestingLocationUpdates) {
            // 既に位置情報取得中の場合は即時リターン
            return;
        }

        // 端末が位置情報に対応しているか確認
        if (!FeatureUtil.hasLocation(context) || !(FeatureUtil.hasLocationGps(context) || FeatureUtil.hasLocationNetwork(context))) {
            // コールバックを返して位置情報サービスが使えないことを知らせる
            // コールバック時、デバイスがサポートしていないエラーを送る
            callback.onError(ERROR_DEVICE_NOT_SUPPORTED);
            return;
        }
        // Each start replaces the static instance with a fresh client and callback bound to the
        // given activity.
        sLocationService = new LocationService(callback, activity);
        sLocationService.startLocationUpdates();
    }

    /**
     * 位置情報の取得を停止する.
     */
    private void stopLocationUpdates() {
        // When no request is active this returns early, so repeated stops, such as one from
        // onLocationResult and one from cancel, do no more work.
        if (!mRequestingLocationUpdates) {
            return;
        }
        mFusedLocationClient
                .removeLocationUpdates(mLocationCallback)
                .addOnCompleteListener(mActivity, new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        // The completion clears the shared flag only while this instance is still
                        // the latest, so a late completion from an old instance cannot clear a
                        // newer request's flag.
                        if (sLocationService == LocationService.this) {
                            mRequestingLocationUpdates = false;
                        }
                    }
                });
        // The flag is cleared synchronously, without waiting for removal to finish, so a new start
        // is allowed right away.
        mRequestingLocationUpdates = false;
    }

    /**
     * LocationServiceのコールバック.
     */
    public interface LocationServiceCallback {
        /**
         * エラーの時に呼ばれる.
         * 
         * @param errorCode エラーコード
         */
        void onError(@SuppressWarnings("SameParameterValue") int errorCode);

        /**
         * 成功の時に呼ばれる.
         * 
         * @param currentLocation 現在の場所
         */
        void onSuccess(Location currentLocation);

        /**
         * 位置情報リクエスト開始の時に呼ばれる.
         */
        void onRequestStart();
    }
}
