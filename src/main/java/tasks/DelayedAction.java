package tasks;

import sdm.video.downloader.allvideodownloader.fragments.mainfrags.VideoPlayerFragment;

/**
 * Posted by the player's touch listener a second after a finger goes up. Kind 2 closes the tap
 * count, so the next tap starts a new single/double-tap sequence.
 */
public final class DelayedAction implements Runnable {
    public final VideoPlayerFragment fragment;
    public final int kind;

    public DelayedAction(VideoPlayerFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Only kind 2 does anything here; every other kind does nothing when posted.
        if (kind == 2) {
            // With the count reset, the next tap starts a new single or double tap sequence.
            fragment.pendingTick = 0;
        }
    }
}
