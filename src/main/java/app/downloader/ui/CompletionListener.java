package app.downloader.ui;

import android.media.MediaPlayer;

import sdm.video.downloader.allvideodownloader.R;
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.VideoPlayerFragment;

/**
 * End of playback in the player: the button shows play again and the next start begins at the
 * top.
 */
public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    public final VideoPlayerFragment fragment;

    public CompletionListener(VideoPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // A static field, so the reset applies to every player fragment, not just this one.
        VideoPlayerFragment.savedPosition = 0;
        fragment.getBinding().playPauseButton.setImageResource(R.drawable.play_icon);
    }
}
