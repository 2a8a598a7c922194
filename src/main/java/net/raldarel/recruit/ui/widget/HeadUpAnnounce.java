/*
 * Shows a chat-unread banner at the top of an Activity through the Alerter library and exposes
 * Alerter's static hide and showing state. The Activity is held weakly, so showChatUnread silently
 * does nothing once the activity has been collected. hide and isShowing act on Alerter globally,
 * not on this instance's activity.
 */
package net.raldarel.recruit.ui.widget;

import android.app.Activity;
import android.view.View;

import com.tapadoo.alerter.Alerter;
import com.tapadoo.alerter.OnHideAlertListener;
import com.tapadoo.alerter.OnShowAlertListener;

import java.lang.ref.WeakReference;

import net.raldarel.recruit.R;

public class HeadUpAnnounce {
    private final WeakReference<Activity> mActivityWeakReference;


    public HeadUpAnnounce(final Activity activity) {
        mActivityWeakReference = new WeakReference<>(activity);
    }

    /*
         チャット未読のヘッドアップアナウンスを表示する
     */
    public void showChatUnread(final HeadUpAnnounceListener headUpAnnounceListener) {
        final Activity activity = mActivityWeakReference.get();

        if (activity == null) {
            return;
        }

        // The one listener is handed over three times, as it implements View.OnClickListener, OnShowAlertListener
        // and OnHideAlertListener.
        Alerter.create(activity)
                .hideIcon()
                .setBackgroundResource(R.drawable.selector_head_up_announce_chat_unread)
                .setEnterAnimation(R.anim.anim_custom_alerter_enter)
                .setExitAnimation(R.anim.anim_custom_alerter_exit)
                .setDuration(DISPLAY_TIME_IN_MILLIS)
                .enableSwipeToDismiss()
                .setOnClickListener(headUpAnnounceListener)
                .setOnShowListener(headUpAnnounceListener)
                .setOnHideListener(headUpAnnounceListener)
                .show();
    }

    public void hide() {
        Alerter.hide();
    }

    public boolean isShowing() {
        return Alerter.isShowing();
    }

    /**
     * The banner stays six seconds unless it is swiped away or hidden earlier.
     */
    private static final long DISPLAY_TIME_IN_MILLIS = 6000;


    /**
     * Redeclares onHide and onShow from the Alerter listener interfaces; implementers must also
     * provide onClick from View.OnClickListener.
     */
    public interface HeadUpAnnounceListener extends View.OnClickListener, OnShowAlertListener, OnHideAlertListener {
        @Override
        void onHide();

        @Override
        void onShow();
    }
}
