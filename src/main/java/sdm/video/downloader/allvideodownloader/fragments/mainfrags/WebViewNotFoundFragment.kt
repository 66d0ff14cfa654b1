/*
 * Sets up a screen with three buttons and a back handler. Each one is a listener object given this
 * fragment, plus a number that is passed through to the listener. It then logs an event and a
 * screen view, ignoring any exception they throw.
 */
package sdm.video.downloader.allvideodownloader.fragments.mainfrags

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.downloader.ui.WebViewNotFoundBackCallback
import app.downloader.ui.WebViewNotFoundFragmentBase
import app.mainscreen.LikeeOrBackClickListener
import app.store.SaveValue
import app.ui.handlers.ActionClickListener
import app.ui.handlers.MainScreenClickListener
import databinding.WebViewNotFoundBinding

/**
 * Shown when the device has no Android System WebView: install opens its store page, the other
 * buttons and back close the app.
 */
class WebViewNotFoundFragment : WebViewNotFoundFragmentBase() {
    lateinit var binding: WebViewNotFoundBinding
    lateinit var saveValue: SaveValue

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so the handler lives only as long as this view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, WebViewNotFoundBackCallback(this))
        binding.installButton.setOnClickListener(MainScreenClickListener(this, 4))
        binding.closeAppButton.setOnClickListener(ActionClickListener(this, 1))
        binding.webViewNotFoundCancel.setOnClickListener(LikeeOrBackClickListener(this, 1))
        try {
            logEvent("webview_not_found_on_create_view")
            logScreenView("WebViewNotFoundFragment")
        } catch (e: Exception) {
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
        const val INITIAL_INDEX = 0
    }
}
