/*
 * Fades one target view in and out with a pair of AlphaAnimations. Each public method posts to a
 * main-looper Handler, so it may be called from any thread; that post then queues mShowRunnable or
 * mHideRunnable on the view, either at once or after a delay. Fade-in makes the view VISIBLE
 * before animating, and fade-out sets GONE in onAnimationEnd and then calls the callback. The
 * pending show or hide is cancelled by removing the same Runnable instance from the view's queue,
 * so a cancel only affects work not yet started.
 */
package net.raldarel.recruit.util;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/**
 * フェードイン・フェードアウトのヘルパー.
 *
 */
public class FadeAnimationHelper implements Animation.AnimationListener {

    /**
     * In milliseconds, passed to setDuration for both animations.
     */
    private static final int DEFAULT_DURATION = 300;

    /**
     * Only isVisible checks this for null; every posted runnable dereferences it directly.
     */
    private View mAnimationTargetView;
    private AlphaAnimation mFeedInAnimation;
    private AlphaAnimation mFeedOutAnimation;
    private Handler mHandler;

    private FadeAnimationHelperCallback mCallback;

    /**
     * デフォルトのフェード時間で初期化します.
     *
     * @param target 対象ビュー
     * @param callback コールバッククラス
     */
    public FadeAnimationHelper(final View target, final FadeAnimationHelperCallback callback) {
        init(target, DEFAULT_DURATION);
        this.mCallback = callback;
    }

    /**
     * フェードの設定時間を変えて初期化します.
     *
     * @param target 対象ビュー
     * @param duration フェード時間
     * @param callback コールバッククラス
     */
    public FadeAnimationHelper(final View target, final int duration, final FadeAnimationHelperCallback callback) {
        init(target, duration);
        this.mCallback = callback;
    }

    /**
     * 初期処理.
     *
     * @param target 対象ビュー
     * @param duration フェード時間
     */
    private void init(final View target, final int duration) {
        mAnimationTargetView = target;

        // 表示アニメーション設定
        mFeedInAnimation = new AlphaAnimation(0.0f, 1.0f);
        mFeedInAnimation.setDuration(duration);
        // One listener serves both animations, and onAnimationEnd tells them apart by identity.
        mFeedInAnimation.setAnimationListener(this);

        // 非表示アニメーション設定
        mFeedOutAnimation = new AlphaAnimation(1.0f, 0.0f);
        mFeedOutAnimation.setDuration(duration);
        mFeedOutAnimation.setAnimationListener(this);

        // The main looper ensures the view calls below run on the UI thread whatever thread calls
        // the public methods.
        mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * 対象ビューが表示中か判定.
     *
     * @return true:表示中 false:非表示またはビュー無し
     */
    public boolean isVisible() {
        // 対象のビュー非表示であれば、表示中とみなさない（常時trueとなることを防ぐ）
        return mAnimationTargetView != null && mAnimationTargetView.getVisibility() == View.VISIBLE;
    }

    /**
     * ビューの強制的な表示状態を変更.<br>
     * 利用時は、cancelHideViewDelayedとセットで利用すること.
     *
     * @param visibility 表示状態View.GONE, View.VISIBLE
     */
    public void setVisibility(final int visibility) {
        // Changes visibility at once, without animation; a hide already queued would still fade
        // the view and set it GONE afterwards, which is why the doc pairs this with
        // cancelHideViewDelayed.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mAnimationTargetView.setVisibility(visibility);
            }
        });
    }

    /**
     * フェードアウトを遅延開始.
     *
     * @param delay 遅延時間(ミリ秒)
     */
    public void hideViewDelayed(final int delay) {
        // The delay starts when the Handler runs this runnable, not when hideViewDelayed is
        // called, because of the two posts.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // 遅延呼出へのポスト
                mAnimationTargetView.postDelayed(mHideRunnable, delay);
            }
        });
    }
    /**
     * フェードアウトに遅延する処理をキャンセルします.
     *
     * **/
    public void cancelHideViewDelayed() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Removes only pending posts of mHideRunnable; a fade-out already running still
                // ends with GONE.
                mAnimationTargetView.removeCallbacks(mHideRunnable);
            }
        });
    }

    /**
     * フェードイン時の遅延処理のキャンセル.
     *
     */
    public void cancelShowViewDelayed() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mAnimationTargetView.removeCallbacks(mShowRunnable);
            }
        });
    }

    /**
     * すべての遅延呼出処理をキャンセルします.
     */
    public void removeAllCallback() {
        // Both cancels go through the Handler in this order, so they run after any show or hide
        // requests posted earlier.
        cancelShowViewDelayed();
        cancelHideViewDelayed();
    }


    /**
     * フェードイン開始.
     */
    public void showView() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Posting the shared runnable, rather than running it here, lets
                // cancelShowViewDelayed still remove it before the view runs it.
                mAnimationTargetView.post(mShowRunnable);
            }
        });
    }

    /**
     * フェードアウト開始.
     */
    public void hideView() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mAnimationTargetView.post(mHideRunnable);
            }
        });
    }

    /**
     * フェードイン開始を遅延.
     *
     * @param delay 遅延時間(ミリ秒)
     */
    public void showViewDelayed(final int delay) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // 遅延呼出へのポスト
                mAnimationTargetView.postDelayed(mShowRunnable, delay);
            }
        });
    }

    /**
     * Runnable フェードイン開始.<br>
     */
    private Runnable mShowRunnable = new Runnable() {
        @Override
        public void run() {
            // VISIBLE is set first because a GONE view is not drawn and the fade-in would not be
            // seen.
            mAnimationTargetView.setVisibility(View.VISIBLE);
            mAnimationTargetView.startAnimation(mFeedInAnimation);
        }
    };

    /**
     * Runnable フェードアウト開始.
     */
    private Runnable mHideRunnable = new Runnable() {
        @Override
        public void run() {
            // Visibility is left as is while the fade-out runs; GONE is applied only when the
            // animation ends.
            mAnimationTargetView.startAnimation(mFeedOutAnimation);
        }
    };


    /**
     * リスナー.
     *
     * @param animation アニメーション
     */
    @Override
    public void onAnimationEnd(final Animation animation) {
        // Only the end of the fade-out acts; when the fade-in ends nothing happens and the view
        // stays VISIBLE.
        if (mFeedOutAnimation.equals(animation)) {
            mAnimationTargetView.setVisibility(View.GONE);

            // The callback may be null and is then skipped.
            if(mCallback != null){
                mCallback.fadeoutEnd();
            }
        }
    }

    /**
     * リスナー.
     *
     * @param animation アニメーション
     */
    @Override
    public void onAnimationRepeat(final Animation animation) {
        // そもそも繰り返し挙動はない
    }

    /**
     * リスナー.
     *
     * @param animation アニメーション
     */
    @Override
    public void onAnimationStart(final Animation animation) {
        // no operation.
    }

    /**
     * コールバック用インターフェース.
     *
     */
    public interface FadeAnimationHelperCallback {

        /**
         * フェードアウト終了コール.
         */
        void fadeoutEnd();
    }
}
