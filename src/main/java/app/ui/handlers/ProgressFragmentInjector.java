/*
 * Hook for the Hilt component to inject a ProgressFragment.
 */
package app.ui.handlers;

import sdm.video.downloader.allvideodownloader.fragments.downlaodfrags.ProgressFragment;

public interface ProgressFragmentInjector {
    void injectProgressFragment(ProgressFragment progressFragment);
}
