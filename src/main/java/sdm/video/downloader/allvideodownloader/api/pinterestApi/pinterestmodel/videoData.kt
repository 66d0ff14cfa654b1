/*
 * Holds one video's address, width, height, duration and thumbnail, all kept as strings.
 */
package sdm.video.downloader.allvideodownloader.api.pinterestApi.pinterestmodel

import androidx.annotation.Keep

@Keep
data class videoData(
    val url: String,
    val width: String,
    val height: String,
    val duration: String,
    val thumbnail: String
)
