/*
 * Builds tab bar badge text for the test A/B pattern by merging the keep list size from
 * MainActivityViewModel with BadgeUtil's submitted-status text, capping shown counts at 99 as
 * "99+". generateNavigationBarTextMap and updateMyListBadgeText record a red or white style in
 * myListBadgeTextViewStyle, and setMyListBadgeStyle applies it later. One of those two must
 * therefore run on the same instance first, or the style stays at its initial value. setBadgeText
 * hides the text "0" instead of showing it.
 */
package net.raldarel.recruit.abtest.issue3926

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import java.util.LinkedHashMap

import net.raldarel.recruit.R
import net.raldarel.recruit.main.viewmodel.MainActivityViewModel
import net.raldarel.recruit.util.BadgeUtil

class TabbarKeepBadgeTestPattern : TabbarKeepBadgeStrategy {
    /**
     * Pairs a text color resource with a background drawable. RED_BACKGROUND uses badge_white
     * text, WHITE_BACKGROUND uses badge_black.
     */
    enum class BadgeTextViewStyle(@ColorRes val textColor: Int, @DrawableRes val drawableBackground: Int) {
        RED_BACKGROUND(R.color.badge_white, R.drawable.shape_chat_badge),
        WHITE_BACKGROUND(R.color.badge_black, R.drawable.shape_chat_badge_white)
    }

    /**
     * Stays WHITE_BACKGROUND until a generate or update call replaces it.
     */
    private var myListBadgeTextViewStyle = BadgeTextViewStyle.WHITE_BACKGROUND

    /**
     * Adds the count parsed from the submitted badge text to the keep count. Keep 60 with "50"
     * gives 110, shown as "99+", and keep 3 with "abc" gives "3".
     */
    private fun addKeepAndSubmitted(keep: Int, submitted: String?): String {
        var sum = keep
        try {
            // A null submitted text adds 0. If toInt throws, the assignment is skipped, so sum
            // stays at keep.
            sum += submitted?.toInt() ?: 0
        } catch (e: NumberFormatException) {
            // 数値でない場合は無視する
        }

        val badge = if (sum > MAX_DISPLAY_COUNT) "$MAX_DISPLAY_COUNT+" else sum.toString()
        return badge
    }

    override fun generateKeepBadgeTextMap(
        context: Context,
        viewModel: MainActivityViewModel?
    ): LinkedHashMap<Int, String> {
        val badgeMap: LinkedHashMap<Int, String> = BadgeUtil.getInnerMyListBadge(context)

        // With a null view model, the BadgeUtil map is returned as is.
        if (viewModel != null) {
            // A size of 0 removes entry 0, so no keep badge text remains. 1 to 99 show the count,
            // so 42 gives "42", and 100 or more give "99+".
            when (val keepCount = viewModel.keepAndApplicativeIdList.size) {
                0 -> badgeMap.remove(0)
                in 1..99 -> badgeMap[0] = viewModel.keepAndApplicativeIdList.size.toString()
                else -> badgeMap[0] = THREE_DIGIT_TEXT // 99 +
            }
        }

        return badgeMap
    }

    override fun generateNavigationBarTextMap(
        context: Context, viewModel: MainActivityViewModel
    ): LinkedHashMap<Int, String> {
        val bottomBadgeMap: LinkedHashMap<Int, String> = BadgeUtil.getBottomBadge(context)

        val submittedBadge = BadgeUtil.getSubmitTabBadge(context) // メニューバーの応募タブの応募状況

        // For "New", the entry at key 2 stays as BadgeUtil gave it, and only the style turns red.
        if (submittedBadge == "New") {
            myListBadgeTextViewStyle = BadgeTextViewStyle.RED_BACKGROUND
        } else if (submittedBadge == null) { // 未開封も既読もない場合は、キープ数のみを表示する
            // So 99 keeps give "99" and 100 keeps give "99+".
            bottomBadgeMap[2] = if (viewModel.keepAndApplicativeIdList.size <= MAX_DISPLAY_COUNT)
                viewModel.keepAndApplicativeIdList.size.toString()
            else
                THREE_DIGIT_TEXT // 99 +
            myListBadgeTextViewStyle = BadgeTextViewStyle.WHITE_BACKGROUND
        } else {
            // 応募とキープの合計が上限を超える場合は、上限+で表示する
            bottomBadgeMap[2] =
                addKeepAndSubmitted(viewModel.keepAndApplicativeIdList.size, submittedBadge)
            myListBadgeTextViewStyle = BadgeTextViewStyle.RED_BACKGROUND
        }

        // This runs after the branches, so an empty keep list forces the red style even when there
        // is no submitted status.
        if (viewModel.keepAndApplicativeIdList.size == 0) {
            myListBadgeTextViewStyle = BadgeTextViewStyle.RED_BACKGROUND
        }

        return bottomBadgeMap
    }

