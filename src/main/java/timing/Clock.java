// Used by SetFilteredListener: the wall clock its records are stamped with.
package timing;

/**
 * The class is left open so a subclass can return a fixed time, for example in tests.
 */
public class Clock {
    public long now() {
        return System.currentTimeMillis();
    }
}
