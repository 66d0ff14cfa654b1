// Used by TypedHolder: a loader that wraps the next one with its module's context and executors.
package app.events;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Holds the next Loader with the context, executors, module and callback it was built from. It
 * only stores them and does no loading of its own.
 */
public final class ChainedLoader implements Loader {
    public final Context context;
    public final Loader next;
    public final Executor executor;
    public final ScheduledExecutorService scheduler;
    public final LoaderModule module;
    public final LoaderCallback callback;

    /**
     * All fields are final and set only here; a null argument is stored as given.
     */
    public ChainedLoader(Context context, Loader next, Executor executor, ScheduledExecutorService scheduler, LoaderModule module, LoaderCallback callback) {
        this.context = context;
        this.next = next;
        this.executor = executor;
        this.scheduler = scheduler;
        this.module = module;
        this.callback = callback;
    }
}
