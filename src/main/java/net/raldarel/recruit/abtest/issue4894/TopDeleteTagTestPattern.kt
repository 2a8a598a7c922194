/*
 * Test top-page pattern: the popular-tag container is hidden with GONE, and the show-all-tags
 * click sends no event.
 */
package net.raldarel.recruit.abtest.issue4894

import android.content.Context
import android.view.View

/**
 * トップ画面 人気のタグ非表示 / 表示パターン
 */
class TopDeleteTagTestPattern : TopDeleteTagStrategy {
	override fun trackEventShowAllPopularTagsOnTopPage(context: Context?) {
		//イベントは送らない
	}

	override fun getTagLayoutVisibility(): Int = View.GONE
}
