/*
 * Turns the results of per-site video lookups into either a download sheet on MainFragment or the
 * generic error toast. Each nested class takes its inputs in the constructor and does all its work
 * in one invokeSuspend call, keeping no state between calls. The resolve tasks first dismiss
 * whatever ProgressDialogHolder.progressDialog holds, then build a VideoApiData tagged "success"
 * with a site name and pass it to fragment.showDownloadSheet with two URL strings, or show
 * R.string.some_error_occured when no URL is available. ShowDownloadDialogTask only passes the
 * fragment's context to ProgressDialogHolder.getprogressDialog.
 */
package mainscreen

import android.widget.Toast
import com.google.gson.Gson
import dialogs.ProgressDialogHolder
import app.mainscreen.MainFragment
import app.mainscreen.showToast
import kotlin.jvm.internal.Ref
import sdm.video.downloader.allvideodownloader.R
import sdm.video.downloader.allvideodownloader.api.baseApi.apimodel.VideoApiData
import sdm.video.downloader.allvideodownloader.api.baseApi.apimodel.VideoUrls
import sdm.video.downloader.allvideodownloader.modelClasses.imdb.ImdbVideo
import sdm.video.downloader.allvideodownloader.modelClasses.imdb.PlaybackURLs

/**
 * Only a namespace: it has no members of its own, and its nested classes are created directly as
 * MainFragmentTasks.X.
 */
class MainFragmentTasks {

