/*
 * Reports soft-keyboard show and hide for an activity by watching global layout passes of its root
 * content view. setListener captures the display height once. It then registers a layout listener
 * that compares that height with the visible frame's top plus the root view's height, and
 * registers a detector instance with the Application. When that same activity is destroyed, the
 * detector removes the layout listener and unregisters itself.
 */
package net.raldarel.recruit.util;

import android.app.Activity;
import android.app.Application;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;

/**
 * Activityのライフサイクルのコールバックを受け取り破棄をハンドリングするクラス。
 */
public class SoftKeyboardDetector implements Application.ActivityLifecycleCallbacks {
    // region クラス変数
    private static final String TAG = SoftKeyboardDetector.class.getSimpleName();
    // endregion

    // region インスタンス変数
    private WeakReference<Activity> mActivityWeakReference;
    /**
     * Both are weak, so the detector held by the Application does not keep the activity alive. The
     * ViewTreeObserver holds the listener itself while it is attached.
     */
    private WeakReference<ViewTreeObserver.OnGlobalLayoutListener> mOnGlobalLayoutListenerWeakReference;
    // endregion

    // region コンストラクタ
    private SoftKeyboardDetector() {
    }

    private SoftKeyboardDetector(Activity activity, ViewTreeObserver.OnGlobalLayoutListener listener) {
        mActivityWeakReference = new WeakReference<>(activity);
        mOnGlobalLayoutListenerWeakReference = new WeakReference<>(listener);
    }
    // endregion

    // region Private Method
    private static View getActivityRoot(Activity parentActivity) {
        final ViewGroup root = parentActivity.findViewById(android.R.id.content);
        // Requires setContentView to have run already; the root is the first child of
        // android.R.id.content.
        return root.getChildAt(0);
    }

    private void unregister(@NonNull final Activity activity) {
        final Activity mActivity = mActivityWeakReference.get();
        // Application lifecycle callbacks fire for every activity, so cleanup runs only when the
        // destroyed activity is the one captured at registration.
        if (activity == mActivity) {
            mActivity.getApplication().unregisterActivityLifecycleCallbacks(this);
            final ViewTreeObserver.OnGlobalLayoutListener listener = mOnGlobalLayoutListenerWeakReference.get();
            if (listener != null) {
                // The root is looked up again from the activity, and the listener is removed only
                // if it has not already been collected.
                getActivityRoot(mActivity).getViewTreeObserver().removeOnGlobalLayoutListener(listener);
            }
            mActivityWeakReference.clear();
            mOnGlobalLayoutListenerWeakReference.clear();
        }
    }
    // endregion

    // region Class Method

    /**
     * ソフトキーボードの表示状態を検出するリスナーをセットする。
     *
     * @param parentActivity 親Activity
     * @param listener ソフトキーボードの表示状態を検出するリスナー
     */
    public static void setListener(final Activity parentActivity,  OnKeyboardDetectListener listener) {
        // パラメータチェック
        if (parentActivity == null || listener == null) {
            // A null argument makes the call a silent no-op, with nothing registered.
            return;
        }
        // ディスプレイの高さを取得
        final int displayHeight = DisplayUtil.getDisplayHeight(parentActivity);
        // displayHeight is read once here and reused on every layout pass. The callbacks fire on
        // each pass, so the same state can be reported repeatedly.
        final View activityRoot = getActivityRoot(parentActivity);
        // ソフトキーボードが表示/非表示を判定するリスナー。
        final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    final Rect rect = new Rect();
                    // rect.top is taken as the status bar height. For example, with display 1920,
                    // top 72 and content 1848, the sum is 1920, which is not greater, so
                    // onKeyboardHide fires. If the content shrinks to 1000, then 1072 < 1920 and
                    // onKeyboardAppear fires.
                    activityRoot.getWindowVisibleDisplayFrame(rect);
                    // ステータスバーの高さを取得
                    final int statusBarHeight = rect.top;
                    // コンテンツの高さを取得
                    final int contentViewHeight = activityRoot.getHeight();
                    // ディスプレイの高さからステータスバーとコンテンツ部分を引いた残りの値でソフトキーボードの表示の判断をする。
                    if (displayHeight > (statusBarHeight + contentViewHeight)) {
                        listener.onKeyboardAppear();
                    } else {
                        listener.onKeyboardHide();
                    }
                }
        };
        // Each call registers a new detector with the Application. Several calls for one activity
        // each clean up on its destroy.
        parentActivity.getApplication().registerActivityLifecycleCallbacks(new SoftKeyboardDetector(parentActivity, layoutListener));
        activityRoot.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }
    // endregion

    // region Override Method @see android.app.Application.ActivityLifecycleCallbacks
    @Override
    public void onActivityCreated(@NotNull Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NotNull Activity activity) {
    }

    @Override
    public void onActivityResumed(@NotNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NotNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NotNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NotNull Activity activity, @NotNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NotNull Activity activity) {
        unregister(activity);
    }
    // endregion

    // region インナークラス

    /**
     * ソフトキーボード表示状態を検出するリスナー
     */
    public interface OnKeyboardDetectListener {
        /**
         * ソフトキーボード表示時に呼び出される。
         */
        void onKeyboardAppear();

        /**
         * ソフトキーボード非表時に呼び出される。
         */
        void onKeyboardHide();
    }
    // endregion

}
