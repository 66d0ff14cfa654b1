// Missing piece of datatransport/store RejectionRecorder and RemoteConfigCallback: a player's playback state as its listeners read it.
package player;

public final class HistoryFragment2 {
    /** The playback state; PlayerImpl.STATE_READY is ready to play. */
    public final int status;
    public final boolean playWhenReady;

    public HistoryFragment2(int status, boolean playWhenReady) {
        this.status = status;
        this.playWhenReady = playWhenReady;
    }
}
