package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Runs when the native ad of a Downloaded row does not load: the "/ad" row at that position
 * leaves the list, as it does when the device is offline.
 */
class AdLoadCallback(private val adapter: DownloadedAdapter, private val position: Int) : () -> Unit {
    override fun invoke() {
        CoroutineScope(Dispatchers.IO).launch {
            // The position is fixed when the callback is built and is not looked up again when the
            // ad fails.
            adapter.removeAd(position)
        }
    }
}
