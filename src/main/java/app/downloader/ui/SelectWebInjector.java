package app.downloader.ui;

import sdm.video.downloader.allvideodownloader.fragments.mainfrags.SelectWebFragment;

/**
 * Injection entry point that SelectWebFragmentBase casts its generated component to on first
 * attach.
 */
public interface SelectWebInjector {
    void injectSelectWebFragment(SelectWebFragment fragment);
}
