/*
 * Wraps an already-resolved 9GAG video link in a VideoApiData with a single quality and opens the
 * download sheet for it. It first closes the shared progress dialog.
 */
package app.mainscreen

import dialogs.ProgressDialogHolder
import kotlin.jvm.internal.Ref
import sdm.video.downloader.allvideodownloader.api.baseApi.apimodel.VideoApiData
import sdm.video.downloader.allvideodownloader.api.baseApi.apimodel.VideoUrls

suspend fun MainFragment.deliverNinegagVideo(videoId: String, videoUrl: Ref.ObjectRef<String>, videoTitle: Ref.ObjectRef<String>, url: String) {
    try {
        ProgressDialogHolder.dialog?.dismiss()
    } catch (e: Exception) {
        // no-op
    }

    // An empty id stops here, with the dialog already closed and no sheet shown.
    if (videoId == "") {
        return
    }

    // The only quality entry is labelled 480 and points at the same link.
    val videoApiData = VideoApiData(
        "success",
        "",
        "9gag",
        videoTitle.element,
        videoUrl.element,
        "",
        "",
        arrayListOf(VideoUrls("480 ", "480 ", "mp4", videoUrl.element)))

    showDownloadSheet(videoApiData, url, videoUrl.element)
}
