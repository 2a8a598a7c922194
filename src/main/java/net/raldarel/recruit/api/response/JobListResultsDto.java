/*
 * Gson target for a job list page: counts of available, returned and starting results plus the job
 * entries.
 */
package net.raldarel.recruit.api.response;

import java.util.ArrayList;
import java.util.List;

import net.raldarel.recruit.dto.api.JobListDto;

/**
 * 求人リスト情報取得
 */
public class JobListResultsDto extends TwnApiBaseHeaderDto {
    public int resultsAvailable;
    public int resultsReturned;
    public int resultsStart;
    public List<JobListDto> resultsInfo = new ArrayList<>();
}
