/*
 * Injection provider that returns EventStoreConfig.DEFAULT, throwing NullPointerException with the
 * given message if that constant is null; Holder supplies one shared instance.
 */
package com.google.android.datatransport.runtime.scheduling.persistence;

import javax.inject.Provider;

import java.util.Objects;

public final class ObjectSupplier implements Provider {
    @Override
    public final Object get() {
        EventStoreConfig config = EventStoreConfig.DEFAULT;
        Objects.requireNonNull(config, "Cannot return null from a non-@Nullable @Provides method");
        return config;
    }

    public static final class Holder {
        public static final ObjectSupplier INSTANCE = new ObjectSupplier();
    }
}
