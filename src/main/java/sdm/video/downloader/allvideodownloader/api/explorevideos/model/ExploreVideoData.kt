/*
 * One video entry with pixel size and several URLs, with hasAudio and duration kept as strings.
 */
package sdm.video.downloader.allvideodownloader.api.explorevideos.model

import androidx.annotation.Keep

@Keep
data class ExploreVideoData(
    val width: Int,
    val height: Int,
    val url: String,
    val webpUrl: String,
    val hasAudio: String,
    val duration: String,
    val vp8Url: String,
    val h265Url: String,
    val vp9Url: String

)
