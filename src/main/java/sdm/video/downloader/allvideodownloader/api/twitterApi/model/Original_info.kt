/*
 * Holds a media item's original width and height as integers.
 */
package sdm.video.downloader.allvideodownloader.api.twitterApi.model

import androidx.annotation.Keep

@Keep
data class Original_info(
    val width: Int,
    val height: Int
)
