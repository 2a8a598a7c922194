/*
 * Parses the "result" string array of a recommendation lookup; the list starts empty, and
 * getResults hands that same list to the caller.
 */
package net.raldarel.recruit.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 絞込み関連提案
 */
public class RecommendListResultsDto extends HBaseApiBaseHeaderDto<List<String>>{

    /**
     * 結果
     */
    @SerializedName("result")
    public List<String> result = new ArrayList<>();

    @Override
    public List<String> getResults() {
        return result;
    }
}
