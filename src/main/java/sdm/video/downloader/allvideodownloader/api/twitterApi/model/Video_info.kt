/*
 * Carries a duration that may be null, held as a string, and a non-null list of Variants entries.
 */
package sdm.video.downloader.allvideodownloader.api.twitterApi.model

import androidx.annotation.Keep

@Keep
data class Video_info(
    val duration_millis: String?,
    val variants: List<Variants>
)
