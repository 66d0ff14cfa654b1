/*
 * Back-press handler for the player fragment that destroys the page's WebView and then moves up
 * one level in the navigation graph.
 */
package app.downloader.ui;

import androidx.activity.OnBackPressedCallback;

import sdm.video.downloader.allvideodownloader.fragments.mainfrags.DailymotionPlayerFragment;
import androidx.navigation.fragment.NavHostFragment;

public final class PlayerBackCallback extends OnBackPressedCallback {
    public final DailymotionPlayerFragment fragment;

    @Override
    public final void handleOnBackPressed() {
        // Done before navigateUp; the destroyed WebView must not be used again afterwards.
        this.fragment.getBinding().webView.destroy();
        NavHostFragment.findNavController(this.fragment).navigateUp();
    }

    public PlayerBackCallback(DailymotionPlayerFragment fragment) {
        super(true);
        this.fragment = fragment;
    }
}
