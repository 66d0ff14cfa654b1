/*
 * Sends back presses on the video player screen to the fragment's closeFragment. It is enabled
 * from construction, so system back is intercepted instead of popping the screen directly.
 */
package app.downloader.ui;

import java.io.File;

import androidx.activity.OnBackPressedCallback;

import sdm.video.downloader.allvideodownloader.fragments.mainfrags.VideoPlayerFragment;

public final class VideoPlayerBackCallback extends OnBackPressedCallback {
    public final VideoPlayerFragment fragment;

    public VideoPlayerBackCallback(VideoPlayerFragment videoPlayerFragment) {
        super(true);
        this.fragment = videoPlayerFragment;
    }

    @Override
    public final void handleOnBackPressed() {
        VideoPlayerFragment fragment = this.fragment;
        fragment.closeFragment();
    }
}
