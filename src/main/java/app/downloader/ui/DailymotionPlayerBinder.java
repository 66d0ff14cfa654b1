/*
 * Declares a single method that takes a DailymotionPlayerFragment for injection.
 */
package app.downloader.ui;

import sdm.video.downloader.allvideodownloader.fragments.mainfrags.DailymotionPlayerFragment;

public interface DailymotionPlayerBinder {

    public void injectDailymotionPlayerFragment(DailymotionPlayerFragment fragment);
}
