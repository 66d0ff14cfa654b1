/*
 * Status, code, message, endpoint_name and http_status are all plain Strings here, while data
 * carries the PinterestData payload.
 */
package sdm.video.downloader.allvideodownloader.api.pinterestApi.pinterestmodel

import androidx.annotation.Keep

@Keep
data class ResourceResponse(
    val status : String,
    val code : String,
    val data : PinterestData,
    val message : String,
    val endpoint_name : String,
    val http_status : String)
