/*
 * Its only field, resource_response, holds the ResourceResponse that carries the PinterestData.
 */
package sdm.video.downloader.allvideodownloader.api.pinterestApi.pinterestmodel

import androidx.annotation.Keep

@Keep
data class PinterestVideo(
    val resource_response: ResourceResponse
)
