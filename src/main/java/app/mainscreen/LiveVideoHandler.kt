package app.mainscreen

import app.dialogs.ProgressDialogHolder
import sdm.video.downloader.allvideodownloader.R

// Coroutine to handle the case when a video is a live video and cannot be played
class LiveVideoHandler(private val fragment: MainFragment) {
    /**
     * Closes any open progress dialog and then shows the live-video toast.
     */
    suspend fun invoke() {
        // Dismiss the progress dialog if it's showing
        try {
            // Failures while dismissing are ignored, so the toast is always shown.
            ProgressDialogHolder.progressDialog?.dismiss()
        } catch (e: Exception) {
            // The dialog cannot be dismissed; nothing to do
        }

        // Show a toast message indicating the video cannot be played
        showToast(fragment, R.string.live_video_cannnot_be_played, fragment.requireContext(), 0)
    }
}
