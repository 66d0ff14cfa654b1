/*
 * Tracks one HTTP call's hold on a pooled connection. acquire adds a weak CallReference to the
 * connection's lease list. exchangeFinished marks the request and response sides done, and once
 * both are done, or streamFailed marks the lease finished, maybeReleaseConnection drops the lease.
 * The socket is closed only when the connection is not kept idle. Shared fields change under the
 * ConnectionStore monitor, while sockets are closed outside it, and TimeoutWatchdog cancels the
 * call when the call timeout fires.
 */
package app.net;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.net.Socket;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.http.CallClient;
import app.io.CallTimeout;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.Request;
import okhttp3.internal.Util;

public final class ConnectionLease {
    public final CallClient connectionPool;
    /**
     * The pool's ConnectionStore serves as the lock for the mutable fields below and is notified
     * when a connection goes idle.
     */
    public final ConnectionStore taskRunner;
    public final Call call;
    public final EventListener eventListener;

    /**
     * Its timeout is set from the client's callTimeoutMillis in the constructor; on expiry it
     * calls cancel.
     */
    public final TimeoutWatchdog timeout = new TimeoutWatchdog();

    public ExchangeHandle exchange;
    public ConnectionFinder connection;
    public PooledConnection codec;
    public Request request;
    public Object callStackTrace;
    public boolean requestBodyDone;
    public boolean responseBodyDone;
    public boolean canceled;
    public boolean timeoutSuppressed;

    /** Set once no further exchanges are expected on this lease. */
    public boolean noNewExchanges;

    public ConnectionLease(CallClient connectionPool, Call call) {
        this.connectionPool = connectionPool;
        this.taskRunner = ((ConnectionStore) connectionPool.poolHolder.value);
        this.call = call;
        this.eventListener = (EventListener) connectionPool.eventListenerHolder.value;
        long period = connectionPool.callTimeoutMillis;
        TimeUnit unit = TimeUnit.MILLISECONDS;

        timeout.setTimeout(period);
    }

    public final void cancel() {
        ExchangeHandle exchangeToCancel;
        PooledConnection codecToClose;
        // State is snapshotted under the lock and cancellation happens outside it, so a slow codec
        // cancel or socket close does not hold the pool lock.
        synchronized (taskRunner) {
            canceled = true;
            exchangeToCancel = exchange;
            ConnectionFinder streamAllocationConnection = this.connection;
            // A connection still being set up by the finder takes priority, since it is not yet
            // this lease's codec.
            codecToClose = (streamAllocationConnection != null && streamAllocationConnection.pendingConnection != null)
                    ? streamAllocationConnection.pendingConnection
                    : codec;
        }
        // An active exchange is cancelled through its stream codec; otherwise the raw socket is
        // closed so a pending connect fails.
        if (exchangeToCancel != null) {
            exchangeToCancel.streamCodec.cancel();
        } else if (codecToClose != null) {
            Util.closeQuietly(codecToClose.rawSocket);
        }
    }

    public final IOException maybeReleaseConnection(IOException e, boolean force) {
        PooledConnection released;
        Socket socket;
        boolean clientEventExpected;
        synchronized (taskRunner) {
            // Forcing a release while an exchange runs would pull the connection out from under
            // live I/O, so it is refused.
            if (force && this.exchange != null) {
                throw new IllegalStateException("cannot release connection while it is in use");
            }
            released = this.codec;
            // Releases only when a connection is held, no exchange is active, and either force is
            // set or no further exchanges are expected.
            socket = released != null && this.exchange == null && (force || this.noNewExchanges)
                    ? releaseAndGetSocket()
                    : null;
            if (this.codec != null) {
                // Still holding a connection, so nothing was released.
                released = null;
            }
            // True when the call as a whole is finishing, which is when the timeout check below
            // applies.
            clientEventExpected = this.noNewExchanges && this.exchange == null;
        }
        // The socket is closed outside the lock and is non-null only when the released connection
        // was also evicted from the pool.
        Util.closeQuietly(socket);

        if (released != null) {
            // Throws if no event listener was configured.
            Objects.requireNonNull(this.eventListener);
        }

        if (clientEventExpected) {
            // When the call finishes after the timeout has fired, the error is replaced by
            // InterruptedIOException("timeout") with the original kept as its cause.
            // timeoutSuppressed skips this step.
            if (!timeoutSuppressed && timeout.exitTimeout()) {
                InterruptedIOException ioe = new InterruptedIOException("timeout");
                if (e != null) {
                    ioe.initCause(e);
                }
                e = ioe;
            }
            Objects.requireNonNull(this.eventListener);
        }

        return e;
    }

