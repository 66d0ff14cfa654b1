package app.downloader.ui;

import sdm.video.downloader.allvideodownloader.fragments.mainfrags.ProFragment;

/**
 * Injection entry point that ProFragmentBase casts its generated component to on first attach.
 */
public interface ProFragmentInjector {
    void injectProFragment(ProFragment fragment);
}
