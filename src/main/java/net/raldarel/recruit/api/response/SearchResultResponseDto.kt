package net.raldarel.recruit.api.response

import com.google.gson.annotations.SerializedName

import net.raldarel.recruit.dto.api.JobListDto

/**
 * 求人・新着ページのレスポンスDTO.
 */
class SearchResultResponseDto : TwnApiBaseHeaderDto() {
    /** 最大取得可能件数 */
    @SerializedName("resultsAvailable") var resultsAvailable: Int = 0
    /** 取得件数 */
    @SerializedName("resultsReturned") var resultsReturned: Int = 0
    /** 取得開始位置 */
    @SerializedName("resultsStart") var resultsStart: Int = 0
    /** 求人リスト */
    @SerializedName("resultsInfo") var resultsInfo: List<JobListDto> = arrayListOf()
    /** 広告情報リスト.*/
    @SerializedName("prPrdctBInfo") var prPrdctBInfo: List<JobListDto> = arrayListOf()
}
