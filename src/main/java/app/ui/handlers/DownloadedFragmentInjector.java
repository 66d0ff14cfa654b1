/*
 * Hook through which the Hilt component injects dependencies into a DownloadedFragment.
 */
package app.ui.handlers;

import sdm.video.downloader.allvideodownloader.fragments.downlaodfrags.DownloadedFragment;

public interface DownloadedFragmentInjector {
    void injectDownloadedFragment(DownloadedFragment downloadedFragment);
}
