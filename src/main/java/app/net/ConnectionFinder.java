// Used by ConnectionLease: finds the connection for a lease and holds the one still being set up.
package app.net;

public final class ConnectionFinder {
    /**
     * Set only while a connection is still being set up, and null otherwise.
     */
    public PooledConnection pendingConnection;
}
