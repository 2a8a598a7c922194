/*
 * Static helpers that ask PackageManager for this app's version name and for whether a given
 * package is installed.
 */
package net.raldarel.recruit.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Application のUtilクラス
 */
public class ApplicationUtil {
    /**
     * constructor.
     */
    protected ApplicationUtil() {
    }

    /**
     * アプリのバージョン名を取得します。
     *
     * @return バージョン名
     */
    @SuppressLint("WrongConstant")
    public static String getVersionName(Context context) throws PackageManager.NameNotFoundException {
        // NameNotFoundException is passed on to the caller. GET_ACTIVITIES also fetches activity
        // info, which the version name does not need.
        PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
        return info.versionName;
    }

    /**
     * 指定されたパッケージがインストールされているかチェックします。
     *
     * @param context コンテキスト
     * @param packageName パッケージ名
     * @return 指定されたアプリがインストールされているかどうか
     */
    public static boolean isInstalledApplication(final Context context, final String packageName) {
        try {
            // Any lookup that does not throw counts as installed; the exception is the only sign
            // of absence.
            context.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
