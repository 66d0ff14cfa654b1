package app.mainscreen

import app.dialogs.ProgressDialogHolder
import sdm.video.downloader.allvideodownloader.R

/**
 * Closes any open progress dialog and then shows the generic error toast.
 */
class DismissAndErrorToast(private val fragment: MainFragment) {
    suspend fun invoke() {
        // Dismiss the progress dialog if it's showing
        try {
            // Exceptions from dismissing are swallowed so that the toast below is always shown.
            ProgressDialogHolder.progressDialog?.dismiss()
        } catch (e: Exception) {
            // The dialog cannot be dismissed; nothing to do
        }

        // Show an error toast
        showToast(fragment, R.string.some_error_occured, fragment.requireContext(), 0)
    }
}
