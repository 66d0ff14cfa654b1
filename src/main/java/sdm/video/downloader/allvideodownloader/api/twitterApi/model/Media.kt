/*
 * Describes one media item through optional id, URL and type strings and nested size, video and
 * extra-detail objects.
 */
package sdm.video.downloader.allvideodownloader.api.twitterApi.model

import androidx.annotation.Keep

/**
 * Only the string fields may be null; the four nested objects are declared non-null.
 */
@Keep
data class Media(
    val id: String?,
    val id_str: String?,
    val media_url: String?,
    val media_url_https: String?,
    val url: String?,
    val display_url: String?,
    val expanded_url: String?,
    val type: String?,
    val original_info: Original_info,
    val sizes: Sizes,
    val video_info: Video_info,
    val media_media_key: String?,
    val additional_media_info: Additional_media_info
)
