package net.raldarel.recruit.main.webview

import android.content.Context
import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import net.raldarel.recruit.main.viewmodel.Event
import net.raldarel.recruit.util.SiteCatalystUtil

class TwnWebViewViewModel : ViewModel() {

    private val _openChooser = MutableLiveData<Event<String>>()
    val openChooser: LiveData<Event<String>> = _openChooser

    /**
     * Posts the share text, the title if any then the URL on the next line with the vos parameter added,
     * and records the tap.
     */
    fun createShareData(context: Context, title: String?, url: Uri) {
        val result = (title?.let { it + '\n' } ?: "") + url.buildUpon()
            ?.appendQueryParameter("vos", "dtwntwns2300054")
        _openChooser.postValue(Event(result))
        SiteCatalystUtil.trackEventTapShareButton(context)
    }
}
