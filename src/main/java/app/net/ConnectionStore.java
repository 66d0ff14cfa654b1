// Used by ConnectionLease: the pool of connections; its monitor guards every lease.
package app.net;

import java.util.ArrayDeque;
import java.util.Deque;

public final class ConnectionStore {
    public final int maxIdleConnections;
    /**
     * ArrayDeque is not thread-safe. Every access goes under this store's monitor.
     */
    public final Deque<PooledConnection> connections = new ArrayDeque<>();

    public ConnectionStore(int maxIdleConnections) {
        this.maxIdleConnections = maxIdleConnections;
    }
}
