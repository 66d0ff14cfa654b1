/*
 * Robolectric tests of the ad helpers when a load returns no ad. The interstitial path runs its
 * action at once, the splash path runs it after a pause, premium skips loading, and a native load
 * hides its parent. setUp clears the loading flag and gives the active network Wi-Fi, so the
 * helpers go on to try a load. tearDown resets the premium flag, which one test sets.
 */
package app.ads

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.billing2.AppFlags
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import sdm.video.downloader.allvideodownloader.activities.MainActivity
import utils.LoadingDialogHelper

/** Ads answer every load with no fill here: the action behind an ad goes on at once. */
@RunWith(RobolectricTestRunner::class)
class AdsNoFillTest {
    private lateinit var activity: Activity
    /**
     * Counts how often the action runs. JUnit makes a new instance for each test, so it starts at
     * zero every time.
     */
    private var calls = 0

    @Before
    fun setUp() {
        // The helper's state is static and shared by all tests, so the flag is cleared before each
        // one.
        InterstitialHelper.isAdLoading = false
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val manager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        // Gives the active network Wi-Fi transport, so the helpers' connectivity checks see a
        // connection.
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, wifi)
    }

    @After
    fun tearDown() {
        AppFlags.isPremium = false
    }

    @Test
    fun interstitialWithNoFillRunsTheActionAtOnce() {
        InterstitialHelper.showAndLoadInterstitial(activity, "ad-unit") { calls++ }

        // The action has already run while isAdLoading is still true; the flag clears only once
        // the main looper is idled below.
        assertEquals(1, calls)
        assertTrue(InterstitialHelper.isAdLoading)
        assertFalse(LoadingDialogHelper.dialog!!.isShowing)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(InterstitialHelper.isAdLoading)
        assertNull(InterstitialHelper.interstitialAd)
        assertFalse(MainActivity.permissionGranted)
    }

    @Test
    fun splashWithNoAdLeftGoesOnAfterItsPause() {
        InterstitialHelper.interstitialSplashAd = null
        with(InterstitialHelper) { activity.showInterstitialAdSplash { calls++ } }

        // Polls for up to five seconds, idling the main looper on each pass, because the action
        // arrives after a delay rather than on the first idle.
        val end = System.currentTimeMillis() + 5_000
        while (calls == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(1, calls)
        assertFalse(MainActivity.permissionGranted)
    }

    @Test
    fun premiumSkipsTheInterstitialWithoutLoading() {
        AppFlags.isPremium = true
        InterstitialHelper.showAndLoadInterstitial(activity, "ad-unit") { calls++ }

        assertEquals(1, calls)
        // Premium returns before any load starts, so the flag stays false.
        assertFalse(InterstitialHelper.isAdLoading)
    }

    @Test
    fun nativeAdWithNoFillHidesItsContainer() {
        val parent = ConstraintLayout(activity)
        val frame = FrameLayout(activity)
        NativeAdLoader(activity).loadNativeAd(parent, frame, 770, "ad-unit", "website_native") { calls++ }
        shadowOf(Looper.getMainLooper()).idle()

        // On no fill the parent is hidden, not the frame, and the callback still runs exactly
        // once.
        assertEquals(View.GONE, parent.visibility)
        assertEquals(1, calls)
    }
}