    override fun setBadgeText(textView: TextView, text: String?) {
        // Only the exact string "0" is hidden; INVISIBLE keeps the view's layout space. Null text
        // goes to the else branch and is shown.
        if (text == "0") {
            // 0件は表示しない
            textView.visibility = View.INVISIBLE
        } else {
            textView.text = text
            textView.visibility = View.VISIBLE
        }
    }

    /**
     * The keep badge always uses the white-background style, independent of
     * myListBadgeTextViewStyle.
     */
    override fun setKeepBadgeStyle(textView: TextView, context: Context) {
        textView.setTextColor(ContextCompat.getColor(context, BadgeTextViewStyle.WHITE_BACKGROUND.textColor))
        textView.setBackgroundResource(BadgeTextViewStyle.WHITE_BACKGROUND.drawableBackground)
    }

    override fun setMyListBadgeStyle(textView: TextView, context: Context) {
        // Uses the style last stored by generateNavigationBarTextMap or updateMyListBadgeText on
        // this instance.
        textView.setTextColor(ContextCompat.getColor(context, myListBadgeTextViewStyle.textColor))
        textView.setBackgroundResource(myListBadgeTextViewStyle.drawableBackground)
    }

    /**
     * A count of 0 is passed as "0" and hidden by setBadgeText, while 150 shows "99+".
     */
    override fun updateKeepBadgeText(textView: TextView, count: Int) {
        // 99以下
        if (count <= MAX_DISPLAY_COUNT) {
            setBadgeText(textView, count.toString())
            return
        }

        // 100以上
        setBadgeText(textView, THREE_DIGIT_TEXT)
    }

    override fun updateMyListBadgeText(
        textView: TextView, count: Int, context: Context, viewModel: MainActivityViewModel
    ) {
        // Submitted status is read fresh from BadgeUtil, and the viewModel parameter is not used
        // in this method.
        val submittedBadgeText = BadgeUtil.getSubmitTabBadge(context)
        // 応募なし
        if (submittedBadgeText == null) {
            if (count <= MAX_DISPLAY_COUNT) {
                setBadgeText(textView, count.toString())
            } else {
                setBadgeText(textView, THREE_DIGIT_TEXT)
            }
            myListBadgeTextViewStyle = BadgeTextViewStyle.WHITE_BACKGROUND
        } else if (submittedBadgeText == "New") {
            // 応募未開封がある
            setBadgeText(textView, "New")
            myListBadgeTextViewStyle = BadgeTextViewStyle.RED_BACKGROUND
        } else {
            // 応募済みがある
            setBadgeText(textView, addKeepAndSubmitted(count, submittedBadgeText))
            // Any non-null submitted status, numeric or not, makes the my-list badge red; only the
            // no-status case uses white.
            myListBadgeTextViewStyle = BadgeTextViewStyle.RED_BACKGROUND
        }
    }

    companion object {
        /**
         * This is the largest count shown as digits, and anything larger is shown as
         * THREE_DIGIT_TEXT.
         */
        private const val MAX_DISPLAY_COUNT = 99
        private const val THREE_DIGIT_TEXT = "99+"
    }
}
