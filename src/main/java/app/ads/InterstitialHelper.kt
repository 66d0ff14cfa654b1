/*
 * Gates, preloads and shows full-screen interstitial ads, with all state held in one singleton.
 * load and the private loader keep at most one cached interstitialAd, and isAdLoading blocks a
 * second request while one is in flight. showAndLoadAdInterstitial checks premium status, network,
 * a 25-second gap since its own last ad and a 15-second gap since the app-open ad. It then shows
 * the cached ad after a short loading dialog, or runs the caller's callback at once.
 * showInterstitialAdSplash shows a separately held splash ad. On dismissal both paths stamp both
 * lastAdShowTime values, so the two ad types space each other out.
 */
package app.ads

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import app.billing2.AppFlags
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sdm.video.downloader.allvideodownloader.R
import sdm.video.downloader.allvideodownloader.activities.MainActivity
import sdm.video.downloader.allvideodownloader.ads.AppOpenManager
import utils.LoadingDialogHelper
import java.util.Calendar
import java.util.concurrent.TimeUnit

object InterstitialHelper {

    /**
     * Cached ad that has not been shown yet; it is cleared once it shows or fails to show, so a
     * non-null value means one is ready.
     */
    var interstitialAd: InterstitialAd? = null
    /**
     * This object only reads and clears it; showInterstitialAdSplash shows it once and nulls it
     * after dismissal or a failure to show.
     */
    @JvmField var interstitialSplashAd: InterstitialAd? = null
    /**
     * When true, a ready ad is skipped and the callback runs instead; nothing in this object sets
     * it.
     */
    var isActivityPaused = false
    /**
     * Epoch milliseconds of the last dismissed interstitial; the starting 0 makes the first gap
     * check pass.
     */
    private var lastAdShowTime: Long = 0
    /**
     * True from the start of a load request until either load callback fires.
     */
    var isAdLoading = false

    /** The object itself, as Java callers reach it. */
    @JvmField
    val instance = this

    /** The entry point Kotlin callers use: see showAndLoadAdInterstitial. */
    fun showAndLoadInterstitial(activity: Activity, adid: String, onAfterShow: () -> Unit) =
        activity.showAndLoadAdInterstitial(adid, onAfterShow)

