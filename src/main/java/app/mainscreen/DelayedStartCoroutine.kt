/*
 * Waits 500 ms, then on the main thread opens any URL shared into MainActivity. It clears the flag
 * and the URL afterwards so the same link is loaded only once.
 */
package app.mainscreen

import kotlinx.coroutines.delay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import sdm.video.downloader.allvideodownloader.activities.MainActivity

suspend fun delayedStart(fragment: MainFragment) {
    // Wait for 500ms
    delay(500)

    // Resume on the Main (UI) thread
    withContext(Dispatchers.Main) {
        // Both the flag and a non-empty URL are needed; if either is missing, nothing is loaded
        // and nothing is reset.
        if (MainActivity.urlReceived && MainActivity.sharedUrl != "") {
            fragment.loadUrl(MainActivity.sharedUrl)
            MainActivity.urlReceived = false
            MainActivity.sharedUrl = ""
        }
    }
}
