package sdm.video.downloader.allvideodownloader.fragments.mainfrags

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ads.InterstitialHelper
import app.ads.InterstitialHelper.showInterstitialAdSplash
import app.downloader.ui.SplashBackCallback
import app.downloader.ui.SplashFragmentBase
import app.downloader.ui.SplashTimer
import databinding.SplashBinding
import app.store.SaveValue
import sdm.video.downloader.allvideodownloader.R

/**
 * The first screen: waits for its timer (leaving early once a splash ad is ready), shows the
 * splash ad if one loaded, then opens the intro on a first run, else home. Back does nothing here.
 */
class SplashFragment : SplashFragmentBase() {
    lateinit var splashBinding: SplashBinding
    lateinit var saveValue: SaveValue
    @JvmField
    var timer: CountDownTimer? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return splashBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback is tied to the view's lifecycle, so it goes away with the view and is not
        // added twice when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, SplashBackCallback(this))
        // The timer runs 10000 ms. It is kept in a field so onDestroyView can cancel it.
        timer = SplashTimer(this, 10000).start()
        try {
            logScreenView("SplashFragment")
        } catch (e: Exception) {
        }
    }

    /** Shows the splash ad when one is loaded; the next screen opens when it closes, or at once without one. */
    fun showAdThenNavigate() {
        // The timer or the ad callback can fire after the fragment is detached. In that case
        // nothing opens.
        val activity = activity ?: return
        if (InterstitialHelper.interstitialSplashAd != null) {
            activity.showInterstitialAdSplash { openNextScreen() }
        } else {
            openNextScreen()
        }
    }

    private fun openNextScreen() {
        // A true "introscreenvalue" means the intro was already seen, so home opens. A missing
        // value counts as a first run.
        if (saveValue.getBoolean("introscreenvalue")) {
            navigateToFragment(R.id.homeFragment, R.id.action_splashFragment_to_homeFragment, Bundle())
        } else {
            navigateToFragment(R.id.introFragment, R.id.action_splashFragment_to_introFragment, Bundle())
        }
    }

    override fun onDestroyView() {
        // The timer is cancelled before the view goes away, so it cannot navigate from a destroyed
        // screen.
        timer?.cancel()
        super.onDestroyView()
    }
}
