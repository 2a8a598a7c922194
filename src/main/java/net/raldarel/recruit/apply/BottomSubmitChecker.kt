/*
 * Decides the submit button's label and active state from how many required input items still have
 * no text.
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
 */
class BottomSubmitChecker(context: Context): InputStateChecker<ViewState>() {
    // メモリリークおそれのため参照は残さない
    private val contextWeakReference = WeakReference(context)

    override fun check(
        inputStateDataMap: Map<ApplyInputItem, InputStateData>,
        focusItem: ApplyInputItem
    ): ViewState? {
        //未入力項目検索
        val noEnteredItemMap = LinkedHashMap<ApplyInputItem, InputStateData>()
        // An item counts as missing only when it is required and has no characters, so optional
        // items never change the button.
        inputStateDataMap.entries.forEach  { item ->
            if(item.value.isRequiredInput && !item.value.existCharacter){
                noEnteredItemMap[item.key] = item.value
            }
        }

        // Returns null when the context has already been garbage-collected, so no view state is
        // produced.
        return contextWeakReference.get()?.let {
            // For example, three missing items give the disabled string formatted with 3 and an
            // inactive button, while zero missing items give the enable text.
            if(noEnteredItemMap.isEmpty()){
                // 未入力項目がない場合
                ViewState(text = it.getString(R.string.apply_fragment_enable_submit_text), isActiveStateButton = true)
            } else {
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
