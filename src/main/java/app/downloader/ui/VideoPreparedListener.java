/*
 * Runs once the video player has prepared its media. It fills in the duration and position labels
 * and sizes the seek bar to the duration. Only then does it start the timed progress updates and
 * the seek handling.
 */
package app.downloader.ui;

import android.media.MediaPlayer;
import android.os.Handler;
import android.util.Log;

import java.io.File;

import sdm.video.downloader.allvideodownloader.fragments.mainfrags.VideoPlayerFragment;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
   public final VideoPlayerFragment fragment;

   public VideoPreparedListener(VideoPlayerFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onPrepared(MediaPlayer player) {
      VideoPlayerFragment fragment = this.fragment;
      File file = VideoPlayerFragment.currentFile;
      Log.i("videoplay", "set progress");
      // Position and duration come from the video view in milliseconds. With the seek bar's max
      // set to the duration, one progress unit is one millisecond: a 90000 ms clip gives a max of
      // 90000.
      fragment.preparedPosition = fragment.getBinding().videoView.getCurrentPosition();
      fragment.videoDuration = fragment.getBinding().videoView.getDuration();
      fragment.getBinding().durationText.setText(fragment.formatTime(fragment.videoDuration));
      fragment.getBinding().positionText.setText(fragment.formatTime(fragment.preparedPosition));
      fragment.getBinding().seekBar.setMax(fragment.videoDuration);
      // refresh the progress once a second
      Handler handler = new Handler();
      // A Handler built without arguments posts to the looper of the thread running this callback;
      // the updater receives that same handler.
      handler.postDelayed(new VideoProgressUpdater(fragment, handler), 1000L);
      // Attached only after the max is set, so seeks map onto the known duration.
      fragment.getBinding().seekBar.setOnSeekBarChangeListener(new VideoSeekBarListener(fragment));
   }
}
