/*
 * Groups a post's creation time, ids, entity blocks, a quote flag and an optional quoted status
 * into one value.
 */
package sdm.video.downloader.allvideodownloader.api.twitterApi.model

import androidx.annotation.Keep
import tweet.QuotedStatus

/**
 * Entities, extended_entities and is_quote_status are non-null; the other four fields may be null.
 */
@Keep
data class TwitterVideoData(
    val created_at: String?,
    val id: String?,
    val id_str: String?,
    val entities: Entities,
    val extended_entities: Extended_entities,
    val is_quote_status: Boolean,
    val quoted_status: QuotedStatus?
)
