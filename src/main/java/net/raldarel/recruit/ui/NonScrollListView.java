/*
 * Lets a ListView report the height of all its rows: onMeasure passes a very large AT_MOST height,
 * so the list measures at full content height, then writes that height into its own layout params.
 */
package net.raldarel.recruit.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * スクロールしない listView
 *
 */
@Deprecated
public class NonScrollListView extends ListView {

    public NonScrollListView(Context context) {
        super(context);
    }

    public NonScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NonScrollListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * ScrollViewネスト時、高さが取得できなくなるため処理を上書き
     *
     * @see android.view.View#measure(int, int)
     */
    @Override
    @SuppressWarnings("deprecation")
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The top two bits of a MeasureSpec hold the mode, so the size is shifted right by two to
        // fit in the remaining 30 bits.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
        this.getLayoutParams().height = getMeasuredHeight();
    }
}
