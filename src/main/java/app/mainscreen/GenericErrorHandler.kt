package app.mainscreen

import app.dialogs.ProgressDialogHolder
import sdm.video.downloader.allvideodownloader.R

// Coroutine for handling generic errors, dismissing the progress dialog, and showing an error toast
class GenericErrorHandler(private val fragment: MainFragment) {
    /**
     * Closes any open progress dialog and then shows the generic error toast.
     */
    suspend fun invoke() {
        // Attempt to dismiss the progress dialog if it's showing
        try {
            // Exceptions from dismissing are ignored so that the error toast still appears.
            ProgressDialogHolder.progressDialog?.dismiss()
        } catch (e: Exception) {
            // The dialog cannot be dismissed; nothing to do
        }

        // Show a toast message indicating a generic error
        showToast(fragment, R.string.some_error_occured, fragment.requireContext(), 0)
    }
}
