package net.raldarel.recruit.main.viewmodel

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import net.raldarel.recruit.abtest.issue3926.TabbarKeepBadgeStrategy
import net.raldarel.recruit.abtest.issue3926.TabbarKeepBadgeStrategyFactory
import net.raldarel.recruit.main.ChatUnreadChecker
import net.raldarel.recruit.util.LogUtil

class MainActivityViewModel(app: Application) : AndroidViewModel(app) {

    private var chatUnreadChecker: ChatUnreadChecker? = null
    private var chatUnreadJob: Job? = null

    private val keepCountLiveData = KeepIdListLiveData(app)
    private val submittedIdListLiveData = SubmittedIdListLiveData(app)
    var keepAndApplicativeIdList: MutableList<String> = mutableListOf()
    private var submittedIdList: MutableList<String> = mutableListOf()
    val keepAndApplicableLiveData = MediatorLiveData<Int>()
    var tabbarKeepBadgeStrategy: TabbarKeepBadgeStrategy =
        TabbarKeepBadgeStrategyFactory.getInstance(app)

    /**
     * Seeded synchronously so the filtered list exists before any observer attaches; the mediator
     * emits nothing until a source changes.
     */
    init {
        keepAndApplicativeIdList = keepCountLiveData.getContentProviderValue(app)
        submittedIdList = submittedIdListLiveData.getContentProviderValue(app)
        keepAndApplicativeIdList.removeAll(submittedIdList)


        // Both callbacks ignore the emitted list and re-query; removeAll filters in place.
        // Example: keep [a,b,c], submitted [b] posts 2.
        keepAndApplicableLiveData.addSource(keepCountLiveData) {
            keepAndApplicativeIdList = keepCountLiveData.getContentProviderValue(app)
            if (keepAndApplicativeIdList.isEmpty()) {
                keepAndApplicableLiveData.postValue(0)
            } else {
                keepAndApplicativeIdList.removeAll(submittedIdList)
                keepAndApplicableLiveData.postValue(keepAndApplicativeIdList.size)
            }
        }
        // Only subtracts from the current filtered list; ids leaving the submitted set come back
        // only after the keep source reloads.
        keepAndApplicableLiveData.addSource(submittedIdListLiveData) {
            submittedIdList = submittedIdListLiveData.getContentProviderValue(app)
            if (keepAndApplicativeIdList.isEmpty()) {
                keepAndApplicableLiveData.postValue(0)
            } else {
                keepAndApplicativeIdList.removeAll(submittedIdList)
                keepAndApplicableLiveData.postValue(keepAndApplicativeIdList.size)
            }
        }
    }

    private fun launchCheckChatUnread(context: Context) {
        chatUnreadJob = viewModelScope.launch {
            chatUnreadChecker = ChatUnreadChecker()
            chatUnreadChecker?.check(context)
        }
    }

    fun cancelCheckChatUnread() {
        chatUnreadJob?.cancel()
        chatUnreadChecker?.cancel()
    }

    fun checkChatUnread(context: Context?) {
        context ?: return
        // Starts a check only when none exists or the last one finished; a cancelled job counts as
        // completed once cancellation ends.
        chatUnreadJob?.also {
            LogUtil.logging("MainActivityViewModel #checkChatUnread: isCompleted ${it.isCompleted}")
            if (it.isCompleted) launchCheckChatUnread(context)
        } ?: run {
            launchCheckChatUnread(context)
        }
    }

    fun updateKeepAndApplicableLiveData(context: Context) {
        val keepIdList = keepCountLiveData.getContentProviderValue(context)
        val submittedIdList = submittedIdListLiveData.getContentProviderValue(context)

        if (keepAndApplicativeIdList == keepIdList && this.submittedIdList == submittedIdList) {
            return
        }

        keepAndApplicativeIdList = keepIdList
        this.submittedIdList = submittedIdList
        // keepIdList is the stored list itself, so this filters keepAndApplicativeIdList before
        // its size is posted.
        keepIdList.removeAll(submittedIdList)
        keepAndApplicableLiveData.postValue(keepAndApplicativeIdList.size)
    }
}
