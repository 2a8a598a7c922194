/*
 * Fills one job-offer list cassette from a JobListDto and wires its click listeners. bind first
 * restores the default colors and icons, because a recycled holder may still carry the greyed
 * style from an earlier expired item. It then sets the texts, image, read state, New icon and keep
 * state. Last, it hands the deadline view to ApplyDeadlineTextViewHelper, which was built with
 * this holder as its DisplayRule. The on* overrides write the deadline text and color into the
 * given view, and onExpired also greys the rest of the cassette, while setNewIconVisible can
 * change the New icon later without a full bind.
 */
package net.raldarel.recruit.viewholder

import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import net.raldarel.recruit.R
import net.raldarel.recruit.databinding.SimpleJobOfferCassetteBinding
import net.raldarel.recruit.dto.api.JobListDto
import net.raldarel.recruit.util.ApplyDeadlineTextViewHelper
import net.raldarel.recruit.util.FormatUtil
import net.raldarel.recruit.util.PicassoHelper

/**
 * シンプルカセットのViewHolder
 */
class SimpleJobOfferViewHolder(private val binding: SimpleJobOfferCassetteBinding) :
        RecyclerView.ViewHolder(binding.root), ApplyDeadlineTextViewHelper.DisplayRule {

    /**
     * 残日数の文字色を有効にする日数
     */
    companion object {
        /**
         * Day threshold used only by onPublishDeadline: a publish deadline counted in days keeps
         * the normal color above this value and turns red at it or below.
         */
        private const val ACCENT_REMAINING_DAYS = 3
    }

    /** 応募期限テキスト作成ヘルパー */
    private val applyDeadlineTextViewHelper = ApplyDeadlineTextViewHelper(this)

    /**
     * カセットにデータをセットする
     *
     * @param dto カセットに表示するデータ
     * @param isAlreadyRead 既読フラグ
     * @param isKeep キープフラグ
     * @param showNewIcon New表示を許可するデータ
     */
    fun bind(dto: JobListDto, isAlreadyRead: Boolean, isKeep: Boolean, showNewIcon: Boolean = true) {

        // Must run before the steps below and before setApplyDeadline, because onExpired may have
        // greyed this recycled view for a previous item, and only this call restores the default
        // colors and icons.
        resetTextColor()
        // The deadline and keep views are made visible on every bind, so a reused view always
        // shows them whatever state it was left in.
        binding.run {

            // 掲載期限
            publishedLimitTextView.visibility = View.VISIBLE

            // キープ
            keepParentView.visibility = View.VISIBLE

            // 職種
            jobTypeTextView.text = dto.jbTypeTxt

            // 企業名
            companyNameTextView.text = dto.cmpnyNmTxt

            // 給与
            salaryTextView.text = dto.salTxt

            // アクセス
            accessTextView.text = dto.transpoAccsTxt

            // 店舗イメージ
            setShopImageView(dto)

            // 既読フラグ
            alreadyReadTextView.visibility = if (isAlreadyRead) View.VISIBLE else View.GONE

            // Newアイコン
            newIconImageView.visibility = if (FormatUtil.isNewFlag(dto.pubmtStrtDtTxt) && showNewIcon) View.VISIBLE else View.GONE

            // キープ
            keepParentView.isSelected = isKeep
            // The selected state and the label both follow isKeep, so the keep control's look and
            // its text change together on each bind.
            keepTextView.setText(if (isKeep) R.string.label_cassette_keep_on else R.string.label_cassette_keep_off)

            // 応募期限
            applyDeadlineTextViewHelper.setApplyDeadline(publishedLimitTextView, dto)
        }
    }

    /**
     * 状態により初期化する色を変える
     */
    private fun resetTextColor() {
        // Default text color shared by salary and access; company, job type and deadline each get
        // their own color resource.
        val textColor = ContextCompat.getColor(itemView.context, R.color.search_result_list_text)
        // Despite the name, this holds a drawable resource id that becomes the salary text's left
        // icon, as does the traffic one for access.
        val iconPayColor = R.drawable.result_list_icon_pay
        val iconTrafficColor = R.drawable.result_list_icon_traffic

        binding.run {
            companyNameTextView.setTextColor(ContextCompat.getColor(itemView.context,
                    R.color.search_result_list_company_name))

            jobTypeTextView.setTextColor(ContextCompat.getColor(itemView.context,
                    R.color.search_result_list_occupation_text))

            salaryTextView.setTextColor(textColor)

            accessTextView.setTextColor(textColor)

            publishedLimitTextView.setTextColor(ContextCompat.getColor(itemView.context,
                    R.color.search_result_list_limit_text))

            // Passing 0 for top, right and bottom leaves only the left icon, replacing any
            // half-alpha icon set by setApplyLimitEndTextStyle.
            salaryTextView.setCompoundDrawablesWithIntrinsicBounds(iconPayColor, 0, 0, 0)

            accessTextView.setCompoundDrawablesWithIntrinsicBounds(iconTrafficColor, 0, 0, 0)
        }
    }

    /**
     * 応募終了のテキスト色にする
     */
    private fun setApplyLimitEndTextStyle() {
        // One expired color covers company, job type, salary and access; the deadline view itself
        // is colored by onExpired.
        val textColor = ContextCompat.getColor(itemView.context, R.color.job_list_apply_limit_end_text)
        val iconPayColor = R.drawable.result_list_icon_pay_half_alpha
        val iconTrafficColor = R.drawable.result_list_icon_traffic_half_alpha

        binding.run {
            companyNameTextView.setTextColor(textColor)

            jobTypeTextView.setTextColor(textColor)

            salaryTextView.setTextColor(textColor)

            accessTextView.setTextColor(textColor)

            // The half-alpha icon variants match the faded text and stay until resetTextColor runs
            // on the next bind.
            salaryTextView.setCompoundDrawablesWithIntrinsicBounds(iconPayColor, 0, 0, 0)

            accessTextView.setCompoundDrawablesWithIntrinsicBounds(iconTrafficColor, 0, 0, 0)
        }
    }

    /**
     * 店舗イメージ
     *
     * @param dto 表示データ
     */
    private fun setShopImageView(dto: JobListDto) {
        // 店舗イメージ画像のURLを取得(ImageFileNameが null で TwnImgリストが 非NULL、[1~n]の場合は  TwnImgList の [0] に設定があれば、それを利用)
        val u = dto.imgFileNm ?: (if (dto.twnImg?.size ?: 0 > 0) dto.twnImg[0].imgFileNm ?: "" else "")
        // The URL u is imgFileNm when that is non-null; otherwise it is the first twnImg entry's
        // imgFileNm if the list has at least one item, else empty. Example: a null imgFileNm with
        // one twnImg entry holding a file name gives that name, while an empty but non-null
        // imgFileNm stays empty and is not replaced.
        val shopImageView = binding.shopImageView
        // An empty URL skips loading and shows the no-image drawable directly.
        if (u.isEmpty()) {
            // Resource id 0 clears the current image before the placeholder is set.
            shopImageView.setImageResource(0)
            shopImageView.setImageResource(R.drawable.job_list_no_shop_image)
        } else {
            // Picasso's error handler shows the same no-image drawable when the load fails.
            PicassoHelper.getInstanceAndSafeLoadCacheOn(shopImageView.context, u)
                    .error(R.drawable.job_list_no_shop_image)
                    .into(shopImageView)
        }

    }

    /**
     * 応募期限テキスト(残時間)のテキストを設定
     *
     * @param textView 設定するテキストビュー
     * @param remainingTime 　残時間
     * @param type 残時間の種類
     */
    override fun onApplyDeadline(textView: TextView, remainingTime: Int, type: ApplyDeadlineTextViewHelper.RemainingTimeType?): Boolean {
        // Leaves the text unchanged and still returns true when there is no context or no unit
        // string resource for the type.
        val context = textView.context ?: return true
        val timeTypeStrRes = type?.unitStrRes ?: return true
        textView.run {
            // The remaining count and the localized unit are formatted into job_list_apply_period;
            // unlike onPublishDeadline, this text is red whatever the count.
            text = context.getString(R.string.job_list_apply_period, remainingTime, context.getString(timeTypeStrRes))
            setTextColor(ContextCompat.getColor(context, R.color.raldarel_theme_color_accent_red))
        }
        return true
    }

    /**
     * 応募期限テキスト(有効期限無)のテキストを設定
     *
     * @param textView 設定するテキストビュー
     */
    override fun onLongTerm(textView: TextView): Boolean {
        val context = textView.context ?: return true
        textView.run {
            // Long-term listings use the normal deadline color, never red.
            text = context.getString(R.string.job_list_apply_period_long_term)
            setTextColor(ContextCompat.getColor(context, R.color.search_result_list_limit_text))
        }
        return true
    }

    /**
     * 応募期限テキスト(応募期間終了)のテキストを設定
     *
     * @param textView 設定するテキストビュー
     * @param applyEndDateTime　応募期間終了(nullなら無制限)
     * @param isLongTerm 長期掲載フラグ
     */
    override fun onExpired(textView: TextView, applyEndDateTime: String?, isLongTerm: Boolean): Boolean {
        val context = textView.context ?: return true
        textView.run {
            // The deadline text turns red, then the other cassette texts and icons switch to the
            // expired style until the next bind.
            text = context.getString(R.string.job_list_apply_period_end)
            setTextColor(ContextCompat.getColor(context, R.color.raldarel_theme_color_accent_red))
            // 期間処理終了
            setApplyLimitEndTextStyle()
        }
        return true
    }

    /**
     * 応募期限テキスト(掲載期限)のテキストを設定
     *
     * @param textView 設定するテキストビュー
     * @param remainingTime　残時間
     * @param type 残時間の種類
     */
    override fun onPublishDeadline(textView: TextView, remainingTime: Int, type: ApplyDeadlineTextViewHelper.RemainingTimeType?): Boolean {
        val context = textView.context ?: return true
        val timeTypeStrRes = type?.unitStrRes ?: return true
        textView.run {
            text = context.getString(R.string.job_list_publish_period, remainingTime, context.getString(timeTypeStrRes))
            // The normal color applies only when the unit is DAYS and more than
            // ACCENT_REMAINING_DAYS remain. For example, 5 days gives the normal color, 3 days
            // gives red, and any non-DAYS unit is red whatever the count.
            setTextColor(ContextCompat.getColor(context, if (type == ApplyDeadlineTextViewHelper.RemainingTimeType.DAYS && remainingTime > ACCENT_REMAINING_DAYS)
                R.color.search_result_list_limit_text
            else
                R.color.raldarel_theme_color_accent_red))
        }
        return true
    }

    /**
     * 応募期限テキスト応募済みテキストを設定
     *
     * @param textView 設定するテキストビュー
     * @param submittedDate 応募日
     */
    override fun onSubmitted(textView: TextView, submittedDate: String?): Boolean {
        val context = textView.context ?: return true
        textView.run {
            // The submission date is inserted as given into submitted_applied_text and shown in
            // the normal deadline color.
            text = context.getString(R.string.submitted_applied_text, submittedDate)
            setTextColor(ContextCompat.getColor(context, R.color.search_result_list_limit_text))
        }
        return true
    }

    /**
     * new表示の可否
     *
     * @param isVisible ボックスの表示フラグ
     * @param jobListDto 表示するカセットのデータ
     */
    fun setNewIconVisible(isVisible: Boolean, jobListDto: JobListDto) {
        // The icon shows only when isVisible is true and isNewFlag accepts the publish start text,
        // which is the same rule bind applies with showNewIcon.
        if (isVisible) {
            if (FormatUtil.isNewFlag(jobListDto.pubmtStrtDtTxt)) {
                binding.newIconImageView.visibility = View.VISIBLE
            } else {
                binding.newIconImageView.visibility = View.GONE
            }
        } else {
            binding.newIconImageView.visibility = View.GONE
        }
    }

    /*---------------------------------------------------------------------------------------------
     * リスナーセット
     ---------------------------------------------------------------------------------------------*/
    /**
     * カセットのクリックリスナー
     *
     * @param clickListener クリックリスナー
     */
    fun setOnCassetteClickListener(clickListener: (View) -> Unit) {
        // Each call replaces the previous listener on rootView, and the lambda receives the
        // clicked view.
        binding.rootView.setOnClickListener { clickListener(it) }
    }

    /**
     * キープボタンのクリックリスナー
     *
     * @param clickListener リスナー
     */
    fun setOnKeepButtonClickListener(clickListener: (View) -> Unit) {
        // Each call replaces the previous listener on keepParentView, whose selected state bind
        // sets from isKeep.
        binding.keepParentView.setOnClickListener { clickListener(it) }
    }
}
