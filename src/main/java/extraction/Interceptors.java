// The interceptors' default flags, read by TaggedFunction (datatransport/store).
package extraction;

public final class Interceptors {
    /** No flag set. */
    public static final int FLAGS = 0;

    /**
     * Holds only constants; the private constructor prevents instances.
     */
    private Interceptors() {
    }
}
