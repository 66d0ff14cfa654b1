// Missing piece of datatransport/store RejectionRecorder: tells whether a playback state is actually playing.
package player;

public final class PlayerImpl {
    public static final int STATE_READY = 3;

    private PlayerImpl() {
    }

    /** Playing means ready and asked to play. */
    public static boolean isActive(HistoryFragment2 info) {
        return info.status == STATE_READY && info.playWhenReady;
    }
}
