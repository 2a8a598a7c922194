/*
 * Default top-page behaviour: the popular-tag container stays visible, and the show-all-tags click
 * is reported through SiteCatalystUtil with the possibly null context passed straight on.
 */
package net.raldarel.recruit.abtest.issue4894

import android.content.Context
import android.view.View

import net.raldarel.recruit.util.SiteCatalystUtil

/**
 * トップ画面 人気のタグ非表示 / デフォルト動作
 */
class TopDeleteTagDefaultPattern : TopDeleteTagStrategy {
	override fun trackEventShowAllPopularTagsOnTopPage(context: Context?) {
		SiteCatalystUtil.trackEventShowAllPopularTagsOnTopPage(context)
	}

	override fun getTagLayoutVisibility(): Int = View.VISIBLE
}
