/*
 * An image with pixel width and height plus two URLs.
 */
package sdm.video.downloader.allvideodownloader.api.explorevideos.model

import androidx.annotation.Keep

@Keep
data class Image700(
    val width: Int,
    val height: Int,
    val url: String,
    val webpUrl: String
)
