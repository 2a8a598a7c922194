/*
 * Provides helpers for Android runtime permissions: checking whether a permission is granted,
 * requesting the fine and coarse location pair, keeping a one-time "first request" flag in
 * preferences, and building alert dialogs whose positive button opens this app's system details
 * screen. The methods are static and share no state. The only persistent data is the preference
 * flag, read and cleared by isFirstPermission. Callers tell the two location request paths apart
 * by the request code passed back to their permission result handler.
 */
package net.raldarel.recruit.util;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;

import androidx.core.content.ContextCompat;

import net.raldarel.recruit.R;

public class PermissionsUtil {
    /**
     * ロケーション系の情報取得で利用するパーミッション指定のリクエストコード
     */
    public static final int PERMISSIONS_REQUEST_CODE = 1;

    /**
     * 位置情報取得で利用する権限のリクエストコードで、再度許可の確認をした時に利用する
     */
    public static final int PERMISSIONS_FOR_NEVER_ASK_REQUEST_CODE = 2;

    /**
     *  パッケージ指定するときのキーワード
     */
    private static final String PACKAGE = "package";

    /**
     * 保存する位置情報取得で利用する権限についての許可設定
     */
    public static final String PREF_KEY_PERMISSION_LOCATION = "pref_key_permission_location";

    /**
     * 指定した権限の許可ステータスを取得する
     * @param context context
     * @param permission 権限名
     * @return true:許可 false:不許可
     */
    public static boolean checkPermission(Context context, String permission) {
        // Any result other than PERMISSION_GRANTED, such as PERMISSION_DENIED, gives false.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 位置情報を利用できるようにしてもらうためにパーミッションをリクエストする
     * @param activity activity
     */
    public static void requestLocationPermission(Activity activity) {

        // The rationale check is false for both permissions before the first request and after the
        // user chose not to be asked again. In that case code 2 is sent. If either permission has
        // a rationale pending, code 1 is sent, so the result handler can separate the two cases by
        // code alone.
        if (!androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                && !androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            // Both branches ask for the same two permissions in the same order, and only the
            // request code differs.
            androidx.core.app.ActivityCompat.requestPermissions(
                    activity,
                    new String[]{
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                    },
                    PERMISSIONS_FOR_NEVER_ASK_REQUEST_CODE);
        } else {
            androidx.core.app.ActivityCompat.requestPermissions(
                    activity,
                    new String[]{
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                    },
                    PERMISSIONS_REQUEST_CODE);
        }
    }

    /**
     * 指定したSharedPreferencesのキーの値をチェックし初回かどうか
     * @param context context
     * @param key sharedPreferenceのキー
     * @return true:初回 false:2回目以降
     */
    public static boolean isFirstPermission(Context context, String key) {
        // A key that was never saved reads as true through the default, so the first call for a
        // key counts as the first request.
        final boolean isFirstRequest = PreferenceUtil.getBoolean(context, key, true);
        if (isFirstRequest) {
            // The flag is cleared on the first read, so the method returns true once and then
            // false on every later call with the same key. For example, calls one, two and three
            // return true, false and false.
            PreferenceUtil.setBoolean(context, key, false);
        }
        return isFirstRequest;
    }

    /**
     * 端末のアプリ詳細設定に遷移するためのインテントを作成して返す
     * @param context context
     * @return 端末のアプリ詳細設定に遷移するためのインテント
     */
    private static Intent getMoveAppSettingIntent(Context context) {
        Intent intent = new Intent();
        intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Builds the URI "package:<this app's package name>", which points the details-settings
        // action at this app rather than at a settings list.
        intent.setData(Uri.fromParts(PACKAGE, context.getPackageName(), null));
        return intent;
    }

    /**
     * パーミッションの許可状態によるダイアログを生成
     * @param context context
     * @param title ダイアログのタイトル
     * @param message ダイアログのメッセージ内容
     * @return パーミッションが許可されていない時に表示するダイアログ
     */
    public static AlertDialog getPermissionErrorDialog(final Context context, String title, String message) {
        Resources resources = context.getResources();
        // The dialog uses the AppCompat light alert theme and is made non-cancelable further down,
        // so back presses and outside taps do not close it. The user must pick one of the two
        // buttons.
        return new AlertDialog.Builder(context, R.style.Theme_AppCompat_Light_Dialog_Alert)
                .setTitle(title)
                .setMessage(message)

                .setPositiveButton(resources.getString(R.string.label_positive_button), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Sends the user to the system details screen, where a permission that can
                        // no longer be requested from the app can be granted by hand.
                        Intent intent = PermissionsUtil.getMoveAppSettingIntent(context);
                        context.startActivity(intent);
                    }
                })
                .setNegativeButton(resources.getString(R.string.label_permission_error_dialog_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setCancelable(false)
                .create();
    }

    /**
     * 位置情報を利用する許可状態によるアラートダイアログを生成
     * @param context context
     * @return 位置情報の利用が許可されていない時に表示するダイアログ
     */
    public static AlertDialog getPermissionErrorDialogForLocation(final Context context) {

        Resources resources = context.getResources();
        // Unlike getPermissionErrorDialog, the title and message come from fixed resources, no
        // theme is passed, and setCancelable is not called, so this dialog keeps the builder's
        // default cancel behaviour.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(resources.getString(R.string.label_permission_dialog_for_location_title))
                .setMessage(resources.getString(R.string.label_permission_dialog_for_location_text))
                .setPositiveButton(resources.getString(R.string.label_permission_dialog_for_location_positive_text), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = PermissionsUtil.getMoveAppSettingIntent(context);
                        context.startActivity(intent);
                    }
                })
                .setNegativeButton(context.getResources().getString(R.string.label_permission_dialog_for_location_negative_text), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
        // Applied after create(), because the setting belongs to the built dialog and not to the
        // builder.
        dialog.setInverseBackgroundForced(true);

        return dialog;
    }
}
