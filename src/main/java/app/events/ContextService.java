// Used by ContextProviderFactory: the service its factory builds from a context and a network state.
package app.events;

import android.content.Context;

/**
 * Pairs one context with one network state. Both are fixed once built and are exactly what the
 * factory passes.
 */
public final class ContextService {
    public final Context context;
    public final NetworkState networkState;

    public ContextService(Context context, NetworkState networkState) {
        this.context = context;
        this.networkState = networkState;
    }
}
