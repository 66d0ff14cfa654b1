/*
 * Wraps the imdbVideoitem, reached from PageProps.videoPlaybackData.
 */
package sdm.video.downloader.allvideodownloader.modelClasses.imdb

import androidx.annotation.Keep

@Keep
data class VideoPlaybackData(
    val video: imdbVideoitem
)
