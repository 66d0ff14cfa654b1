// Missing piece of datatransport/store TaggedFunction: the interceptors' default flags.
package extraction;

public final class Interceptors {
    /** No flag set. */
    public static final int FLAGS = 0;

    private Interceptors() {
    }
}
