/*
 * Slides a single view in and out using two animations loaded from resources. Both animations
 * share the caller's duration and report to this object as their listener. showView makes the view
 * visible and then plays the slide-in. hideView plays the slide-out, and the view becomes GONE
 * only when that animation ends.
 */
package net.raldarel.recruit.util;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import net.raldarel.recruit.R;

/**
 * スライドアニメーション用ユーティリティ
 */
public class SlideAnimationHelper implements Animation.AnimationListener {

    // region フィールド
    private View mAnimationTargetView; // アニメーション対象View
    private Animation mSlideInAnimation; // スライドインアニメーション
    private Animation mSlideOutAnimation; // スライドアウトアニメーション
    // endregion

    // region コンストラクタ

    /**
     * スライドアニメーションヘルパーを生成する
     *
     * @param targetView アニメーション対象View
     * @param durationMs アニメーション時間 (ms)
     */
    public SlideAnimationHelper(View targetView, int durationMs) {
        init(targetView, durationMs);
    }

    // endregion

    // region private method

    /**
     * アニメーションを初期化する
     *
     * @param targetView アニメーション対象View
     * @param durationMs アニメーション時間 (ms)
     */
    private void init(View targetView, int durationMs) {
        mAnimationTargetView = targetView;

        // Resources are loaded through the target view's context. setDuration replaces any
        // duration set in the animation XML.
        mSlideInAnimation = AnimationUtils.loadAnimation(targetView.getContext(), R.anim.slide_in_animation);
        mSlideInAnimation.setDuration(durationMs);
        mSlideInAnimation.setAnimationListener(this);

        mSlideOutAnimation = AnimationUtils.loadAnimation(targetView.getContext(), R.anim.slide_out_animation);
        mSlideOutAnimation.setDuration(durationMs);
        mSlideOutAnimation.setAnimationListener(this);
    }

    // endregion

    // region AnimationListener

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        //アニメーション終了時の処理
        if (mSlideOutAnimation.equals(animation)) {
            // Only the slide-out end hides the view. The slide-in end changes nothing, since
            // showView already made the view VISIBLE.
            mAnimationTargetView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    // endregion

    // region public methods

    /**
     * 表示されているかどうか
     *
     * @return 表示されている場合はtrue 隠れている場合はfalse
     */
    public boolean isVisible() {
        // While a slide-out is still running this returns true, because visibility switches to
        // GONE only in onAnimationEnd.
        return mAnimationTargetView != null && mAnimationTargetView.getVisibility() == (View.VISIBLE);
    }

    /**
     * 表示アニメーション
     */
    public void showView() {
        // Visibility is set first so the slide-in is drawn; an animation on a GONE view would not
        // appear.
        mAnimationTargetView.setVisibility(View.VISIBLE);
        mAnimationTargetView.startAnimation(mSlideInAnimation);
    }

    /**
     * 非表示アニメーション
     */
    public void hideView() {
        mAnimationTargetView.startAnimation(mSlideOutAnimation);
    }
    // endregion

}
