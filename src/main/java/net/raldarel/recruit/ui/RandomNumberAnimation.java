/*
 * Uses the repeat callbacks of an Animation to write random numbers into a TextView, then writes a
 * final text when the animation ends. Builder collects digit counts, cycle length and the number
 * of cycles before stopping; the constructor wires a private listener that writes a random number
 * on each repeat and the end text on end. begin starts with an infinite repeat count; finish
 * stores the end text and restarts the animation with a finite count, so it stops after that many
 * repeats and the end callback writes the text. setAnimationListener is overridden to only log, so
 * the internal listener stays the only one.
 */
package net.raldarel.recruit.ui;

import android.view.animation.Animation;
import android.widget.TextView;

import java.util.Random;

import net.raldarel.recruit.util.LogUtil;

/**
 * ランダムな数字を表示するアニメーションを作成
 */
public class RandomNumberAnimation extends Animation {

    /**
     * 文字列をセットするためのインターフェース
     */
    private interface OnSetTextListener {
        void onSetText(String text);
    }

    /**
     * ランダムな数字を表示するアニメーションのリスナー
     */
    private static class RandomNumberAnimationListener implements AnimationListener {
        /**
         * 乱数値を生成
         */
        private final int minValue;
        private final int offsetMaxValue;
        private final Random random;
        private OnSetTextListener onSetTextListener;

        /**
         * アニメーション終了後の表示文字列
         */
        private String animationEndText;

        /**
         * 乱数値を生成クラス　Builderから呼ばれる
         *
         * @param minDigit 表示最小値の桁数
         * @param maxDigit 表示最大値の桁数
         */
        private RandomNumberAnimationListener(OnSetTextListener onSetTextListener, int minDigit, int maxDigit) {
            this.onSetTextListener = onSetTextListener;
            random = new Random();
            // Example with the default 3 and 3 digits: minValue = 100, offsetMaxValue = 1000 - 100
            // = 900, so each repeat shows 100 to 999. A maxDigit below minDigit makes
            // offsetMaxValue zero or negative, and nextInt then throws IllegalArgumentException.
            minValue = (int) Math.pow(10, minDigit - 1);
            offsetMaxValue = (int) Math.pow(10, maxDigit) - minValue;
        }

        @Override
        public void onAnimationStart(Animation animation) {
            // Do nothing
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // Null if finish was never called before the animation ended.
            onSetTextListener.onSetText(animationEndText);

        }

        @Override
        public void onAnimationRepeat(Animation animation) {
            // One new number per cycle; with the default 50 ms duration that is about 20 numbers
            // per second.
            onSetTextListener.onSetText(String.valueOf(random.nextInt(offsetMaxValue) + minValue));
        }

        /**
         * 設定されたtextViewの数字のでの最後の表示文字列をセット
         *
         * @param animationEndText
         */
        void setAnimationEndText(String animationEndText) {
            this.animationEndText = animationEndText;
        }
    }


    public static class Builder {
        private static final int DEFAULT_MIN_DIGIT = 3;
        private static final int DEFAULT_MAX_DIGIT = 3;
        private static final int DEFAULT_DURATION_MILLIS = 50;
        private static final int DEFAULT_STOP_ANIMATION_COUNT = 10;

        private final TextView textView;
        private int minDigit = DEFAULT_MIN_DIGIT;
        private int maxDigit = DEFAULT_MAX_DIGIT;
        private int durationMillis = DEFAULT_DURATION_MILLIS;
        private int stopAnimationCount = DEFAULT_STOP_ANIMATION_COUNT;

        /**
         * @param textView 文字列の表示先となるTextView
         */
        public Builder(TextView textView) {
            this.textView = textView;
        }

        /**
         * アニメーションの桁数をセット
         *
         * @param minDegit 表示最小値の桁数
         * @param maxDegit 表示最大値の桁数
         * @return Builder自身
         */
        public Builder setDigit(int minDegit, int maxDegit) {
            this.minDigit = minDegit;
            this.maxDigit = maxDegit;
            return this;
        }

        /**
         * アニメーションの更新間隔をセット
         *
         * @param durationMillis 更新間隔
         * @return Builder自身
         */
        public Builder setDuration(int durationMillis) {
            this.durationMillis = durationMillis;
            return this;
        }

        /**
         * アニメーションの終了前に行う繰り返し回数をセット
         *
         * @param stopAnimationCount 繰り返し回数
         * @return Builder自身
         */
        public Builder setStopAnimationCount(int stopAnimationCount) {
            this.stopAnimationCount = stopAnimationCount;
            return this;
        }

        /**
         * 設定されたアニメーションを作成し生成
         *
         * @return 作成したアニメーション
         */
        public RandomNumberAnimation build() {
            return new RandomNumberAnimation(this);
        }


    }


    private final RandomNumberAnimationListener listener;
    private final TextView textView;
    private final int stopAnimationCount;
    /**
     * The anonymous class reads textView at call time, so it works even though this initialiser
     * runs before the constructor assigns textView.
     */
    private final OnSetTextListener onSetTextListener = new OnSetTextListener() {
        @Override
        public void onSetText(String text) {
            textView.setText(text);
        }
    };

    private RandomNumberAnimation(Builder builder) {
        this.textView = builder.textView;
        this.stopAnimationCount = builder.stopAnimationCount;
        listener = new RandomNumberAnimationListener(onSetTextListener, builder.minDigit, builder.maxDigit);
        // Calls the parent setter directly because this class's own setAnimationListener only
        // logs.
        super.setAnimationListener(listener);
        setDuration(builder.durationMillis);
    }


    public final void begin() {
        // startAnimation restarts the animation from its beginning, so calling begin while running
        // simply starts the spin over.
        setRepeatCount(Animation.INFINITE);
        textView.startAnimation(RandomNumberAnimation.this);
    }

    @Override
    public void cancel() {
        super.cancel();
        textView.clearAnimation();
    }

    public final void finish(String text) {
        finish(text, true);
    }

    public final void finish(String text, boolean repeat) {
        listener.setAnimationEndText(text);
        // With the defaults, true gives 10 repeats (11 cycles of 50 ms, about 550 ms of numbers)
        // before the end text; false gives one cycle and then the end text.
        setRepeatCount(repeat ? stopAnimationCount : 0);
        textView.startAnimation(RandomNumberAnimation.this);
    }

    public void clearText() {
        // A null text shows as empty.
        textView.setText(null);
    }

    @Override
    public void setAnimationListener(AnimationListener listener) {
        LogUtil.w("TOWN",
                new UnsupportedOperationException("setAnimationListener is ignored in RandomNumberAnimation"));
    }

}
