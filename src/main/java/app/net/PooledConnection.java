// Used by ConnectionLease: one pooled connection and the leases that hold it.
package app.net;

import java.lang.ref.Reference;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

public final class PooledConnection {
    public final Socket rawSocket;
    public final Socket socket;
    /**
     * Held as References, so a lease that is collected shows up as a cleared entry. ArrayList is
     * unsynchronised, so guard it with the store's monitor.
     */
    public final List<Reference<ConnectionLease>> leases = new ArrayList<>();
    public long idleAtNanos;
    public boolean noNewExchanges;
    public int successCount;

    /** socket is rawSocket itself, or the TLS socket layered on it. */
    public PooledConnection(Socket rawSocket, Socket socket) {
        this.rawSocket = rawSocket;
        this.socket = socket;
    }
}
