/*
 * Sits in front of another DefaultNotification. On each SDS notify it decides whether a version
 * notice is pending and sets the head-up announce SDS status to LOCK if so, UNLOCK otherwise. It
 * then hands both lists unchanged to the delegate. The status is set before delegation, so the
 * delegate runs with it already decided.
 */
package net.raldarel.recruit.ui.listener;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.List;

import net.raldarel.recruit.util.HeadUpAnnounceManager;

import calvizo.sds.notification.DefaultNotification;
import calvizo.sds.util.NotificationUtil;

/**
 * SDSからの情報を確認し、通知リスナーへ渡す
 */
public class TwnSdsCheckListener extends DefaultNotification {

    // 処理を委譲する通知リスナー
    private DefaultNotification mNotificationListener;

    public TwnSdsCheckListener(final Context context, final DefaultNotification notification) {
        super(context);
        mNotificationListener = notification;
    }

    /**
     * Returns true at once for any version-up code "9" or "2". Otherwise, the first entry with
     * code "1" counts only if its version differs from the string stored under "notified" in the
     * "sds" preferences. For example, stored "3.1" and incoming "3.2" give true, and equal strings
     * give false. Other codes never count.
     */
    private boolean isExistNotifiedVersion(List<NotificationUtil.AppVersionInfo> versionList) {
        NotificationUtil.AppVersionInfo notifyInfo = null;
        for (NotificationUtil.AppVersionInfo versionInfo : versionList) {

            final String versionUpCd = versionInfo.versionUpCd;
            if (TextUtils.equals(versionUpCd, "9")
                    || TextUtils.equals(versionUpCd, "2")) {
                return true;
            }

            // バージョンアップコード1の最初の情報を保持
            if (TextUtils.equals(versionUpCd, "1") && notifyInfo == null) {
                notifyInfo = versionInfo;
            }
        }

        // 通知済みかを確認
        if (notifyInfo != null) {
            final SharedPreferences sdsVersionPrefs = mContext.getSharedPreferences("sds", Context.MODE_PRIVATE);
            final String notifyVersion = sdsVersionPrefs.getString("notified", "");
            if (!TextUtils.equals(notifyVersion, notifyInfo.version)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void onNotify(List<NotificationUtil.AppVersionInfo> versionList, List<NotificationUtil.AppNotificationInfo> notificationList) {
        if (isExistNotifiedVersion(versionList)) {
            HeadUpAnnounceManager.updateSds(mContext, HeadUpAnnounceManager.Status.LOCK);

        } else {
            HeadUpAnnounceManager.updateSds(mContext, HeadUpAnnounceManager.Status.UNLOCK);
        }

        mNotificationListener.onNotify(versionList, notificationList);
    }

}
