/*
 * Holds one page of listing results: paging numbers, a more-available flag and the entries; @Keep
 * stops shrinking from renaming or removing these members.
 */
package sdm.video.downloader.allvideodownloader.Retrofit.VideoModel

import androidx.annotation.Keep

@Keep
data class VideoData(
    var page: Int,
    var limit: Int,
    var explicit : Boolean,
    var total: Int,
    var has_more : Boolean,
    var list: List<VideoList>


)
