package net.raldarel.recruit.abtest.issue4676

import android.widget.ImageView

/**
 * 申し込みフォーム おまかせ応募説明追加
 */
interface ApplyFormAddDescriptionStrategy {

	/**
	 * おまかせ応募対応求人用のバナー設定
	 * @param descriptionBannerView ImageView
	 * @param isFastApply 一発応募有効true or 無効false
	 */
	fun setTopDescriptionBanner(descriptionBannerView: ImageView, isFastApply: Boolean)
}
