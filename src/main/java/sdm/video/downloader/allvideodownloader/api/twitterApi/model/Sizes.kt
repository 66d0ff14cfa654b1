/*
 * Groups four size variants (thumb, large, medium and small), none declared nullable.
 */
package sdm.video.downloader.allvideodownloader.api.twitterApi.model

import androidx.annotation.Keep

@Keep
data class Sizes(
    val thumb: Thumb,
    val large: Large,
    val medium: Medium,
    val small: Small
)
