/*
 * Holds the list of progressive streams nested under a request's files.
 */
package sdm.video.downloader.allvideodownloader.api.vimeoApi.dataclass

import androidx.annotation.Keep

@Keep
data class Files(
    val progressive: List<Progressive>
)
