package app.mainscreen

import app.dialogs.ProgressDialogHolder
import sdm.video.downloader.allvideodownloader.api.baseApi.apimodel.VideoApiData
import sdm.video.downloader.allvideodownloader.api.baseApi.apimodel.VideoUrls
import kotlin.jvm.internal.Ref

// Handles TikTok result, showing the download sheet and updating information
class TikTokResultHandler(
    private val url: String,
    private val nameRef: Ref.ObjectRef<String>,
    private val fragment: MainFragment,
    private val title: String
) {
    /**
     * Closes the progress dialog and opens a "480 " mp4 download sheet for a non-empty url.
     */
    suspend fun invoke() {
        try {
            ProgressDialogHolder.progressDialog?.dismiss()
        } catch (e: Exception) {
            // Handle the exception silently
        }

        // With an empty url, only the dialog is closed and no message is shown.
        if (url != "") {
            // Update the download sheet and information
            val urls = VideoUrls("480 ", "480 ", "mp4", url)
            val data = VideoApiData("success", "", "tiktok", nameRef.element, url, "", "", mutableListOf(urls))
            fragment.showDownloadSheet(data, title, url)
        }
    }
}
