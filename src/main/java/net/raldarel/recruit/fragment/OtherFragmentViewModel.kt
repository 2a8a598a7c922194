/*
 * Loads the login status on a background coroutine and publishes it through LiveData for the
 * screen to observe; cancelJob stops the latest load.
 */
package net.raldarel.recruit.fragment

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import net.raldarel.recruit.api.repository.LoginStatusRepository
import net.raldarel.recruit.api.response.LoginStatus
import net.raldarel.recruit.api.task.LoginStatusSource

/**
 * その他画面のViewModel
 */

class OtherFragmentViewModel(application: Application) : AndroidViewModel(application) {
    // ログイン状態
    val isLoginStatus: MutableLiveData<LoginStatus> by lazy {
        MutableLiveData()
    }

    // ログイン状態取得のJob
    private var judgeLoginStatusJob: Job? = null

    // Jobのキャンセル
    fun cancelJob() {
        judgeLoginStatusJob?.cancel()
    }

    // ログイン状態を取得
    fun getLoginStatus(context: Context, cookieMap: Map<String, String>) {
        // Each call overwrites the stored Job, so cancelJob reaches only the most recent launch,
        // while earlier ones run until viewModelScope ends.
        judgeLoginStatusJob = viewModelScope.launch(Dispatchers.IO) {
            val repository = LoginStatusRepository(
                context,
                LoginStatusSource.create(context, cookieMap)
            )
            // postValue is needed because this runs on an IO thread; observers get the value later
            // on the main thread.
            isLoginStatus.postValue(repository.getLoginStatus())
        }
    }
}
