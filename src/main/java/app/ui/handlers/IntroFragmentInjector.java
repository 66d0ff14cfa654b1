package app.ui.handlers;

import sdm.video.downloader.allvideodownloader.fragments.mainfrags.IntroFragment;

/**
 * Injection target for IntroFragment dependencies.
 */
public interface IntroFragmentInjector {
    void injectIntroFragment(IntroFragment activityComponent);
}
