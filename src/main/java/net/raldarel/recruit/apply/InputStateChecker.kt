/*
 * Base for checkers that turn the input state map and focused item into a result of type T and
 * pass any non-null result to one optional observer.
 */
package net.raldarel.recruit.apply

import net.raldarel.recruit.constant.ApplyInputItem

/** 入力状態をチェックしてオブザーバーに通知する基底クラス */
abstract class InputStateChecker<T> {

    var observer: InputStateObserver<T>? = null

    /** 入力状態をチェックする ここは派生クラスで実装 */
    abstract fun check(inputStateDataMap: Map<ApplyInputItem, InputStateData>, focusItem: ApplyInputItem): T?

    /** チェックして結果があればオブザーバーに通知する */
    fun notifyWithCheck(inputStateDataMap: Map<ApplyInputItem, InputStateData>, focusItem: ApplyInputItem) {
        // A null result means nothing to report, so the observer is not called.
        val state: T? = check(inputStateDataMap, focusItem)
        state?.apply {
            observer?.update(this)
        }
    }
}
