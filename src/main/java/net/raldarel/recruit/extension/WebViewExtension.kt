package net.raldarel.recruit.extension

import android.webkit.WebView

/**
 * 任意のページインデックスに遷移する
 */
fun WebView.go(to: Int) {
    // Offset is measured from the current history entry. For example, with current index 4 and to = 2,
    // steps is -2.
    val steps = to - copyBackForwardList().currentIndex
    // An index outside the history does nothing.
    if (canGoBackOrForward(steps)) {
        goBackOrForward(steps)
    }
}
