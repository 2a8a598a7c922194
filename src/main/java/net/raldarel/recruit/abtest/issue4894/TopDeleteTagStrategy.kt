package net.raldarel.recruit.abtest.issue4894

import android.content.Context

/**
 * トップ画面 人気のタグ非表示
 */
interface TopDeleteTagStrategy {

	/**
	 * トップ画面の、さらに三つのタグを見る ボタンクリック時の Analytics イベント送信
	 */
	fun trackEventShowAllPopularTagsOnTopPage(context: Context?)

	/**
	 * 人気のタグを表示するコンテナの visibility
	 */
	fun getTagLayoutVisibility(): Int
}
