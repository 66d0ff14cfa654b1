// A player's playback state as RejectionRecorder and RemoteConfigCallback read it.
package player;

public final class PlaybackInfo {
    /** The playback state; Player.STATE_READY is ready to play. */
    public final int playbackState;
    /**
     * Asked to play once ready; true by itself does not mean playing.
     */
    public final boolean playWhenReady;

    public PlaybackInfo(int playbackState, boolean playWhenReady) {
        this.playbackState = playbackState;
        this.playWhenReady = playWhenReady;
    }
}
