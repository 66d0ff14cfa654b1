/*
 * Plain value holder pairing an integer width and height with a resize string that may be null.
 */
package sdm.video.downloader.allvideodownloader.api.twitterApi.model

import androidx.annotation.Keep

@Keep
data class Small(
    val w: Int,
    val h: Int,
    val resize: String?
)
