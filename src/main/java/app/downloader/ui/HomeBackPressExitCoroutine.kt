package app.downloader.ui

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.HomeFragment

/** The block MainBackPressCallback launches after the first back press: the one-second exit window. */
class HomeBackPressExitCoroutine(private val homeFragment: HomeFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * Forwards to HomeFragment's suspend block; the scope and completion are not used.
     */
    override suspend fun invoke(scope: CoroutineScope) = homeFragment.HomeBackPressDelayCoroutine()
}
