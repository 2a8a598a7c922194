/*
 * A RelativeLayout that, after every measure pass, offsets each child onto a circle through its
 * translation, and can run a staggered fade sequence over its children. The list of children used
 * for animation is captured once, on the first measure. Until then, performAnimation and
 * stopAnimation do nothing, and children added later are never animated.
 */
package net.raldarel.recruit.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import net.raldarel.recruit.util.FadeAnimationHelper;

public class CirculasLayout extends RelativeLayout {

	private final static int DELAY = 80;

	// 最大表示数
	private final static int MAX_SLOT = 15;

	private List < FadeAnimationHelper > mChildViews;

	public CirculasLayout( Context context, AttributeSet attrs, int defStyleAttr ){
		super(context, attrs, defStyleAttr);
	}

	public CirculasLayout( Context context, AttributeSet attrs ) {
		super(context, attrs);
	}

	public CirculasLayout( Context context ){
		super( context );
	}

	private void initIfNeed() {

		if ( mChildViews == null ){
			mChildViews = new ArrayList <>();

			// Children are wrapped in reverse order, so the last child is the first one animated.
			for ( int i = getChildCount() - 1; i >= 0; i-- ) {
				final View ch = getChildAt( i );
				mChildViews.add( new FadeAnimationHelper( ch, null ) );
			}
		}
	}

	private void prepareCirculus() {
		initIfNeed();

		// 中でも最大サイズ
		int maxOfChild = 0;
		for ( int i = 0; i < getChildCount(); i++ ) {
			final View ch = getChildAt( i );

			final int w = ch.getMeasuredWidth();
			final int h = ch.getMeasuredHeight();

			// This ends with the largest width or height of any child, and the circle's radius is
			// shrunk by half of that value.
			if ( maxOfChild < w || maxOfChild < h) {
				maxOfChild = h >= w? h: w;
			}
		}

		// E.g. a width of 600 with a largest child of 100 gives a radius of 250.
		final int parentRadius = getMeasuredWidth() / 2 - maxOfChild / 2;

		for(int i = 0; i < getChildCount();i++) {
			final View ch = getChildAt(i);

			final float radius = parentRadius;
			// Slots are 24 degrees apart, starting at 145 degrees: child 0 sits at 145 and child 1
			// at 169, while a sixteenth child would reuse child 0's angle.
			final float slot = (float)((((float)i * 360 / MAX_SLOT) + 145) * Math.PI / 180);

			final float x = radius * (float)Math.cos( slot );
			final float y = radius * (float)Math.sin( slot );

			ch.setTranslationX( x );
			ch.setTranslationY( y );
		}

	}

	@Override
	protected void onMeasure( int widthMeasureSpec, int heightMeasureSpec ) {
		super.onMeasure( widthMeasureSpec, heightMeasureSpec );
		prepareCirculus();
	}

	/**
	 * アニメーションの実行
	 */
	public void performAnimation() {
		if ( mChildViews == null ){
			return;
		}

		int lastDelay = 0;

		// Pending callbacks are cleared first so that a restart does not overlap with the previous
		// run.
		stopAnimation();

		for ( FadeAnimationHelper helper: mChildViews) {
			// Show and hide are queued with the same delay, and each following helper gets DELAY
			// more than the one before it.
			helper.showViewDelayed(lastDelay);
			helper.hideViewDelayed(lastDelay);
			lastDelay += DELAY;
		}
	}

	public void stopAnimation() {
		if ( mChildViews == null ){
			return;
		}

		for ( FadeAnimationHelper helper: mChildViews ) {
			helper.removeAllCallback();
		}
	}
}
