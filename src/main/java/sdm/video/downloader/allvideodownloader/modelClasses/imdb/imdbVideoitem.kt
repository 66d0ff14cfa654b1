/*
 * Holds a video's list of playback entries and its single Thumbnail.
 */
package sdm.video.downloader.allvideodownloader.modelClasses.imdb

import androidx.annotation.Keep

@Keep
data class imdbVideoitem(
    val playbackURLs: List<PlaybackURLs>,
    val thumbnail: Thumbnail
)
