// Missing piece of datatransport/store RefreshListener: the player's internal update listener type (no member is called).
package player;

public final class PlayerInternal {
    private PlayerInternal() {
    }

    public interface UpdateListener {
    }
}
