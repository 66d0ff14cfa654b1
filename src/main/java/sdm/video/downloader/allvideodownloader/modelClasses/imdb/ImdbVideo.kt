/*
 * Root of the IMDb model chain: props, then pageProps, then playback data.
 */
package sdm.video.downloader.allvideodownloader.modelClasses.imdb

import androidx.annotation.Keep

@Keep
data class ImdbVideo(
    val props: Props
)
