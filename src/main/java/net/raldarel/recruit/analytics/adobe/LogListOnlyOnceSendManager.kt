/*
 * Runs a log-send callback for each list position at most once until reset. Callers first register
 * a runner with its JobListItem for a position, then call sendLog as that position is shown. The
 * runner's Boolean result becomes the sent flag, so a false result lets a later sendLog retry.
 * resetAll clears every flag so all registered positions can fire again.
 */
package net.raldarel.recruit.analytics.adobe

import android.content.Context
import net.raldarel.recruit.main.JobListItem
import net.raldarel.recruit.util.LogUtil

class LogListOnlyOnceSendManager {

    data class LogOnlyOnceSendManagerDto(
            var sendFlag: Boolean,
            var item: JobListItem,
            var logSendRunner: LogSendRunner
    )

    companion object {
        private val TAG = LogListOnlyOnceSendManager::class.java.simpleName
    }

    interface LogSendRunner{
        fun run(context: Context, jobListItem: JobListItem) : Boolean
    }

    private val logSendRunnerMap :MutableMap<Int,LogOnlyOnceSendManagerDto> = mutableMapOf()

    fun addLogSendRunner(position:Int, jobListItem: JobListItem, value : LogSendRunner) {
        // A position that is already registered keeps its first item and runner, and later
        // registrations for it are ignored.
        if( !logSendRunnerMap.containsKey(position)){
            logSendRunnerMap[position] = LogOnlyOnceSendManagerDto(false, jobListItem, value)
        }
    }

    fun resetAll() {
        for( target in logSendRunnerMap.entries ){
            target.value.sendFlag = false
        }
    }

    fun sendLog(context: Context?, position:Int) {
        context?.let {
            if( !logSendRunnerMap.containsKey(position)){
                LogUtil.d(TAG,"key is nothing: [${position}]")
                return
            }
            logSendRunnerMap.getValue(position).apply {
                // If run returns false the flag stays false, so the next sendLog for this position
                // tries again.
                if( !sendFlag)
                    sendFlag = logSendRunner.run(context,item)
            }
        }
    }

}
