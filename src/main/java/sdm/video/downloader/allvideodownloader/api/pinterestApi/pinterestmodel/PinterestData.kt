/*
 * Holds one item's description, title, seo_url and image_medium_url, three Boolean flags
 * (is_video, is_playable, is_hidden), a type string, and a Videos value that carries its
 * video_list map.
 */
package sdm.video.downloader.allvideodownloader.api.pinterestApi.pinterestmodel

import androidx.annotation.Keep

@Keep
data class PinterestData(
    val description : String,
    val title : String,
    val seo_url : String,
    val image_medium_url : String,
    val is_video : Boolean,
    val is_playable : Boolean,
    val is_hidden : Boolean,
    val type : String,
    val videos : Videos
)
