package net.raldarel.recruit.apply

import net.raldarel.recruit.dto.api.JobDetailDto

/**
 * 求人の応募可否の状態を保持する。
 */
internal sealed class JobApplyAbility {

    /**
     * 応募可能
     */
    data class Enable(val joDetDto : JobDetailDto) : JobApplyAbility()

    /**
     * 外部求人かどうか
     */
    data class ExternalJob(val externalJobUri: String) : JobApplyAbility()

    /**
     * TKS応募かどうか
     */
    object Tks : JobApplyAbility()

    /**
     * 電話のみ応募の求人
     */
    data class Telephone(val joDetDto: JobDetailDto) : JobApplyAbility()

    /**
     * 応募不可能
     */
    object Disable : JobApplyAbility()

    /**
     * API取得のエラー
     */
    object ApiError : JobApplyAbility()
}
