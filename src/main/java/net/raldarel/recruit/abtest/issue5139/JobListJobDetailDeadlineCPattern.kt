/*
 * Pattern C runs the same code as pattern B: the list marker is VISIBLE only when submitted,
 * INVISIBLE otherwise so its space is kept, and the publish/deadline views are GONE.
 */
package net.raldarel.recruit.abtest.issue5139

import android.view.View
import android.widget.TextView

/**
 * 応募マーク・応募期限 勤務地表示なし・応募済のみ表示あり
 */
class JobListJobDetailDeadlineCPattern : JobListJobDetailDeadlineStrategy {
	override fun setDeadlineTextInSearchResultList(textView: TextView, isSubmitted: Boolean) {
		textView.visibility = if(isSubmitted) {
			View.VISIBLE
		} else {
			View.INVISIBLE
		}
	}

	override val visibilityPublishDeadLine: Int
		get() = View.GONE
}
