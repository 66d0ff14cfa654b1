/*
 * Click handler for the copied-link dialog. It hides the soft keyboard, opens the copied URL in
 * MainFragment, logs the visit and then dismisses the dialog.
 */
package app.mainscreen

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog

class CopyLinkDialogClickListener(private val fragment: MainFragment, private val url: String, private val deleteDialog: AlertDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.logEvent("link_copied_go")
        //  force to close keyboard
        try {
            val activity = fragment.activity
            if (activity != null) {
                val imm: InputMethodManager = activity.getSystemService(
                    Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // The fallback to a new unattached View means the call always has a View to read a
                // window token from, even when nothing in the activity has focus.
                imm.hideSoftInputFromWindow(
                    (activity.currentFocus ?: View(activity)).windowToken, 0)
            }
        } catch (e: Exception) {
        }
        // Keyboard errors are swallowed above, so the URL still loads and the dialog still closes.
        fragment.loadUrl(url)
        try {
            fragment.logEvent("Main_screen_open_website_by_autoFetch")
        } catch (e: Exception) {
        }
        deleteDialog.dismiss()
    }
}