    public final Socket releaseAndGetSocket() {
        int i = 0;
        // Linear search for this lease's own weak reference; a collected entry never matches. If
        // nothing matches, the lease and the connection disagree, which is an illegal state.
        int limit = codec.leases.size();
        while (true) {
            if (i >= limit) {
                i = -1;
                break;
            }
            Reference<?> ref = (Reference<?>) codec.leases.get(i);
            if (ref.get() == this) {
                break;
            }
            i++;
        }
        if (i == (-1)) {
            throw new IllegalStateException();
        }

        PooledConnection released = codec;
        released.leases.remove(i);
        this.codec = null;

        // Once no lease holds the connection, either keep it idle in the pool or evict it.
        if (released.leases.isEmpty()) {
            released.idleAtNanos = System.nanoTime();
            boolean socketClosed = false;
            ConnectionStore taskRunner2 = taskRunner;
            // The connection is kept idle only if it still accepts exchanges and the pool allows
            // idle connections, in which case waiters on the store are woken. Otherwise it is
            // removed and its socket is returned for the caller to close. For example, with
            // maxIdleConnections 0 every freed connection is evicted.
            if (!released.noNewExchanges && taskRunner2.maxIdleConnections != 0) {
                taskRunner2.notifyAll();
            } else {
                taskRunner2.connections.remove(released);
                socketClosed = true;
            }
            if (socketClosed) {
                return released.socket;
            }
        }

        return null;
    }

    public final void acquire(PooledConnection codec) {
        // A lease holds at most one connection; acquiring another before releasing throws.
        if (this.codec != null) {
            throw new IllegalStateException();
        }

        this.codec = codec;
        // The stack trace captured for the call is stored with the lease entry.
        codec.leases.add(new CallReference(this, this.callStackTrace));
    }

    public final void clearExchange() {
        synchronized (taskRunner) {
            // Clearing is refused once the lease accepts no further exchanges.
            if (this.noNewExchanges) {
                throw new IllegalStateException();
            }
            this.exchange = null;
        }
    }

    /**
     * Marks the request and/or response side of the current exchange as done; once both sides
     * are done, the connection may be released. Otherwise the input exception is returned.
     */
    public final IOException exchangeFinished(ExchangeHandle exchange, boolean requestDone,
                                              boolean responseDone, IOException e) {
        boolean complete;
        synchronized (taskRunner) {
            // A stale exchange leaves state untouched and just passes e through.
            if (exchange != this.exchange) return e;

            boolean changed = false;
            if (requestDone) {
                changed = !requestBodyDone;
                requestBodyDone = true;
            }
            if (responseDone) {
                changed |= !responseBodyDone;
                responseBodyDone = true;
            }

            // changed makes only the call that finishes the second side trigger release. For
            // example, responseDone then requestDone gives false then true. A repeated
            // responseDone gives changed false, so there is no double count.
            complete = requestBodyDone && responseBodyDone && changed;

            if (complete) {
                // Counted once per completed exchange, before the exchange is cleared.
                exchange.connection().successCount++;
                this.exchange = null;
            }
        }

        return complete ? maybeReleaseConnection(e, false) : e;
    }

    public final boolean isCanceled() {
        synchronized (taskRunner) {
            return canceled;
        }
    }

    public final IOException streamFailed(IOException e) {
        synchronized (taskRunner) {
            // Once noNewExchanges is set, maybeReleaseConnection can release the connection
            // without force.
            if (!this.noNewExchanges) {
                this.noNewExchanges = true;
            }
        }
        return maybeReleaseConnection(e, false);
    }

    /**
     * An inner class so onTimedOut can call the enclosing lease's cancel.
     */
    public final class TimeoutWatchdog extends CallTimeout {
        @Override
        public final void onTimedOut() {
            cancel();
        }
    }

    /**
     * Weak so the connection's lease list does not keep the lease alive. callRef holds the stack
     * trace captured at acquire.
     */
    public static final class CallReference extends WeakReference<ConnectionLease> {
        public final Object callRef;

        public CallReference(ConnectionLease referent, Object callRef) {
            super(referent);
            this.callRef = callRef;
        }
    }
}
