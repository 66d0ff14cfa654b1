/*
 * Pairs a viconst string with the VideoPlaybackData that holds the video item.
 */
package sdm.video.downloader.allvideodownloader.modelClasses.imdb

import androidx.annotation.Keep

@Keep
data class PageProps(
    val viconst: String,
    val videoPlaybackData: VideoPlaybackData
)
