/*
 * Finishes an Instagram lookup: dismisses the shared progress dialog, and if a URL was found,
 * builds one VideoUrls entry and opens the fragment's download sheet; an empty URL shows nothing.
 */
package app.mainscreen

import app.dialogs.ProgressDialogHolder
import sdm.video.downloader.allvideodownloader.api.baseApi.apimodel.VideoApiData
import sdm.video.downloader.allvideodownloader.api.baseApi.apimodel.VideoUrls
import kotlin.jvm.internal.Ref

// Handles Instagram result, showing the download sheet and updating information
class InstagramResultHandler(
    private val url: String,
    private val nameRef: Ref.ObjectRef<String>,
    private val handleRef: Ref.ObjectRef<String>,
    private val extRef: Ref.ObjectRef<String>,
    private val fragment: MainFragment,
    private val title: String
) {
    suspend fun invoke() {
        try {
            ProgressDialogHolder.progressDialog?.dismiss()
        } catch (e: Exception) {
            // Handle the exception silently
        }

        if (url != "") {
            // Update the download sheet and information
            val urls = VideoUrls(nameRef.element, nameRef.element, handleRef.element, url)
            // extRef goes in the fourth argument, where the other handlers pass nameRef.
            val data = VideoApiData("success", "", "instagram", extRef.element, url, "", "", mutableListOf(urls))
            fragment.showDownloadSheet(data, title, url)
        }
    }
}
