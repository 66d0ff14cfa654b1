package app.downloader.ui;

import sdm.video.downloader.allvideodownloader.fragments.mainfrags.WebViewNotFoundFragment;

/**
 * Injection entry point for WebViewNotFoundFragment, taking the fragment whose members are filled
 * in.
 */
public interface WebViewNotFoundInjector {
    void injectWebViewNotFoundFragment(WebViewNotFoundFragment fragment);
}
