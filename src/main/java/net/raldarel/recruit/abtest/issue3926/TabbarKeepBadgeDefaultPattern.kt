/*
 * Supplies badge text for the default A/B pattern by returning BadgeUtil's maps unchanged. The
 * style and count-update hooks do nothing, so badges keep the text and look they already had.
 */
package net.raldarel.recruit.abtest.issue3926

import android.content.Context
import android.view.View
import android.widget.TextView

import java.util.LinkedHashMap

import net.raldarel.recruit.main.viewmodel.MainActivityViewModel
import net.raldarel.recruit.util.BadgeUtil

class TabbarKeepBadgeDefaultPattern : TabbarKeepBadgeStrategy {
    override fun generateKeepBadgeTextMap(
        context: Context,
        viewModel: MainActivityViewModel?
    ): LinkedHashMap<Int, String> {
        // The view model is not used here, so a null one is accepted.
        return BadgeUtil.getInnerMyListBadge(context)
    }

    override fun generateNavigationBarTextMap(
        context: Context,
        viewModel: MainActivityViewModel
    ): LinkedHashMap<Int, String> {
        // This pattern does not merge keep counts into the bottom bar map.
        return BadgeUtil.getBottomBadge(context)
    }

    override fun setBadgeText(textView: TextView, text: String?) {
        textView.text = text
        // Shown even for "0" or null text, whereas the test pattern hides "0".
        textView.visibility = View.VISIBLE
    }

    override fun setKeepBadgeStyle(textView: TextView, context: Context) {
        // NOP
    }

    override fun setMyListBadgeStyle(textView: TextView, context: Context) {
        // NOP
    }

    override fun updateKeepBadgeText(textView: TextView, count: Int) {
        // NOP
    }

    override fun updateMyListBadgeText(
        textView: TextView, count: Int, context: Context, viewModel: MainActivityViewModel
    ) {
        // NOP
    }
}
