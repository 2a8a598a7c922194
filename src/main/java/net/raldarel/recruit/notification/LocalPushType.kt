/*
 * Lists the kinds of scheduled local push, each carrying a factory that builds its notificator;
 * the broadcast receiver and the worker pass the enum's name as a string and turn it back into a
 * value with the companion lookup.
 */
package net.raldarel.recruit.notification

import android.content.Context
import net.raldarel.recruit.notification.notificator.FirstExitNotificator
import net.raldarel.recruit.notification.notificator.NewJobInformationNotificator
import net.raldarel.recruit.notification.notificator.Notificator
import net.raldarel.recruit.notification.notificator.PublishedEndRemindNotificator

/**
 * Each factory takes a Context, but the three shown ignore it and build a new notificator on every
 * call.
 */
enum class LocalPushType(
    val notificator: (context: Context) -> Notificator
) {
    NEW_JOB_INFORMATION({ NewJobInformationNotificator() }),
    PUBLISHED_END_REMIND({ PublishedEndRemindNotificator() }),
    FIRST_EXIT({ FirstExitNotificator() });

    companion object {
        @JvmStatic
        fun valueOfOrNull(name: String): LocalPushType? {
            return try {
                valueOf(name)
            } catch (t: Throwable) {
                null
            }
        }
    }
}
