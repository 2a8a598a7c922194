/*
 * Forwards each focus change to every added listener in the order they were added, and holds them
 * by strong references.
 */
package net.raldarel.recruit.util

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment

/**
 * フォーカス変更を登録された複数のリスナーへ中継するクラスです。
 */
class FocusChangeBridgeListener : View.OnFocusChangeListener {
    private val listeners: MutableList<View.OnFocusChangeListener> = mutableListOf()
    private val tag = FocusChangeBridgeListener::class.java.simpleName
    fun addOnFocusChangeListene(listener: View.OnFocusChangeListener) {
        // Fragments and Activities are only logged as an error, not rejected; they are still added
        // and kept alive by this list.
        if (listener is Fragment || listener is Activity) {
            LogUtil.e(tag, "リスナーは強参照で保持するので弱参照で保持すべきインスタンスを渡さないでください",
                IllegalArgumentException())
        }
        listeners.add(listener)
    }
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        listeners.forEach { it.onFocusChange(v, hasFocus) }
    }
}
