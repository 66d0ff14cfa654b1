/*
 * Builds a new ContextService on each get call, pulling the Context and NetworkState from the two
 * injected providers at that moment rather than at construction.
 */
package app.events;

import android.content.Context;

import com.google.android.datatransport.runtime.dagger.internal.Factory;

import javax.inject.Provider;

public final class ContextProviderFactory implements Factory<ContextService> {
    public final Provider<Context> contextProvider;
    public final Provider<NetworkState> netWorkProvider;

    public ContextProviderFactory(Provider<Context> contextProvider, Provider<NetworkState> netWorkProvider) {
        this.contextProvider = contextProvider;
        this.netWorkProvider = netWorkProvider;
    }

    @Override
    public final ContextService get() {
        return new ContextService(this.contextProvider.get(), this.netWorkProvider.get());
    }
}
