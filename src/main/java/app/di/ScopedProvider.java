/*
 * Caches the first result of a wrapped provider so that every later get returns that same object.
 * It uses double-checked locking on a volatile field.
 */
package app.di;

import javax.inject.Provider;

/** Simple {@link Provider} wrapper that only calls the delegate once, thus making it "scoped". */
public final class ScopedProvider<T> implements Provider<T> {

    /**
     * Sentinel for "not computed yet", so a null returned by the delegate is cached like any other
     * value.
     */
    public static final Object UNINITIALIZED = new Object();

    public volatile Provider<T> delegate;
    public volatile Object value = UNINITIALIZED;

    /** Constructs a {@link ScopedProvider} wrapping a delegate. */
    public ScopedProvider(Provider<T> delegate) {
        this.delegate = delegate;
    }

    @SuppressWarnings("JdkObsolete") /* thread-safe */
    @Override
    public T get() {
        @SuppressWarnings("unchecked")
        T instance = (T) value;
        if (instance == UNINITIALIZED) {
            synchronized (this) {
                // Read again under the lock, because another thread may have stored the value in
                // the meantime.
                instance = (T) value;
                if (instance == UNINITIALIZED) {
                    instance = delegate.get();
                    // Passes the current value rather than the sentinel: if delegate.get
                    // re-entered get on this thread (the lock is reentrant) and stored a different
                    // object, checkRecursion throws.
                    value = checkRecursion(value, instance);
                    // Cleared so the delegate can be garbage-collected; it is never called again.
                    delegate = null;
                }
            }
        }
        return instance;
    }

    public static Object checkRecursion(Object possibleDuplicate, Object instance) {
        // Example: a recursive call cached A and the outer call produced B, so this throws; if
        // both calls produced A, A is kept.
        if (possibleDuplicate != UNINITIALIZED && possibleDuplicate != instance) {
            throw new IllegalStateException(
                    "Scoped provider was invoked recursively returning "
                            + "different results: "
                            + possibleDuplicate
                            + " & "
                            + instance
                            + ". This is likely due to a "
                            + "circular dependency.");
        }
        return instance;
    }
}
