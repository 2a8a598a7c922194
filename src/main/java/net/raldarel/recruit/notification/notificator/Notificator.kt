/*
 * Contract for a notification that first says whether it may be shown, then sends itself.
 */
package net.raldarel.recruit.notification.notificator

import android.content.Context

interface Notificator {
    fun canNotify(context: Context): Boolean
    fun sendNotification(context: Context)
}
