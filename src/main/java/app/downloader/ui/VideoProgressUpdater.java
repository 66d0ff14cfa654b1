/*
 * Self-rescheduling task that, once per second, copies the video's playback position into the
 * fragment, its time label and its seek bar.
 */
package app.downloader.ui;

import android.os.Handler;

import sdm.video.downloader.allvideodownloader.fragments.mainfrags.VideoPlayerFragment;

public final class VideoProgressUpdater implements Runnable {
    public final VideoPlayerFragment fragment;
    public final Handler handler;

    public VideoProgressUpdater(VideoPlayerFragment videoPlayerFragment, Handler handler) {
        this.fragment = videoPlayerFragment;
        this.handler = handler;
    }

    @Override
    public final void run() {
        try {
            this.fragment.currentPosition = this.fragment.getBinding().videoView.getCurrentPosition();
            this.fragment.getBinding().currentTimeText.setText(this.fragment.formatTime(this.fragment.currentPosition));
            this.fragment.getBinding().seekBar.setProgress(this.fragment.currentPosition);
            // Reposting at the end keeps the loop going at 1000 ms intervals. If any step above
            // throws, the catch skips this post, and updates stop until the task is posted again.
            this.handler.postDelayed(this, 1000L);
        }
        catch (Exception exception) {
            // ignored
        }
    }
}
