/*
 * Describes one media variant as three nullable strings; bitrate must be parsed before it can be
 * compared numerically.
 */
package sdm.video.downloader.allvideodownloader.api.twitterApi.model

import androidx.annotation.Keep

@Keep
data class Variants(
    val bitrate: String?,
    val content_type: String?,
    val url: String?
)
