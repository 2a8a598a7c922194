/*
 * Default deadline behaviour: the list marker text view is left untouched, and the
 * publish/deadline views stay VISIBLE.
 */
package net.raldarel.recruit.abtest.issue5139

import android.view.View
import android.widget.TextView

/**
 * 応募マーク・応募期限 デフォルト動作
 */
class JobListJobDetailDeadlineDefaultPattern : JobListJobDetailDeadlineStrategy {
	override fun setDeadlineTextInSearchResultList(textView: TextView, isSubmitted: Boolean) {
		//処理なし
	}

	override val visibilityPublishDeadLine: Int
		get() =  View.VISIBLE
}
