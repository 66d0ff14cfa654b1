/*
 * One video variant; only quality defaults to empty, the rest are required.
 */
package sdm.video.downloader.allvideodownloader.api.baseApi.apimodel

import androidx.annotation.Keep

@Keep
data class VideoUrls(
    val quality: String = "",
    val resolution: String,
    val ext: String,
    val url: String
)
