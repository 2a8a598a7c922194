/*
 * Maps the AbTest pattern for this context to a deadline strategy: CASE_B gives pattern B, CASE_C
 * gives pattern C, and any other value falls back to the default pattern.
 */
package net.raldarel.recruit.abtest.issue5139

import android.content.Context

import net.raldarel.recruit.constant.AbTest
import net.raldarel.recruit.constant.AbTestPattern

/**
 * 応募マーク・応募期限 デフォルトかテストかBかテストCか判定
 */
class JobListJobDetailDeadlineFactory {
	companion object {
		@JvmStatic
		fun getInstance(context: Context?): JobListJobDetailDeadlineStrategy =
				when (AbTest.JOBLIST_JOBDET_DEADLINE2_5139.getTestPattern(context)) {
					AbTestPattern.CASE_B -> {
						JobListJobDetailDeadlineBPattern()
					}
					AbTestPattern.CASE_C -> {
						JobListJobDetailDeadlineCPattern()
					}
					else -> {
						JobListJobDetailDeadlineDefaultPattern()
					}
				}
	}
}