    /** Preloads the interstitial on the main thread (AdMob loads there), then runs callBack. */
    fun load(activity: Activity, callBack: () -> Unit) {
        activity.runOnUiThread {
            // Skips a second request when an ad is cached or already loading; callBack runs either
            // way, without waiting for the load to finish.
            if (interstitialAd == null && !isAdLoading) {
                activity.loadAdInterstitial(activity.getString(R.string.download_intertitial))
            }
            callBack()
        }
    }
    private fun Activity.loadAdInterstitial(adid: String) {
        // The guard is repeated here because the show and splash callbacks call this loader
        // directly, bypassing the check in load.
        interstitialAd?.let {
            return
        }

        isAdLoading = true
        Log.i("InterstitialADTag", "Ad load called.")

        val adRequest = AdRequest.Builder().build()

        InterstitialAd.load(
            this,
            adid,
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.i("InterstitialADTag", "adError load: " + adError.message)
                    interstitialAd = null
                    isAdLoading = false
                    // A failed load also clears the flag that marks an ad as about to cover the
                    // screen.
                    MainActivity.permissionGranted = false
                }

                override fun onAdLoaded(ad: InterstitialAd) {
                    Log.i("InterstitialADTag", "Ad was loaded.")
                    interstitialAd = ad
                    Log.i("InterstitialADTag", "onAdLoaded ")
                    isAdLoading = false
                }
            }
        )
    }

    private fun Context.isNetworkAvailable(): Boolean {
        val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network, or no capabilities for it, counts as offline.
        val network = manager.activeNetwork ?: return false
        val capabilities = manager.getNetworkCapabilities(network) ?: return false

        // Only Wi-Fi, cellular and Ethernet count; any other transport returns false.
        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            else -> false
        }

    }
    /**
     * Whole seconds since an epoch-millis stamp; toSeconds truncates, so 25.9 s gives 25, and a
     * stamp of 0 gives a value far above either interval.
     */
    private fun secondsSince(time: Long): Int {
        val currentTime = Calendar.getInstance().timeInMillis
        val millis = currentTime - time
        return TimeUnit.MILLISECONDS.toSeconds(millis).toInt()
    }
    fun Activity.showAndLoadAdInterstitial(
        adid: String,
        callBack: () -> Unit
    ) {
        val activity = this
        val intervalSeconds = 25
        val intervalSecondsAppOpen = 15

        // With these intervals, a call 26 s after the last dismissal passes (26 > 25) but one at
        // 25 s is refused; the app-open gap must be at least 16 s, since 15 <= 15 is refused.
        val appOpenTimeDiffMain = secondsSince(AppOpenManager.lastAdShowTime)
        val timeDifferenceExceeded = secondsSince(lastAdShowTime) > intervalSeconds

        // Any one of these conditions skips the ad, and the callback then runs at once so the
        // caller's flow never waits on ads.
        if (AppFlags.isPremium || !activity.isNetworkAvailable() || isAdLoading || !timeDifferenceExceeded || appOpenTimeDiffMain <= intervalSecondsAppOpen
        ) {
            MainActivity.permissionGranted = false
            callBack()
            return
        }

        // Marks an ad as pending; every exit below resets it to false except a successful show,
        // where the dismissal callback resets it.
        MainActivity.permissionGranted = true
        LoadingDialogHelper.show(activity)
        interstitialAd?.let {
            // The pause runs on an IO thread so the loading dialog stays up without blocking the
            // main thread; showing and dismissing happen back on Main.
            CoroutineScope(Dispatchers.IO).launch {
                LoadingDialogHelper.pause(800)
                withContext(Dispatchers.Main) {
                    try {
                        LoadingDialogHelper.dialog?.dismiss()
                    } catch (e: Exception) {
                    }

                    // Rechecked after the pause, because the activity may have paused or an
                    // app-open ad may have taken over meanwhile; in that case the cached ad is
                    // kept for a later call.
                    if (isActivityPaused || AppOpenManager.shouldHandleAppOpenAd) {
                        MainActivity.permissionGranted = false
                        callBack()
                    } else {
                        interstitialAd?.show(activity)
                    }

                    val cb = object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            Log.i("InterstitialADTag", "onAdDismissedFullScreenContent: ")
                            MainActivity.permissionGranted = false
                            try {
                                LoadingDialogHelper.dialog?.dismiss()
                            } catch (e: Exception) {
                            }

                            // onAdShowedFullScreenContent has already cleared the cache, so this
                            // normally starts the next preload.
                            if (interstitialAd == null) {
                                loadAdInterstitial(adid)
                            }
                            // Both stamps are updated, so the interstitial and the app-open ad
                            // each wait out their interval after this one.
                            lastAdShowTime = Calendar.getInstance().timeInMillis
                            AppOpenManager.lastAdShowTime = Calendar.getInstance().timeInMillis
                            callBack()
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            Log.i("InterstitialADTag", "onAdFailedToShowFullScreenContent: ${adError.message}")
                            MainActivity.permissionGranted = false
                            try {
                                LoadingDialogHelper.dialog?.dismiss()
                            } catch (e: Exception) {
                            }
                            // The ad that failed cannot be shown again; a fresh one is loaded.
                            interstitialAd = null
                            loadAdInterstitial(adid)

                            callBack()
                        }

                        override fun onAdShowedFullScreenContent() {
                            // Cleared as soon as it is on screen, because a shown interstitial
                            // cannot be shown again.
                            interstitialAd = null
                            try {
                                LoadingDialogHelper.dialog?.dismiss()
                            } catch (e: Exception) {
                            }
                        }
                    }

                    interstitialAd?.setFullScreenContentCallback(cb)
                    try {
                        LoadingDialogHelper.dialog?.dismiss()
                    } catch (e: Exception) {
                    }
                }
            }
        } ?: run {
            // With no ad cached, a load starts unless one is already running, and the caller
            // continues without an ad.
            if (!isAdLoading) {
                loadAdInterstitial(adid)
            }
            try {
                LoadingDialogHelper.dialog?.dismiss()
            } catch (e: Exception) {
            }
            MainActivity.permissionGranted = false
            callBack()
        }
    }

    fun Activity.showInterstitialAdSplash(callBack: () -> Unit) {
        // After a 500 ms pause the work moves to Main; a paused activity or an app-open ad in
        // charge sends the caller on without the splash ad.
        CoroutineScope(Dispatchers.IO).launch {
            LoadingDialogHelper.pause(500)

            withContext(Dispatchers.Main) {
                if (isActivityPaused) {
                    try {
                        LoadingDialogHelper.dialog?.dismiss()
                    } catch (e: Exception) {
                    }
                    callBack()
                    return@withContext
                } else {
                    if (!AppOpenManager.shouldHandleAppOpenAd) {
                        // With no splash ad left (failed or already used), the next screen opens
                        // at once.
                        if (interstitialSplashAd == null) {
                            try {
                                LoadingDialogHelper.dialog?.dismiss()
                            } catch (e: Exception) {
                            }
                            MainActivity.permissionGranted = false
                            callBack()
                            return@withContext
                        }
                        interstitialSplashAd?.show(this@showInterstitialAdSplash)

                        interstitialSplashAd?.setFullScreenContentCallback(object : FullScreenContentCallback() {
                            // Dismissal does not call callBack, since onAdShowedFullScreenContent
                            // already did; it only clears the splash ad, preloads the regular
                            // interstitial and stamps both show times.
                            override fun onAdDismissedFullScreenContent() {
                                try {
                                    LoadingDialogHelper.dialog?.dismiss()
                                } catch (e: Exception) {
                                }
                                MainActivity.permissionGranted = false
                                interstitialSplashAd = null
                                val adId = this@showInterstitialAdSplash.resources.getString(R.string.download_intertitial)
                                if (interstitialAd == null) {
                                    loadAdInterstitial(adId)
                                }
                                lastAdShowTime = Calendar.getInstance().timeInMillis
                                AppOpenManager.lastAdShowTime = Calendar.getInstance().timeInMillis
                            }

                            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                try {
                                    LoadingDialogHelper.dialog?.dismiss()
                                } catch (e: Exception) {
                                }
                                interstitialSplashAd = null
                                MainActivity.permissionGranted = false
                                val adId = this@showInterstitialAdSplash.resources.getString(R.string.download_intertitial)
                                if (interstitialAd == null) {
                                    loadAdInterstitial(adId)
                                }
                                lastAdShowTime = Calendar.getInstance().timeInMillis
                                AppOpenManager.lastAdShowTime = Calendar.getInstance().timeInMillis
                                callBack()
                            }

                            // Unlike the helper above, the callback runs when the ad appears
                            // rather than when it is dismissed.
                            override fun onAdShowedFullScreenContent() {
                                try {
                                    LoadingDialogHelper.dialog?.dismiss()
                                } catch (e: Exception) {
                                }
                                callBack()
                            }
                        })
                    } else {
                        try {
                            LoadingDialogHelper.dialog?.dismiss()
                        } catch (e: Exception) {
                        }
                        MainActivity.permissionGranted = false
                        callBack()
                    }
                }
            }
        }
    }

}
