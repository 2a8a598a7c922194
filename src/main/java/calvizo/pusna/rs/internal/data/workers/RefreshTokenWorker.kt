/*
 * Keeps the FCM tokens in PusnaPreferences in step with the sender ids configured on
 * PusnaInitializer, as a WorkManager job. Both id lists are kept as comma-separated strings. A
 * first pass fetches a token for each configured id that is new or has no stored token. A second
 * pass deletes the token of each stored id that is no longer configured. Each token that is stored
 * or removed is announced through PushStateChecker.sendTokenBroadcast, with null meaning removed.
 */
package calvizo.pusna.rs.internal.data.workers

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.firebase.iid.FirebaseInstanceId
import util.log.Logger
import calvizo.pusna.rs.config.PusnaInitializer
import calvizo.pusna.rs.config.PushStateChecker
import calvizo.pusna.rs.storage.PusnaPreferences
import calvizo.pusna.rs.util.split

class RefreshTokenWorker(
        context: Context,
        workerParameters: WorkerParameters
) : Worker(context, workerParameters){

    private val appContext: Context = context
    private val tokenStore = PushStateChecker(context)

    override fun doWork(): Result {
        Logger.debug("R2PusnaRs", "[refresh token] start")

        // tIds is the wanted set and oIds the set saved by the last complete run; a null or empty
        // string gives an empty list.
        val tIds = PusnaInitializer.SenderIds.senderIds.split()
        val oIds = PusnaPreferences.getAllSenderIds(appContext).split()

        // handle creation/update
        tIds.forEach {
            val oToken = PusnaPreferences.getSenderToken(appContext, it)
            // A fetch that throws or returns empty stores nothing, so the next run finds an empty
            // token and tries again even though the id list was saved.
            if(!oIds.contains(it) || oToken.isNullOrEmpty()){
                try{
                    val nToken = FirebaseInstanceId.getInstance().getToken(it, "FCM")
                    Logger.debug("R2PusnaRs", "[refresh token] get: $it")
                    if(!nToken.isNullOrEmpty()){
                        PusnaPreferences.putSenderToken(appContext, it, nToken)
                        tokenStore.sendTokenBroadcast(it, nToken)
                    }
                }
                catch (e: Exception){
                    Logger.warnThrowable("R2PusnaRs", e)
                }
            }
        }

        // handle remove
        var deleteFailed = false
        oIds.forEach {
            if(!tIds.contains(it)){
                try{
                    FirebaseInstanceId.getInstance().deleteToken(it, "FCM")
                    Logger.debug("R2PusnaRs", "[refresh token] delete: $it")
                    PusnaPreferences.removeSenderToken(appContext, it)
                    tokenStore.sendTokenBroadcast(it, null)
                }
                catch (e: Exception){
                    deleteFailed = true
                    Logger.warnThrowable("R2PusnaRs", e)
                }
            }
        }

        // Saved only after both passes, and only when every removed id lost its token, so the
        // next run compares against this list or deletes the remaining tokens again.
        if(!deleteFailed){
            PusnaPreferences.setAllSenderIds(appContext, PusnaInitializer.SenderIds.senderIds)
        }

        Logger.debug("R2PusnaRs", "[refresh token] success")
        // Reports success even when fetches or deletes failed; such failures show only in the log
        // and in what the next run finds.
        return Result.success()
    }
}
