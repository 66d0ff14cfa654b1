/*
 * Holds the base thumbnail string that Video reaches through thumbs.
 */
package sdm.video.downloader.allvideodownloader.api.vimeoApi.dataclass

import androidx.annotation.Keep

@Keep
data class Thumbs(
    val base: String
)
