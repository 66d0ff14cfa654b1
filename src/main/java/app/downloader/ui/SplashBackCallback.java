package app.downloader.ui;

import androidx.activity.OnBackPressedCallback;

import sdm.video.downloader.allvideodownloader.fragments.mainfrags.SplashFragment;

/**
 * Back-press handler registered enabled, so it takes precedence over default back handling during
 * the splash.
 */
public final class SplashBackCallback extends OnBackPressedCallback {
    public final SplashFragment fragment;

    public SplashBackCallback(SplashFragment splashFragment) {
        super(true);
        this.fragment = splashFragment;
    }

    @Override
    public final void handleOnBackPressed() {
        // Back presses are consumed and ignored while the splash screen is shown.
    }
}
