package net.raldarel.recruit.ui.widget;

import android.app.Activity;
import android.view.View;

import d.d.a.f_2;
import d.d.a.g_2;
import d.d.a.h_2;

import java.lang.ref.WeakReference;

import net.raldarel.recruit.R;

/**
 * Holds the activity weakly so a pending announce does not keep it alive; showChatUnread does
 * nothing once it has been collected.
 */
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

        // The one listener is handed over three times, as it implements View.OnClickListener, h_2
        // and g_2.
        f_2.d(activity)
                .h()
                .l(R.drawable.selector_head_up_announce_chat_unread)
                .n(R.anim.anim_custom_alerter_enter)
                .o(R.anim.anim_custom_alerter_exit)
                .m(DISPLAY_TIME_IN_MILLIS)
                .e()
                .p(headUpAnnounceListener)
                .r(headUpAnnounceListener)
                .q(headUpAnnounceListener)
                .s();
    }

    public void hide() {
        f_2.g();
    }

    public boolean isShowing() {
        return f_2.i();
    }

    /**
     * 6000 ms, that is six seconds per announce.
     */
    private static final long DISPLAY_TIME_IN_MILLIS = 6000;


    public interface HeadUpAnnounceListener extends View.OnClickListener, h_2, g_2 {
        @Override
        void onHide();

        @Override
        void onShow();
    }
}
