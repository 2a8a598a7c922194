package net.raldarel.recruit.abtest.issue4108

import android.widget.TextView

/**
 * [4108]応募ボタンのabテスト
 */
interface JobDetailApplyButtonStrategy {

    /**
     * 必須項目数によってテキストとレイアウトを変更
     */
    fun setTextLayout(mainTextView: TextView, subTextView: TextView, requiredItemsRemainingCount: Int)

    /**
     * 検討中テキストの更新
     */
    fun setConsiderText(mainTextView: TextView, subTextView: TextView)

    /**
     * ログ文字列の取得
     */
    fun getLogText(): String?
}
