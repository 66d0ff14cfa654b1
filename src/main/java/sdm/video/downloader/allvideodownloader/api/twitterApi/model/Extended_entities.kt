/*
 * Same shape as Entities: one list of Media, declared non-null.
 */
package sdm.video.downloader.allvideodownloader.api.twitterApi.model

import androidx.annotation.Keep

@Keep
data class Extended_entities(
    val media: List<Media>
)
