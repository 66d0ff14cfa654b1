/*
 * A back press on this fragment's screen finishes the host activity instead of navigating back.
 * With no attached activity, nothing happens.
 */
package app.downloader.ui;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;

import sdm.video.downloader.allvideodownloader.fragments.mainfrags.WebViewNotFoundFragment;

public final class WebViewNotFoundBackCallback extends OnBackPressedCallback {
    public final WebViewNotFoundFragment fragment;

    public WebViewNotFoundBackCallback(WebViewNotFoundFragment fragment) {
        super(true);
        this.fragment = fragment;
    }

    @Override
    public final void handleOnBackPressed() {
        Fragment fragment = this.fragment;
        if (fragment.getActivity() != null) {
            Activity activity = fragment.getActivity();
            if (activity != null) {
                // finish ends only this activity, unlike finishAndRemoveTask, which is used on the
                // permission screen.
                activity.finish();
            }
        }
    }
}
