/*
 * Checks whether an installed app can handle an intent, and starts other apps or their store page.
 * Both isExistReceiveApplications overloads end in one package-manager query. openPlayStore uses
 * that check to choose between the market URI and the web URI. Launches set FLAG_ACTIVITY_NEW_TASK
 * so they can be started from a context that is not an activity.
 */
package net.raldarel.recruit.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import net.raldarel.recruit.UrlConstants;

/**
 * 他アプリ起動のユーティリティ.
 */
public class StartActivityUtil {

    /**
     * URIを受け取れるアプリが存在するか調べる
     *
     * @param context コンテキスト
     * @param uri ACTION_VIEWで開くURI
     * @return true:受け取れるアプリあり false:なし
     */
    public static boolean isExistReceiveApplications(Context context, Uri uri) {
        return isExistReceiveApplications(context, new Intent(Intent.ACTION_VIEW, uri));
    }

    /**
     * Intentを受け取れるアプリが存在するか調べる
     *
     * @param context コンテキスト
     * @param intent 起動するIntent
     * @return true:受け取れるアプリあり false:なし
     */
    public static boolean isExistReceiveApplications(Context context, Intent intent) {
        // MATCH_DEFAULT_ONLY keeps only activities that accept CATEGORY_DEFAULT, which are the
        // ones an implicit startActivity can resolve to.
        return !context.getPackageManager()
                .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
    }

    /**
     * パッケージ名のアプリを起動する
     *
     * @param context コンテキスト
     * @param packageName 起動するアプリのパッケージ名
     * @return true:起動した false:インストールされていない(起動できない)
     */
    public static boolean bootApplication(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        // Null means the package has no launch activity, whether because it is not installed or
        // because it has none.
        if (intent == null) {
            return false;
        }
        // setFlags replaces any flags the launch intent already had.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }

    /**
     * パッケージ名のアプリのPlayストアページを開く<br>
     * Playストアアプリで開けない場合はブラウザで開く
     *
     * @param context コンテキスト
     * @param packageName 対象アプリのパッケージ名
     */
    public static void openPlayStore(Context context, String packageName) {
        Uri uri = Uri.parse(String.format(UrlConstants.URI_GOOGLE_PLAY_TO_MARKET, packageName));
        // If nothing handles the market URI, the package name is put into the web store format
        // instead, and that URI is opened without a check of its own.
        if (!isExistReceiveApplications(context, uri)) {
            uri = Uri.parse(String.format(UrlConstants.URI_GOOGLE_PLAY, packageName));
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
