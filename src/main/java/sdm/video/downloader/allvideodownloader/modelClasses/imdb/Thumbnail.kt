/*
 * Holds the thumbnail URL string, reached through imdbVideoitem.thumbnail.
 */
package sdm.video.downloader.allvideodownloader.modelClasses.imdb

import androidx.annotation.Keep

@Keep
data class Thumbnail(
    val url: String
)
