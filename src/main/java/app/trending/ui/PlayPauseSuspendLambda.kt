package app.trending.ui

import android.view.View
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/** Launched after a play/pause tap: the icon shown for the new state goes away after 400 ms, as when the page turns. */
class PlayPauseSuspendLambda(private val fragment: TrendingWatchFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(400)
        // Views may only be touched on the main thread, so the hide is switched there after the
        // wait on the caller's dispatcher.
        withContext(Dispatchers.Main) {
            fragment.binding.playPauseIcon.visibility = View.GONE
        }
    }
}
