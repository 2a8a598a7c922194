/*
 * Test pattern for the apply-form banner: it sets the image first, choosing the one-alert drawable
 * when isFastApply is true and the normal drawable otherwise, then makes the view visible.
 */
package net.raldarel.recruit.abtest.issue4676

import android.view.View
import android.widget.ImageView

import net.raldarel.recruit.R

/**
 * 申し込みフォーム おまかせ応募説明追加 / 表示パターン
 */
class ApplyFormAddDescriptionTestPattern : ApplyFormAddDescriptionStrategy {
	override fun setTopDescriptionBanner(descriptionBannerView: ImageView, isFastApply: Boolean) {
		//おまかせ応募バナーの画像設定
		descriptionBannerView.setImageResource(
				if (isFastApply) {
					R.drawable.apply_top_description_one_alert
				} else {
					R.drawable.apply_top_description_normal
				}
		)
		//おまかせ応募バナー表示
		descriptionBannerView.visibility = View.VISIBLE
	}
}
