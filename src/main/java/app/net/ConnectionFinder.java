// Missing piece of app/net/ConnectionLease.java: finds a lease its connection; holds the one still being set up.
package app.net;

public final class ConnectionFinder {
    public PooledConnection pendingConnection;
}
