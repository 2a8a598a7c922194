/*
 * Pattern B: the list marker is VISIBLE for submitted jobs and INVISIBLE otherwise, so it keeps
 * its layout space, while the publish/deadline views are GONE.
 */
package net.raldarel.recruit.abtest.issue5139

import android.view.View
import android.widget.TextView

/**
 * 応募マーク・応募期限 勤務地表示あり・応募済のみ表示あり
 */
class JobListJobDetailDeadlineBPattern : JobListJobDetailDeadlineStrategy {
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
