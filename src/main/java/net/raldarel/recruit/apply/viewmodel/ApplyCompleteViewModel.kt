/*
 * Loads recommended job lists after an application completes and sends the apply-complete record.
 * The strategy from the factory supplies both the recommend type and the repository, and its
 * callback sends tracking events. getRecommendDataStatus fetches on the IO dispatcher and keeps
 * the HBASE and POST_DAY0 lists in fields. It then posts the list for the strategy's type to
 * recommendListWillDisplays, or an empty list if there is none. sendRecordApplyComplete runs on
 * its own in viewModelScope.
 */
package net.raldarel.recruit.apply.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.raldarel.recruit.abtest.issue5405.ApplyCompleteI2aPostDay0StrategyFactory
import net.raldarel.recruit.api.RecommendAccessDataStatus
import net.raldarel.recruit.api.RecommendSuccess
import net.raldarel.recruit.api.RecommendType
import net.raldarel.recruit.api.repository.RecordApplyCompleteRepository
import net.raldarel.recruit.api.task.RecordApplyCompleteSource
import net.raldarel.recruit.dto.api.JobListDto
import net.raldarel.recruit.util.SiteCatalystUtil

class ApplyCompleteViewModel(application: Application) : AndroidViewModel(application) {
    val recommendListWillDisplays: MutableLiveData<List<JobListDto>> = MutableLiveData()
    val strategy = ApplyCompleteI2aPostDay0StrategyFactory.getInstance(application)
    /**
     * The callback receives both lists. The second event sends only the list that matches the
     * strategy's type, labelled by getStrRecommendType.
     */
    private val repository = strategy.getRepository(application) { hBaseJobList, postDay0JobList ->
        SiteCatalystUtil.trackEventAppliedRetrieveRecommend(
            application,
            "WEB応募完了ページ表示",
            hBaseJobList,
            postDay0JobList,
            strategy,
        )
        SiteCatalystUtil.trackEventAppliedRetrieveRecommendToSp(
            application,
            if (strategy.recommendType == RecommendType.HBASE) hBaseJobList else postDay0JobList,
            getStrRecommendType(),
        )
    }
    private val recordApplyCompleteRepository =
        RecordApplyCompleteRepository(
            application,
            RecordApplyCompleteSource.create(application),
        )
    var listHBaseRecommend: List<JobListDto>? = null
    var listPostDay0Recommend: List<JobListDto>? = null

    /**
     * Returns null when the map is null, has no entry for the type, or holds a status other than
     * RecommendSuccess for it.
     */
    private fun getRecommendList(
        recommendType: RecommendType,
        response: Map<RecommendType, RecommendAccessDataStatus>?,
    ): List<JobListDto>? = (response?.get(recommendType) as? RecommendSuccess)?.jobList

    /**
     * Set once getRecommendDataStatus has started the fetch in this view model.
     */
    var isRecommendRequested = false
        private set

    /**
     * isRecommendRequested is set as soon as the job is launched, not when the data arrives.
     */
    fun getRecommendDataStatus() =
        viewModelScope.launch(Dispatchers.IO) {
            // A null repository makes this receiver null, so both fields become null and an empty
            // list is posted.
            with(repository?.getRecommend()) {
                listHBaseRecommend = getRecommendList(RecommendType.HBASE, this)
                listPostDay0Recommend = getRecommendList(RecommendType.POST_DAY0, this)
                // postValue is used because this runs off the main thread.
                recommendListWillDisplays.postValue(getRecommendList(strategy.recommendType, this) ?: emptyList())
            }
        }.also { isRecommendRequested = true }

    fun getStrRecommendType(): String = if (strategy.recommendType == RecommendType.HBASE) H_BASE_TYPE else POST_DAY0_TYPE

    fun sendRecordApplyComplete(viewJobTrackingKey: String) {
        viewModelScope.launch {
            recordApplyCompleteRepository.getStatus(viewJobTrackingKey)
        }
    }

    companion object {
        private const val H_BASE_TYPE = "hbase"
        private const val POST_DAY0_TYPE = "postDay0"
    }
}
