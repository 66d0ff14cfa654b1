/*
 * Describes one progressive stream: its url, mime type, quality label, frame rate and pixel size.
 */
package sdm.video.downloader.allvideodownloader.api.vimeoApi.dataclass

import androidx.annotation.Keep

@Keep
data class Progressive(
    val profile: Int,
    val width: Int,
    val mime: String,
    val fps: Int,
    val url: String,
    val cdn: String,
    val quality: String,
    val id: String,
    val origin: String,
    val height: Int
)
