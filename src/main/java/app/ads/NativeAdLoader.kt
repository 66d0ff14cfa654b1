package app.ads

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Loads one AdMob native ad into a screen's ad container; SingleAdLoadListener binds it when it
 * arrives or hides the container when none comes. The context must be an Activity.
 */
class NativeAdLoader(val context: Context) {

    /**
     * Shared by every instance, so the latest ad from any loader replaces the one before it.
     */
    companion object {
        /** The ad that arrived last and is waiting to be bound. */
        var pendingNativeAd: NativeAd? = null
    }

    /**
     * Lazy, so FirebaseAnalytics is only fetched on first use.
     */
    val analytics: FirebaseAnalytics by lazy { FirebaseAnalytics.getInstance(context) }

    /** Loads only with a network; without one the container is hidden and onAdFailed runs. */
    fun showAdIfConnected(
        parentAdLayout: ConstraintLayout, adLayout: FrameLayout, themeResId: Int,
        adUnitId: String, eventPrefix: String, onAdFailed: () -> Unit
    ) {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetwork is null when there is no default network; it needs API 23 or later.
        if (manager.activeNetwork == null) {
            parentAdLayout.visibility = View.GONE
            onAdFailed()
            return
        }
        loadNativeAd(parentAdLayout, adLayout, themeResId, adUnitId, eventPrefix, onAdFailed)
    }

    fun loadNativeAd(
        parentAdLayout: ConstraintLayout, adLayout: FrameLayout, themeResId: Int,
        adUnitId: String, eventPrefix: String, onAdFailed: () -> Unit
    ) {
        // forNativeAd only stores the ad. SingleAdLoadListener gets this loader so it can bind the
        // ad or hide the container once the load ends.
        AdLoader.Builder(context, adUnitId)
            .forNativeAd { ad -> pendingNativeAd = ad }
            .withAdListener(SingleAdLoadListener(parentAdLayout, onAdFailed, this, adLayout, themeResId, eventPrefix))
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    /** Shows the ad's headline in the ad frame; with no ad the container is hidden instead. */
    fun bindNativeAd(
        nativeAd: NativeAd?, parentAdLayout: ConstraintLayout, adLayout: FrameLayout,
        themeResId: Int, eventPrefix: String, onAdFailed: () -> Unit
    ) {
        // A null ad takes the same path as no network: the container is hidden and onAdFailed runs
        // once.
        if (nativeAd == null) {
            parentAdLayout.visibility = View.GONE
            onAdFailed()
            return
        }
        // Clears the frame first, so binding again shows only one headline.
        adLayout.removeAllViews()
        adLayout.addView(TextView(context).apply { text = nativeAd.headline })
    }
}
