// Used by the event store's RemoteConfigCallback: the media source listener type (no member is called).
package source;

public final class SourceEvents {
    private SourceEvents() {
    }

    /**
     * A marker type with no methods, so any class can implement it.
     */
    public interface Listener {
    }
}
