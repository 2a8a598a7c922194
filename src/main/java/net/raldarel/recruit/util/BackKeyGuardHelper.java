/*
 * Guards leaving the app with the back key. On the task's root activity, the first press shows a
 * toast and is refused, and only a second press within three seconds is let through. The activity
 * is held through a WeakReference, so the helper does not keep it alive.
 */
package net.raldarel.recruit.util;

import android.app.Activity;
import android.widget.Toast;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

import net.raldarel.recruit.R;

/** バックキーガードヘルパー */
public class BackKeyGuardHelper {

    /** バックキーガード起動閾値 */
    private static final long BACK_KEY_GUARD_THRESHOLD = 3000;

    /** Activity WeakReference */
    private WeakReference<Activity> mActivityWeakReference;

    /** バックキーを押下した最終時間（ms） */
    private long mBackKeyPressedLastTimeMillis;

    /**
     * コンストラクター
     *
     * @param activity activity.
     */
    public BackKeyGuardHelper(@NonNull final Activity activity) {
        mActivityWeakReference = new WeakReference<>(activity);
    }

    /**
     * Activity.onBackPressed 内で判定し、{@code true} が返ってきた時に super.onBackPressed() を呼び出してください.
     * <br>
     * バックキーを連打することで終了判定ガードを行います。
     *
     * @return {@code true}:戻れる, {@code false}:戻れない
     */
    public final boolean canBack() {
        Activity activity = mActivityWeakReference.get();
        if (activity != null) {
            final long currentTimeMillis = System.currentTimeMillis();
            // The stored time starts at 0, so the first press is always refused, and the time is
            // updated only when a press is refused. Example: refused at 10000 ms, a press at 12000
            // ms (2000 ms later) passes, but one at 13500 ms (3500 ms later) is refused and
            // restarts the window. A non-root activity always passes.
            if (activity.isTaskRoot()== true
                    && currentTimeMillis - mBackKeyPressedLastTimeMillis >= BACK_KEY_GUARD_THRESHOLD) {
                mBackKeyPressedLastTimeMillis = currentTimeMillis;
                Toast.makeText(activity, R.string.main_activity_back_guard_toast, Toast.LENGTH_SHORT).show();
                return false;
            } else {
                return true;
            }
        } else {
            // Once the activity has been garbage-collected, back is never allowed.
            return false;
        }
    }
}
