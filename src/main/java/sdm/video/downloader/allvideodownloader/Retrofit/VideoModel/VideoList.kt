/*
 * Holds one entry's id, title, channel and owner strings, kept intact by @Keep.
 */
package sdm.video.downloader.allvideodownloader.Retrofit.VideoModel

import androidx.annotation.Keep

@Keep
data class VideoList(
    var id: String,
    var title: String,
    var channel: String,
    var owner: String

)
