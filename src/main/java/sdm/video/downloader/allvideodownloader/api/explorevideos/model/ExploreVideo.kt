/*
 * Top-level wrapper whose single data field carries the posts and cursor.
 */
package sdm.video.downloader.allvideodownloader.api.explorevideos.model

import androidx.annotation.Keep

@Keep
data class ExploreVideo(
    val data: Data
)
