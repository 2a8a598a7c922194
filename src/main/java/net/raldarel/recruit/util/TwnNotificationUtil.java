/*
 * Runs the notification check through NotificationUtil with this app's listeners.
 */
package net.raldarel.recruit.util;

import android.content.Context;

import net.raldarel.recruit.ui.listener.TwnNotificationErrorListener;
import net.raldarel.recruit.ui.listener.TwnSdsCheckListener;

import calvizo.sds.notification.DefaultNotification;
import calvizo.sds.util.NotificationUtil;

public class TwnNotificationUtil {

    public static void init(Context context) {
        NotificationUtil.handleTermination(context);
    }

    public static boolean check(Context context) {
        return check(context, new DefaultNotification(context));
    }

    public static boolean check(Context context, DefaultNotification notification) {
        return check(context, notification, null);
    }

    /**
     * Both a missing network and a false check result set HeadUpAnnounceManager's SDS status to
     * UNLOCK before returning false. The shorter overloads supply a DefaultNotification and a null
     * error listener.
     */
    public static boolean check(Context context, DefaultNotification notification, NotificationUtil.OnErrorListener onErrorListener) {
        if (!NetworkUtil.isNetworkConnected(context)) {
            HeadUpAnnounceManager.updateSds(context, HeadUpAnnounceManager.Status.UNLOCK);
            return false;
        }
        boolean result = NotificationUtil.checkNotifications(context, new TwnSdsCheckListener(context, notification), new TwnNotificationErrorListener(context, onErrorListener));
        if (!result) {
            HeadUpAnnounceManager.updateSds(context, HeadUpAnnounceManager.Status.UNLOCK);
        }
        return result;
    }
}
