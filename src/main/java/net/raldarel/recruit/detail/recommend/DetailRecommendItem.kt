package net.raldarel.recruit.detail.recommend

import net.raldarel.recruit.constant.RecommendStatus
import net.raldarel.recruit.dto.api.JobListDto
import net.raldarel.recruit.main.JobListItem

/**
 * 詳細レコメンド表示データクラス
 *
 * @property viewType RecyclerViewタイプ(タイトルか求人か)
 * @property recommendStatus 求人区分
 * @property titleStrRes [viewType]=[DetailRecommendViewType.TITLE_ITEM]のときのタイトル文字列リソース
 * @property recommendItemType おすすめ求人のアイテムタイプ
 * @property jobListDto 求人データ
 * @property position 位置（未設定時は-1）
 *
 */
data class DetailRecommendItem(
    val viewType: DetailRecommendViewType,
    val recommendStatus: RecommendStatus,

    val titleStrRes: Int = 0,
    var jobListDto: JobListDto? = null,
    val recommendItemType: DetailRecommendItemType? = null,
    var position: Int = -1
):JobListItem{

    /**
     * Returns position unchanged, so an item never given a position reports -1, and callers must
     * handle that value.
     */
    override val recommendListNum: Int get() = position
}
