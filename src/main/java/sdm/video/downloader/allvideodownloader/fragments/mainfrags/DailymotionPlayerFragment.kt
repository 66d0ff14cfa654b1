/*
 * Sets up a player screen for one video when its view is created. It reads the id and name from
 * the fragment arguments, stores the watch-page URL in videoUrl, shows the name as the title, and
 * loads the embed page with autoplay in a WebView that has JavaScript and DOM storage on. The back
 * press, the back and download buttons, and page loading are each handed to a listener object
 * given this fragment.
 */
package sdm.video.downloader.allvideodownloader.fragments.mainfrags

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.downloader.ui.FragmentClickListener
import app.downloader.ui.HiltDailymotionPlayerFragmentBase
import app.downloader.ui.PlayerBackCallback
import app.downloader.ui.PlayerWebViewClient
import app.store.SaveValue
import app.ui.handlers.MainScreenClickListener
import databinding.DailymotionPlayerBinding

/**
 * Plays one Dailymotion video (arguments "videoId" and "videoName") in the embedded player. The
 * download button appears once the page asks for the video's manifest.
 */
class DailymotionPlayerFragment : HiltDailymotionPlayerFragmentBase() {
    lateinit var binding: DailymotionPlayerBinding
    lateinit var saveValue: SaveValue
    @JvmField
    var videoUrl: String = ""
    @JvmField
    var videoName: String = ""
    @JvmField
    var manifestUrl: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument becomes an empty id, and both URLs are still built from it.
        val videoId = arguments?.getString("videoId") ?: ""
        videoName = arguments?.getString("videoName") ?: ""
        videoUrl = "https://www.dailymotion.com/video/$videoId"
        binding.titleText.text = videoName
        // Hidden before the web client is attached, so the button starts hidden whatever the page
        // does first.
        binding.downloadButton.visibility = View.GONE
        // Registered against viewLifecycleOwner, so the callback is removed when this view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, PlayerBackCallback(this))
        binding.backButton.setOnClickListener(FragmentClickListener(this, 0))
        binding.downloadButton.setOnClickListener(MainScreenClickListener(this, 2))
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.webViewClient = PlayerWebViewClient(this)
        binding.webView.loadUrl("https://www.dailymotion.com/embed/video/$videoId?autoplay=1")
        // Any exception from the logging calls is caught and dropped, so logging cannot stop the
        // screen from setting up.
        try {
            logEvent("Dailymotion_player_on_create_view")
            logScreenView("DailymotionPlayerFragment")
        } catch (e: Exception) {
        }
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
