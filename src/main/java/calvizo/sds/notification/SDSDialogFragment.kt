/*
 * Builds an AlertDialog from a title and message stored in the fragment's arguments, plus buttons
 * and listeners held in plain fields. Callers create it with create(), set buttons and the cancel
 * listener before adding it, and onCreateDialog reads those fields. A fragment restored from saved
 * state dismisses itself, because the fields are not kept. The back key cancels the dialog only
 * while the fragment is cancelable, and outside touches never close it.
 */
package calvizo.sds.notification

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import androidx.fragment.app.DialogFragment

open class SDSDialogFragment : DialogFragment() {

    /**
     * Receives the AlertDialog right after builder.create(), before the dismiss and key listeners
     * are attached.
     */
    interface OnDialogCreatedListener {
        fun onDialogCreated(dialog : AlertDialog)
    }

    private var dialogCreatedListener : OnDialogCreatedListener? = null
    private var mDismissListener : DialogInterface.OnDismissListener? = null
    private var cancelListener : DialogInterface.OnCancelListener? = null
    /**
     * Button text is used only when the matching listener is set.
     */
    private var positiveText = ""
    private var negativeText = ""
    private var positiveListener : DialogInterface.OnClickListener? = null
    private var negativeListener : DialogInterface.OnClickListener? = null


    fun setOnCancelListener(cancelListener : DialogInterface.OnCancelListener) {
        this.cancelListener = cancelListener
    }

    fun setPositiveButton(text : String, listener : DialogInterface.OnClickListener) {
        positiveText = text
        positiveListener = listener
    }

    fun setNegativeButton(text : String, listener : DialogInterface.OnClickListener) {
        negativeText = text
        negativeListener = listener
    }

    /**
     * DialogFragment sets itself as the dialog's cancel listener, so cancels land here and are
     * forwarded. With no listener set, a cancel just closes the dialog.
     */
    override fun onCancel(dialog : DialogInterface) {
        if (cancelListener != null) {
            cancelListener!!.onCancel(dialog)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Buttons and listeners live only in fields, so a fragment rebuilt from saved state would
        // come back without them; it closes, and a later check shows the notice again.
        if (savedInstanceState != null) {
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // activity is the host FragmentActivity; the dialog is built only once the fragment is
        // attached.
        val builder : AlertDialog.Builder = AlertDialog.Builder(activity)
        if (arguments != null) {
            val title = arguments!!.getString("title")
            if (title != null) {
                builder.setTitle(title)
            }
        }
        if (arguments != null) {
            val message = arguments!!.getString("message")
            if (message != null) {
                builder.setMessage(message)
            }
        }
        if (positiveListener != null) {
            builder.setPositiveButton(positiveText, positiveListener)
        }
        if (negativeListener != null) {
            builder.setNegativeButton(negativeText, negativeListener)
        }
        if (cancelListener != null) {
            builder.setOnCancelListener(cancelListener)
        }
        val dialog : AlertDialog = builder.create()

        if (dialogCreatedListener != null) {
            dialogCreatedListener!!.onDialogCreated(dialog)
        }
        if (mDismissListener != null) {
            dialog.setOnDismissListener(mDismissListener)
        }
        // Back-key handling goes through handleBackKey. For example, setCancelable(false) from
        // createDialogFragment makes the back key do nothing here.
        dialog.setOnKeyListener({ dialog, keyCode, event -> handleBackKey(this, dialog, keyCode, event) })
        dialog.setCanceledOnTouchOutside(false)

        return dialog
    }

    // 戻るキーでダイアログを閉じる
    private fun handleBackKey(dialogFragment : SDSDialogFragment, dialog : DialogInterface, keyCode : Int, event : KeyEvent) : Boolean {
        // Acting only on ACTION_UP gives one cancel per key press, since both down and up reach
        // this listener; returning true consumes the event.
        if (dialogFragment.isCancelable() && keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP)
        {
            dialog.cancel()
            return true
        }
        return false
    }

    companion object {
        /**
         * Title and message go into arguments, which survive recreation, unlike the buttons and
         * listeners.
         */
        fun create(title : String, message : String) : SDSDialogFragment {
            val dialogFragment = SDSDialogFragment()
            val args = Bundle()
            args.putString("title", title)
            args.putString("message", message)
            dialogFragment.arguments = args
            return dialogFragment
        }
    }
}
