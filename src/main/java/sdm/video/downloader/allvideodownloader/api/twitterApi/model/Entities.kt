/*
 * Wraps a single list of Media entries, declared non-null.
 */
package sdm.video.downloader.allvideodownloader.api.twitterApi.model

import androidx.annotation.Keep

@Keep
data class Entities(
    val media: List<Media>
)
