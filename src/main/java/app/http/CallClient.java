// Used by ConnectionLease: the client settings a lease reads (its connection store, event listener and call timeout).
package app.http;

import app.holder.ValueHolder;

public final class CallClient {
    /** Holds the client's app.net.ConnectionStore. */
    public final ValueHolder poolHolder;
    /** Holds the okhttp3.EventListener each call reports to. */
    public final ValueHolder eventListenerHolder;
    /** 0 means no timeout for a whole call. */
    public final int callTimeoutMillis;

    /**
     * The holders are kept by reference and shared with other users. callTimeoutMillis is stored
     * as given, and 0 turns the whole-call timeout off.
     */
    public CallClient(ValueHolder poolHolder, ValueHolder eventListenerHolder, int callTimeoutMillis) {
        this.poolHolder = poolHolder;
        this.eventListenerHolder = eventListenerHolder;
        this.callTimeoutMillis = callTimeoutMillis;
    }
}
