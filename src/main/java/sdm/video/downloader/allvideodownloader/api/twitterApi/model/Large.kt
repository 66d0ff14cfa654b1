/*
 * A size variant with integer width and height and an optional resize string.
 */
package sdm.video.downloader.allvideodownloader.api.twitterApi.model

import androidx.annotation.Keep

@Keep
data class Large(
    val w: Int,
    val h: Int,
    val resize: String?
)
