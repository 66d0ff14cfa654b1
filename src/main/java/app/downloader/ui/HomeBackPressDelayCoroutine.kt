/*
 * Waits one second, then clears the home fragment's pending flag on the main thread. Cancelling
 * the caller during the delay leaves the flag set.
 */
package app.downloader.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.HomeFragment

internal suspend fun HomeFragment.HomeBackPressDelayCoroutine() {
        delay(1000)
        // This runs after the delay
        withContext(Dispatchers.Main) {
            HomeBackPressResetCoroutine()
        }
    }
