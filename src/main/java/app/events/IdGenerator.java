/*
 * Holds one process-wide AtomicLong counter, starting at zero, shared through a static field.
 */
package app.events;

import java.util.concurrent.atomic.AtomicLong;

public final class IdGenerator {
    public static final AtomicLong counter = new AtomicLong();
}
