/*
 * Prepares a GoogleMap to show one pinned location, either as a static preview with every gesture
 * and control turned off, or as a detail map the user can scroll. Both methods parse the latitude
 * and longitude strings, add a pin marker and jump the camera near the spot. They then queue
 * animations whose last target is zoom 17, looking straight down with north up.
 */
package net.raldarel.recruit.util;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import net.raldarel.recruit.R;

public class GoogleMapV2Util {

    /**
     * Final zoom shared by both methods; startMapSetting also starts its jump two levels below it.
     */
    private static final float MAP_ZOOM = 17; //カメラの拡大率
    private static final float MAP_BEARING = 0; //カメラの方位
    private static final float MAP_TILT =0; //カメラのチルト（俯仰角）

    /**
     * 操作UIを非表示にしたマップ表示用
     */
    public void startMapSetting(String latitude, String longitude, GoogleMap googleMapDelegate) {

        googleMapDelegate.setMapType(1);

        LatLng location;
        try{
            // Only NumberFormatException is handled. When parsing fails, no marker is added and
            // the camera is centred on the fixed fallback point instead.
            location = new LatLng(Double.valueOf(latitude),Double.valueOf(longitude));

            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(location);
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_pin));
            googleMapDelegate.addMarker(markerOptions);
        }
        catch (NumberFormatException e) {
            // 緯度経度が数値でない場合は東京都庁の位置を中心にする.
            location = new LatLng(35.689487, 139.691706);
        }

        // マップをカメラで移動させる
        googleMapDelegate.moveCamera(CameraUpdateFactory.newLatLngZoom(location, MAP_ZOOM - 2));

        // Three animations follow the jump. The last one requested targets the pin at MAP_ZOOM
        // with bearing 0 and tilt 0.
        googleMapDelegate.animateCamera(CameraUpdateFactory.zoomIn());
        // ズームの設定
        googleMapDelegate.animateCamera(CameraUpdateFactory.zoomTo(10), 2000, null);
        // 詳細に焦点を合わせる
        googleMapDelegate.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder()
                .target(location)
                .zoom(MAP_ZOOM)
                .bearing(MAP_BEARING)
                .tilt(MAP_TILT)
                .build()));
        UiSettings uiSettings = googleMapDelegate.getUiSettings();

        // 各種操作UI非表示
        uiSettings.setIndoorLevelPickerEnabled(false);
        uiSettings.setMyLocationButtonEnabled(false);
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setCompassEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);
        uiSettings.setScrollGesturesEnabled(false);
        uiSettings.setTiltGesturesEnabled(false);
        uiSettings.setZoomGesturesEnabled(false);
        uiSettings.setMapToolbarEnabled(false);
    }

    /**
     * 詳細画面からのマップ表示用
     *
     * @param arlatitude 緯度
     * @param alongitude 経度
     * @param googleMapDelegate マップビューのデリゲード
     */
    public void startDetailMapSetting(String arlatitude, String alongitude, GoogleMap googleMapDelegate) {

        googleMapDelegate.setMapType(1);

        // No fallback here: a non-numeric coordinate throws NumberFormatException to the caller
        // before any marker or camera change.
        LatLng location = new LatLng(Double.valueOf(arlatitude), Double.valueOf(alongitude));

        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(location);
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_pin));

        googleMapDelegate.addMarker(markerOptions);

        // マップをカメラで移動させる
        googleMapDelegate.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 15));

        googleMapDelegate.animateCamera(CameraUpdateFactory.zoomIn());
        // ズームの設定
        googleMapDelegate.animateCamera(CameraUpdateFactory.zoomTo(10), 2000, null);
        // 詳細に焦点を合わせる
        googleMapDelegate.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder()
                .target(location)
                .zoom(MAP_ZOOM)
                .bearing(MAP_BEARING)
                .tilt(MAP_TILT)
                .build()));
        UiSettings uiSettings = googleMapDelegate.getUiSettings();
        // Only scrolling is switched on explicitly; other UI settings are left as the map already
        // has them.
        uiSettings.setScrollGesturesEnabled(true);
    }

}
