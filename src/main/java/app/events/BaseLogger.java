// Used by JuliLogger: the logger base it extends (isoparser's Logger is not on the classpath).
package app.events;

public abstract class BaseLogger {
    /**
     * Subclasses decide where debug messages go; there is no default.
     */
    public abstract void logDebug(String message);
}
