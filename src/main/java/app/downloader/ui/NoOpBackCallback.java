/*
 * Enabled back-press handler with an empty body, so back presses that reach it are swallowed.
 */
package app.downloader.ui;

import androidx.activity.OnBackPressedCallback;

public final class NoOpBackCallback extends OnBackPressedCallback {
    @Override
    public final void handleOnBackPressed() {
    }

    public NoOpBackCallback() {
        super(true);
    }
}