    /**
     * Holds the raw IMDb page JSON plus the URL and title for the request; originalUrl is the
     * fallback whenever parsing yields nothing usable.
     */
    class ImdbResolveTask(
        val fragment: MainFragment,
        val json: String,
        val originalUrl: String,
        val title: String
    ) {
        /**
         * Ends in one of three outcomes: a sheet listing the parsed MP4 variants, a sheet offering
         * originalUrl as the only entry, or the error toast.
         */
        fun invokeSuspend() {
            // Dismissal has its own try, so an exception there cannot skip the parsing below.
            try {
                ProgressDialogHolder.progressDialog?.dismiss()
            } catch (en: Exception) {
            }
            try {
                // Gson returns null for empty input, which the null check below handles; malformed
                // JSON throws instead and goes to the catch block.
                val imdbVideo = Gson().fromJson(json, ImdbVideo::class.java)
                if (imdbVideo != null) {
                    val videoUrlList = mutableListOf<VideoUrls>()
                    // Reading this nested chain throws if an intermediate level is missing from
                    // the JSON, so such input reaches the catch block rather than the null branch.
                    val thumbnailUrl = imdbVideo.props.pageProps.videoPlaybackData.video.thumbnail.url
                    // Built from viconst even when no MP4 variant is found, and passed as the
                    // second showDownloadSheet argument in both branches below.
                    val videoPageUrl = "https://www.imdb.com/video/" + imdbVideo.props.pageProps.viconst
                    for (playbackURLs: PlaybackURLs in imdbVideo.props.pageProps.videoPlaybackData.video.playbackURLs) {
                        // Only entries whose mimeType is exactly video/mp4 are kept; every other
                        // entry is skipped.
                        if (playbackURLs.mimeType == "video/mp4") {
                            val url = playbackURLs.url
                            // The label drops every 'p' and appends a space, so a displayName of
                            // 1080p becomes '1080 ', the same shape as the '480 ' fallback labels;
                            // that text fills both of the first two fields.
                            videoUrlList.add(
                                VideoUrls(
                                    playbackURLs.displayName.value.replace("p", "") + " ",
                                    playbackURLs.displayName.value.replace("p", "") + " ",
                                    ".mp4",
                                    url
                                )
                            )
                        }
                    }
                    // With variants found, the sheet gets the parsed thumbnail; the else branch
                    // reuses originalUrl in the thumbnail position and offers it as one 480 entry.
                    if (videoUrlList.isNotEmpty()) {
                        this.fragment.showDownloadSheet(
                            VideoApiData("success", "", "imdb", this.title, thumbnailUrl, "", "", videoUrlList),
                            videoPageUrl,
                            this.originalUrl
                        )
                    } else {
                        this.fragment.showDownloadSheet(
                            VideoApiData(
                                "success", "", "imdb", this.title,
                                this.originalUrl, "", "",
                                listOf(VideoUrls("480 ", "480 ", "mp4", this.originalUrl))
                            ),
                            videoPageUrl,
                            this.originalUrl
                        )
                    }
                } else if (this.originalUrl != "") {
                    // Parsing gave null, so originalUrl fills every URL slot, including both URL
                    // arguments of showDownloadSheet.
                    val url = this.originalUrl
                    this.fragment.showDownloadSheet(
                        VideoApiData("success", "", "imdb", this.title, url, "", "",
                            listOf(VideoUrls("480 ", "480 ", "mp4", url))),
                        url,
                        url
                    )
                } else {
                    // Reached only when parsing gave null and originalUrl is empty; this path
                    // calls Toast directly while the others go through showToast.
                    Toast.makeText(
                        this.fragment.requireContext(),
                        this.fragment.getString(R.string.some_error_occured),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } catch (e3: Exception) {
                // any failure falls back to offering the original url
                if (this.originalUrl != "") {
                    val url = this.originalUrl
                    this.fragment.showDownloadSheet(
                        VideoApiData("success", "", "imdb", this.title, url, "", "",
                            listOf(VideoUrls("480 ", "480 ", "mp4", url))),
                        url,
                        url
                    )
                } else {
                    // requireContext throws IllegalStateException if the fragment is detached, and
                    // nothing in this catch block handles that.
                    showToast(this.fragment, R.string.some_error_occured, this.fragment.requireContext(), 0)
                }
            }
        }
    }

    /**
     * Shows the generic error toast without touching the progress dialog; ErrorToastTask,
     * ErrorToastOnlyTask and ErrorToastNoDialogTask have exactly the same body.
     */
    class ShowErrorToastTask(val fragment: MainFragment) {
        fun invokeSuspend() {
            val context = this.fragment.requireContext()
            showToast(this.fragment, R.string.some_error_occured, context, 0)
        }
    }

    /**
     * The resolved URL and the value in the thumbnail position come through Ref.ObjectRef holders,
     * so invokeSuspend reads whatever is in their element fields when it runs, not their values at
     * construction.
     */
    class VeohResolveTask(
        val resolvedVideoUrl: Ref.ObjectRef<String>,
        val title: String,
        val originalUrl: Ref.ObjectRef<String>,
        val fragment: MainFragment,
        val trimmedUrl: String,
        val sanitizedUrl: String
    ) {
        fun invokeSuspend() {
            try {
                ProgressDialogHolder.progressDialog?.dismiss()
            } catch (en: Exception) {
            }
            // An empty resolved URL means the lookup found nothing, so the error toast is shown;
            // the dialog has already been dismissed either way.
            if (this.resolvedVideoUrl.element != "") {
                val url = this.resolvedVideoUrl.element
                // The non-IMDb tasks offer a single entry labelled '480 ' with extension mp4,
                // without the leading dot that the parsed IMDb entries use.
                val videoUrlList = listOf(VideoUrls("480 ", "480 ", "mp4", url))
                // Unlike the fallback Veoh task, both URL arguments here come from the constructor
                // (trimmedUrl, sanitizedUrl) rather than from the resolved URL.
                this.fragment.showDownloadSheet(
                    VideoApiData("success", "", "veoh", this.title, this.originalUrl.element, "", "", videoUrlList),
                    this.trimmedUrl,
                    this.sanitizedUrl
                )
            } else {
                val context = this.fragment.requireContext()
                showToast(this.fragment, R.string.some_error_occured, context, 0)
            }
        }
    }

    class ShowDownloadDialogTask(val fragment: MainFragment) {
        /**
         * requireContext makes this throw if the fragment is not attached when it runs.
         */
        fun invokeSuspend() {
            ProgressDialogHolder.getprogressDialog(this.fragment.requireContext())
        }
    }

    class ErrorToastTask(val fragment: MainFragment) {
        fun invokeSuspend() {
            showToast(this.fragment, R.string.some_error_occured, this.fragment.requireContext(), 0)
        }
    }

    /**
     * Only title is read through a Ref holder; videoUrl is a plain String fixed at construction
     * and also fills the thumbnail position and the third showDownloadSheet argument.
     */
    class VeohFallbackResolveTask(
        val videoUrl: String,
        val title: Ref.ObjectRef<String>,
        val fragment: MainFragment,
        val trimmedUrl: String
    ) {
        fun invokeSuspend() {
            try {
                ProgressDialogHolder.progressDialog?.dismiss()
            } catch (en: Exception) {
            }
            // An empty videoUrl shows the error toast instead of a sheet.
            if (this.videoUrl != "") {
                val url = this.videoUrl
                val videoUrlList = listOf(VideoUrls("480 ", "480 ", "mp4", url))
                this.fragment.showDownloadSheet(
                    VideoApiData("success", "", "veoh", this.title.element, url, "", "", videoUrlList),
                    this.trimmedUrl,
                    url
                )
            } else {
                val context = this.fragment.requireContext()
                showToast(this.fragment, R.string.some_error_occured, context, 0)
            }
        }
    }

    class ErrorToastOnlyTask(val fragment: MainFragment) {
        fun invokeSuspend() {
            val context = this.fragment.requireContext()
            showToast(this.fragment, R.string.some_error_occured, context, 0)
        }
    }

    /**
     * Same shape as VeohFallbackResolveTask, except the title is a plain String and the site tag
     * is utreon.
     */
    class UtreonResolveTask(
        val videoUrl: String,
        val title: String,
        val fragment: MainFragment,
        val trimmedUrl: String
    ) {
        fun invokeSuspend() {
            try {
                ProgressDialogHolder.progressDialog?.dismiss()
            } catch (en: Exception) {
            }
            if (this.videoUrl != "") {
                val url = this.videoUrl
                val videoUrlList = listOf(VideoUrls("480 ", "480 ", "mp4", url))
                // videoUrl fills the thumbnail position, the single entry and the third argument;
                // trimmedUrl is the only other URL passed.
                this.fragment.showDownloadSheet(
                    VideoApiData("success", "", "utreon", this.title, this.videoUrl, "", "", videoUrlList),
                    this.trimmedUrl,
                    this.videoUrl
                )
            } else {
                val context = this.fragment.requireContext()
                showToast(this.fragment, R.string.some_error_occured, context, 0)
            }
        }
    }

    class ErrorToastNoDialogTask(val fragment: MainFragment) {
        fun invokeSuspend() {
            val context = this.fragment.requireContext()
            showToast(this.fragment, R.string.some_error_occured, context, 0)
        }
    }

    /**
     * Mirrors VeohFallbackResolveTask with the site tag tumblr; the title is read from its Ref
     * holder when invokeSuspend runs.
     */
    class TumblrResolveTask(
        val videoUrl: String,
        val title: Ref.ObjectRef<String>,
        val fragment: MainFragment,
        val trimmedUrl: String
    ) {
        fun invokeSuspend() {
            try {
                ProgressDialogHolder.progressDialog?.dismiss()
            } catch (en: Exception) {
            }
            // Like the other resolve tasks, an empty videoUrl shows the error toast instead of a
            // sheet.
            if (this.videoUrl != "") {
                val url = this.videoUrl
                val videoUrlList = listOf(VideoUrls("480 ", "480 ", "mp4", url))
                // trimmedUrl goes second and the resolved URL third, the same order as the Veoh
                // fallback.
                this.fragment.showDownloadSheet(
                    VideoApiData("success", "", "tumblr", this.title.element, url, "", "", videoUrlList),
                    this.trimmedUrl,
                    url
                )
            }
            else {
                val context = this.fragment.requireContext()
                showToast(this.fragment, R.string.some_error_occured, context, 0)
            }
        }
    }

    /**
     * The only error task that dismisses the progress dialog before showing the toast; the
     * dismissal is wrapped in its own try, so the toast still runs if dismissing throws.
     */
    class DismissDialogErrorToastTask(val fragment: MainFragment) {
        fun invokeSuspend() {
            try {
                ProgressDialogHolder.progressDialog?.dismiss()
            } catch (en: Exception) {
            }
            val context = this.fragment.requireContext()
            showToast(this.fragment, R.string.some_error_occured, context, 0)
        }
    }
}
