/*
 * Holds one Aparat video's poster, duration, title, link and nested source groups.
 */
package sdm.video.downloader.allvideodownloader.modelClasses.aparat

import androidx.annotation.Keep

@Keep
data class Aparatvideo(
    val poster: String,
    val duration: Int,
    val multiSRC: List<List<MultiSRC>>,
    val title: String,
    val aparatLink: String
)
