/*
 * Fetches metadata for one pin and, when a 720p video is listed, hands it to the fragment's
 * download sheet. The pin id is cut from the shared link, placed in a resource request URL and
 * sent through the fragment's pinterestService. The title, medium thumbnail, post path and video
 * entry are packed into a VideoApiData holding one VideoUrls entry. Each failure path, whether a
 * null result, a missing 720p entry or a thrown exception, dismisses the shared progress dialog
 * and shows the same error toast on the main thread.
 */
package app.mainscreen

import android.util.Log
import android.widget.Toast
import app.dialogs.ProgressDialogHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import sdm.video.downloader.allvideodownloader.R
import sdm.video.downloader.allvideodownloader.api.baseApi.apimodel.VideoApiData
import sdm.video.downloader.allvideodownloader.api.baseApi.apimodel.VideoUrls
import sdm.video.downloader.allvideodownloader.api.pinterestApi.pinterestmodel.videoData

class DownloadPinterestVideoTask(
    private val pinUrl: String,
    private val fragment: MainFragment
) {

    /**
     * Must run in a coroutine; UI work switches to Dispatchers.Main through withContext, while the
     * request runs on the caller's dispatcher.
     */
    suspend fun download() {
        try {
            // Pin id is whatever follows "/pin/" in the shared link, without slashes
            val pinId = pinUrl.substringAfter("/pin/").replace("/", "")
            // The pin id appears twice, in source_url and in the JSON options, which also name the
            // field set key unauth_react_main_pin.
            val requestUrl =
                "https://www.pinterest.com/resource/PinResource/get/?source_url=/pin/$pinId/&data={\"options\" : {\"field_set_key\" : \"unauth_react_main_pin\",\"id\" : \"$pinId\"}}"
            Log.i("pinterest", "downloadPinterestVideo: $requestUrl")
            val result = fragment.pinterestService.getvideos(requestUrl)
            Log.i("pinterest", "downloadPinterestVideo: result ===> $result")

            if (result == null) {
                withContext(Dispatchers.Main) {
                    try { ProgressDialogHolder.dialog?.dismiss() } catch (e: Exception) {}
                    Toast.makeText(fragment.requireContext(), fragment.getString(R.string.some_error_occured), Toast.LENGTH_SHORT).show()
                }
                return
            }

            val title: String
            val thumbnailUrl: String
            val postUrl: String
            val vi: videoData?

            try {
                // A failure while reading these nested fields falls to the inner catch, so the
                // outer catch only sees request or URL errors.
                title = result.resource_response.data.title
                thumbnailUrl = result.resource_response.data.image_medium_url
                postUrl = "https://www.pinterest.com/${result.resource_response.data.seo_url}"
                // Only the V_720P key is read; if the map lacks it, vi is null and the else branch
                // below shows the error.
                vi = result.resource_response.data.videos.video_list["V_720P"]

                withContext(Dispatchers.Main) {
                    if (vi != null) {
                        val videoData = VideoUrls(
                            vi.width,
                            vi.width,
                            ".mp4",
                            vi.url
                        )
                        val items = VideoApiData(
                            "success",
                            "",
                            "pinterest",
                            title,
                            thumbnailUrl,
                            vi.duration.toString(),
                            "",
                            arrayListOf(videoData)
                        )
                        // The sheet is shown before the dialog closes, and dismiss errors are
                        // swallowed so they never reach the catch blocks.
                        fragment.showDownloadSheet(items, postUrl, "")
                        try { ProgressDialogHolder.dialog?.dismiss() } catch (e: Exception) {}
                    } else {
                        try { ProgressDialogHolder.dialog?.dismiss() } catch (e: Exception) {}
                        Toast.makeText(fragment.requireContext(), fragment.getString(R.string.some_error_occured), Toast.LENGTH_SHORT).show()
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    try { ProgressDialogHolder.dialog?.dismiss() } catch (e: Exception) {}
                    Toast.makeText(fragment.requireContext(), fragment.getString(R.string.some_error_occured), Toast.LENGTH_SHORT).show()
                }
            }
        } catch (e: Exception) {
            // After printing the stack trace, this path does the same dismiss-and-toast as the
            // others.
            e.printStackTrace()
            withContext(Dispatchers.Main) {
                try { ProgressDialogHolder.dialog?.dismiss() } catch (e: Exception) {}
                Toast.makeText(fragment.requireContext(), fragment.getString(R.string.some_error_occured), Toast.LENGTH_SHORT).show()
            }
        }
    }
}
