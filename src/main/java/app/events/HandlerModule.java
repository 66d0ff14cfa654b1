// Used by TypedHolder: the context and executors a ChainedHandler runs with.
package app.events;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

/**
 * The context and executors a ChainedHandler uses. The scheduler takes delayed or repeating work,
 * and the executor takes work to run now.
 */
public final class HandlerModule {
    public final Context context;
    public final Executor executor;
    public final ScheduledExecutorService scheduler;

    public HandlerModule(Context context, Executor executor, ScheduledExecutorService scheduler) {
        this.context = context;
        this.executor = executor;
        this.scheduler = scheduler;
    }
}
