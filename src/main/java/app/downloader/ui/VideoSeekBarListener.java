/*
 * Links the seek bar to the video view: dragging seeks as the user moves the thumb, and releasing
 * it stores the final position in the fragment and seeks there.
 */
package app.downloader.ui;

import android.widget.SeekBar;

import sdm.video.downloader.allvideodownloader.fragments.mainfrags.VideoPlayerFragment;

public final class VideoSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final VideoPlayerFragment fragment;

    public VideoSeekBarListener(VideoPlayerFragment videoPlayerFragment) {
        this.fragment = videoPlayerFragment;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        // Programmatic setProgress calls, such as the periodic position updates, arrive with
        // fromUser false and so do not seek back.
        if (fromUser) {
            this.fragment.getBinding().videoView.seekTo(progress);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        // The released progress becomes currentPosition, the same field that the progress updater
        // writes.
        this.fragment.currentPosition = seekBar.getProgress();
        this.fragment.getBinding().videoView.seekTo(this.fragment.currentPosition);
    }
}
