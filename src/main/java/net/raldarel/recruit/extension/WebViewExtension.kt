package net.raldarel.recruit.extension

import android.webkit.WebView

/**
 * 任意のページインデックスに遷移する
 */
fun WebView.go(to: Int) {
    // Offset is measured from the last history entry. For example, with 5 entries and to = 2,
    // steps is -3.
    val steps = to - (copyBackForwardList().size - 1)
    // An index outside the history does nothing.
    if (canGoBackOrForward(steps)) {
        goBackOrForward(steps)
    }
}
