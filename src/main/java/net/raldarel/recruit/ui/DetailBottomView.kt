/*
 * Footer view for a job detail screen that shows either an enabled apply button or a disabled
 * applied-style button, and records the chosen case in status. Both public refresh methods, one
 * for hat jobs and one for TwnFan jobs, feed refreshLayout. refreshLayout picks one branch in a
 * fixed priority order and, only when applying is possible, runs a caller-supplied lambda that
 * adjusts the sub text and status. Taps on the apply button reach the listener set through
 * setOnClickListener only when ClickUtil.isClickEvent returns true. The whole footer hides itself
 * when both buttons end up GONE.
 */
package net.raldarel.recruit.ui

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import net.raldarel.recruit.R
import net.raldarel.recruit.abtest.issue4108.JobDetailApplyButtonStrategyFactory
import net.raldarel.recruit.dto.api.JobDetailDto
import net.raldarel.recruit.dto.api.JobListDto
import net.raldarel.recruit.util.ClickUtil
import net.raldarel.recruit.util.FormatUtil

class DetailBottomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
): LinearLayout(context, attrs, defStyle, defStyleRes) {

    // 「フッターの状態を表す列挙子。必要に応じて個数を増やす」
    enum class DetailBottomStatus {
        UNKNOWN,                        // 不明な状態
        SUBMITTED,                      // 応募済み
        END_OF_APPLY_PERIOD,            // 応募終了
        UNABLE_TO_APPLY,                // 応募不可
        ABLE_TO_APPLY_BY_EXTERNAL_URL,  // 外部URL（顧客サイトなど）で応募可
        ABLE_TO_APPLY_IF_INPUT,        // 必須項目を入力すれば応募可
        ABLE_TO_APPLY_FOR_HAT           // 応募可（ハット案件の場合）
    }

    /** 現在の状態 */
    var status: DetailBottomStatus = DetailBottomStatus.UNKNOWN
        /**
         * Written only by the updateViewsAt methods and the lambdas passed from the public refresh
         * methods, so it stays UNKNOWN until a refresh runs.
         */
        private set

    /** 「応募する」ボタンタップのイベントリスナー */
    private var listener: OnClickListener? = null

    /** リスナーの定義 */
    interface OnClickListener {
        fun onApplyClick(v: View)
    }

    /**
     * Inflation must come before initListener, because the listeners are attached to views found
     * by id inside the inflated layout; swapped, findViewById would find nothing.
     */
    init {
        // 外観のセットアップ
        initLayout(context)
        // クリックイベントのセットアップ
        initListener()
    }

    /**
     * 外観のセットアップ
     */
    private fun initLayout(context: Context) {
        // attachToRoot is true, so the layout's views become children of this LinearLayout and
        // findViewById on this view reaches them.
        LayoutInflater.from(context).inflate(R.layout.detail_bottom_view, this, true)
    }

    /**
     * クリックイベントのセットアップ
     */
    private fun initListener() {
        // ここにおける「ビュー」はDetailBottomView自身のこと
        val view = this

        // 「応募する」ボタンのクリックイベント
        findViewById<LinearLayout>(R.id.job_detail_web_button).setOnClickListener {
            // The listener field is read at tap time, so a listener set after construction still
            // receives taps; with none set, the tap is dropped.
            if (ClickUtil.isClickEvent()) {
                view.listener?.onApplyClick(it)
            }
        }

        // 「応募日」（応募確定後）ボタンのクリックイベント
        findViewById<LinearLayout>(R.id.job_detail_web_applied_imagebutton).setOnClickListener{
            // 何もしない
        }
    }

    /**********************************/
    /*        ビューのレイアウト        */
    /**********************************/

    /**
     * ボタンのレイアウトをリフレッシュする
     */
    private fun refreshLayout(isSubmitted: Boolean, applyInputUrl: String?,
                              appAccptEndDt: String?, funcUpdateApplySubText: () -> Unit) {
        // The branch order sets priority: submitted wins even when the period has ended, and an
        // ended period wins over a missing URL. For example, isSubmitted false, isPeriodEnd true
        // and an empty URL gives END_OF_APPLY_PERIOD.
        if (isSubmitted) {
            updateViewsAtSubmitted() // 応募済みの場合
        } else if (FormatUtil.isPeriodEnd(appAccptEndDt)) {
            updateViewsAtEndOfApplyPeriod() // 応募期限を過ぎた案件の場合
        } else if (TextUtils.isEmpty(applyInputUrl)) {
            updateViewsAtUnableToApply() // 応募URL自体が返ってこない場合
        } else {
            updateViewsAtCanApply()     // 応募可能な場合
            // updateViewsAtCanApply sets no status, so in this branch the status comes from the
            // lambda, or keeps its previous value when the lambda leaves it alone.
            funcUpdateApplySubText()    // サブテキストを応募種別によって変える
        }
        // 何も表示するものがなければフッター自体を非表示にする
        this.visibility = if (shouldViewGone()) View.GONE else View.VISIBLE
    }

    /**
     * 非表示の条件を調べる
     */
    private fun shouldViewGone(): Boolean {
        // Of the four updateViewsAt methods, only the unable-to-apply one leaves both buttons
        // GONE, so that is the only branch that hides the whole footer.
        return (findViewById<LinearLayout>(R.id.job_detail_web_button).visibility == View.GONE) &&
                (findViewById<LinearLayout>(R.id.job_detail_web_applied_imagebutton).visibility == View.GONE)
    }

    private fun updateViewsAtCanApply() {
        findViewById<LinearLayout>(R.id.job_detail_web_button).also {
            it.visibility = View.VISIBLE
            it.isEnabled = true  // 応募可
        }
        findViewById<LinearLayout>(R.id.job_detail_web_applied_imagebutton).also {
            it.visibility = View.GONE
        }
    }

    private fun updateViewsAtSubmitted() {
        findViewById<LinearLayout>(R.id.job_detail_web_button).also {
            it.visibility = View.GONE
            it.isEnabled = false // 応募不可
        }
        findViewById<LinearLayout>(R.id.job_detail_web_applied_imagebutton).also {
            it.visibility = View.VISIBLE
        }
        // The submitted and ended states share the applied button and differ only in its title
        // string and in the recorded status.
        findViewById<TextView>(R.id.job_detail_web_applied_button_title_textview).also {
            it.setText(R.string.label_detail_web_web_applied_button_title)
        }
        // 状態を記憶
        status = DetailBottomStatus.SUBMITTED
    }

    private fun updateViewsAtEndOfApplyPeriod() {
        findViewById<LinearLayout>(R.id.job_detail_web_button).also {
            it.visibility = View.GONE
            it.isEnabled = false
        }
        findViewById<LinearLayout>(R.id.job_detail_web_applied_imagebutton).also {
            it.visibility = View.VISIBLE
        }
        findViewById<TextView>(R.id.job_detail_web_applied_button_title_textview).also {
            it.setText(R.string.label_detail_web_web_applied_button_title_limit)
        }
        // 状態を記憶
        status = DetailBottomStatus.END_OF_APPLY_PERIOD
    }

    /**
     * With no apply URL, no button is shown at all, which makes refreshLayout set the footer to
     * GONE.
     */
    private fun updateViewsAtUnableToApply() {
        findViewById<LinearLayout>(R.id.job_detail_web_button).also {
            it.visibility = View.GONE
            it.isEnabled = false
        }
        findViewById<LinearLayout>(R.id.job_detail_web_applied_imagebutton).also {
            it.visibility = View.GONE
        }
        // 状態を記憶
        status = DetailBottomStatus.UNABLE_TO_APPLY
    }

    /**
     * ボタンのレイアウトをハット案件用でリフレッシュする
     */
    fun refreshLayoutForHat(jobListDto: JobListDto,
                            isSubmitted: Boolean) {
        // Hat jobs take their apply URL and end date from the list DTO, and in the apply case
        // always record ABLE_TO_APPLY_FOR_HAT with the hat description text.
        refreshLayout(isSubmitted, jobListDto.applyInputUrl, jobListDto.appaccptEndDt) {
            // サブテキストをハット案件用に変更
            findViewById<TextView>(R.id.job_detail_web_apply_button_web_main_description_textview).also {
                it.setText(R.string.label_detail_web_web_apply_button_description_for_hat)
            }
            // 状態を記憶
            status = DetailBottomStatus.ABLE_TO_APPLY_FOR_HAT
        }
    }

    /**
     * ボタンのレイアウトをタウンワークFAN案件用でリフレッシュする
     */
    fun refreshLayoutForTwnFan(jobDetailDto: JobDetailDto, isSubmitted: Boolean, requiredItemsRemainingCount: Int) {
        refreshLayout(isSubmitted, jobDetailDto.applyInputUrl, jobDetailDto.appAccptEndDt) {
            // Any non-null externalCustomerUrl counts as present, even an empty string.
            val isUrlExists = jobDetailDto.externalCustomerUrl != null
            // The factory's strategy is given the title view, the description view and the
            // remaining count only when there is no external URL and both views exist in the
            // inflated layout.
            JobDetailApplyButtonStrategyFactory.getInstance(context).let{   // strategy
                // 外部URLがない場合はabテストを実行し、テキストを変更する（あるばあいはabテスト不要）
                if (!isUrlExists && (findViewById<TextView>(R.id.job_detail_web_apply_button_web_main_title_textview) != null) &&
                    (findViewById<TextView>(R.id.job_detail_web_apply_button_web_main_description_textview) != null)) {
                    val textViewTitle = findViewById<TextView>(R.id.job_detail_web_apply_button_web_main_title_textview)
                    val textViewDescription = findViewById<TextView>(R.id.job_detail_web_apply_button_web_main_description_textview)
                    it.setTextLayout(textViewTitle, textViewDescription, requiredItemsRemainingCount)
                }
            }

            findViewById<TextView>(R.id.job_detail_web_apply_button_web_main_description_textview).also {
                // Example outcomes: an external URL hides the description and records
                // ABLE_TO_APPLY_BY_EXTERNAL_URL. No URL with a count of 2 records
                // ABLE_TO_APPLY_IF_INPUT. No URL with a count of 0 shows the description but
                // leaves status as it was before this refresh.
                if (isUrlExists) {
                    // 「外部URL（顧客サイトなど）で応募可」の場合
                    it.visibility = View.GONE
                    status = DetailBottomStatus.ABLE_TO_APPLY_BY_EXTERNAL_URL
                } else {
                    // 「外部URLなし」の場合
                    if (requiredItemsRemainingCount > 0 ) {
                        // 必要項目未入力がある場合
                        it.visibility = View.VISIBLE
                        status = DetailBottomStatus.ABLE_TO_APPLY_IF_INPUT
                    } else {
                        // 必要項目未入力がない場合
                        it.visibility = View.VISIBLE
                    }
                }
            }
        }
    }
    /**
     * 「応募する」ボタンタップのイベントリスナーセット関数
     */
    @Suppress("unused")
    fun setOnClickListener(listener: OnClickListener) {
        // Replaces any earlier listener, so taps go only to the latest one; this overload takes
        // the view's own interface rather than View.OnClickListener.
        this.listener = listener
    }

}
