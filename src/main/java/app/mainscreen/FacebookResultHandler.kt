/*
 * Finishes a Facebook lookup: closes the shared progress dialog, then either wraps the found URL
 * as one SD mp4 entry and opens the fragment's download sheet, or shows the generic error toast
 * when the URL is empty.
 */
package app.mainscreen

import app.dialogs.ProgressDialogHolder
import sdm.video.downloader.allvideodownloader.R
import sdm.video.downloader.allvideodownloader.api.baseApi.apimodel.VideoApiData
import sdm.video.downloader.allvideodownloader.api.baseApi.apimodel.VideoUrls
import kotlin.jvm.internal.Ref

class FacebookResultHandler(
    private val url: String,
    private val nameRef: Ref.ObjectRef<String>,
    private val fragment: MainFragment,
    private val title: String
) {
    suspend fun invoke() {
        try {
            ProgressDialogHolder.progressDialog?.dismiss()
        } catch (e: Exception) {
        }

        if (url != "") {
            // If the URL is valid, map it and show the download sheet
            val urls = VideoUrls("SD ", "SD ", "mp4", url)
            // nameRef.element is read when invoke runs, so it holds whatever the lookup last
            // stored there.
            val data = VideoApiData(
                "success", "", "facebook", nameRef.element, url, "", "", mutableListOf(urls)
            )
            fragment.showDownloadSheet(data, title, url)
        } else {
            // If the URL is empty, show an error message
            showToast(fragment, R.string.some_error_occured, fragment.requireContext(), 0)
        }
    }
}
