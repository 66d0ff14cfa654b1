package app.mainscreen

import app.dialogs.ProgressDialogHolder
import sdm.video.downloader.allvideodownloader.R

// Coroutine to handle the case when a video is not available
class VideoNotAvailableHandler(private val fragment: MainFragment) {
    /**
     * Closes any open progress dialog and then shows the video-not-available toast.
     */
    suspend fun invoke() {
        // Dismiss the progress dialog if it's showing
        try {
            // Errors from dismissing are ignored so that the message still appears.
            ProgressDialogHolder.progressDialog?.dismiss()
        } catch (e: Exception) {
            // The dialog cannot be dismissed; nothing to do
        }

        // Show a toast message indicating the video is not available
        showToast(fragment, R.string.video_not_avaliale, fragment.requireContext(), 0)
    }
}
