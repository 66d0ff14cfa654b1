/*
 * One image entry whose width, height and url are all Strings.
 */
package sdm.video.downloader.allvideodownloader.api.pinterestApi.pinterestmodel

import androidx.annotation.Keep

@Keep
data class imageData(
    val width: String,
    val height: String,
    val url: String)
