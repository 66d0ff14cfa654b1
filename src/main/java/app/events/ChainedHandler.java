// Used by TypedHolder: a request handler that wraps the next one with its module's context and executors.
package app.events;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class ChainedHandler implements RequestHandler {
    public final Context context;
    public final RequestHandler next;
    public final Executor executor;
    public final ScheduledExecutorService scheduler;
    public final HandlerModule module;
    public final ModuleCallback callback;

    /**
     * Stores every argument as given, with no null checks. next is the handler this one wraps, and
     * all fields are final.
     */
    public ChainedHandler(Context context, RequestHandler next, Executor executor, ScheduledExecutorService scheduler, HandlerModule module, ModuleCallback callback) {
        this.context = context;
        this.next = next;
        this.executor = executor;
        this.scheduler = scheduler;
        this.module = module;
        this.callback = callback;
    }
}
