/*
 * Hook for the Hilt component to inject an IntroFragment.
 */
package app.ui.handlers;

import sdm.video.downloader.allvideodownloader.fragments.mainfrags.IntroFragment;

public interface IntroFragmentInjector {
    void injectIntroFragment(IntroFragment introFragment);
}
