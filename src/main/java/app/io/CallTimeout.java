// Used by ConnectionLease: a call's timeout, kept by okio's AsyncTimeout watchdog.
package app.io;

import java.util.concurrent.TimeUnit;

import okio.AsyncTimeout;

public abstract class CallTimeout extends AsyncTimeout {
    public final void setTimeout(long millis) {
        // In okio a timeout of 0 means no timeout.
        timeout(millis, TimeUnit.MILLISECONDS);
    }

    /** True when the timeout fired while the call was running. */
    public final boolean exitTimeout() {
        // Returns true when the watchdog fired before exit, meaning onTimedOut has run or is
        // running.
        return exit();
    }

    /** Runs on the watchdog thread once the timeout fires. */
    public abstract void onTimedOut();

    @Override
    protected final void timedOut() {
        // Runs on okio's single watchdog thread, so onTimedOut must not block.
        onTimedOut();
    }
}
