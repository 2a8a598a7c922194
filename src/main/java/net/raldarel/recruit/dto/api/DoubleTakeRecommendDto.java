/*
 * Holds rqmtId and appAccptEndDtTxt with four int counters, which start at 0 under both
 * constructors.
 */
package net.raldarel.recruit.dto.api;

public class DoubleTakeRecommendDto {
    public String rqmtId = null;
    public String appAccptEndDtTxt = null;
    public int watchDetailCount;   //その案件の詳細を見た回数
    public int watchApplyInputCount; //その案件の応募入力に進んだ回数
    public int watchApplyConfirmationCount; //その案件の応募確認に進んだ回数
    public int stayDetailCount; //その案件画面の滞在時間

    /**
     * Sets only the two strings; every counter stays 0 until it is changed.
     */
    public DoubleTakeRecommendDto(String rqmtId, String appAccptEndDtTxt) {
        this.rqmtId = rqmtId;
        this.appAccptEndDtTxt = appAccptEndDtTxt;
    }

    public DoubleTakeRecommendDto() {
    }
}
