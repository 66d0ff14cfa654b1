/*
 * Injection provider that yields SchemaManager.SCHEMA_VERSION; the nested Holder creates one
 * shared instance the first time it is accessed.
 */
package com.google.android.datatransport.runtime.scheduling.persistence;

import javax.inject.Provider;

public final class ConfigSupplier implements Provider {
    @Override
    public final Object get() {
        return SchemaManager.SCHEMA_VERSION;
    }

    public static final class Holder {
        public static final ConfigSupplier INSTANCE = new ConfigSupplier();
    }
}
