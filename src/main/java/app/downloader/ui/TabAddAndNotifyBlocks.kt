package app.downloader.ui

import android.widget.PopupWindow
import app.store.TabsFile
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.TabsFragment

// The tab menu's listeners launch these on IO: each stores the new tab, hands it to TabManager and
// closes the menu (the suspend functions of the same names).

class TabAddAndNotifyCoroutine(private val fragment: TabsFragment, private val tab: TabsFile, private val popup: PopupWindow, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * The completion is accepted but not kept. Each block only forwards to the fragment's suspend
     * function of the same name.
     */
    override suspend fun invoke(scope: CoroutineScope) = fragment.TabAddAndNotifyCoroutine(tab, popup)
}

/**
 * Same as above, forwarding to the Second variant.
 */
class TabAddAndNotifySecondCoroutine(private val fragment: TabsFragment, private val tab: TabsFile, private val popup: PopupWindow, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.TabAddAndNotifySecondCoroutine(tab, popup)
}

/**
 * Same as above, forwarding to the Third variant.
 */
class TabAddAndNotifyThirdCoroutine(private val fragment: TabsFragment, private val tab: TabsFile, private val popup: PopupWindow, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.TabAddAndNotifyThirdCoroutine(tab, popup)
}
