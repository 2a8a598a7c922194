/*
 * Builds the A/B test log value. It takes the test cases read for E_VAR_56 and adds the
 * apply-button strategy's log text, joining everything with commas. The strategy is cached in the
 * companion object, created on the first getAbTestLog call, and replaced whenever
 * updateJobDetailApplyButtonStrategy runs.
 */
package net.raldarel.recruit.analytics.adobe

import android.content.Context
import net.raldarel.recruit.abtest.issue4108.JobDetailApplyButtonStrategy
import net.raldarel.recruit.abtest.issue4108.JobDetailApplyButtonStrategyFactory
import net.raldarel.recruit.constant.AbTestLog
import net.raldarel.recruit.util.StringUtil

class LogEvar56 {
    companion object {
        private const val LOG_SEPARATOR = ","

        private var jobDetailApplyButtonStrategy: JobDetailApplyButtonStrategy? = null

        @JvmStatic
        fun getAbTestLog(context: Context): String? {
            // AB施策テストのテストケース一覧を取得
            val testCaseList = AbTestLog.E_VAR_56.getFirebaseTestCase(context)

            // The cache is process-wide companion state. Every later call reuses the same strategy
            // until the update method is called again.
            if (jobDetailApplyButtonStrategy == null) {
                updateJobDetailApplyButtonStrategy(context)
            }
            jobDetailApplyButtonStrategy?.let {strategy  ->
                strategy.getLogText()?.let {
                    // The strategy text is appended to the end of the list returned by
                    // getFirebaseTestCase, after the test cases.
                    testCaseList.add(it)
                }
            }

            // Returns null rather than an empty string when there is neither a test case nor
            // strategy text.
            return if (testCaseList.isNotEmpty()) StringUtil.join(testCaseList, LOG_SEPARATOR) else null
        }

        @JvmStatic
        fun updateJobDetailApplyButtonStrategy(context: Context) {
            jobDetailApplyButtonStrategy = JobDetailApplyButtonStrategyFactory.getInstance(context)
        }
    }
}
