/*
 * Same fields as Large: integer width and height, plus an optional resize string.
 */
package sdm.video.downloader.allvideodownloader.api.twitterApi.model

import androidx.annotation.Keep

@Keep
data class Medium(
    val w: Int,
    val h: Int,
    val resize: String?
)
