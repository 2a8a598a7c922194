/*
 * Default behaviour for the apply-form description banner: the banner image view is always hidden,
 * whatever isFastApply says.
 */
package net.raldarel.recruit.abtest.issue4676

import android.view.View
import android.widget.ImageView

/**
 * 申し込みフォーム おまかせ応募説明追加 / デフォルト動作
 */
class ApplyFormAddDescriptionDefaultPattern : ApplyFormAddDescriptionStrategy {

	override fun setTopDescriptionBanner(descriptionBannerView: ImageView, isFastApply: Boolean) {
		descriptionBannerView.visibility = View.GONE
	}
}
