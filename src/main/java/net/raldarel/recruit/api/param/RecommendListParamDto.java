package net.raldarel.recruit.api.param;

import net.raldarel.recruit.api.constant.RequestValues;

/**
 * レコメンド求人IDリスト取得(hbaseAPI)のリクエストパラメータ。
 * userId is not required, so a null value is omitted from the query.
 */
public class RecommendListParamDto extends BaseParamDto {

    @RequestParam
    private String action = RequestValues.HBaseAction.LIST.getAction();

    @RequestParam(key = "user_id")
    private String userId = null;

    /* ====================================================================== *
     * getter/setter methods
     * ====================================================================== */
    public void setUserId(String userId) {
        this.userId = userId;
    }

}
