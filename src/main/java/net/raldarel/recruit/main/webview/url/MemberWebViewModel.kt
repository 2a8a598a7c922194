/*
 * Holds the member web screen's observable state and the helpers it needs: a cookie map carrying
 * the R2 session id, a stored flag for hiding the my-page icons, and a background login-status
 * fetch. getLoginStatus builds its cookies through getCookieMap and publishes the repository's
 * answer to isLoginStatus, so callers observe that LiveData instead of waiting on a return value.
 */
package net.raldarel.recruit.main.webview.url

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.raldarel.recruit.api.repository.LoginStatusRepository
import net.raldarel.recruit.api.response.LoginStatus
import net.raldarel.recruit.api.task.LoginStatusSource
import net.raldarel.recruit.main.webview.config.member.MemberWebViewConfig
import net.raldarel.recruit.main.webview.manager.WebViewR2SessionIdManager
import net.raldarel.recruit.main.webview.manager.WebViewStatus
import net.raldarel.recruit.util.PreferenceUtil

class MemberWebViewModel: ViewModel() {

    /**
     * Each LiveData is created on first access and holds no value until something sets it.
     */
    val config: MutableLiveData<MemberWebViewConfig> by lazy {
        MutableLiveData<MemberWebViewConfig>()
    }

    val memberWebViewStatus: MutableLiveData<WebViewStatus> by lazy {
        MutableLiveData<WebViewStatus>()
    }

    val isLoginStatus: MutableLiveData<LoginStatus> by lazy {
        MutableLiveData<LoginStatus>()
    }

    /**
     * R2セッションIDを取得して、Webページへ送るクッキー設定
     */
    internal fun getCookieMap(context: Context): Map<String, String> {
        val sessionId = WebViewR2SessionIdManager(context).getSessionId()
        // A fresh map is built on each call, so the session id is read again every time.
        val cookieMap = HashMap<String, String>()
        cookieMap["R2SESSIONID"] = sessionId
        cookieMap["uacc"] = "03"
        return cookieMap
    }

    /**
     * マイページアイコン表示・非表示のキーチェック
     */
    fun getHiddenMyPageIconViews(context: Context): Boolean {
        return PreferenceUtil.getBoolean(context, "pref_key_is_hidden_my_page_icon_views")
    }

    /**
     * マイページアイコン表示・非表示のキーセット
     */
    fun setHiddenMyPageIconViews(context: Context) {
        PreferenceUtil.setBoolean(context, "pref_key_is_hidden_my_page_icon_views", true)
    }

    /**
     * ログイン状態を取得
     */
    fun getLoginStatus(context: Context){
        // Runs on the IO dispatcher inside viewModelScope, so the request is cancelled when the
        // ViewModel is cleared; postValue is needed because this is not the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            val repository = LoginStatusRepository(context, LoginStatusSource.create(context, getCookieMap(context)))
            isLoginStatus.postValue(repository.getLoginStatus())
        }
    }

}
