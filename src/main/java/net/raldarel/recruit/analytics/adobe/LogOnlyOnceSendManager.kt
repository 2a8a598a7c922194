/*
 * Keeps one log runner per LogOnlyOnceSendType and runs it at most once until reset. Callers
 * register runners by type, then call sendLog whenever the event may have happened. A runner
 * returning false leaves the flag unset so a later call retries. resetAll re-arms every registered
 * type.
 */
package net.raldarel.recruit.analytics.adobe

import android.content.Context
import net.raldarel.recruit.util.LogUtil

class LogOnlyOnceSendManager {

    data class LogOnlyOnceSendManagerDto(
        var sendFlag: Boolean,
        var logSendRunner: LogSendRunner
    )

    companion object {
        private val TAG = LogOnlyOnceSendManager::class.java.simpleName
    }

    interface LogSendRunner{
        fun run(context: Context) : Boolean
    }

    private val logSendRunnerMap :MutableMap<LogOnlyOnceSendType,LogOnlyOnceSendManagerDto> = mutableMapOf()

    fun addLogSendRunner(logOnlyOnceSendType:LogOnlyOnceSendType, value : LogSendRunner) {
        // Registering a type again replaces its runner and resets its flag to false, so the log
        // can be sent once more.
        logSendRunnerMap[logOnlyOnceSendType] = LogOnlyOnceSendManagerDto(false, value)
    }

    fun resetAll() {
        for( target in logSendRunnerMap.entries ){
            target.value.sendFlag = false
        }
    }

    fun sendLog(context: Context?, logOnlyOnceSendType: LogOnlyOnceSendType) {
        context?.let {
            // An unregistered type is only logged at debug level and skipped.
            if( !logSendRunnerMap.containsKey(logOnlyOnceSendType)){
                LogUtil.d(TAG,"key is nothing: [${logOnlyOnceSendType.getKey()}]")
                return
            }
            logSendRunnerMap.getValue(logOnlyOnceSendType).apply {
                if( !sendFlag)
                    sendFlag = logSendRunner.run(context)
            }
        }
    }

}
