/*
 * Pairs an id String with video_list, a HashMap from String keys to videoData values.
 */
package sdm.video.downloader.allvideodownloader.api.pinterestApi.pinterestmodel

import androidx.annotation.Keep
import java.util.HashMap

@Keep
data class Videos(
    val video_list : HashMap<String,videoData>,
    val id : String
)
