/*
 * Tracks the multi-device registration state in memory, stores each change through
 * PusnaPreferences, and announces it by enqueuing UPDATED_STATE work to every matching service.
 * currentState and previousState live in the companion object, so all StateStore instances in the
 * process share them. previousState keeps a single step of history, which rollback uses.
 */
package calvizo.pusna.rs

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService
import calvizo.pusna.rs.config.PushStateChecker
import calvizo.pusna.rs.storage.PusnaPreferences
import util.log.Logger

/**
 * 多端末同期状態の状態管理クラス.
 */
class StateStore(private val context: Context) {

    companion object {
        /* 現在の状態. */
        private var currentState: PusnaRsState? = null

        /* 最近の状態遷移の over band から復旧するためのバックアップ. */
        private var previousState: PusnaRsState? = null
    }

    private val serviceResolver = PushStateChecker(context)

    /** 状態更新をブロードキャストする. */
    private fun broadcastState() {
        // Sends currentState, which after setState or rollback already holds the new value.
        val intent = Intent("calvizo.pusna.rs.action.UPDATED_STATE").putExtra("pusnaState", currentState)
        serviceResolver.queryServices("calvizo.pusna.rs.action.UPDATED_STATE").forEachIndexed { index, info ->
            val name = ComponentName(info.packageName, info.name)
            // Job IDs start at 2000 and follow the query order: the first service gets 2000, the
            // second 2001.
            JobIntentService.enqueueWork(context, name, index + 2000, intent)
        }
    }

    /**
     * 多端末登録状態を更新.
     * @param state 多端末登録状態
     */
    fun setState(state: PusnaRsState?) {
        // A null state is ignored, leaving both the current and previous state untouched.
        if (state != null) {
            previousState = currentState
            currentState = state
            Logger.info("R2PusnaRs", "[state] change: $previousState -> $currentState")
            PusnaPreferences.setNewState(context, state)
            broadcastState()
        }
    }

    /** 多端末同期登録状態をロードする. */
    fun loadState() {
        val old = PusnaPreferences.getState(context)
        // Any stored value other than 999 is read as an ordinal of PusnaRsState; for example, 2
        // becomes REGISTERED. Writing 999 afterwards makes this conversion run only once.
        if (999 != old) {
            Logger.info("R2PusnaRs", "[state] convert: $old -> ${PusnaRsState.values()[old].name}")
            PusnaPreferences.setNewState(context, PusnaRsState.values()[old])
            PusnaPreferences.setState(context, 999)
        }
        // Goes through the getter, so a currentState already set in this process is kept, and the
        // stored value is read only when currentState is null.
        currentState = state
        Logger.info("R2PusnaRs", "[state] init: $currentState")
    }

    /**
     * 多端末登録状態を1つ前の状態に復元する.
     * 現在の状態を復元された状態に変更する.
     *
     * * 復元ポイントが複数あるケースにおいてこのメソッドを呼び出すと、
     *   復元ポイントが消失し正しく復元されないことに注意
     */
    fun rollback() {
        val backup = previousState
        if (backup != null) {
            Logger.info("R2PusnaRs", "[state] rollback: $currentState -> $previousState")
            currentState = previousState
            // Clearing the backup makes a second rollback do nothing, so only one step can be
            // undone.
            previousState = null
            PusnaPreferences.setNewState(context, backup)
            broadcastState()
        }
    }

    /** 現在の多端末登録状態を取得する. */
    val state: PusnaRsState
        get() {
            // Loaded lazily from preferences the first time the state is read while nothing is
            // cached.
            if (currentState == null) currentState = PusnaPreferences.getNewState(context)
            return currentState!!
        }
}
