/*
 * Shows a dialog that asks the user for a review. It is non-cancelable, full-screen and has a
 * transparent background, and every tap is recorded through SiteCatalystUtil. onCreateDialog
 * builds the AppCompatDialog and passes it to initView, which wires the buttons and reads a stored
 * boolean to decide whether the "never show" text appears. That text is revealed only once the
 * flag is already true, and the first showing is what sets it. onClick then sends each button to
 * its tracking call, an optional preference write and dismiss.
 */
package net.raldarel.recruit.fragment.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.DialogFragment

import net.raldarel.recruit.R
import net.raldarel.recruit.util.ClickUtil
import net.raldarel.recruit.util.PreferenceUtil
import net.raldarel.recruit.util.SiteCatalystUtil
import net.raldarel.recruit.util.StartActivityUtil

class ApplyCompleteReviewDialogFragment : DialogFragment(), View.OnClickListener {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AppCompatDialog(activity).apply {
            // FLAG_FULLSCREEN is passed as both the value and the mask, so no other window flag is
            // changed.
            window?.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setContentView(R.layout.apply_complete_review_dialog_fragment)
        }
        // With isCancelable false, back presses and outside taps do not close the dialog; only the
        // three buttons handled in onClick dismiss it.
        isCancelable = false
        // initView needs the layout that setContentView installed in the apply block above, since
        // every view lookup goes through the dialog.
        initView(dialog)
        return dialog
    }

    override fun onResume() {
        super.onResume()

        // Tracked in onResume, so each resume of the hosting screen while the dialog is showing
        // records another view.
        SiteCatalystUtil.trackEventReviewViewed(activity)
    }

    private fun initView(dialog: AppCompatDialog) {
        dialog.findViewById<Button>(R.id.apply_complete_review_button)?.setOnClickListener(this)
        dialog.findViewById<Button>(R.id.apply_complete_review_dismiss_button)?.setOnClickListener(this)
        // 2回目以降の表示時のみ「今後表示しない」を表示する
        if (PreferenceUtil.getBoolean(activity, "pref_key_showed_apply_complete_review_dialog")) {
            // The click listener is attached only in this branch, so on the first showing the
            // hidden text has no handler at all.
            dialog.findViewById<TextView>(R.id.apply_complete_review_never_show_text)?.setOnClickListener(this)
            dialog.findViewById<TextView>(R.id.apply_complete_review_never_show_text)?.visibility = View.VISIBLE
        } else {
            // First showing: the flag is false, so it is set to true and the text stays hidden; on
            // the next showing the flag is true and the text becomes visible.
            PreferenceUtil.setBoolean(activity, "pref_key_showed_apply_complete_review_dialog", true)
        }
    }

    override fun onClick(v: View?) {
        // A click for which ClickUtil.isClickEvent() returns false is dropped before any tracking,
        // preference write or dismiss.
        if (!ClickUtil.isClickEvent()) {
            return
        }
        when (v?.id) {
            R.id.apply_complete_review_button -> {
                SiteCatalystUtil.trackEventTapComment(activity)
                // The review button and the never-show text both set "showReviewFlag_2" to true;
                // the later button leaves it unchanged.
                PreferenceUtil.setBoolean(activity, "showReviewFlag_2", true)
                StartActivityUtil.openPlayStore(activity, "net.raldarel.recruit")
                dismiss()
            }

            R.id.apply_complete_review_dismiss_button -> {
                SiteCatalystUtil.trackEventTapLater(activity)
                dismiss()
            }

            R.id.apply_complete_review_never_show_text -> {
                SiteCatalystUtil.trackEventTapNoComment(activity)
                PreferenceUtil.setBoolean(activity, "showReviewFlag_2", true)
                dismiss()
            }
        }
    }

    companion object {

        const val TAG = "ApplyCompleteReviewDialogFragment"

        @JvmStatic
        fun getInstance(): ApplyCompleteReviewDialogFragment {
            return ApplyCompleteReviewDialogFragment()
        }
    }
}
