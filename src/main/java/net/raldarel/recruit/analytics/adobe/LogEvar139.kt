/*
 * Builds a log value that classifies both the display density scale and the font scale against
 * 1.0. The two ScaleGetter implementations supply the numbers. The density is read from
 * DensityUtil.DisplayInfo on each access, while the font scale is captured once when the getter is
 * constructed. The output is the density type, the font type, then both values to three decimals.
 * For example, 2.0 and 1.0 give "large_default_2.000_1.000".
 */
package net.raldarel.recruit.analytics.adobe

import android.content.Context
import java.util.Locale

import net.raldarel.recruit.util.DensityUtil

/**
 * フォントスケール、imageディレクトリ選択値から算出して
 * アプリの一部の要素がデフォルトよりも小さい場合や大きい場合に、その理由を追跡する
 * <p>
 * フォントスケールがデフォルトより小さい＆imageがデフォルトより大きい　large_small
 * フォントスケールがデフォルトより小さい＆imageがデフォルト　　　　　　default_small
 * フォントスケールがデフォルトより大きい＆imageがデフォルトより小さい　small_large
 * フォントスケールがデフォルトより大きい＆imageがデフォルト　　　　　　default_large
 * デフォルト＆デフォルト　　　　　　　　　　　　　　　　　　　　　　　　　default_default
 * 末尾にimage、フォントスケールの値（小数点以下3桁）を付与する
 * @param densityScaleGetter 密度取得インスタンス
 * @param fontScaleGetter    スケール取得インスタンス
 */
class LogEvar139(private val densityScaleGetter: ScaleGetter,
                 private val fontScaleGetter: ScaleGetter) {

    /**
     * 密度図る基準
     */
    interface ScaleGetter {
        val scale: Float
    }

    /**
     * 密度
     * @param displayInfo 画面サイズ取得インスタンス
     */
    class DensityScaleGetter(private val displayInfo: DensityUtil.DisplayInfo) : ScaleGetter {
        override val scale: Float
            get() = displayInfo.densityScale
    }

    /**
     * フォントスケール
     * @param context コンテキスト
     */
    class FontScaleGetter(context: Context) : ScaleGetter {
        /**
         * Read once here, so a later configuration change is not seen by this instance.
         */
        private val fontScale: Float = context.resources.configuration.fontScale

        override val scale: Float
            get() = fontScale
    }

    companion object {
        private const val DEFAULT = "default"
        private const val SMALL   = "small"    // デフォルトより小さい
        private const val LARGE   = "large"    // デフォルトより大きい
        private const val NONE    = "none"     // 0以下の値（多分ない）
    }

    /**
     * スケールログ値生成
     * @return LOG_VALUE
     */
    fun getLogValue(): String {
        val dpi = densityScaleGetter.scale
        val fs = fontScaleGetter.scale
        // Locale.US keeps "." as the decimal separator whatever the device locale is.
        return String.format(
            Locale.US,
            "%s_%s_%.3f_%.3f"
            , getType(dpi)
            , getType(fs)
            , dpi
            , fs
        )
    }

    private fun getType(f: Float): String {
        // The non-positive check comes first, so 0.0 gives none and 0.85 gives small. NaN fails
        // every comparison and falls through to the final else.
        return if (f <= 0.0f) {
            NONE
        } else if (f == 1.0f) {
            DEFAULT
        } else if (f > 1.0f) {
            LARGE
        } else if (f < 1.0f) {
            SMALL
        } else {
            NONE
        }
    }
}
