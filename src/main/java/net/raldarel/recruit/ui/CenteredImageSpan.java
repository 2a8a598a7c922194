/*
 * An ImageSpan that draws its drawable with the drawable's bottom edge on the text's descent line
 * below the baseline, and reuses a weakly held drawable between draws.
 */
package net.raldarel.recruit.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import java.lang.ref.WeakReference;

public class CenteredImageSpan extends ImageSpan {

    private WeakReference< Drawable > mDrawableRef;

    public CenteredImageSpan( final Drawable drawable ) {
        super(drawable);
    }

    private Drawable getCachedDrawable() {
        final WeakReference< Drawable > wr = mDrawableRef;

        Drawable d = null;

        if ( wr != null ){
            d = wr.get();
        }

        // getDrawable is called again only when nothing is cached yet or the cached drawable has
        // been collected.
        if ( d == null ) {
            d = getDrawable();
            mDrawableRef = new WeakReference <>( d );
        }

        return d;
    }

    @Override
    public void draw( Canvas canvas, final CharSequence text, final int start, final int end, final float x, final int top, final int y, final int bottom, Paint paint ) {
        final Drawable b = getCachedDrawable();
        canvas.save();
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // y is the baseline; e.g. baseline 40, drawable bottom 30 and descent 8 give 18, so the
        // drawable's bottom lands at 48, the descent line.
        final int translate_y = y - b.getBounds().bottom + fontMetricsInt.descent;

        canvas.translate( x, translate_y);
        b.draw( canvas );
        canvas.restore();
    }
}
