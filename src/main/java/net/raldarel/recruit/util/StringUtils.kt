/*
 * Extension helpers that turn nullable text into non-null values: bold HTML-parsed Spanned text,
 * or the value itself with a default standing in for null.
 */
package net.raldarel.recruit.util

import android.text.Html
import android.text.Spanned
import android.text.SpannedString

/**
 * CharSequenceをSpannedに変換
 */
fun CharSequence?.toHtmlBold(): Spanned {
    if (this == null) return SpannedString("")
    // The text is inserted without escaping, so any markup it contains is parsed as HTML too.
    return Html.fromHtml(
        "<strong>$this</strong>",
        Html.FROM_HTML_MODE_LEGACY
    )
}

fun CharSequence?.toNonNull(defaultValue: CharSequence = ""): CharSequence {
    return this ?: defaultValue
}

fun String?.toNonNull(defaultValue: String = ""): String {
    return this ?: defaultValue
}
