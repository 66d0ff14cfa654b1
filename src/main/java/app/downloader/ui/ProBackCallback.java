/*
 * Back-press handler for the pro screen that calls openMainScreen instead of performing the
 * default back step.
 */
package app.downloader.ui;

import androidx.activity.OnBackPressedCallback;

import sdm.video.downloader.allvideodownloader.fragments.mainfrags.ProFragment;

public final class ProBackCallback extends OnBackPressedCallback {
    public final ProFragment fragment;

    @Override
    public final void handleOnBackPressed() {
            fragment.openMainScreen();
    }

    public ProBackCallback(ProFragment fragment) {
        super(true);
        this.fragment = fragment;
    }
}
