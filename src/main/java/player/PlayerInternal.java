// The player's internal update listener type that RefreshListener implements (no member is called).
package player;

public final class PlayerInternal {
    private PlayerInternal() {
    }

    /**
     * An empty marker; implementers need to supply no methods.
     */
    public interface UpdateListener {
    }
}
