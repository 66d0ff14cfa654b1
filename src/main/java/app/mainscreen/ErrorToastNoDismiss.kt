package app.mainscreen

import sdm.video.downloader.allvideodownloader.R

// Coroutine to show an error toast without dismissing the progress dialog
class ErrorToastNoDismiss(private val fragment: MainFragment) {
    /**
     * Only shows the toast, so a progress dialog that is already open stays visible.
     */
    suspend fun invoke() {
        // Show an error toast message
        showToast(fragment, R.string.some_error_occured, fragment.requireContext(), 0)
    }
}
