/*
 * Wraps another NotificationUtil.OnErrorListener. On either failure callback it logs any non-null
 * exception, sets the head-up announce SDS status to UNLOCK, and then forwards the same exception
 * to the wrapped listener, if one was given. Because the unlock happens before forwarding, the
 * wrapped listener already sees the status released.
 */
package net.raldarel.recruit.ui.listener;

import android.content.Context;

import net.raldarel.recruit.util.HeadUpAnnounceManager;
import net.raldarel.recruit.util.LogUtil;

import calvizo.sds.util.NotificationUtil;

public class TwnNotificationErrorListener implements NotificationUtil.OnErrorListener {

    private static final String TAG = "TwnNotificationErrorListener";

    private final Context mContext;

    private final NotificationUtil.OnErrorListener mErrorListener;

    public TwnNotificationErrorListener(final Context context, final NotificationUtil.OnErrorListener errorListener) {
        mContext = context;
        mErrorListener = errorListener;
    }

    @Override
    public void onNotResponding(Exception e) {
        if (e != null) {
            LogUtil.e(TAG, e);
        }

        // A failed or unresponsive SDS check ends with UNLOCK rather than leaving the previous
        // status in place.
        HeadUpAnnounceManager.updateSds(mContext, HeadUpAnnounceManager.Status.UNLOCK);

        if (mErrorListener != null) {
            mErrorListener.onNotResponding(e);
        }
    }

    @Override
    public void onNotifyFailed(Exception e) {
        if (e != null) {
            LogUtil.e(TAG, e);
        }

        HeadUpAnnounceManager.updateSds(mContext, HeadUpAnnounceManager.Status.UNLOCK);

        if (mErrorListener != null) {
            mErrorListener.onNotifyFailed(e);
        }
    }
}
