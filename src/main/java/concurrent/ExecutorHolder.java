// Used by KeyedSetCollector and RemoteConfigCallback: the executor their task continuations belong to.
package concurrent;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ExecutorHolder {
    /** One daemon thread, so pending continuations never keep the process alive. */
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(runnable -> {
        // The fixed name picks these threads out in thread dumps.
        Thread thread = new Thread(runnable, "task-continuations");
        thread.setDaemon(true);
        return thread;
    });

    /**
     * Private, so the holder is never instantiated and only EXECUTOR is used.
     */
    private ExecutorHolder() {
    }
}
