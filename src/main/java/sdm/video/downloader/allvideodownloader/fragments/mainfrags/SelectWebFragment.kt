/*
 * Loads a native ad into the binding's containers through NativeAdLoader, but only for non-premium
 * users with an active or connecting network; otherwise it hides the ad container. onViewCreated
 * registers a NoOpBackCallback for the view's lifetime and gives the action button a
 * DispatchingClickListener with code 1.
 */
package sdm.video.downloader.allvideodownloader.fragments.mainfrags

import app.ads.NativeAdLoader
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import databinding.SelectWebBinding
import app.billing2.AppFlags
import app.store.SaveValue
import sdm.video.downloader.allvideodownloader.R
import sdm.video.downloader.allvideodownloader.activities.MainActivity
import app.downloader.ui.DismissCallback
import app.downloader.ui.DispatchingClickListener
import app.downloader.ui.NoOpBackCallback
import app.downloader.ui.SelectWebFragmentBase

class SelectWebFragment : SelectWebFragmentBase() {
    lateinit var binding: SelectWebBinding

    @JvmField
    var saveValue: SaveValue? = null
    private lateinit var backPressedCallback: NoOpBackCallback

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The container is hidden in two cases: a premium user, or no active network
        // (getActiveNetworkInfo null or not connecting).
        if (!AppFlags.isPremium) {
            val connectivityManager = requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetworkInfo = connectivityManager.getActiveNetworkInfo()

            if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting) {

                    // When there is no activity, no ad is loaded and the container keeps its
                    // visibility.
                    val fragmentActivity = activity
                    if (fragmentActivity != null) {
                        val nativeAdLoader =
                            NativeAdLoader(fragmentActivity);

                        // Passes both containers, 710, the string resource nativeadSelectedWeb, an
                        // empty string and DismissCallback.INSTANCE.
                        nativeAdLoader.loadNativeAd(
                            binding.parentNativeContainer,
                            binding.admobNativeContainer,
                            710,
                            resources.getString(R.string.nativeadSelectedWeb),
                            "",
                            DismissCallback.INSTANCE
                        )

                    }

            } else binding.parentNativeContainer.visibility = View.GONE
        } else binding.parentNativeContainer.visibility = View.GONE
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A new callback for each view; addCallback with viewLifecycleOwner removes it when that
        // view is destroyed. A null activity skips registration, while a non-ComponentActivity
        // makes the cast throw.
        backPressedCallback = NoOpBackCallback()

        (getActivity() as ComponentActivity?)?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            backPressedCallback
        )

        // The listener receives this fragment and code 1.
        binding.actionButton.setOnClickListener(DispatchingClickListener(this, 1))
        Log.i("AppOpenManager", "select web screen  ad shown:  " + MainActivity.permissionGranted)

    }
	companion object{
	    const val NO_FLAGS = 0
    }
}
