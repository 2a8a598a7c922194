package net.raldarel.recruit.main.viewmodel

import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.Looper

import androidx.lifecycle.LiveData

abstract class ContentProviderListLiveData<T : Any>(private val context: Context, private val uri: Uri) :
    LiveData<MutableList<T>>() {

    private lateinit var observer: ContentObserver

    override fun onActive() {
        Handler(Looper.getMainLooper()).run {
            // A handler on the main looper makes onChange run on the main thread.
            observer = object : ContentObserver(this) {
                override fun onChange(selfChange: Boolean) {
                    getContentProviderValue(context).apply {
                        postValue(this)
                    }
                }
            }
        }
        // true: changes under child URIs of uri also trigger a reload.
        context.contentResolver.registerContentObserver(uri, true, observer)
    }

    override fun onInactive() {
        context.contentResolver.unregisterContentObserver(observer)
    }

    /**
     * Runs a fresh query on every change notification.
     */
    abstract fun getContentProviderValue(context: Context): MutableList<T>
}
