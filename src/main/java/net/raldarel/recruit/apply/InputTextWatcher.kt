/*
 * Reports whether one field's text is entered or empty, tagged with the ApplyInputItem it was
 * built with. onTextChanged sorts the new text into the private state, then afterTextChanged
 * reports from that state and resets it to NOT_EXIST. The pair must run in that order for each
 * edit, which TextWatcher does. When the whole text was just replaced, the choice waits for
 * afterTextChanged, where text still carrying a composing span counts as empty.
 */
package net.raldarel.recruit.apply

import android.text.Editable
import android.text.Spanned
import android.text.TextWatcher
import net.raldarel.recruit.constant.ApplyInputItem

internal class InputTextWatcher(
    private val callback: Callback,
    private val applyInputItem: ApplyInputItem
) : TextWatcher {

    companion object {
        private const val ZERO_COUNT = 0
    }

    /**
     *  テキスト入力の状態enum
     *  - [EXIST]       テキストが入力されている状態
     *  - [NOT_EXIST]   テキストが入力されていない状態
     *  - [UNKNOWN]     入力後のテキスト内容から判定する状態
     */
    private enum class InputTextState {
        EXIST,
        NOT_EXIST,
        UNKNOWN
    }

    /**
     * Starts as NOT_EXIST, so an afterTextChanged with no onTextChanged before it reports empty.
     */
    private var inputTextState = InputTextState.NOT_EXIST

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // A null text leaves the state from the previous edit unchanged.
        s?.run {
            inputTextState = when {
                s.isEmpty() -> {
                    // 文字が入力されていないパターン
                    InputTextState.NOT_EXIST
                }
                // Typing "c" after "ab" gives length 3 and count 1, so EXIST; pasting "abc" into
                // an empty field gives length 3 and count 3, so UNKNOWN.
                s.length != count -> {
                    InputTextState.EXIST
                }
                else -> {
                    InputTextState.UNKNOWN
                }
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        if (s == null) return

        when (inputTextState) {
            InputTextState.EXIST -> {
                callback.onChangeTextEntered(applyInputItem)
            }
            InputTextState.NOT_EXIST -> {
                callback.onChangeTextEmpty(applyInputItem)
            }
            InputTextState.UNKNOWN -> {
                // Any span whose flags include SPAN_COMPOSING counts, whatever its type.
                if (s.getSpans(0, s.length, Any::class.java)?.any {
                        s.getSpanFlags(it) and Spanned.SPAN_COMPOSING == Spanned.SPAN_COMPOSING
                    } == true) {
                    // 変換中テキストの場合は未入力として扱い、状態は維持する
                    callback.onChangeTextEmpty(applyInputItem)
                    // Returning here skips the reset, so state stays UNKNOWN and a later
                    // afterTextChanged re-checks the composing spans.
                    return
                } else {
                    callback.onChangeTextEntered(applyInputItem)
                }
            }
        }
        inputTextState = InputTextState.NOT_EXIST
    }

    internal interface Callback {
        /**
         * テキストが入力されていない状態のコールバック
         */
        fun onChangeTextEmpty(applyInputItem: ApplyInputItem)

        /**
         * テキストが入力されている状態のコールバック
         */
        fun onChangeTextEntered(applyInputItem: ApplyInputItem)
    }
}
