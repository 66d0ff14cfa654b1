package app.events;

import android.content.Context;

/**
 * Builds a new ContextService on each get, reading both sources at that moment.
 */
public final class ContextProviderFactory implements InstanceFactory<ContextService> {
    public final ValueSource<Context> contextProvider;
    public final ValueSource<NetworkState> netWorkProvider;

    public ContextProviderFactory(ValueSource<Context> contextProvider, ValueSource<NetworkState> netWorkProvider) {
        this.contextProvider = contextProvider;
        this.netWorkProvider = netWorkProvider;
    }

    @Override
    public final ContextService get() {
        return new ContextService(this.contextProvider.get(), this.netWorkProvider.get());
    }
}
