/*
 * Builds the message and submit flag shown above the keyboard from the per-item input state. check
 * gathers required items that have no characters, then picks a message. Errors come first, then
 * the all-filled case, whose wording depends on whether the focused item is required, then a count
 * of unfilled required items. The submit flag is true only when no required item is empty, even if
 * errors exist.
 */
package net.raldarel.recruit.apply

import android.content.Context
import java.lang.ref.WeakReference
import net.raldarel.recruit.R
import net.raldarel.recruit.constant.ApplyInputItem

internal class KeyboardSubmitChecker(context: Context) : InputStateChecker<ViewState>() {

    private val contextWeakReference: WeakReference<Context> = WeakReference(context)

    override fun check(
        inputStateDataMap: Map<ApplyInputItem, InputStateData>,
        focusItem: ApplyInputItem
    ): ViewState? {
        // The context is held weakly, so once it has been collected no state is produced.
        val context = contextWeakReference.get() ?: return null

        val applyInputItemsMap = mutableMapOf<ApplyInputItem, InputStateData>()
        for ((key, value) in inputStateDataMap) {
            if (value.isRequiredInput &&
                !value.existCharacter) {
                applyInputItemsMap[key] = value
            }
        }

        val existError = inputStateDataMap.values.any { it.existError }
        // A focus item absent from the map counts as not required.
        val needFillItem = inputStateDataMap[focusItem]?.isRequiredInput ?: false
        val message = when {
            existError -> {
                //エラーがある場合
                context.getString(R.string.apply_fragment_keyboard_upper_please_fix_error_text)
            }
            applyInputItemsMap.isEmpty() -> {
                //未入力の必須項目がない場合
                if (needFillItem) {
                    //必須のユーザーフォームに応募可能
                    context.getString(R.string.apply_fragment_keyboard_upper_can_apply_text)
                } else {
                    context.getString(R.string.apply_fragment_keyboard_upper_this_is_any_item_text)
                }
            }
            else -> {
                //未入力の必須項目が残っている場合
                context.getString(R.string.apply_fragment_disable_bottom_submit_text, applyInputItemsMap.size)
            }
        }
        return ViewState(message, applyInputItemsMap.isEmpty())
    }
}
