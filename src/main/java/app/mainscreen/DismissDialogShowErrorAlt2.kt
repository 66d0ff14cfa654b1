/*
 * Closes the shared progress dialog, ignoring any exception from doing so, then shows the generic
 * error toast.
 */
package app.mainscreen

import android.widget.Toast
import dialogs.ProgressDialogHolder
import sdm.video.downloader.allvideodownloader.R

private suspend fun MainFragment.dismissDialogShowErrorAlt2() {
    try { ProgressDialogHolder.dialog?.dismiss() } catch (e: Exception) { /* no-op */ }
    showToast(this, R.string.some_error_occured, requireContext(),
Toast.LENGTH_SHORT)
}
