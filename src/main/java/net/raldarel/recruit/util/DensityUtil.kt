/*
 * Converts between dip and pixels using the display density, and gathers the default display's
 * pixel size and metrics into DisplayInfo. DisplayInfo derives its dp sizes, density bucket name
 * and a "height x width" dp string once, at construction. dipToPx rounds to the nearest pixel
 * while pxToDip truncates, so a round trip can lose one unit.
 */
package net.raldarel.recruit.util

import android.content.Context
import android.graphics.Point
import android.util.DisplayMetrics
import android.view.WindowManager

class DensityUtil {
    companion object {

        /**
         * Dipをpxに変換します。
         *
         * @param context [Context]
         * @param dip     単位:dip
         * @return 単位:px
         */
        @JvmStatic
        fun dipToPx(context: Context, dip: Int): Int {
            // At density 2.625, 10 dip gives 26.25 + 0.5 = 26.75, which truncates to 26.
            return (dip * context.resources.displayMetrics.density + 0.5f).toInt()
        }

        /**
         * pxをdipに変換します。
         *
         * @param context [Context]
         * @param px      単位:px
         * @return 単位:dip
         */
        @JvmStatic
        fun pxToDip(context: Context, px: Int): Int {
            return (px / context.resources.displayMetrics.density).toInt()
        }

        /**
         * 画面情報を取得します。
         *
         * @param context [Context]
         * @return [DisplayInfo]
         */
        @JvmStatic
        fun getDisplayInfo(context: Context): DisplayInfo {
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display = wm.defaultDisplay
            val point = Point()
            val metrics = DisplayMetrics()
            display.getSize(point)
            display.getMetrics(metrics)
            return DisplayInfo(point, metrics)
        }
    }

    /**
     * Pairs each standard dpi constant with its bucket name for the lookup in DisplayInfo's init.
     */
    private enum class Density(val density: String, val dpi: Int) {
        D120("ldpi", DisplayMetrics.DENSITY_LOW),
        D160("mdpi", DisplayMetrics.DENSITY_MEDIUM),
        D213("tvdpi", DisplayMetrics.DENSITY_TV),
        D240("hdpi", DisplayMetrics.DENSITY_HIGH),
        D320("xhdpi", DisplayMetrics.DENSITY_XHIGH),
        D480("xxhdpi", DisplayMetrics.DENSITY_XXHIGH),
        D640("xxxhdpi", DisplayMetrics.DENSITY_XXXHIGH),
    }

    data class DisplayInfo(private val point: Point, private val metrics: DisplayMetrics) {
        val widthPx: Int = point.x
        val heightPx: Int = point.y
        val widthDp: Int
        val heightDp: Int
        val scale: Float
        val density: String
        val dpSize: String

        val densityScale: Float
            get() {
                val stableDpi = DisplayMetrics.DENSITY_DEVICE_STABLE
                // A stable dpi of 0 yields 0 rather than an infinite or NaN ratio; otherwise the
                // result is current dpi over stable dpi, e.g. 480 / 420 ≈ 1.14.
                return if (stableDpi == 0) {
                    0f
                } else {
                    metrics.densityDpi.toFloat() / stableDpi
                }
            }

        private companion object{
            @Deprecated("")
            val baseDpi = @Suppress("DEPRECATION") DisplayMetrics.DENSITY_DEFAULT.toFloat()
        }

        init {
            val scale = metrics.density
            widthDp = (widthPx / scale).toInt()
            heightDp = (heightPx / scale).toInt()
            this.scale = scale
            // Density 3.0 gives 480, which matches xxhdpi; density 2.625 gives 420, which has no
            // entry, so density becomes "DENSITY_420".
            val densityDPI = (160f * metrics.density).toInt()
            density = Density.values().find{it.dpi == densityDPI}?.density ?:
                "DENSITY_$densityDPI"
            dpSize = String.format("%d x %d", heightDp, widthDp)
        }
    }
}
