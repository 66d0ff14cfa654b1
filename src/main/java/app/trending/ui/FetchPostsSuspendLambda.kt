package app.trending.ui

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import sdm.video.downloader.allvideodownloader.fragments.trendingvideosfrag.TrendingFragment

/** The trending screen's retry button: loads the feed again from its first page. */
class FetchPostsSuspendLambda(private val fragment: TrendingFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * Runs loadData in whichever coroutine invokes it. The scope argument is not consulted.
     */
    override suspend fun invoke(scope: CoroutineScope) = fragment.loadData()
}
