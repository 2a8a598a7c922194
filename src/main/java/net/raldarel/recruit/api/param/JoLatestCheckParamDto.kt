package net.raldarel.recruit.api.param

/**
 * JoLatestCheck API request param
 */
class JoLatestCheckParamDto private constructor(
    @field:BaseParamDto.RequestParam(
        required = true
    ) private val joid: String,
    @field:BaseParamDto.RequestParam private val date: String?
) : BaseParamDto() {

    /**
     * This is the only way to build this DTO. joid is a required parameter, while date may be
     * null.
     */
    companion object {
        /**
         * Dto生成
         *
         * @param rqmtId 見る求人ID
         * @param date 更新日時
         * @return paramDto
         */
        @JvmStatic
        fun newInstance(rqmtId: String, date: String?): JoLatestCheckParamDto {
            return JoLatestCheckParamDto(rqmtId, date)
        }
    }
}
