/*
 * Listens to one native ad request and reflects the outcome in a pair of layouts. A failure hides
 * the parent layout and calls onAdFailed. A load binds NativeAdLoader.pendingNativeAd through the
 * loader. A click logs an analytics event named from eventPrefix.
 */
package app.ads

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class SingleAdLoadListener(
    private val parentAdLayout: ConstraintLayout,
    private val onAdFailed: () -> Unit,
    private val adManager: NativeAdLoader,
    private val adLayout: FrameLayout,
    private val themeResId: Int,
    private val eventPrefix: String,
) : AdListener() {

    override fun onAdFailedToLoad(adError: LoadAdError) {
        Log.i("SingleAdsStatus", "Failed; code: ${adError.code}, message: ${adError.message}")
        parentAdLayout.visibility = View.GONE
        onAdFailed.invoke()
    }

    override fun onAdLoaded() {
        Log.i("SingleAdsStatus", "Loaded")
        // Binds only while the window is showing; otherwise the pending ad stays in
        // NativeAdLoader.pendingNativeAd.
        val activity = adManager.context as Activity
        if (activity.window.decorView.rootView.isShown) {
            Log.i("SingleAdsStatus", "Screen Visible")
            val nativeAd = NativeAdLoader.pendingNativeAd
            parentAdLayout.visibility = View.VISIBLE
            adLayout.visibility = View.VISIBLE
            adManager.bindNativeAd(nativeAd, parentAdLayout, adLayout, themeResId, eventPrefix, onAdFailed)
            // Cleared after binding, so the next onAdLoaded binds whatever is pending at that
            // time.
            NativeAdLoader.pendingNativeAd = null
        }
    }

    override fun onAdClicked() {
        // With eventPrefix "home" the event is home_ad_clicked, used as the event name and as the
        // bundle's single key and value.
        val event = "${eventPrefix}_ad_clicked"
        try {
            val bundle = Bundle().apply { putString(event, event) }
            adManager.analytics.logEvent(event, bundle)
        } catch (_: Exception) {
        }
    }
}
