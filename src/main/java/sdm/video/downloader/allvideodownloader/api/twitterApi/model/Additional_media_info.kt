/*
 * Carries a media item's optional title and description, plus two required true/false flags.
 */
package sdm.video.downloader.allvideodownloader.api.twitterApi.model

import androidx.annotation.Keep

@Keep
data class Additional_media_info(
    val title: String?,
    val description: String?,
    val embeddable: Boolean,
    val monetizable: Boolean
)
