package app.mainscreen

import app.dialogs.ProgressDialogHolder
import sdm.video.downloader.allvideodownloader.api.baseApi.apimodel.VideoApiData
import sdm.video.downloader.allvideodownloader.api.baseApi.apimodel.VideoUrls
import kotlin.jvm.internal.Ref

class LikeeResultHandler(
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
            // Handle the case where the dialog could not be dismissed
        }

        // With an empty url, only the dialog is closed and no message is shown.
        if (url != "") {
            // If the URL is valid, map it and show the download sheet
            val urls = VideoUrls("480 ", "480 ", "mp4", url)
            val data = VideoApiData(
                "success", "", "likee", nameRef.element, url,
                "", "", mutableListOf(urls)
            )
            fragment.showDownloadSheet(data, title, url)
        }
    }
}
