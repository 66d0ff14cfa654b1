package app.downloader.ui;

import sdm.video.downloader.allvideodownloader.fragments.mainfrags.SplashFragment;

/**
 * Declares one method that receives a SplashFragment for injection.
 */
public interface SplashCallback {
    public void injectSplashFragment(SplashFragment fragment);
}
