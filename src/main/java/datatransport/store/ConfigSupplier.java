package datatransport.store;

import inject.Provider;

public final class ConfigSupplier implements Provider {
    @Override
    public final Object get() {
        // Supplies the schema version that DatabaseFactory passes to EventDatabaseHelper.
        return EventDatabaseHelper.SCHEMA_VERSION;
    }

    public static final class Holder {
        public static final ConfigSupplier INSTANCE = new ConfigSupplier();
    }
}
