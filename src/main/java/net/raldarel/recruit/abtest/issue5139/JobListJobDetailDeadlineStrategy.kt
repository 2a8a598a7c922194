package net.raldarel.recruit.abtest.issue5139

import android.widget.TextView

/**
 * 応募マーク・応募期限
 */
interface JobListJobDetailDeadlineStrategy {

	/**
	 * 応募マーク・応募期限の UI を設定する (一覧画面 LL)
	 * @param textView 応募マークのテキストビュー
	 * @param isSubmitted 応募したかどうか
	 */
	fun setDeadlineTextInSearchResultList(textView: TextView, isSubmitted: Boolean)

	/**
	 * 公開日・応募期限の View の `visibility` (一覧・詳細 SS)
	 */
	val visibilityPublishDeadLine: Int
}
