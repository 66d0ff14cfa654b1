/*
 * Groups a video's numeric id, title, duration, embed code and thumbnails.
 */
package sdm.video.downloader.allvideodownloader.api.vimeoApi.dataclass

import androidx.annotation.Keep

@Keep
data class Video(
    val duration: Int,
    val thumbs: Thumbs,
    val id: Int,
    val embed_code: String,
    val title: String
)
