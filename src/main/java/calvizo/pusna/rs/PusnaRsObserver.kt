/*
 * Background work service that receives the library's result intents and passes them to
 * overridable hooks. onHandleWork accepts only the three actions in ACTIONS and reads the extras
 * each one needs. It calls onTokenRefreshed, onTokenDeleted or onStateUpdated only when those
 * extras are present, and otherwise logs a notice. Subclasses override the hooks to react; the
 * defaults do nothing.
 */
package calvizo.pusna.rs

import android.content.Intent
import androidx.core.app.JobIntentService
import util.log.Logger

/**
 * 結果通知ブロードキャストレシーバー用サービス.
 */
open class PusnaRsObserver : JobIntentService() {
    /**
     * An action added here without a matching branch in the when below would pass the filter and
     * then do nothing.
     */
    companion object {
        /* 受信するアクション名. */
        private val ACTIONS = arrayOf(
            "calvizo.pusna.rs.action.REFRESHED_TOKEN",
            "calvizo.pusna.rs.action.DELETED_TOKEN",
            "calvizo.pusna.rs.action.UPDATED_STATE"
        )
    }

    /* override */
    override fun onHandleWork(intent: Intent) {
        try {
            // A null action also fails this check, because null is not in the array.
            if (intent.action !in ACTIONS) {
                Logger.notice("R2PusnaRs", "[observer] unknown action: ${intent.action}")
                return
            }

            Logger.info("R2PusnaRs", "[observer] start with action: ${intent.action}")
            when (intent.action) {
                "calvizo.pusna.rs.action.REFRESHED_TOKEN" -> {
                    val senderId = intent.getStringExtra("senderId")
                    val pushToken = intent.getStringExtra("pushToken")
                    // pushToken is checked first, so when both extras are missing, only the token
                    // failure is logged.
                    when {
                        pushToken == null -> Logger.notice("R2PusnaRs", "[observer] failed: PushToken is null")
                        senderId == null -> Logger.notice("R2PusnaRs", "[observer] failed: SenderId is null")
                        else -> {
                            Logger.info("R2PusnaRs", "[observer] refreshed token: $senderId $pushToken")
                            onTokenRefreshed(senderId, pushToken)
                        }
                    }
                }
                "calvizo.pusna.rs.action.DELETED_TOKEN" -> {
                    val senderId = intent.getStringExtra("senderId")
                    if (senderId != null) {
                        Logger.info("R2PusnaRs", "[observer] deleted token: $senderId")
                        onTokenDeleted(senderId)
                    } else {
                        Logger.notice("R2PusnaRs", "[observer] failed: SenderId is null")
                    }
                }
                "calvizo.pusna.rs.action.UPDATED_STATE" -> {
                    // An extra of another type makes this cast throw, and the outer catch logs it.
                    val state = intent.getSerializableExtra("pusnaState") as PusnaRsState?
                    if (state != null) {
                        Logger.info("R2PusnaRs", "[observer] updated state: ${state.name}")
                        onStateUpdated(state)
                    } else {
                        Logger.notice("R2PusnaRs", "[observer] failed: PusnaRsState is null")
                    }
                }
            }
        } catch (e: Exception) {
            // Exceptions thrown by the subclass hooks are caught here too; they are logged and not
            // rethrown.
            Logger.warnThrowable("R2PusnaRs", e)
        }
    }

    /**
     * Token 更新時の処理.
     * @param senderId 送信者 ID
     * @param token    登録トークン
     */
    protected open fun onTokenRefreshed(senderId: String, token: String) {
        // override if needed
    }

    /**
     * Token 削除時の処理.
     * @param senderId 送信者 ID
     */
    protected open fun onTokenDeleted(senderId: String) {
        // override if needed
    }

    /**
     * 多端末同期登録状態更新時の処理.
     * @param state 多端末同期登録状態
     */
    protected open fun onStateUpdated(state: PusnaRsState) {
        // override if needed
    }
}
