/*
 * A required list of posts together with a required nextCursor string.
 */
package sdm.video.downloader.allvideodownloader.api.explorevideos.model

import androidx.annotation.Keep

@Keep
data class Data(
    val posts: List<Posts>,
    val nextCursor: String
)
