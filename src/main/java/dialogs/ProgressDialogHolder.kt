package dialogs

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar

/**
 * The one progress dialog shown while a page's video links are looked up. Whoever gets the result
 * (or the error) dismisses it through here; `progressDialog` and `dialog` are the same dialog.
 */
object ProgressDialogHolder {
    @JvmField
    var dialog: Dialog? = null

    /**
     * Both names read and write the one field, so setting either to null clears both.
     */
    var progressDialog: Dialog?
        get() = dialog
        set(value) {
            dialog = value
        }

    /** Replaces any dialog still showing with a new, non-cancelable spinner. */
    @JvmStatic
    fun showProgress(context: Context) {
        // Any failure dismissing the old dialog is dropped, so the new one is still created and
        // shown.
        try {
            dialog?.dismiss()
        } catch (ignored: Exception) {
        }
        dialog = Dialog(context).apply {
            setContentView(ProgressBar(context))
            setCancelable(false)
            show()
        }
    }

    /**
     * This shows a new dialog, the same as showProgress; nothing is returned.
     */
    @JvmStatic
    fun getprogressDialog(context: Context) = showProgress(context)
}
