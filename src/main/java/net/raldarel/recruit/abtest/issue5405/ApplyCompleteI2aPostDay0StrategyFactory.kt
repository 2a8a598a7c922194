/*
 * Chooses the strategy implementation from the pattern that the APPLIED_I2A_POSTDAY0_5405 test
 * returns for the context. DEFAULT and TEST each map to their own class, and any other pattern
 * falls back to the Y pattern.
 */
package net.raldarel.recruit.abtest.issue5405

import android.content.Context

import kotlin.jvm.JvmStatic

import net.raldarel.recruit.constant.AbTest
import net.raldarel.recruit.constant.AbTestPattern

class ApplyCompleteI2aPostDay0StrategyFactory {
    companion object {
        @JvmStatic
        fun getInstance(context: Context): ApplyCompleteI2aPostDay0Strategy {
            // Each call creates a new strategy instance.
            return when (AbTest.APPLIED_I2A_POSTDAY0_5405.getTestPattern(context)) {
                AbTestPattern.DEFAULT -> ApplyCompleteI2aPostDay0DefaultPattern()
                AbTestPattern.TEST -> ApplyCompleteI2APostDay0TestPattern()
                else -> ApplyCompleteI2APostDay0YPattern()
            }
        }
    }
}
