/*
 * Enlarges the digit runs inside a string by attaching size spans to a SpannableStringBuilder,
 * which keeps the text unchanged and adds styling only. The proportion overload marks only the
 * first digit run with a relative span. The pixel-size overload marks every digit run, each with
 * its own absolute span. The text-only overload passes the default factor of 1.5 to the proportion
 * overload.
 */
package net.raldarel.recruit.util

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.RelativeSizeSpan

class NumberResizeFormatter {
    companion object {
        /**
         * Matches maximal runs of digits, so "12,345" gives two runs, "12" and "345", because the
         * comma splits it.
         */
        private const val NUMBER_PATTERN = "\\d+"
        private const val PROPORTION = 1.5f

        /**
         * 文字列内に存在する数値のみフォントサイズを大きくする
         *
         * @param text
         * @return
         */
        @JvmStatic
        fun increaseFontSizeNumber(
            text: String,
            proportion: Float
        ): SpannableStringBuilder {

            val pattern = NUMBER_PATTERN.toRegex()
            val ssb = SpannableStringBuilder(text)
            // A single span instance is created here and attached once below, because setting the
            // same span object again on a Spannable moves it rather than adding a second range.
            val span = RelativeSizeSpan(proportion)

            if (pattern.containsMatchIn(text)) {
                // find returns only the first match, so "3 days 20 hours" enlarges "3" but not
                // "20"; range.first + value.length equals range.last + 1, the exclusive end that
                // setSpan expects.
                pattern.find(text)?.apply {
                    ssb.setSpan(
                        span, range.first, range.first + value.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }

            return ssb
        }

        /**
         * 文字列内に存在する数値のみフォントサイズを大きくする
         * 複数存在している場合は全ての数値を大きくする
         *
         * @param text
         * @param numTextSize
         * @return
         */
        @JvmStatic
        fun increaseFontSizeNumber(
            text: String,
            numTextSize: Int
        ): SpannableStringBuilder {

            val pattern = NUMBER_PATTERN.toRegex()
            val ssb = SpannableStringBuilder(text)

            if (pattern.containsMatchIn(text)) {
                val matcherList = pattern.findAll(text)

                // Each match gets a new AbsoluteSizeSpan, since reusing one span object would
                // leave only the last range styled; the single-argument constructor reads
                // numTextSize as pixels.
                matcherList.forEach {
                    ssb.setSpan(
                        AbsoluteSizeSpan(numTextSize), it.range.first,
                        it.value.length + it.range.first,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }

            return ssb
        }

        /**
         * 文字列内に存在する数値のみフォントサイズを大きくする
         *
         * @param text
         * @return
         */
        @JvmStatic
        fun increaseFontSizeNumber(
            text: String
        ): SpannableStringBuilder {

            // Delegates to the relative-size overload, so only the first digit run is enlarged, by
            // 1.5 times.
            return increaseFontSizeNumber(text, PROPORTION)
        }
    }
}
