/*
 * Holds the parameters of the recommendation update request, which BaseParamDto.toQueryMap turns
 * into query entries together with the inherited key and format. The action is fixed to the UPDATE
 * action from RequestValues, while user_id and rqmt_id are optional and left out while null.
 */
package net.raldarel.recruit.api.param;

import net.raldarel.recruit.api.constant.RequestValues;

public class RecommendUpdateParamDto extends BaseParamDto {

    @RequestParam
    private String action = RequestValues.HBaseAction.UPDATE.getAction();

    @RequestParam(key = "user_id")
    private String userId = null;

    @RequestParam(key = "rqmt_id")
    private String rqmtId = null;

    /* ====================================================================== *
     * getter/setter methods
     * ====================================================================== */
    public String getAction() {
        return action;
    }
    public String getRqmtId() { return rqmtId; }
    public String getUserId() {
        return userId;
    }

    public void setRqmtId(String rqmtId) { this.rqmtId = rqmtId; }
    public void setUserId(String userId) {
        this.userId = userId;
    }

}
