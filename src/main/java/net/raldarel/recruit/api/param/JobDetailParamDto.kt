package net.raldarel.recruit.api.param

/**
 * JobDetail API request param
 */
class JobDetailParamDto private constructor(
        @field:BaseParamDto.RequestParam(required = true) private val joid: String, pvFlg: String = "0") : BaseParamDto() {
    /**
     * pvカウント flg
     */
    @RequestParam
    private val pvFlg: String

    /**
     * list_type 固定
     */
    @RequestParam
    private val llf = "10"

    companion object {
        /**
         * Dto生成
         *
         * @param rqmtId 見る求人ID
         * @param isPvCount pvカウントフラグ
         * @return JobDetailParamDto
         */
        @JvmStatic
        fun newInstance(rqmtId: String, isPvCount: Boolean): JobDetailParamDto {
            return JobDetailParamDto(rqmtId, getParamPvFlg(isPvCount))
        }

        /**
         * pvカウントパラメーター作成
         *
         * @param isPvCount pvカウントフラグ
         * @return param値
         */
        private fun getParamPvFlg(isPvCount: Boolean): String {
            // The pv count flag is sent as the string "1" or "0", not as a boolean.
            return if (isPvCount) {
                "1"
            } else {
                "0"
            }
        }
    }

    /**
     * Here pvFlg is the constructor parameter, which defaults to "0". init copies it into the
     * annotated field that is sent.
     */
    init {
        this.pvFlg = pvFlg
    }
}
