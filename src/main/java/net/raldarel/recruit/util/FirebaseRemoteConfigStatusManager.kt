/*
 * Registers a completion receiver on the application context as soon as it is constructed. When
 * the receiver fires, it unregisters itself, records completion for accessCompleted and notifies
 * the callback, if one was added. Adding a callback replaces any earlier one. A callback added
 * after completion is not called.
 */
package net.raldarel.recruit.util

import android.content.Context
import android.content.Intent
import net.raldarel.recruit.receiver.FirebaseCompleteReceiver

class FirebaseRemoteConfigStatusManager(context: Context) {

    interface FirebaseRemoteConfigStatusManagerCallBack {
        fun onStatusUpdate()
    }

    private val completeReceiver =
        object : FirebaseCompleteReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                unregister(context.applicationContext)
                getStatus = true
                callBack?.onStatusUpdate()
            }
        }
    private var callBack: FirebaseRemoteConfigStatusManagerCallBack? = null
    private var getStatus = false

    init {
        completeReceiver
            .register(context.applicationContext)
    }

    fun addCallBack(callBack: FirebaseRemoteConfigStatusManagerCallBack) {
        this.callBack = callBack
    }

    fun unregister(context: Context) {
        completeReceiver.unregister(context.applicationContext)
    }

    fun accessCompleted() = getStatus
}
