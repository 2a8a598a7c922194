/*
 * Creates the apply-button strategy: getInstance returns a new JobDetailApplyButtonValidPattern
 * for the given context on each call, without choosing by pattern.
 */
package net.raldarel.recruit.abtest.issue4108

import android.content.Context

/**
 * 勤務地検討ABテスト　要素Factory
 */
class JobDetailApplyButtonStrategyFactory {
    companion object {
        @JvmStatic
        fun getInstance(context: Context): JobDetailApplyButtonStrategy {
            // Strategyは各パターンの表示が異なるメソッドを持つため、本メソッドの中で差し替え
            return JobDetailApplyButtonValidPattern(context)
        }
    }
}
