/*
 * Injection provider that always returns the fixed events database name; Holder keeps one shared
 * instance, which DatabaseFactory uses.
 */
package datatransport.store;

import javax.inject.Provider;

public final class EventsNameSupplier implements Provider {
    @Override
    public final Object get() {
        return "com.google.android.datatransport.events";
    }

    public static final class Holder {
        public static final EventsNameSupplier INSTANCE = new EventsNameSupplier();
    }
}
