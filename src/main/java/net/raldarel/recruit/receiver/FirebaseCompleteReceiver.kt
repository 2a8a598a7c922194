/*
 * Passes a "Firebase initialization finished" signal inside the app process through
 * LocalBroadcastManager. The static sendBroadcast fires the action. A concrete subclass supplies
 * onReceive, must call register before the signal is sent in order to hear it, and calls
 * unregister when done. All three methods do nothing when given a null context.
 */
package net.raldarel.recruit.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager

abstract class FirebaseCompleteReceiver : BroadcastReceiver() {

    companion object {
        /**
         * The action is built from the class's canonical name, so the sender and every receiver
         * use the same string.
         */
        private val FIREBASE_COMPLETE_ACTION = FirebaseCompleteReceiver::class.java.canonicalName + ".FIREBASE_COMPLETE_ACTION"

        /**
         * Firebase初期化完了通知(送信側)
         *
         * @param context コンテキスト
         */
        @JvmStatic
        fun sendBroadcast(context: Context?) {
            context?.let {
                val intent = Intent(FIREBASE_COMPLETE_ACTION)
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
            }
        }
    }

    /**
     * Firebase初期化完了通知(受信側)を開始する
     */
    fun register(context: Context?) {
        context?.let {
            val filter = IntentFilter(FIREBASE_COMPLETE_ACTION)
            LocalBroadcastManager.getInstance(context).registerReceiver(this, filter)
        }
    }

    /**
     * Firebase初期化完了通知(受信側)を終了する
     */
    fun unregister(context: Context?) {
        context?.let {
            // Removes every filter that this instance registered.
            LocalBroadcastManager.getInstance(context).unregisterReceiver(this)
        }
    }
}
