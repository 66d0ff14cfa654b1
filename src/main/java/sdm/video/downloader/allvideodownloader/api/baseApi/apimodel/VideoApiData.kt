/*
 * Holds one video result; text fields default to empty, while video_image_url, cookie and
 * video_urls must be supplied.
 */
package sdm.video.downloader.allvideodownloader.api.baseApi.apimodel

import androidx.annotation.Keep

@Keep
data class VideoApiData(
    val status: String = "",
    val description: String = "",
    val extractor: String = "",
    val title: String = "",
    val video_image_url: String,
    val duration: String = "",
    val cookie: String,
    val video_urls: List<VideoUrls>


)
