/*
 * Waits half a second, then on the main thread shows an interstitial through InterstitialHelper
 * using the download interstitial string, skipping it when the fragment has no activity.
 */
package app.downloader.ui

import app.ads.InterstitialHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import sdm.video.downloader.allvideodownloader.R
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.VideoPlayerFragment

suspend fun videoPlayerAdCoroutine(fragement: VideoPlayerFragment) {
    delay(500)
    withContext(Dispatchers.Main) {
        if (fragement.activity != null) {
            InterstitialHelper.showAndLoadInterstitial(
                fragement.activity!!,
                fragement.activity!!.resources.getString(R.string.download_intertitial)
            ) { }
        }
    }
}
