/*
 * Holds the current Adnet web view config and builds share text for a page. The text is posted as
 * a one-time Event on openChooser, which the UI observes to open a chooser, and a share tap is
 * tracked at the same time.
 */
package net.raldarel.recruit.main.webview

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import net.raldarel.recruit.main.viewmodel.Event
import net.raldarel.recruit.main.webview.config.indeed.AdnetWebViewConfig
import net.raldarel.recruit.util.SiteCatalystUtil

class IndeedWebViewViewModel : ViewModel() {
    /**
     * WebViewのconfig.
     */
    val config by lazy { MutableLiveData<AdnetWebViewConfig>() }

    private val _openChooser = MutableLiveData<Event<String>>()
    val openChooser: LiveData<Event<String>> = _openChooser

    /**
     * Shareイベントを作成して通知する.
     */
    fun createShareData(context: Context, title: String?, url: Uri) {
        val text = "${title?.let { "$it\n" } ?: ""}${url.buildUpon()?.appendQueryParameter("vos", "dtwntwns2300055")}"
        // postValue can be called from any thread; observers receive the value later on the main
        // thread.
        _openChooser.postValue(Event(text))
        SiteCatalystUtil.trackEventTapShareButton(context)
    }
}
