/*
 * An update reply whose payload is fixed at true, so success rests on status alone.
 */
package net.raldarel.recruit.api.response;

/**
 * 絞込み関連提案
 */
public class RecommendUpdateResultsDto extends HBaseApiBaseHeaderDto<Boolean>{

    @Override
    public Boolean getResults() {
        // 固定値で返却
        return true;
    }
}
