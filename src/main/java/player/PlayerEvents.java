// Missing piece of datatransport/store RejectionRecorder and RemoteConfigCallback: the player listener they notify.
package player;

public final class PlayerEvents {
    private PlayerEvents() {
    }

    public interface Listener {
        void onActiveChanged(boolean active);

        void onStatusChanged(int status);
    }
}
