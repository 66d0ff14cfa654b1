/*
 * Single-method contract through which an IntroFragment is injected.
 */
package app.downloader.ui;

import sdm.video.downloader.allvideodownloader.fragments.mainfrags.IntroFragment;

public interface IntroFragmentInjector {
    void injectIntroFragment(IntroFragment introFragment);
}
