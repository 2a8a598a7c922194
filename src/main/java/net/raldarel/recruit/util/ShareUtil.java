/*
 * Builds share text and hands it to the clipboard, a mail app, or one of two apps picked by
 * package name. sendLine and sendTwitter share one path: sendApp checks installation,
 * makeSendMessage builds the text, and startApp URL-encodes it into a per-app URI and fires an
 * ACTION_VIEW intent. sendMail reuses makeSendMessage but targets any mailto handler. The
 * isInstalled checks also require the package to be enabled, but sendApp checks installation only.
 */
package net.raldarel.recruit.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;

import net.raldarel.recruit.R;

/**
 * 画面シェアユーティリティクラス
 */
public class ShareUtil {

    // region 定数
    private static final String PACKAGE_NAME_LINE = "jp.naver.line.android";
    /**
     * Each template has one %s, which startApp fills with the UTF-8 URL-encoded message.
     */
    private static final String URI_FORMAT_LINE = "line://msg/text/%s";
    private static final String PACKAGE_NAME_TWITTER = "com.twitter.android";
    private static final String URI_FORMAT_TWITTER = "https://twitter.com/share?text=%s";
    // endregion

    // region public

    /**
     * URLをコピーする
     *
     * @param activity Activity
     * @param shareUrl シェアURL
     */
    public static void urlCopy(Activity activity, String shareUrl) {
        // Goes through copyToClipBoard, which also shows a confirmation toast after setting the
        // clip.
        copyToClipBoard(activity, shareUrl);
    }

    /**
     * LINEインストール判定
     *
     * @param activity Activity
     * @return 判定結果（true：インストールあり/false：インストールなし）
     */
    public static boolean isInstalledLine(Activity activity) {
        // True only when the package is both installed and in an enabled state; see
        // isInstalledApp.
        return isInstalledApp(activity, PACKAGE_NAME_LINE);
    }

    /**
     * LINE送信処理
     *
     * @param activity    Activity
     * @param mailSubject メールタイトル
     * @param companyName シェアURL
     * @param message     メールタイプ
     */
    public static void sendLine(Activity activity, String mailSubject, String companyName, String message) {
        sendApp(activity, mailSubject, companyName, message, PACKAGE_NAME_LINE, URI_FORMAT_LINE);
    }

    /**
     * Twitterインストール判定
     *
     * @param activity Activity
     * @return 判定結果（true：インストールあり/false：インストールなし）
     */
    public static boolean isInstalledTwitter(Activity activity) {
        return isInstalledApp(activity, PACKAGE_NAME_TWITTER);
    }

    /**
     * Twitter送信処理
     *
     * @param activity    Activity
     * @param mailSubject メールタイトル
     * @param companyName シェアURL
     * @param message     メールタイプ
     */
    public static void sendTwitter(Activity activity, String mailSubject, String companyName, String message) {
        sendApp(activity, mailSubject, companyName, message, PACKAGE_NAME_TWITTER, URI_FORMAT_TWITTER);
    }

    /**
     * メール送信処理
     *
     * @param activity    Activity
     * @param mailSubject メールタイトル
     * @param companyName シェアURL
     * @param message     メールタイプ
     */
    public static void sendMail(Activity activity, String mailSubject, String companyName, String message) {
        // No package check here: ACTION_SENDTO with a bare mailto: URI leaves the choice of app to
        // the system.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:"));
        // The subject is not set as EXTRA_SUBJECT; it is the first line of the body text built by
        // makeSendMessage.
        intent.putExtra(Intent.EXTRA_TEXT, makeSendMessage(mailSubject, companyName, message));
        activity.startActivity(intent);
    }

    // endregion

    // region private method

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private static void copyToClipBoard(Activity activity, String shareUrl) {
        final ClipboardManager manager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip label comes from a string resource, and the copied text is the URL exactly as
        // passed.
        manager.setPrimaryClip(ClipData.newPlainText(activity.getString(R.string.message_url_copy_label), shareUrl));
        ToastUtil.showToast(activity, activity.getString(R.string.message_url_copied));
    }

    @SuppressWarnings("deprecation")
    private static void copyToClipBoardUnder11(Activity activity, String shareUrl) {
        final android.text.ClipboardManager manager = (android.text.ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        manager.setText(shareUrl);
        ToastUtil.showToast(activity, activity.getString(R.string.message_url_copied));
    }

    private static boolean isInstalledApp(Activity activity, String packageName) {
        // The && short-circuit matters: the enabled check runs only once the package is reported
        // installed, because PackageManager.getApplicationEnabledSetting throws
        // IllegalArgumentException for an unknown package.
        return ApplicationUtil.isInstalledApplication(activity.getApplicationContext(), packageName)
                && isEnabledApp(activity, packageName);
    }

    private static boolean isEnabledApp(Activity activity, String packageName) {
        final PackageManager pm = activity.getApplicationContext().getPackageManager();
        // DEFAULT counts as enabled because it means the manifest default. Any disabled state
        // yields false.
        final int setting = pm.getApplicationEnabledSetting(packageName);
        // アプリのEnable状態をチェック
        return (PackageManager.COMPONENT_ENABLED_STATE_DEFAULT == setting
                || PackageManager.COMPONENT_ENABLED_STATE_ENABLED == setting);
    }

    private static String makeSendMessage(String mailSubject, String companyName, String message) {
        // The second argument is treated as a URL and the third as a mail type, passed to
        // UriUtil.addVos to append a vos parameter. For example, subject "S" gives "S\n" + that
        // URL + "\n".
        return mailSubject + "\n" + UriUtil.addVos(companyName, message) + "\n";
    }

    private static void sendApp(final Activity activity, String mailSubject, String companyName, String message, String packageName, String uriFormat) {
        // Mailの形式を使う
        final boolean isInstalledApp = ApplicationUtil.isInstalledApplication(activity.getApplicationContext(), packageName);
        // If the package is missing, the call returns silently with no toast or fallback.
        if (isInstalledApp) {
            final String messageUrl = makeSendMessage(mailSubject, companyName, message);
            startApp(activity, uriFormat, messageUrl);
        }
    }

    private static void startApp(final Activity activity, final String uriFormat, final String messageUrl) {
        String uriStr;
        try {
            // URLEncoder turns spaces into '+' and newlines into %0A. For example, "S\nu\n"
            // becomes "S%0Au%0A" before being placed into the template.
            uriStr = String.format(Locale.JAPAN, uriFormat, URLEncoder.encode(messageUrl, "UTF-8"));
        } catch (UnsupportedEncodingException ex) {
            // An encoding failure aborts the share, and the user sees only the error toast.
            LogUtil.e("TOWN", ex);
            ToastUtil.showToast(activity, activity.getString(R.string.message_share_error));
            return;
        }
        Intent i = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(uriStr));
        // NEW_TASK starts the target app in its own task rather than on top of this activity's
        // stack.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(i);
    }

    // endregion
}
