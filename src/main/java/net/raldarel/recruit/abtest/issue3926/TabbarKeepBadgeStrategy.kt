/*
 * Declares the hooks a tab bar uses to build Int-keyed badge text maps and to apply text, style
 * and count updates to badge TextViews. This lets the default or test A/B pattern be swapped in
 * through the factory.
 */
package net.raldarel.recruit.abtest.issue3926

import android.content.Context
import android.widget.TextView

import java.util.LinkedHashMap

import net.raldarel.recruit.main.viewmodel.MainActivityViewModel

interface TabbarKeepBadgeStrategy {
    /**
     * The view model is nullable here, unlike the navigation bar method, so implementations must
     * handle null.
     */
    fun generateKeepBadgeTextMap(context: Context, viewModel: MainActivityViewModel?): LinkedHashMap<Int, String>

    fun generateNavigationBarTextMap(context: Context, viewModel: MainActivityViewModel): LinkedHashMap<Int, String>

    fun setBadgeText(textView: TextView, text: String?)

    fun setKeepBadgeStyle(textView: TextView, context: Context)

    fun setMyListBadgeStyle(textView: TextView, context: Context)

    fun updateKeepBadgeText(textView: TextView, count: Int)

    fun updateMyListBadgeText(
        textView: TextView, count: Int, context: Context, viewModel: MainActivityViewModel
    )
}
