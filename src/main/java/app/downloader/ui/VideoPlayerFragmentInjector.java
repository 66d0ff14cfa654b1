/*
 * Single-method contract for injecting a VideoPlayerFragment from its component.
 */
package app.downloader.ui;

import sdm.video.downloader.allvideodownloader.fragments.mainfrags.VideoPlayerFragment;

public interface VideoPlayerFragmentInjector {
    void injectVideoPlayerFragment(VideoPlayerFragment videoPlayerFragment);
}
