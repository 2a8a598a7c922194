/*
 * Returns the top-page tag strategy: the default pattern when the AbTest check for this context
 * reports default, otherwise the test pattern that hides the tags.
 */
package net.raldarel.recruit.abtest.issue4894

import android.content.Context

import net.raldarel.recruit.constant.AbTest

/**
 * トップ画面 人気のタグ非表示 / デフォルトかテストか判定
 */
class TopDeleteTagFactory {
	companion object {
		@JvmStatic
		fun getInstance(context: Context?): TopDeleteTagStrategy =
				if (AbTest.TOP_DELETE_TAG_4894.isDefaultPattern(context)) {
					TopDeleteTagDefaultPattern()
				} else {
					TopDeleteTagTestPattern()
				}
	}
}
