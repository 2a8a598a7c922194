package net.raldarel.recruit.apply

/**
 * 入力状態の監視用インターフェイス
 */
interface InputStateObserver<in T> {
    /**
     * 状態更新
     */
    fun update(state: T)
}
