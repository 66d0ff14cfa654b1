// Used by ConnectionLease: one request and response carried on a pooled connection.
package app.net;

import okhttp3.internal.http.ExchangeCodec;

public final class ExchangeHandle {
    public final ExchangeCodec streamCodec;
    /**
     * Final and read through connection(), so one exchange stays on one connection.
     */
    private final PooledConnection connection;

    public ExchangeHandle(PooledConnection connection, ExchangeCodec streamCodec) {
        this.connection = connection;
        this.streamCodec = streamCodec;
    }

    public PooledConnection connection() {
        return connection;
    }
}
