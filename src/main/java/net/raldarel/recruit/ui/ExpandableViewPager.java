/*
 * A ViewPager that adds no behavior of its own and offers only the constructor used when inflating
 * from XML.
 */
package net.raldarel.recruit.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * 拡大画像(ExpandableImageView)を表示する ViewPager
 *
 */
public class ExpandableViewPager extends ViewPager {

    public ExpandableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
