/*
 * Root of the tree: request leads to the streams and video to the details, and only title can be
 * reassigned.
 */
package sdm.video.downloader.allvideodownloader.api.vimeoApi.dataclass

import androidx.annotation.Keep

@Keep
data class VimeoVideoData(
    val request: Request,
    val video: Video,
    val view: Int,
    var title: String,
    val vimeo_url: String,
)
