package sdm.video.downloader.allvideodownloader.ads

/**
 * App-open ad state that the interstitials respect: when the last full-screen ad was dismissed,
 * and whether an app-open ad holds the screen. No app-open ad is loaded in this app, so the flag
 * stays false and only the interstitials stamp the time.
 */
object AppOpenManager {
    /**
     * Zero until an interstitial first stamps it.
     */
    var lastAdShowTime: Long = 0
    var shouldHandleAppOpenAd = false
}
