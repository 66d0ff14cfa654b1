/*
 * Holds one playback entry: MIME type, URL, display name and __typename string.
 */
package sdm.video.downloader.allvideodownloader.modelClasses.imdb

import androidx.annotation.Keep

@Keep
data class PlaybackURLs(
    val mimeType: String,
    val url: String,
    val displayName: DisplayName,
    val __typename: String
)
