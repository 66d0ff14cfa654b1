/*
 * Wraps the single string value that PlaybackURLs.displayName refers to.
 */
package sdm.video.downloader.allvideodownloader.modelClasses.imdb

import androidx.annotation.Keep

@Keep
data class DisplayName(
    val value: String
)
