/*
 * Holds an Int timestamp together with status and sid strings.
 */
package sdm.video.downloader.allvideodownloader.api.explorevideos.model

import androidx.annotation.Keep

@Keep
data class Meta(
    val timestamp: Int,
    val status: String,
    val sid: String
)
