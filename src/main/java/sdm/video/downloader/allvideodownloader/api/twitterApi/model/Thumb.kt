/*
 * Same shape as Small: integer width and height plus a resize string that may be null.
 */
package sdm.video.downloader.allvideodownloader.api.twitterApi.model

import androidx.annotation.Keep

@Keep
data class Thumb(
    val w: Int,
    val h: Int,
    val resize: String?
)
