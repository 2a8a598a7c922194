package net.raldarel.recruit.main

import android.content.Context

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import net.raldarel.recruit.constant.HeadUpAnnounceType
import net.raldarel.recruit.ds.appdata.dao.HeadUpAnnounceQueueDao
import net.raldarel.recruit.ds.appdata.dao.SubmittedDao
import net.raldarel.recruit.ds.chat.dao.ChatRoomInfoDao
import net.raldarel.recruit.dto.chat.ChatRoomInfoDto
import net.raldarel.recruit.util.HeadUpAnnounceManager
import net.raldarel.recruit.util.SiteCatalystUtil

/**
 * チャットの未読を確認する.
 * 未読のあるチャットルームがあれば、チャット未読のヘッドアップお知らせをキューに積んで通知する.
 */
class ChatUnreadChecker {

    /**
     * Set by cancel. A check that finishes its lookup after cancel queues nothing.
     */
    @Volatile
    private var isCancelled = false

    /**
     * 未読確認
     * @param context コンテキスト
     */
    suspend fun check(context: Context) {
        val appContext = context.applicationContext
        // Only rooms of applications whose chat is still open count, the same rooms as the
        // submitted tab badge (BadgeUtil).
        val unreadRoomCount = withContext(Dispatchers.IO) {
            ChatRoomInfoDao(appContext)
                .findByRoomIds(SubmittedDao(appContext).findEnableChatRoomId())
                ?.count { it.unreadCount != ChatRoomInfoDto.ALL_READ } ?: 0
        }
        if (isCancelled) {
            return
        }
        SiteCatalystUtil.trackEventCheckChatUnreadMessage(appContext)

        if (unreadRoomCount > 0) {
            withContext(Dispatchers.IO) {
                HeadUpAnnounceQueueDao(appContext).push(HeadUpAnnounceType.CHAT_UNREAD)
            }
            // Sends the broadcast only while the SDS state is UNLOCK and no dialog is shown.
            HeadUpAnnounceManager.kick(appContext)
        }
    }

    /**
     * 確認を中止する
     */
    fun cancel() {
        isCancelled = true
    }
}
