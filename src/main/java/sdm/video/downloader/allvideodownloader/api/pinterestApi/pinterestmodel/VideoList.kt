/*
 * Holds a single HashMap keyed by String with videoData values.
 */
package sdm.video.downloader.allvideodownloader.api.pinterestApi.pinterestmodel

import androidx.annotation.Keep
import java.util.HashMap

@Keep
data class VideoList(
    val videoData: HashMap<String,videoData>
)
