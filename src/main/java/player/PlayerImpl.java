// Tells whether a playback state is actually playing, as RejectionRecorder reads it.
package player;

import com.google.android.exoplayer2.Player;

public final class PlayerImpl {
    private PlayerImpl() {
    }

    /** Playing means ready and asked to play. */
    public static boolean isPlaying(PlaybackInfo info) {
        // Buffering with playWhenReady set, or ready but paused, both count as not playing.
        return info.playbackState == Player.STATE_READY && info.playWhenReady;
    }
}
