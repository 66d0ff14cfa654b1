/*
 * Back-press handler for the intro screen. It is enabled from construction, so it is active as
 * soon as it is registered and intercepts the system back action.
 */
package app.downloader.ui;

import java.util.Objects;

import androidx.activity.OnBackPressedCallback;

import sdm.video.downloader.allvideodownloader.fragments.mainfrags.IntroFragment;

public final class IntroBackCallback extends OnBackPressedCallback {
    public final IntroFragment fragment;

    public IntroBackCallback(IntroFragment introFragment) {
        super(true);
        this.fragment = introFragment;
    }

    // Back presses on the intro screen are consumed without any action.
    @Override
    public final void handleOnBackPressed() {
        IntroFragment fragment = this.fragment;
        // Throws NullPointerException if the callback was built without a fragment.
        Objects.requireNonNull(fragment);
    }
}
