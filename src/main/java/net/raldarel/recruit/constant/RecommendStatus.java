/*
 * Recommendation sources, each paired with the status string that identifies it, and get, which
 * turns such a string back into a constant.
 */
package net.raldarel.recruit.constant;

import android.text.TextUtils;

public enum RecommendStatus {
    SEARCH_LIST_KEEP_AND_ZERO("srchlist_zero"),
    SEARCH_LIST_BOTTOM_WONDERLIST("srchL_btm_wonderlist"),
    APPLIED_H_BASE("comp_hbase"),
    APPLIED_POSTDAY0("comp_postDay0"),
    DETAIL_RECOMMEND("detail_"),
    DETAIL_POSTDAY0_RECOMMEND("detail_postDay0"),
    TOTAL_SEARCH_TOP_POSTDAY0_RECOMMEND("top_postDay0"),
    SEARCH_LIST_ZERO_WONDERLIST("srchL_zero_wonderlist"),
    SEARCH_LIST_MIDDLE_WONDERLIST("srchL_mid_wonderlist"),
    FOUND_HBASE("found_hbase"),
    NO_RECOMMEND(null)
    ;

    private String status;

    RecommendStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public static RecommendStatus get(String status) {
        for(RecommendStatus s : RecommendStatus.values()){
            // TextUtils.equals treats two nulls as equal, so a null status maps to NO_RECOMMEND.
            // Matching is exact, so "detail_x" does not match DETAIL_RECOMMEND, and an unknown
            // string also ends at NO_RECOMMEND.
            if (TextUtils.equals(status, s.status)) {
                return s;
            }
        }
        return NO_RECOMMEND;
    }
}
