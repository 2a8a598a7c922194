/*
 * Detects soft-keyboard show and hide the same way as SoftKeyboardDetector, but ties the layout
 * listener to a Lifecycle. setListener builds the listener and adds an observer to the lifecycle.
 * The observer attaches the listener to the root view on resume, detaches it on pause, and drops
 * its references on destroy. Callbacks therefore arrive only while the owner is resumed.
 */
package net.raldarel.recruit.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.lang.ref.WeakReference;

/**
 * DisplayedなActivityが存在するときのみSoftKeyboardのモニタリングを行う。
 */
public class SoftKeyboardDetectorOnlyDisplayed implements DefaultLifecycleObserver {
    // region クラス変数

    private static final String TAG = SoftKeyboardDetectorOnlyDisplayed.class.getSimpleName();

    // endregion

    // region インスタンス変数
    private final WeakReference<View> weakReferenceTargetView;
    /**
     * Held strongly, unlike the view, so the listener survives until onDestroy nulls it.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener;

    // endregion

    // region コンストラクタ
    private SoftKeyboardDetectorOnlyDisplayed(
            @NonNull final View targetView,
            @NonNull final ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener) {
        weakReferenceTargetView = new WeakReference<>(targetView);
        mOnGlobalLayoutListener = onGlobalLayoutListener;
    }
    // endregion

    // region Private Method
    private static View getActivityRoot(Activity activity) {
        final ViewGroup root = activity.findViewById(android.R.id.content);
        return root.getChildAt(0);
    }

    private void unregister() {
        LogUtil.d(TAG, "unregister.");
        weakReferenceTargetView.clear();
        // After this, a later onResume finds the view reference cleared and attaches nothing.
        mOnGlobalLayoutListener = null;
    }
    // endregion

    // region Class Method

    /**
     * ActivityがVisibleのとき、ソフトキーボードの表示状態を検出する listener を登録する。
     * <p>
     *     前提：
     *     activity#setContentViewが呼び出されてあること。
     * </p>
     *
     * @param parentActivity 親Activity
     * @param listener ソフトキーボードの表示状態を検出するリスナー
     * @param lifecycle ActivityのVisibleを判定するインタフェース
     */
    public static void setListener(
            @NonNull final Activity parentActivity,
            @NonNull final SoftKeyboardDetector.OnKeyboardDetectListener listener,
            @NonNull final Lifecycle lifecycle) {
        // パラメータチェック
        if (parentActivity == null
                || listener == null
                || lifecycle == null) {
            // The @NonNull annotations are not enforced at runtime, so nulls are still checked,
            // logged and ignored.
            LogUtil.d(TAG, "Argument is null.");
            return;
        }
        // ディスプレイの高さを取得
        final int displayHeight = DisplayUtil.getDisplayHeight(parentActivity);
        // The root view must exist, hence the setContentView precondition. displayHeight is fixed
        // at registration.
        final View activityRoot = getActivityRoot(parentActivity);
        // ソフトキーボードが表示/非表示を判定するリスナー。
        final ViewTreeObserver.OnGlobalLayoutListener layoutListener = () -> {
            final Rect rect = new Rect();
            activityRoot.getWindowVisibleDisplayFrame(rect);
            // ステータスバーの高さを取得
            final int statusBarHeight = rect.top;
            // コンテンツの高さを取得
            final int contentViewHeight = activityRoot.getHeight();
            // These heights are logged on every global layout pass, which can be frequent.
            LogUtil.d(TAG, "Display Height = " + displayHeight);
            LogUtil.d(TAG, "StatusBar Height = " + statusBarHeight);
            LogUtil.d(TAG, "ContentView Height = " + contentViewHeight);
            // ディスプレイの高さからステータスバーとコンテンツ部分を引いた残りの値でソフトキーボードの表示の判断をする。
            if (displayHeight > (statusBarHeight + contentViewHeight)) {
                // The keyboard counts as shown when the display height exceeds the status bar
                // height plus the content height. For example, 1920 > 72 + 1000, whereas 72 + 1848
                // = 1920 counts as hidden.
                listener.onKeyboardAppear();
            } else {
                listener.onKeyboardHide();
            }
        };
        // DefaultLifecycleObserverを登録。
        lifecycle.addObserver(new SoftKeyboardDetectorOnlyDisplayed(activityRoot, layoutListener));
    }
    // endregion

    // region Override Method @see androidx.lifecycle.DefaultLifecycleObserver
    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        final View view = weakReferenceTargetView.get();
        if (view != null) {
            // Lifecycle.addObserver replays events up to the current state, so registering while
            // already resumed attaches the listener immediately.
            view.getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalLayoutListener);
        }
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        final View view = weakReferenceTargetView.get();
        if (view != null) {
            // Detaching on pause keeps keyboard callbacks from reaching a listener whose screen is
            // not shown.
            view.getViewTreeObserver().removeOnGlobalLayoutListener(mOnGlobalLayoutListener);
        }
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        unregister();
    }
    // endregion

}
