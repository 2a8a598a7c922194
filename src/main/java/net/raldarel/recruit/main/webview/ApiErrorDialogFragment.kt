/*
 * Shows a non-cancelable network error dialog with retry and cancel buttons, and tells an optional
 * listener which button was tapped before dismissing itself. The listener lives only in an
 * ordinary field, not in the arguments or saved state, so it has to be set on each instance; while
 * it is null, a tap simply closes the dialog.
 */
package net.raldarel.recruit.main.webview

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.DialogFragment
import java.util.EventListener
import net.raldarel.recruit.R

class ApiErrorDialogFragment : DialogFragment() {
    private var listener: ApiErrorDialogListener? = null

    fun getListener(): ApiErrorDialogListener? = listener

    fun setListener(listener: ApiErrorDialogListener) {
        this.listener = listener
    }

    companion object {
        const val TAG = "NetWorkErrorDialogFragment"

        /**
         * コンストラクタ
         */
        fun newInstance(): ApiErrorDialogFragment {
            val fragment = ApiErrorDialogFragment()
            return fragment
        }
    }

    /**
     * NetWorkエラーが発生した場合に表示
     */
    public override fun onCreateDialog(savedInstanceState: Bundle?): AppCompatDialog {
        val builder = AlertDialog.Builder(requireActivity())
        builder.setTitle(R.string.net_error_title)
        builder.setMessage(R.string.net_error_message)
        builder.setPositiveButton(R.string.label_retry_button) { dialog, which ->
            listener?.onNetWorkErrorDialogRetryClick()
            dismiss()
        }
        builder.setNegativeButton(R.string.label_negative_button) { dialog, which ->
            listener?.onNetWorkErrorDialogCancelClick()
            dismiss()
        }
        // With this false, back presses and outside taps do not close the dialog, so the user has
        // to pick retry or cancel.
        this.isCancelable = false
        return builder.create()
    }

    /**
     * ApiErrorDialogFragmentではいずれかのボタンが押された場合に実行するリスナ
     */
    interface ApiErrorDialogListener: EventListener {
        fun onNetWorkErrorDialogRetryClick()
        fun onNetWorkErrorDialogCancelClick()
    }
}
