/*
 * Chooses the badge strategy from the TABBAR_KEEP_BADGE A/B test state. Each call builds a new
 * instance, so the test pattern's stored badge style is not shared between calls.
 */
package net.raldarel.recruit.abtest.issue3926

import android.content.Context

import net.raldarel.recruit.constant.AbTest

class TabbarKeepBadgeStrategyFactory {
    companion object {
        @JvmStatic
        fun getInstance(context: Context): TabbarKeepBadgeStrategy {
            return if (AbTest.TABBAR_KEEP_BADGE.isDefaultPattern(context))
                TabbarKeepBadgeDefaultPattern()
            else
                TabbarKeepBadgeTestPattern()
        }
    }
}
