/*
 * Works like BottomSubmitChecker, but its enabled label comes from submitTextResourceId and it
 * notifies callback whenever no required item is left empty.
 */
package net.raldarel.recruit.apply

import android.content.Context
import java.lang.ref.WeakReference
import java.util.LinkedHashMap
import net.raldarel.recruit.R
import net.raldarel.recruit.constant.ApplyInputItem

/**
 * 送信ボタンの表示状態をチェックするクラス。
 *
 * 未入力の必須項目のみチェック。
 *
 * @param context コンテキスト
 * @param submitTextResourceId 検証成功時テキスト
 * @param callback 未入力の必須項目がないときのコールバック
 */
class EnhanceBottomSubmitChecker(
    context: Context,
    val submitTextResourceId : Int,
    val callback: Callback
): InputStateChecker<ViewState>() {

    /**
     * 未入力の必須項目がないと判定されたときにコールバックする
     */
    interface Callback{
        fun onEnableApply()
    }

    // メモリリークおそれのため参照は残さない
    private val contextWeakReference = WeakReference(context)

    override fun check(
        inputStateDataMap: Map<ApplyInputItem, InputStateData>,
        focusItem: ApplyInputItem
    ): ViewState? {
        //未入力項目検索
        val noEnteredItemMap = LinkedHashMap<ApplyInputItem, InputStateData>()
        // Only required items without characters are collected, and their count sets the disabled
        // label.
        inputStateDataMap.entries.forEach  { item ->
            if(item.value.isRequiredInput && !item.value.existCharacter){
                noEnteredItemMap[item.key] = item.value
            }
        }

        // If the context has been garbage-collected, this returns null and the callback is not
        // called either, because both happen inside let.
        return contextWeakReference.get()?.let {
            // The callback fires on every check that finds nothing missing, not only when the
            // state changes, so onEnableApply may run many times in a row.
            if(noEnteredItemMap.isEmpty()){
                // 未入力項目がない場合
                callback.onEnableApply()
                ViewState(text = it.getString(submitTextResourceId), isActiveStateButton = true)
            }
            else {
                // 未入力項目ある場合、その数を表示
                ViewState(
                    text = it.getString(
                        R.string.apply_fragment_disable_bottom_submit_text,
                        noEnteredItemMap.size
                    ), isActiveStateButton = false
                )
            }
        }
    }
}
