/*
 * Wraps one HashMap whose String keys map to imageData entries.
 */
package sdm.video.downloader.allvideodownloader.api.pinterestApi.pinterestmodel

import androidx.annotation.Keep
import java.util.HashMap

@Keep
 data class PinterestImage(
    val imageData: HashMap<String,imageData>
)
