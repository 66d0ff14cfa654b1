/*
 * Declares one method that receives a HistoryFragment for injection.
 */
package app.downloader.ui;

import sdm.video.downloader.allvideodownloader.fragments.mainfrags.HistoryFragment;

public interface HistoryCallback {
    public void injectHistoryFragment(HistoryFragment fragment);
}
