/*
 * Reports after each edit whether the text length is within errorThreshold and whether that OK or
 * error state has just flipped. beforeTextChanged saves the old length, and afterTextChanged then
 * compares it with the new length.
 */
package net.raldarel.recruit.apply

import android.text.Editable
import android.text.TextWatcher

/**
 * 入力文字数をしきい値と比較し、結果をコールバックで通知するTextWatcher
 *
 * @param callback コールバック
 * @param errorThreshold　この値より上が、文字列オーバーエラーとなる
 */
class CountTextWatcher(private val callback: CountCallback, private val errorThreshold : Int) : TextWatcher {

    /** 文字数チェック結果のコールバック */
    interface CountCallback {
        fun onCountStatusOK(inputCount : String, isStatusChanged : Boolean)
        fun onCountStatusError(inputCount: String, isStatusChanged: Boolean)
    }

    /** 以前の文字数 */
    private var oldCount: Int = 0
    /** OK/エラーの状態に変化があったか */
    private var isStatusChanged : Boolean = true

    override fun afterTextChanged(sequence: Editable?) {
        if (sequence == null) return
        // The four branches cover every old and new combination, so each non-null edit sends
        // exactly one callback, and a length equal to errorThreshold still counts as OK.
        if(oldCount > errorThreshold && sequence.length> errorThreshold ) {
            //エラー文字数表記から引き続きエラー文字数表記する
            isStatusChanged = false
            callback.onCountStatusError("${sequence.length}", isStatusChanged)
        } else if(oldCount > errorThreshold && sequence.length<=errorThreshold){
            //エラー文字数表記からOK文字数表記にする
            isStatusChanged = true
            // For example, with a threshold of 100, shrinking from 101 to 100 reports OK with
            // isStatusChanged true, while going from 101 to 102 reports an error with false.
            callback.onCountStatusOK("${sequence.length}", isStatusChanged)
        } else if(oldCount <=errorThreshold && sequence.length> errorThreshold) {
            //OK文字数表記からエラー文字数表記にする
            isStatusChanged = true
            callback.onCountStatusError("${sequence.length}", isStatusChanged)
        } else if (oldCount <= errorThreshold && sequence.length <= errorThreshold){
            //OK文字表記から引き続きOK文字数表記する
            isStatusChanged = false
            callback.onCountStatusOK("${sequence.length}", isStatusChanged)
        }

    }

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
        // A null sequence is treated as length 0.
        oldCount = sequence?.length ?: 0
    }

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {

    }
}
