/*
 * Forwards each scroll position change of a ScrollView to one registered listener. onScrollChanged
 * runs the parent handling first and then calls the listener without arguments, so the listener
 * has to read the scroll position from the view itself. Setting a listener replaces the previous
 * one and null removes it.
 */
package net.raldarel.recruit.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;

public class ScrollDetectableScrollView extends ScrollView {

    // ***************************************************************************************
    // メンバ変数
    // ***************************************************************************************

    private ViewTreeObserver.OnScrollChangedListener mOnScrollChangedListener;

    // ***************************************************************************************
    // コンストラクタ
    // ***************************************************************************************
    public ScrollDetectableScrollView(Context context) {
        super(context);
    }

    public ScrollDetectableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public ScrollDetectableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // ***************************************************************************************
    // メソッドオーバライド
    // ***************************************************************************************

    /**
     * スクロールイベント.
     *
     * @param xMove x
     * @param yMove y
     * @param xMoveOld x old
     * @param yMoveOld y old
     */
    @Override
    protected void onScrollChanged(int xMove, int yMove, int xMoveOld, int yMoveOld) {
        super.onScrollChanged(xMove, yMove, xMoveOld, yMoveOld);
        // No listener is required; scrolling works the same without one.
        if ( mOnScrollChangedListener != null ) {
            mOnScrollChangedListener.onScrollChanged();
        }
    }

    // ***************************************************************************************
    // publicリスタマメソッド
    // ***************************************************************************************

    /**
     * リスナーのセット.
     *
     * @param listener OnScrollChangedListener
     */
    public void setOnScrollChangedListener(ViewTreeObserver.OnScrollChangedListener listener) {
        // Only one listener is kept; unlike ViewTreeObserver, a second call replaces rather than
        // adds.
        mOnScrollChangedListener = listener;
    }

}
