/*
 * Pairs an Image700 image with an ExploreVideoData video entry.
 */
package sdm.video.downloader.allvideodownloader.api.explorevideos.model

import androidx.annotation.Keep

@Keep
data class Images(
    val image700: Image700,
    val image460sv: ExploreVideoData
)
