/*
 * An immutable record of one post: its id, url, title, description and type, an Int nsfw value,
 * up- and down-vote counts, creationTs, Images and a comments count.
 */
package sdm.video.downloader.allvideodownloader.api.explorevideos.model

import androidx.annotation.Keep

@Keep
data class Posts(
    val id: String,
    val url: String,
    val title: String,
    val description: String,
    val type: String,
    val nsfw: Int,
    val upVoteCount: Int,
    val downVoteCount: Int,
    val creationTs: Int,
    val images: Images,
    val commentsCount: Int
)
