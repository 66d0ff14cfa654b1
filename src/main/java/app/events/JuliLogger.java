/*
 * Routes debug messages to java.util.logging at FINE level, using the logger looked up by the name
 * given to the constructor.
 */
package app.events;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class JuliLogger extends BaseLogger {
    public final Logger logger;

    public JuliLogger(String name) {
        super();
        this.logger = Logger.getLogger(name);
    }

    @Override
    public final void logDebug(String message) {
        this.logger.logp(Level.FINE, "com.googlecode.mp4parser.util.JuliLogger", "logDebug", message);
    }
}
