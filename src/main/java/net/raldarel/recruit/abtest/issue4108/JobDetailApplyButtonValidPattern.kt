/*
 * Applies Remote Config text and styling to the job detail apply button for one A/B test case. The
 * test-case key and the log text are read once, at construction. Each layout call then asks
 * FirebaseRemoteConfigWrapper for a fresh button Dto for that key. setTextLayout styles the main
 * and sub text views, using the count of required items still empty. setConsiderText styles the
 * consider-area views and passes 0 as that count. When a section of the Dto is null, its TextView
 * keeps its current text and style.
 */
package net.raldarel.recruit.abtest.issue4108

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.widget.TextView
import net.raldarel.recruit.constant.AbTest
import net.raldarel.recruit.util.FirebaseRemoteConfigWrapper

/**
 * [JobDetailApplyButtonStrategy]を実装した処理クラス
 */
class JobDetailApplyButtonValidPattern(context: Context) : JobDetailApplyButtonStrategy{

    /** Remote Configに問い合わせるキー  */
    private val _targetKey = AbTest.JOBDET_APPLY_BTN_REFINEMENT.getTestCase(context)

    /**
     * ログテキスト
     */
    private val _logText: String = FirebaseRemoteConfigWrapper().getJobDetailApplyButtonLogText(context, _targetKey)
    /**
     * The value was resolved once during construction, so it stays the same for the life of this
     * instance.
     */
    override fun getLogText(): String {
        return _logText
    }

    /**
     * Reads considerAreaMainText and considerAreaSubText from the Dto rather than mainText and
     * subText.
     */
    override fun setConsiderText(mainTextView: TextView, subTextView: TextView) {
        // The consider area has no remaining-count input, so 0 is passed as the count.
        val jobDetailApplyButtonDto = FirebaseRemoteConfigWrapper()
            .getJobDetailApplyButtonDto(mainTextView.context, _targetKey, 0)
        setConsiderAreaMainTextLayout(mainTextView, jobDetailApplyButtonDto)
        setConsiderAreaSubTextLayout(subTextView, jobDetailApplyButtonDto)
    }

    /**
     * 考慮エリア：メインテキスト用レイアウトを設定する
     *
     * @param jobDetailApplyButtonDto　対象の応募ボタンコピーDto
     */
    private fun setConsiderAreaMainTextLayout(textView: TextView, jobDetailApplyButtonDto: JobDetailApplyButtonDto) {
        val considerAreaMainText = jobDetailApplyButtonDto.considerAreaMainText
        // With no consider-area main text in the Dto, the view keeps whatever text and style it
        // already had.
        if (considerAreaMainText != null) {
            textView.text = considerAreaMainText.text
            textView.typeface = if (considerAreaMainText.bold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            // The colour is held as bare hex digits, so "#" is put in front before parsing:
            // "FFFFFF" becomes "#FFFFFF". Color.parseColor throws IllegalArgumentException on a
            // string it cannot parse.
            textView.setTextColor(Color.parseColor("#" + considerAreaMainText.color))
            // The TextView.textSize setter takes the value in scaled pixels (sp).
            textView.textSize = considerAreaMainText.size.toFloat()
        }
    }

    /**
     * 考慮エリア：サブテキスト用レイアウトを設定する
     *
     * @param jobDetailApplyButtonDto　対象の応募コピーDto
     */
    private fun setConsiderAreaSubTextLayout(textView: TextView, jobDetailApplyButtonDto: JobDetailApplyButtonDto) {
        val considerAreaSubText = jobDetailApplyButtonDto.considerAreaSubText
        // Same rules as the main text: a null section leaves the view unchanged.
        if (considerAreaSubText != null) {
            textView.text = considerAreaSubText.text
            textView.typeface = if (considerAreaSubText.bold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            textView.setTextColor(Color.parseColor("#" + considerAreaSubText.color))
            textView.textSize = considerAreaSubText.size.toFloat()
        }
    }

    /**
     * Remote Configに設定されている情報で 「メインテキスト」 のレイアウトを設定します
     */
    private fun setMainTextLayout(textView: TextView, jobDetailApplyButtonDto: JobDetailApplyButtonDto) {
        val mainText = jobDetailApplyButtonDto.mainText
        // The let block runs only when mainText is not null.
        mainText?.let{
            textView.text = it.text
            textView.typeface = if (it.bold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            textView.setTextColor(Color.parseColor("#${it.color}"))
            textView.textSize = it.size.toFloat()
        }
    }

    /**
     * Remote Configに設定されている情報で サブテキストのレイアウトを設定します
     */
    private fun setSubTextLayout(textView: TextView, jobDetailApplyButtonDto: JobDetailApplyButtonDto, requiredItemsRemainingCount: Int) {
        val subText = jobDetailApplyButtonDto.subText
        subText?.let{
            // A count of 0 means every required item is filled, so textInputAll is shown; any
            // other value, such as 3, selects textNotInputAll.
            textView.text = if (requiredItemsRemainingCount == 0) it.textInputAll else it.textNotInputAll
            textView.typeface = if (it.bold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            textView.setTextColor(Color.parseColor("#${it.color}"))
            textView.textSize = it.size.toFloat()
        }
    }

    /**
     * ValidPattern用のテキストレイアウトをtextViewに適用します
     *
     * @param mainTextView          mainTextView
     * @param subTextView           subTextView
     * @param requiredItemsRemainingCount   必要項目の未入力項目数(0=> 入力完了  1~ => 入力途中)
     */
    override fun setTextLayout(mainTextView: TextView, subTextView: TextView, requiredItemsRemainingCount: Int) {
        // The count also goes to the wrapper, so the Dto it returns may differ with the number of
        // required items left.
        val jobDetailApplyButtonDto = FirebaseRemoteConfigWrapper().getJobDetailApplyButtonDto(mainTextView.context, _targetKey, requiredItemsRemainingCount)
        setMainTextLayout(mainTextView, jobDetailApplyButtonDto)
        setSubTextLayout(subTextView, jobDetailApplyButtonDto, requiredItemsRemainingCount)
    }

}
