/*
 * Turns a Vimeo page URL into a list of progressive MP4 links and shows them in the fragment's
 * download sheet. The last path segment of the URL is used as the video id. The config is fetched
 * through vimeoService at AdConfig.lastPath + id + "/config". Each progressive file becomes a
 * VideoUrls entry, and all of them are wrapped in one VideoApiData. All dialog, sheet and toast
 * work is switched onto Dispatchers.Main.
 */
package app.mainscreen

import android.util.Log
import app.gallery.AdConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import dialogs.ProgressDialogHolder
import sdm.video.downloader.allvideodownloader.R
import sdm.video.downloader.allvideodownloader.api.baseApi.apimodel.VideoApiData
import sdm.video.downloader.allvideodownloader.api.baseApi.apimodel.VideoUrls
import sdm.video.downloader.allvideodownloader.api.vimeoApi.dataclass.VimeoVideoData
import java.util.regex.Pattern

suspend fun MainFragment.vimeoExtraction(url: String) {
    val VIMEO_PATTERN: Pattern = Pattern.compile("https://vimeo.com/\\d+")

    // The match is a case-insensitive substring test, so the prefix may appear anywhere in the
    // string.
    if (url.contains("https://vimeo.com/", ignoreCase = true)) {
        // Split the URL by "/"
        val urlParts: List<String> = url.substringBefore("?").trimEnd('/').split("/")
        // Get the last part of the URL
        val lastPart: String = urlParts.get(urlParts.size - 1)

        try {
            val vids: VimeoVideoData? =
                vimeoService.extractVimeoVideoUrls(AdConfig.lastPath + lastPart + "/config")
            // A non-null top-level title in the response is taken as the not-available case. The
            // metadata shown to the user comes from vids.video instead.
            if (vids?.title != null) {
                withContext(Dispatchers.Main) {
                    VideoNotAvailableHandler(this@vimeoExtraction).invoke()
                }
            } else {
                if (vids != null) {
                    val urls = ArrayList<VideoUrls>()
                    for (file in vids.request.files.progressive) {
                        // Quality "720p" becomes "720 " (a case-insensitive replace of p with a
                        // space), and that value fills both of the first two fields.
                        var item: VideoUrls = VideoUrls(
                            file.quality.replace("p", " ", true),
                            file.quality.replace("p", " ", true), "mp4", file.url
                        )
                        urls.add(item)
                    }

                    // Status is fixed to "success" and the source to "vimeo". The duration is
                    // passed on as text.
                    val list = VideoApiData(
                        "success",
                        "",
                        "vimeo",
                        vids.video.title,
                        vids.video.thumbs.base,
                        vids.video.duration.toString(),
                        "",
                        urls
                    )

                    withContext(Dispatchers.Main) {
                        try {
                            // Any exception from dismissing is swallowed so the sheet is still
                            // shown.
                            ProgressDialogHolder.dialog?.dismiss()
                        } catch (_: Exception) {
                        }
                        showDownloadSheet(list, url, "")
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        try {
                            ProgressDialogHolder.dialog?.dismiss()
                        } catch (_: Exception) {
                        }
                        MainUtils.showToast(
                            this@vimeoExtraction,
                            R.string.some_error_occured,
                            requireContext(),
                            0
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure from the fetch or from reading the response lands here. It is logged,
            // and then the same error toast is shown.
            withContext(Dispatchers.Main) {
                Log.i("vimeo", "onEror: $e")
                try {
                    ProgressDialogHolder.dialog?.dismiss()
                } catch (_: Exception) {
                }
                MainUtils.showToast(this@vimeoExtraction, R.string.some_error_occured, requireContext(), 0)
            }
        }
    } else {
        // Non-Vimeo URLs get the error toast without any network call.
        withContext(Dispatchers.Main) {
            Log.i("data", "vimeoExtraction: not match ")
            try {
                ProgressDialogHolder.dialog?.dismiss()
            } catch (_: Exception) {
            }
            MainUtils.showToast(this@vimeoExtraction, R.string.some_error_occured, requireContext(), 0)
        }
    }
}
