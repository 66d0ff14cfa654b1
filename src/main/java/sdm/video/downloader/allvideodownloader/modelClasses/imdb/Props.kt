/*
 * Middle link of the chain: held by ImdbVideo.props and holding PageProps.
 */
package sdm.video.downloader.allvideodownloader.modelClasses.imdb

import androidx.annotation.Keep

@Keep
data class Props(
    val pageProps: PageProps
)
