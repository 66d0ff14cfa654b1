/*
 * Injection provider that builds a SchemaManager from a context, the fixed events database name
 * and the schema version. Only the context provider is passed in; the name and version come from
 * the shared EventsNameSupplier and ConfigSupplier holders.
 */
package com.google.android.datatransport.runtime.scheduling.persistence;

import android.content.Context;

import javax.inject.Provider;
import datatransport.store.EventsNameSupplier;

public final class DatabaseFactory implements Provider {
    public final Provider<Context> contextSupplier;
    public final Provider<String> nameSupplier;
    public final Provider<Integer> versionSupplier;

    public DatabaseFactory(Provider contextProvider) {
        Provider nameProvider = EventsNameSupplier.Holder.INSTANCE;
        Provider versionProvider = ConfigSupplier.Holder.INSTANCE;
        this.contextSupplier = contextProvider;
        this.nameSupplier = nameProvider;
        this.versionSupplier = versionProvider;
    }

    @Override
    public final Object get() {
        // Each call reads all three providers again and returns a new SchemaManager; nothing is
        // cached here.
        return new SchemaManager((Context) this.contextSupplier.get(), (String) this.nameSupplier.get(), ((Integer) this.versionSupplier.get()).intValue());
    }
}
