/*
 * SwipeRefreshLayout subclass that stops intercepting a touch gesture once the finger moves
 * sideways past the touch slop from where it went down, leaving such drags to child views.
 * ACTION_DOWN records the start x and clears the declined flag. Later moves are compared against
 * that start x.
 */
package net.raldarel.recruit.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlin.math.abs

/**
 * 縦スワイプのみを反応させたいレイアウト
 */
class OnlyVerticalSwipeRefreshLayout(context: Context, attrs: AttributeSet) :
    SwipeRefreshLayout(context, attrs) {

    /** タッチ開始時のx座標 */
    private var prevX = 0f

    /** ViewConfigurationクラスによって提供されるタッチ操作に関する定数 */
    private var touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    /** 横スワイプによりインターセプトを断ったか否か */
    private var declined = false

    /**
     * イベントをインターセプトするか否か
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_MOVE -> {
                val x = abs( event.x - prevX)
                // Example: with a slop of 16 px and a down at x=100, a move to x=120 gives 20,
                // which is more than 16, so this branch declines. declined stays true until the
                // next down, even if the finger comes back.
                if (declined || x > touchSlop) {
                    declined = true
                    return false
                }
            }
            MotionEvent.ACTION_DOWN -> {
                val ev = MotionEvent.obtain(event)
                prevX = ev.x
                ev.recycle()
                declined = false
            }
        }
        return super.onInterceptTouchEvent(event)
    }

}
