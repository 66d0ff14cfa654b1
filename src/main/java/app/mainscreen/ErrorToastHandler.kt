package app.mainscreen

import app.dialogs.ProgressDialogHolder
import sdm.video.downloader.allvideodownloader.R

// Coroutine to handle errors by dismissing the progress dialog and showing an error toast
class ErrorToastHandler(private val fragment: MainFragment) {
    /**
     * Closes any open progress dialog and then shows the generic error toast.
     */
    suspend fun invoke() {
        // Attempt to dismiss the progress dialog
        try {
            // Swallowing errors here keeps the toast from being skipped.
            ProgressDialogHolder.progressDialog?.dismiss()
        } catch (e: Exception) {
            // Any exception while dismissing the dialog is ignored
        }

        // Show an error toast message
        showToast(fragment, R.string.some_error_occured, fragment.requireContext(), 0)
    }
}
