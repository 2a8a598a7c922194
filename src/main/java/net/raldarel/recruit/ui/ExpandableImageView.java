/*
 * Lets the user pinch-zoom the image between its fitted size and three times that size, and drag
 * it while zoomed. Every touch event goes to both a scale detector and a gesture detector. On the
 * first pinch, the scale listener switches the view to MATRIX scaling, starting from the matrix
 * FIT_CENTER produced. Both listeners then edit the same shared matrix and scale value. Zooming
 * back down to 1, or calling reformatImage, returns the view to FIT_CENTER.
 */
package net.raldarel.recruit.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ピンチで拡大、拡大中はドラッグで移動できる ImageView
 *
 */
public class ExpandableImageView extends AppCompatImageView {

    /** 最大拡大率 */
    private static final float MAX_SCALE = 3.0f;

    /**
     * The single matrix both listeners change; it affects the display only while the scale type is
     * MATRIX.
     */
    private final Matrix mMatrix = new Matrix();
    private final ScaleGestureDetector mScaleGestureDetector;
    private final GestureDetector mGestureDetector;

    /** 現在の拡大率(元の表示を1とする) */
    private float mScale = 1.0f;

    public ExpandableImageView(Context context) {
        super(context);
        mScaleGestureDetector = new ScaleGestureDetector(context, new ScaleListener());
        mGestureDetector = new GestureDetector(context, new ScrollListener());
    }

    /**
     * 拡大・移動を元の表示に戻す
     */
    public void reformatImage() {
        mScale = 1.0f;
        mMatrix.reset();
        setScaleType(ScaleType.FIT_CENTER);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleGestureDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        // 拡大中は親(ViewPager)にページ送りさせない
        getParent().requestDisallowInterceptTouchEvent(mScale > 1.0f);
        // Returning true keeps the later move and up events of the gesture coming to this view, so
        // both detectors see the whole gesture.
        return true;
    }

    /**
     * ピンチで拡大率を変える(1〜MAX_SCALE)
     */
    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            if (getScaleType() != ScaleType.MATRIX) {
                // 表示中の行列(FIT_CENTER)から拡大を始める
                mMatrix.set(getImageMatrix());
                setScaleType(ScaleType.MATRIX);
            }
            // The factor is clamped so that mScale stays between 1 and MAX_SCALE; for example, at
            // mScale 2.5 a pinch factor of 1.5 is cut to 3.0 / 2.5 = 1.2, which lands exactly on
            // 3.0.
            float factor = Math.max(1.0f / mScale, Math.min(detector.getScaleFactor(), MAX_SCALE / mScale));
            mScale *= factor;
            // Reaching 1 goes back to FIT_CENTER rather than keeping a matrix that is merely equal
            // to the fitted one.
            if (mScale <= 1.0f) {
                reformatImage();
                return true;
            }
            mMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
            setImageMatrix(mMatrix);
            return true;
        }
    }

    /**
     * 拡大中のドラッグで表示位置を移動する
     */
    private class ScrollListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // At scale 1 drags are ignored, so the parent is left to handle them.
            if (mScale > 1.0f) {
                // The distances are the previous position minus the current one, so they are
                // negated to move the image with the finger.
                mMatrix.postTranslate(-distanceX, -distanceY);
                setImageMatrix(mMatrix);
            }
            return true;
        }
    }
}
