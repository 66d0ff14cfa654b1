/*
 * Holds one source entry as three strings, nested by Aparatvideo.multiSRC.
 */
package sdm.video.downloader.allvideodownloader.modelClasses.aparat

import androidx.annotation.Keep

@Keep
data class MultiSRC(
    val src: String,
    val type: String,
    val label: String
)
