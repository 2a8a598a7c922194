/*
 * Draws the image clipped to the shape of a drawable resource. onDraw paints the mask into an
 * offscreen layer, then draws the image in a second layer whose paint uses SRC_ATOP, so only image
 * pixels over the mask's opaque areas remain. The bounds used by onDraw are created in
 * onSizeChanged and are null before it runs.
 */
package net.raldarel.recruit.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import net.raldarel.recruit.R;

public class RadiusImageView extends AppCompatImageView {
    Paint mMaskedPaint; // ImageViewの画像を描画するときに使う Paint
    Paint mCopyPaint; // Shapeを描画するときに使う
    RectF mBoundsF; // Shapeを描画するときに使うView全体の大きさ
    Rect mBounds; // Shapeを描画するときに使う View全体の大きさ
    Drawable mMaskDrawable; // 角丸用のDrawable

    /**
     * RadiusImageView のコンストラクタ
     * @param context
     */
    public RadiusImageView(Context context) {
        this(context, null);
    }

    /**
     * RadiusImageView のコンストラクタ
     * @param context
     * @param attrs
     */
    public RadiusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMaskedPaint = new Paint();
        // SRC_ATOP draws the source only where the destination has alpha and keeps the
        // destination's alpha, so the mask shape decides what stays visible.
        mMaskedPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        mCopyPaint = new Paint();
        mMaskDrawable = ContextCompat.getDrawable(context, getShapeRadiusDrawable());
    }

    /**
     * 描画処理.
     *
     * @param canvas Canvas
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // The returned count lets restoreToCount below pop both layers at once.
        int saved = canvas.saveLayer(mBoundsF, mCopyPaint, Canvas.ALL_SAVE_FLAG);
        mMaskDrawable.setBounds(mBounds);
        mMaskDrawable.draw(canvas);
        // This layer's paint and its Xfermode take effect when the layer is restored onto the mask
        // layer beneath it.
        canvas.saveLayer(mBoundsF, mMaskedPaint, Canvas.ALL_SAVE_FLAG);

        super.onDraw(canvas);
        // Restores the image layer onto the mask with SRC_ATOP, then the combined layer onto the
        // canvas.
        canvas.restoreToCount(saved);
    }

    /**
     * Viewサイズ変化後イベント.
     *
     * @param w new size
     * @param h new size
     * @param oldw old size
     * @param oldh old size
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        mBounds = new Rect(0, 0, w, h);
        mBoundsF = new RectF(mBounds);
    }

    /**
     * 角丸に使うDrawableの取得
     *
     * @return DrawableのリソースID
     */
    int getShapeRadiusDrawable() {
        // Called from the constructor, so an override in a subclass runs before that subclass's
        // own fields are initialised.
        return R.drawable.shape_radius_image_view;
    }

}
