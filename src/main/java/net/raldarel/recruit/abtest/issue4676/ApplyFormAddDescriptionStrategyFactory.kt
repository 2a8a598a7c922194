/*
 * Chooses the apply-form banner strategy from the AbTest default-pattern check for this context:
 * the hiding default pattern when it passes, otherwise the test pattern that shows the banner.
 */
package net.raldarel.recruit.abtest.issue4676

import android.content.Context

import net.raldarel.recruit.constant.AbTest

/**
 * 申し込みフォーム おまかせ応募説明追加
 */
class ApplyFormAddDescriptionStrategyFactory {
	companion object {
		@JvmStatic
		fun getInstance(context: Context?): ApplyFormAddDescriptionStrategy =
				if (AbTest.APPLYFORM_ADD_DESCRIPTION_4676.isDefaultPattern(context)) {
					ApplyFormAddDescriptionDefaultPattern()
				} else {
					ApplyFormAddDescriptionTestPattern()
				}
	}
}
